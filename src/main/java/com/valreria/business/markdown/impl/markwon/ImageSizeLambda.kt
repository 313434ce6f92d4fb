/*
 * Returns the Rect image size stored in binder.config, read at each invoke.
 */
package com.valreria.business.markdown.impl.markwon

import android.graphics.Rect
import kotlin.jvm.functions.Function0

class ImageSizeLambda(
    private val binder: CallbackBinder
) : Function0<Rect> {
    override fun invoke(): Rect {
        return binder.config.imageSize.value
    }
}
