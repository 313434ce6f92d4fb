/*
 * Compose pieces for showing and editing a note's tags. The chips all share one look: 28dp tall,
 * 6dp corners, a 1dp border in neutral_n950 at 10% alpha, and no press ripple. NoteTagsRow uses a
 * SubcomposeLayout to measure the manage button, every tag chip and a "+N" chip, then places on
 * one line as many tags as fit, in list order. TagsBottomSheet lists the note's tags with delete
 * icons, an optional AddTagInput and the suggestions content. It records where the input sits when
 * the keyboard first appears and animates a negative y offset, so the input stays at least 12dp
 * above the keyboard.
 */
package io.mirozo.app.home.notes.components

import android.widget.Toast
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.common_ui.SimpleDraggableBottomSheet
import io.mirozo.app.home.notes.NoteTag
import io.mirozo.app.universedesign.R
import logging.Logger2

/**
 * Log tag passed to every Logger2 call in TagsBottomSheet.
 */
private const val TAG = "NoteTagsComponents"

/**
 * Unified tag chip component
 * Uses text color swatch
 */
@Composable
fun NoteTagChip(
    modifier: Modifier = Modifier,
    tag: NoteTag,
    onClick: (() -> Unit)? = null
) {
    // Use neutral_n950 as text color swatch
    val textColor = colorResource(R.color.neutral_n950)

    // clickable comes before padding in the chain, so the touch area covers the whole 28dp box,
    // padding included.
    Box(
        modifier = modifier
            .height(28.dp) // Fixed height 28dp
            .border(
                width = 1.dp, // 1dp stroke width
                color = textColor.copy(alpha = 0.1f), // Text color swatch and 10% opacity
                shape = RoundedCornerShape(6.dp) // 6dp border radius
            )
            .background(
                color = Color.Transparent, // Transparent background (page background)
                shape = RoundedCornerShape(6.dp)
            )
            .then(
                // Clickable only if onClick is provided, without indication
                if (onClick != null) {
                    // indication = null removes the press feedback. The remembered
                    // MutableInteractionSource is what clickable takes when an explicit indication
                    // is given.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onClick()
                    }
                } else {
                    // With no onClick, the chain passes through unchanged, so the chip gets no
                    // click handling at all.
                    Modifier
                }
            )
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = tag.tagName,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.W400
        )
    }
}

/**
 * Button that opens tag management
 */
@Composable
internal fun ManageTagButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Same styling as NoteTagChip, but this chip is always clickable and shows an icon plus a
    // label.
    val textColor = colorResource(R.color.neutral_n950)

    Box(
        modifier = modifier
            .height(28.dp)
            .border(
                width = 1.dp,
                color = textColor.copy(alpha = 0.1f),
                shape = RoundedCornerShape(6.dp)
            )
            .background(
                color = Color.Transparent,
                shape = RoundedCornerShape(6.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon's contentDescription uses the manage-tag title string, while the visible
            // label below uses the button string.
            Icon(
                painter = painterResource(io.mirozo.app.home.R.drawable.mino_icon_preferences_setting_outlined),
                contentDescription = stringResource(io.mirozo.app.home.R.string.Axon_MemoTag_ManageTag_Title),
                modifier = Modifier.size(12.dp),
                tint = colorResource(R.color.neutral_n950)
            )
            Text(
                text = stringResource(io.mirozo.app.home.R.string.Axon_MemoTag_Manage_Button),
                color = colorResource(R.color.neutral_n950),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400
            )
        }
    }
}

/**
 * Text input with a dashed border for creating new tags
 * Uses text color swatch
 */
