@file:JvmName("ComposeValues")

package app.compose.utils

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.unit.Dp

// Compose's value classes for ComposeHelpers: Java can't call their mangled members (box-impl, toString-impl, setSize-uvyYCjk).

fun boxDp(value: Float): Any = Dp(value)

fun dpString(value: Float): String = Dp(value).toString()

fun colorString(value: Long): String = Color(value.toULong()).toString()

fun setDrawSize(context: DrawContext, packed: Long) {
    context.size = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}
