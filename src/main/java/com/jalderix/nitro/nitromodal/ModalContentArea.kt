/*
 * Holds a width and height pair, which native code can build through the private static fromCpp
 * factory.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Represents the JS Object `ModalContentArea` in C++.
 */
@Keep
@Suppress("KotlinJniMissingFunction", "unused", "RedundantSuppression", "LocalVariableName")
data class ModalContentArea(
  @get:DoNotStrip
  @get:Keep
  val width: Double,
  @get:DoNotStrip
  @get:Keep
  val height: Double
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ModalContentArea) return false
    // Objects.deepEquals boxes each Double and compares with Double.equals, so two areas with NaN
    // width are equal while widths of 0.0 and -0.0 differ.
    return Objects.deepEquals(width, other.width) && Objects.deepEquals(height, other.height)
  }

  override fun hashCode(): Int {
    // Hashes the boxed values, which matches equals: a NaN width hashes the same on both sides of
    // an equal pair.
    return arrayOf(width, height).contentDeepHashCode()
  }

  override fun toString(): String {
    return "ModalContentArea(width=${this.width}, height=${this.height})"
  }

  companion object {
    // Static Factory (used from C++)
    @Keep
    @DoNotStrip
    @JvmStatic
    private fun fromCpp(
      width: Double,
      height: Double
    ): ModalContentArea {
      return ModalContentArea(width, height)
    }
  }
}
