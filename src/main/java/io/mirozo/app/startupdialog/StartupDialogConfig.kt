package io.mirozo.app.startupdialog

/**
 * 启动时弹窗配置
 */
data class StartupDialogConfig(
    val id: String,
    val priority: StartupDialogPriority,
    val shouldShow: suspend () -> Boolean,
    val onShow: (() -> Unit) -> Unit
)
