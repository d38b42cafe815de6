/*
 * Argument-less callback whose body is native: invoke calls invoke_cxx through JNI, and
 * mHybridData holds the fbjni link to the native object.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Callback without arguments.
 * This is implemented in C++ and called through JNI.
 */
@DoNotStrip
@Keep
@Suppress(
  "KotlinJniMissingFunction", "JoinDeclarationAndAssignment", "RedundantSuppression",
  "UNUSED_PARAMETER", "ReplaceJavaStaticMethodWithKotlinAnalog", "ConvertSecondaryConstructorToPrimary"
)
class Func_void_cxx : Func_void {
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

  override fun invoke() {
    invoke_cxx()
  }

  private external fun invoke_cxx()
}
