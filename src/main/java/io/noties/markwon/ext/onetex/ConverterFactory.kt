package io.noties.markwon.ext.onetex

import java.util.concurrent.ExecutorService

/**
 * What a LatexAsyncDrawableLoader needs: the executor its parse tasks run on, and the colours
 * and text sizes of display and inline formulas (a colour of 0 means black).
 */
class ConverterFactory(val executor: ExecutorService, val drawableConfig: DrawableConfig) {

    class DrawableConfig(
        val displayColor: Int,
        val inlineColor: Int,
        val displaySize: Float,
        val inlineSize: Float
    )
}
