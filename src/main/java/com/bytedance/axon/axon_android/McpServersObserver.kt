/*
 * Callback interface that receives each new McpServersState through onStateChanged.
 */
package com.bytedance.axon.axon_android

interface McpServersObserver {
    fun onStateChanged(state: McpServersState)
}
