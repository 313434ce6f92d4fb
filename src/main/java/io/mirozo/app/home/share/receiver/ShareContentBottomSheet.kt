/*
 * Renders the bottom sheet that appears when content is shared into the app, letting the user pick
 * what to do with it. ShareContentBottomSheet reads the ShareContentType once and takes one of two
 * paths: plain text goes to an editable text card with two actions that receive the edited string,
 * and every other type goes to a preview (image, image grid, audio file name or URL) followed by
 * an action list. The action list decides which rows appear from two flags computed in
 * ShareContentBottomSheet, and OptionItem rounds its corners according to whether a row is first,
 * last or both. The only local state is the edited text, which is remembered per incoming text.
 */
package io.mirozo.app.home.share.receiver

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import io.mirozo.app.common_ui.DraggableBottomSheet
import io.mirozo.app.universedesign.R

/**
 * Shows a fixed export icon in a rounded tile above the shared audio file's name, cut to one line
 * with an ellipsis so long file names do not push the actions down.
 */
@Composable
private fun AudioFilePreview(text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(R.color.token_bg_mobile_bg_component)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(io.mirozo.app.home.R.drawable.mino_icon_export_outlined),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.neutral_n950)
            )
        }
        Text(
            text = text,
            color = colorResource(R.color.token_text_caption),
            fontSize = 16.sp,
            letterSpacing = 0.24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Lays out the non-text path: a preview chosen by content type, then the action rows, then filler
 * space. The show flags are passed through unchanged to OptionsList, which uses them to decide
 * which rows to add.
 */
@Composable
private fun MediaPreviewContent(
    contentType: ShareContentType,
    showSaveAsMemo: Boolean,
    showTranscribeAudio: Boolean,
    onCreateTask: () -> Unit,
    onSaveAsMemo: () -> Unit,
    onTranscribeAudio: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Preview area
        when (contentType) {
            is ShareContentType.SingleImage -> SingleImagePreview(contentType.uri)
            is ShareContentType.MultipleImages -> MultipleImagesGrid(contentType.uris)
            is ShareContentType.AudioFile -> AudioFilePreview(contentType.fileName)
            is ShareContentType.Url -> UrlPreview(contentType.originalText)
            is ShareContentType.Text -> {} // handled by TextEditContent
        }

        // Keeps a fixed gap between the preview and the first action row.
        Spacer(Modifier.height(12.dp))

        OptionsList(
            showSaveAsMemo = showSaveAsMemo,
            showTranscribeAudio = showTranscribeAudio,
            onCreateTask = onCreateTask,
            onSaveAsMemo = onSaveAsMemo,
            onTranscribeAudio = onTranscribeAudio
        )

        // Absorb remaining space below options
        Spacer(Modifier.weight(1f))
        // Fixed bottom margin after the weighted spacer, so the last row keeps 24dp of clearance
        // even when there is no spare height for the weighted spacer to take.
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Shows one shared image at its own aspect ratio, limited to 156dp tall and centred horizontally.
 */
@Composable
private fun SingleImagePreview(imageUri: Uri) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        // With ContentScale.Fit and only a height cap, a wide image fills the width and shrinks in
        // height, while a tall image stops at 156dp and narrows, so the image is never cropped.
        AsyncImage(
            model = imageUri,
            contentDescription = null,
            modifier = Modifier
                .heightIn(max = 156.dp)
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Draws up to nine shared images as a three-column grid of square, cropped tiles sized to the
 * available width.
 */
@Composable
private fun MultipleImagesGrid(imageUris: List<Uri>) {
    // Extra images beyond the ninth are dropped from the preview only, because the list passed in
    // is not changed.
    val displayUris = imageUris.take(9)
    val columns = 3
    // Ceiling division gives the number of rows. For example, 7 images give (7 + 2) / 3 = 3 rows,
    // with the last row holding one tile, and an empty list gives 0 rows, so nothing is drawn.
    val rows = (displayUris.size + columns - 1) / columns
    // BoxWithConstraints exposes maxWidth so the tile size can come from the space that is really
    // available. Because the padding is applied before it, that width already excludes the 44dp of
    // horizontal padding.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 12.dp),
    ) {
        val gap = 8.dp
        // Subtracts the two inner gaps and splits the rest three ways. For example, a maxWidth of
        // 316dp gives (316 - 16) / 3 = 100dp per square tile.
        val cellSize = (maxWidth - gap * (columns - 1)) / columns
        Column(
            verticalArrangement = Arrangement.spacedBy(gap),
            horizontalAlignment = Alignment.Start
        ) {
            for (row in 0 until rows) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(gap),
                    verticalAlignment = Alignment.Top
                ) {
                    for (col in 0 until columns) {
                        // Row-major index. Row 1, column 2 gives 1 * 3 + 2 = 5, the sixth image.
                        val index = row * columns + col
                        // Cells past the end of the list are skipped rather than filled with
                        // blanks, so a partial last row stays left-aligned.
                        if (index < displayUris.size) {
                            AsyncImage(
                                model = displayUris[index],
                                contentDescription = null,
                                modifier = Modifier
                                    .size(cellSize)
                                    .clip(RoundedCornerShape(12.dp)),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Editable card for shared text. Both actions receive whatever the user has typed, not the
 * original text.
 */
@Composable
private fun TextEditContent(
    text: String,
    onCreateTaskWithText: (String) -> Unit,
    onSaveText: (String) -> Unit
) {
    // Keying remember on text resets the editor whenever a different shared text arrives, and any
    // edits made to the previous text are discarded.
    var editedText by remember(text) { mutableStateOf(text) }

    // imePadding lifts the card and the action rows above the soft keyboard while the text field
    // has focus.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The card below takes weight(1f), so it fills all the height the parent leaves after the
        // spacers and the action rows.
        Spacer(Modifier.height(12.dp))

        // Text card
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.token_bg_mobile_bg_component))
                .padding(horizontal = 16.dp, vertical = 14.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The inner scrollable box lets long text scroll inside the fixed-height card instead
            // of growing the card and pushing the actions off screen.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.TopStart
            ) {
                BasicTextField(
                    value = editedText,
                    onValueChange = { editedText = it },
                    modifier = Modifier
                        .fillMaxWidth(),
                    textStyle = TextStyle(
                        color = colorResource(R.color.neutral_n950),
                        fontSize = 16.sp,
                        lineHeight = 26.sp
                    ),
                    cursorBrush = SolidColor(colorResource(R.color.neutral_n950))
                )
            }
        }

        Spacer(Modifier.height(12.dp))

        // Options
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The lambda reads editedText when the row is tapped, so the callback receives the
            // current edits.
            OptionItem(
                painter = painterResource(
                    io.mirozo.app.home.R.drawable.mino_icon_taskchat_outlined
                ),
                text = stringResource(
                    io.mirozo.app.home.R.string.Axon_Mobile_Share_CreateTask_Button
                ),
                onClick = { onCreateTaskWithText(editedText) },
                isFirst = true,
                isLast = false
            )
            // The divider sits between the two rows, which together form one rounded group through
            // their isFirst and isLast flags.
            HorizontalDivider(
                thickness = 1.dp,
                color = colorResource(R.color.token_line_l1)
            )
            OptionItem(
                painter = painterResource(
                    io.mirozo.app.home.R.drawable.mino_icon_memo
                ),
                text = stringResource(
                    io.mirozo.app.home.R.string.Axon_Mobile_Share_SaveAsMemo_Button
                ),
                onClick = { onSaveText(editedText) },
                isFirst = false,
                isLast = true
            )
        }

        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Shows a link icon above the shared URL text.
 */
@Composable
private fun UrlPreview(url: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(R.color.token_bg_mobile_bg_component)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(io.mirozo.app.home.R.drawable.mino_icon_link_outlined),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.neutral_n950)
            )
        }
        // Allows up to five lines, unlike the one-line audio file name, so longer shared text
        // around a link stays readable.
        Text(
            text = url,
            color = colorResource(R.color.token_text_caption),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.24.sp,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5
        )
    }
}

/**
 * Builds the action group. The create-task row is always present, and the save-as-memo and
 * transcribe rows are added only when their flags are set.
 */
@Composable
private fun OptionsList(
    showSaveAsMemo: Boolean,
    showTranscribeAudio: Boolean,
    onCreateTask: () -> Unit,
    onSaveAsMemo: () -> Unit,
    onTranscribeAudio: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The create-task row closes the group itself only when no other row follows. With either
        // flag set, it is rounded on top only.
        OptionItem(
            painter = painterResource(
                io.mirozo.app.home.R.drawable.mino_icon_taskchat_outlined
            ),
            text = stringResource(io.mirozo.app.home.R.string.Axon_Mobile_Share_CreateTask_Button),
            onClick = onCreateTask,
            isFirst = true,
            isLast = !showSaveAsMemo && !showTranscribeAudio
        )

        // ShareContentBottomSheet derives this flag and showTranscribeAudio from different content
        // types, so at most one of them is true. That leaves one row with isLast set.
        if (showSaveAsMemo) {
            HorizontalDivider(
                thickness = 1.dp,
                color = colorResource(R.color.token_line_l1)
            )
            OptionItem(
                painter = painterResource(
                    io.mirozo.app.home.R.drawable.mino_icon_memo
                ),
                text = stringResource(io.mirozo.app.home.R.string.Axon_Mobile_Share_SaveAsMemo_Button),
                onClick = onSaveAsMemo,
                isFirst = false,
                isLast = true
            )
        }

        // Reuses the memo icon for the audio transcription action, with its own label.
        if (showTranscribeAudio) {
            HorizontalDivider(
                thickness = 1.dp,
                color = colorResource(R.color.token_line_l1)
            )
            OptionItem(
                painter = painterResource(
                    io.mirozo.app.home.R.drawable.mino_icon_memo
                ),
                text = stringResource(io.mirozo.app.home.R.string.Axon_Mobile_Memos_UploadAudio_Button),
                onClick = onTranscribeAudio,
                isFirst = false,
                isLast = true
            )
        }

    }
}

