/*
 * Draws the bottom input bar of a long-transcription screen in one of three layouts picked by
 * BottomBarMode: a pill of add, record and keyboard buttons; a compact recording strip with
 * waveform, timer and pause and confirm controls; or a text field with a send-or-mic button.
 * LongTranscribeBottomBar keeps no state of its own. Every value and callback comes from the
 * caller and goes only to the content composable for the current mode, so parameters for the other
 * modes are ignored. All three layouts draw a drop shadow the same way: a transparent framework
 * Paint with a shadow layer draws a rounded rect behind a clipped background.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.commonui.R
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.universedesign.R as DesignR

/**
 * Public entry point. onSendClick and extraButtonIcon are shared by two modes: the recording
 * strip's confirm button and the text mode's action button. centerSlot is read only in
 * VOICE_DEFAULT, and textFieldModifier only in TEXT_INPUT.
 */
@Composable
fun LongTranscribeBottomBar(
    modifier: Modifier = Modifier,
    mode: BottomBarMode = BottomBarMode.VOICE_DEFAULT,
    showAddButton: Boolean = false,
    textValue: TextFieldValue = TextFieldValue(""),
    placeHolder: String = "Type a message...",
    textFieldFocusRequester: FocusRequester? = null,
    waveformData: List<Float> = emptyList(),
    playHighlight: Long = 0L,
    transcribeDuration: Int = 0,
    isPaused: Boolean = false,
    recordingState: LongTranscribeRecordingState = LongTranscribeRecordingState.IDLE,
    onAddClick: () -> Unit = {},
    onVoiceClick: () -> Unit = {},
    onKeyboardClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onExpandClick: () -> Unit = {},
    onPauseResumeClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onTextChange: (TextFieldValue) -> Unit = {},
    onSendClick: () -> Unit = {},
    onMicClick: () -> Unit = {},
    extraButtonIcon: Int? = null,
    centerSlot: (@Composable () -> Unit)? = null,
    textFieldModifier: Modifier = Modifier,
) {
    // The padding covers only the start, top and end, so no bottom inset is added here.
    val padding = 13.dp
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = padding, top = padding, end = padding),
        contentAlignment = Alignment.Center
    ) {
        // TextInputContent and VoiceMinimizedContent are RowScope extensions so they can use
        // weight and align inside this Row, with 8dp between their pieces; VoiceDefaultContent is
        // a plain composable and keeps its content width.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
        ) {
            when (mode) {
                BottomBarMode.VOICE_DEFAULT -> {
                    VoiceDefaultContent(
                        showAddButton = showAddButton,
                        onAddClick = onAddClick,
                        onVoiceClick = onVoiceClick,
                        onKeyboardClick = onKeyboardClick
                    )
                    // The slot sits after the pill as a sibling in the same Row, 8dp to its right.
                    // When it is null, nothing extra is drawn.
                    centerSlot?.invoke()
                }

                BottomBarMode.VOICE_MINIMIZED -> {
                    VoiceMinimizedContent(
                        waveformData = waveformData,
                        playHighlight = playHighlight,
                        transcribeDuration = transcribeDuration,
                        isPaused = isPaused,
                        recordingState = recordingState,
                        extraButtonIcon = extraButtonIcon,
                        onCancelClick = onCancelClick,
                        onExpandClick = onExpandClick,
                        onPauseResumeClick = onPauseResumeClick,
                        onSendClick =  onSendClick
                    )
                }
                BottomBarMode.TEXT_INPUT -> {
                    TextInputContent(
                        textValue = textValue,
                        placeHolder = placeHolder,
                        focusRequester = textFieldFocusRequester,
                        modifier = textFieldModifier,
                        buttonIcon = extraButtonIcon,
                        onBackClick = onBackClick,
                        onTextChange = onTextChange,
                        onSendClick = onSendClick,
                        onMicClick = onMicClick
                    )
                }
            }
        }
    }
}

/**
 * Lays out a back button, a field that takes the remaining width, and a 48dp round action button.
 * Both buttons are aligned to the bottom of the row, so they stay at the bottom edge as the field
 * grows to several lines.
 */
