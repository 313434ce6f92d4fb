package io.mirozo.app.assistant.data

/**
 * Profile 页 tab 类型
 */
enum class ProfileTab {
    /**
     * Declaration order sets each ordinal, so reordering changes any index derived from it.
     */
    Info,
    Activity,
    Skills,
    Plan,
    Files,
}
