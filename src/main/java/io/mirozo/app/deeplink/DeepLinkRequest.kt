package io.mirozo.app.deeplink

import android.net.Uri

/**
 * DeepLink 请求数据
 *
 * @property uri DeepLink 的完整 URI
 */
data class DeepLinkRequest(
    val uri: Uri
) {
    /**
     * 获取 DeepLink 路径
     */
    val path: String? get() = uri.path

    /**
     * 获取查询参数
     */
    fun getQueryParameter(key: String): String? = uri.getQueryParameter(key)

    /**
     * 获取所有查询参数
     */
    val queryParameterNames: Set<String> get() = uri.queryParameterNames
}
