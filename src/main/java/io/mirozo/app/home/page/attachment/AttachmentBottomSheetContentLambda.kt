/*
 * Draws the attachment sheet's body as a bottom-aligned card with an animated, draggable height,
 * then passes the sheet's actions to attachmentContent. invoke reads the box's maximum height and
 * remembers four states: base height, drag offset, a dragging flag and an expanded flag. The first
 * two feed 200 ms tweens that give the drawn height. A remembered DragGestureHandler gets those
 * same state objects, so any value it writes is picked up by the height calculation. The photo,
 * image, file, memo and category callbacks are wrapped so onDismiss runs before each of them.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import io.mirozo.app.appdebugger.addDp
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.page.data.PageCategory

/**
 * Body of the attachment bottom sheet, laid out inside a BoxWithConstraints.
 */
internal class AttachmentBottomSheetContentLambda(
    private val onCategorySelect: ((PageCategory) -> Unit)?,
    private val horizontalMargin: Dp,
    private val onDismiss: () -> Unit,
    private val onTakePhotoClick: () -> Unit,
    private val onUploadImageClick: () -> Unit,
    private val onUploadFileClick: () -> Unit,
    private val showLarkConnector: Boolean,
    private val onMemoSelected: (List<Note>) -> Unit,
    private val initialSelectedMemos: List<Note>,
    private val onSkillSelected: (Any) -> Unit,
) {

    @Composable
    fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // The composer is used directly for every remember below. Each startReplaceGroup must be
        // matched by an endReplaceGroup on every path, or the slot reads fall out of step.
        val composer = currentComposer

        val density = LocalDensity.current
        val maxHeight = boxWithConstraintsScope.maxHeight
        // height of a single option row
        val rowHeight = 46.dp

        val maxHeightPx = with(density) { maxHeight.toPx() }
        // Starting height of the sheet in pixels. Without a category callback it is 560dp minus
        // three rows plus one row: 560 - 138 + 46 = 468dp, or 936px at density 2. With a callback
        // the value comes from addDp given 560 and one row height.
        val contentHeight: Float = with(density) {
            (if (onCategorySelect != null) addDp(
                560,
                rowHeight * 1f
            ) else 560.dp - 3 * rowHeight + rowHeight * 1f).toPx()
        }
        // Upper bound for the sheet at 92% of the box. An 800dp box at density 2 gives 1600px and
        // a cap of 1472px. This is also the target height when the sheet is expanded.
        val sheetHeight: Float = 0.92f * maxHeightPx
        // Only handed to DragGestureHandler, where it is also one of the keys that cause the
        // handler to be re-created.
        val handleHeightPx: Float = with(density) { 50.dp.toPx() }

        val companion = Composer.Companion
        composer.startReplaceGroup(1849434622)
        // The base height is seeded from contentHeight only on first composition. A later change
        // in contentHeight does not reset it here, though it does re-create the drag handler
        // below.
        var baseHeightSlot: Any? = composer.rememberedValue()
        if (baseHeightSlot == companion.Empty) {
            baseHeightSlot = mutableFloatStateOf(
                contentHeight
            )
            composer.updateRememberedValue(baseHeightSlot)
        }
        val rememberedMutableFloatState: MutableFloatState = baseHeightSlot as MutableFloatState
        composer.endReplaceGroup()
        composer.startReplaceGroup(1849434622)
        // Drag offset in pixels, starting at 0. It is subtracted from the base height, so a
        // positive value shrinks the sheet.
        var dragOffsetSlot: Any? = composer.rememberedValue()
        if (dragOffsetSlot === companion.Empty) {
            dragOffsetSlot = mutableFloatStateOf(
                0f
            )
            composer.updateRememberedValue(dragOffsetSlot)
        }
        val rememberedMutableFloatState2: MutableFloatState = dragOffsetSlot as MutableFloatState
        composer.endReplaceGroup()
        composer.startReplaceGroup(1849434622)
        // Dragging flag. It is handed to the drag handler and also selects the offset animation's
        // duration.
        var draggingSlot: Any? = composer.rememberedValue()
        if (draggingSlot === companion.Empty) {
            draggingSlot = mutableStateOf(false)
            composer.updateRememberedValue(draggingSlot)
        }
        val mutableState: MutableState<Boolean> = draggingSlot as MutableState<Boolean>
        composer.endReplaceGroup()
        composer.startReplaceGroup(1849434622)
        // Expanded flag, set to true by the expand callback below and shared with the drag
        // handler.
        var expandedSlot: Any? = composer.rememberedValue()
        if (expandedSlot === companion.Empty) {
            expandedSlot = mutableStateOf(false)
            composer.updateRememberedValue(expandedSlot)
        }
        val mutableState2: MutableState<Boolean> = expandedSlot as MutableState<Boolean>
        composer.endReplaceGroup()

        // Changes to the base height, such as an expand to sheetHeight, glide over 200 ms instead
        // of jumping.
        val baseHeightAnimated: State<Float> = animateFloatAsState(
            targetValue = rememberedMutableFloatState.floatValue,
            animationSpec = tween(
                durationMillis = 200
            ),
            label = "baseHeight"
        )

        // While dragging the offset follows the finger without animation
        val dragOffsetAnimated: State<Float> = animateFloatAsState(
            targetValue = rememberedMutableFloatState2.floatValue,
            animationSpec = tween(
                durationMillis = (if (mutableState.value) 0 else 200)
            ),
            label = "dragOffset"
        )
        // Example: a base of 1000px and an offset of 300px give 700px. An offset of -600px gives
        // 1600px, which is clamped to a 1472px sheetHeight. The lower bound keeps the height from
        // going negative.
        val currentHeightPx =
            (baseHeightAnimated.value - dragOffsetAnimated.value).coerceIn(
                0f,
                sheetHeight
            )
        val currentHeight: Dp = with(density) { currentHeightPx.toDp() }

        // With a side margin the sheet floats as a card with all four corners rounded. Without one
        // it meets the screen edges, so only the top corners are rounded.
        val shape: RoundedCornerShape = if (horizontalMargin > 0.dp) {
            RoundedCornerShape(20.dp)
        } else {
            RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
        }

        val isDark = isSystemInDarkTheme()
        // Container and border colors follow the system dark theme setting, not an app theme.
        val containerColor = Color(if (isDark) 0xFF252323 else 0xFFF1EFEF)
        val borderColor = Color(if (isDark) 0xE5201E1E else 0xD9FFFFFF)

        // Padding comes before fillMaxWidth so the margin insets the width. Clip comes before
        // border and background so both are cut to the same shape.
        val modifier: Modifier =
            with(boxWithConstraintsScope) { Modifier.align(Alignment.BottomCenter) }
                .padding(horizontal = horizontalMargin)
                .fillMaxWidth()
                .height(
                    currentHeight
                ).clip(shape)
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = shape
                ).background(color = containerColor, shape = shape)

        composer.startReplaceGroup(-1224400529)
        // The checks are combined with a non-short-circuit or, so every changed() call runs on
        // each composition and the slot reads keep the same order. The handler is rebuilt when the
        // handle height, content height, onDismiss or sheetHeight changes. The states passed in
        // are the same remembered objects each time, and 800f is a fixed argument.
        val z = composer.changed(handleHeightPx) or composer.changed(contentHeight)
        val onDismissP = composer.changed(onDismiss)
        val sheetHeightP = composer.changed(sheetHeight)
        var handlerSlot: Any? = composer.rememberedValue()
        if ((z or onDismissP or sheetHeightP || handlerSlot == companion.Empty)) {
            val dragGestureHandler =
                DragGestureHandler(
                    800f,
                    handleHeightPx,
                    contentHeight,
                    onDismiss,
                    sheetHeight,
                    mutableState,
                    rememberedMutableFloatState2,
                    rememberedMutableFloatState,
                    mutableState2,
                )
            composer.updateRememberedValue(dragGestureHandler)
            handlerSlot = dragGestureHandler
        }
        val dragHandler = handlerSlot as PointerInputEventHandler
        composer.endReplaceGroup()

        val modifierP: Modifier = modifier.pointerInput(
            key1 = Unit,
            block = dragHandler
        )
        composer.startReplaceGroup(1849434622)
        var interactionSourceSlot: Any? = composer.rememberedValue()
        // Remembered once so the clickable below keeps a single interaction source across
        // recompositions.
        if (interactionSourceSlot == companion.Empty) {
            interactionSourceSlot = MutableInteractionSource()
            composer.updateRememberedValue(interactionSourceSlot)
        }
        val interactionSource: MutableInteractionSource = interactionSourceSlot as MutableInteractionSource
        composer.endReplaceGroup()
        composer.startReplaceGroup(1849434622)
        var clickSlot: Any? = composer.rememberedValue()
        if (clickSlot === companion.Empty) {
            // Consumes clicks on the sheet itself
            clickSlot = {}
            composer.updateRememberedValue(clickSlot)
        }
        // The empty handler is remembered once, so the clickable modifier gets the same lambda on
        // every composition.
        val noOpClick = clickSlot as () -> Unit
        composer.endReplaceGroup()

        // With indication set to null, taps on empty parts of the sheet show no ripple.
        val clickableModifier: Modifier =
            modifierP.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = noOpClick
            )

        Box(modifier = clickableModifier) {
            composer.startReplaceGroup(-1633490746)
            // The photo, image, file, memo and category actions share this wrapper pattern:
            // onDismiss runs first, then the caller's action. Each lambda is rebuilt only when one
            // of its two callbacks changes.
            val onTakePhotoClickP = composer.changed(onDismiss) or composer.changed(onTakePhotoClick)
            var takePhotoP: Any? = composer.rememberedValue()
            if (onTakePhotoClickP || takePhotoP === companion.Empty) {
                takePhotoP = {
                    onDismiss()
                    onTakePhotoClick()
                }
                composer.updateRememberedValue(takePhotoP)
            }
            val takePhoto = takePhotoP as () -> Unit
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1633490746)
            val onUploadImageClickP = composer.changed(onDismiss) or composer.changed(onUploadImageClick)
            var uploadImageP: Any? = composer.rememberedValue()
            if (onUploadImageClickP || uploadImageP === companion.Empty) {
                uploadImageP = {
                    onDismiss()
                    onUploadImageClick()
                }
                composer.updateRememberedValue(uploadImageP)
            }
            val onUploadImage = uploadImageP as () -> Unit
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1633490746)
            val uploadFileChanged = composer.changed(onDismiss) or composer.changed(onUploadFileClick)
            var uploadFileP: Any? = composer.rememberedValue()
            if (uploadFileChanged || uploadFileP == companion.Empty) {
                uploadFileP = {
                    onDismiss()
                    onUploadFileClick()
                }
                composer.updateRememberedValue(uploadFileP)
            }
            val onUploadFile = uploadFileP as () -> Unit
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1633490746)
            // After dismissing, the memo wrapper forwards the chosen note list unchanged.
            val onMemoSelectedP = composer.changed(onDismiss) or composer.changed(onMemoSelected)
            var memoSelectedSlot: Any? = composer.rememberedValue()
            if (onMemoSelectedP || memoSelectedSlot == companion.Empty) {
                memoSelectedSlot = { notes: List<Note> ->
                    onDismiss()
                    onMemoSelected(notes)
                }
                composer.updateRememberedValue(memoSelectedSlot)
            }
            val onMemoSelect = memoSelectedSlot as (List<Note>) -> Unit
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1746271574)
            val sheetHeightChanged = composer.changed(sheetHeight)
            var expandSlot: Any? = composer.rememberedValue()
            if (sheetHeightChanged || expandSlot == companion.Empty) {
                // Expanding sets the flag and moves the base height to sheetHeight, and the 200 ms
                // tween animates up to it. Only sheetHeight is a key because the two states are
                // the same objects on every composition.
                expandSlot = {
                    mutableState2.value = true
                    rememberedMutableFloatState.floatValue = sheetHeight
                }
                composer.updateRememberedValue(expandSlot)
            }
            val onExpand = expandSlot as () -> Unit
            composer.endReplaceGroup()

            val categorySelect = onCategorySelect
            // The outer group is always opened and closed. The inner remember group exists only
            // when a category callback is given; with none, attachmentContent receives null.
            composer.startReplaceGroup(-672616658)
            val onCategory: ((PageCategory) -> Unit)?
            if (categorySelect == null) {
                onCategory = null
            } else {
                composer.startReplaceGroup(-1633490746)
                val onCategorySelectP = composer.changed(onDismiss) or composer.changed(categorySelect)
                var categorySlot: Any? = composer.rememberedValue()
                if (onCategorySelectP || categorySlot === companion.Empty) {
                    categorySlot = { category: PageCategory ->
                        onDismiss()
                        categorySelect(category)
                    }
                    composer.updateRememberedValue(categorySlot)
                }
                onCategory = categorySlot as (PageCategory) -> Unit
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()

            // onDismiss and onSkillSelected are passed unwrapped, so choosing a skill does not
            // dismiss the sheet from here.
            attachmentContent(
                onDismiss,
                takePhoto,
                onUploadImage,
                onUploadFile,
                showLarkConnector,
                onMemoSelect,
                initialSelectedMemos,
                onExpand,
                onCategory,
                onSkillSelected,
            )
        }
    }
}
