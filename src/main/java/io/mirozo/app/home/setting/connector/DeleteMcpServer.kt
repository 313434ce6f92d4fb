/*
 * Runs a caller-supplied delete callback for an MCP server, passing its url and then its name, and
 * shows a short error toast when the delete fails.
 */
package io.mirozo.app.home.setting.connector

import android.content.Context
import android.widget.Toast
import com.bytedance.axon.axon_android.McpServer
import io.mirozo.app.home.R

suspend fun deleteMcpServer(
    onDeleteMcpServer: suspend (String, String) -> Boolean,
    mcpServer: McpServer,
    context: Context
) {
    val success = onDeleteMcpServer(mcpServer.url, mcpServer.name)
    // Only a false result shows the toast; a successful delete stays silent.
    if (!success) {
        Toast.makeText(
            context,
            context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast),
            Toast.LENGTH_SHORT
        ).show()
    }
}
