/*
 * Immutable folder record of three required strings, id, name and path; the companion's kept
 * static factory builds one from those same arguments in that order.
 */
package com.jalderix.nitro.nitroaudioplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
data class NitroLocalFolder(
  val id: String,
  val name: String,
  val path: String
) {
  @DoNotStrip
  @Keep
  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    @Suppress("unused")
    private fun fromCpp(id: String,
                        name: String,
                        path: String): NitroLocalFolder {
      return NitroLocalFolder(id, name, path)
    }
  }
}
