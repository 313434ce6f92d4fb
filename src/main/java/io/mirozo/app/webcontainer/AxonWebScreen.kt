/*
 * Lays out a full-screen web page from three parts. The caller's content is stacked at the top of
 * a Column, and the given AxonWebView fills the rest of that Column through AndroidView. The
 * overlay is drawn last inside the Box, so it sits above both.
 */
package io.mirozo.app.webcontainer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import io.mirozo.app.web_component.AxonWebView

@Composable
fun AxonWebScreen(view: AxonWebView, columnContent: @Composable () -> Unit, overlay: @Composable () -> Unit) {
    Box(
        modifier = Modifier.Companion.fillMaxSize(),
        contentAlignment = Alignment.Companion.TopStart
    ) {
        Column(
            modifier = Modifier.Companion.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Companion.Start
        ) {
            columnContent()

            // The navigation-bar inset padding keeps the bottom of the page clear of the system
            // navigation bar.
            AndroidView(
                factory = remember(view) { WebViewFrameWrapper(view) },
                modifier = Modifier.Companion
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.Companion.navigationBars),
            )
        }

        // It is called after the Column inside the Box, so it is drawn on top of the column
        // content and the web view.
        overlay()
    }
}
