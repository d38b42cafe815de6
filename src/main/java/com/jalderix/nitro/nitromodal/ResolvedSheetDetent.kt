/*
 * Converts a SheetDetent into a variant that carries either a preset name or a Float height.
 */
package com.jalderix.nitro.nitromodal

sealed interface ResolvedSheetDetent {
    data object Small : ResolvedSheetDetent
    data object Medium : ResolvedSheetDetent
    data object Large : ResolvedSheetDetent
    data object FitContent : ResolvedSheetDetent
    data class Height(val dp: Float) : ResolvedSheetDetent

    companion object {
        /**
         * The inner when is exhaustive over NamedSheetDetent, so a new constant fails to compile
         * until it is mapped; a Second of 0.5 becomes Height(0.5f), while a Second of Double.NaN
         * becomes Large.
         */
        fun resolve(detent: SheetDetent): ResolvedSheetDetent = when (detent) {
            is SheetDetent.First -> when (detent.value) {
                NamedSheetDetent.SMALL -> Small
                NamedSheetDetent.MEDIUM -> Medium
                NamedSheetDetent.LARGE -> Large
                NamedSheetDetent.FITCONTENT -> FitContent
            }
            is SheetDetent.Second -> {
                val v = detent.value
                // Non-finite heights fall back to Large
                if (v.isFinite()) Height(v.toFloat()) else Large
            }
        }
    }
}
