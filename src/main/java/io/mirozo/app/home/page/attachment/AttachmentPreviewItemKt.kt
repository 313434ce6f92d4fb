/*
 * Draws the 90dp rounded tiles of an attachment strip: a preview tile for a picked attachment, a
 * template demo tile loaded by token, and an "add" placeholder tile. AttachmentPreviewItem picks
 * image or file-type content by fileType, then stacks the uploading overlay, the failed overlay
 * and the remove button in one Box. Later children draw on top, so declaration order sets the
 * layering. All state comes from the caller through AttachmentDisplayInfo and the callbacks; each
 * composable keeps only remembered interaction sources. The three tiles repeat the same size,
 * corner radius, border and background chain, so a style change must be made in each.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.photopicker.image.TokenAsyncImage
import io.mirozo.app.universedesign.R
import io.mirozo.app.user.api.IUser

/**
 * States of an attachment preview item:
 *
 * 1. IMAGE type: shows actual image, with remove X (top-right), or loading/failed overlay
 * 2. Other file types: file extension in top-left, filename in bottom area
 * 3. Failed state: dimmed overlay with a retry icon, tap to retry
 * 4. Uploading state: translucent overlay with a progress indicator
 *
 * @param displayInfo Attachment display info model
 * @param onRemove Callback when the X remove button is tapped
 * @param onRetry Callback when the failed overlay is tapped
 */
@Composable
fun AttachmentPreviewItem(
    modifier: Modifier = Modifier,
    displayInfo: AttachmentDisplayInfo,
    onRemove: () -> Unit,
    onSelect: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null
) {
    // Clip comes before border and background, so both are confined to the 16dp rounded shape;
    // children of this Box draw in declaration order, each over the ones before.
    Box(
        modifier = modifier
            .size(90.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(
                width = 1.dp,
                color = colorResource(R.color.neutral_n150),
                shape = RoundedCornerShape(16.dp)
            )
            .background(colorResource(R.color.neutral_n100)),
        contentAlignment = Alignment.TopStart
    ) {
        // Main content: image or file type card
        when (displayInfo.fileType) {
            // Only IMAGE goes to ImagePreview, which needs just the local path; every other type
            // goes to FileTypePreview, which reads both fileType and fileName.
            PageViewModel.AttachmentType.IMAGE -> {
                ImagePreview(
                    localFilePath = displayInfo.localFilePath,
                    modifier = Modifier.fillMaxSize()
                )
            }

            else -> {
                FileTypePreview(
                    info = displayInfo,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        // Uploading/progress overlay
        if (displayInfo.isUploading) {
            // Shown whenever isUploading is true; a 30% black layer dims the content beneath it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center
            ) {
                // isParsing is read only inside the uploading overlay and takes precedence over
                // the progress ring, so parsing with isUploading false shows no overlay at all.
                if (displayInfo.isParsing) {
                    Text(
                        text = "Parsing...",
                        color = Color.White,
                        fontSize = 12.sp
                    )
                } else {
                    // uploadProgress is treated as a percentage, so 45 becomes 0.45 of the ring;
                    // the lambda form reads the value when the indicator draws.
                    CircularProgressIndicator(
                        progress = { displayInfo.uploadProgress / 100f },
                        modifier = Modifier.size(24.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                }
            }
        }

        // Failed overlay — shown above everything else
        if (displayInfo.isFailed) {
            // Declared after the uploading overlay, so if isFailed and isUploading are both true
            // this darker 50% layer covers the progress ring.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The whole failed tile is the tap target, without ripple; when onRetry is
                        // null the tap is still taken by clickable but does nothing.
                        onRetry?.invoke()
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(
                        io.mirozo.app.commonui.R.drawable.mino_icon_refresh_outlined
                    ),
                    contentDescription = "Retry",
                    modifier = Modifier.size(30.dp),
                    tint = Color.White
                )
            }
        }

        // Remove X button — only shown when not failed
        if (!displayInfo.isFailed) {
            // Hidden while failed, so on a failed tile the retry overlay is the only thing that
            // responds to taps; while uploading it stays visible above the overlay.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp)
                    .size(24.dp)
                    .clip(CircleShape)
                    .border(
                        width = 0.5.dp,
                        color = colorResource(R.color.neutral_n150),
                        shape = CircleShape
                    )
                    .background(colorResource(R.color.neutral_n00))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // On a single tap onSelect, if given, runs before onRemove.
                        onSelect?.invoke()
                        onRemove()
                    },
                contentAlignment = Alignment.Center
            ) {
                // Only the accessibility text changes while uploading; the same onRemove callback
                // runs in both cases.
                Icon(
                    painter = painterResource(
                        io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined
                    ),
                    contentDescription = if (displayInfo.isUploading) "Cancel" else "Remove",
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(R.color.neutral_n600)
                )
            }
        }
    }
}

/**
 * Preview content for non-image files: file type label in top-left,
 * filename in bottom area.
 */
@Composable
private fun FileTypePreview(
    info: AttachmentDisplayInfo,
    modifier: Modifier = Modifier
) {
    // Fills the tile, with the type label and the filename anchored to opposite corners of the
    // same Box.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // File type label — top-left
        val label = when (info.fileType) {
            // As an expression over the enum, the when must cover every entry, IMAGE included, for
            // the label to compile.
            PageViewModel.AttachmentType.IMAGE -> "IMG"
            PageViewModel.AttachmentType.PDF -> "PDF"
            PageViewModel.AttachmentType.HTML -> "HTML"
            PageViewModel.AttachmentType.DOC -> "DOC"
            PageViewModel.AttachmentType.XLS -> "XLS"
            PageViewModel.AttachmentType.PPT -> "PPT"
            PageViewModel.AttachmentType.TXT -> "TXT"
            PageViewModel.AttachmentType.MEMO -> "MEMO"
            PageViewModel.AttachmentType.OTHER -> "FILE"
        }
        // The label sits 10dp from the start and 8dp from the top, in placeholder color.
        Text(
            text = label,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 10.dp, top = 8.dp),
            color = colorResource(R.color.token_text_placeholder),
            fontSize = 12.sp
        )

        // Filename — bottom
        Text(
            text = info.fileName,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 10.dp, end = 10.dp, bottom = 10.dp),
            color = colorResource(R.color.neutral_n950),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * Image preview for IMAGE type attachments.
 */
@Composable
private fun ImagePreview(
    localFilePath: String?,
    modifier: Modifier = Modifier
) {
    // A null path shows a centered image icon instead of trying to load anything.
    if (localFilePath != null) {
        // The path string goes straight to Coil as the model and is cropped to fill the square;
        // the 16dp clip matches the parent tile's corners.
        AsyncImage(
            model = localFilePath,
            contentDescription = "Image preview",
            modifier = modifier.clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Crop
        )
    } else {
        // Placeholder icon when there is no local file path
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            // The icon keeps its 32dp size regardless of the fill modifier passed in, which only
            // sizes the centering Box.
            Icon(
                painter = painterResource(io.mirozo.app.home.R.drawable.mino_icon_image_outlined),
                contentDescription = "Image",
                modifier = Modifier.size(32.dp),
                tint = colorResource(R.color.neutral_n400)
            )
        }
    }
}

