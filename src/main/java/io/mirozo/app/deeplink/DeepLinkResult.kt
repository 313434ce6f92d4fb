package io.mirozo.app.deeplink

/**
 * DeepLink 处理结果
 * 表示 DeepLink 处理的各种可能状态
 */
sealed class DeepLinkResult {
    /**
     * 处理成功
     */
    data object Success : DeepLinkResult()

    /**
     * 需要登录
     * 表示 Handler 需要用户登录才能继续处理
     */
    data object RequireLogin : DeepLinkResult()

    /**
     * 未找到 Handler
     * 表示没有任何 Handler 能处理该 DeepLink
     */
    data object NotFound : DeepLinkResult()

    /**
     * 处理错误
     * 包含错误信息
     */
    data class Error(val message: String) : DeepLinkResult()
}
