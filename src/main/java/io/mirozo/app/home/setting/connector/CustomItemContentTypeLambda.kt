/*
 * Turns a per-connector content-type function into an index-based one by passing items[index] to
 * contentType.
 */
package io.mirozo.app.home.setting.connector

import com.bytedance.axon.axon_android.McpConnector

internal class CustomItemContentTypeLambda(
    private val contentType: (McpConnector) -> Any?,
    private val items: List<McpConnector>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
