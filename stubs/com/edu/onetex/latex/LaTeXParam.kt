// Stand-in for the OneTeX renderer's layout request (the renderer is an outside engine, not rebuilt
// here): the formula text, the width limit, the text size, the screen density and the colour.
package com.edu.onetex.latex

import android.graphics.Color
import units.LengthSpec

class LaTeXParam(
    val content: String,
    val maxWidth: LengthSpec,
    val textSize: LengthSpec,
    val density: Float,
    val color: Int = Color.BLACK,
)
