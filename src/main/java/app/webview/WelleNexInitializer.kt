package app.webview

import android.content.Context
import com.bytedance.wellenex_aab.TTWebSdk
import com.bytedance.wellenex_aab.utils.IAppLog
import com.google.gson.Gson
import logging.Logger2

/**
 * Starts the bundled web engine (WelleNex) for the app's WebViews. When it can't load, the
 * system WebView serves them.
 */
object WelleNexInitializer {
    private const val TAG = "WelleNexInitializer"

    /**
     * Built with this object, so touching it early takes Gson's start-up cost off the first page.
     */
    val gson: Gson = Gson()

    /**
     * Routes the engine's own log to the app's log, then loads the engine (single core).
     */
    fun init(context: Context) {
        TTWebSdk.setAppLog(context, object : IAppLog {
            override fun onLogDebug(tag: String, message: String) = Logger2.debug(tag, message)

            override fun onLogError(tag: String, message: String) = Logger2.error(tag, message)

            override fun onLogInfo(tag: String, message: String) = Logger2.info(tag, message)
        })
        val loaded = TTWebSdk.loadWelleNex(context, false, object : TTWebSdk.InitListener() {
            override fun onLoadFailed() {
                Logger2.warn(TAG, "WelleNex failed to load, the system WebView is used")
            }
        })
        Logger2.info(TAG, "loadWelleNex: $loaded")
    }
}
