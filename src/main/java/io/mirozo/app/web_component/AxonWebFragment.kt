/*
 * Hosts a bare AxonWebView as a fragment's view, forwards pause and resume to it, and loads the
 * "url" argument once the view exists.
 */
package io.mirozo.app.web_component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import io.mirozo.app.appdebugger.api.AppDebuggerApi

class AxonWebFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Debugging of WebView contents is a process-wide switch, set here from the debugger
        // setting each time a view is created.
        WebView.setWebContentsDebuggingEnabled(
            AppDebuggerApi.get().isWebViewDebugEnabled(inflater.context)
        )
        return AxonWebView(inflater.context)

    }

    override fun onPause() {
        super.onPause()
        (view as WebView?)?.onPause()
    }

    override fun onResume() {
        super.onResume()
        (view as WebView?)?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no url string, nothing is loaded.
        arguments?.getString("url")?.let { url ->
            view as WebView
            view.loadUrl(url)
        }
    }
}
