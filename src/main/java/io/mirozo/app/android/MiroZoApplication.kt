/*
 * Sets up the Hilt application and runs startup work in stages. attachBaseContext wraps the base
 * context with the app language and runs initialization before and after the attach. onCreate
 * either stops after super.onCreate or takes a main-process or child-process path. Each path runs
 * a list of androidx.startup initializers through AppInitializer, then the matching custom
 * initialization from InitializationConfig.
 */
package io.mirozo.app.android

import android.content.Context
import androidx.startup.AppInitializer
import logging.Logger2
import app.util.AppUtils
import app.webview.WelleNexInitializer
import com.bytedance.wellenex_aab.TTWebSdk
import dagger.hilt.android.HiltAndroidApp
import io.mirozo.app.android.init.InitializationConfig
import io.mirozo.app.android.login.LoginStateManager
import io.mirozo.app.language.AppLocaleWrapper
import javax.inject.Inject

@HiltAndroidApp
class MiroZoApplication : Hilt_MiroZoApplication() {

    @Inject
    lateinit var loginStateManager: LoginStateManager

    override fun attachBaseContext(base: Context) {
        WelleNexInitializer.gson // Preload the gson for app startup

        // In the TTWebSdk web process, the context is attached unwrapped and every language and
        // initialization step is skipped.
        if (TTWebSdk.isTTWebProcess(base)) {
            super.attachBaseContext(base)
            return
        }

        // Apply language settings early
        val localizedContext = AppLocaleWrapper.applyLanguage(base)

        // Execute custom initialization before attaching base context
        InitializationConfig.executePreAttachBaseContextInitialization(this, localizedContext)

        // Attaches the context returned by applyLanguage rather than base. The post-attach
        // initialization runs only after this attach.
        super.attachBaseContext(localizedContext)

        // Execute custom initialization after attaching base context
        InitializationConfig.executeAttachBaseContextInitialization(this, localizedContext)
    }

    override fun onCreate() {
        // Execute custom initialization before super.onCreate()
        val shouldCallSuper = InitializationConfig.executePreCreateInitialization(this)
        // When the pre-create step returns false, super.onCreate still runs, but both
        // process-specific paths are skipped.
        if (!shouldCallSuper) {
            super.onCreate()
            return
        }

        // super.onCreate runs Hilt injection, so loginStateManager is set before
        // initializeForMainProcess reads it.
        super.onCreate()
        val isMainProcess = AppUtils.checkMainProcess(this)
        Logger2.debug(TAG, "Initializing in process: ${AppUtils.getProcessName2(this)} (main: $isMainProcess)")
        if (isMainProcess) initializeForMainProcess() else initializeForChildProcess()
    }

    private fun initializeForMainProcess() {
        Logger2.debug(TAG, "Initializing main process components")

        val appInitializer = AppInitializer.getInstance(applicationContext)

        // Initialize main process components
        InitializationConfig.mainProcessStartupInitializers.forEach { initializerClass ->
            try {
                Logger2.debug(TAG, "Initializing ${initializerClass.simpleName}")
                // A failing initializer is logged and the loop continues, so one failure stops
                // neither the later initializers nor the custom step.
                appInitializer.initializeComponent(initializerClass)
            } catch (e: Exception) {
                Logger2.error(TAG, "Failed to initialize ${initializerClass.simpleName}", e)
            }
        }

        // Execute custom main process initialization
        InitializationConfig.executeMainProcessCustomInitialization(applicationContext, loginStateManager)

        Logger2.debug(TAG, "Main process initialization completed")
    }

    private fun initializeForChildProcess() {
        Logger2.debug(TAG, "Initializing child process components")

        val appInitializer = AppInitializer.getInstance(applicationContext)

        // Initialize child process components
        InitializationConfig.childProcessStartupInitializers.forEach { initializerClass ->
            try {
                Logger2.debug(TAG, "Initializing ${initializerClass.simpleName}")
                appInitializer.initializeComponent(initializerClass)
            } catch (e: Exception) {
                Logger2.error(TAG, "Failed to initialize ${initializerClass.simpleName}", e)
            }
        }

        // Execute custom child process initialization
        InitializationConfig.executeChildProcessCustomInitialization(applicationContext)

        Logger2.debug(TAG, "Child process initialization completed")
    }

    /**
     * Returns the application itself rather than the base context, so callers such as
     * AppInitializer.getInstance receive this object.
     */
    override fun getApplicationContext(): Context = this

    companion object {
        private const val TAG = "MiroZoApplication"
    }
}
