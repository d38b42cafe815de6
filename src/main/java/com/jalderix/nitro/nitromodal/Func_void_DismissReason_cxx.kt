/*
 * Callback whose body is native: invoke forwards the reason to invoke_cxx through JNI, and
 * mHybridData holds the fbjni link to the native object.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Callback taking a [DismissReason].
 * This is implemented in C++ and called through JNI.
 */
@DoNotStrip
@Keep
@Suppress(
  "KotlinJniMissingFunction", "JoinDeclarationAndAssignment", "RedundantSuppression",
  "UNUSED_PARAMETER", "ReplaceJavaStaticMethodWithKotlinAnalog", "ConvertSecondaryConstructorToPrimary"
)
class Func_void_DismissReason_cxx : Func_void_DismissReason {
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

  override fun invoke(reason: DismissReason) {
    invoke_cxx(reason)
  }

  private external fun invoke_cxx(reason: DismissReason)
}
