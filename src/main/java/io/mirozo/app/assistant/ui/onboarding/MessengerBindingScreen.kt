/*
 * Shows the onboarding step where the user picks a messenger to connect the assistant to: a
 * scrolling column with an avatar, a slogan and one card per channel. The screen keeps no
 * selection state of its own. The caller passes the current channel's string in channelValue and
 * receives taps through onSelect, so a card only shows as selected after the caller feeds the new
 * value back. MessengerBindingScreen builds one MessengerCard per channel type and logs a view
 * event when it enters composition.
 */
package io.mirozo.app.assistant.ui.onboarding

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.R.drawable
import io.mirozo.app.assistant.R.string
import io.mirozo.app.assistant.data.ChannelType
import io.mirozo.app.assistant.monitor.AssistantOnboardingTracker.OnboardingStep
import io.mirozo.app.universedesign.R

/**
 * Stateless entry point. channelValue is compared with each ChannelType's value, so null (the
 * default) or a string matching no listed channel leaves every card unselected and tappable.
 */
@Composable
fun MessengerBindingScreen(
    modifier: Modifier = Modifier,
    channelValue: String? = null,
    onSelect: (ChannelType) -> Unit = {},
) {
    // Report that the channel selection step was shown
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect runs once each time the screen enters composition, not on
        // recomposition, so a change in channelValue does not log the event again.
        AppLogEventSink.onEvent(
            "axon_mobile_assistant_onboarding_view",
            mapOf("step" to OnboardingStep.SELECT_CHANNEL.value),
        )
    }
    // Vertical scroll is applied before padding, so the 60dp space at top and bottom scrolls with
    // the content instead of staying fixed on screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.token_bg_mobile_bg_base))
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 60.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Image(
            painter = painterResource(drawable.assistant_avatar_default),
            contentDescription = "Assistant Avatar",
            modifier = Modifier
                .size(90.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(string.Axon_Assistant_SloganWrap_Desc),
            color = colorResource(R.color.neutral_n900),
            fontSize = 20.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp,
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Cards appear in this fixed order, 6dp apart. Adding a channel means adding another with
        // block here with its own icon and description string.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // with makes the enum entry the receiver, so displayName and value come from
            // ChannelType.LARK, and this inside onClick is that entry. The other five blocks
            // follow the same pattern. For example, if channelValue equals LARK's value, only this
            // card gets selected = true.
            with(ChannelType.LARK) {
                MessengerCard(
                    iconRes = drawable.logo_lark,
                    title = displayName,
                    subtitle = stringResource(string.Axon_Assistant_ConnectLark_Desc),
                    selected = channelValue == value,
                    onClick = { onSelect(this) },
                )
            }
            with(ChannelType.TELEGRAM) {
                MessengerCard(
                    iconRes = drawable.logo_telegram,
                    title = displayName,
                    subtitle = stringResource(string.Axon_Assistant_ConnectTelegram_Desc),
                    selected = channelValue == value,
                    onClick = { onSelect(this) },
                )
            }
            with(ChannelType.SLACK) {
                MessengerCard(
                    iconRes = drawable.logo_slack,
                    title = displayName,
                    subtitle = stringResource(string.Axon_Assistant_ConnectSlack_Desc),
                    selected = channelValue == value,
                    onClick = { onSelect(this) },
                )
            }
            with(ChannelType.DISCORD) {
                MessengerCard(
                    iconRes = drawable.logo_discord,
                    title = displayName,
                    subtitle = stringResource(string.Axon_Assistant_ConnectDiscord_Desc),
                    selected = channelValue == value,
                    onClick = { onSelect(this) },
                )
            }
            with(ChannelType.LINE) {
                MessengerCard(
                    iconRes = drawable.logo_line,
                    title = displayName,
                    subtitle = stringResource(string.Axon_Assistant_ConnectLine_Desc),
                    selected = channelValue == value,
                    onClick = { onSelect(this) },
                )
            }
            with(ChannelType.WHATSAPP) {
                MessengerCard(
                    iconRes = drawable.logo_whatsapp,
                    title = displayName,
                    subtitle = stringResource(string.Axon_Assistant_ConnectWhatsApp_Desc),
                    selected = channelValue == value,
                    onClick = { onSelect(this) },
                )
            }
        }
    }
}

/**
 * Renders the screen with its defaults, so no channel is selected and taps do nothing.
 */
@Preview(showSystemUi = true)
@Composable
private fun MessengerBindingScreenPreview() {
    MessengerBindingScreen()
}

/**
 * Draws a tappable channel row with icon, title and subtitle. When selected is true it shows a
 * spinner and blocks taps. When enabled is false it dims the icon and text to 40% alpha and also
 * blocks taps.
 */
@Composable
private fun MessengerCard(
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String,
    selected: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Remembered so the same interaction source survives recomposition. It is passed to clickable
    // together with indication = null, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Clip comes before background so the half-transparent fill follows the 20dp rounded corners,
    // and the border uses the same shape. Clickable is enabled only when enabled && !selected, so
    // a card that is already selected cannot fire onSelect again until the caller changes
    // channelValue.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(colorResource(R.color.neutral_n00).copy(alpha = 0.5f))
            .border(1.dp, colorResource(R.color.token_line_l1), RoundedCornerShape(20.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled && !selected,
                onClick = onClick,
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The image uses the title as its content description. It fades to 40% alpha only when
            // the card is disabled, not when it is selected.
            Image(
                painter = painterResource(iconRes),
                contentDescription = title,
                modifier = Modifier
                    .size(22.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .then(if (!enabled) Modifier.alpha(0.4f) else Modifier),
            )
            // Weight 1f lets the title take the remaining row width, which pushes the spinner to
            // the right edge.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = if (enabled) colorResource(R.color.token_text_title) else colorResource(R.color.token_text_title).copy(alpha = 0.4f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
            // The spinner is the only visual sign of selection, because the card's background and
            // border do not change.
            if (selected) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = colorResource(R.color.token_text_caption),
                    strokeWidth = 2.dp,
                )
            }
        }
        // The 33dp start padding places the subtitle near the title's left edge. The title starts
        // at 4dp row padding + 22dp icon + 8dp gap = 34dp.
        Text(
            text = subtitle,
            modifier = Modifier.padding(start = 33.dp, end = 4.dp),
            color = if (enabled) colorResource(R.color.token_text_placeholder) else colorResource(R.color.token_text_placeholder).copy(alpha = 0.4f),
            fontSize = 14.sp,
            lineHeight = 26.sp,
        )
    }
}
