/*
 * Shows a full-screen dialog where the user picks any number of reasons for liking something and
 * may type up to 200 characters, then hands the result to the caller as a FeedbackData. The outer
 * composable owns the selection set and the text, and passes them down with change callbacks to
 * the stateless sheet content, which draws the chips, the text field and the Cancel and Submit
 * buttons. Every way out of the dialog calls onSubmit and then clears both pieces of state: a
 * system dismissal, a tap on the dimmed area, Cancel or Submit. Hiding the dialog is left to the
 * caller, which must set visible to false in response.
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
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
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
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.mirozo.app.home.R
import io.mirozo.app.universedesign.R as DesignR

/**
 * Checked against String.length, so this counts UTF-16 chars, and a character outside the basic
 * plane, such as many emoji, counts as two.
 */
private const val MAX_CONTENT_LENGTH = 200

@Composable
fun LikeFeedbackBottomSheet(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    onDismiss: () -> Unit,
    onSubmit: (FeedbackData) -> Unit,
) {

    // Remembered outside the visible check, so both values survive while the dialog is hidden.
    // Only the exit handlers below reset them, and that reset is what makes the next opening start
    // empty.
    var selectedTypes by remember { mutableStateOf(setOf<LikeFeedbackType>()) }
    var feedbackContent by remember { mutableStateOf("") }

    // When visible is false nothing below is composed, but the state above stays alive.
    if (visible) {
        // The platform default width is off so the backdrop Box can span the whole window.
        // decorFitsSystemWindows is off so content is drawn edge to edge, which is why the sheet
        // pads itself for the navigation bar and the keyboard.
        Dialog(
            // Dismissing reports empty feedback and resets the form
            onDismissRequest = {
                onSubmit(FeedbackData(null, null))
                selectedTypes = emptySet()
                feedbackContent = ""
            },
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            )
        ) {
            // Dimmed backdrop behind the sheet. A tap on it behaves like Cancel and sends
            // FeedbackData(null, null), and indication = null suppresses the ripple.
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            onSubmit(FeedbackData(null, null))
                            selectedTypes = emptySet()
                            feedbackContent = ""
                        },
                    ),
                contentAlignment = Alignment.BottomCenter,
            ) {
                LikeFeedbackSheetContent(
                    selectedTypes = selectedTypes,
                    feedbackContent = feedbackContent,
                    onTypeToggle = { type ->
                        selectedTypes = if (type in selectedTypes) {
                            // Set minus and plus return new sets, so the state value changes and
                            // recomposition runs. Plus keeps insertion order, so the set remembers
                            // the order in which types were selected.
                            selectedTypes - type
                        } else {
                            selectedTypes + type
                        }
                    },
                    onContentChange = { text ->
                        if (text.length <= MAX_CONTENT_LENGTH) {
                            feedbackContent = text
                        }
                    },
                    onSubmit = {
                        val types = if (selectedTypes.isNotEmpty()) {
                            selectedTypes.joinToString(",") { it.value }
                        } else null
                        val content = feedbackContent.takeIf { it.isNotBlank() }
                        onSubmit(FeedbackData(types, content))
                        selectedTypes = emptySet()
                        feedbackContent = ""
                    },
                    onClear = {
                        onSubmit(FeedbackData(null, null))
                        selectedTypes = emptySet()
                        feedbackContent = ""
                    },
                )
            }
        }
    }
}

