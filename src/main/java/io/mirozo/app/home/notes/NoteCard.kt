package io.mirozo.app.home.notes

import android.graphics.Typeface
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import io.mirozo.app.universedesign.R
import logging.Logger2

/**
 * Card showing a preview of a [note].
 *
 * @param note Note entity to render.
 * @param isSelected draws an active border when [isSelectionMode] is also set.
 * @param aspectRatio width-to-height ratio applied unless [fillHeight] is set.
 * @param fillHeight when true removes aspect ratio enforcement so the card can fill the
 *  available height.
 * @param scale scales the corner radius and the content.
 * @param layer optional [GraphicsLayer] the card content is recorded into and drawn from.
 * @param onPrimaryAction invoked on tap when [isSelectionMode] is true.
 * @param onSecondaryAction invoked on tap when [isSelectionMode] is false.
 * @param onLongPress invoked on long press.
 */
@Composable
fun NoteCard(
    note: Note,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    isSelectionMode:Boolean,
    isEnabled: Boolean = false,
    aspectRatio: Float = 0.75238097f,
    fillHeight: Boolean = false,
    scale: Float = 1f,
    layer: GraphicsLayer? = null,
    onPrimaryAction: () -> Unit = { },
    onSecondaryAction: () -> Unit = { },
    onLongPress: () -> Unit = {},
) {
    // Logs once for each distinct token and preview text, not on every recomposition.
    LaunchedEffect(note.token, note.content.toPreview()) {
        Logger2.info(
            TAG,
            "NoteCard content token=${note.token}, text=${note.content.toPreview()}",
            null
        )
    }
    val textSecondary = colorResource(id = R.color.token_text_caption)
    val interFontFamily = remember {
        FontFamily(Typeface.create("Inter", Typeface.NORMAL))
    }
    val titleOneLine = remember {
        FontFamily(Typeface.create("Inter", Typeface.BOLD))
    }
    // For example, scale 1.5 gives 30dp corners.
    val cornerRadius = 20.dp * scale
    val shape = RoundedCornerShape(cornerRadius)
    // The default ratio of 0.75238097 makes a 300px-wide card about 399px tall. fillHeight drops
    // the ratio entirely.
    val maybeRatio = if (fillHeight) Modifier else Modifier.aspectRatio(aspectRatio)

    var resolvedModifier = modifier
        .fillMaxWidth()
        .then(maybeRatio)
    // The Card is given border = null, so this is the only border. It uses the same shape so it
    // follows the scaled corners.
    if (isSelected && isSelectionMode) {
        resolvedModifier = resolvedModifier.border(1.dp, colorResource(id = R.color.token_icon_active), shape)
    }
    resolvedModifier = resolvedModifier.then(
        if (layer != null) {
            // Content is drawn only into the layer. Without drawLayer the card would show nothing.
            // Recording on every draw keeps the layer holding the latest frame.
            Modifier.drawWithContent {
                // Record the content into the layer, then draw the layer instead.
                drawContext.canvas.run {
                    layer.record {
                        this@drawWithContent.drawContent()
                    }
                    drawLayer(layer)
                }
            }
        } else {
            Modifier
        },
    )
    var lastMeasuredHeight by remember { mutableStateOf(0) }

    // Remembered so the tap lambda stays the same across recompositions until isSelectionMode or a callback
    // changes.
    val onTapLambda = remember(isSelectionMode, onPrimaryAction, onSecondaryAction) {
        {
            when {
                isSelectionMode -> onPrimaryAction()
                else -> onSecondaryAction()
            }
        }
    }
    val cardColor =  colorResource(id = R.color.token_bg_mobile_bg_component)
    // The detector restarts when isSelectionMode, isSelected or a handler changes, so a tap or long
    // press always runs the current handlers.
    val onTapGesture = Modifier.pointerInput(isSelectionMode, isSelected, onTapLambda, onLongPress) {
        detectTapGestures(
            onLongPress = { onLongPress() },
            onTap = { onTapLambda() },
        )
    }
    // lastMeasuredHeight is 0 until the first layout. Each size change updates this state and
    // recomposes the content with the new pixel height.
    val containerRadius = Modifier.onSizeChanged { size -> lastMeasuredHeight = size.height
    }
    Card(
        modifier = resolvedModifier
            .then(containerRadius)
            .then(onTapGesture),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = cardColor),
        elevation = CardDefaults.cardElevation(0.dp),
        border = null,
    ) {
        NoteCardContent(
            fillHeight = fillHeight,
            scale = scale,
            titleOneLine = titleOneLine,
            textSecondary = textSecondary,
            lastMeasuredHeight = lastMeasuredHeight,
            note = note, isSelected = isSelected, isSelectionMode = isSelectionMode,
            isEnabled = isEnabled, onPrimaryAction = onPrimaryAction
        )
    }
}

private const val TAG = "NoteCard"

/**
 * The card body: hands the card's state to NoteCardColumnContent. With fillHeight the card has no
 * fixed ratio, so the body wraps to its own height; lastMeasuredHeight is the card's pixel height.
 */
@Composable
private fun androidx.compose.foundation.layout.ColumnScope.NoteCardContent(
    fillHeight: Boolean,
    scale: Float,
    titleOneLine: FontFamily,
    textSecondary: androidx.compose.ui.graphics.Color,
    lastMeasuredHeight: Int,
    note: Note,
    isSelected: Boolean,
    isSelectionMode: Boolean,
    isEnabled: Boolean,
    onPrimaryAction: () -> Unit,
) {
    val cardHeight = remember { mutableStateOf(0) }
    cardHeight.value = lastMeasuredHeight
    NoteCardColumnContent(
        useAdaptiveHeight = fillHeight,
        scale = scale,
        selectionMode = isSelectionMode,
        isSelectionDisabled = isEnabled,
        onToggleSelection = onPrimaryAction,
        note = note,
        interBoldFontFamily = titleOneLine,
        webInfoTextColor = textSecondary,
        cardHeight = cardHeight,
        isSelected = isSelected,
    ).invoke(this)
}
