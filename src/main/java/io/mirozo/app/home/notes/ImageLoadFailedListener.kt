/*
 * Coil image-request listener that records a failed image load by setting the shared Compose state
 * to true, letting composables that read it react.
 */
package io.mirozo.app.home.notes

import androidx.compose.runtime.MutableState
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * 图片加载状态监听器
 */
class ImageLoadFailedListener(
    private val isImageLoadFailedDelegate: MutableState<Boolean>
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {}
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {}
    /**
     * Start, success and cancel leave the flag unchanged, so it stays true once set.
     */
    override fun onError(request: ImageRequest, result: ErrorResult) {
        isImageLoadFailedDelegate.value = true
    }

    override fun onCancel(request: ImageRequest) {}
}
