/*
 * Wraps decodeSampledBitmap's Android bitmap as a Compose ImageBitmap and passes null through
 * unchanged.
 */
package io.mirozo.app.home.filelist

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

internal fun loadImageBitmap(imagePath: String): ImageBitmap? {
    return decodeSampledBitmap(imagePath)?.asImageBitmap()
}
