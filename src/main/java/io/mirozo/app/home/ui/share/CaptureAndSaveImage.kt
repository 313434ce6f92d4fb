package io.mirozo.app.home.ui.share

import android.content.Context

import android.support.v4.media.f

import androidx.compose.ui.graphics.layer.GraphicsLayer

internal suspend fun Context.captureAndSaveImage(
    graphicsLayer: GraphicsLayer
) {
    val bitmap = captureContent(graphicsLayer)
    // A null bitmap counts as a failed save, so it takes the same branch as a failed write.
    val success = bitmap?.let {
        saveImageToGallery(this, it)
    } ?: false
    if (success) {
        f.A(this, "图片已保存")
    } else {
        f.A(this, "保存失败")
    }
}
