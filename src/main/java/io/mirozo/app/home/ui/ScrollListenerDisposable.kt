/*
 * Dispose hook that drops any pending reshow callback from the handler and unregisters the scroll
 * listener from the text view's tree observer.
 */
package io.mirozo.app.home.ui

import android.os.Handler

import androidx.compose.runtime.DisposableEffectResult

import com.valreria.business.markdown.impl.markwon.MarkdownTextView

class ScrollListenerDisposable(
    private val handler: Handler,
    private val reshowRunnable: Runnable,
    private val textView: MarkdownTextView,
    private val scrollListener: android.view.ViewTreeObserver.OnScrollChangedListener
) : DisposableEffectResult {
    override fun dispose() {
        handler.removeCallbacks(reshowRunnable)
        // Removing a listener from a ViewTreeObserver that is no longer alive throws, hence this
        // check.
        if (textView.viewTreeObserver.isAlive) {
            textView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
    }
}
