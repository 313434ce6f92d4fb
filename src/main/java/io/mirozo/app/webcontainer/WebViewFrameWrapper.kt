/*
 * Returns a function that moves an existing WebView into a new FrameLayout, so a container can
 * call it with a Context.
 */
package io.mirozo.app.webcontainer

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import io.mirozo.app.web_component.AxonWebView

/**
 * 包装已有 WebView 的 Frame，用于转移到新容器
 */
class WebViewFrameWrapper(
    private val webView: AxonWebView
) : (Context) -> ViewGroup {
    override fun invoke(context: Context): ViewGroup {
        val oldParent = webView.parent as? ViewGroup
        // A View can have only one parent, and addView fails while the WebView is still attached
        // elsewhere.
        oldParent?.removeView(webView)

        return FrameLayout(context).apply {
            // -1 is MATCH_PARENT, so the WebView fills the frame.
            addView(webView, FrameLayout.LayoutParams(-1, -1))
        }
    }
}
