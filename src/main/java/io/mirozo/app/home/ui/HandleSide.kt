/*
 * Gives each handle side a horizontal offset: radius 10 yields Left -20, Right 0.
 */
package io.mirozo.app.home.ui

internal enum class HandleSide(val offsetMultiplier: Float) {
    Left(-2f),
    Right(0f);

    fun offsetX(radius: Float): Float = offsetMultiplier * radius
}
