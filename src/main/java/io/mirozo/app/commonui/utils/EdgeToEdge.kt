package io.mirozo.app.commonui.utils

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * 启用 Edge-to-Edge 并设置透明导航栏的扩展函数。
 *
 * - setDecorFitsSystemWindows(false): 让内容延伸到系统栏区域
 * - statusBarColor = TRANSPARENT: 状态栏透明
 * - navigationBarColor = TRANSPARENT: 导航栏透明
 */
fun Activity.edgeToEdgeWithTransparentNavBar() {
    // With decor fitting off, content draws under the system bars, so views must apply insets
    // themselves.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = android.graphics.Color.TRANSPARENT
    window.navigationBarColor = android.graphics.Color.TRANSPARENT
}
