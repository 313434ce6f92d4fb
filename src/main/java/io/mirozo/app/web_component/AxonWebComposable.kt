/*
 * Shows a web page in Compose, with a thin progress bar while it loads and an optional title bar
 * afterwards, above a configured AxonWebView. The WebView's progress callback writes into two
 * remembered states, and these decide which header is drawn. Requests for Google sign-in or the
 * Lark authorize page are handed to outside apps, and the current screen is popped from the
 * NavController.
 */
package io.mirozo.app.web_component

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import androidx.navigation.NavController
import io.mirozo.app.appdebugger.api.EnvType
import io.mirozo.app.appdebugger.api.extensions.resolveEnvType
import io.mirozo.app.common_ui.CommonTopBar
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.universedesign.R as DesignR
import io.mirozo.app.web_component.bridge.IBridgeHandler
import io.mirozo.app.web_component.util.WebSettingsUtil
import logging.Logger2

/**
 * Axon Browser 的 Compose 实现
 * @param url 加载的 url
 * @param map 桥接方法, 通过 registerHandler 注册
 * @param bar TitleBar 配置, 加载完成后, 如果此参数为 非 null, 那么会显示此标题栏
 */
@Composable
fun AxonWebComposable(
    url: String,
    navController: NavController,
    map: Map<String, IBridgeHandler>? = null,
    bar: TitleBar? = null,
) {
    // 记录 progress
    val loadingProgress = remember { mutableIntStateOf(0) }
    // True means the page is still loading. It starts true so that the progress bar shows before
    // the first progress callback arrives.
    val veil = remember { mutableStateOf(true) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                colorResource(DesignR.color.token_bg_mobile_bg_base),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // While the veil is up the bar is drawn, and a progress of 45 fills 0.45 of its width.
        if (veil.value) {
            LinearProgressIndicator(
                progress = { loadingProgress.intValue / 100F },
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding(),
                color = colorResource(DesignR.color.neutral_n950),
                trackColor = colorResource(DesignR.color.token_bg_mobile_bg_base),
            )
        } else {
            // Once loading is done, the title bar appears only when one was supplied; otherwise
            // nothing sits above the page.
            bar?.let { CommonTopBar(bar) }
        }
        // The factory builds and configures the view once, and update calls loadUrl with the
        // current url after creation and on later recompositions.
        AndroidView(modifier = Modifier.navigationBarsPadding(), factory = { context ->
            createWebView(
                navController = navController,
                map = map,
                url = url,
                loadingProgress = loadingProgress,
                veil = veil,
                context = context
            )
        }, update = { view ->
            view.loadUrl(url)
        })
    }
}

/**
 * Builds an AxonWebView with bridge handlers, settings, URL interception and progress tracking,
 * then starts loading url.
 */
private fun createWebView(
    navController: NavController,
    map: Map<String, IBridgeHandler>?,
    url: String,
    loadingProgress: MutableIntState,
    veil: MutableState<Boolean>,
    context: Context
): AxonWebView = AxonWebView(context, navController).apply {
    // Handlers are registered only when the view's bridge is non-null, and a null map registers
    // none.
    map?.forEach { (key, value) ->
        bridge?.registerHandler(key, value)
    }
    WebSettingsUtil.setAlgorithmicDarkeningAllowedSafely(this.settings, true)
    setClipToOutline(true)
    getSettings().javaScriptEnabled = true
    getSettings().domStorageEnabled = true
    // Returning true stops the WebView from loading the URL itself; any other URL falls through to
    // AxonWebviewClient's default handling.
    webViewClient = object : AxonWebviewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest?
        ): Boolean {
            // The Google check runs first, so a matching Google URL never reaches the Lark check.
            if (openGoogleLoginInSystemBrowser(view, request) || openLarkApp(view, request)) {
                navController.popBackStack()
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
    // Any value below 100 shows the progress bar, and reaching 100 swaps it for the title bar. A
    // later load that drops back under 100 shows the bar again.
    chromeClient?.onProgressChangedCallback = { _, prog ->
        loadingProgress.intValue = prog
        if (prog < 100) {
            veil.value = true
        } else {
            veil.value = false
        }
    }
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )
    loadUrl(url)
}

/**
 * 在系统浏览器中打开谷歌登录页面
 */
@VisibleForTesting
internal fun openGoogleLoginInSystemBrowser(view: WebView?, request: WebResourceRequest?): Boolean {
    // Any host starting with accounts.google.com is opened through an ACTION_VIEW intent. With no
    // request or no view context it returns false, and the WebView loads the URL itself.
    val url = request?.url ?: return false
    // 匹配 https://accounts.google.com/o/oauth2/v2/auth 这个.
    if (url.host?.startsWith("accounts.google.com") == true) {
        val intent = Intent(Intent.ACTION_VIEW, url)
        val context = view?.context ?: return false
        context.startActivity(intent, null)
        return true
    } else {
        return false
    }
}

@VisibleForTesting
internal fun openLarkApp(view: WebView?, request: WebResourceRequest?): Boolean {
    val url = request?.url ?: return false
    // The BOE environment uses the "-boe" host, giving accounts.norriren-boe.com.
    val larkEhcp = if (view?.context?.let { resolveEnvType(it) } == EnvType.BOE) "-boe" else ""
    val larkHost = "accounts.norriren${larkEhcp}.com"
    if (url.host?.startsWith(larkHost) == true && url.path?.startsWith(
            "/open-apis/authen/v1/authorize"
        ) == true
    ) {  // 匹配 https://{larkHost}/open-apis/authen/v1/authorize
        // The whole authorize URL is passed as the url query parameter of a lark applink, and
        // Uri.Builder encodes it.
        val uri = "lark://applink/client/web_url/open".toUri().buildUpon()
            .appendQueryParameter("url", url.toString()).build()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If no app handles the intent, the error is logged and a toast asks the user to install
        // Lark. The method still returns true, so the page is not loaded and the screen is popped.
        try {
            view?.context?.startActivity(intent, null)
        } catch (e: ActivityNotFoundException) {
            Logger2.error("AxonBridge", "Failed to open lark app", e)
            view?.context?.apply {
                Toast.makeText(this, R.string.Axon_Mobile_LoginWithLark_InstallFirst_Toast, Toast.LENGTH_SHORT).show()
            }
        }
        return true
    } else {
        return false
    }
}
