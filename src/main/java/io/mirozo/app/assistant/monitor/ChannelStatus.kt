package io.mirozo.app.assistant.monitor

/**
 * Two statuses, each value being its constant name in lowercase form.
 */
enum class ChannelStatus(val value: String) {
    CONNECTED("connected"),
    DISCONNECTED("disconnected")
}
