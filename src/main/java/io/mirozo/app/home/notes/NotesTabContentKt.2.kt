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
        StackedImagePreviewContent(imageTokens, userId.orEmpty(), placeholder).invoke(this)
    }
}
