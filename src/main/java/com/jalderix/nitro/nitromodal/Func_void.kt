/*
 * Argument-less callback that is also a Kotlin () -> Unit, so native-backed and lambda-backed
 * versions are called alike.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Callback without arguments.
 * Implemented either in C++ ([Func_void_cxx]) or in Kotlin ([Func_void_java]).
 */
@DoNotStrip
@Keep
@Suppress("KotlinJniMissingFunction", "ConvertSecondaryConstructorToPrimary", "unused")
fun interface Func_void : () -> Unit {
  override fun invoke()
}
