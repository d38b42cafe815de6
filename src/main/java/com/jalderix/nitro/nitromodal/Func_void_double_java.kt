/*
 * Wraps a Kotlin lambda as a Func_void_double so it can be passed wherever that callback is
 * expected; invoke calls the lambda with the index.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Callback taking a numeric index.
 * This is implemented in Kotlin by wrapping a function.
 */
@DoNotStrip
@Keep
@Suppress(
  "KotlinJniMissingFunction", "JoinDeclarationAndAssignment", "RedundantSuppression",
  "UNUSED_PARAMETER", "ReplaceJavaStaticMethodWithKotlinAnalog", "ConvertSecondaryConstructorToPrimary"
)
class Func_void_double_java(private val function: (Double) -> Unit) : Func_void_double {
  override fun invoke(index: Double) {
    return function.invoke(index)
  }
}
