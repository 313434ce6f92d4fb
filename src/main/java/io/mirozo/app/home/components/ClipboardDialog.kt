/*
 * Shows a bottom sheet over a dimmed scrim for a URL: a header with a close button and title, a
 * card with the URL, a description, and two action buttons. ClipboardBottomSheet puts together the
 * private ClipboardSheetHeader, LinkCard and ActionButtons, and passes its callbacks down to them.
 * The sheet's vertical position lives in one Animatable. Drag events write to it, and releasing
 * the drag either calls onDismiss or springs it back to zero. Tapping the scrim, tapping the close
 * button, or dragging past the threshold all end in the same onDismiss callback.
 */
package io.mirozo.app.home.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.universedesign.R
import kotlinx.coroutines.launch

// -----------------------------------------------------------------------------
// ヘッダ領域（ドラッグノブ + タイトル + 閉じるボタン）
// -----------------------------------------------------------------------------
@Composable
private fun ClipboardSheetHeader(
    onDismiss: () -> Unit
) {

    // The 16dp box is an empty strip that reserves space at the top, and the 44dp row below holds
    // the controls, so the header is 60dp tall.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ドラッグノブ領域（16dp 高）
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp),
            contentAlignment = Alignment.Center
        ) {
        }

        // ヘッダ 44dp
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            //閉じるボタン
            GradientIconButton(
                modifier = Modifier.align(Alignment.CenterStart),
                icon = painterResource(id = io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined),
                iconSize = 20.dp,
                height = 40.dp,
                onClick = onDismiss,
                contentDescription = "Close"
            )

            // 中央タイトル
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(io.mirozo.app.home.R.string.Axon_UrlParsing_LinkDetected_Title),
                color = colorResource(R.color.token_text_title),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
            )

            // 右側のプレースホルダ（タイトルを中央に保つため）
            Box(modifier = Modifier.align(Alignment.CenterEnd).size(40.dp))
        }
    }
}

// -----------------------------------------------------------------------------
// ボトムシート本体（スクリム + ドラッグで閉じられるシート）
// -----------------------------------------------------------------------------
@Composable
fun ClipboardBottomSheet(
    modifier: Modifier = Modifier,
    url: String,
    onSaveAsMemo: () -> Unit,
    onAddToTask: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Density is read here only to convert the dismiss distance from dp to pixels, because drag
    // deltas arrive in pixels.
    val density = LocalDensity.current

    // Holds the sheet's downward displacement in pixels. Both the per-delta snapTo and the release
    // animation write to this single value, which keeps drag and spring-back consistent.
    val dragOffsetY = remember { Animatable(0f) }
    // The draggable state callback is not a suspend function, so the suspend snapTo and animateTo
    // calls on the Animatable must run in this composition-bound scope.
    val scope = rememberCoroutineScope()
    // For example, at a density of 3 this is 300px, and a release at 320px would dismiss the
    // sheet.
    val dismissThreshold = with(density) { 100.dp.toPx() }

    // Clamping at zero lets the sheet move only below its resting place. Starting from 0, a delta
    // of -20 stays at 0, and a following +50 moves it to 50.
    val draggableState = rememberDraggableState { dy ->
        scope.launch {
            // 上方向は 0 でクランプ（上に引っ張られない）
            val next = (dragOffsetY.value + dy).coerceAtLeast(0f)
            // snapTo moves without animating and stops any running animateTo, so grabbing the
            // sheet while it springs back hands control straight to the finger.
            dragOffsetY.snapTo(next)
        }
    }

    // A click on this scrim dismisses the sheet. The sheet's own empty click handler below absorbs
    // taps inside it so they do not fall through to this one.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color.Black.copy(alpha = 0.18f))
            .clickable(
                // ← ripple 無し
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Sheet 本体
        Column(
            modifier = Modifier
                .fillMaxWidth()
                // ドラッグで下方向に
                .offset { IntOffset(0, dragOffsetY.value.toInt()) }
                // ドラッグで閉じる
                .draggable(
                    orientation = Orientation.Vertical,
                    state = draggableState,
                    onDragStopped = {
                        if (dragOffsetY.value > dismissThreshold) {
                            // Only a displacement strictly greater than the threshold dismisses
                            // the sheet; a release exactly at the threshold springs back.
                            onDismiss()
                        } else {
                            scope.launch {
                                // Returns the sheet to its resting place over 200ms when the drag
                                // was too short to dismiss.
                                dragOffsetY.animateTo(0f, animationSpec = tween(200))
                            }
                        }
                    }
                )
                // 角丸・背景
                .clip(RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp))
                .background(color = colorResource(R.color.token_bg_mobile_bg_overlay))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null, // ← ripple 無し
                    onClick = { /* スクリムの onDismiss を止めるためだけの空ハンドラ */ }
                )
                ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

        ) {

            // --- ヘッダ ---
            ClipboardSheetHeader(
                onDismiss = onDismiss
            )

            // The vertical stack is the 60dp header, 12dp gap, link card, 8dp gap, description,
            // 24dp gap, then buttons with 24dp bottom padding.
            Spacer(modifier = Modifier.height(12.dp))

            // --- URL 表示 ---
            LinkCard(
                url = url,
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            // This gap separates the link card from the description text.
            Spacer(modifier = Modifier.height(8.dp))

            // 説明
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                text = stringResource(io.mirozo.app.home.R.string.Axon_UrlParsing_MemoToTask_Desc),
                color = colorResource(R.color.token_text_placeholder),
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp,
            )

            // This larger gap sets the action buttons apart from the description.
            Spacer(modifier = Modifier.height(24.dp))

            // --- CTA（48dp 高、角丸48）---
            ActionButtons(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                onSaveAsMemo = onSaveAsMemo,
                onAddToTask = onAddToTask
            )
            // The spacer has no height of its own. The inset padding gives it the height of the
            // navigation bar, so the buttons sit above the bar while the sheet background extends
            // behind it.
            Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars))

        }
    }
}

