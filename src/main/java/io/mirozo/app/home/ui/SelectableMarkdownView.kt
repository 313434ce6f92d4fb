/*
 * Renders markdown in an Android text view hosted inside Compose and draws its own text selection
 * on top of it. A long press selects a table row or the word under the finger. A canvas paints one
 * highlight rect per line, and two popup handles move the range's ends. A floating ActionMode sits
 * above the range. SelectableMarkdownText records tap position and time in the view's touch
 * listener and feeds long-clicks into MarkdownSelectionState. SelectionOverlay turns offsets into
 * line rects and handle anchors through the view's Layout, and handle drags map back to offsets
 * with getOffsetForPosition. A shared invalidationCounter is bumped after each render and
 * selection change, so the overlay and the action mode recompose against the fresh layout.
 */
package io.mirozo.app.home.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.view.ActionMode
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.bytedance.apm.launch.evil.LaunchUtils
import com.valreria.business.markdown.impl.MarkdownServiceImpl
import com.valreria.business.markdown.impl.markwon.MarkdownTextView
import io.mirozo.app.common_ui.setMarkdownSafely
import java.text.BreakIterator
import kotlin.Pair
import kotlin.math.roundToInt
import app.markdown.model.CustomMarkdownInfo
import app.markdown.MarkdownService
import app.markdown.MarkdownServiceHolder

/** Remembers a [MarkdownSelectionState] that is recreated whenever [key] changes. */
@Composable
fun rememberMarkdownSelectionState(key: Any? = null): MarkdownSelectionState =
    remember(key) { MarkdownSelectionState() }

/** A draggable circle handle rendered as a Popup overlay. */
@Composable
private fun DraggableHandle(
    offsetX: Float,
    offsetY: Float,
    handleRadiusPx: Float,
    handleColor: Color,
    side: HandleSide,
    lineHeightPx: Float,
    onDragTo: (Float, Float) -> Unit,
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit,
) {
    // The touch box is larger than the circle: 12dp on each side, 4dp above and 28dp below. With a
    // 7dp radius at density 2, the radius is 14px, the width is 24*2+28 = 76px and the height is
    // 28+8+56 = 92px.
    val density = LocalDensity.current
    val paddingXPx = with(density) { 12.dp.toPx() }
    val paddingTopPx = with(density) { 4.dp.toPx() }
    val extraHeightPx = with(density) { 28.dp.toPx() }
    val handleWidthPx = paddingXPx * 2 + handleRadiusPx * 2
    val handleHeightPx = handleRadiusPx * 2 + paddingTopPx + extraHeightPx
    val handleWidthDp = with(density) { handleWidthPx.toDp() }
    val handleHeightDp = with(density) { handleHeightPx.toDp() }

    // HandleSide shifts the circle sideways by a side-dependent amount from the anchor. The popup
    // starts paddingXPx further left, so the circle's left edge lands at handleX.
    val handleX = offsetX + side.offsetX(handleRadiusPx)

    // pointerInput(Unit) never restarts, so the running gesture loop reads the anchor and line
    // height through these holders to see the values from the latest recomposition.
    val currentOffsetX = rememberUpdatedState(offsetX)
    val currentOffsetY = rememberUpdatedState(offsetY)
    val currentLineHeightPx = rememberUpdatedState(lineHeightPx)

    // The popup's top is raised by the top padding, so the circle's top touches offsetY, the
    // bottom of the line. It is not focusable, so it does not take focus away from the window.
    Popup(
        alignment = Alignment.TopStart,
        offset = IntOffset(
            x = (handleX - paddingXPx).roundToInt(),
            y = (offsetY - paddingTopPx).roundToInt(),
        ),
        properties = PopupProperties(focusable = false),
    ) {
        Box(
            modifier = Modifier
                .size(handleWidthDp, handleHeightDp)
                .pointerInput(Unit) {
                    awaitEachGesture {
                        // The first down is consumed so the touch does not reach content
                        // underneath, and the drag is reported as started at once.
                        val down = awaitFirstDown()
                        down.consume()
                        onDragStart()

                        var finished = false
                        while (!finished) {
                            val event = awaitPointerEvent()
                            // If the tracked pointer is missing from an event, the loop ends as if
                            // it had been lifted.
                            val change = event.changes.firstOrNull { it.id == down.id } ?: break
                            if (change.pressed) {
                                // Finger movement applied to the current anchor, aimed at the middle of its line
                                val targetX = currentOffsetX.value + (change.position.x - down.position.x)
                                // Example: with the anchor at y 200 and a 40px line, the target is
                                // 180 plus the finger's vertical travel. getOffsetForPosition then
                                // hits the middle of the line instead of the boundary with the
                                // next line.
                                val targetY = currentOffsetY.value - currentLineHeightPx.value / 2f +
                                    (change.position.y - down.position.y)
                                onDragTo(targetX, targetY)
                                change.consume()
                            } else {
                                change.consume()
                                finished = true
                            }
                        }
                        // Runs after the loop ends, whether the finger lifted or its pointer
                        // vanished, so the caller can show the action mode again.
                        onDragEnd()
                    }
                },
            contentAlignment = Alignment.TopStart,
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                // The circle is centred at (paddingX + r, paddingTop + r) in the box, matching the
                // popup offset above.
                drawCircle(
                    color = handleColor,
                    radius = handleRadiusPx,
                    center = Offset(paddingXPx + handleRadiusPx, paddingTopPx + handleRadiusPx),
                )
                // Fill one quarter of the circle so that its corner points at the selection edge
                drawRect(
                    color = handleColor,
                    topLeft = Offset(
                        x = paddingXPx + if (side == HandleSide.Left) handleRadiusPx else 0f,
                        y = paddingTopPx,
                    ),
                    size = Size(handleRadiusPx, handleRadiusPx),
                )
            }
        }
    }
}

