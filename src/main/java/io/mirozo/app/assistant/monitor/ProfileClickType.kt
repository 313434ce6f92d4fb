package io.mirozo.app.assistant.monitor

/**
 * Renaming a constant leaves its value string unchanged, e.g. INFO_TAB stays "info_tab".
 */
enum class ProfileClickType(val value: String) {
    INFO_TAB("info_tab"),
    ACTIVITY_TAB("activity_tab"),
    SKILLS_TAB("skills_tab"),
    SCHEDULE_TAB("schedule_tab"),
    FILES_TAB("files_tab"),
    SETTINGS("settings")
}
