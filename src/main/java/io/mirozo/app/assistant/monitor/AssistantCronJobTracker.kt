package io.mirozo.app.assistant.monitor

/**
 * Values the schedule (cron job) editor events report.
 */
object AssistantCronJobTracker {
    /**
     * Two modes only; value holds each name in lowercase form.
     */
    enum class EditorMode(val value: String) {
        CREATE("create"),
        EDIT("edit")
    }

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
}