/**
 * Hosts the markdown view with custom selection. The default selection state is keyed on text, so
 * new text starts with an empty selection. When wrapContentWidth is false, the width is capped at
 * maxWidth.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
fun SelectableMarkdownText(
    text: String,
    maxWidth: Dp,
    wrapContentWidth: Boolean,
    modifier: Modifier = Modifier,
    textColor: Color? = null,
    linkColor: Color? = null,
    selectionState: MarkdownSelectionState = rememberMarkdownSelectionState(text),
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val isDark = isSystemInDarkTheme()

    // Convert maxWidth to pixels for rendering
    val maxWidthPx = remember(maxWidth) { with(density) { maxWidth.toPx() }.toInt() }

    // --- Handle constants ---
    val handleRadiusPx = with(density) { 7.dp.toPx() }
    // Handle colour follows the system dark theme, read each composition.
    val handleColor = if (isDark) Color(0xFF6BA8FF) else Color(0xFF1A73E8)

    // Container width modifier: fill the available width or cap at maxWidth
    val contentWidthModifier = when {
        wrapContentWidth -> Modifier.fillMaxWidth()
        else -> Modifier.widthIn(max = maxWidth)
    }
    // Applied to the AndroidView itself, mirroring the container's width rule.
    val updateWidthModifier = when {
        wrapContentWidth -> Modifier.fillMaxWidth()
        else -> Modifier.widthIn(max = maxWidth)
    }

    // --- State holders ---
    val textViewRef = remember { mutableStateOf<MarkdownTextView?>(null) }
    // Window position of the outer Box. The dismiss layer is offset by its negation so it starts
    // at the window origin.
    val rootPosition = remember { mutableStateOf(IntOffset.Zero) }
    // Read so that the key() below rebuilds the AndroidView, and runs its factory again, whenever
    // the UI mode changes.
    val currentConfigUiMode = configuration.uiMode
    // Read in composition only to force recomposition. It is bumped after each render, long-press
    // selection and action-mode callback.
    var invalidationCounter by remember { mutableStateOf(0) }
    var isDraggingState by remember { mutableStateOf(false) }

    // Tap detection: track the last down time and position
    val lastTapTime = remember { LongArray(1) { 0L } }
    val lastTapPos = remember { FloatArray(2) { 0f } }
    // Tap thresholds: movement under the scaled touch slop and duration under the long-press
    // timeout.
    val touchSlop = remember(context) { ViewConfiguration.get(context).scaledTouchSlop }
    val longPressTimeout = remember { ViewConfiguration.getLongPressTimeout().toLong() }

    val selectionOverlayColor = if (isDark) Color(0x66318BFF) else Color(0x4D1A73E8)
    // The view's listeners are built once by the factory; they reach the state through this
    // holder, as the default state is recreated whenever the text changes.
    val currentSelectionState by rememberUpdatedState(selectionState)

    // --- UI ---
    Box(
        modifier = modifier
            .then(contentWidthModifier)
            .onGloballyPositioned { coords ->
                val pos = coords.positionInWindow()
                // Window position is rounded to whole pixels, for example 12.6 becomes 13.
                rootPosition.value = IntOffset(pos.x.roundToInt(), pos.y.roundToInt())
            },
    ) {
        // Everything inside, including the factory's listeners and textViewRef, is recreated for a
        // new uiMode.
        key(currentConfigUiMode) {
            AndroidView(
                factory = { ctx ->
                    val container = FrameLayout(ctx)
                    val tv = MarkdownTextView(ctx).apply {
                        setTextIsSelectable(false) // use custom handles only
                        setOnTouchListener { _, event ->
                            when (event.actionMasked) {
                                // The down position is also what the long-click listener uses,
                                // since it receives no coordinates.
                                MotionEvent.ACTION_DOWN -> {
                                    lastTapPos[0] = event.x
                                    lastTapPos[1] = event.y
                                    lastTapTime[0] = event.eventTime
                                }
                                MotionEvent.ACTION_UP -> {
                                    // Distances are compared squared to avoid a square root. With
                                    // a slop of 16, a move of (10, 10) gives 200 < 256 and still
                                    // counts as a tap.
                                    val dt = event.eventTime - lastTapTime[0]
                                    val dx = event.x - lastTapPos[0]
                                    val dy = event.y - lastTapPos[1]
                                    val isTap = dt < longPressTimeout &&
                                        dx * dx + dy * dy < touchSlop.toFloat() * touchSlop.toFloat()

                                    // A short tap only clears an existing selection; it never
                                    // starts one.
                                    if (isTap && currentSelectionState.hasSelection) {
                                        currentSelectionState.clear()
                                    }
                                }
                            }
                            false // don't consume; the TextView keeps handling the event
                        }
                        setOnLongClickListener { view ->
                            val tvTouch = view as MarkdownTextView
                            // Character offset under the last down position, in view coordinates.
                            val offset = tvTouch.getOffsetForPosition(lastTapPos[0], lastTapPos[1])
                            // A negative offset means no position was found, so the long click is
                            // left unhandled.
                            if (offset < 0) return@setOnLongClickListener false

                            // 1. Check if touching a table row — select entire row
                            val fullText = tvTouch.text
                            // Table rows are tried first, so a long press inside a table selects
                            // the whole row span.
                            val rowRange = findTableRowSpanRange(fullText, offset)
                            if (rowRange != null) {
                                currentSelectionState.set(rowRange.first, rowRange.second)
                                // Bumped so the overlay recomposes against the new range.
                                invalidationCounter++
                                tvTouch.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                                return@setOnLongClickListener true
                            }

                            // 2. Otherwise select the word at tap offset
                            val wordRange = findWordBoundary(fullText ?: "", offset)
                            // An empty range means the press was on whitespace or blank text, so
                            // selection falls through to returning false.
                            if (wordRange.first < wordRange.second) {
                                currentSelectionState.set(wordRange.first, wordRange.second)
                                invalidationCounter++
                                tvTouch.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                                return@setOnLongClickListener true
                            }
                            // Returning false leaves the long click unhandled by this listener.
                            false
                        }
                    }
                    container.addView(
                        tv,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ),
                    )
                    textViewRef.value = tv
                    container
                },
                modifier = Modifier.then(updateWidthModifier),
                onReset = { container ->
                    (container.getChildAt(0) as? MarkdownTextView)?.setText("")
                    container.tag = null
                    selectionState.clear()
                },
                update = { container ->
                    val tv = (container.getChildAt(0) as? MarkdownTextView) ?: return@AndroidView
                    val current = tv.text
                    val renderKey = MarkdownRenderKey(
                        text = text,
                        maxWidthPx = maxWidthPx,
                        textColor = textColor?.toArgb(),
                        linkColor = linkColor?.toArgb(),
                    )
                    val appliedKey = container.tag as? MarkdownRenderKey
                    if (appliedKey == renderKey) return@AndroidView
                    renderKey.textColor?.let(tv::setTextColor)
                    renderKey.linkColor?.let(tv::setLinkTextColor)

                    // Load the markdown service implementation on first use
                    var service: MarkdownService? = MarkdownServiceHolder.service
                    if (service == null) {
                        // When the holder is empty, an instance is created reflectively under a
                        // lock and stored, so later updates reuse it. Any failure leaves service
                        // null, and setMarkdownSafely then receives null.
                        synchronized("com.valreria.business.markdown.impl.MarkdownServiceImpl") {
                            try {
                                service = MarkdownServiceImpl::class.java.newInstance() as MarkdownService
                                MarkdownServiceHolder.service = service
                            } catch (e: Throwable) {
                                service = null
                            }
                        }
                    }
                    tv.setMarkdownSafely(service?.let {
                        // Rendering uses the width and text carried by the key, plus the text the
                        // view showed before this update. The key is stored in tag afterwards, so
                        // a later update with the same text, width and colours returns early.
                        LaunchUtils.createMarkdownContent(it, context, renderKey.maxWidthPx, renderKey.text, CustomMarkdownInfo(0, -1), current)
                    })
                    container.tag = renderKey

                    if (appliedKey?.text != null && appliedKey.text != renderKey.text) {
                        // Cleared only when a previous render existed with different text. The
                        // first render and colour or width changes keep the selection.
                        selectionState.clear()
                    }

                    // Force custom invalidation after span updates finish
                    tv.post { invalidationCounter++ }
                },
            )
        }

        // Selection highlight + handles overlay
        val view = textViewRef.value
        // The overlay, dismiss layer and action mode exist only while the view is attached and the
        // selection is non-empty.
        if (view != null && selectionState.hasSelection) {
            // Viewport dismiss layer: covers the screen so any tap clears selection
            SelectionDismissLayer(configuration, rootPosition.value, selectionState::clear)

            val keyInv = invalidationCounter // forces recompose after layout

            // The handle drag state is lifted here so the action mode can hide while a handle
            // moves.
            SelectionOverlay(
                view = view,
                selectionState = selectionState,
                selectionOverlayColor = selectionOverlayColor,
                handleColor = handleColor,
                handleRadiusPx = handleRadiusPx,
                invalidationCounter = keyInv,
                onHandleDrag = { isDraggingState = it },
            )

            // The trailing lambda lets the action-mode callback bump the counter so the overlay
            // redraws.
            SelectionActionMode(context, view, selectionState, invalidationCounter, isDraggingState) {
                invalidationCounter++
            }
        }
    }
}

/**
 * Screen-sized popup that turns any tap outside the handles into a dismissal. Negating the root
 * position moves its top-left to the window origin. Clipping is disabled, so it may extend past
 * the popup's normal bounds.
 */
