/*
 * Shows caller-supplied editing content inside a full-screen dialog as a bottom sheet that slides
 * up from below and slides back down when hidden. One vertical offset value drives the slide
 * position, the strength of the backdrop dim and the drag-to-dismiss gesture. Two effects keyed on
 * visibility run the open and close sequence. The dialog stays in composition until the close
 * slide has finished. The sheet's height is measured once, after its first layout, and both the
 * animations and the dismiss threshold depend on that measured value.
 */
package io.mirozo.app.common_ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import io.mirozo.app.universedesign.R
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Reusable bottom-sheet dialog shell for text editing surfaces.
 *
 * The caller owns the body and supplies it as [content]. This composable owns:
 * - present/dismiss slide animation (offsetY)
 * - drag-to-dismiss gesture
 * - tap-outside dismissal
 * - top bar with close (×) + title + (optional) save (✓) button
 *
 * "Save enabled" semantics: when [isSaving] is true, the save button shows a spinner; when
 * [canSave] is false or [isSaving] is true, the save button is dimmed (40% alpha) and clicks
 * are no-ops.
 */
@Composable
fun FileEditorSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    title: String,
    readOnly: Boolean = false,
    isSaving: Boolean = false,
    canSave: Boolean = true,
    onSave: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Starts far below the screen so the sheet is hidden before it is measured; once the height is
    // known, the open effect snaps it down to that height first (e.g. 2000 becomes 800 for an
    // 800px sheet) so the slide-in always lasts the full 300 ms.
    val offsetY = remember { Animatable(2000f) }
    var showDialog by remember { mutableStateOf(false) }
    // Stays 0 until the sheet's first layout; a value of 0 means "not measured", and every
    // animation and dim calculation waits for a non-zero value.
    var sheetHeight by remember { mutableFloatStateOf(0f) }
    var dragStartY by remember { mutableFloatStateOf(0f) }

    // Adds the dialog as soon as the sheet becomes visible, so the sheet can be laid out and
    // measured; the slide-in cannot start until that has happened.
    LaunchedEffect(visible) {
        if (visible) {
            showDialog = true
        }
    }
    // Keyed on sheetHeight as well, so on first show this runs once with height 0 and does
    // nothing, then runs again after measurement and plays the slide-in.
    LaunchedEffect(visible, sheetHeight) {
        if (visible && sheetHeight > 0f) {
            if (offsetY.value > sheetHeight) offsetY.snapTo(sheetHeight)
            offsetY.animateTo(0f, tween(300))
        } else if (!visible && showDialog && sheetHeight > 0f) {
            if (offsetY.value < sheetHeight) offsetY.animateTo(sheetHeight, tween(300))
            showDialog = false
        }
    }

    // Returns only after the effects above are registered, so they keep watching visible while the
    // dialog is absent.
    if (!showDialog) return

    // Click-outside dismissal is turned off here because the backdrop below handles taps itself;
    // back presses still reach onDismiss through onDismissRequest.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnClickOutside = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        // Sets the platform window's dim to zero, so the only dimming is the backdrop color
        // computed below, which follows the sheet's position.
        val view = LocalView.current
        val dialogWindowProvider = view.parent as? DialogWindowProvider
        dialogWindowProvider?.window?.let { window ->
            SideEffect { window.setDimAmount(0f) }
        }
        val maxAlpha = 0.2f
        // Alpha falls linearly as the sheet moves down: offset 0 gives 0.2, and for a 1000px sheet
        // an offset of 500 gives 0.1; coerceIn limits it to 0 to 0.2 whatever the offset.
        val dimAmount = if (sheetHeight > 0f) {
            (maxAlpha * (1f - offsetY.value / sheetHeight)).coerceIn(0f, maxAlpha)
        } else 0f
        Box(modifier = Modifier.fillMaxSize()) {
            // Tap outside dismisses
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = dimAmount))
                    .pointerInput(Unit) { detectTapGestures(onTap = { onDismiss() }) },
            )
            // The empty tap detector at the end of this chain marks the sheet as a touch target,
            // so taps on its blank areas are handled here and do not reach the backdrop's dismiss
            // handler; sheetHeight is recorded only on the first layout, so later size changes,
            // such as keyboard padding, do not change it.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .offset { IntOffset(0, offsetY.value.roundToInt()) }
                    .statusBarsPadding()
                    .padding(top = 30.dp)
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .background(colorResource(id = R.color.token_bg_mobile_bg_base))
                    .navigationBarsPadding()
                    .imePadding()
                    .onGloballyPositioned { coords ->
                        if (sheetHeight == 0f) sheetHeight = coords.size.height.toFloat()
                    }
                    .pointerInput(Unit) { detectTapGestures { } },
            ) {
                // Drag handle area for swipe-down dismissal
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .pointerInput(Unit) {
                            // Only this handle strip responds to vertical drags, so scrolling or
                            // drag gestures inside the caller's content are not taken over by the
                            // sheet.
                            detectVerticalDragGestures(
                                onDragStart = { offset -> dragStartY = offset.y },
                                onDragEnd = {
                                    scope.launch {
                                        // Dismisses once the sheet has been dragged past a fifth
                                        // of its height (more than 200px for a 1000px sheet); a
                                        // shorter drag springs back to 0; onDismiss runs only
                                        // after the slide-down finishes.
                                        if (offsetY.value > sheetHeight * 0.2f) {
                                            offsetY.animateTo(sheetHeight, tween(200))
                                            onDismiss()
                                        } else {
                                            offsetY.animateTo(0f, tween(200))
                                        }
                                    }
                                },
                                onVerticalDrag = { _, dragAmount ->
                                    scope.launch {
                                        // Clamped at 0 so the sheet cannot be dragged above its
                                        // resting position; each drag event launches its own snap.
                                        offsetY.snapTo(max(offsetY.value + dragAmount, 0f))
                                    }
                                },
                            )
                        },
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The 8dp spacers above and below the 36x5dp pill set the handle strip's
                        // height, and with it the area where a drag can start.
                        Spacer(modifier = Modifier.height(8.dp))
                        Box(
                            modifier = Modifier.width(36.dp).height(5.dp)
                                .clip(RoundedCornerShape(3.dp))
                                .background(colorResource(R.color.neutral_n250)),
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }

                // Top bar with the close button on the left, the title taking the remaining width
                // in the middle, and the save button or a spacer on the right.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Closing through this button calls onDismiss with no slide of its own; any
                    // slide-down comes from the close effect once the caller sets visible to
                    // false.
                    GradientIconButton(
                        icon = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined),
                        buttonSize = 42.dp,
                        iconSize = 24.dp,
                        onClick = onDismiss,
                    )

                    Text(
                        text = title,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.W500,
                        color = colorResource(R.color.token_text_title),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .weight(1f),
                    )

                    // In read-only mode no save control is shown at all, instead of a disabled
                    // one.
                    if (!readOnly) {
                        val saveEnabled = canSave && !isSaving
                        // When saving is not allowed, the same primary fill is drawn at 40% alpha
                        // instead of switching to a different color.
                        val saveColor = if (saveEnabled) colorResource(R.color.token_fill_primary)
                        else colorResource(R.color.token_fill_primary).copy(alpha = 0.4f)
                        Box(
                            modifier = Modifier
                                .size(42.dp)
                                .background(saveColor, CircleShape)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    enabled = saveEnabled,
                                    onClick = onSave,
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The spinner replaces the check icon while isSaving is true; because
                            // isSaving also disables the click, a save cannot be triggered twice
                            // during one save.
                            if (isSaving) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(18.dp),
                                    strokeWidth = 2.dp,
                                    color = colorResource(R.color.neutral_n00),
                                )
                            } else {
                                Icon(
                                    painter = painterResource(
                                        id = io.mirozo.app.commonui.R.drawable.mino_icon_done_outlined,
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    tint = colorResource(R.color.neutral_n00),
                                )
                            }
                        }
                    } else {
                        // Has the same 42dp size as the close button, so the weighted title stays
                        // centered when there is no save button.
                        Spacer(modifier = Modifier.size(42.dp))
                    }
                }

                // Fixed gap between the top bar and the caller's content.
                Spacer(modifier = Modifier.height(12.dp))

                // Called with the sheet Column as receiver, so the caller's content lays out below
                // the top bar and can use ColumnScope modifiers such as weight.
                content.invoke(this@Column)
            }
        }
    }
}
