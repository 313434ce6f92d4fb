/*
 * Renders a modal feedback bottom sheet whose state is read entirely from a FeedbackViewModel:
 * visibility, selected type, typed text and whether submit is allowed. Every user action goes back
 * to the view model through a callback. FeedbackBottomSheet stacks a dimmed full-screen scrim that
 * fades with a sheet that slides up from the bottom, and both are keyed on the same
 * feedbackVisible flag. FeedbackSheetContent holds no state and lays out a fixed header, a
 * scrollable middle with type chips and a 200-character text field, and a submit button kept above
 * the keyboard or navigation bar. The chip and button composables only switch colors and
 * clickability on the booleans passed to them.
 */
package io.mirozo.app.home.setting

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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

import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.universedesign.R

/**
 * Connects the view model to the stateless sheet content. Tapping the dimmed area or the close
 * button both call dismissFeedbackSheet, so the two ways of closing behave the same.
 */
@Composable
fun FeedbackBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: FeedbackViewModel
) {
    // Fades the scrim over 300 ms. The nested AnimatedVisibility reads the same flag with the same
    // duration, so the fade and the slide start and finish together.
    AnimatedVisibility(
        visible = viewModel.feedbackVisible.value,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300))
    ) {
        // Fills the whole screen so a tap anywhere outside the sheet dismisses it. A null
        // indication means the tap draws no ripple over the scrim.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black.copy(0.5f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { viewModel.dismissFeedbackSheet() },
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The slide offset lambda returns the full height, so the sheet enters from entirely
            // below its resting place and exits back there. Aligning to BottomCenter inside the
            // full-size Box keeps it pinned to the screen bottom.
            AnimatedVisibility(
                visible = viewModel.feedbackVisible.value,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically(animationSpec = tween(300)) { it },
                exit = slideOutVertically(animationSpec = tween(300)) { it }) {
                // isSubmitEnabled() is evaluated again on each recomposition, so the button's
                // enabled state follows the current type and text without a separate field.
                FeedbackSheetContent(
                    selectedType = viewModel.selectedType.value,
                    feedbackContent = viewModel.feedbackContent.value,
                    submitEnabled = viewModel.isSubmitEnabled(),
                    onTypeSelected = { type -> viewModel.selectType(type) },
                    onContentChanged = { content -> viewModel.updateFeedbackContent(content) },
                    onSubmit = { viewModel.submitFeedback() },
                    onClose = { viewModel.dismissFeedbackSheet() },
                )
            }
        }
    }
}

/**
 * Displays only the values passed in and reports every change through the callbacks. Changing the
 * input or the selection therefore needs the caller to update its state and recompose.
 */