@Composable
private fun SelectionDismissLayer(
    configuration: Configuration,
    rootPosition: IntOffset,
    onDismiss: () -> Unit,
) {
    Popup(
        alignment = Alignment.TopStart,
        offset = IntOffset(-rootPosition.x, -rootPosition.y),
        properties = PopupProperties(
            focusable = false,
            clippingEnabled = false,
        ),
    ) {
        Box(
            modifier = Modifier
                .size(
                    width = configuration.screenWidthDp.dp,
                    height = configuration.screenHeightDp.dp,
                )
                .pointerInput(Unit) {
                    awaitEachGesture {
                        // Consuming the down keeps the tap from reaching what lies below.
                        awaitFirstDown().consume()
                        // Wait until every pointer is up before dismissing
                        var upOrCancelled = false
                        while (!upOrCancelled) {
                            val event = awaitPointerEvent()
                            // The loop exits only once every pointer in an event is up, so a
                            // multi-finger touch dismisses once, at the last lift.
                            if (event.changes.all { !it.pressed }) {
                                upOrCancelled = true
                                event.changes.forEach { it.consume() }
                            }
                        }
                        // Called once per gesture, after the final lift.
                        onDismiss()
                    }
                },
        )
    }
}

/**
 * Compose overlay that paints:
 * 1. Selection highlight line segments (one rect per visual line)
 * 2. Draggable circle handles at start + end positions
 */
