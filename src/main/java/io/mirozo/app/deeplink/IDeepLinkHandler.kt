package io.mirozo.app.deeplink

import android.content.Context

/**
 * DeepLink 处理器接口
 * 所有 DeepLink Handler 都需要实现此接口
 */
interface IDeepLinkHandler {
    /**
     * 检查该 Handler 是否能处理给定的 DeepLink 请求
     *
     * @param request DeepLink 请求
     * @return true 表示该 Handler 能处理该请求
     */
    fun canHandle(request: DeepLinkRequest): Boolean

    /**
     * 处理 DeepLink 请求
     *
     * @param context Android Context
     * @param request DeepLink 请求
     * @return DeepLink 处理结果
     */
    fun handle(context: Context, request: DeepLinkRequest): DeepLinkResult

    /**
     * 获取该 Handler 是否需要用户登录
     * 默认为 true
     */
    fun requiresLogin(): Boolean = true

    /**
     * 获取该 Handler 是否要求首页在导航栈中
     * 默认为 true
     */
    fun shouldReturnToHome(): Boolean = true
}
