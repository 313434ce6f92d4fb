package io.mirozo.app.photopicker.image

/**
 * 用于基于Token的图片加载的数据类
 */
data class TokenImageData(
    val token: String
)