@Composable
private fun SelectionOverlay(
    view: MarkdownTextView,
    selectionState: MarkdownSelectionState,
    selectionOverlayColor: Color,
    handleColor: Color,
    handleRadiusPx: Float,
    invalidationCounter: Int,
    onHandleDrag: (Boolean) -> Unit,
) {
    val layout = view.layout
    val viewWidth = view.width
    val viewHeight = view.height
    // The layout is fetched again whenever the layout object, counter or view size changes. Before
    // the first measure it is null and nothing is drawn.
    val layoutRef = remember(layout, invalidationCounter, viewWidth, viewHeight) { view.layout }
    val l = layoutRef ?: return
    // Total paddings convert Layout coordinates into view coordinates for both the canvas and the
    // handles.
    val leftPad = view.totalPaddingLeft.toFloat()
    val topPad = view.totalPaddingTop.toFloat()

    val text = l.text
    // Offsets are clamped to the laid-out text, so a range left over from longer text shrinks. An
    // empty or inverted range draws nothing and shows no handles.
    val textLen = text?.length ?: 0
    val clampedStart = selectionState.startOffset.coerceIn(0, textLen)
    val clampedEnd = selectionState.endOffset.coerceIn(0, textLen)
    if (clampedStart >= clampedEnd) return

    val startLine = l.getLineForOffset(clampedStart)
    val endLine = l.getLineForOffset(selectionVisualEndOffset(clampedStart, clampedEnd, textLen))

    // Full-size canvas overlay for highlight rects only
    Canvas(modifier = Modifier.fillMaxSize()) {
        // Draw highlight segments across the selection range
        for (lineIdx in startLine..endLine) {
            // Middle lines are highlighted from their left to their right edge; the first and last
            // lines are trimmed below.
            var left = l.getLineLeft(lineIdx)
            var right = l.getLineRight(lineIdx)
            val lineTop = l.getLineTop(lineIdx) + topPad
            val lineBottom = l.getLineBottom(lineIdx) + topPad

            // Adjust left edge on start line
            if (lineIdx == startLine) {
                left = l.getPrimaryHorizontal(clampedStart)
            }
            // Adjust right edge on end line
            if (lineIdx == endLine) {
                right = selectionEndHorizontal(l, clampedEnd, endLine)
            }

            // Widths and heights are floored at zero, so an inverted pair of edges paints nothing.
            drawRect(
                color = Color(selectionOverlayColor.value),
                topLeft = Offset(left + leftPad, lineTop),
                size = Size(maxOf(right - left, 0f), maxOf(lineBottom - lineTop, 0f)),
            )
        }
    }

    // Circle handles as Compose Popup overlays, positioned on the selection boundary
    val startHandleX = l.getPrimaryHorizontal(clampedStart) + leftPad
    // Both handles hang from the bottom of their line, at the x of their offset.
    val startHandleY = l.getLineBottom(startLine) + topPad
    val endHandleX = selectionEndHorizontal(l, clampedEnd, endLine) + leftPad
    val endHandleY = l.getLineBottom(endLine) + topPad

    // Per-handle line height
    val startLineHeightPx = (l.getLineBottom(startLine) - l.getLineTop(startLine)).toFloat()
    val endLineHeightPx = (l.getLineBottom(endLine) - l.getLineTop(endLine)).toFloat()

    DraggableHandle(
        offsetX = startHandleX,
        offsetY = startHandleY,
        handleRadiusPx = handleRadiusPx,
        handleColor = handleColor,
        side = HandleSide.Left,
        lineHeightPx = startLineHeightPx,
        onDragTo = { x, y ->
            val offset = view.getOffsetForPosition(x, y)
            if (offset >= 0) {
                // The offset under the finger is passed to updateStart together with the text
                // length. The line is then scrolled into view so dragging can reach text off
                // screen.
                selectionState.updateStart(offset, textLen)
                requestHandleVisible(view, offset, handleRadiusPx)
            }
        },
        onDragStart = { onHandleDrag(true) },
        onDragEnd = { onHandleDrag(false) },
    )

    DraggableHandle(
        offsetX = endHandleX,
        offsetY = endHandleY,
        handleRadiusPx = handleRadiusPx,
        handleColor = handleColor,
        side = HandleSide.Right,
        lineHeightPx = endLineHeightPx,
        onDragTo = { x, y ->
            val offset = view.getOffsetForPosition(x, y)
            if (offset >= 0) {
                selectionState.updateEnd(offset, textLen)
                requestHandleVisible(view, offset, handleRadiusPx)
            }
        },
        onDragStart = { onHandleDrag(true) },
        onDragEnd = { onHandleDrag(false) },
    )
}

