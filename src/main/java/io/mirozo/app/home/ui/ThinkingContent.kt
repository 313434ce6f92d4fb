/*
 * Draws the pieces of a chat message: a thinking card whose title can carry a moving shine, task
 * rows with a status icon and a connector line, and the user's own message. ThinkingContent turns
 * on the shine in ShinyThinkingText only when animation is requested and its state tag reads
 * "running". TaskContent reports the name's text layout back to TaskStatusIndicator so the icon
 * can sit level with the first line. UserMsgContent stacks notes and references above the body,
 * which is an inline editor or MarkdownMessageBody depending on the shared edit state read from
 * composition locals. Most colors are picked by whether the system is in dark theme.
 */
package io.mirozo.app.home.ui

import android.graphics.Typeface
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.toSize
import com.bytedance.axon.axon_android.TaskStatus
import io.mirozo.app.home.R.drawable
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.ui.data.UiContent
import io.mirozo.app.home.ui.data.UiUserReference
import io.mirozo.app.universedesign.R
import kotlin.text.isBlank
import kotlin.text.equals

/**
 * Draws one reference as a single line: a short accent bar, then text cut with an ellipsis. The
 * bar's color follows the system theme and ignores the passed-in colors.
 */
@Composable
private fun ReferenceItem(
    text: String,
    containerColor: Color,
    contentColor: Color
) {
    val accentColor = if (isSystemInDarkTheme()) Color(0xFFE0E0E0) else Color(0xFF1A1A1A)
    Surface(
        modifier = Modifier,
        shape = RoundedCornerShape(8.dp),
        color = containerColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The bar has a fixed 2x16dp size, so it does not grow with larger text.
            Box(
                modifier = Modifier
                    .width(2.dp)
                    .height(16.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(accentColor)
            )
            // weight(1f) gives the text whatever width is left after the bar and the 8dp gap, so
            // the ellipsis falls at the row's edge.
            Text(
                text = text,
                color = contentColor,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                letterSpacing = 0.2.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Stacks one ReferenceItem per reference, in list order and 6dp apart. Duplicate entries are drawn
 * twice, and an empty list gives an empty column.
 */
@Composable
private fun ReferenceList(
    references: List<UiUserReference>,
    containerColor: Color,
    contentColor: Color
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        references.forEach { reference ->
            ReferenceItem(
                text = reference.text,
                containerColor = containerColor,
                contentColor = contentColor
            )
        }
    }
}

/**
 * Spinner for in-progress tasks. Only the graphics layer rotates, so the canvas content stays the
 * same and just the layer transform changes each frame. It makes one turn every 1200ms at constant
 * speed. Restart jumps from 360 back to 0, which is the same angle, so the loop shows no seam.
 */
@Composable
private fun RotatingTaskIndicator(
    color: Color, modifier: Modifier = Modifier
) {
    val transition = rememberInfiniteTransition(label = "task_status_spinner")
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "task_status_rotation"
    )
    Box(
        modifier = modifier
            .graphicsLayer { rotationZ = rotation },
        contentAlignment = Alignment.TopStart,
    ) {
        // matchParentSize takes the size the caller's modifier gives the box. Without a size the
        // canvas is zero-sized and draws nothing.
        Canvas(modifier = Modifier.matchParentSize()) {
            drawRotatingTrack(color)
        }
    }
}

/**
 * Draws a faint full ring at 25% alpha, plus a quarter arc in full color that starts at twelve
 * o'clock (-90 degrees) and sweeps 90 degrees clockwise. The layer rotation then carries the arc
 * around the ring.
 */
private fun DrawScope.drawRotatingTrack(color: Color) {
    val strokeWidth = 1.dp.toPx()
    drawCircle(
        color = color.copy(alpha = .25f),
        style = Stroke(width = strokeWidth)
    )
    drawArc(
        color = color,
        startAngle = -90f,
        sweepAngle = 90f,
        useCenter = false,
        style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
    )
}


/**
 * With animate false, this is a plain Text and no transition is created. With animate true, it
 * measures its own size and sweeps a gradient brush across the text on a loop. Until the first
 * measurement the size is zero, the brush is null, and the text uses the base style's color.
 * Because of the early return, turning animate on starts again from a zero size.
 */
@Composable
fun ShinyThinkingText(
    text: String,
    modifier: Modifier = Modifier,
    baseStyle: TextStyle,
    animate: Boolean,
    shineColor: Color,
    durationMillis: Int = 2500
) {
    if (!animate) {
        androidx.compose.material3.Text(
            text = text,
            modifier = modifier,
            style = baseStyle
        )
        return
    }

    var rect by remember { mutableStateOf(Size.Zero) }

    val transition = rememberInfiniteTransition(label = "thinking-shine")
    val p by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing
            )
        ),
        label = "thinking-shine-progress"
    )

    // Keyed on p, so a new brush is built every animation frame. It also waits for a real size,
    // since a zero width would give a gradient of zero length.
    val brush = remember(p, rect) {
        if (rect.width <= 0f || rect.height <= 0f) {
            null
        } else {
            val base = shineColor
            // The halo is the same color at 30% alpha, so the moving band shows as a dimmer stripe
            // between two full-strength ends.
            val halo = shineColor.copy(alpha = 0.3f)
            val width = rect.width
            val height = rect.height
            // The band's start runs from -width to +width as p goes from 0 to 1. Example with
            // width 200: at p=0 it spans x -200..40, at p=0.5 it spans 0..240, at p=1 it spans
            // 200..440. The stripe therefore enters from the left and leaves on the right.
            val progressOffset = (p * 2f - 1f) * width
            // Start and end also run from -0.2h to 1.2h, which slants the band. Outside the
            // start–end span the gradient clamps to the base color.
            Brush.linearGradient(
                colors = listOf(base, halo, halo, base),
                start = Offset(x = progressOffset, y = -height * 0.2f),
                end = Offset(x = progressOffset + width * 1.2f, y = height * 1.2f),
            )
        }
    }

    androidx.compose.material3.Text(
        text = text,
        modifier = modifier.onGloballyPositioned { rect = it.size.toSize() },
        style = if (brush == null) baseStyle else baseStyle.copy(brush = brush),
    )
}