@Composable
private fun AddTagInput(
    modifier: Modifier = Modifier,
    tags: List<NoteTag>,
    onSubmit: (String) -> Unit
) {
    // The typed text is owned here and cleared after each Done. The caller only ever receives
    // submitted names through onSubmit.
    var inputText by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    // The context is captured during composition because the onDone lambda runs outside
    // composition, where stringResource cannot be called. It is used for the toast text and the
    // Toast itself.
    val context = LocalContext.current
    
    // Use neutral_n950 as text color swatch
    val textColor = colorResource(R.color.neutral_n950)
    
    // Default placeholder text
    val defaultText = stringResource(io.mirozo.app.home.R.string.Axon_MemoTag_NewTag_Placeholder)
    
    // Calculate minimum width to fit the placeholder text plus 1dp margin
    val density = androidx.compose.ui.platform.LocalDensity.current
    // Both measurements below run on every recomposition, so each keystroke re-measures the text
    // to size the box.
    val textMeasurer = androidx.compose.ui.text.rememberTextMeasurer()
    val textStyle = TextStyle(
        color = textColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.W400
    )
    // The placeholder is measured with the same style as the field, so the minimum width matches
    // what is drawn.
    val defaultTextWidthPx = textMeasurer.measure(defaultText, textStyle).size.width
    val defaultTextWidthDp = with(density) { defaultTextWidthPx.toDp() }
    
    // Calculate width for current inputText (to support growth as user types)
    val currentTextWidthPx = textMeasurer.measure(
        if (inputText.isEmpty()) defaultText else inputText,
        textStyle
    ).size.width
    // An empty input measures the placeholder again, so the current width never drops below the
    // placeholder's width.
    val currentTextWidthDp = with(density) { currentTextWidthPx.toDp() }
    
    // Minimum width to fit the default text, plus 1dp margin
    val minWidthDp = maxOf(defaultTextWidthDp + 1.dp, currentTextWidthDp + 1.dp)

    // Example for minWidthDp above: placeholder 60dp and typed text 90dp give max(61, 91) = 91dp.
    // Typed text of 30dp gives 61dp, so the box grows with the text but never shrinks below the
    // placeholder plus the 1dp margin.
    val borderColor = textColor.copy(alpha = 0.1f)
    
    // IntrinsicSize.Min makes the row take its content's minimum intrinsic width, which the
    // widthIn(min) in the decorationBox drives, so the dashed box tracks minWidthDp.
    Row(
        modifier = Modifier
            .width(IntrinsicSize.Min) // Use IntrinsicSize.Min to allow growth
            .height(28.dp) // Fixed height 28dp
            .then(modifier)
            .drawBehind {
                // Draw dashed border with color: text color, opacity 10%
                val strokeWidth = 1.dp.toPx()
                val cornerRadius = 6.dp.toPx()
                // The stroke is drawn by hand in drawBehind so that a PathEffect can give it 4dp
                // dashes with 4dp gaps, starting at phase 0.
                val pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 4.dp.toPx()), 0f)
                // Inset by half the stroke so the border stays inside the bounds
                drawRoundRect(
                    color = borderColor,
                    topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
                    size = Size(size.width - strokeWidth, size.height - strokeWidth),
                    cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                    style = Stroke(width = strokeWidth, pathEffect = pathEffect)
                )
            }
            .background(
                color = Color.Transparent,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // On Done, whitespace-only input does nothing and is left in the field. Any other input is
        // trimmed, checked against tags, then cleared.
        BasicTextField(
            value = inputText,
            onValueChange = {
                inputText = it
            },
            modifier = Modifier.focusRequester(focusRequester),
            textStyle = textStyle,
            cursorBrush = androidx.compose.ui.graphics.SolidColor(textColor),
            singleLine = true,
            keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = androidx.compose.foundation.text.KeyboardActions(
                onDone = {
                    val trimmed = inputText.trim()
                    if (trimmed.isNotEmpty()) {
                        // Check if tag already exists
                        if (tags.any { it.tagName == trimmed }) {
                            // Show toast notification
                            val toastMessage = context.getString(io.mirozo.app.home.R.string.Axon_MemoTag_TagAlreadyExists_Toast)
                            // The check is exact and case-sensitive on the trimmed input, while
                            // stored names are not trimmed. With an existing tag "Work", typing "
                            // Work " shows the toast, but "work" is submitted.
                            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
                        } else {
                            onSubmit(trimmed)
                        }
                        // The field is cleared after both a duplicate and a successful submit.
                        inputText = ""
                    }
                }
            ),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.widthIn(min = minWidthDp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The placeholder sits under innerTextField in the same Box and shows only
                    // while the input is empty, in neutral_n600 at 60% alpha.
                    if (inputText.isEmpty()) {
                        Text(
                            text = defaultText,
                            color = colorResource(R.color.neutral_n600).copy(alpha = 0.6f),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W400
                        )
                    }
                    innerTextField()
                }
            }
        )
    }
}

/**
 * Tag chip with a trailing delete icon
 */