@Composable
private fun FeedbackSheetContent(
    modifier: Modifier = Modifier,
    selectedType: FeedbackType?,
    feedbackContent: String,
    submitEnabled: Boolean,
    onTypeSelected: (FeedbackType) -> Unit,
    onContentChanged: (String) -> Unit,
    onSubmit: () -> Unit,
    onClose: () -> Unit,
) {
    // Both insets are read as Dp bottom padding so they can be compared and added to fixed dp
    // values below.
    val navigationBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val imeBottom = WindowInsets.ime.asPaddingValues().calculateBottomPadding()
    // Belongs to the middle column only, so the header and the submit button never scroll away.
    val scrollState = rememberScrollState()
    // Keep the submit button above the keyboard or the navigation bar, whichever is taller
    val bottomInset = maxOf(imeBottom, navigationBottom)
    // Only the top corners are rounded, because the bottom edge rests on the screen edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(colorResource(R.color.token_bg_mobile_bg_overlay))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = false,
                onClick = {}
            ),
    ) {
        // The title is centered in the whole row and the close button is aligned to the end of the
        // same Box. They overlap instead of sharing space, so the title stays centered whatever
        // the button's width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(HomeR.string.Axon_Sidebar_ContactUs_Tooltip),
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    color = colorResource(R.color.neutral_n900),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
            GradientIconButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                icon = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined),
                iconSize = 16.dp,
                height = 32.dp,
                onClick = { onClose() },
                contentDescription = "Close"
            )
        }
        // weight(1f, fill = false) lets this column take only the height it needs. When the sheet
        // would be taller than the screen, this column shrinks and scrolls, while the header and
        // the submit row keep their full size.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .verticalScroll(scrollState)
                .padding(horizontal = 20.dp)
        ) {
            Text(
                text = stringResource(HomeR.string.Axon_Feedback_SelectOrType_Placeholder),
                modifier = Modifier.padding(bottom = 12.dp),
                style = TextStyle(
                    color = colorResource(R.color.neutral_n500),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // One chip is drawn per FeedbackType constant, in declaration order. A chip is
                // highlighted when it equals selectedType, so a null selectedType leaves every
                // chip unselected.
                FeedbackType.entries.forEach { feedbackType ->
                    FeedbackTypeChip(
                        label = stringResource(feedbackType.labelResId),
                        selected = selectedType == feedbackType,
                        onClick = { onTypeSelected(feedbackType) }
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(HomeR.string.Axon_Feedback_ProvideDetails_Field),
                modifier = Modifier.padding(bottom = 8.dp),
                style = TextStyle(
                    color = colorResource(R.color.neutral_n500),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            // The field is controlled: it shows feedbackContent and changes only when the caller
            // stores the new value. A change that would make the text 201 or more characters is
            // dropped whole. For example, pasting 50 characters into 180 keeps the old 180 rather
            // than truncating to 200.
            BasicTextField(
                value = feedbackContent,
                onValueChange = {
                    // Input beyond 200 characters is ignored
                    if (it.length <= 200) onContentChanged(it)
                },
                modifier = Modifier.fillMaxWidth(),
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
                            .border(1.dp, colorResource(R.color.neutral_n200), RoundedCornerShape(12.dp))
                            .padding(12.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The placeholder is drawn in the same Box before innerTextField, so the
                        // cursor appears over it. It disappears as soon as the first character is
                        // stored.
                        if (feedbackContent.isEmpty()) {
                            Text(
                                text = stringResource(HomeR.string.Axon_ReportComponent_DescribeFeedback_Placeholder),
                                style = TextStyle(
                                    color = colorResource(R.color.neutral_n500),
                                    fontSize = 14.sp,
                                    lineHeight = 20.sp
                                )
                            )
                        }
                        innerTextField()
                    }
                }
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
        // Bottom padding is 16 dp plus the larger inset. With a 300 dp keyboard and a 48 dp
        // navigation bar it is 316 dp. With the keyboard closed it drops to 64 dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 16.dp + bottomInset),
            contentAlignment = Alignment.TopStart
        ) {
            FeedbackSubmitButton(
                submitEnabled = submitEnabled,
                onSubmit = onSubmit
            )
        }
    }
}

/**
 * Shows a dark fill when enabled and a light grey fill when disabled. The same flag disables the
 * clickable, so taps on a grey button never reach onSubmit.
 */
@Composable
private fun FeedbackSubmitButton(
    submitEnabled: Boolean,
    onSubmit: () -> Unit,
) {
    val backgroundColor = if (submitEnabled) {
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
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = submitEnabled,
                onClick = onSubmit
            ),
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

/**
 * The background, border and text colors all switch on the single selected flag, so a chip is
 * either fully blue or fully neutral. RoundedCornerShape(50) rounds each corner by 50 percent,
 * which gives a pill shape at any label width. The padding comes after clickable, so the padded
 * area also responds to taps.
 */
@Composable
private fun FeedbackTypeChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val background = if (selected) colorResource(R.color.blue_b100) else colorResource(R.color.neutral_n00)
    val borderColor = if (selected) colorResource(R.color.blue_b500) else colorResource(R.color.neutral_n200)
    val textColor = if (selected) colorResource(R.color.blue_b600) else colorResource(R.color.neutral_n900)
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(background)
            .border(1.dp, borderColor, RoundedCornerShape(50))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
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
