/*
 * Callback taking a ModalContentArea that is also a plain Kotlin function, so native-backed and
 * lambda-backed implementations can be called the same way.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Callback taking a [ModalContentArea].
 * Implemented either in C++ ([Func_void_ModalContentArea_cxx]) or in Kotlin ([Func_void_ModalContentArea_java]).
 */
@DoNotStrip
@Keep
@Suppress("KotlinJniMissingFunction", "ConvertSecondaryConstructorToPrimary", "unused")
fun interface Func_void_ModalContentArea : (ModalContentArea) -> Unit {
  override fun invoke(area: ModalContentArea)
}
