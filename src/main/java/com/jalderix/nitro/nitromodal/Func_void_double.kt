/*
 * Callback taking a Double that is also a plain Kotlin function, so native-backed and
 * lambda-backed versions are called alike.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Callback taking a numeric index.
 * Implemented either in C++ ([Func_void_double_cxx]) or in Kotlin ([Func_void_double_java]).
 */
@DoNotStrip
@Keep
@Suppress("KotlinJniMissingFunction", "ConvertSecondaryConstructorToPrimary", "unused")
fun interface Func_void_double : (Double) -> Unit {
  override fun invoke(index: Double)
}
