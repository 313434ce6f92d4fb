package io.mirozo.app.common_ui

/**
 * Logo 主题模式枚举
 */
enum class LogoThemeMode {
    /**
     * Declaration order sets the ordinals; reordering changes them.
     */
    LIGHT,  // 浅色主题
    DARK,   // 深色主题
    AUTO    // 自动
}
