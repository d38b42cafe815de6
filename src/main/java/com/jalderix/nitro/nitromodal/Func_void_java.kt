/*
 * Wraps an argument-less Kotlin lambda as a Func_void so it can be passed wherever that callback
 * is expected; invoke just runs it.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Callback without arguments.
 * This is implemented in Kotlin by wrapping a function.
 */
@DoNotStrip
@Keep
@Suppress(
  "KotlinJniMissingFunction", "JoinDeclarationAndAssignment", "RedundantSuppression",
  "UNUSED_PARAMETER", "ReplaceJavaStaticMethodWithKotlinAnalog", "ConvertSecondaryConstructorToPrimary"
)
class Func_void_java(private val function: () -> Unit) : Func_void {
  override fun invoke() {
    return function.invoke()
  }
}
