/*
 * Declares the abstract contract for a native-backed modal view: a concrete subclass of HybridView
 * supplies the configuration properties, the callback slots and the present, dismiss and
 * snapToDetent actions. Native code reaches these members through JNI by name, so every getter and
 * method carries @DoNotStrip and @Keep to stop code shrinkers from removing or renaming them;
 * setters are not annotated this way. Subclasses see callbacks as plain Kotlin function types,
 * while the private _cxx getter and setter pairs convert them to and from the Func_* types that
 * cross the native boundary. createCxxPart pairs each instance with a CxxPart whose initHybrid has
 * a native body.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.views.HybridView
import dalvik.annotation.optimization.FastNative

/**
 * A Kotlin class representing the NitroModal HybridObject.
 * Implement this abstract class to create Kotlin-based instances of NitroModal.
 */
@Keep
@Suppress(
    "KotlinJniMissingFunction", "unused",
    "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet",
    "LocalVariableName", "PropertyName", "PrivatePropertyName", "FunctionName"
)
abstract class HybridNitroModalSpec: HybridView() {
  protected open class CxxPart(javaPart: HybridNitroModalSpec): HybridObject.CxxPart(javaPart) {
    @FastNative
    protected external override fun initHybrid(): HybridData
  }

  companion object {
    protected const val TAG = "HybridNitroModalSpec"
  }

  // Properties
  @get:DoNotStrip
  @get:Keep
  abstract var isOpen: Boolean
  @get:DoNotStrip
  @get:Keep
  abstract var grabberVisible: Boolean
  @get:DoNotStrip
  @get:Keep
  abstract var dismissOnBackdropPress: Boolean
  @get:DoNotStrip
  @get:Keep
  abstract var dismissOnBackButton: Boolean
  @get:DoNotStrip
  @get:Keep
  abstract var dismissOnSwipe: Boolean
  @get:DoNotStrip
  @get:Keep
  abstract var backdropOpacity: Double
  @get:DoNotStrip
  @get:Keep
  abstract var cornerRadius: Double
  @get:DoNotStrip
  @get:Keep
  abstract var backdropBlurRadius: Double
  @get:DoNotStrip
  @get:Keep
  abstract var backdropColor: Double
  /**
   * Unlike backdropColor, this colour and borderColor are nullable, so implementations must accept
   * null as well as a number.
   */
  @get:DoNotStrip
  @get:Keep
  abstract var contentBackgroundColor: Double?
  @get:DoNotStrip
  @get:Keep
  abstract var borderWidth: Double
  @get:DoNotStrip
  @get:Keep
  abstract var borderColor: Double?
  @get:DoNotStrip
  @get:Keep
  abstract var initialDetentIndex: Double
  @get:DoNotStrip
  @get:Keep
  abstract var mode: ModalMode
  @get:DoNotStrip
  @get:Keep
  abstract var popupAnimation: PopupAnimation
  /**
   * Each entry is either a NamedSheetDetent or a raw number; ResolvedSheetDetent.resolve turns one
   * entry into a variant the view can act on.
   */
  @get:DoNotStrip
  @get:Keep
  abstract var detents: Array<SheetDetent>
  @get:DoNotStrip
  @get:Keep
  abstract var onPresent: (() -> Unit)?
  @get:DoNotStrip
  @get:Keep
  abstract var onDismiss: ((reason: DismissReason) -> Unit)?
  @get:DoNotStrip
  @get:Keep
  abstract var onDetentChange: ((index: Double) -> Unit)?
  @get:DoNotStrip
  @get:Keep
  abstract var onBackdropPress: (() -> Unit)?
  @get:DoNotStrip
  @get:Keep
  abstract var onBackButtonPress: (() -> Unit)?
  @get:DoNotStrip
  @get:Keep
  abstract var onRestingTopChange: ((top: Double) -> Unit)?
  @get:DoNotStrip
  @get:Keep
  abstract var pullToRefreshEnabled: Boolean
  /**
   * Nullable, unlike pullToRefreshEnabled, so implementations must handle null as a third state.
   */
  @get:DoNotStrip
  @get:Keep
  abstract var refreshing: Boolean?
  @get:DoNotStrip
  @get:Keep
  abstract var refreshIndicatorColor: Double?
  @get:DoNotStrip
  @get:Keep
  abstract var onPullToRefresh: (() -> Unit)?
  @get:DoNotStrip
  @get:Keep
  abstract var keyboardBehavior: KeyboardBehavior
  @get:DoNotStrip
  @get:Keep
  abstract var onContentAreaChange: ((size: ModalContentArea) -> Unit)?
  @get:DoNotStrip
  @get:Keep
  abstract var isInline: Boolean

  // Methods
  @DoNotStrip
  @Keep
  abstract fun present()
  @DoNotStrip
  @Keep
  abstract fun dismiss()
  @DoNotStrip
  @Keep
  abstract fun snapToDetent(index: Double)

