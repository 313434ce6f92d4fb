package io.mirozo.app.startupdialog

/**
 * The manager shows dialogs with lower values first.
 */
enum class StartupDialogPriority(val value: Int) {
    CRITICAL(0),
    HIGH(100),
    MEDIUM(150),
    NORMAL(200),
    LOW(300)
}
