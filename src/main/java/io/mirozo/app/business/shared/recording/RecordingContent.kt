/*
 * Compose building blocks for a recording screen: waveform rows, a live transcript, a waiting
 * transcript, a no-text notice, an editable confirm field and a row of circular action buttons.
 * RecordingContent keeps a previousText state that trails the incoming text by 200 ms. Each redraw
 * splits the text against previousText: the shared prefix is drawn solid and the differing tail at
 * half opacity. buildAnimatedDotsString supplies the cycling 1–3 dots that both transcript views
 * append after their text. Both transcript views use a reversed LazyColumn capped at 180 dp and
 * scroll to item 0 whenever the text changes. ConfirmButtons lays out up to three
 * ConfirmButtonItem circles.
 */
package io.mirozo.app.business.shared.recording

import android.widget.Toast
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.universedesign.R

import kotlin.math.roundToInt

import kotlinx.coroutines.delay

import logging.Logger2

/**
 * 生成追加动画省略号的构建函数（1~3 个点循环）
 */
@Composable
private fun buildAnimatedDotsString(dotsAlpha: Float = 0.5f): (AnnotatedString.Builder) -> Unit {
    // The transition runs a value linearly from 0 to 3 over 900 ms, then jumps back to 0 and
    // repeats.
    val infiniteTransition = rememberInfiniteTransition(label = "dots")
    val dotProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 3f,
        animationSpec = infiniteRepeatable(
            animation = tween(900, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "dots_animation"
    )
    // Rounding and then taking modulo 3 keeps the count in 1..3. For example, progress 0.4 rounds
    // to 0 and gives 1 dot, 0.6 gives 2 dots, and 1.6 gives 3 dots. Progress 2.6 rounds to 3,
    // which wraps to 0 and gives 1 dot, so the one-dot phase straddles the restart.
    val dotCount = dotProgress.roundToInt() % 3 + 1
    // Keying on dotCount and dotsAlpha builds a new builder lambda only when the visible count or
    // alpha changes, not on every animation frame.
    return remember(dotCount, dotsAlpha) {
        { builder: AnnotatedString.Builder ->
            builder.withStyle(
                style = SpanStyle(color = Color(0xFF1A1A1A).copy(alpha = dotsAlpha))
            ) {
                // The dots use the same near-black as the transcript, at dotsAlpha opacity (0.5 by
                // default).
                append(".".repeat(dotCount))
            }
        }
    }
}

/**
 * 取消区域内容布局：波形动画
 */
@Composable
fun CancelZoneContent(modifier: Modifier = Modifier) {
    // Centres a single fixed-size waveform (85 x 8 dp) across the full width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        WaveformView(
            width = 85.dp,
            height = 8.dp,
            color = Color(0xFF1A1A1A),
            amplitude = 1.0f
        )
    }
}

/**
 * 录音按钮/底部取消区域内容布局：文案
 */
