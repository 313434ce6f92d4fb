package io.mirozo.app.home.notes

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.res.painterResource
import io.mirozo.app.home.R
import io.mirozo.app.user.api.IUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import java.io.File

@Composable
fun StackedImagePreview(
    modifier: Modifier = Modifier,
    imageTokens: List<String>,
    isSingleImage: Boolean = false
) {
    val userId = IUser.get().user?.id
    val placeholder = painterResource(R.drawable.note_image_placeholder)
    // An empty list draws nothing.
    if (imageTokens.isEmpty()) return

    BoxWithConstraints(
        modifier
            .fillMaxWidth()
            .then(
                if (isSingleImage && imageTokens.size == 1) {
                    // Full height applies only when the single-image flag is set and there is
                    // exactly one token.
                    Modifier.fillMaxHeight()
                } else {
                    // Any other case gives a square box; for example, a width of 300dp gives a
                    // height of 300dp.
                    Modifier.aspectRatio(1f)
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // maxWidth and maxHeight come from the box sized above.
        NoteImageGroup(
            tokens = imageTokens,
            userId = userId,
            imageCount = imageTokens.size,
            placeholder = placeholder,
            cardWidth = maxWidth,
            cardHeight = maxHeight,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

// Renders the layer into a PNG under cacheDir; returns the file path, or null on failure.
private suspend fun captureAndSaveToFile(graphicsLayer: GraphicsLayer, cacheDir: java.io.File, noteToken: String): String? {
    return withContext(Dispatchers.IO) {
        try {
            val bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()
            // The millisecond timestamp keeps repeated snapshots of the same note from overwriting
            // each other.
            val file = java.io.File(cacheDir, "note_card_snapshot_${noteToken}_${System.currentTimeMillis()}.png")
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            Logger2.info("NotesTabContent", "Captured note card snapshot: ${file.absolutePath}", null)
            file.absolutePath
        } catch (e: Exception) {
            // Any failure is logged and returns null.
            Logger2.error("NotesTabContent", "Failed to capture note card snapshot", e)
            null
        }
    }
}
