package io.mirozo.app.assistant.monitor

/**
 * Two modes only; value holds each name in lowercase form.
 */
enum class EditorMode(val value: String) {
    CREATE("create"),
    EDIT("edit")
}