@Composable
fun RecordingContent(
    modifier: Modifier = Modifier,
    text: String
) {
    // previousText starts empty, so the first non-empty text is drawn entirely as the faded tail
    // until the 200 ms delay below has passed.
    var previousText by remember { mutableStateOf("") }
    val scrollState = rememberLazyListState()

    // 自动滚动到底部的效果
    LaunchedEffect(text) {
        if (text.isNotEmpty() == true) {
            // With reverseLayout, item 0 sits at the bottom, so scrolling to it keeps the end of
            // the single text item visible once the text is taller than 180 dp.
            scrollState.animateScrollToItem(0)
        }
    }

    // 在 LaunchedEffect 中延迟更新 previousText
    LaunchedEffect(text) {
        if (text.isNotEmpty() && text != previousText) {
            // The effect is keyed on text, so a new text value cancels a pending delay. During
            // updates that arrive less than 200 ms apart, previousText keeps its older value and
            // the whole diverging tail stays faded. It catches up once updates pause.
            delay(200)
            previousText = text
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn(
            state =  scrollState,
            modifier = Modifier
                .fillMaxWidth()
                // 限制 LazyColumn 的最大高度
                .heightIn(max = 180.dp),
            reverseLayout = true
        ) {
            item {
                // Calling this inside the item makes dot-count changes recompose this item, which
                // also rebuilds the split string below.
                val animatedText = buildAnimatedDotsString()
                Text(
                    text = buildAnnotatedString {
                        // 找到与前一个值相同的前缀部分
                        val prevText = previousText ?: ""
                        // This counts leading characters that match previousText and stops at the
                        // first mismatch or at the end of the shorter string. For example, with
                        // previous "hello wor" and text "hello world", the prefix is 9 and the
                        // remainder is "ld". With previous "hello" and text "help", the prefix is
                        // 3 and the remainder is "p".
                        val prefixLength = text.indices.takeWhile { i ->
                            i < prevText.length && text[i] == prevText[i]
                        }.size

                        // With no shared prefix (including an empty previousText), the whole text
                        // falls into remainingPart.
                        val commonPart = if (prefixLength > 0) {
                            text.substring(0, prefixLength)
                        } else {
                            ""
                        }

                        // When text equals previousText, or is a prefix of it, nothing remains and
                        // the whole text is drawn solid.
                        val remainingPart = if (prefixLength < text.length) {
                            text.substring(prefixLength)
                        } else {
                            ""
                        }
                        // Logs the current and previous text together with the computed split each
                        // time the string is rebuilt.
                        Logger2.log("RecordingContent",
                            "text:${text} " +
                            "previousText:${previousText} " +
                            "commonText:${commonPart} " +
                            "Incremental text: '${remainingPart}'",
                            null)

                        // 添加相同的部分，100%不透明度
                        if (commonPart.isNotEmpty()) {
                            // The confirmed prefix uses full opacity at 20 sp.
                            withStyle(
                                style = SpanStyle(
                                    color = Color(0xFF1A1A1A),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                append(commonPart)
                            }
                        }

                        // 添加变化的部分，50%不透明度
                        if (remainingPart.isNotEmpty()) {
                            // Only the color's alpha differs from the prefix style, so both parts
                            // share size and weight and line up as one run of text.
                            withStyle(
                                style = SpanStyle(
                                    color = Color(0xFF1A1A1A).copy(alpha = 0.50f),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                append(remainingPart)
                            }
                        }
                        // The dots are appended after whatever text exists, so they still show
                        // when text is empty.
                        animatedText(this)
                    },
                    lineHeight = 30.sp,
                )
            }
        }

        // The waveform sits right-aligned under the transcript, separated from it by the Column's
        // 8 dp spacing.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            WaveformView(
                width = 50.dp,
                height = 16.dp,
                color = Color(0xFF424242),
                amplitude = 1.0f
            )
        }
    }
}

/**
 * 记录等待转写文本长度增加动画
 */
@Composable
fun WaitingTranscriptionContent(
    modifier: Modifier = Modifier,
    text: String
) {
    // The builder is created at this level, so dot-count changes recompose this whole composable.
    val animatedDotsBuilder = buildAnimatedDotsString()
    val scrollState = rememberLazyListState()

    // 自动滚动到底部的效果
    LaunchedEffect(text) {
        if (text?.isNotEmpty() == true) {
            // This repeats RecordingContent's bottom-anchoring scroll: item 0 is at the bottom in
            // a reversed list.
            scrollState.animateScrollToItem(0)
        }
    }
    LazyColumn(
        state =  scrollState,
        modifier = modifier
            .fillMaxWidth()
            // 限制 LazyColumn 的最大高度
            .heightIn(max = 180.dp),
        reverseLayout = true
    ) {

        item {
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = Color(0xFF1A1A1A),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Normal
                        )
                    ) {
                        // Unlike RecordingContent, this view does no prefix comparison: all text
                        // is drawn at full opacity.
                        append(text)
                    }

                    // Half-opacity dots follow the text, even when text is empty.
                    animatedDotsBuilder(this)
                },
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 30.sp,
            )
        }
    }
}

/**
 * 无法识别任何文字文案
 */
@Composable
fun NoTextRecognizedContent(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon and label are both tinted white and centred, with 8 dp between them.
        Icon(
            painter = painterResource(io.mirozo.app.business.shared.R.drawable.icon_toast_neutral),
            contentDescription = "No text",
            modifier = Modifier.size(20.dp),
            tint = Color.White
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "No text recognized",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp
        )
    }
}

/**
 * 确认内容布局：可编辑的文本框
 */
@Composable
fun ConfirmTextContent(
    modifier: Modifier = Modifier,
    text: String,
    onTextChange: (String) -> Unit
) {
    // 使用 TextFieldValue 来管理文本和光标位置
    var textFieldValue by remember {
        // The remember has no key, so only the text present on first composition seeds the field.
        // The cursor starts after its last character. Later changes to the text parameter do not
        // replace what the field shows.
        mutableStateOf(TextFieldValue(text = text, selection = TextRange(text.length)))
    }

    // 自定义样式
    val textColor = Color(0xFF1A1A1A)
    // The text size is 20.5 sp here, while the read-only transcript views use 20 sp.
    val fontSize = 20.5.sp
    val lineHeight = 30.sp
    val maxHeight = 180.dp

    // User edits update the local TextFieldValue, which keeps cursor and selection, and only the
    // plain string is forwarded to onTextChange.
    BasicTextField(
        value = textFieldValue,
        onValueChange = { newTextFieldValue ->
            // 更新 TextFieldValue
            textFieldValue = newTextFieldValue
            // 通知外部文本变化
            onTextChange(newTextFieldValue.text)
        },
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight),
        textStyle = TextStyle(
            color = textColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            lineHeight = lineHeight
        ),
        cursorBrush = SolidColor(textColor)
    )
}

