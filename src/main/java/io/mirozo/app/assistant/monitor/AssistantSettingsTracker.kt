/*
 * Four enums name the channel action, the channel, its status and the result, each constant
 * holding the lowercase of its own name in value.
 */
package io.mirozo.app.assistant.monitor

/**
 * Values the assistant's channel settings events report.
 */
object AssistantSettingsTracker {
    enum class ChannelAction(val value: String) {
        CONNECT("connect"),
        DISCONNECT("disconnect")
    }

    /**
     * Six channels, each value matching its constant name in lower case.
     */
    enum class ChannelType(val value: String) {
        TELEGRAM("telegram"),
        LINE("line"),
        LARK("lark"),
        SLACK("slack"),
        DISCORD("discord"),
        WHATSAPP("whatsapp")
    }

    enum class ChannelStatus(val value: String) {
        CONNECTED("connected"),
        DISCONNECTED("disconnected")
    }

    /**
     * Only two outcomes are defined, with no value for a partial result.
     */
    enum class ResultType(val value: String) {
        SUCCESS("success"),
        FAIL("fail")
    }
}
