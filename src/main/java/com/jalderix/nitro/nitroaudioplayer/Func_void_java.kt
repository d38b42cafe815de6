/*
 * Adapts a plain Kotlin () -> Unit into Func_void and keeps it from stripping so native code can
 * invoke it; invoke just calls the function.
 */
package com.jalderix.nitro.nitroaudioplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@Suppress("ClassName", "KotlinJniMissingFunction", "RedundantSuppression", "RedundantUnitReturnType", "unused")
class Func_void_java(@get:DoNotStrip private val function: () -> Unit) : Func_void {
  @DoNotStrip
  @Keep
  override fun invoke() {
    return this.function()
  }
}