/**
 * Draws one tappable action row whose corner rounding depends on its position in the group.
 */
@Composable
private fun OptionItem(
    painter: Painter,
    text: String,
    onClick: () -> Unit,
    isFirst: Boolean,
    isLast: Boolean
) {
    // Picks corners by position. A lone row is rounded on all four corners, a top row only on its
    // top corners, a bottom row only on its bottom corners, and a middle row is square.
    val shape = when {
        isFirst && isLast -> RoundedCornerShape(16.dp)
        isFirst -> RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        isLast -> RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
        else -> RoundedCornerShape(0.dp)
    }

    // The interaction source is remembered so it survives recomposition. It is passed to clickable
    // together with a null indication, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The clip comes before the background so the translucent fill follows the rounded shape. The
    // padding comes after clickable, so the whole padded row, not just the icon and label,
    // responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(
                colorResource(R.color.neutral_n00).copy(
                    alpha = 0.6f
                )
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .padding(18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(R.color.token_text_title)
        )
        Spacer(Modifier.width(14.dp))
        Text(
            text = text,
            color = colorResource(R.color.token_text_title),
            fontSize = 16.sp,
            letterSpacing = 0.24.sp
        )
    }
}

/**
 * Public entry point. It maps the content type to a layout and a set of actions, all inside a
 * DraggableBottomSheet. The action callbacks default to no-ops, so any action the caller does not
 * supply does nothing when tapped.
 */
