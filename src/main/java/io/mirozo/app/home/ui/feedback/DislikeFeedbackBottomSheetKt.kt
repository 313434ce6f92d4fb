/*
 * Shows a dislike-feedback sheet in a full-screen dialog over a dimmed backdrop, where the user
 * picks at most one issue type and may type an optional note before submitting or cancelling.
 * DislikeFeedbackBottomSheet owns the selected type and the text and applies the toggle and length
 * rules. DislikeFeedbackSheetContent only draws those values and reports taps and edits back
 * through callbacks. Dismissing in any way runs onDismiss and then clears both values. Submitting
 * passes a FeedbackData to the caller and leaves hiding the sheet to it.
 */
package io.mirozo.app.home.ui.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import io.mirozo.app.home.R
import io.mirozo.app.universedesign.R as UR

/**
 * Edits are accepted whole or not at all: with 195 characters typed, a paste that would make 205
 * is dropped, and the text stays at 195 rather than being cut to 200.
 */
private const val MAX_CONTENT_LENGTH = 200

@Composable
fun DislikeFeedbackBottomSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onDismiss: () -> Unit,
    onSubmit: (FeedbackData) -> Unit,
) {
    // This state is remembered outside the visible check, so it outlives hiding the dialog and is
    // cleared only by dismissAndReset.
    var selectedType by remember { mutableStateOf<DislikeFeedbackType?>(null) }
    var feedbackContent by remember { mutableStateOf("") }

    // onDismiss runs before the reset, so the caller's handler still sees the state as it was when
    // the sheet was dismissed.
    val dismissAndReset = {
        onDismiss()
        selectedType = null
        feedbackContent = ""
    }

    // The dialog is only composed while visible is true, and setting it to false removes the
    // window entirely.
    if (visible) {
        // usePlatformDefaultWidth = false lets the content span the full screen width, and
        // decorFitsSystemWindows = false draws it behind the system bars. For that reason the
        // sheet pads itself for the navigation bar and the keyboard.
        androidx.compose.ui.window.Dialog(
            onDismissRequest = dismissAndReset,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            // This Box is the half-transparent scrim. Tapping it dismisses and resets with no
            // ripple, and BottomCenter pins the sheet to the bottom edge.
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        }, indication = null, onClick = dismissAndReset
                    ), contentAlignment = Alignment.BottomCenter
            ) {
                // Tapping the selected chip again sets selectedType back to null, and tapping
                // another chip replaces the selection. On submit, no selection becomes a null
                // feedbackType, and whitespace-only text such as "   " becomes a null
                // feedbackContent.
                DislikeFeedbackSheetContent(modifier = Modifier,
                    type = selectedType,
                    feedbackContent = feedbackContent, onTypeSelect = { type ->
                        selectedType = if (selectedType == type) null else type
                    }, onContentChange = { updated ->
                        if (updated.length <= MAX_CONTENT_LENGTH) {
                            feedbackContent = updated
                        }
                    }, onSubmit = {
                        onSubmit(
                            FeedbackData(
                                feedbackType = selectedType?.value,
                                feedbackContent = feedbackContent.takeIf { it.isNotBlank() })
                        )
                    }, onCancel = dismissAndReset
                )
            }
        }
    }
}

/**
 * FlowRow needs the ExperimentalLayoutApi opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DislikeFeedbackSheetContent(
    modifier: Modifier = Modifier,
    type: DislikeFeedbackType?,
    feedbackContent: String,
    onTypeSelect: (DislikeFeedbackType) -> Unit,
    onContentChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
) {
    // This is the bottom inset of the navigation bar, which the button row adds to its own
    // padding.
    val insets = WindowInsets.navigationBars.asPaddingValues()
    val isDark = isSystemInDarkTheme()
    // The submit label colour follows the system dark setting from isSystemInDarkTheme, not any
    // in-app theme choice.
    val submitTextColor = if (isDark) Color(0xFF1A1A1A) else Color.White
    // clip comes before background so the fill takes the rounded top corners. imePadding lifts the
    // whole sheet above the on-screen keyboard.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(colorResource(UR.color.token_bg_mobile_bg_overlay))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = false,
                onClick = {})
            .imePadding(),
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            androidx.compose.material3.Text(
                text = stringResource(R.string.Axon_Feedback_Like_HelpUnderstand_PopupTitle),
                style = TextStyle(
                    color = colorResource(UR.color.neutral_n900),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top
        ) {
            androidx.compose.material3.Text(
                text = stringResource(R.string.Axon_Feedback_Modal_IssueType_Field),
                style = TextStyle(
                    color = colorResource(UR.color.neutral_n700),
                    fontSize = 14.sp,
                    lineHeight = 22.sp
                )
            )
            Spacer(modifier = Modifier.height(8.dp))

            // The chips wrap onto new lines with 8dp gaps both across and down when they do not
            // fit in one row.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // One chip is drawn per DislikeFeedbackType entry, in declaration order. A chip is
                // marked selected only when it equals the current type, so at most one chip is
                // highlighted.
                DislikeFeedbackType.entries.forEach { item ->
                    FeedbackChip(
                        text = item.label,
                        selected = type == item,
                        onClick = { onTypeSelect(item) }
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))
            androidx.compose.material3.Text(
                text = stringResource(R.string.Axon_Feedback_Like_ShareDetails_Field),
                style = TextStyle(
                    color = colorResource(UR.color.neutral_n700),
                    fontSize = 14.sp,
                    lineHeight = 22.sp
                )
            )
            Spacer(modifier = Modifier.height(8.dp))

            // The field is fully controlled. Because onContentChange may reject an edit, typing
            // past 200 characters leaves the shown text unchanged.
            BasicTextField(
                value = feedbackContent,
                onValueChange = onContentChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    color = colorResource(UR.color.neutral_n900),
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                ),
                cursorBrush = SolidColor(colorResource(UR.color.neutral_n900)),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(colorResource(UR.color.neutral_n00))
                            .border(1.dp, colorResource(UR.color.neutral_n200), RoundedCornerShape(12.dp))
                            .padding(12.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The placeholder shows only while the text is empty, and innerTextField
                        // is drawn after it in the same Box so the cursor sits over the hint.
                        if (feedbackContent.isEmpty()) {
                            androidx.compose.material3.Text(
                                text = stringResource(R.string.Axon_Feedback_WhatDidntWork_Placeholder),
                                style = TextStyle(
                                    color = colorResource(UR.color.neutral_n500),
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

        // The bottom padding is the navigation bar inset plus 16dp: with a 48dp bar the buttons
        // sit 64dp above the screen edge, and with no bar they sit 16dp above it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = insets.calculateBottomPadding() + 16.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Cancel uses the same dismissAndReset path as tapping the scrim, so it also clears
            // the selection and text.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(UR.color.neutral_n200))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onCancel
                    ),
                contentAlignment = Alignment.Center

            ) {
                androidx.compose.material3.Text(
                    text = stringResource(R.string.Axon_Common_Cancel_Button),
                    style = TextStyle(
                        color = colorResource(UR.color.neutral_n900),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }

            // The submit button has no enabled condition, so submitting with no chip and no text
            // still calls onSubmit with FeedbackData(null, null).
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(UR.color.neutral_n950))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onSubmit
                    ),
                contentAlignment = Alignment.Center
            ) {
                androidx.compose.material3.Text(
                    text = stringResource(R.string.Axon_Common_Submit_Button),
                    style = TextStyle(
                        color = submitTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }
}
