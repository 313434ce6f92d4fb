/*
 * Starts LaTeX rendering for each AsyncDrawable on the ConverterFactory's executor. It keeps the
 * returned Future keyed by its drawable, so that cancel can interrupt that task and drop the
 * entry.
 */
package io.noties.markwon.ext.onetex

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import io.noties.markwon.image.AsyncDrawable
import java.util.concurrent.Future
import io.noties.markwon.image.AsyncDrawableLoader

class LatexAsyncDrawableLoader(
    val context: Context,
    val config: ConverterFactory
) : AsyncDrawableLoader() {

    val mainHandler = Handler(Looper.getMainLooper())
    val pendingTasks: MutableMap<AsyncDrawable, Future<*>> = mutableMapOf()

    override fun cancel(drawable: AsyncDrawable) {
        val task = pendingTasks[drawable]
        task?.cancel(true)
        pendingTasks.remove(drawable)
    }

    override fun load(drawable: AsyncDrawable) {
        // Only a LatexAsyncDrawable whose inline is true renders in inline mode. Any other
        // drawable, or inline false, renders in display mode.
        val displayMode = (drawable as? LatexAsyncDrawable)?.inline?.not() ?: true
        val task = LatexParseTask(this, displayMode, drawable)
        pendingTasks[drawable] = config.executor.submit(task)
    }

    override fun placeholder(drawable: AsyncDrawable): Drawable? = null
}