@Composable
fun ShareContentBottomSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    contentType: ShareContentType,
    onDismiss: () -> Unit,
    onSaveText: (String) -> Unit = {},
    onCreateTaskWithText: (String) -> Unit = {},
    onCreateTask: () -> Unit = {},
    onSaveAsMemo: () -> Unit = {},
    onTranscribeAudio: () -> Unit = {},
) {
    val isTextType = contentType is ShareContentType.Text
    // Memo saving is offered for single images, multiple images and URLs, and transcription only
    // for audio files. Audio therefore gets the create-task and transcribe rows but no memo row.
    val showSaveAsMemo = contentType is ShareContentType.SingleImage ||
        contentType is ShareContentType.MultipleImages ||
        contentType is ShareContentType.Url
    val showTranscribeAudio = contentType is ShareContentType.AudioFile

    DraggableBottomSheet(
        modifier = modifier,
        visible = visible,
        onDismiss = onDismiss,
        painter = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_logo),
        color = colorResource(
            R.color.token_bg_mobile_bg_overlay
        )
    ) {
        // Text content uses the text-taking callbacks (onCreateTaskWithText, onSaveText), while
        // every other type uses the no-argument ones. Callers need to supply the pair that matches
        // the content they pass.
        if (isTextType) {
            // The explicit cast is needed because isTextType is a separate value, so the compiler
            // cannot smart-cast contentType from it. The cast holds because this branch runs only
            // when isTextType is true.
            TextEditContent(
                text = (contentType as ShareContentType.Text).initialText,
                onCreateTaskWithText = onCreateTaskWithText,
                onSaveText = onSaveText
            )
        } else {
            // The text case never reaches here, which is why MediaPreviewContent leaves its Text
            // branch empty.
            MediaPreviewContent(
                contentType = contentType,
                showSaveAsMemo = showSaveAsMemo,
                showTranscribeAudio = showTranscribeAudio,
                onCreateTask = onCreateTask,
                onSaveAsMemo = onSaveAsMemo,
                onTranscribeAudio = onTranscribeAudio
            )
        }
    }
}