/**
 * 确认区域内容布局：左边取消，右边确认
 * @param onCancelClick 点击取消按钮的回调
 * @param onConfirmClick 点击确认按钮的回调
 * @param onSecondaryClick 可选的第二个按钮点击回调
 * @param iconRes 取消按钮图标
 * @param cancelText 取消按钮文本
 * @param confirmIconRes 确认按钮图标（仅在有值时显示确认按钮）
 * @param confirmText 确认按钮文本（仅在有值时显示确认按钮）
 * @param secondaryIconRes 第二个按钮的图标资源ID（仅在需要显示时使用）
 * @param secondaryText 第二个按钮的文本（仅在需要显示时使用）
 * @param secondaryIconContent 第二个按钮的自定义图标内容
 * @param confirmVisible 确认按钮是否可见
 * @param secondaryVisible 第二个按钮是否可见
 * @param loading 加载状态
 * @param loadingIconRes 加载时显示的图标资源ID
 */
@Composable
fun ConfirmButtons(
    modifier: Modifier = Modifier,
    iconRes: Int,
    cancelText: String,
    confirmIconRes: Int? = null,
    confirmText: String? = null,
    secondaryIconRes: Int? = null,
    secondaryText: String? = null,
    secondaryIconContent: (@Composable () -> Unit)? = null,
    confirmVisible: Boolean = true,
    secondaryVisible: Boolean = false,
    loading: Boolean = false,
    loadingIconRes: Int? = null,
    enabled: Boolean = true, // 默认为 true，表示按钮可用
    disabledText: String? = null, // 禁用状态下的提示文本
    onCancelClick: () -> Unit,
    onConfirmClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
) {
    // The context is captured during composition so the confirm button's click lambda can show a
    // Toast later.
    val context = LocalContext.current
    // 颜色定义
    val buttonBackgroundColor = colorResource(R.color.neutral_n150)      // 按钮背景色
    // Used as the middle stop of the horizontal gradients, between two stops of the n150 color.
    val buttonBackgroundGradient = colorResource(R.color.token_bg_mobile_bg_component) // 按钮背景渐变色
    val confirmBackgroundColor = colorResource(R.color.neutral_n950)     // 确认按钮背景色

    // Buttons appear left to right as cancel, optional secondary, then optional confirm, each
    // extra one preceded by a 50 dp spacer.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 取消按钮
        ConfirmButtonItem(
            iconRes = iconRes,
            text = cancelText,
            backgroundBrush = Brush.horizontalGradient(
                colors = listOf(
                    buttonBackgroundColor.copy(alpha = 0.4f),
                    buttonBackgroundGradient.copy(alpha = 0.34f),
                    buttonBackgroundColor.copy(alpha = 0.4f)
                )
            ),
            contentColor = colorResource(R.color.neutral_n00), // 取消按钮图标颜色
            textColor = colorResource(R.color.neutral_n00), // 取消按钮文字颜色
            size = 72,
            onClick = onCancelClick
        )

        // 第二个按钮（支持自定义图标内容或图标资源）
        if (secondaryVisible && secondaryText != null) {
            // The secondary button needs secondaryVisible and a non-null secondaryText. It also
            // needs either secondaryIconContent or secondaryIconRes, because ConfirmButtonItem
            // force-unwraps iconRes when no iconContent is given.
            Spacer(modifier = Modifier.width(50.dp))
            ConfirmButtonItem(
                iconRes = secondaryIconRes,
                text = secondaryText,
                backgroundBrush = Brush.horizontalGradient(
                    colors = listOf(
                        buttonBackgroundColor,
                        buttonBackgroundGradient.copy(alpha = 0.85f),
                        buttonBackgroundColor
                    )
                ),
                contentColor = colorResource(R.color.neutral_n950), // 第二个按钮图标颜色
                textColor = colorResource(R.color.neutral_n00), // 第二个按钮文字颜色
                size = 72,
                loading = false,
                loadingIconRes = null,
                iconContent = secondaryIconContent, // 传递自定义图标内容
                onClick = { onSecondaryClick?.invoke() }
            )
        }

        // 确认按钮（仅在有值时显示）
        if (confirmVisible && confirmIconRes != null && confirmText != null) {
            // Click handling depends on enabled and disabledText. When enabled, a tap runs
            // onConfirmClick. When disabled with disabledText, the button stays tappable and a tap
            // shows the text as a Toast. When disabled without disabledText, the button ignores
            // taps. The 0.4 alpha background applies whenever enabled is false.
            Spacer(modifier = Modifier.width(50.dp))
            // 禁用且没有提示文本时不可点击
            val isDisabled = !enabled && disabledText == null
            // 禁用状态的背景色：使用 alpha 0.4f 的颜色
            val buttonAlpha = 0.4f
            val backgroundColor = if (enabled) confirmBackgroundColor else confirmBackgroundColor.copy(alpha = buttonAlpha)
            ConfirmButtonItem(
                iconRes = confirmIconRes,
                text = confirmText,
                backgroundBrush = Brush.horizontalGradient(
                    colors = listOf(
                        backgroundColor,
                        backgroundColor
                    )
                ),
                contentColor = colorResource(R.color.neutral_n00), // 确认按钮内容颜色
                textColor = colorResource(R.color.neutral_n00), // 确认按钮文字颜色
                size = 72,
                enabled = !isDisabled, // 确认按钮根据 enabled 控制是否禁用
                loading = loading,
                loadingIconRes = loadingIconRes,
                onClick = {
                    if (enabled) {
                        // If onConfirmClick is null, tapping an enabled confirm button does
                        // nothing.
                        onConfirmClick?.invoke()
                    } else if (disabledText != null) {
                        // 禁用状态下提示原因
                        Toast.makeText(context, disabledText, Toast.LENGTH_SHORT).show()
                    }
                }
            )
        }
    }
}

