package io.mirozo.app.android.init

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.lifecycle.AppContext
import app.textcontrast.TextContrastActivityCallbacks
import app.tracking.RustEventTracker
import app.webview.WelleNexInitializer
import com.bytedance.push.BDPushConfiguration
import com.bytedance.push.PushSupporter
import com.bytedance.wellenex_aab.TTWebSdk
import com.norriren.component.universe_design.toast.ToastActivityCallbacks
import io.mirozo.app.android.login.LoginStateManager
import io.mirozo.app.assemble.initializer.ApplicationInitializer
import io.mirozo.app.assemble.initializer.tasks.AppLogInitializer
import io.mirozo.app.assemble.initializer.tasks.CoilInitializer
import io.mirozo.app.assemble.initializer.tasks.DeviceIdInitializer
import io.mirozo.app.billing.BillingInitializer
import io.mirozo.app.home.HomeInitializer
import io.mirozo.app.log.impl.RustLoggerImpl
import io.mirozo.app.monitor.MonitorInitializer
import io.mirozo.app.network.api.NetworkService
import io.mirozo.app.notification.NotificationInitializer
import io.mirozo.app.passport_assembly.FastLoginTask
import io.mirozo.app.rust.jvm.RustInitializer
import io.mirozo.app.rust.jvm.RustInstance
import logging.Logger2

/**
 * What MiroZoApplication sets up, step by step, in attachBaseContext and onCreate.
 */
object InitializationConfig {
    private const val TAG = "InitializationConfig"

    /**
     * The main process's startup tasks in ApplicationInitializer's order, each run on its own so a
     * failing one does not stop the rest; AppInitializer runs each dependency once. The network
     * task is the one the network service names, so this is read after Hilt is up. Typed as
     * initializers of Any so AppInitializer.initializeComponent takes each (generics are erased).
     */
    @Suppress("UNCHECKED_CAST")
    val mainProcessStartupInitializers: List<Class<out Initializer<Any>>>
        get() = listOf<Class<out Initializer<*>>>(
            MonitorInitializer::class.java,
            DeviceIdInitializer::class.java,
            AppLogInitializer::class.java,
            NetworkService.instance().initializer,
            RustInitializer::class.java,
            FastLoginTask::class.java,
            NotificationInitializer::class.java,
            HomeInitializer::class.java,
            BillingInitializer::class.java,
            CoilInitializer::class.java,
            ApplicationInitializer::class.java,
        ) as List<Class<out Initializer<Any>>>

    /**
     * Other processes (push, the web engine's) run no app startup task: they show no screen.
     */
    val childProcessStartupInitializers: List<Class<out Initializer<Any>>> = emptyList()

    /**
     * AppContext holds the application from the start, so code run while attaching can reach it.
     */
    fun executePreAttachBaseContextInitialization(application: Application, base: Context) {
        AppContext.init(application)
    }

    fun executeAttachBaseContextInitialization(application: Application, base: Context) {
        WelleNexInitializer.init(application)
    }

    /**
     * False in the web engine's renderer process, which gets none of the app's set-up. Elsewhere
     * the native core starts first (each process with its own database), the app's log goes to
     * it, and push is configured.
     */
    fun executePreCreateInitialization(application: Application): Boolean {
        if (TTWebSdk.isTTWebProcess(application)) return false
        RustInstance.initSdk(application, RustEventTracker())
        Logger2.setLogger(RustLoggerImpl())
        PushSupporter.init(BDPushConfiguration(application))
        return true
    }

    fun executeMainProcessCustomInitialization(context: Context, loginStateManager: LoginStateManager) {
        val application = context as Application
        application.registerActivityLifecycleCallbacks(TextContrastActivityCallbacks())
        application.registerActivityLifecycleCallbacks(ToastActivityCallbacks())
        loginStateManager.init(context)
    }

    fun executeChildProcessCustomInitialization(context: Context) {
        Logger2.info(TAG, "child process ready")
    }
}