@Composable
private fun RowScope.TextInputContent(
    textValue: TextFieldValue,
    placeHolder: String,
    focusRequester: FocusRequester?,
    modifier: Modifier,
    buttonIcon: Int?,
    onBackClick: () -> Unit,
    onTextChange: (TextFieldValue) -> Unit,
    onSendClick: () -> Unit,
    onMicClick: () -> Unit,
) {
    GradientIconButton(
        modifier = Modifier.align(Alignment.Bottom),
        icon = painterResource(R.drawable.mino_icon_back_outlined),
        iconSize = 20.dp,
        height = 48.dp,
        onClick = onBackClick,
        contentDescription = "Back",
        tint = colorResource(DesignR.color.neutral_n950)
    )

    // The chain starts with fillMaxWidth so the text area spans the padded box. The caller's
    // modifier is appended last, after the optional focus requester.
    var textFieldModifier = Modifier
        .fillMaxWidth()
    // The focusRequester modifier needs a real instance, so it is attached only when one was
    // passed in.
    if (focusRequester != null) {
        textFieldModifier = textFieldModifier.focusRequester(focusRequester)
    }
    textFieldModifier = textFieldModifier.then(modifier)

    // weight(1f) gives this box all the width left after the back button, the action button and
    // the 8dp gaps.
    Box(
        modifier = Modifier
            .weight(1f)
            .drawBehind {
                // This drawBehind comes before clip in the chain, so its shadow is not clipped and
                // spreads past the rounded box. The 24dp radius matches the clip shape, so the
                // shadow follows the field outline.
                val shadowColor = Color.Black.copy(alpha = 0.12f)
                val offsetY = 2.dp.toPx()
                val blurRadius = 12.dp.toPx()
                val cornerRadius = 24.dp.toPx()

                drawIntoCanvas { canvas ->
                    val paint = Paint().apply {
                        // The paint colour is transparent, so only the shadow layer set on the
                        // framework paint shows. The rect itself is then covered by the background
                        // drawn after the clip.
                        this.color = Color.Transparent
                        asFrameworkPaint().apply {
                            setShadowLayer(
                                blurRadius,
                                0f,
                                offsetY,
                                shadowColor.toArgb()
                            )
                        }
                    }
                    canvas.drawRoundRect(
                        0f,
                        0f,
                        size.width,
                        size.height,
                        cornerRadius,
                        cornerRadius,
                        paint
                    )
                }
            }
            .clip(RoundedCornerShape(24.dp))
            .background(colorResource(DesignR.color.neutral_n100))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The field shows at most five lines. The placeholder appears only while the raw text is
        // empty, so a value of only spaces hides the placeholder.
        BasicTextField(
            value = textValue,
            onValueChange = onTextChange,
            modifier = textFieldModifier,
            textStyle = TextStyle(
                color = colorResource(DesignR.color.neutral_n950),
                fontSize = 16.sp
            ),
            maxLines = 5,
            cursorBrush = SolidColor(colorResource(DesignR.color.neutral_n950)),
            decorationBox = { innerTextField ->
                if (textValue.text.isEmpty()) {
                    Text(
                        text = placeHolder,
                        color = colorResource(DesignR.color.neutral_n400),
                        fontSize = 16.sp
                    )
                }
                innerTextField()
            }
        )
    }

    // The text is trimmed before the check, so whitespace-only input such as "   " counts as empty
    // and a tap calls onMicClick instead of onSendClick.
    val hasText = textValue.text.trim().isNotEmpty()
    // indication = null turns off the press ripple. clickable then needs an explicit
    // MutableInteractionSource, which is remembered so it survives recomposition.
    Box(
        modifier = Modifier
            .align(Alignment.Bottom)
            .size(48.dp)
            .clip(CircleShape)
            .background(colorResource(DesignR.color.neutral_n950))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                if (hasText) {
                    onSendClick()
                } else {
                    onMicClick()
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // The icon comes only from buttonIcon, falling back to the arrow-up drawable; it does not
        // change with hasText.
        Icon(
            painter = painterResource(buttonIcon ?: R.drawable.mino_icon_arrow_up_outlined),
            contentDescription = "Send",
            modifier = Modifier.size(24.dp),
            tint = colorResource(DesignR.color.neutral_n00)
        )
    }
}

/**
 * Draws the rounded pill shown in the default voice mode. It holds an optional add button, a
 * highlighted microphone button and a keyboard button, and each one only forwards its tap to the
 * matching callback.
 */
@Composable
private fun VoiceDefaultContent(
    showAddButton: Boolean,
    onAddClick: () -> Unit,
    onVoiceClick: () -> Unit,
    onKeyboardClick: () -> Unit
) {

    // colorResource may only be called during composition, so the colours used inside the
    // non-composable drawBehind lambdas are read here first.
    val borderColor = colorResource(DesignR.color.token_bg_mobile_bg_component)
    val n100 = colorResource(id = DesignR.color.neutral_n100)
    val n150 = colorResource(id = DesignR.color.neutral_n150)
    val n200 = colorResource(id = DesignR.color.neutral_n200)
    Box(
        modifier = Modifier
            .drawBehind {
                val shadowColor = Color.Black.copy(alpha = 0.12f)
                val offsetY = 2.dp.toPx() // 向下偏移 2dp，产生投影效果。
                val blurRadius = 12.dp.toPx() // 模糊半径 12dp，让阴影更柔和。

                drawIntoCanvas { canvas ->
                    val paint = Paint().apply {
                        this.color = Color.Transparent
                        asFrameworkPaint().apply {
                            setShadowLayer(
                                blurRadius,
                                0f,
                                offsetY,
                                shadowColor.toArgb()
                            )
                        }
                    }
                    // The 99dp radius matches the border and clip shape below, so the shadow has
                    // the same fully rounded ends as the pill.
                    canvas.drawRoundRect(
                        0f,
                        0f,
                        size.width,
                        size.height,
                        99.dp.toPx(),
                        99.dp.toPx(),
                        paint
                    )
                }
            }
            .border(1.dp, borderColor, RoundedCornerShape(99.dp))
            .clip(RoundedCornerShape(99.dp))
            .drawBehind {
                // This second drawBehind comes after clip, so the gradient fills only the pill.
                // Its centre lies outside the box, beyond the bottom-right corner. For a 200×58
                // box the centre is at (300, 87) and the radius is 600. The nearest corner is
                // about 104px away, a fraction of 0.17, and the far corner about 312px, or 0.52.
                // So only that slice of the stops shows, crossing the 0.1945 stop near the
                // bottom-right.
                drawRect(
                    brush = Brush.radialGradient(
                        colorStops = arrayOf(
                            0f to n150,
                            0.19450f to n100,
                            1f to n200
                        ),
                        center = Offset(x = size.width * 1.5f, y = size.height * 1.5f),
                        radius = size.width * 3.0f,
                    )
                )
            }
            .padding(5.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
        ) {
            // The add button is drawn only when showAddButton is true. It is 58dp wide, has no
            // vertical padding and so is only as tall as its 20dp icon, and is centred in the row.
            if (showAddButton) {
                Box(
                    modifier = Modifier
                        .width(58.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onAddClick() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(HomeR.drawable.mino_icon_add_outlined),
                        contentDescription = "Add",
                        modifier = Modifier.size(20.dp),
                        tint = colorResource(DesignR.color.neutral_n950)
                    )
                }
            }

            // The padding comes after clickable, so the tap area includes it. The box is 20 + 2×12
            // = 44dp tall, and this sets the row height. The clip comes before the background, so
            // the 10%-alpha indigo tint fills a fully rounded shape.
            Box(
                modifier = Modifier
                    .width(68.dp)
                    .clip(RoundedCornerShape(99.dp))
                    .background(color = colorResource(DesignR.color.secondary_indigo_i400).copy(alpha = 0.1f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onVoiceClick() }
                    .padding(vertical = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(HomeR.drawable.mino_icon_microphone_outlined),
                    contentDescription = "Record",
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(DesignR.color.secondary_indigo_i500)
                )
            }

            // Like the add button, the keyboard box is 58dp wide and only as tall as its icon.
            Box(
                modifier = Modifier
                    .width(58.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onKeyboardClick() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(HomeR.drawable.mino_icon_keyboard_outlined),
                    contentDescription = "Keyboard",
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(DesignR.color.neutral_n950)
                )
            }
        }
    }
}

/**
 * Draws the minimized recording bar: a cancel button, a 48dp strip filling the width between the
 * buttons, and a round confirm button. Tapping the strip calls onExpandClick. The pause control
 * inside it has its own clickable, so taps on that control are handled there instead.
 */
@Composable
private fun RowScope.VoiceMinimizedContent(
    waveformData: List<Float>,
    playHighlight: Long,
    transcribeDuration: Int,
    isPaused: Boolean,
    recordingState: LongTranscribeRecordingState,
    extraButtonIcon: Int?,
    onCancelClick: () -> Unit,
    onExpandClick: () -> Unit,
    onPauseResumeClick: () -> Unit,
    onSendClick: () -> Unit,
) {
    // As in the default pill, these colours are read during composition for use in the drawBehind
    // lambdas below.
    val n150 = colorResource(id = DesignR.color.neutral_n150)
    val n100 = colorResource(id = DesignR.color.neutral_n100)
    val n200 = colorResource(id = DesignR.color.neutral_n200)
    val borderColor = colorResource(DesignR.color.token_bg_mobile_bg_component)

    GradientIconButton(
        icon = painterResource(R.drawable.mino_icon_close_outlined),
        contentDescription = "Cancel",
        onClick = onCancelClick,
        iconSize = 20.dp,
        height = 48.dp,
        tint = colorResource(DesignR.color.neutral_n950),
    )

    // The strip uses the same shadow, then border, then clip, then gradient order as the default
    // pill, but with a 24dp radius. That radius is half of the 48dp height, so the ends are fully
    // round.
    Row(
        modifier = Modifier
            .weight(1f)
            .height(48.dp)
            .drawBehind {
                val shadowColor = Color.Black.copy(alpha = 0.12f)
                val offsetY = 2.dp.toPx()
                val blurRadius = 12.dp.toPx()
                val cornerRadius = 24.dp.toPx()
                drawIntoCanvas { canvas ->
                    val paint = Paint().apply {
                        this.color = Color.Transparent
                        asFrameworkPaint().apply {
                            setShadowLayer(
                                blurRadius,
                                0f,
                                offsetY,
                                shadowColor.toArgb()
                            )
                        }
                    }
                    canvas.drawRoundRect(
                        0f,
                        0f,
                        size.width,
                        size.height,
                        cornerRadius,
                        cornerRadius,
                        paint
                    )
                }
            }
            .border(1.dp, borderColor, RoundedCornerShape(24.dp))
            .clip(RoundedCornerShape(24.dp))
            .drawBehind {
                drawRect(
                    brush = Brush.radialGradient(
                        colorStops = arrayOf(
                            0f to n150,
                            0.19450f to n100,
                            1f to n200
                        ),
                        center = Offset(x = size.width * 1.5f, y = size.height * 1.5f),
                        radius = size.width * 3.0f,
                    )
                )
            }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onExpandClick() }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The waveform takes all width left over by the timer and the optional pause button;
        // playHighlight is passed to it as amplitudeVersion.
        AudioWaveform(
            modifier = Modifier.weight(1f),
            amplitudes = waveformData,
            amplitudeVersion = playHighlight,
            barColor = colorResource(DesignR.color.neutral_n950),
            height = 24.dp,
            barWidth = 2.dp,
            barSpacing = 3.dp,
            // Minimized: new bars come in at the right end, with no cursor.
            isFullScreen = false
        )

        // The recording duration in seconds is shown as mm:ss.
        Text(
            text = formatDuration(transcribeDuration),
            color = colorResource(DesignR.color.neutral_n600),
            fontSize = 14.sp
        )

        // Pause and resume are hidden once the state is RECORDING_FINISH. Otherwise the icon and
        // description follow isPaused: play with "Resume" while paused, pause with "Pause"
        // otherwise.
        if (recordingState != LongTranscribeRecordingState.RECORDING_FINISH) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(colorResource(DesignR.color.neutral_n200))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onPauseResumeClick() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(
                        if (isPaused) R.drawable.mino_icon_play else R.drawable.mino_icon_pause
                    ),
                    contentDescription = if (isPaused) "Resume" else "Pause",
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(DesignR.color.neutral_n950)
                )
            }
        }
    }

    // In RECORDING_FINISH the confirm button is disabled and shows LoadingIcon. In every other
    // state it calls onSendClick and shows extraButtonIcon or the done drawable.
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(colorResource(DesignR.color.neutral_n950))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = recordingState != LongTranscribeRecordingState.RECORDING_FINISH
            ) {
                onSendClick()
            },
        contentAlignment = Alignment.Center
    ) {
        if (recordingState == LongTranscribeRecordingState.RECORDING_FINISH) {
            LoadingIcon(size = 24.dp)
        } else {
            Icon(
                painter = painterResource(
                    extraButtonIcon ?: HomeR.drawable.mino_icon_done_outlined
                ),
                contentDescription = "Confirm",
                modifier = Modifier.size(24.dp),
                tint = colorResource(DesignR.color.neutral_n00)
            )
        }
    }
}

/**
 * Whole minutes are not limited to 59 or turned into hours. For example, 65 gives "01:05" and 3725
 * gives "62:05", because 3725 / 60 = 62 and 3725 % 60 = 5.
 */
private fun formatDuration(seconds: Int): String {
    val minutes = seconds / 60
    val remainingSeconds = seconds % 60
    return String.format("%02d:%02d", minutes, remainingSeconds)
}
