/*
 * Supplies Coil with image bytes fetched by uid and token through a callback-based download
 * function. The fetch suspends until a callback fires, then wraps the bytes in an in-memory buffer
 * as an ImageSource. The nested Factory is given a uid when a request is built and creates one
 * fetcher per TokenImageData, taking the token from that data.
 */
package io.mirozo.app.photopicker.image

import com.bytedance.axon.axon_android.ImageBytesCallback
import com.bytedance.axon.axon_android.downloadImageBytes
import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import kotlin.coroutines.resume
import logging.Logger2
import okio.Buffer
import kotlin.coroutines.resumeWithException

/**
 * 基于 UID 和 Token 的图片 Fetcher
 */
class UidTokenImageFetcher(
    val uid: String,
    val token: String,
    val options: Options
) : Fetcher {

    /**
     * This suspends until the download reports back. It returns the bytes as a network-sourced
     * result, or it throws, which Coil turns into an error state that reaches onError and the
     * error painter.
     */
    override suspend fun fetch(): FetchResult {
        Logger2.info("UidTokenImageFetcher", "UidTokenImageFetcher.fetch() downloading image for token: $token, uid: $uid", null)

        // 使用 suspendCancellableCoroutine 包装异步回调，使其兼容 coroutines
        val imageBytes = kotlinx.coroutines.suspendCancellableCoroutine<ByteArray> { continuation ->
            downloadImageBytes(
                uid = uid,
                imageToken = token,
                callback = object : ImageBytesCallback {

                    override fun onSuccess(bytes: ByteArray) {
                        Logger2.info("UidTokenImageFetcher","Image downloaded successfully, size: ${bytes.size} bytes", null)
                        // Resuming makes these bytes the value of the suspendCancellableCoroutine
                        // call above, and fetch continues from there.
                        continuation.resume(bytes)
                    }

                    override fun onFailed(error: String) {
                        Logger2.error("UidTokenImageFetcher","Failed to download image: $error", null)
                        // The failure message is wrapped in an exception so it propagates out of
                        // fetch instead of returning a result.
                        continuation.resumeWithException(Exception("Failed to download image: $error"))
                    }
                }
            )
        }

        // 直接使用 imageBytes 创建 ImageSource
        val source = Buffer().apply { write(imageBytes) }
        // The whole image is already held in the buffer, so the source is backed by memory rather
        // than a file.
        val sourceResult = ImageSource(source, options.context)
        // No MIME type is given, so the format is not declared here. NETWORK marks the bytes as
        // freshly downloaded.
        return SourceResult(sourceResult, mimeType = null, dataSource = DataSource.NETWORK)
    }

    /**
     * The uid is held by the factory because TokenImageData carries only the token.
     * UidTokenAsyncImage registers a factory per request with its own uid.
     */
    class Factory(private val uid: String) : Fetcher.Factory<TokenImageData> {
        override fun create(data: TokenImageData, options: Options, imageLoader: ImageLoader): Fetcher {
            return UidTokenImageFetcher(uid = this.uid, token = data.token, options = options)
        }
    }

    companion object
}