@Composable
private fun TagChipWithDelete(
    modifier: Modifier = Modifier,
    tag: NoteTag,
    onClick: (() -> Unit)? = null,
    onDelete: () -> Unit
) {
    // The end padding is 4dp rather than 8dp because the row ends with the delete icon. In
    // TagsBottomSheet, onClick is not passed, so only the icon reacts to taps.
    val textColor = colorResource(R.color.neutral_n950)

    Box(
        modifier = modifier
            .height(28.dp)
            .border(
                width = 1.dp,
                color = textColor.copy(alpha = 0.1f),
                shape = RoundedCornerShape(6.dp)
            )
            .background(
                color = Color.Transparent,
                shape = RoundedCornerShape(6.dp)
            )
            .then(
                if (onClick != null) {
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
                } else {
                    Modifier
                }
            )
            .padding(start = 8.dp, end = 4.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = tag.tagName,
                color = colorResource(R.color.neutral_n950),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400
            )
            // The 12dp icon has its own clickable, separate from the chip's, and it calls
            // onDelete.
            Icon(
                painter = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined),
                contentDescription = "Delete tag",
                modifier = Modifier
                    .size(12.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDelete
                    ),
                tint = colorResource(R.color.neutral_n600)
            )
        }
    }
}

/**
 * "+N" chip for tags that do not fit in the row
 */
