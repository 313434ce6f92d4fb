package io.mirozo.app.assistant.monitor

/**
 * Two actions, each value being its constant name in lowercase form.
 */
enum class ChannelAction(val value: String) {
    CONNECT("connect"),
    DISCONNECT("disconnect")
}
