/*
 * Toggles an MCP server through a caller-supplied suspend callback, passing its url and then its
 * name, and shows an error toast when the callback returns null.
 */
package io.mirozo.app.home.setting.connector

import android.content.Context
import android.widget.Toast
import com.bytedance.axon.axon_android.McpServer
import io.mirozo.app.home.R

suspend fun toggleMcpServer(
    onToggleMcpServer: suspend (String, String) -> Boolean?,
    mcpServer: McpServer,
    context: Context
) {
    val server = onToggleMcpServer(mcpServer.url, mcpServer.name)
    // Only null counts as failure; both true and false pass without a toast.
    if (server == null) {
        Toast.makeText(
            context,
            context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast),
            Toast.LENGTH_SHORT
        ).show()
    }
}
