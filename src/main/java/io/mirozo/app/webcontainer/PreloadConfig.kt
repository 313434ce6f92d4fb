/*
 * Pairs a URL with bridge handlers keyed by API name: simple() gives an empty handler map, while
 * Builder collects handlers one call at a time and then snapshots them.
 */
package io.mirozo.app.webcontainer

import io.mirozo.app.web_component.bridge.IBridgeHandler

/**
 * 预加载配置
 *
 * 用于配置 WebView 预加载时要注册的 Bridge Handlers
 */
data class PreloadConfig(
    val url: String,
    val handlers: Map<String, IBridgeHandler> = emptyMap()
) {
    companion object {
        fun builder(url: String) = Builder(url)

        fun simple(url: String) = PreloadConfig(url = url)
    }

    class Builder(private val url: String) {
        private val handlers = mutableMapOf<String, IBridgeHandler>()

        fun registerHandler(apiName: String, handler: IBridgeHandler) = apply {
            // Registering the same apiName again replaces the earlier handler, so the last one
            // wins.
            handlers[apiName] = handler
        }

        /**
         * toMap copies the builder's map, so later registerHandler calls don't change configs
         * already built.
         */
        fun build() = PreloadConfig(url, handlers.toMap())
    }
}