/**
 * A blank name draws nothing at all. IntrinsicSize.Min makes the row exactly as tall as the name
 * text, including its 12dp bottom padding, so the indicator's fillMaxHeight and its connector line
 * reach the row's bottom.
 */
@Composable
fun TaskContent(
    task: UiContent.Task,
    baseStyle: TextStyle,
    animate: Boolean,
) {
    if (task.name.isBlank()) return
    val rawName = task.name
    // Stays null on the first composition, so the indicator first uses its fallback offset. It
    // then gets the real layout from onTextLayout.
    var nameLayout by remember { mutableStateOf<TextLayoutResult?>(null) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        TaskStatusIndicator(
            status = task.status,
            animate = animate,
            layout = nameLayout,
        )
        Text(
            text = rawName,
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 12.dp),
            style = baseStyle.copy(fontWeight = FontWeight.SemiBold),
            onTextLayout = { nameLayout = it }
        )
    }
}

/**
 * Draws a 28dp-wide column holding a 16dp icon placed 5dp from its start, moved down so the icon
 * is centered on the first line of the name. While animating, it also draws a faint vertical line
 * below the icon.
 */
@Composable
private fun TaskStatusIndicator(
    status: TaskStatus,
    animate: Boolean,
    layout: TextLayoutResult?,
) {
    val isDarkMode = isSystemInDarkTheme()
    val indicatorColor = if (isDarkMode) Color(0xFFE6E6E6) else Color(0xFF1A1A1A)
    val density = LocalDensity.current
    val indicatorSize = 16.dp
    val indicatorSizePx = remember(density) { with(density) { indicatorSize.toPx() } }
    val lineGapPx = remember(density) { with(density) { 4.dp.toPx() } }
    // Horizontal center of the icon, which sits 5dp from the start
    val lineX = remember(density) { with(density) { (indicatorSize / 2 + 5.dp).toPx() } }
    val lineWidthPx = remember(density) { with(density) { 1.dp.toPx() } }
    val verticalOffset = remember(density, layout) {
        val lineHeight = if (layout != null) {
            layout.getLineBottom(0) - layout.getLineTop(0)
        } else {
            with(density) { indicatorSize.toPx() }
        }
        val extra = lineHeight / 2f - with(density) { indicatorSize.toPx() } / 2f
        if (extra < 0f) 0f else extra
    }.let { with(density) { it.toDp() } }

    Box(
        modifier = Modifier.width(28.dp).fillMaxHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        if (animate) {
            // Connector line from below the icon down to the bottom of the row
            Canvas(modifier = Modifier.matchParentSize()) {
                // The line starts below the icon plus a 4dp gap and is capped at the box height.
                // Example at density 3: 6 + 48 + 12 = 66px, so in a 100px row it runs from 66 to
                // 100 at x = 13dp = 39px.
                val lineTop = (with(density) { verticalOffset.toPx() } + indicatorSizePx + lineGapPx)
                    .coerceAtMost(size.height)
                // If the text is no taller than the icon area, lineTop reaches the bottom and no
                // line is drawn.
                if (lineTop < size.height) {
                    drawLine(
                        color = indicatorColor.copy(alpha = 0.25f),
                        start = Offset(lineX, lineTop),
                        end = Offset(lineX, size.height),
                        strokeWidth = lineWidthPx
                    )
                }
            }
        }
        // Every branch uses the same padding, size and alignment, so a change of status swaps the
        // icon in place without moving it.
        when (status) {
            TaskStatus.Todo ->
                TaskTodoIcon(
                    color = indicatorColor, modifier =
                        Modifier
                            .padding(start = 5.dp, top = verticalOffset)
                            .size(indicatorSize)
                            .align(Alignment.TopStart)
                )

            TaskStatus.InProgress -> {
                RotatingTaskIndicator(
                    color = indicatorColor, modifier = Modifier
                        .padding(start = 5.dp, top = verticalOffset)
                        .size(indicatorSize)
                        .align(Alignment.TopStart)
                )
            }

            // The done icon is tinted with the same theme color as the other two states.
            TaskStatus.Completed ->
                Image(
                    painter = painterResource(drawable.icon_done_circle),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 5.dp, top = verticalOffset)
                        .size(indicatorSize)
                        .align(Alignment.TopStart),
                    colorFilter = ColorFilter.tint(indicatorColor),
                )
        }
    }
}

