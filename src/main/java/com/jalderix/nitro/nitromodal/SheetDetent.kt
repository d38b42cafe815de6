/*
 * Holds one sheet detent as either a named preset (First) or a numeric value (Second), the two
 * branches ResolvedSheetDetent.resolve switches on.
 */
package com.jalderix.nitro.nitromodal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents a union of a [NamedSheetDetent] and a number in C++.
 * Use the companion factory methods to create instances of this class.
 */
@Keep
@Suppress("KotlinJniMissingFunction", "unused", "RedundantSuppression", "LocalVariableName")
sealed class SheetDetent {

    @Keep
    data class First(val value: NamedSheetDetent) : SheetDetent()

    @Keep
    data class Second(val value: Double) : SheetDetent()

    companion object {
        @Keep
        @JvmStatic
        @DoNotStrip
        fun create(value: NamedSheetDetent): SheetDetent {
            return First(value)
        }

        @Keep
        @JvmStatic
        @DoNotStrip
        fun create(value: Double): SheetDetent {
            return Second(value)
        }
    }
}
