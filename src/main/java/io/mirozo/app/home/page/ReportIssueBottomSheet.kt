/*
 * Renders a report form as a bottom sheet over a half-transparent black overlay, driven entirely
 * by a ReportViewModel. ReportIssueBottomSheet reads the view model's visibility, selected reasons
 * and details text, and passes them down to the stateless ReportSheetContent. That content lays
 * out a header, one ReasonChip per ReportReason, a multi-line details field and a SubmitButton.
 * Every user action is routed back to a view model method, whose updated state then flows back
 * down on the next recomposition.
 */
package io.mirozo.app.home.page

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.lifecycle.AppContext
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.universedesign.R

/**
 * Bottom sheet for reporting an issue, shown over a dimmed overlay.
 */
@Composable
fun ReportIssueBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: ReportViewModel
) {
    // Reading these three values through by delegates subscribes this composable to them, so any
    // change to visibility, selection or typed text recomposes the sheet with the new values.
    val visible by viewModel.reportVisible
    val selectedReasons by viewModel.selectedReasons
    val additionalDetails by viewModel.additionalDetails

    // Overlay with background
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300))
    ) {
        // The overlay covers the whole screen, and a tap on the dimmed area calls
        // dismissReportSheet. The overlay fades over 300 ms while the nested sheet slides; both
        // are keyed on the same visible flag, so they enter and leave together.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
                .clickable { viewModel.dismissReportSheet() }
        ) {
            // Bottom sheet content
            AnimatedVisibility(
                visible = visible,
                enter = slideInVertically(animationSpec = tween(300)) { it },
                exit = slideOutVertically(animationSpec = tween(300)) { it },
                modifier = Modifier.align(Alignment.BottomCenter)
            ) {
                // The lambda { it } passed to the slide transitions above uses the sheet's full
                // height as its offset. A 400 px tall sheet therefore moves from 400 px below the
                // bottom edge to 0 over 300 ms, and back on exit. All callbacks here are view
                // model method references, so the content keeps no state of its own.
                ReportSheetContent(
                    selectedReasons = selectedReasons,
                    additionalDetails = additionalDetails,
                    isSubmitEnabled = viewModel.isSubmitEnabled,
                    onReasonToggle = viewModel::toggleReason,
                    onAdditionalDetailsChange = viewModel::updateAdditionalDetails,
                    onSubmit = viewModel::submitReport,
                    onDismiss = viewModel::dismissReportSheet
                )
            }
        }
    }
}

