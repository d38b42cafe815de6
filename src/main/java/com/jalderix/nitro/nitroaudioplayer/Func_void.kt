/*
 * A no-argument callback type that native code can find and invoke.
 */
package com.jalderix.nitro.nitroaudioplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip @Keep
fun interface Func_void : () -> Unit {
  @DoNotStrip
  @Keep
  override operator fun invoke()
}