/**
 * Shows a floating ActionMode for the current selection, refreshes it after scrolling
 * and hides it while a handle is being dragged.
 */
@Composable
private fun SelectionActionMode(
    context: Context,
    view: MarkdownTextView,
    selectionState: MarkdownSelectionState,
    invalidationCounter: Int,
    isDragging: Boolean,
    onInvalidate: () -> Unit,
) {
    // Kept per view so a new view starts without a mode.
    var actionMode by remember(view) { mutableStateOf<ActionMode?>(null) }
    val callback = remember(context, view, selectionState, onInvalidate) {
        MarkdownSelectionActionModeCallback(context, view, selectionState, onInvalidate)
    }

    // Starts the floating toolbar once a selection exists. On disposal, which follows a change of
    // view or selection flag or leaving composition, the mode is finished and forgotten.
    DisposableEffect(view, selectionState.hasSelection) {
        if (selectionState.hasSelection && actionMode == null) {
            actionMode = view.startActionMode(callback, ActionMode.TYPE_FLOATING)
        }
        onDispose {
            actionMode?.finish()
            actionMode = null
        }
    }

    // The delayed runnable reads these holders so it sees the latest drag and selection flags when
    // it fires.
    val isDraggingState = rememberUpdatedState(isDragging)
    val hasSelectionState = rememberUpdatedState(selectionState.hasSelection)

    // The scroll listener is tied to the current mode and is re-registered whenever a new mode
    // starts.
    DisposableEffect(actionMode) {
        val mode = actionMode ?: return@DisposableEffect onDispose { }
        val handler = Handler(Looper.getMainLooper())
        val refresh = Runnable {
            if (hasSelectionState.value && !isDraggingState.value) {
                // Hiding briefly and invalidating the content rect makes the toolbar ask for the
                // selection's bounds again and move there.
                mode.hide(0L)
                mode.invalidateContentRect()
                mode.invalidate()
            }
        }
        // Refresh the ActionMode position shortly after scrolling stops
        val listener = ViewTreeObserver.OnScrollChangedListener {
            // Debounce: each scroll cancels the pending refresh and schedules it 100ms later.
            // Scrolls at 0, 50 and 120ms give a single refresh at 220ms.
            handler.removeCallbacks(refresh)
            handler.postDelayed(refresh, 100L)
        }
        view.viewTreeObserver.addOnScrollChangedListener(listener)
        onDispose {
            // Both the pending runnable and the listener are removed, so nothing fires for a
            // finished mode.
            handler.removeCallbacks(refresh)
            view.viewTreeObserver.removeOnScrollChangedListener(listener)
        }
    }

    // Runs after every successful recomposition. During a drag the toolbar stays hidden for the
    // longest allowed time; afterwards it reappears at the refreshed position.
    SideEffect {
        if (selectionState.hasSelection) {
            if (isDragging) {
                actionMode?.hide(Long.MAX_VALUE)
            } else {
                actionMode?.hide(0L)
                actionMode?.invalidateContentRect()
                actionMode?.invalidate()
            }
        }
    }
}

