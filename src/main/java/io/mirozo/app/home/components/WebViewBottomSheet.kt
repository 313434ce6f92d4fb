/*
 * Shows a rounded bottom sheet, 85% of the available height, with a header bar (drag handle, close
 * button, page title) above an embedded AxonWebView that loads url. The WebView is built once and
 * handed to AndroidView as an existing instance, so a new url reloads the same view instead of
 * recreating it. The page title flows from the chrome client's title callback into a Compose state
 * that the header reads. Back presses and the close button both end in onClose, and the WebView is
 * stopped and destroyed when the sheet leaves composition.
 */
package io.mirozo.app.home.components

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.home.R.drawable
import io.mirozo.app.universedesign.R
import io.mirozo.app.web_component.AxonWebView
import io.mirozo.app.web_component.util.WebSettingsUtil

@Composable
fun WebViewBottomSheet(
    modifier: Modifier = Modifier,
    url: String,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on url so the title resets when the url changes; a blank url shows "Web content" until
    // the page reports a title.
    val webTitle = remember(url) { mutableStateOf(url.ifBlank { "Web content" }) }
    // No remember key, so the same WebView survives url changes; new urls reach it through the
    // update lambda below.
    val webView = remember {
        AxonWebView(context).apply {
            // A transparent view lets the sheet's neutral background show while the page is still
            // blank.
            setBackgroundColor(Color.TRANSPARENT)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            WebSettingsUtil.setAlgorithmicDarkeningAllowedSafely(settings, false)
            // If chromeClient is null, the title is never updated and the header keeps the url. A
            // null or blank title falls back to the url, or to "Web content" when the url is also
            // blank.
            chromeClient?.onReceivedTitleCallback = { _, title ->
                webTitle.value = title?.takeIf { it.isNotBlank() } ?: url.ifBlank { "Web content" }
            }
        }
    }

    // The webView key never changes, so onDispose runs only when the sheet leaves composition.
    // Loading is stopped before destroy, and the view must not be used afterwards.
    DisposableEffect(webView) {
        onDispose {
            webView.stopLoading()
            webView.destroy()
        }
    }

    // Navigate back inside the page first; close the sheet once there is no history left
    BackHandler {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            onClose()
        }
    }

    // Example: in an 800dp-tall container the sheet is 680dp. The navigation-bar inset padding
    // keeps the content above the system navigation bar.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(0.85f)
            .clip(RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp))
            .background(colorResource(R.color.neutral_n00))
            .windowInsetsPadding(WindowInsets.navigationBars),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A fixed 96dp header: 16dp spacer + 4dp handle + 12dp spacer use 32dp, which leaves
            // 64dp for the title row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(96.dp)
                    .background(colorResource(R.color.neutral_n00)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // This drag handle is only drawn; no gesture is attached to it here.
                    Box(
                        modifier = Modifier
                            .width(44.dp)
                            .height(4.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(colorResource(R.color.neutral_n200)),
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 18.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    GradientIconButton(
                        icon = painterResource(id = drawable.mino_icon_error_or_close_outlined),
                        contentDescription = "Close",
                        onClick = onClose,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = webTitle.value,
                        modifier = Modifier.weight(1f),
                        color = colorResource(R.color.neutral_n600),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.W500,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // A trailing 48dp placeholder balances the leading close button, so the
                    // weighted, center-aligned title has a slot on each side.
                    Box(modifier = Modifier.size(48.dp))
                }
            }

            // The factory returns the remembered instance instead of building a view, so the
            // WebView that DisposableEffect destroys is the one shown.
            val getWebView: (Context) -> AxonWebView = remember(webView) { { webView } }
            // Remembering the lambda on url gives it a new identity only when url changes.
            // AndroidView then reruns update, which loads the new url; an unchanged url does not
            // trigger a reload on recomposition.
            val updateView: (AxonWebView) -> Unit = remember(url) { { it.loadUrl(url) } }
            AndroidView(
                factory = getWebView,
                modifier = Modifier.fillMaxSize(),
                update = updateView,
            )
        }
    }
}
