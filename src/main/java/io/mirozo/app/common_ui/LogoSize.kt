package io.mirozo.app.common_ui

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.mirozo.app.commonui.R

/**
 * Logo 尺寸枚举
 *
 * 定义 Logo 的不同使用场景和对应尺寸
 */
enum class LogoSize(
    val dp: Dp,
    @param:DrawableRes val drawableRes: Int,
    val description: String
) {
    /**
     * 小尺寸 (42dp)
     * 用于 ShareNoteScreen、ChatScreen 等小尺寸场景
     */
    SMALL(
        dp = 42.dp,
        drawableRes = R.drawable.mino_icon_logo_small,
        description = "小尺寸 - 用于 ShareNoteScreen、ChatScreen 等"
    ),

    /**
     * 中尺寸 (120dp)
     * 用于 LoginScreen 等登录页面
     */
    MEDIUM(
        dp = 120.dp,
        drawableRes = R.drawable.mino_icon_logo_medium,
        description = "中尺寸 - 用于 LoginScreen"
    ),

    /**
     * 原始大图 (240dp)
     * 用于需要更大尺寸的场景
     */
    LARGE(
        dp = 240.dp,
        drawableRes = R.drawable.mino_icon_logo,
        description = "原始大图 - 用于需要更大尺寸的场景"
    );

    companion object {
        /**
         * 根据目标尺寸查找最匹配的 Logo
         * @param targetSize 目标尺寸
         * @return 最匹配的 LogoSize
         */
        fun findBestMatch(targetSize: Dp): LogoSize {
            return when {
                // Picks the smallest logo at or above the target, so 43dp maps to MEDIUM. Anything
                // above 120dp gets LARGE, which is 240dp. These limits repeat the enum dp values
                // and must change with them.
                targetSize <= 42.dp -> SMALL
                targetSize <= 120.dp -> MEDIUM
                else -> LARGE
            }
        }

        /**
         * 检查是否有精确匹配的 Logo 尺寸
         * @param targetSize 目标尺寸
         * @return 是否存在精确匹配
         */
        fun hasExactMatch(targetSize: Dp): Boolean {
            // Needs an exact Dp match: 42.dp is true, while 41.9.dp is false.
            return values().any { it.dp == targetSize }
        }
    }
}
