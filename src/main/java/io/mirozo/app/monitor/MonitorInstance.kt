/*
 * Sets up the app's performance-monitoring library and starts it once a usable device id exists.
 * create() must run first: it fills MonitorDependencies, calls init() on the library, then either
 * calls start() directly or registers deviceInfoCallback so start() runs later. start() is guarded
 * by isStarted, so it does its work at most once. It builds the start config off the main thread:
 * request header, uid provider, listener, URL lists and a memory widget. It then checks the header
 * and the init flag and hands the config to the library.
 */
package io.mirozo.app.monitor

import android.app.Application
import android.content.Context
import android.text.TextUtils
import apm.AppHolder
import apmconfig.ApmEncryptor
import apm.config.ApmInitConfig
import apm.config.ApmStartConfig
import apm.config.ApmStartConfigBuilder
import buildinfo.AppBuildConstants
import app.callback.StartCallback
import com.bytedance.apm.impl.DefaultTTNetImpl
import com.bytedance.memory.MemoryWidget
import com.bytedance.memory.model.MemoryWidgetConfig
import com.bytedance.tailor.Tailor
import app.exitinfo.MaintenanceTask
import io.mirozo.app.device.IDeviceIdService
import io.mirozo.app.user.api.IUser
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject
import params.UidProvider
import app.pull.PullServiceImpl
import urls.DefaultUrls

@Singleton
class MonitorInstance @Inject constructor(private val deviceIDService: IDeviceIdService, private val iUser: IUser) {

    /**
     * Main-dispatcher scope with a SupervisorJob, so one failing launched coroutine does not
     * cancel the others in this scope.
     */
    private val applicationScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Registered with the device-id service when no id is ready at create time; both ids are only
     * logged, and start() reads the id again from the service.
     */
    val deviceInfoCallback: (deviceId: String?, installId: String?) -> Unit = { deviceId, installId ->
        Logger2.logi("MonitorInstance", "deviceID is $deviceId, installId is $installId", null)
        applicationScope.launch {
            start()
        }
    }

    /**
     * Keeps start() to a single run even if create's direct call and the device-id callback both
     * reach it.
     */
    private val isStarted = AtomicBoolean(false)

    /**
     * The context must be the Application instance, because any other Context fails the cast.
     * start() throws if the library was not initialized, so this must run before it.
     */
    private fun init(context: Context) {
        val builder = ApmInitConfig.createDefault()
        builder.a = 1100
        builder.b_2 = 1
        builder.c = true
        val application = context as Application
        com.bytedance.apm.internal.c.g.a(application, builder.a())
        AppHolder.application
    }

