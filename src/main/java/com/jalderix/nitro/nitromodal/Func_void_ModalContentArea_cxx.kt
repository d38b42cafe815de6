/*
 * Callback whose body is native: invoke forwards the area to invoke_cxx through JNI, and
 * mHybridData holds the fbjni link to the native object.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Callback taking a [ModalContentArea].
 * This is implemented in C++ and called through JNI.
 */
@DoNotStrip
@Keep
@Suppress(
  "KotlinJniMissingFunction", "JoinDeclarationAndAssignment", "RedundantSuppression",
  "UNUSED_PARAMETER", "ReplaceJavaStaticMethodWithKotlinAnalog", "ConvertSecondaryConstructorToPrimary"
)
class Func_void_ModalContentArea_cxx : Func_void_ModalContentArea {
  @DoNotStrip
  private val mHybridData: HybridData

  /**
   * Private with no other constructor, so instances are only made from native code through JNI.
   */
  @DoNotStrip
  @Keep
  private constructor(hybridData: HybridData) {
    mHybridData = hybridData
  }

  override fun invoke(area: ModalContentArea) {
    invoke_cxx(area)
  }

  private external fun invoke_cxx(area: ModalContentArea)
}
