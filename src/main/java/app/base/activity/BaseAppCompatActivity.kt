/*
 * Base AppCompat activity that wraps its base context with the app language and keeps
 * configuration state in step on create and on each configuration change. Both paths go through
 * ConfigurationSyncHelper, whose shared currentConfiguration each instance overwrites, and then
 * recompute status bar icon contrast from the night mode.
 */
package app.base.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import io.mirozo.app.base.config.ConfigurationSyncHelper
import io.mirozo.app.language.AppLocaleWrapper
import logging.Logger2
import unnamed.DebugTouchDetector

/**
 * BaseAppCompatActivity - 支持横竖屏切换的基类 Activity
 *
 * 继承自 AppCompatActivity，提供横竖屏切换支持。
 *
 * 配置变化时会调用 onConfigurationChanged()，
 * 我们重写此方法来：
 * 1. 更新全局 Configuration 缓存
 * 2. 同步 Resources 的资源值
 * 3. 通知 View 树配置变化
 *
 * @see ConfigurationSyncHelper 配置同步助手，实现实际的同步逻辑
 */
abstract class BaseAppCompatActivity : AppCompatActivity() {

    /**
     * Built only on first read; the bare reference in dispatchTouchEvent is that read, so nothing
     * exists before the first touch.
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
        // Only NIGHT_NO counts as light: a uiMode whose night bits are NIGHT_YES or
        // NIGHT_UNDEFINED gives false, so icons are drawn light.
        val isLightMode = (resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // 浅色模式 = 浅色背景 = 使用深色文字
        windowInsetsController.isAppearanceLightStatusBars = isLightMode
    }

    /**
     * The cache and Resources are updated before the status bar reads resources.configuration, and
     * the view tree is told last.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // 更新 Configuration 缓存
        ConfigurationSyncHelper.currentConfiguration = Configuration(newConfig)

        // 同步 Resources
        ConfigurationSyncHelper.syncResources(this, newConfig)

        // 更新状态栏文字颜色
        updateStatusBarAppearance()

        // 同步更新黑夜模式
        try {
            // Any Throwable here is only logged, so the view tree below still gets the new
            // configuration.
            delegate.applyDayNight()
        } catch (e: Throwable) {
            Logger2.i(TAG, "applyDayNight failed", e)
        }

        // 通知 View 树配置变化
        window?.decorView?.dispatchConfigurationChanged(newConfig)
    }

    /**
     * Runs after super.onCreate, so subclasses calling super first see synced state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 同步当前配置状态
        ConfigurationSyncHelper.syncOnCreate(this)

        // 设置状态栏文字颜色
        updateStatusBarAppearance()
    }

    companion object {
        private const val TAG = "BaseAppCompatActivity"
    }
}