/**
 * Draws the URL in a single-line rounded card. The 4dp top padding is applied before clip, so it
 * stays outside the card. The border uses the same 12dp shape as the clip, so the outline follows
 * the rounded corners, and the last 8dp padding insets the content.
 */
@Composable
private fun LinkCard(url: String, modifier: Modifier = Modifier) {
    // The component background is drawn at 85% alpha, so some of the overlay color behind the card
    // shows through.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(id = R.color.token_bg_mobile_bg_component).copy(alpha = 0.85f))
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.token_line_l1),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // リンクアイコン
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(id = R.color.token_bg_mobile_bg_overlay)),
            contentAlignment = Alignment.Center
        ) {
            // The 16dp link icon is centered in a 32dp rounded tile and tinted with the icon color
            // token. It has no content description, so screen readers skip it.
            Image(
                painter = painterResource(id = io.mirozo.app.home.R.drawable.mino_icon_link_outlined),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.token_icon_n1))
            )
        }
        // This 8dp gap separates the icon tile from the URL text.
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the text all width left after the 32dp tile and 8dp gap, and a URL
        // longer than one line is cut with an ellipsis.
        Text(
            modifier = Modifier.weight(1f),
            text = url,
            color = colorResource(id = R.color.token_text_caption),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            lineHeight = 20.sp,
            maxLines = 1
        )
    }
}

/**
 * Lays out two equal-width pill buttons. With a 328dp row, each weighted box gets (328 - 8) / 2 =
 * 160dp. A 48dp corner radius on a 48dp-high box makes the ends fully round.
 */
@Composable
private fun ActionButtons(
    onSaveAsMemo: () -> Unit,
    onAddToTask: () -> Unit,
    modifier: Modifier = Modifier
) {
    // ボタン群は横に等幅で並べる
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,                 // 上寄せ
        horizontalArrangement = Arrangement.Start
    ) {
        // 1: メモとして保存
        Box(
            modifier = Modifier
                .weight(1f)
                .height(48.dp)
                .clip(RoundedCornerShape(48.dp))
                .background(colorResource(id = R.color.token_bg_pc_bg_body))
                .border(1.dp, colorResource(id = R.color.token_line_l2default), RoundedCornerShape(48.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null, // ← ripple 無し
                    onClick = onSaveAsMemo
                ),
            contentAlignment = Alignment.Center
        ) {
            // The memo button is the secondary style, with a body-colored fill and a 1dp border.
            Text(
                text = stringResource(id = io.mirozo.app.home.R.string.Axon_UrlParsing_SaveAsMemo_Button),
                color = colorResource(id = R.color.token_text_title),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 26.sp,
            )
        }

        // The fixed 8dp gap is subtracted before the two weights share the remaining width.
        Spacer(modifier = Modifier.width(8.dp))

        // 2: プライマリ
        Box(
            modifier = Modifier
                .weight(1f)
                .height(48.dp)
                .clip(RoundedCornerShape(48.dp))
                .background(colorResource(id = R.color.token_fill_primary))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null, // ← ripple 無し
                    onClick = onAddToTask
                ),
            contentAlignment = Alignment.Center
        ) {
            // The task button is the primary style, with a filled primary background and light
            // text.
            Text(
                text = stringResource(id = io.mirozo.app.home.R.string.Axon_UrlParsing_CreateTask_Button),
                color = colorResource(id = R.color.neutral_n00),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 26.sp,
            )
        }
    }
}
