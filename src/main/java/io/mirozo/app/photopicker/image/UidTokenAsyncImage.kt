/*
 * Loads an image identified by a token and a uid through Coil, not from a URL. BoxWithConstraints
 * reads the pixel bounds it is given, and a remembered ImageRequest is built from them: a custom
 * fetcher, a size-dependent memory cache key, a token-only disk cache key, and an optional decode
 * size. The request, or null when uid is null, goes to AsyncImage, which fills the box, so the
 * caller's modifier sets both the layout and the requested size.
 */
package io.mirozo.app.photopicker.image

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import logging.Logger2

/**
 * 支持token的AsyncImage组件
 *
 * 使用示例对比：
 *
 * ```kotlin
 * // 传统方式：需要URL
 * AsyncImage(
 *     model = "https://example.com/image.jpg",
 *     contentDescription = "图片描述",
 *     modifier = Modifier.fillMaxSize()
 * )
 *
 * // UID Token方式：需要UID和token，自动按显示尺寸缩放
 * UidTokenAsyncImage(
 *     token = "1.image_token_here.image_token_here",
 *     uid = "user123",
 *     contentDescription = "图片描述",
 *     modifier = Modifier.size(150.dp) // 显示尺寸，系统会自动按此尺寸缩放原图
 * )
 * ```
 *
 * 主要差异：
 * 1. 使用 token 和 uid 代替 URL
 * 2. 自动按显示尺寸缩放原图，并添加尺寸后缀到缓存键
 * 3. 缓存键包含尺寸信息，不同尺寸的图片分别缓存
 *
 * 注意事项：
 * 1. uid 为空时不加载图片
 * 2. 图片会自动缩放到显示尺寸以节省内存
 */
@Composable
fun UidTokenAsyncImage(
    token: String,
    uid: String?,
    contentDescription: String?,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null
) {
    // The context is read here, in composable scope, because the remember block below is not
    // composable and cannot read LocalContext itself.
    val context = LocalContext.current

    // The caller's modifier goes on this box. The inner image only fills it, so the box's
    // constraints are the bounds used for caching and decoding.
    BoxWithConstraints(modifier = modifier) {
        // 未受约束的方向尺寸为 null
        val sizePx = Pair(
            if (constraints.hasBoundedWidth) constraints.maxWidth else null,
            if (constraints.hasBoundedHeight) constraints.maxHeight else null
        )

        // The request is rebuilt only when the token, the uid or either bound changes. For
        // example, a resize from 300x300 to 600x300 gives a new request and a new memory key,
        // while recompositions at the same size reuse the cached request.
        val imageRequest = remember(token, uid, sizePx.first, sizePx.second) {
            // A null uid yields a null model, and AsyncImage then shows the fallback painter. That
            // painter defaults to the error painter.
            if (uid != null) {
                ImageRequest.Builder(context)
                    .data(TokenImageData(token))
                    .fetcherFactory(UidTokenImageFetcher.Factory(uid), TokenImageData::class.java)
                    .allowHardware(true)
                    .apply {
                        // For bounds of 300x450 the key is the token followed by "@300x450", so
                        // each display size gets its own decoded bitmap in memory. If either axis
                        // is unbounded, the bare token is used and all such displays share one
                        // entry.
                        memoryCacheKey(
                            if (sizePx.first != null && sizePx.second != null) {
                                "${token}@${sizePx.first}x${sizePx.second}"
                            } else {
                                token
                            }
                        )
                        // The downloaded bytes do not depend on display size, so every size shares
                        // one disk entry keyed by the token alone.
                        diskCacheKey(token)

                        memoryCachePolicy(CachePolicy.ENABLED)
                        diskCachePolicy(CachePolicy.ENABLED)

                        // The decode size is set only when both axes are bounded and non-zero. The
                        // values are constraint pixels, not dp.
                        if (sizePx.first != null && sizePx.second != null && sizePx.first!! > 0 && sizePx.second!! > 0) {
                            // Only positive pixel bounds reach this call. A bounded but zero axis,
                            // such as 0x200, still produces the key suffix "@0x200" but sets no
                            // explicit decode size.
                            size(
                                Size(
                                    Dimension(sizePx.first!!),
                                    Dimension(sizePx.second!!)
                                )
                            )
                        }
                    }
                    .build().also {
                        // This runs inside remember, so it logs once per rebuilt request rather
                        // than on every recomposition.
                        Logger2.info("UidTokenAsyncImage", "Created ImageRequest for token: $token, uid: ${uid}, size: ${sizePx.first}x${sizePx.second}", null)
                    }
            } else {
                // 没有uid时返回null，会使用fallback画笔
                null
            }
        }

        // The image fills the constrained box, so it is drawn at the same bounds the request was
        // built for.
        coil.compose.AsyncImage(
            model = imageRequest,
            contentDescription = contentDescription,
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            placeholder = placeholder,
            error = error,
            fallback = fallback,
            onLoading = onLoading,
            onSuccess = onSuccess,
            onError = onError,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter
        )
    }
}
