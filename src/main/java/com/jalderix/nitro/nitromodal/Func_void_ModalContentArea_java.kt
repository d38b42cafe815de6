/*
 * Wraps a Kotlin lambda as a Func_void_ModalContentArea so it can be passed wherever that callback
 * is expected; invoke calls the lambda with the area.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Callback taking a [ModalContentArea].
 * This is implemented in Kotlin by wrapping a function.
 */
@DoNotStrip
@Keep
@Suppress(
  "KotlinJniMissingFunction", "JoinDeclarationAndAssignment", "RedundantSuppression",
  "UNUSED_PARAMETER", "ReplaceJavaStaticMethodWithKotlinAnalog", "ConvertSecondaryConstructorToPrimary"
)
class Func_void_ModalContentArea_java(private val function: (ModalContentArea) -> Unit) : Func_void_ModalContentArea {
  override fun invoke(area: ModalContentArea) {
    return function.invoke(area)
  }
}
