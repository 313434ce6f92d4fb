/*
 * Runs on the loader's executor and picks color and size from the drawable config by display mode.
 * It then builds a LaTeXIcon from the drawable's destination and posts that icon to the main
 * thread to set on the LatexAsyncDrawable.
 */
package io.noties.markwon.ext.onetex

import android.graphics.Color
import com.edu.onetex.latex.LaTeXParam
import com.edu.onetex.latex.icon.LaTeXIcon
import com.edu.onetex.latex.icon.LaTeXIconBuilder
import com.valreria.business.markdown.api.depend.MarkdownDependProvider
import units.LengthSpec
import io.noties.markwon.image.AsyncDrawable

class LatexParseTask(
    val loader: LatexAsyncDrawableLoader,
    val displayMode: Boolean,
    val drawable: AsyncDrawable
) : Runnable {

    override fun run() {
        // Any exception from config lookup or parsing is swallowed, so a failed formula leaves the
        // drawable without an icon.
        runCatching {
            val drawableConfig = loader.config.drawableConfig
            val latexColor = if (displayMode) {
                drawableConfig.displayColor
            } else {
                drawableConfig.inlineColor
            }
            val displaySize = if (displayMode) {
                drawableConfig.displaySize
            } else {
                drawableConfig.inlineSize
            }
            val displayMetrics = loader.context.resources.displayMetrics
            // Width is left unbounded through Float.MAX_VALUE. A configured color of 0 falls back
            // to black, so a fully transparent color cannot be chosen.
            val param = LaTeXParam(
                drawable.destination,
                LengthSpec(Float.MAX_VALUE, 0),
                LengthSpec(displaySize, 0),
                displayMetrics.density,
                color = if (latexColor == 0) Color.BLACK else latexColor,
            )
            val startTime = System.currentTimeMillis()
            val latexDrawable = drawable as? LatexAsyncDrawable
            var timeCostSpan = 0L
            // Reuse an icon already parsed for this drawable, otherwise build a new one
            val icon: LaTeXIcon? = latexDrawable?.icon ?: LaTeXIconBuilder(param).build().also {
                val content = param.content
                if (LatexLogger.config != null) {
                    MarkdownDependProvider.getLogger()?.d("LatexPlugin-impl", "onParse==>$content")
                }
                timeCostSpan = System.currentTimeMillis() - startTime
            }
            if (icon != null) {
                // The icon is assigned on the main thread. If the drawable is not a
                // LatexAsyncDrawable, the posted block does nothing.
                loader.mainHandler.post {
                    latexDrawable?.icon = icon
                }
            }
        }
    }
}