/**
 * FlowRow is marked experimental in this Compose layout API, so the opt-in is required for the
 * reason chips to compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ReportSheetContent(
    modifier: Modifier = Modifier,
    selectedReasons: Set<ReportReason>,
    additionalDetails: String,
    isSubmitEnabled: Boolean,
    onReasonToggle: (ReportReason) -> Unit,
    onAdditionalDetailsChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit
) {
    // Bottom inset of the navigation bar
    val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues()

    // Clipping to the rounded shape before drawing the background keeps the overlay colour inside
    // the 24 dp top corners. imePadding shrinks the column's usable space by the keyboard height,
    // so the details field and submit button move up instead of being covered. The clickable is
    // disabled and its click handler is empty.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(colorResource(R.color.token_bg_mobile_bg_overlay))
            .clickable(enabled = false, onClick = {})
            .imePadding()
    ) {
        // Header with title and close button
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp)
        ) {
            // Centered title
            Text(
                text = stringResource(HomeR.string.Axon_Mobile_FeedbackReport_Button),
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    color = colorResource(R.color.neutral_n900),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )

            // Close button on the right using GradientIconButton
            GradientIconButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                icon = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined),
                iconSize = 16.dp,
                height = 32.dp,
                onClick = onDismiss,
                contentDescription = "Close"
            )
        }

        // Content area
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {
            // Report reason options
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Chips appear in the enum's declaration order, wrapping to new lines when the row
                // is full, with 8 dp gaps both ways. Because this when is used as a value over an
                // enum, it must cover every constant, so adding a ReportReason fails compilation
                // until a label is added here. The labels are read through
                // AppContext.appContext.getString rather than stringResource.
                ReportReason.entries.forEach { reason ->
                    ReasonChip(
                        label = when (reason) {
                            ReportReason.HARMFUL -> AppContext.appContext.getString(HomeR.string.Axon_ReportComponent_HarmfulUnsafe_Option)
                            ReportReason.PORNOGRAPHIC -> AppContext.appContext.getString(HomeR.string.Axon_ReportComponent_SexualVulgar_Option)
                            ReportReason.ABUSIVE -> AppContext.appContext.getString(HomeR.string.Axon_ReportComponent_AbuseAttack_Option)
                            ReportReason.ILLEGAL -> AppContext.appContext.getString(HomeR.string.Axon_ReportComponent_Illegal_Option)
                            ReportReason.PRIVACY -> AppContext.appContext.getString(HomeR.string.Axon_ReportComponent_PrivacyRelated_Option)
                            ReportReason.FALSE_INFO -> AppContext.appContext.getString(HomeR.string.Axon_ReportComponent_FalseInfo_Option)
                            ReportReason.COPYRIGHT -> AppContext.appContext.getString(HomeR.string.Axon_ReportComponent_CopyrightInfringement_Option)
                            ReportReason.OTHER -> AppContext.appContext.getString(HomeR.string.Axon_ReportComponent_Other_Option)
                        },
                        selected = selectedReasons.contains(reason),
                        onClick = { onReasonToggle(reason) }
                    )
                }
            }

            // Separates the chip block from the details field by 20 dp.
            Spacer(modifier = Modifier.height(20.dp))

            // Additional details text field
            BasicTextField(
                value = additionalDetails,
                onValueChange = onAdditionalDetailsChange,
                modifier = Modifier
                    .fillMaxWidth(),
                textStyle = TextStyle(
                    color = colorResource(R.color.neutral_n900),
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                ),
                cursorBrush = SolidColor(colorResource(R.color.neutral_n900)),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(120.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(colorResource(R.color.neutral_n00))
                            .border(
                                width = 1.dp,
                                color = colorResource(R.color.neutral_n200),
                                shape = RoundedCornerShape(12.dp)
                            )
                            .padding(12.dp)
                    ) {
                        // The placeholder is drawn only while the text is empty, and it disappears
                        // as soon as the first character is typed. Both the placeholder and the
                        // inner field sit at the Box's top-start, so the hint overlaps exactly
                        // where typed text will begin.
                        if (additionalDetails.isEmpty()) {
                            Text(
                                text = stringResource(HomeR.string.Axon_ReportComponent_DescribeFeedback_Placeholder),
                                style = TextStyle(
                                    color = colorResource(R.color.neutral_n500),
                                    fontSize = 14.sp,
                                    lineHeight = 20.sp
                                )
                            )
                        }
                        // BasicTextField draws the editable text and cursor only where
                        // decorationBox invokes innerTextField; leaving this call out would show
                        // the styled 120 dp box but no input.
                        innerTextField()
                    }
                }
            )

            // Leaves 20 dp between the details field and the submit button below.
            Spacer(modifier = Modifier.height(20.dp))
        }

        // Submit button, padded above the navigation bar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = navigationBarPadding.calculateBottomPadding() + 16.dp)
        ) {
            // Enablement comes straight from viewModel.isSubmitEnabled. The enclosing bottom
            // padding adds the navigation bar inset to 16 dp; for example, a 24 dp bar gives 40
            // dp, so the button never sits under the system navigation.
            SubmitButton(
                enabled = isSubmitEnabled,
                onClick = onSubmit
            )
        }
    }
}

/**
 * Draws a pill-shaped toggle chip whose three colours switch together on selected.
 * RoundedCornerShape(50) rounds each corner by 50 percent of the shorter side, which gives fully
 * round ends at any label length. The chip only reports taps through onClick; its selected look
 * changes only after the caller's set is updated and passed back in.
 */
@Composable
private fun ReasonChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Selected chips use blue fill, border and text, while unselected ones use the neutral white,
    // light grey and dark grey tokens.
    val backgroundColor = if (selected) {
        colorResource(R.color.blue_b100)
    } else {
        colorResource(R.color.neutral_n00)
    }

    val borderColor = if (selected) {
        colorResource(R.color.blue_b500)
    } else {
        colorResource(R.color.neutral_n200)
    }

    val textColor = if (selected) {
        colorResource(R.color.blue_b600)
    } else {
        colorResource(R.color.neutral_n900)
    }

    // The clickable is applied before the padding, so the whole chip, including its 16 by 8 dp
    // inner padding, responds to taps, and the clip keeps the touch ripple inside the pill.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(backgroundColor)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(50)
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = label,
            style = TextStyle(
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

/**
 * Draws a full-width, 48 dp tall submit bar. When enabled is false, the background switches to
 * neutral_n300 and the clickable is disabled, so taps never reach onClick. The white label is used
 * in both states.
 */
@Composable
private fun SubmitButton(
    enabled: Boolean,
    onClick: () -> Unit
) {
    val backgroundColor = if (enabled) {
        colorResource(R.color.neutral_n950)
    } else {
        colorResource(R.color.neutral_n300)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(HomeR.string.Axon_Common_Submit_Button),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
