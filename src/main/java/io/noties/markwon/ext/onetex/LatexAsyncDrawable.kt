package io.noties.markwon.ext.onetex

import com.edu.onetex.latex.icon.LaTeXIcon
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.AsyncDrawableLoader
import io.noties.markwon.image.ImageSize
import io.noties.markwon.image.ImageSizeResolver

/**
 * The async drawable of one LaTeX formula (destination is the formula text). inline is null when
 * the mode is unknown; align is the horizontal alignment its LatexDrawable gets. icon is set on the
 * main thread once the formula is parsed.
 */
class LatexAsyncDrawable(
    destination: String,
    loader: AsyncDrawableLoader,
    imageSizeResolver: ImageSizeResolver,
    imageSize: ImageSize?,
    val inline: Boolean?,
    val align: Int
) : AsyncDrawable(destination, loader, imageSizeResolver, imageSize) {

    @Volatile
    var icon: LaTeXIcon? = null
}