private fun DrawScope.drawTodoCircle(color: Color) {
    val strokeWidth = 1.dp.toPx()
    drawCircle(
        color = color.copy(alpha = .25f),
        style = Stroke(width = strokeWidth)
    )
}

/**
 * Takes its size only from the caller's modifier.
 */
@Composable
private fun TaskTodoIcon(
    color: Color,
    modifier: Modifier = Modifier,
) {
    Canvas(modifier = modifier) {
        drawTodoCircle(color)
    }
}

/**
 * Draws a rounded card with a bulb icon and the title. The shine runs only when animate is true
 * and stateTag equals "running" in any letter case.
 */
@Composable
fun ThinkingContent(
    title: String,
    animate: Boolean,
    stateTag: String?,
    renderMode: MessageRenderMode = MessageRenderMode.Normal,
) {
    // Remembered so the typeface is built once for this composition rather than on every
    // recomposition.
    val interFamily = remember {
        FontFamily(Typeface.create("Inter", Typeface.NORMAL))
    }
    val isDarkMode = isSystemInDarkTheme()
    // The share-image cases are checked first. Example: dark theme with ShareLongImage gives the
    // translucent color, while dark theme with Normal falls through to 0xFF262626.
    val containerColor = when {
        renderMode == MessageRenderMode.ShareLongImage && isDarkMode -> Color(0x0DF0F0F0)
        !isDarkMode && renderMode == MessageRenderMode.ShareLongImage -> colorResource(R.color.neutral_n00)
        isDarkMode -> Color(0xFF262626)
        else -> Color(0xFFFAFAFA)
    }
    val accentColor = if (isDarkMode) Color(0xFFE0E0E0) else Color(0xFF5D5D5D)
    val foregroundColor = if (isDarkMode) Color(0xFFEAEAEA) else Color(0xFF1A1A1A)
    // A null stateTag compares as not equal, so the shine stays off.
    val isRunning = stateTag.equals("running", ignoreCase = true)
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 46.dp)
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Image(
                painter = painterResource(drawable.mino_icon_bulb_outlined),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(accentColor)
            )
            // The base shine color is the text color itself, so outside the moving band the text
            // looks as it does with no animation.
            ShinyThinkingText(
                text = title,
                modifier = Modifier.weight(1f),
                baseStyle = TextStyle(
                    color = foregroundColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFamily,
                    letterSpacing = .015.em,
                    lineHeight = 22.sp,
                ),
                animate = animate && isRunning,
                shineColor = foregroundColor,
            )
        }
    }
}



