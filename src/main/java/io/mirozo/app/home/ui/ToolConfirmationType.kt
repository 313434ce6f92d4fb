/*
 * Enumerates three tool confirmation kinds, including an Unknown fallback value.
 */
package io.mirozo.app.home.ui

enum class ToolConfirmationType {
    WideResearch,
    BrowserAgent,
    Unknown
}
