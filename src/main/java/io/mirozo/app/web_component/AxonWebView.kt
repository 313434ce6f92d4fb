package io.mirozo.app.web_component

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.navigation.NavController
import io.mirozo.app.appdebugger.api.AppDebuggerApi
import io.mirozo.app.web_component.bridge.AxonBridge
import java.util.Locale

@SuppressLint("SetJavaScriptEnabled")
class AxonWebView : WebView {

    private var activity: Activity? = null
    private var navController: NavController? = null

    var bridge: AxonBridge? = null
        private set

    var chromeClient: AxonChromeClient? = null
        private set

    var isLoadingCompleted: Boolean = false

    // Context-only constructor
    constructor(context: Context) : super(context) {
        init()
    }

    // NavController constructor
    constructor(context: Context, navController: NavController?) : super(context) {
        this.navController = navController
        init()
    }

    // Activity constructor
    constructor(context: Context, activity: Activity?) : super(context) {
        this.activity = activity
        init()
    }

    // Both NavController and Activity constructor
    constructor(
        context: Context,
        navController: NavController?,
        activity: Activity?
    ) : super(context) {
        this.navController = navController
        this.activity = activity
        init()
    }

    // Standard constructors required for XML layout inflation
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        val debuggerApi = AppDebuggerApi.get()
        // Enable WebView debugging when the debugger allows it
        WebView.setWebContentsDebuggingEnabled(debuggerApi.isWebViewDebugEnabled(context))

        webViewClient = AxonWebviewClient()
        chromeClient = AxonChromeClient()
        webChromeClient = chromeClient
        bridge = AxonBridge(this, navController, activity)
        bridge!!.init()
        addJavascriptInterface(bridge!!, "Mirozo_Bridge")

        settings.apply {
            // Enable JavaScript
            javaScriptEnabled = true

            // Enable DOM storage
            domStorageEnabled = true

            // Use the default cache mode
            cacheMode = WebSettings.LOAD_DEFAULT

            // Allow file access
            allowFileAccess = true

            // Enable content access
            allowContentAccess = true

            // Enable zoom
            setSupportZoom(true)

            // Use built-in zoom but hide the zoom controls
            builtInZoomControls = true
            displayZoomControls = false

            // Adapt content view port width
            useWideViewPort = true

            // Zoom to fit screen
            loadWithOverviewMode = true

            // Disable multiple windows
            setSupportMultipleWindows(false)

            // Allow mixed content in compatibility mode
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // Use the Lark user agent
            val larkUserAgent = UserAgentModule.getLarkUserAgent(
                context,
                settings.userAgentString,
                Locale.getDefault()
            )
            userAgentString = larkUserAgent
        }

        // Accept cookies, including third-party ones
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(this, true)
    }
}
