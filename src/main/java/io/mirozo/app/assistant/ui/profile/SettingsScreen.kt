/*
 * Shows the assistant settings card as a list of messaging channels, where each row shows whether
 * its channel is connected, is being connected, is not yet available, or can be connected.
 * SettingsContent collects the profile state and the channel currently being bound from the view
 * model, marks each entry of the fixed channel list as connected or not, and draws one ChannelRow
 * per entry. A tap on a row calls the view model's binding to bind that channel type. On entering
 * composition it also sends a one-time view event when a claw token is present.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.data.ChannelType
import io.mirozo.app.assistant.viewmodel.AssistantViewModel
import io.mirozo.app.universedesign.R as DesignR

/**
 * Fixed display order and icons for the channels; the connected state is filled in per composition
 * from the profile, so these base entries stay unchanged.
 */
internal val channelItems = listOf(
    ChannelItem(R.drawable.logo_lark, ChannelType.LARK),
    ChannelItem(R.drawable.logo_telegram, ChannelType.TELEGRAM),
    ChannelItem(R.drawable.logo_slack, ChannelType.SLACK),
    ChannelItem(R.drawable.logo_discord, ChannelType.DISCORD),
    ChannelItem(R.drawable.logo_line, ChannelType.LINE),
    ChannelItem(R.drawable.logo_whatsapp, ChannelType.WHATSAPP)
)

/**
 * Draws one channel row; the trailing slot shows exactly one of four states, checked in order:
 * coming soon, connecting spinner, connected label, or connect button.
 */
@Composable
private fun ChannelRow(item: ChannelItem, isConnecting: Boolean = false, onChannelClick: () -> Unit) {
    // The whole row is the tap target, with no ripple since indication is null; taps are ignored
    // while this channel is connecting or not yet available, which keeps bind requests from
    // repeating.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = !isConnecting && !item.comingSoon,
                onClick = onChannelClick
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 图标区
        Image(
            painter = painterResource(item.iconRes),
            contentDescription = item.channelType.displayName,
            modifier = Modifier
                .size(24.dp)
                .then(if (item.comingSoon) Modifier.alpha(0.4f) else Modifier)
        )

        Spacer(modifier = Modifier.width(10.dp))

        // Weight 1 lets the name take the remaining width, so the trailing status stays at the
        // row's end.
        Text(
            text = item.channelType.displayName,
            modifier = Modifier.weight(1f),
            color = colorResource(DesignR.color.token_text_title)
                .let { if (item.comingSoon) it.copy(alpha = 0.4f) else it },
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )

        // Coming-soon wins over every other state, so such a row never shows a spinner or button
        // even if it is flagged connected or binding.
        if (item.comingSoon) {
            Text(
                text = stringResource(R.string.Axon_Mobile_FeatureDeveloping_Toast),
                color = colorResource(DesignR.color.token_text_placeholder),
                fontSize = 13.sp
            )
        } else {
            // Only reached for available channels; the spinner replaces the status while this
            // channel is being bound.
            if (isConnecting) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = colorResource(DesignR.color.token_text_caption),
                    strokeWidth = 2.dp
                )
            } else {
                if (item.isConnected) {
                    Text(
                        text = stringResource(R.string.Axon_AnyClawHome_Connected_Text),
                        color = colorResource(DesignR.color.token_text_placeholder),
                        fontSize = 13.sp
                    )
                } else {
                    // Pill-shaped button: radius 14dp is half the 28dp height, and the same shape
                    // is used for clip and border so they line up.
                    Box(
                        modifier = Modifier
                            .height(28.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(colorResource(DesignR.color.token_bg_pc_bg_float))
                            .border(1.dp, colorResource(DesignR.color.token_line_l2default), RoundedCornerShape(14.dp))
                            .padding(horizontal = 15.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.Axon_AnyClawHome_Connect_Button),
                            color = colorResource(DesignR.color.token_text_caption),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    }
}

/**
 * Needs an AssistantViewModel; rows recompose when the profile or binding state flows emit new
 * values.
 */
@Composable
fun SettingsContent(
    modifier: Modifier = Modifier,
    viewModel: AssistantViewModel
) {
    val profileState = viewModel.profileDataState.collectAsState().value
    val connectedChannels = profileState.connectedChannels
    // Kept as State and read per row, so each row compares against the latest binding channel
    // value.
    val channelBindingState = viewModel.bindingChannelType.collectAsState()

    // Runs once when the content enters composition; the page state is read then and not observed
    // afterwards, and the event is sent only in Main state with a non-null claw token.
    LaunchedEffect(Unit) {
        // 埋点: axon_mobile_assistant_settings_view
        val clawToken = (viewModel.uiState.value.pageState as? AssistantPageState.Main)?.clawToken
        clawToken?.let {
            AppLogEventSink.onEvent("axon_mobile_assistant_settings_view", mapOf("claw_token" to it))
        }
    }

    // Marks a channel connected when its type value is in the profile's connected channels; for
    // example, if only the Slack value is present, only the Slack row shows the connected label.
    val currentChannels:List<ChannelItem> = channelItems.map { channel->
        channel.copy(
            isConnected = connectedChannels.contains(channel.channelType.value)
        )
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(
                    colorResource(DesignR.color.neutral_n00).copy(alpha = 0.5f)
                )
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            currentChannels.forEachIndexed { index, channel ->
                val isBinding = channelBindingState.value == channel.channelType.value
                ChannelRow(channel, isBinding) {
                    viewModel.binding.bindChannel(channel.channelType)
                }

                // Spacers go between rows only: with six channels, indices 0 to 4 get one each, so
                // five spacers and none after the last row.
                if (index < currentChannels.size - 1) {
                    Spacer(modifier = Modifier.height(6.dp))
                }
            }
        }
    }
}
