package io.mirozo.app.assistant.ui.profile

import io.mirozo.app.assistant.data.ChannelType

/**
 * 渠道连接项
 */
internal data class ChannelItem(
    val iconRes: Int,
    val channelType: ChannelType,
    val isConnected: Boolean = false,
    val comingSoon: Boolean = false,
)
