/*
 * Defines the supported channel types, each with a stored key and a label, maps them to the
 * settings tracker's own channel enum, and finds entries by key or label.
 */
package io.mirozo.app.assistant.data

import io.mirozo.app.assistant.monitor.AssistantSettingsTracker

/** Available channel types. */
enum class ChannelType(val value: String, val displayName: String) {
    LARK("lark", "Lark"),
    TELEGRAM("telegram", "Telegram"),
    LINE("line", "LINE"),
    SLACK("slack", "Slack"),
    DISCORD("discord", "Discord"),
    WHATSAPP("whatsapp", "WhatsApp");

    /**
     * The when has no else branch, so adding an entry will not compile until it is given a tracker
     * mapping here.
     */
    fun toTrackerType(): AssistantSettingsTracker.ChannelType = when (this) {
        TELEGRAM -> AssistantSettingsTracker.ChannelType.TELEGRAM
        LINE -> AssistantSettingsTracker.ChannelType.LINE
        LARK -> AssistantSettingsTracker.ChannelType.LARK
        SLACK -> AssistantSettingsTracker.ChannelType.SLACK
        DISCORD -> AssistantSettingsTracker.ChannelType.DISCORD
        WHATSAPP -> AssistantSettingsTracker.ChannelType.WHATSAPP
    }
    companion object {
        /**
         * Matching is exact and case-sensitive, and an unknown string returns null instead of
         * throwing.
         */
        fun fromValue(value: String): ChannelType? = entries.find { it.value == value }
        fun fromDisplayName(displayName: String): ChannelType? = entries.find { it.displayName == displayName }
    }
}