/**
 * Template attachment item.
 * Displays the thumbnail of a demo image with a tag in bottom-right corner.
 *
 * @param fileToken The demo image token to display
 * @param fileName The filename of the demo image
 * @param onRemove Callback when the X remove button is tapped
 */
@Composable
fun TemplateAttachmentItem(
    modifier: Modifier = Modifier,
    fileToken: String,
    fileName: String,
    onRemove: () -> Unit
) {
    // The current user may be null; then user?.id passes null as the third argument of
    // TokenAsyncImage. The value is read again on every recomposition.
    val user = IUser.get().user
    // Remembered so the same interaction source survives recompositions of this tile.
    val interactionSource = remember { MutableInteractionSource() }

    // Same tile frame as AttachmentPreviewItem, but without upload, failed or retry states: the
    // image, demo tag and remove button are always shown.
    Box(
        modifier = modifier
            .size(90.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(
                width = 1.dp,
                color = colorResource(R.color.neutral_n150),
                shape = RoundedCornerShape(16.dp)
            )
            .background(colorResource(R.color.neutral_n100)),
        contentAlignment = Alignment.TopStart
    ) {
        // Thumbnail image
        TokenAsyncImage(
            fileToken,
            fileName,
            user?.id,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Crop
        )

        // Demo tag - bottom right corner
        androidx.compose.foundation.layout.Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .height(20.dp)
                .background(
                    color = Color(0xFF1A1A1A),
                    shape = RoundedCornerShape(topStart = 12.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The text comes from a string resource; the uneven 10dp and 8dp padding sets the
            // tag's width around it.
            Text(
                text = stringResource(io.mirozo.app.home.R.string.Axon_Templates_Demo_Tag),
                modifier = Modifier.padding(start = 10.dp, end = 8.dp),
                color = Color(0xFFF0F0F0),
                fontSize = 10.sp
            )
        }

        // Remove X button
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(6.dp)
                .size(24.dp)
                .clip(CircleShape)
                .border(
                    width = 0.5.dp,
                    color = colorResource(R.color.neutral_n150),
                    shape = CircleShape
                )
                .background(colorResource(R.color.neutral_n00))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onRemove
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(
                    io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined
                ),
                contentDescription = "Remove",
                modifier = Modifier.size(16.dp),
                tint = colorResource(R.color.neutral_n600)
            )
        }
    }
}

/**
 * Placeholder item showing "Add Image" or "Add File" prompt.
 * Tapping it triggers the onClick callback.
 *
 * @param placeholderType The type of placeholder ("image" for images, anything else for files)
 * @param onClick Callback when the placeholder is tapped
 */
@Composable
fun AttachmentPlaceholderItem(
    modifier: Modifier = Modifier,
    placeholderType: String,
    onClick: () -> Unit
) {
    // Only the exact string "image" gets the add-image label; any other value, including "Image"
    // with a capital, falls through to the add-file label.
    val label = when (placeholderType) {
        "image" -> stringResource(io.mirozo.app.home.R.string.Axon_Mobile_TemplatesPrompt_AddImage_Button)
        else -> stringResource(io.mirozo.app.home.R.string.Axon_Mobile_TemplatesPrompt_AddFile_Button)
    }
    // One remembered interaction source serves the clickable on the whole tile.
    val interactionSource = remember { MutableInteractionSource() }

    // The entire 90dp tile is the tap target, with no ripple, and uses line and overlay token
    // colors rather than the neutral colors of the attachment tiles.
    Box(
        modifier = modifier
            .size(90.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(
                width = 1.dp,
                color = colorResource(R.color.token_line_l1),
                shape = RoundedCornerShape(16.dp)
            )
            .background(colorResource(R.color.token_bg_mobile_bg_surface_overlay))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The icon and the label are stacked and centered both ways inside the tile.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(io.mirozo.app.home.R.drawable.mino_icon_add_stroke_24),
                contentDescription = "Add",
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.token_icon_n2)
            )
            // A 4dp gap separates the plus icon from the label.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = label,
                color = colorResource(R.color.token_text_caption),
                fontSize = 12.sp
            )
        }
    }
}