/**
 * Stacks a scrollable row of notes, the references, and then the message body. The body is an
 * inline editor only in Normal mode when messageId matches the shared edit state's id; otherwise
 * it is MarkdownMessageBody. The link and title color overrides are set only for ShareLongImage
 * and are null otherwise.
 */
@Composable
fun UserMsgContent(
    notes: List<Note>,
    text: String,
    references: List<UiUserReference>,
    containerWidth: Float,
    messageId: String?,
    onFileClick: (() -> Unit)? = null,
    renderMode: MessageRenderMode = MessageRenderMode.Normal,
) {
    val ctx = LocalContext.current
    val isDarkMode = isSystemInDarkTheme()
    val referenceContainerColor = if (isDarkMode) Color(0xFF2C2C31) else Color(0x0D1A1A1A)
    val referenceTextColor = if (isDarkMode) Color(0xFFB0B0B3) else Color(0xFF858585)
    val fileCardContainerColor = if (isDarkMode) Color(0xFF3A3A3E) else Color(0xFFE8E8E8)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (notes.isNotEmpty()) {
            // Items are addressed by index with no keys, so each note's slot follows its position
            // in the list.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(notes.size) { n ->
                    NoteItem(notes[n], fileCardContainerColor, ctx)
                }
            }
        }
        if (references.isNotEmpty()) {
            ReferenceList(
                references = references,
                containerColor = referenceContainerColor,
                contentColor = referenceTextColor
            )
        }
        // This leaves only the Column lambda, so notes and references already added stay on screen
        // and only the body is skipped.
        if (text.isBlank()) return@Column

        val linkColor = when (renderMode) {
            MessageRenderMode.ShareLongImage -> colorResource(R.color.token_text_link_normal)
            else -> null
        }
        val titleColor = when (renderMode) {
            MessageRenderMode.ShareLongImage -> colorResource(R.color.token_text_title)
            else -> null
        }

        // In edit mode: show BasicTextField instead of MarkdownMessageBody
        val editState = LocalMessageEditState.current
        // Requiring Normal mode keeps the editor out of share images even when the ids match.
        if (renderMode == MessageRenderMode.Normal && messageId != null && editState.messageId == messageId) {
            val onSubmitEdit = LocalOnSubmitEdit.current
            val onUpdateEditText = LocalOnUpdateEditText.current
            val focusRequester = remember { FocusRequester() }
            // Runs after the composition is applied, when the focusRequester modifier is already
            // attached. It fires when the editor appears and again if the edited id changes.
            LaunchedEffect(editState.messageId) {
                focusRequester.requestFocus()
            }
            // The field shows only editState.text. Each keystroke goes out through
            // onUpdateEditText, and it appears only once the shared state holds the new text.
            BasicTextField(
                value = editState.text,
                onValueChange = onUpdateEditText,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                textStyle = TextStyle(
                    color = colorResource(R.color.token_text_title),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default,
                    letterSpacing = 0.24.sp,
                    lineHeight = 26.sp
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        onSubmitEdit(messageId, editState.text)
                    }
                )
            )
        } else {
            // The Float width is read as a dp value.
            MarkdownMessageBody(
                text,
                containerWidth.dp,
                false,
                onFileClick,
                titleColor,
                linkColor,
            )
        }
    }
}