@Composable
internal fun OverflowChip(
    modifier: Modifier = Modifier,
    count: Int,
    onClick: () -> Unit
) {
    val textColor = colorResource(R.color.neutral_n950)

    Box(
        modifier = modifier
            .height(28.dp)
            .border(
                width = 1.dp,
                color = textColor.copy(alpha = 0.1f),
                shape = RoundedCornerShape(6.dp)
            )
            .background(
                color = Color.Transparent,
                shape = RoundedCornerShape(6.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // The caller supplies count, and the chip renders it with a leading plus sign.
        Text(
            text = "+$count",
            color = colorResource(R.color.neutral_n950),
            fontSize = 12.sp,
            fontWeight = FontWeight.W400
        )
    }
}

/**
 * Single-line row of tags: optional manage button first, then as many tags as fit,
 * then a "+N" chip for the rest
 */
@Composable
fun NoteTagsRow(
    modifier: Modifier = Modifier,
    tags: List<NoteTag>,
    onTagClick: (NoteTag) -> Unit,
    onShowAllClick: () -> Unit,
    onAddTagClick: () -> Unit,
    showManageButton: Boolean = true
) {
    val spacing = 8.dp
    // All children are measured before placement, so the number of visible tags can depend on
    // their real pixel widths.
    SubcomposeLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) { constraints ->
        val maxWidth = constraints.maxWidth
        // The 8dp gap is converted to pixels once and reused for width math and placement.
        val spacingPx = spacing.roundToPx()

        val addButtonPlaceable = if (showManageButton) {
            // The button is measured with unbounded Constraints(), so it takes its natural width.
            // Tags and the overflow chip are measured the same way, and a very wide chip is never
            // shrunk.
            subcompose("manage_button") {
                ManageTagButton(onClick = onAddTagClick)
            }.first().measure(Constraints())
        } else {
            null
        }
        // The width is 0 when the button is hidden.
        val addButtonWidth = addButtonPlaceable?.width ?: 0

        // With no tags and no button, the layout takes zero height.
        if (tags.isEmpty() && !showManageButton) {
            return@SubcomposeLayout layout(maxWidth, 0) {}
        }
        // With only the button to show, the row is exactly the button's height. The null check
        // also lets the compiler treat addButtonPlaceable as non-null.
        if (tags.isEmpty() && showManageButton && addButtonPlaceable != null) {
            return@SubcomposeLayout layout(maxWidth, addButtonPlaceable.height) {
                addButtonPlaceable.place(0, 0)
            }
        }

        // Example: maxWidth 360px, button 80px and spacing 8px leave 272px for tags and the
        // overflow chip.
        val availableWidth = if (showManageButton) maxWidth - addButtonWidth - spacingPx else maxWidth

        // Measured to reserve room for the overflow chip
        val overflowPlaceable = subcompose("overflow") {
            // This chip uses tags.size, the largest count it could show, before the real remainder
            // is known. It is only measured, never placed.
            OverflowChip(count = tags.size, onClick = onShowAllClick)
        }.first().measure(Constraints())
        val overflowWidth = overflowPlaceable.width

        // Every tag gets its own slot key from its index and is measured, even tags that end up
        // hidden.
        val tagPlaceables = tags.mapIndexed { index, tag ->
            subcompose("tag_$index") {
                NoteTagChip(tag = tag, onClick = { onTagClick(tag) })
            }.first().measure(Constraints())
        }

        // Fit tags in order; all but the last tag must leave room for the overflow chip
        var visibleCount = 0
        var usedWidth = 0
        // Example with available 272, overflow 30, spacing 8: tags of 60, 70 and 80 give used
        // widths 60 and 138 against limit 234, then 226 against 272 for the last tag, so all three
        // show. If the last tag were 140, the total would be 286, which is over 272, so two tags
        // show plus "+1".
        for (index in tagPlaceables.indices) {
            var tagWidth = tagPlaceables[index].width
            // The first tag has no leading gap.
            if (usedWidth != 0) {
                tagWidth += spacingPx
            }
            // The last tag may use the room kept for the overflow chip, because no chip is needed
            // if it fits.
            val limit = if (index < tags.lastIndex) availableWidth - overflowWidth - spacingPx else availableWidth
            usedWidth += tagWidth
            // The loop stops at the first tag that does not fit. Later, shorter tags are not
            // tried, so the visible tags stay a prefix of the list.
            if (usedWidth > limit) {
                break
            }
            visibleCount++
        }
        // If even the first tag does not fit, visibleCount is 0 and only the button and "+N" with
        // the full count are shown.
        val hasOverflow = visibleCount < tags.size
        val visiblePlaceables = tagPlaceables.take(visibleCount)
        // The row height is the tallest placed item, and each child is vertically centered in it.
        val height = listOfNotNull(
            addButtonPlaceable?.height,
            visiblePlaceables.maxOfOrNull { it.height },
            if (hasOverflow) overflowPlaceable.height else null
        ).maxOrNull() ?: 0

        layout(maxWidth, height) {
            var x = 0
            if (addButtonPlaceable != null) {
                // Tags start one gap after the button, or at x = 0 when there is no button.
                addButtonPlaceable.place(0, (height - addButtonPlaceable.height) / 2)
                x = addButtonPlaceable.width + spacingPx
            }
            visiblePlaceables.forEachIndexed { index, placeable ->
                placeable.place(x, (height - placeable.height) / 2)
                x += placeable.width
                // A gap follows a tag only when another tag or the overflow chip comes after it.
                if (index < visiblePlaceables.lastIndex || hasOverflow) {
                    x += spacingPx
                }
            }
            if (hasOverflow) {
                val remainingCount = tags.size - visibleCount
                // The real chip is subcomposed during placement under its own key, because the
                // "overflow" slot was already used for the reserving chip with a different count.
                val actualOverflowPlaceable = subcompose("overflow_actual") {
                    OverflowChip(count = remainingCount, onClick = onShowAllClick)
                }.first().measure(Constraints())
                actualOverflowPlaceable.place(x, (height - actualOverflowPlaceable.height) / 2)
            }
        }
    }
}

/**
 * Bottom sheet showing the note's tags and all user tags
 * Shifts up so the tag input stays above the keyboard
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagsBottomSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    currentNoteTags: List<NoteTag>,
    allUserTags: List<NoteTag>,
    canAddTag: Boolean = false,
    onInputChange: (String) -> Unit = {},
    onTagRemove: (NoteTag) -> Unit = {},
    onDismiss: () -> Unit
) {
    val density = androidx.compose.ui.platform.LocalDensity.current
    val configuration = androidx.compose.ui.platform.LocalConfiguration.current
    
    // Get keyboard height
    val imeInsets = androidx.compose.foundation.layout.WindowInsets.ime
    // Reading the IME bottom inset in composition recomposes this sheet whenever the keyboard
    // height changes.
    val imeBottom = imeInsets.getBottom(density)
    val imeBottomDp = with(density) { imeBottom.toDp() }
    
    // Get screen height
    val screenHeightDp = configuration.screenHeightDp.dp
    // The screen height is converted to pixels so it can be compared with boundsInRoot, which
    // reports pixels.
    val screenHeightPx = with(density) { screenHeightDp.toPx() }
    
    // Store input box's bottom position in pixels (Y coordinate relative to the root)
    val currentInputBottomY = remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
    
    // Store the original input box position (before keyboard appears)
    val originalInputBottomY = remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
    // This flag limits recording to once per keyboard showing. It is reset when the keyboard
    // height returns to zero.
    val hasRecordedOriginal = remember { androidx.compose.runtime.mutableStateOf(false) }
    
    // Record original position when keyboard first appears
    LaunchedEffect(imeBottomDp) {
        Logger2.f(TAG, "Keyboard height changed: imeBottomDp=$imeBottomDp", null)
        
        // When keyboard appears for the first time, record the input box position
        if (imeBottomDp > 0.dp) {
            // Recording needs a position above zero, which only comes once AddTagInput has been
            // placed. When canAddTag is false, nothing is recorded and the offset stays 0.
            if (!hasRecordedOriginal.value && currentInputBottomY.floatValue > 0f) {
                // The saved value is kept because the live position already includes the applied
                // offset, so measuring from it would change the target as the sheet moves.
                originalInputBottomY.floatValue = currentInputBottomY.floatValue
                hasRecordedOriginal.value = true
                Logger2.f(TAG, "Recorded original position: originalInputBottomY=${originalInputBottomY.floatValue}, screenHeight=$screenHeightPx", null)
            } else {
                Logger2.f(TAG, "Skip recording: hasRecordedOriginal=${hasRecordedOriginal.value}, currentInputBottomY=${currentInputBottomY.floatValue}", null)
            }
        } else {
            // Keyboard hidden, reset
            hasRecordedOriginal.value = false
            originalInputBottomY.floatValue = 0f
            Logger2.f(TAG, "Keyboard hidden, reset original position", null)
        }
    }
    
    // Calculate target offset based on recorded input box position and keyboard height
    val targetOffset = if (imeBottomDp > 0.dp && originalInputBottomY.floatValue > 0f) {
        // Ensure input box is at least 12dp above keyboard
        val minMarginDp = 12f
        
        // Calculate the distance from input box bottom to screen bottom
        val inputBottomYFromScreenBottom = screenHeightPx - originalInputBottomY.floatValue
        // Example: screen 800dp, input bottom at 700dp, keyboard 300dp. The distance is 100dp and
        // the required space is 312dp, so the offset is -212dp. With the input bottom at 450dp,
        // the distance is 350dp, which is at least 312dp, so the offset is 0.
        val inputBottomYFromScreenBottomDp = with(density) { inputBottomYFromScreenBottom.toDp() }
        
        // Required space = margin + keyboard height
        val requiredSpaceDp = (minMarginDp + imeBottomDp.value).dp
        
        // Calculate offset based on recorded position
        val calculatedOffset = if (inputBottomYFromScreenBottomDp < requiredSpaceDp) {
            // Need to move up: negative offset
            val neededOffset = requiredSpaceDp - inputBottomYFromScreenBottomDp
            -neededOffset
        } else {
            // Already above keyboard, no offset needed
            0.dp
        }
        
        Logger2.f(
            TAG,
            "Calculate offset: inputBottomToScreenBottom=$inputBottomYFromScreenBottomDp, requiredSpace=$requiredSpaceDp, offset=$calculatedOffset",
            null
        )
        
        calculatedOffset
    } else {
        // No keyboard or original position not recorded, no offset
        Logger2.f(TAG, "No offset: imeBottomDp=$imeBottomDp, originalInputBottomY=${originalInputBottomY.floatValue}", null)
        // A zero target makes the animation return the sheet to its resting place once the
        // keyboard hides.
        0.dp
    }
    
    // Animate offset when keyboard shows/hides
    val animatedOffset by animateDpAsState(
        targetValue = targetOffset,
        label = "sheet_offset"
    )
    
    LaunchedEffect(animatedOffset) {
        Logger2.f(TAG, "Sheet offset applied: animatedOffset=$animatedOffset", null)
    }
    
    // The animated offset is applied to the whole sheet, and negative values move it up.
    SimpleDraggableBottomSheet(
        modifier.offset(y = animatedOffset),
        visible,
        onDismiss
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The note's current tags are shown with delete icons only, and a delete calls
                // onTagRemove with that tag.
                currentNoteTags.forEach { tag ->
                    TagChipWithDelete(
                        tag = tag,
                        onDelete = { onTagRemove(tag) }
                    )
                }
                if (canAddTag) {
                    // The input wraps after the chips in the same FlowRow. It checks duplicates
                    // against allUserTags, not just the note's tags, and passes trimmed names to
                    // onInputChange. Its bounds callback feeds currentInputBottomY.
                    AddTagInput(
                        // Track the input's bottom edge for the keyboard offset
                        modifier = Modifier.onGloballyPositioned { coordinates ->
                            currentInputBottomY.floatValue = coordinates.boundsInRoot().bottom
                        },
                        tags = allUserTags,
                        onSubmit = onInputChange
                    )
                }
            }
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The suggestions object is built from allUserTags, the inverse of canAddTag, the
                // note's tags, the current context and onInputChange, and its invoke() runs inside
                // this FlowRow.
                with(TagsBottomSheetSuggestionsContent(allUserTags, !canAddTag, currentNoteTags, LocalContext.current, onInputChange)) { invoke() }
            }
        }
    }
}