/**
 * Stateless layout of the sheet: a title, the chip group, the text field and the Cancel/Submit
 * row. It shows exactly what the parent holds and reports every change back through the callbacks.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun LikeFeedbackSheetContent(
    modifier: Modifier = Modifier,
    selectedTypes: Set<LikeFeedbackType>,
    feedbackContent: String,
    onTypeToggle: (LikeFeedbackType) -> Unit,
    onContentChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onClear: () -> Unit,
) {
    val navBarInsets = WindowInsets.navigationBars
    // Navigation bar height, added to the button row's bottom padding because the dialog does not
    // fit system windows and would otherwise draw under the bar.
    val bottomPadding = navBarInsets.asPaddingValues().calculateBottomPadding()

    val isDarkTheme = isSystemInDarkTheme()
    // Used only as the Submit label's text color, and it flips with the system theme.
    val sheetBackground = if (isDarkTheme) Color(0xFF1A1A1A) else Color.White

    // imePadding adds the keyboard height as bottom inset, so the text field and buttons move
    // above the soft keyboard when it opens.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24f.dp, topEnd = 24f.dp, bottomStart = 0.dp, bottomEnd = 0.dp))
            .background(colorResource(DesignR.color.token_bg_mobile_bg_overlay))
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                enabled = false,
                onClick = {},
            )
            .imePadding(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.Axon_Feedback_Like_HelpUnderstand_PopupTitle),
                style = TextStyle(
                    color = colorResource(DesignR.color.neutral_n900),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }


        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
        ) {
            Text(
                text = stringResource(R.string.Axon_Feedback_WhatLiked_Field),
                style = TextStyle(
                    color = colorResource(DesignR.color.neutral_n700),
                    fontSize = 14.sp,
                    lineHeight = 22.sp,
                ),
            )
            Spacer(modifier = Modifier.height(8.dp))

            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Draws one chip per LikeFeedbackType in declaration order, so chip order on
                // screen does not follow selection order. FlowRow wraps the chips onto new lines
                // with 8 dp gaps both ways.
                LikeFeedbackType.entries.forEach { type ->
                    FeedbackChip(
                        text = type.getLabel(),
                        selected = type in selectedTypes,
                        onClick = { onTypeToggle(type) },
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(R.string.Axon_Feedback_Like_ShareDetails_Field),
                style = TextStyle(
                    color = colorResource(DesignR.color.neutral_n700),
                    fontSize = 14.sp,
                    lineHeight = 22.sp,
                ),
            )
            Spacer(modifier = Modifier.height(8.dp))

            val textStyle = TextStyle(
                fontSize = 14.sp,
                lineHeight = 20.sp,
                color = colorResource(DesignR.color.neutral_n900),
            )

            // onValueChange goes through the parent's length check, so the field only ever shows
            // text the parent accepted.
            BasicTextField(
                value = feedbackContent,
                onValueChange = onContentChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = textStyle,
                cursorBrush = SolidColor(colorResource(DesignR.color.neutral_n900)),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp)
                            .clip(RoundedCornerShape(12f.dp))
                            .background(colorResource(DesignR.color.neutral_n00))
                            .border(1.dp, colorResource(DesignR.color.neutral_n200), RoundedCornerShape(12f.dp))
                            .padding(12f.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The placeholder appears only for an empty string. A single space already
                        // hides it, even though Submit would treat that text as no content.
                        if (feedbackContent.isEmpty()) {
                            Text(
                                text = stringResource(R.string.Axon_Feedback_WhatWorkedWell_Placeholder),
                                style = TextStyle(
                                    color = colorResource(DesignR.color.neutral_n500),
                                    fontSize = 14.sp,
                                    lineHeight = 20.sp,
                                ),
                            )
                        }
                        // The editable text is drawn after the placeholder, so both sit in the
                        // same padded box with the input on top.
                        innerTextField()
                    }
                },
            )

            Spacer(modifier = Modifier.height(20.dp))
        }

        // The bottom padding is 16 dp plus the navigation bar inset, which keeps the buttons clear
        // of the system bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 16.dp + bottomPadding),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Cancel calls onClear, which reports FeedbackData(null, null) and resets the form
            // exactly as dismissal does.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(48f.dp)
                    .clip(RoundedCornerShape(8f.dp))
                    .background(colorResource(DesignR.color.neutral_n200))
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = onClear,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.Axon_Common_Cancel_Button),
                    style = TextStyle(
                        color = colorResource(DesignR.color.neutral_n900),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    ),
                )
            }

            // Submit calls the parent's handler, which builds FeedbackData from the current
            // selection and text and then clears both.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(48f.dp)
                    .clip(RoundedCornerShape(8f.dp))
                    .background(colorResource(DesignR.color.neutral_n950))
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = onSubmit,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The label takes sheetBackground, so its color switches between the dark value
                // and white with the system theme.
                Text(
                    text = stringResource(R.string.Axon_Common_Submit_Button),
                    style = TextStyle(
                        color = sheetBackground,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    ),
                )
            }
        }
    }
}

/**
 * Pill-shaped toggle chip that holds no state; whether it shows as selected is decided by the
 * caller. Colors switch between the blue set when selected and the neutral set otherwise.
 * RoundedCornerShape(50) means 50 percent corners, which gives fully rounded ends.
 */
@Composable
fun FeedbackChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val bgColor = if (selected) colorResource(DesignR.color.blue_b100) else colorResource(DesignR.color.neutral_n00)
    val borderColor = if (selected) colorResource(DesignR.color.blue_b500) else colorResource(DesignR.color.neutral_n200)
    val textColor = if (selected) colorResource(DesignR.color.blue_b600) else colorResource(DesignR.color.neutral_n900)

    // Clip, background and border use the same shape, so the border follows the rounded outline.
    // Because padding comes after clickable, the padded area around the text is tappable too.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(bgColor)
            .border(1.dp, borderColor, RoundedCornerShape(50))
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            ),
        )
    }
}