/**
 * 确认/取消按钮项：背景圆形，图标居中，底部文字
 * @param iconRes 图标资源ID（与iconContent二选一）
 * @param text 按钮文本
 * @param backgroundBrush 背景渐变画笔
 * @param contentColor 内容颜色
 * @param textColor 文字颜色
 * @param size 按钮大小（dp）
 * @param enabled 是否启用
 * @param loading 加载状态
 * @param loadingIconRes 加载时显示的图标资源ID
 * @param iconContent 自定义图标内容（与iconRes二选一）
 */
@Composable
fun ConfirmButtonItem(
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    text: String,
    backgroundBrush: Brush,
    contentColor: Color = LocalContentColor.current,
    textColor: Color = Color.White,
    size: Int = 60,
    enabled: Boolean = true,
    loading: Boolean = false,
    loadingIconRes: Int? = null,
    iconContent: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    // Loading blocks clicks as well as enabled = false.
    val isEnabled = enabled && !loading
    val interactionSource = remember { MutableInteractionSource() }
    
    // indication = null removes the press ripple. The check inside onClick repeats the enabled and
    // loading test.
    Column(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = isEnabled,
            onClick = {
                if (enabled && !loading) {
                    onClick()
                }
            }
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // 图标容器：圆形背景
        Box(
            modifier = androidx.compose.ui.Modifier
                .size(size.dp)
                .clip(CircleShape)
                .background(backgroundBrush),
            contentAlignment = Alignment.Center
        ) {
            // 图标：如果提供了自定义图标内容则使用，否则使用iconRes
            if (iconContent != null) {
                iconContent()
            } else {
                // targetValue is 0 when not loading, so the angle stays at 0. While loading, the
                // icon turns 360 degrees every 1000 ms.
                val infiniteTransition = rememberInfiniteTransition(label = "loading_rotation")
                val rotationAngle by infiniteTransition.animateFloat(
                    initialValue = 0f,
                    targetValue = if (loading) 360f else 0f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(1000, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart
                    ),
                    label = "rotation_animation"
                )
                // While loading with no loadingIconRes, the normal icon spins instead. Outside
                // that case, iconRes must be non-null whenever iconContent is null, or the !!
                // throws.
                val currentIconRes = if (loading && loadingIconRes != null) loadingIconRes else iconRes!!
                Icon(
                    painter = painterResource(currentIconRes),
                    contentDescription = if (loading) "Loading" else text,
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(rotationAngle),
                    tint = contentColor
                )
            }
        }
        // 4 dp separates the circle from its 12 sp label.
        Spacer(modifier = Modifier.height(4.dp))
        // 文字标签
        Text(
            text = text,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 26.sp
        )
    }
}