  // C++ helpers
  @DoNotStrip
  @Keep
  private fun getOnPresent_cxx(): Func_void? {
    // Wraps the current callback in a new Func_void_java on every call, so native code never
    // receives the Kotlin lambda itself; when onPresent is unset the result is null rather than a
    // no-op wrapper.
    val __result = onPresent
    if (__result != null) {
      return Func_void_java(__result)
    } else {
      return null
    }
  }
  @DoNotStrip
  @Keep
  private fun setOnPresent_cxx(value: Func_void?) {
    // Func_void must be usable as () -> Unit for this assignment to compile, so the incoming
    // function object is stored as the callback without wrapping, and a null value clears it.
    val __result: (() -> Unit)? = if (value != null) value else null
    onPresent = __result
  }
  @DoNotStrip
  @Keep
  private fun getOnDismiss_cxx(): Func_void_DismissReason? {
    // Same wrap-or-null rule, with a wrapper whose single argument is the DismissReason.
    val __result = onDismiss
    if (__result != null) {
      return Func_void_DismissReason_java(__result)
    } else {
      return null
    }
  }
  @DoNotStrip
  @Keep
  private fun setOnDismiss_cxx(value: Func_void_DismissReason?) {
    val __result: ((reason: DismissReason) -> Unit)? = if (value != null) value else null
    onDismiss = __result
  }
  @DoNotStrip
  @Keep
  private fun getOnDetentChange_cxx(): Func_void_double? {
    // onDetentChange and onRestingTopChange share Func_void_double, since both take one Double
    // argument.
    val __result = onDetentChange
    if (__result != null) {
      return Func_void_double_java(__result)
    } else {
      return null
    }
  }
  @DoNotStrip
  @Keep
  private fun setOnDetentChange_cxx(value: Func_void_double?) {
    val __result: ((index: Double) -> Unit)? = if (value != null) value else null
    onDetentChange = __result
  }
  @DoNotStrip
  @Keep
  private fun getOnBackdropPress_cxx(): Func_void? {
    // onBackdropPress, onBackButtonPress and onPullToRefresh reuse Func_void and Func_void_java,
    // the same pair onPresent uses.
    val __result = onBackdropPress
    if (__result != null) {
      return Func_void_java(__result)
    } else {
      return null
    }
  }
  @DoNotStrip
  @Keep
  private fun setOnBackdropPress_cxx(value: Func_void?) {
    val __result: (() -> Unit)? = if (value != null) value else null
    onBackdropPress = __result
  }
  @DoNotStrip
  @Keep
  private fun getOnBackButtonPress_cxx(): Func_void? {
    val __result = onBackButtonPress
    if (__result != null) {
      return Func_void_java(__result)
    } else {
      return null
    }
  }
  @DoNotStrip
  @Keep
  private fun setOnBackButtonPress_cxx(value: Func_void?) {
    val __result: (() -> Unit)? = if (value != null) value else null
    onBackButtonPress = __result
  }
  @DoNotStrip
  @Keep
  private fun getOnRestingTopChange_cxx(): Func_void_double? {
    val __result = onRestingTopChange
    if (__result != null) {
      return Func_void_double_java(__result)
    } else {
      return null
    }
  }
  @DoNotStrip
  @Keep
  private fun setOnRestingTopChange_cxx(value: Func_void_double?) {
    val __result: ((top: Double) -> Unit)? = if (value != null) value else null
    onRestingTopChange = __result
  }
  @DoNotStrip
  @Keep
  private fun getOnPullToRefresh_cxx(): Func_void? {
    val __result = onPullToRefresh
    if (__result != null) {
      return Func_void_java(__result)
    } else {
      return null
    }
  }
  @DoNotStrip
  @Keep
  private fun setOnPullToRefresh_cxx(value: Func_void?) {
    val __result: (() -> Unit)? = if (value != null) value else null
    onPullToRefresh = __result
  }
  @DoNotStrip
  @Keep
  private fun getOnContentAreaChange_cxx(): Func_void_ModalContentArea? {
    // Last wrap-or-null pair; its single argument is a ModalContentArea.
    val __result = onContentAreaChange
    if (__result != null) {
      return Func_void_ModalContentArea_java(__result)
    } else {
      return null
    }
  }
  @DoNotStrip
  @Keep
  private fun setOnContentAreaChange_cxx(value: Func_void_ModalContentArea?) {
    val __result: ((size: ModalContentArea) -> Unit)? = if (value != null) value else null
    onContentAreaChange = __result
  }

  /**
   * Returns a fixed label regardless of property values, so it never reveals instance state.
   */
  override fun toString(): String {
    return "[HybridObject NitroModal]"
  }

  override fun createCxxPart(): CxxPart {
    // Builds a new CxxPart bound to this instance on each call; the override narrows the return
    // type to this class's nested CxxPart.
    return CxxPart(this)
  }
}
