/*
 * Success-state slot for Coil's SubcomposeAsyncImage that just draws the loaded image with
 * SubcomposeAsyncImageContent.
 */
package io.mirozo.app.photopicker.image

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.AsyncImagePainter

internal val TokenAsyncImageContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = {
    SubcomposeAsyncImageContent()
}
