/*
 * Tracks dark-mode state: a global enabled flag, a check of the app theme through DarkModeUtils,
 * and the handle of a native counterpart.
 */
package org.chromium.android_webview;

import android.content.ContextWrapper;

import wellenex.DarkModeUtils;

// ============================================================================
// AwDarkMode 类
// 用于管理暗黑模式的启用和禁用状态
// ============================================================================
public final class AwDarkMode {
    public static boolean darkModeEnabled; // 静态变量，表示暗黑模式是否启用
    public final ContextWrapper context; // 上下文包装器，用于获取主题信息
    public long nativeObjectHandle; // 原生对象句柄，用于与原生代码交互

    public AwDarkMode(ContextWrapper contextWrapper) {
        this.context = contextWrapper; // 初始化上下文包装器
    }

    /**
     * Only a theme mode of exactly 1 counts as dark; every other value returns false.
     */
    public final boolean isAppUsingDarkTheme() {
        // 使用 DarkModeUtils 检查应用是否使用暗黑主题
        return DarkModeUtils.getThemeMode(this.context) == 1;
    }

    /**
     * Zero is also the field's default before any assignment.
     */
    public final void onNativeObjectDestroyed() {
        this.nativeObjectHandle = 0; // 重置原生对象句柄，表示原生对象已销毁
    }
}
