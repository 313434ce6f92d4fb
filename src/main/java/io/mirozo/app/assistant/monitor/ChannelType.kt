package io.mirozo.app.assistant.monitor

/**
 * Each value is the lowercase name, e.g. WHATSAPP gives "whatsapp".
 */
enum class ChannelType(val value: String) {
    TELEGRAM("telegram"),
    LINE("line"),
    LARK("lark"),
    SLACK("slack"),
    DISCORD("discord"),
    WHATSAPP("whatsapp")
}
