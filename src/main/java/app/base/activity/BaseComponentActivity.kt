/*
 * Same flow as BaseAppCompatActivity for plain ComponentActivity screens: language-wrapped base
 * context, ConfigurationSyncHelper sync on create and on each configuration change, and status bar
 * icon contrast taken from night mode. There is no applyDayNight step, as ComponentActivity has no
 * AppCompat delegate.
 */
package app.base.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import io.mirozo.app.base.config.ConfigurationSyncHelper
import io.mirozo.app.language.AppLocaleWrapper
import unnamed.DebugTouchDetector

/**
 * BaseComponentActivity - 支持横竖屏切换的基类 Activity
 *
 * @see BaseAppCompatActivity
 */
abstract class BaseComponentActivity : ComponentActivity() {

    /**
     * Created lazily on the first touch event that reaches dispatchTouchEvent.
     */
    private val debugTouchDetector by lazy { DebugTouchDetector() }

    override fun attachBaseContext(newBase: Context) {
        // 应用自定义语言设置
        super.attachBaseContext(AppLocaleWrapper.applyLanguage(newBase))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 初始化调试用的触摸检测器
        debugTouchDetector
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 更新状态栏文字颜色（根据当前主题）
     */
    fun updateStatusBarAppearance() {
        // NIGHT_YES or NIGHT_UNDEFINED both yield false, giving light status bar icons.
        val isLightMode = (resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // 浅色模式 = 浅色背景 = 使用深色文字
        windowInsetsController.isAppearanceLightStatusBars = isLightMode
    }

    /**
     * The status bar is recomputed only after the cache copy and Resources sync; a null window
     * skips the view-tree dispatch.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // 更新 Configuration 缓存
        ConfigurationSyncHelper.currentConfiguration = Configuration(newConfig)

        // 同步 Resources
        ConfigurationSyncHelper.syncResources(this, newConfig)

        // 更新状态栏文字颜色
        updateStatusBarAppearance()

        // 通知 View 树配置变化
        window?.decorView?.dispatchConfigurationChanged(newConfig)
    }

    /**
     * Sync and status bar setup follow super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 同步当前配置状态
        ConfigurationSyncHelper.syncOnCreate(this)

        // 设置状态栏文字颜色
        updateStatusBarAppearance()
    }
}
