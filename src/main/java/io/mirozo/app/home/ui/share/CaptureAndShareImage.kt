/*
 * Captures a graphics layer as a bitmap and passes it to ShareLongImageUtil.
 */
package io.mirozo.app.home.ui.share

import android.content.Context

import android.support.v4.media.showToast

import androidx.compose.ui.graphics.layer.GraphicsLayer

suspend fun Context.captureAndShareImage(
    graphicsLayer: GraphicsLayer
) {
    val bitmap = captureContent(graphicsLayer)
    // A null capture shows an error toast and skips sharing.
    if (bitmap == null) {
        showToast(this, "生成图片失败")
        return
    }
    ShareLongImageUtil.shareBitmap(this, bitmap)
}
