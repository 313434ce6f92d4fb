/*
 * Sets up the MelveRen network stack with the app's build identity. create() passes the build
 * constants to initMelveRen, which registers a log adapter, builds a params provider and a monitor
 * hook that only log, adds NetworkUtils2 to d_2.W, configures MelveRenAppInfo and both depends,
 * then calls tryInitMelveRen and preInitCronetKernel in that order. Any Throwable from the
 * configure step onward is logged and not rethrown, so create returns normally even if MelveRen
 * fails to start. applyProxyConfig is a separate static step that sets a proxy from a stored debug
 * value.
 */
package io.mirozo.app.network

import android.content.Context
import logging.Logger2
import buildinfo.AppBuildConstants
import com.bytedance.common.utility.Logger
import com.bytedance.frameworks.baselib.network.http.cronet.d_2
import com.bytedance.ttnet.TTNetInit
import io.mirozo.app.appdebugger.logInfo
import io.mirozo.app.network.melveren.MelveRenAppInfo
import io.mirozo.app.network.melveren.MelveRenDependImpl
import app.lifecycle.AppContext
import app.log2.LoggerAdapter
import nethooks.MonitorHook
import nethooks.ParamsProvider
import nettrace.NetworkTrace
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkInstance @Inject constructor() {

    companion object {
        // Routes MelveRen through the debug proxy stored in the global key-value store, if one is set
        fun applyProxyConfig() {
            // getGlobalKv() may give null, and use closes the store once the string is read; a
            // missing or empty value skips setProxy, while a value such as host:8888 becomes the
            // proxy string https=host:8888.
            com.bytedance.axon.axon_android.getGlobalKv()?.use {
                it.getString("appdebugger.proxy.config")
            }?.takeIf {
                it.isNotEmpty()
            }?.let {
                TTNetInit.setProxy("https=$it")
            }
        }
    }

    private fun initMelveRen(
        context: Context,
        appID: Int,
        appName: String,
        channel: String,
        versionCode: String,
        versionName: String
    ) {
        // Registered before MelveRen starts so that its log output goes through the adapter.
        Logger.registerLogHandler(LoggerAdapter())
        val application = AppContext.getApplication()
        // Adds no common parameters: addCommonParams returns the URL unchanged, the level-based
        // and verify methods return null, and putCommonParams and onTryInit do nothing; only the
        // error and success callbacks log.
        val paramsProvider = object : ParamsProvider<NetworkTrace> {

            val TAG = "NetworkParams.ApiProcessHook"

            override fun addCommonParams(url: String?, isApi: Boolean): String? {
                return url
            }

            override fun addCommonParamsByLevel(
                url: String?,
                isApi: Boolean,
                level: Int
            ): MutableMap<String?, String?>? {
                return null
            }

            override fun handleApiError(
                url: String?,
                e: Throwable?,
                time: Long,
                info: NetworkTrace?
            ) {
                // Logs the failing URL together with the throwable, which may be null.
                Logger2.c(TAG, url, e)
            }

            override fun handleApiOk(
                url: String?,
                time: Long,
                info: NetworkTrace?
            ) {
                logInfo("handleApiOk : ", url, TAG, null)
            }

            override fun onTryInit() {
            }

            override fun addRequestVertifyParams(
                url: String?,
                isAddCommonParam: Boolean,
                vararg extra: Any?
            ): String? {
                return null
            }

            override fun getCommonParamsByLevel(level: Int): MutableMap<String?, String?>? {
                return null
            }

            override fun putCommonParams(
                params: MutableMap<String?, String?>?,
                isApi: Boolean
            ) {
            }
        }

        // Every sampling query returns false, and each finished request is only logged: failures
        // at the c level with the throwable, successes at the f level with the duration.
        val monitorHook = object : MonitorHook<NetworkTrace> {

            override fun handleApiSample(first: String?, second: String?): Boolean {
                return false
            }

            override fun monitorApiError(
                duration: Long,
                sendTime: Long,
                url: String?,
                traceCode: String?,
                info: NetworkTrace?,
                e: Throwable?
            ) {
                Logger2.c("NetworkInstance", "monitorApiError, url: $url, traceCode: $traceCode", e)
            }

            override fun monitorApiOk(
                duration: Long,
                sendTime: Long,
                url: String?,
                traceCode: String?,
                info: NetworkTrace?
            ) {
                Logger2.f("NetworkInstance", "monitorApiOk, url: $url, traceCode: $traceCode, duration: $duration", null)
            }
        }

        // Added before MelveRen init, so it is already registered when init runs.
        d_2.W.add(NetworkUtils2())

        try {

            // This same instance, read before configure runs, is what setCronetDepend receives
            // below.
            val appInfo = MelveRenAppInfo.instance

            // init MelveRen
            MelveRenAppInfo.configure(appID, appName, channel, versionCode, versionName)
            // Both depends are set before tryInitMelveRen is called.
            TTNetInit.setMelveRenDepend(MelveRenDependImpl(context, appID))

            TTNetInit.setCronetDepend(appInfo)
            // Receives the application context, both hooks built above, and three fixed arguments.
            TTNetInit.tryInitMelveRen(
                context,
                application,
                paramsProvider,
                monitorHook,
                null,
                true,
                true
            )
            // Runs only after tryInitMelveRen has returned without throwing.
            TTNetInit.preInitCronetKernel()

        } catch (e: Throwable) {
            // Catching Throwable also takes in Errors such as failed native loads, so startup
            // continues without rethrowing.
            Logger2.c("NetworkInstance", "initMelveRen error", e)
        }
    }

    /**
     * versionCode is turned into a String here because initMelveRen takes every version value as
     * text.
     */
    fun create(context: Context) {
        initMelveRen(
            context,
            AppBuildConstants.appId,
            AppBuildConstants.appName,
            AppBuildConstants.channel,
            AppBuildConstants.versionCode.toString(),
            AppBuildConstants.versionName
        )
    }
}