    suspend fun start() {
        // The flag flips before any work, so a second caller returns here even while the first is
        // still building the config.
        if (!isStarted.compareAndSet(false, true)) {
            Logger2.logi("MonitorInstance", "MonitorInstance start failed, because it has been started", null)
            return
        }
        // Config assembly runs on the Default dispatcher; the caller suspends until it finishes.
        withContext(Dispatchers.Default) {
            // A null id becomes an empty string, so the header still receives a device_id entry.
            val deviceID = deviceIDService.getDeviceId() ?: ""
            val appId = AppBuildConstants.appId
            val versionName = AppBuildConstants.versionName
            val channel = AppBuildConstants.channel
            val versionCode = AppBuildConstants.versionCode
            Logger2.logi("MonitorInstance", "MonitorInstance starting with params: appID=$appId, versionName=$versionName, channel=$channel, versionCode=$versionCode, deviceId=$deviceID", null)
            val builder = ApmStartConfigBuilder()
            builder.monUrlList = DefaultUrls.configUrls
            builder.logReportUrls = DefaultUrls.reportUrls
            builder.exceptionReportUrls = DefaultUrls.exceptionReportUrls
            builder.additionalUrls = DefaultUrls.additionalUrls
            val header = JSONObject()
            builder.header = header
            builder.widgetList = HashSet()
            builder.blockThresholdMs = 2500L
            builder.apmEncryptor = ApmEncryptor()
            // Each put has its own try, so a JSONException from one field does not skip the fields
            // after it.
            try {
                header.put("aid", appId)
            } catch (e: JSONException) {
            }
            try {
                header.put("app_version", versionName)
            } catch (e: JSONException) {
            }
            try {
                header.put("channel", channel)
            } catch (e: JSONException) {
            }
            try {
                // versionCode is stored as text, e.g. 1234 becomes "1234".
                header.put("update_version_code", "$versionCode")
            } catch (e: JSONException) {
            }
            try {
                header.put("device_id", deviceID)
            } catch (e: JSONException) {
            }
            builder.httpService = DefaultTTNetImpl()
            builder.dynamicCommonParams = object : UidProvider {
                override fun getUid(): Long {
                    // Evaluated each time the library asks, so it follows the current user; no
                    // user or a non-numeric id such as "abc" yields 0.
                    return iUser.user?.id?.toLongOrNull() ?: 0L
                }

                override fun getSessionId(): String? = null

                override fun getCommonParams(): Map<String?, String?> = mutableMapOf()
            }
            builder.apmListener = object : StartCallback {
                override fun onReady() {
                    Logger2.logi("MonitorInstance", "MonitorInstance start ready", null)
                }

                override fun onStartComplete() {
                    Logger2.logi("MonitorInstance", "MonitorInstance start complete", null)
                }
            }
            builder.ntpTimeService = PullServiceImpl()
            // These assignments replace the DefaultUrls lists set above, so the config carries the
            // companion-object lists.
            builder.monUrlList = i18nMonConfigUrl
            builder.logReportUrls = i18nMonReportUrl
            builder.exceptionReportUrls = i18nMonExceptionReportUrl
            // The dump callback creates the parent directory if needed and writes a heap dump to
            // the file, returning true; any Throwable is logged and reported as false.
            val memoryWidget = MemoryWidget(MemoryWidgetConfig.newBuilder().buildDebug(false).dumpAndShrinkConfig { file ->
                try {
                    file.parentFile?.mkdirs()
                    Tailor.dumpHprofData(file.absolutePath, true)
                    Logger2.logi("MonitorInstance", "Tailor dump hprof data success, file path is ${file.absolutePath}", null)
                    true
                } catch (e: Throwable) {
                    Logger2.loge("MonitorInstance", "Tailor dump hprof data failed", e)
                    false
                }
            }.build())
            // The widget is added in debuggable builds, or when it is not limited to the main
            // process.
            if (AppHolder.isDebuggable() || !memoryWidget.isOnlyMainProcess()) {
                builder.widgetList.add(memoryWidget)
            }
            // An empty aid aborts start() with IllegalArgumentException before any config reaches
            // the library.
            if (TextUtils.isEmpty(header.optString("aid"))) {
                throw IllegalArgumentException("aid must not be empty")
            }
            if (builder.dynamicCommonParams == null) {
                throw NullPointerException("dynamicParams must not be null")
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(header.optString("app_version"), "app_version")
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(header.optString("update_version_code"), "update_version_code")
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(header.optString("device_id"), "device_id")
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(header.optString("release_build"), "release_build")
            // The builder is turned into the start config only after the header and provider
            // checks pass.
            val config = ApmStartConfig(builder)
            val delegate = com.bytedance.apm.internal.c.g
            // Enforces the order init then start; calls arriving through create() pass, since
            // create runs init first.
            if (!delegate.h) {
                throw IllegalArgumentException("You must call Apm.getInstance().init() on Application.onCreate from version 5.x.x, pls call init() before start().")
            }
            // When the flag is already set this whole block is skipped. Otherwise the flag is set,
            // the config is stored and MaintenanceTask(4) is submitted.
            if (!delegate.i_2) {
                val threadManager = com.bytedance.apm.thread.c.a
                threadManager.b = true
                if (!threadManager.f.isEmpty()) {
                    threadManager.e(threadManager.d)
                    threadManager.d(threadManager.d)
                }
                if (!threadManager.g.isEmpty()) {
                    threadManager.e(threadManager.e)
                    threadManager.d(threadManager.e)
                }
                delegate.i_2 = true
                delegate.c_2 = config
                threadManager.c(MaintenanceTask(4))
            }
        }
    }

    /**
     * Stores the application context (or the given one if that is null), the device-id service and
     * the user into MonitorDependencies for the crash-parameter code, initializes the library,
     * then decides when to start.
     */
    fun create(context: Context) {
        MonitorDependencies.context = context.applicationContext ?: context
        MonitorDependencies.deviceIdService = deviceIDService
        MonitorDependencies.user = iUser
        init(context)
        applicationScope.launch {
            val didInfo = deviceIDService.getDeviceId()
            // An id that is null, empty or "0" counts as not ready, so starting is deferred to
            // deviceInfoCallback.
            if (didInfo == null || didInfo.length <= 0 || didInfo == "0") {
                Logger2.logi("MonitorInstance", "deviceID is empty or 0, wait for did ready", null)
                deviceIDService.registerDidInfoUpdateCallback(deviceInfoCallback)
            } else {
                start()
            }
        }
    }

    companion object {
        val i18nMonConfigUrl = listOf("https://i.isnssdk.com/monitor/appmonitor/v2/settings", "https://mon.isnssdk.com/monitor/appmonitor/v2/settings")

        val i18nMonReportUrl = listOf("https://i.isnssdk.com/monitor/collect/", "https://mon.isnssdk.com/monitor/collect/")

        val i18nMonExceptionReportUrl = listOf("https://i.isnssdk.com/monitor/collect/c/exception", "https://mon.isnssdk.com/monitor/collect/c/exception")
    }
}
