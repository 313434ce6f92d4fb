/*
 * Renders one tile of an attachment carousel as a composable that is called with a lazy-list scope
 * and an item index. The list, colors, shape, page token, preview files and uid are all fixed at
 * construction. invoke reads items[index] and draws a 122 dp rounded, bordered box. Inside the box
 * it shows either a tinted placeholder or a cropped async image. A tap passes the attachment's
 * fields, the page token and the whole preview list to openFileInWebView.
 */
package io.mirozo.app.home.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import io.mirozo.app.home.ui.data.UiFileAttachment
import io.mirozo.app.home.ui.data.UiUserAttachment
import io.mirozo.app.home.ui.data.UiUserAttachmentType
import io.mirozo.app.photopicker.image.UidTokenAsyncImage

/**
 * One tile of the user image carousel; tapping it opens the attachment preview.
 */
class CarouselItemContent(
    private val items: List<UiUserAttachment>,
    private val shape: RoundedCornerShape,
    private val backgroundColor: Color,
    private val borderColor: Color,
    private val context: Context,
    private val pageToken: String,
    private val previewFiles: List<UiFileAttachment>,
    private val uid: String?,
    private val placeholderPainter: Painter,
    private val iconTint: Color
) {
    /**
     * index must be within items, or items[index] throws IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val attachment = items[index]
        val fileToken = attachment.fileToken
        // Clipping before the background keeps the fill inside the rounded corners. The border
        // reuses the same shape so the outline follows them.
        val modifier = Modifier
            .size(122.dp)
            .clip(shape)
            .background(backgroundColor)
            .border(1.dp, borderColor, shape)
        Box(
            modifier = modifier.clickable {
                openFileInWebView(
                    context,
                    attachment.fileToken,
                    pageToken,
                    attachment.path,
                    attachment.fileUrl,
                    attachment.fileToken,
                    attachment.driveVersion,
                    attachment.name,
                    if (attachment.type == UiUserAttachmentType.Image) {
                        "image/*"
                    } else {
                        null
                    },
                    previewFiles
                )
            },
            contentAlignment = Alignment.Center
        ) {
            // A null, empty or whitespace-only token, or a null uid, shows the placeholder. For
            // example, a token of "  " with a valid uid still gets the icon. In the else branch
            // both values are smart-cast to non-null.
            if (fileToken == null || fileToken.isBlank() || uid == null) {
                Image(
                    placeholderPainter,
                    null,
                    Modifier.size(32.dp),
                    colorFilter = ColorFilter.tint(iconTint)
                )
            } else {
                // A null attachment name falls back to a fixed label. Crop scaling fills the whole
                // square box.
                UidTokenAsyncImage(
                    fileToken,
                    uid,
                    attachment.name ?: "图片附件",
                    Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
