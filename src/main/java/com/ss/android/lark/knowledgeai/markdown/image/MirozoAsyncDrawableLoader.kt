package com.ss.android.lark.knowledgeai.markdown.image

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import app.lifecycle.AppContext
import coil.Coil
import coil.request.ImageRequest
import com.bytedance.apm.util.LogUtil
import com.bytedance.axon.axon_android.ImageBytesCallback
import com.bytedance.axon.axon_android.downloadImageBytes
import com.bytedance.axon.axon_android.downloadPublicImageBytes
import imageloader.DrawableLoader
import imagetarget.FlushTask
import io.mirozo.app.rust.jvm.RustViewModel
import io.noties.markwon.image.AsyncDrawable
import logging.Logger2
import mathutil.MathUtil
import java.nio.ByteBuffer

/**
 * Drawable loader that downloads and decodes images
 * from mirozo:// and http(s) URLs.
 */
class MirozoAsyncDrawableLoader : DrawableLoader() {

    override fun cancel(drawable: AsyncDrawable) {
        Logger2.debug("ImagePluginImpl", "Cancel loading: ${drawable.destination}", null)
    }

    override fun release(drawable: AsyncDrawable) {}

    override fun load(drawable: AsyncDrawable) {
        val destination = drawable.destination
        Logger2.info("ImagePluginImpl", "Loading image: $destination", null)

        // Check if this is an mirozo:// URL
        val token = if (destination.startsWith("mirozo://image/")) {
            destination.removePrefix("mirozo://image/").takeIf { it.isNotEmpty() }
        } else {
            null
        }

        if (token == null) {
            // Try regular HTTP/HTTPS URLs
            if (destination.startsWith("https://") || destination.startsWith("http://")) {
                Logger2.info("ImagePluginImpl", "Downloading public image: $destination", null)
                downloadPublicImageBytes(destination, object : ImageBytesCallback {
                    override fun onSuccess(bytes: ByteArray) {
                        renderDownloadedImage(drawable, destination, bytes)
                    }

                    override fun onFailed(error: String) {
                        Logger2.error("ImagePluginImpl", "Failed to download public image: $error", null)
                    }
                })
                // The return keeps public URLs away from the token path below, which needs a
                // logged-in user.
                return
            }

            // Unsupported URL format
            Logger2.warn("ImagePluginImpl", "Unsupported image url: $destination", null)
            return
        }

        // Token downloads are tied to the current user. With no user view model or no uid, nothing
        // is fetched and the drawable keeps no result.
        val uid = RustViewModel.get().currentUserVM?.uid
        if (uid == null) {
            Logger2.warn("ImagePluginImpl", "User not logged in, cannot download image", null)
            return
        }

        Logger2.info("ImagePluginImpl", "Downloading image with token: $token, uid: $uid", null)
        downloadImageBytes(uid, token, object : ImageBytesCallback {
            override fun onSuccess(bytes: ByteArray) {
                renderDownloadedImage(drawable, destination, bytes)
            }

            override fun onFailed(error: String) {
                Logger2.error("ImagePluginImpl", "Failed to download image: $error", null)
            }
        })
    }

    /**
     * Decodes downloaded image bytes and renders the image.
     */
    private fun renderDownloadedImage(drawable: AsyncDrawable, url: String, bytes: ByteArray) {
        Logger2.info("ImagePluginImpl", "Image downloaded successfully, url=$url size=${bytes.size} bytes", null)

        try {
            // GIF data starts with the "GIF87a" or "GIF89a" signature
            val isGif = bytes.size >= 6 &&
                bytes[0] == 71.toByte() && bytes[1] == 73.toByte() &&
                bytes[2] == 70.toByte() && bytes[3] == 56.toByte() &&
                (bytes[4] == 55.toByte() || bytes[4] == 57.toByte()) &&
                bytes[5] == 97.toByte()
            Logger2.info("ImagePluginImpl", "Image type: ${if (isGif) "GIF" else "Static"}, url=$url", null)
            // A GIF is decoded by Coil from the wrapped ByteBuffer. The FlushTask target is given
            // the drawable, this loader and the raw bytes, and completing the drawable is left to
            // it.
            if (isGif) {
                val context: Context = AppContext.getAppContext()
                val imageLoader = Coil.imageLoader(context)
                val imageRequestBuilder = ImageRequest.Builder(context)
                    .data(ByteBuffer.wrap(bytes))
                    .target(FlushTask().apply {
                        this.url = url
                        this.loader = this@MirozoAsyncDrawableLoader
                        this.bytes = bytes
                        this.drawable = drawable
                        this.destination = url
                        this.target = drawable
                    })
                // enqueue returns at once and the decode runs later, so errors raised during that
                // decode are not caught by the surrounding try.
                imageLoader.enqueue(imageRequestBuilder.build())
            } else {
                // Static images are decoded on whatever thread delivered the download callback.
                val renderedDrawable = decodeBitmapDrawable(bytes)
                if (renderedDrawable != null) {
                    // Assigning result is what hands the image to the AsyncDrawable. When decoding
                    // fails, result stays unset.
                    drawable.result = renderedDrawable
                } else {
                    Logger2.error("ImagePluginImpl", "Failed to decode static image, url=$url", null)
                }
            }
        } catch (t: Exception) {
            LogUtil.logError("Error decoding image, url=", url, "ImagePluginImpl", t)
        }
    }

    private fun decodeBitmapDrawable(bytes: ByteArray): BitmapDrawable? {
        // decodeByteArray returns null for data it cannot decode, and that null is passed straight
        // back to the caller.
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        return BitmapDrawable(null, bitmap).apply {
            // The bounds use the bitmap's pixel size clamped to 1..200000. For example, a 300x250
            // bitmap gets bounds 0,0,300,250, and a zero width would become 1.
            setBounds(0, 0, MathUtil.clamp(bitmap.width, 1, 200000), MathUtil.clamp(bitmap.height, 1, 200000))
        }
    }
}
