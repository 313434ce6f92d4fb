/*
 * Two enums give the strings reported for profile taps: one covers the tab row and settings
 * button, the other the schedule page.
 */
package io.mirozo.app.assistant.monitor

/**
 * Values the assistant profile events report.
 */
object AssistantProfileTracker {
    enum class ProfileClickType(val value: String) {
        INFO_TAB("info_tab"),
        ACTIVITY_TAB("activity_tab"),
        SKILLS_TAB("skills_tab"),
        SCHEDULE_TAB("schedule_tab"),
        FILES_TAB("files_tab"),
        SETTINGS("settings")
    }

    /**
     * These are taps inside the schedule page, apart from its tab.
     */
    enum class ScheduleClickType(val value: String) {
        CARD("card"),
        ADD_CRON_JOB("add_cron_job"),
        HEARTBEAT("heartbeat"),
        TOGGLE_STATUS("toggle_status")
    }
}
