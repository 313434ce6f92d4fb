/*
 * Shows an image named by a token through Coil. The token is wrapped in TokenImageData so that a
 * UidTokenImageFetcher built from the given uid does the fetching. The request is built once for
 * each token, uid and crossfade combination and passed to SubcomposeAsyncImage. Its three slots
 * draw the placeholder, the loaded image or the error painter. The caller's alignment, scale,
 * alpha and color filter apply to all three slots, so they lay out alike.
 */
package io.mirozo.app.photopicker.image

import androidx.compose.foundation.Image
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
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest

import logging.Logger2

/**
 * 基于Token的异步图片组件 - 仿照Coil的AsyncImage API
 *
 * @param token 要加载的图片Token
 * @param originalUid 原始图片UID，用于创建fetcher；为空时不构建请求
 * @param modifier 图片组件的修饰符
 * @param contentDescription 图片的内容描述，用于无障碍访问
 * @param placeholder 加载过程中显示的占位符
 * @param error 加载失败时显示的错误图片
 * @param fallback 未设置错误图片时加载失败所显示的图片
 * @param onLoading 加载开始时的回调
 * @param onSuccess 加载成功时的回调
 * @param onError 加载失败时的回调
 * @param alignment 图片对齐方式
 * @param contentScale 缩放方式
 * @param alpha 透明度
 * @param colorFilter 颜色过滤器
 * @param crossfade 是否启用淡入淡出效果
 */
@Composable
fun TokenAsyncImage(
    token: String,
    contentDescription: String?,
    originalUid: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    crossfade: Boolean = false,
) {
    // Read here because the remember calculation is not composable. Context is not a remember key,
    // so a new context alone does not rebuild the request.
    val context = LocalContext.current

    // 构建ImageRequest
    val imageRequest = remember(token, originalUid, crossfade) {
        // With a null uid no request is built, and null is passed to SubcomposeAsyncImage as the
        // model.
        originalUid?.let { uid ->
            val builder = ImageRequest.Builder(context).apply {
                // Wrapping the token in its own type lets the fetcher factory registered below
                // claim this data by class.
                data(TokenImageData(token)) // 使用TokenImageData作为model

                // 注册自定义fetcher Factory
                val fetcherFactory = UidTokenImageFetcher.Factory(uid)
                // The factory carries this uid and is used only for TokenImageData models.
                this.fetcherFactory(fetcherFactory, TokenImageData::class.java)

                // 基本配置
                crossfade(crossfade)
                
                // 使用token作为唯一的缓存key，确保稳定性
                memoryCacheKey(MemoryCache.Key(token))
                
                // 使用token作为磁盘缓存key
                diskCacheKey(token)
                
                // 设置缓存策略
                memoryCachePolicy(CachePolicy.ENABLED)
                // Only the memory cache is used. Its key is the token alone, so two calls with the
                // same token but different uids share one cached entry.
                diskCachePolicy(CachePolicy.DISABLED)
            }
            val request = builder.build()

            // Logs only when the remember keys change, not on every recomposition.
            Logger2.log("TokenAsyncImage", "Created ImageRequest for token: ${token}, uid: $uid", null)
            request
        }
    }

    // 使用SubcomposeAsyncImage按加载状态分别显示占位符、图片或错误图片
    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = modifier,
        loading = { loadingContext ->
            // 加载中时显示占位符
            if (placeholder != null) {
                // With a null placeholder the loading slot draws nothing.
                androidx.compose.foundation.Image(
                    painter = placeholder,
                    contentDescription = contentDescription,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter
                )
            }
        },
        success = { successContext ->
            // 成功时显示加载好的图片
            SubcomposeAsyncImageContent()
        },
        error = { errorContext ->
            // 错误时显示错误图片或fallback
            val errorPainter = error ?: fallback
            if (errorPainter != null) {
                // Fallback defaults to error, so it only matters when a caller passes a fallback
                // without an error. If both are null, this slot draws nothing.
                androidx.compose.foundation.Image(
                    painter = errorPainter,
                    contentDescription = contentDescription,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter
                )
            }
        },
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter
    )
}
