/*
 * Callback taking a DismissReason that is also a plain Kotlin function, letting native-backed and
 * lambda-backed implementations be used interchangeably.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Callback taking a [DismissReason].
 * Implemented either in C++ ([Func_void_DismissReason_cxx]) or in Kotlin ([Func_void_DismissReason_java]).
 */
@DoNotStrip
@Keep
@Suppress("KotlinJniMissingFunction", "ConvertSecondaryConstructorToPrimary", "unused")
fun interface Func_void_DismissReason : (DismissReason) -> Unit {
  override fun invoke(reason: DismissReason)
}