/**
 * Computes the end x-coordinate for drawing/hit-testing.
 * When [end] is within the visible part of [endLine], use primary horizontal;
 * otherwise use the line's right edge.
 */
internal fun selectionEndHorizontal(layout: Layout, end: Int, endLine: Int): Float {
    val endIsOnEndLine = end <= layout.getLineVisibleEnd(endLine) &&
        layout.getLineForOffset(end) == endLine
    return if (endIsOnEndLine) layout.getPrimaryHorizontal(end) else layout.getLineRight(endLine)
}

/**
 * The last character inside the range is end - 1, kept within [start, textLength - 1]. Callers
 * must ensure start < textLength, which SelectionOverlay does by returning on an empty clamped
 * range.
 */
internal fun selectionVisualEndOffset(
    start: Int,
    end: Int,
    textLength: Int,
): Int = (end - 1).coerceIn(start, textLength - 1)

/**
 * Keeps the line at [offset] visible on screen during handle dragging.
 * Uses [View.requestRectangleOnScreen] so the enclosing scroller scrolls it into view.
 */
@Suppress("MagicNumber")
private fun requestHandleVisible(
    textView: MarkdownTextView,
    offset: Int,
    handleRadiusPx: Float,
) {
    // Without a layout there is nothing to scroll to.
    val l = textView.layout ?: return
    val line = l.getLineForOffset(offset)
    val topY = l.getLineTop(line) + textView.totalPaddingTop
    val bottomY = l.getLineBottom(line) + textView.totalPaddingTop
    // Extend the rect below the line by the handle's diameter
    val top = topY
    // Example: a line spanning 100 to 140 with a 14px radius gives a rect from 100 to 168, which
    // keeps the handle below the line visible too.
    val bottom = bottomY + (handleRadiusPx * 2).roundToInt()
    // The rect is one pixel wide at the left edge; only its vertical span carries the target.
    val rect = Rect(0, top, 1, bottom)
    // The immediate flag asks the parent scroller to jump instead of animating.
    textView.requestRectangleOnScreen(rect, true)
}

