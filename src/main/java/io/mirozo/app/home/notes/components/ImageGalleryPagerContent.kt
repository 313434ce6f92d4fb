/*
 * Shows a note's images as a horizontal pager of square, rounded tiles, each filled from one of
 * three sources chosen per page: a local draft file or URI loaded with Coil, a remote token loaded
 * through TokenAsyncImage, or a bundled placeholder drawable. The class keeps every input from its
 * constructor, and invoke is the only entry point; it must run inside a BoxWithConstraints so the
 * page width can be read from its scope. A double tap on any image calls onDoubleTapToEdit. A
 * single tap on a token image opens PhotoPreviewActivity at that image's place in tokenList. An
 * optional delete button passes the page's item back to onDeleteImageClick.
 */
package io.mirozo.app.home.notes.components

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.mirozo.app.home.R
import io.mirozo.app.photopicker.image.TokenAsyncImage
import io.mirozo.app.photopicker.preview.PhotoPreviewActivity
import io.mirozo.app.universedesign.R as UiR

/**
 * The pager's page count comes from pagerState, not from images, so the state must never report
 * more pages than images holds, or images[page] throws an IndexOutOfBoundsException.
 */
internal class ImageGalleryPagerContent(
    private val pagerState: PagerState,
    private val images: List<NoteImageItem>,
    private val context: Context,
    private val onDoubleTapToEdit: () -> Unit,
    private val placeholderPainter: Painter,
    private val tokenList: List<String>,
    private val currentUserId: String?,
    private val isDeleteEnabled: Boolean,
    private val onDeleteImageClick: (NoteImageItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // For example, a maxWidth of 360.dp gives a pageSize of 360 - 22 * 2 = 316.dp, and
        // aspectRatio(1f) below then makes each tile 316 by 316.dp.
        val pageWidth = scope.maxWidth
        val horizontalPadding = 22.dp
        val spacing = 10.dp
        // Each page fills the available width minus the content padding on both sides.
        val pageSize = pageWidth - horizontalPadding * 2 - spacing * 0
        HorizontalPager(
            state = pagerState,
            contentPadding =
                PaddingValues(horizontal = horizontalPadding),
            pageSpacing = spacing,
        ) { page ->
            val noteImage = images[page]
            // The neutral background shows through while an image is loading or when it draws
            // nothing. The image and the delete overlay stack inside this Box.
            Box(
                modifier = Modifier
                    .width(pageSize)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(12.dp))
                    .background(colorResource(UiR.color.neutral_n100)),
            ) {
                // isLocal is tested first, so a local draft is loaded from its file or URI even
                // when it also has a token.
                when {
                    noteImage.isLocal -> {
                        // A non-null file is used ahead of the URI. If loading fails, the same
                        // placeholder painter used while loading stays on screen.
                        val request = ImageRequest.Builder(context)
                            .data(noteImage.file ?: noteImage.uri)
                            .crossfade(true)
                            .build()

                        AsyncImage(
                            model = request,
                            contentDescription = "Draft image ${page + 1}",
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(12.dp))
                                .pointerInput(onDoubleTapToEdit) {
                                    // Local drafts react only to a double tap; they have no
                                    // single-tap preview.
                                    detectTapGestures(
                                        onDoubleTap = { onDoubleTapToEdit() },
                                    )
                                },
                            contentScale = ContentScale.Crop,
                            placeholder = placeholderPainter,
                            error = placeholderPainter,
                        )
                    }

                    else -> {
                        val token = noteImage.token
                        // A remote image needs both its own token and a non-empty tokenList.
                        // Without either, the page falls through to the static placeholder
                        // drawable.
                        if (token != null && tokenList.isNotEmpty()) {
                            TokenAsyncImage(
                                token = token,
                                contentDescription = "Note image ${page + 1}",
                                originalUid = currentUserId,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(12.dp))
                                    .pointerInput(token, tokenList, currentUserId, onDoubleTapToEdit) {
                                        detectTapGestures(
                                            // A single tap opens the full-screen preview at this image.
                                            onTap = {
                                                val intent =
                                                    Intent(context, PhotoPreviewActivity::class.java)
                                                        .apply {
                                                            // The list is copied into an ArrayList because
                                                            // putStringArrayListExtra accepts only that type.
                                                            // The preview gets every token, so it can page
                                                            // through all of the note's images.
                                                            putStringArrayListExtra(
                                                                "extra_image_tokens",
                                                                ArrayList(tokenList),
                                                            )
                                                            // The UID extra is added only when currentUserId is
                                                            // non-null, so in that case the key is simply absent
                                                            // from the intent.
                                                            if (currentUserId != null) {
                                                                putExtra("extra_uid", currentUserId)
                                                            }
                                                            // indexOf returns the first match, or -1 when the
                                                            // token is missing. A token at position 2 opens the
                                                            // preview at 2, while a missing token falls back to
                                                            // 0.
                                                            val initialIndex = tokenList.indexOf(token)
                                                            putExtra(
                                                                "extra_initial_index",
                                                                if (initialIndex >= 0) initialIndex else 0,
                                                            )
                                                        }
                                                context.startActivity(intent)
                                            },
                                            onDoubleTap = { onDoubleTapToEdit() },
                                        )
                                    },
                                contentScale = ContentScale.Crop,
                                placeholder = placeholderPainter,
                                error = placeholderPainter,
                                fallback = placeholderPainter,
                            )
                        } else {
                            // Pages with no usable token show the bundled placeholder drawable,
                            // with no separate loading or error painter.
                            val request = ImageRequest.Builder(context)
                                .data(R.drawable.note_image_placeholder)
                                .build()

                            AsyncImage(
                                model = request,
                                contentDescription = "Note image ${page + 1}",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(12.dp))
                                    .pointerInput(onDoubleTapToEdit) {
                                        // A double tap still starts editing on placeholder pages,
                                        // even though there is no image to preview.
                                        detectTapGestures(
                                            onDoubleTap = { onDoubleTapToEdit() },
                                        )
                                    },
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                }
                // The overlay is declared after the image, so it draws on top, in the tile's
                // top-end corner.
                if (isDeleteEnabled) {
                    // The remembered interaction source, together with indication = null, turns
                    // off the ripple on the delete button.
                    val interactionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(horizontal = 4.dp, vertical = 4.dp)
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(Color.Black.copy(alpha = 0.55f))
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = { onDeleteImageClick(noteImage) },
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The 18.dp white icon sits centred in the 32.dp translucent black circle,
                        // so it stays visible on both light and dark images.
                        Icon(
                            painter = painterResource(R.drawable.mino_icon_delete_outlined),
                            contentDescription = "Delete image",
                            modifier = Modifier.size(18.dp),
                            tint = Color.White,
                        )
                    }
                }
            }
        }
    }

}
