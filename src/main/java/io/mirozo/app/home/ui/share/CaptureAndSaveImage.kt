/*
 * Captures a graphics layer as a bitmap, saves it to the gallery and shows a toast telling whether
 * that worked.
 */
package io.mirozo.app.home.ui.share

import android.content.Context

import android.support.v4.media.showToast

import androidx.compose.ui.graphics.layer.GraphicsLayer

internal suspend fun Context.captureAndSaveImage(
    graphicsLayer: GraphicsLayer
) {
    val bitmap = captureContent(graphicsLayer)
    // A null capture skips the save and counts as failure.
    val success = bitmap?.let {
        saveImageToGallery(this, it)
    } ?: false
    if (success) {
        showToast(this, "图片已保存")
    } else {
        showToast(this, "保存失败")
    }
}
