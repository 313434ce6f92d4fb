/*
 * Draws a rounded card that asks the user to confirm or skip a tool run, for a small set of
 * recognized tool names. ToolConfirmationBubble maps the tool name to a ToolConfirmationType and
 * merges the caller's status with a click result it remembers itself. It then picks the icon,
 * title, description and button labels through the private helper composables, and each button is
 * drawn by ToolConfirmationButton. After a tap, the local result stands in for an Unconfirmed
 * status, so the card shows the outcome before the caller sends a new status. Every color switches
 * on the system dark theme.
 */
package io.mirozo.app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bytedance.axon.axon_android.ToolConfirmationStatus
import com.norriren.framework.utils.ICUUtils

import io.mirozo.app.home.R

/**
 * Draws nothing for unrecognized tool names. onConfirm and onCancel receive the same toolName that
 * was passed in, and each is called from a button tap that first records the choice locally.
 */
@Composable
fun ToolConfirmationBubble(
    modifier: Modifier = Modifier,
    toolName: String,
    status: ToolConfirmationStatus,
    onConfirm: (String) -> Unit = {},
    onCancel: (String) -> Unit = {}
) {
    val isDarkMode = isSystemInDarkTheme()

    // The dark and light palettes are picked once per composition from isSystemInDarkTheme, so a
    // theme change recolors the card on the next recomposition.
    val bubbleBackground = if (isDarkMode) Color(0xFF1F1F1F) else Color.White
    val bubbleBorder = if (isDarkMode) Color(0xFF353535) else Color(0xFFEBEBEB)
    val titleColor = if (isDarkMode) Color.White else Color(0xFF1F1F1F)
    val textColor = if (isDarkMode) Color(0xFFA3A3A3) else Color(0xFF5D5D5D)

    // Two tool names share one type; for example "assign_browser_agent" and "browser_activate"
    // both yield BrowserAgent and so get the same icon and texts.
    val type = when (toolName) {
        "wide_research" -> ToolConfirmationType.WideResearch
        "browser_activate", "assign_browser_agent" -> ToolConfirmationType.BrowserAgent
        else -> ToolConfirmationType.Unknown
    }
    // Returning here skips the remember calls below, so an unknown tool gets no click state and no
    // layout at all.
    if (type == ToolConfirmationType.Unknown) return

    // This flag is remembered by position in the composition and is not keyed on toolName or
    // status, so it survives recompositions for as long as this bubble stays in place.
    val hasClickedButton = remember { mutableStateOf(false) }
    // Holds the local choice: null means no tap yet, true means confirm was tapped and false means
    // deny was tapped.
    val clickResult = remember { mutableStateOf<Boolean?>(null) }
    // Buttons appear only while both the caller still reports Unconfirmed and no tap has been
    // recorded.
    val shouldShowButtons = status == ToolConfirmationStatus.Unconfirmed && clickResult.value == null
    // A non-Unconfirmed status from the caller always wins over the local click. For example,
    // status Unconfirmed with clickResult false renders as Skipped, while status Confirmed renders
    // as Confirmed whatever was tapped.
    val renderedStatus = if (status == ToolConfirmationStatus.Unconfirmed) {
        when (clickResult.value) {
            true -> ToolConfirmationStatus.Confirmed
            false -> ToolConfirmationStatus.Skipped
            null -> ToolConfirmationStatus.Unconfirmed
        }
    } else {
        status
    }

    // Clipping comes before the background so the fill follows the 16dp corners. The border reuses
    // the same shape, and the padding, applied last, insets the content inside the border.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(bubbleBackground)
            .border(width = 1.dp, color = bubbleBorder, shape = RoundedCornerShape(16.dp))
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon follows the type. contentDescription is null, so accessibility services
                // treat it as decoration, and it is tinted with the body text color.
                val iconResId = when (type) {
                    ToolConfirmationType.WideResearch -> R.drawable.mino_icon_data_outlined
                    ToolConfirmationType.BrowserAgent -> R.drawable.mino_icon_browseruse_outlined
                    ToolConfirmationType.Unknown -> R.drawable.mino_icon_data_outlined
                }
                Icon(
                    painter = painterResource(id = iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = textColor
                )
                Spacer(modifier = Modifier.width(8.dp))
                // For BrowserAgent the title is formatted with the app's label, so the same string
                // resource reads differently per installed app.
                Text(
                    text = getToolTitle(type),
                    color = titleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The description follows renderedStatus rather than the raw status, so a tap switches
            // the text from the pending wording to the confirmed or denied wording at once.
            val descriptionText = when (renderedStatus) {
                ToolConfirmationStatus.Confirmed -> getConfirmedDescription(type)
                ToolConfirmationStatus.Skipped -> getDeniedDescription(type)
                ToolConfirmationStatus.Unconfirmed -> getPendingDescription(type)
            }
            Text(
                text = descriptionText,
                color = textColor,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )

            // The 16dp gap is added only together with the buttons, so a settled card ends right
            // after its description.
            if (shouldShowButtons) {
                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Deny sets both state values before calling onCancel, so the recorded choice
                    // is already in place when the caller's handler runs.
                    ToolConfirmationButton(
                        modifier = Modifier.weight(1f),
                        text = getDenyButtonText(type),
                        primary = false,
                        enabled = !hasClickedButton.value,
                        onClick = {
                            hasClickedButton.value = true
                            clickResult.value = false
                            onCancel(toolName)
                        }
                    )
                    // Confirm mirrors deny with clickResult true. Its loading flag is true only
                    // after a confirm tap.
                    ToolConfirmationButton(
                        modifier = Modifier.weight(1f),
                        text = getConfirmButtonText(type),
                        primary = true,
                        enabled = !hasClickedButton.value,
                        loading = hasClickedButton.value && clickResult.value == true,
                        onClick = {
                            hasClickedButton.value = true
                            clickResult.value = true
                            onConfirm(toolName)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws a 44dp pill whose 22dp radius, half the height, makes fully round ends. The colors depend
 * on enabled and primary, and the label is replaced by a spinner while loading.
 */
@Composable
private fun ToolConfirmationButton(
    modifier: Modifier = Modifier,
    text: String,
    primary: Boolean,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit
) {
    val isDarkMode = isSystemInDarkTheme()
    val secondaryBackground = if (isDarkMode) Color(0xFF2A2A2A) else Color(0xFFF5F5F5)
    val primaryBackground = if (isDarkMode) Color.White else Color(0xFF1F1F1F)
    val bodyTextColor = if (isDarkMode) Color.White else Color(0xFF1F1F1F)
    val primaryTextColor = if (isDarkMode) Color(0xFF1F1F1F) else Color.White
    val secondaryBorder = if (isDarkMode) Color(0xFF5C5C5C) else Color(0xFFEBEBEB)

    // Disabled is checked first, so a disabled primary button takes the secondary background and
    // grey text instead of the inverted primary colors.
    val backgroundColor = when {
        !enabled -> secondaryBackground
        primary -> primaryBackground
        else -> secondaryBackground
    }
    val textColor = when {
        !enabled -> if (isDarkMode) Color(0xFF666666) else Color(0xFFA3A3A3)
        primary -> primaryTextColor
        else -> bodyTextColor
    }

    // 为 secondary 按钮添加边框颜色
    val borderColor = if (primary) Color.Transparent else secondaryBorder

    // The source is remembered so it stays the same across recompositions; it is passed to
    // clickable together with a null indication.
    val interactionSource = remember { MutableInteractionSource() }

    // The border modifier is added through then only when borderColor is not transparent, which
    // holds just for non-primary buttons. The click handler is active only when enabled and not
    // loading.
    Box(
        modifier = modifier
            .height(44.dp)
            .clip(RoundedCornerShape(22.dp))
            .background(backgroundColor)
            .then(
                if (borderColor != Color.Transparent) {
                    Modifier.border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(22.dp))
                } else {
                    Modifier
                }
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null, // 禁用默认的ripple效果
                enabled = enabled && !loading,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The spinner takes the button's text color, so it contrasts with the background in the
        // same way the label would.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = textColor,
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = text,
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Every text helper maps WideResearch and BrowserAgent to their own string resources and sends
 * Unknown to the WideResearch strings.
 */
@Composable
private fun getConfirmButtonText(type: ToolConfirmationType): String {
    return when (type) {
        ToolConfirmationType.WideResearch -> stringResource(R.string.Axon_WideResearch_Confirm_Start_Button)
        ToolConfirmationType.BrowserAgent -> stringResource(R.string.Axon_LocalBrowserUse_Confirm_Allow_Button)
        ToolConfirmationType.Unknown -> stringResource(R.string.Axon_WideResearch_Confirm_Start_Button)
    }
}

@Composable
private fun getConfirmedDescription(type: ToolConfirmationType): String {
    return when (type) {
        ToolConfirmationType.WideResearch -> stringResource(R.string.Axon_WideResearch_ConfirmStarted_Desc)
        ToolConfirmationType.BrowserAgent -> stringResource(R.string.Axon_LocalBrowserUse_ConfirmAllowed_Desc)
        ToolConfirmationType.Unknown -> stringResource(R.string.Axon_WideResearch_ConfirmStarted_Desc)
    }
}

@Composable
private fun getDeniedDescription(type: ToolConfirmationType): String {
    return when (type) {
        ToolConfirmationType.WideResearch -> stringResource(R.string.Axon_WideResearch_ConfirmDenied_Desc)
        ToolConfirmationType.BrowserAgent -> stringResource(R.string.Axon_LocalBrowserUse_ConfirmDenied_Desc)
        ToolConfirmationType.Unknown -> stringResource(R.string.Axon_WideResearch_ConfirmDenied_Desc)
    }
}

@Composable
private fun getDenyButtonText(type: ToolConfirmationType): String {
    return when (type) {
        ToolConfirmationType.WideResearch -> stringResource(R.string.Axon_WideResearch_Confirm_Deny_Button)
        ToolConfirmationType.BrowserAgent -> stringResource(R.string.Axon_LocalBrowserUse_Confirm_Deny_Button)
        ToolConfirmationType.Unknown -> stringResource(R.string.Axon_WideResearch_Confirm_Deny_Button)
    }
}

/**
 * The app label is loaded from the package manager once per Context through remember, rather than
 * on every recomposition.
 */
@Composable
private fun getPendingDescription(type: ToolConfirmationType): String {
    val context = LocalContext.current
    val appName = remember(context) {
        context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    // Only the BrowserAgent pending text is an ICU template; its appName argument is filled with
    // the label loaded above, while the other branches return plain string resources.
    return when (type) {
        ToolConfirmationType.WideResearch -> stringResource(R.string.Axon_WideResearch_Confirm_Desc)
        ToolConfirmationType.BrowserAgent -> {
            val template = stringResource(R.string.Axon_LocalBrowserUse_Confirm_Desc)
            ICUUtils.icuFormat(
                context, template, ICUUtils.FormatArgsBuilder().addString("appName", appName).build()
            )
        }
        ToolConfirmationType.Unknown -> stringResource(R.string.Axon_WideResearch_Confirm_Desc)
    }
}

/**
 * Works the same way as getPendingDescription: the label is remembered per Context, and only the
 * BrowserAgent title is passed through ICUUtils.icuFormat with appName.
 */
@Composable
private fun getToolTitle(type: ToolConfirmationType): String {
    val context = LocalContext.current
    val appName = remember(context) {
        context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    return when (type) {
        ToolConfirmationType.WideResearch -> stringResource(R.string.Axon_WideResearch_Confirm_Title)
        ToolConfirmationType.BrowserAgent -> {
            val template = stringResource(R.string.Axon_LocalBrowserUse_Confirm_Title)
            ICUUtils.icuFormat(
                context, template, ICUUtils.FormatArgsBuilder().addString("appName", appName).build()
            )
        }
        ToolConfirmationType.Unknown -> stringResource(R.string.Axon_WideResearch_Confirm_Title)
    }
}
