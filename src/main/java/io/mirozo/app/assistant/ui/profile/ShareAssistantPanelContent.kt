/*
 * Shows a share screen that draws a card over a themed background with a bottom action panel, and
 * turns the card's recorded graphics layer into a bitmap for sharing or saving. Both actions
 * launch on the caller's coroutine scope and capture the layer on the Default dispatcher. Sharing
 * then writes a PNG to the cache and opens a chooser through a file provider, while saving hands
 * the bitmap to saveImageToGallery on the IO dispatcher. The four animatables are read inside
 * graphicsLayer blocks, so the fades and the panel slide apply when drawing.
 */
package io.mirozo.app.assistant.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.showToast
import android.support.v4.media.showToastRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.core.content.FileProvider
import io.mirozo.app.assistant.R
import io.mirozo.app.universedesign.R as UniverseDesignR
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun ShareAssistantPanelContent(
    modifier: Modifier,
    backgroundAlpha: Animatable<Float, AnimationVector1D>,
    cardGraphicsLayer: GraphicsLayer,
    statusBarHeight: Float,
    navigationHeight: Float,
    cardAlpha: Animatable<Float, AnimationVector1D>,
    handleClose: () -> Unit,
    coroutineScope: CoroutineScope,
    context: Context,
    panelAlpha: Animatable<Float, AnimationVector1D>,
    panelOffsetY: Animatable<Float, AnimationVector1D>
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .graphicsLayer { alpha = backgroundAlpha.value }
            .background(colorResource(UniverseDesignR.color.token_bg_mobile_bg_base)),
        contentAlignment = Alignment.TopStart
    ) {
        // The card is declared first and the panel last, so the Box draws the panel on top of the
        // card.
        ShareableContentAreaPlain(
            cardGraphicsLayer = cardGraphicsLayer,
            statusBarHeight = statusBarHeight,
            navigationHeight = navigationHeight,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = cardAlpha.value }
        )

        // Both lambdas are rebuilt on each recomposition and pass the current scope, layer and
        // context to the helpers below.
        val shareAction = {
            shareCardImage(coroutineScope, cardGraphicsLayer, context)
        }
        val saveAction = {
            saveCardImage(coroutineScope, cardGraphicsLayer, context)
        }

        ShareBottomPanelPlain(
            handleClose = handleClose,
            shareAction = shareAction,
            saveAction = saveAction,
            navigationHeight = navigationHeight,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .graphicsLayer {
                    alpha = panelAlpha.value
                    translationY = panelOffsetY.value
                }
        )
    }
}

private fun shareCardImage(
    coroutineScope: CoroutineScope,
    cardGraphicsLayer: GraphicsLayer,
    context: Context
) {
    coroutineScope.launch {
        val bitmap = captureContent(cardGraphicsLayer)
        // If capture returns null, sharing stops here without a toast, unlike saving, which
        // reports failure.
        if (bitmap != null) {
            try {
                // Create temporary file
                val cachePath = File(context.cacheDir, "images")
                cachePath.mkdirs()
                // The millisecond timestamp gives each share its own file name in the cache's
                // images folder.
                val file = File(cachePath, "share_${System.currentTimeMillis()}.png")
                val fileOutputStream = FileOutputStream(file)
                // PNG is lossless, so Android ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.close()

                // Share image
                val contentUri: Uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    file
                )
                // The URI above needs a provider registered under the package name plus
                // .fileprovider whose paths cover cache/images. Otherwise getUriForFile throws,
                // and the catch below shows the failure toast.
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/png"
                    putExtra(Intent.EXTRA_STREAM, contentUri)
                    // Without this grant, the app chosen in the chooser could not read the content
                    // URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                context.startActivity(Intent.createChooser(shareIntent, "Share Image"))
            } catch (e: Exception) {
                e.printStackTrace()
                showToast(context, context.getString(R.string.Axon_Assistant_ShareImageFailed_Toast))
            }
        }
    }
}

private fun saveCardImage(
    coroutineScope: CoroutineScope,
    cardGraphicsLayer: GraphicsLayer,
    context: Context
) {
    coroutineScope.launch {
        val bitmap = captureContent(cardGraphicsLayer)
        // A null bitmap skips the save and counts as failure, so the user still gets the failed
        // toast.
        val success = bitmap?.let {
            withContext(Dispatchers.IO) {
                saveImageToGallery(context, it)
            }
        } ?: false

        // Once withContext returns, the result is back on the scope's own dispatcher, and the
        // toast is shown from there.
        if (success) {
            showToast(context, context.getString(R.string.Axon_Assistant_ImageSaved_Toast))
        } else {
            showToast(context, context.getString(R.string.Axon_Assistant_SaveImageFailed_Toast))
        }
    }
}

private suspend fun captureContent(graphicsLayer: GraphicsLayer): Bitmap? {
    // toImageBitmap suspends, and any exception it or the conversion throws becomes null, which
    // both callers check.
    return withContext(Dispatchers.Default) {
        try {
            // Convert GraphicsLayer content to ImageBitmap then to Bitmap
            val imageBitmap = graphicsLayer.toImageBitmap()
            imageBitmap.asAndroidBitmap()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
