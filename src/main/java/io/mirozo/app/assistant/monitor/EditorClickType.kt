package io.mirozo.app.assistant.monitor

/**
 * Each constant carries its lowercase name as a string in value.
 */
enum class EditorClickType(val value: String) {
    TITLE_INPUT("title_input"),
    CRON_INPUT("cron_input"),
    SAVE("save"),
    CANCEL("cancel"),
    DELETE("delete")
}
