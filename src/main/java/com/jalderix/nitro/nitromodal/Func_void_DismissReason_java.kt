/*
 * Wraps a Kotlin lambda as a Func_void_DismissReason so it can be passed wherever that callback is
 * expected; invoke calls the lambda with the reason.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Callback taking a [DismissReason].
 * This is implemented in Kotlin by wrapping a function.
 */
@DoNotStrip
@Keep
@Suppress(
  "KotlinJniMissingFunction", "JoinDeclarationAndAssignment", "RedundantSuppression",
  "UNUSED_PARAMETER", "ReplaceJavaStaticMethodWithKotlinAnalog", "ConvertSecondaryConstructorToPrimary"
)
class Func_void_DismissReason_java(private val function: (DismissReason) -> Unit) : Func_void_DismissReason {
  override fun invoke(reason: DismissReason) {
    return function.invoke(reason)
  }
}
