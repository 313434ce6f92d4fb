/*
 * Shows the web-view bottom sheet at full width for webViewState.url and hands it onWebViewClose.
 * Unlike SheetVisibilityContent, it adds no scrim and no transitions of its own. Any enter or exit
 * animation comes from the AnimatedVisibility that calls it.
 */
package io.mirozo.app.home.longconversation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.mirozo.app.home.components.WebViewBottomSheet
import io.mirozo.app.home.longconversation.viewmodel.WebViewUiState

class WebViewSheetContent(
    private val webViewState: WebViewUiState,
    private val onWebViewClose: () -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        val url = webViewState.url
        WebViewBottomSheet(
            Modifier.fillMaxWidth(),
            url,
            onWebViewClose
        )
    }
}
