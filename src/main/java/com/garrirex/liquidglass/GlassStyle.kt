/*
 * How a LiquidGlassView draws: NONE draws no glass, CLEAR a clear glass, REGULAR a frosted one.
 */
package com.garrirex.liquidglass

enum class GlassStyle { NONE, CLEAR, REGULAR }