/**
 * Finds the range of the table plugin's row ReplacementSpan that covers [offset]
 * in the spanned [text]. Returns (start, end), or null.
 */
private fun findTableRowSpanRange(text: CharSequence?, offset: Int): Pair<Int, Int>? {
    // Text without spans cannot hold a table row, so the caller falls back to word selection.
    val spanned = text as? Spanned ?: return null
    // A zero-width query returns the spans that cover the offset.
    val spans = spanned.getSpans(offset, offset, ReplacementSpan::class.java)
    // Detect the table row span by its class simple name
    val span = spans.firstOrNull { it.javaClass.simpleName.contains("TableRowSpan") } ?: return null
    val start = spanned.getSpanStart(span)
    val end = spanned.getSpanEnd(span)
    // Detached or empty spans give null, and the caller then selects a word instead.
    return if (start >= 0 && start < end) Pair(start, end) else null
}

/**
 * Finds the word boundary around [offset] in [text] using a word BreakIterator.
 */
private fun findWordBoundary(text: CharSequence, offset: Int): Pair<Int, Int> {
    // Empty text returns the offset unchanged, not clamped, as an empty range.
    if (text.isEmpty()) return Pair(offset, offset)
    val clamped = offset.coerceIn(0, text.length)
    val iterator = BreakIterator.getWordInstance()
    iterator.setText(text.toString())
    // Example: in "hello world" at offset 8, preceding gives 6 and following gives 11, so (6, 11)
    // is returned. At offset 6, a word's first character after whitespace, the word starts at the
    // offset itself, so (6, 11) too; at offset 5 preceding gives 0, so "hello" (0, 5).
    var start = if (clamped == 0 || (iterator.isBoundary(clamped) && text[clamped - 1].isWhitespace())) clamped else iterator.preceding(clamped)
    // DONE means no boundary exists before the offset, so the word starts at the text's beginning.
    if (start == BreakIterator.DONE) start = 0
    var end = iterator.following(start)
    if (end == BreakIterator.DONE) end = text.length
    // If start >= end, no word here — return zero-width at clamped offset
    if (start >= end) return Pair(clamped, clamped)
    val wordText = text.subSequence(start, end).toString()
    // A whitespace run is its own segment. In "a  b" at offset 2, preceding gives 1 and following
    // gives 3, the span "  " is blank, and (2, 2) is returned.
    if (wordText.isBlank()) return Pair(clamped, clamped)
    return Pair(start, end)
}

/**
 * Extracts the selected text from the TextView.
 */
internal fun currentSelectionText(
    textView: MarkdownTextView,
    state: MarkdownSelectionState,
): String? {
    // Returns null when the view has no text or the range clamps to empty. Example: a state of
    // 3..10 on six characters yields characters 3 to 6.
    val text = textView.text ?: return null
    val start = state.startOffset.coerceIn(0, text.length)
    val end = state.endOffset.coerceIn(0, text.length)
    if (start >= end) return null
    return text.subSequence(start, end).toString()
}
