package io.mirozo.app.assistant.monitor

/**
 * Each value is the constant name in lowercase, e.g. TOGGLE_STATUS gives "toggle_status".
 */
enum class ScheduleClickType(val value: String) {
    CARD("card"),
    ADD_CRON_JOB("add_cron_job"),
    HEARTBEAT("heartbeat"),
    TOGGLE_STATUS("toggle_status")
}
