package io.mirozo.app.webcontainer

import io.mirozo.app.web_component.AxonWebView

/**
 * WebView 池中的条目，管理 WebView 及其元数据
 */
internal data class PoolEntry(
    val webView: AxonWebView,
    val url: String,
    val businessHandlerNames: Set<String> = emptySet(),
    var lastAccessTime: Long = System.currentTimeMillis()
)
