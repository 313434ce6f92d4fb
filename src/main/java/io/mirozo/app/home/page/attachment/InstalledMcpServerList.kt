/*
 * Shows the installed MCP servers from the connector view model as a column of rows, each with a
 * logo, a name and a switch that toggles that server. The composable reads the server list and
 * loading flag from the view model's collected state. When no view model is provided, it falls
 * back to a remembered empty state and so renders nothing. On first composition it registers an
 * observer and requests a refresh. A toggle launches a coroutine that asks the view model to flip
 * the server by its url and name.
 */
package io.mirozo.app.home.page.attachment

import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bytedance.axon.axon_android.McpServer
import com.bytedance.axon.axon_android.McpServersState

import io.mirozo.app.common_ui.MiroZoSwitch
import io.mirozo.app.home.R.drawable
import io.mirozo.app.home.recent.LocalConnectorViewModel
import io.mirozo.app.universedesign.R

import java.util.Locale

import kotlinx.coroutines.launch

@Composable
fun InstalledMcpServerList(
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // This is null when no connector view model is supplied through the composition local, and
    // every call on it is then skipped.
    val connectorViewModel = LocalConnectorViewModel.current
    // Toggles launched in this scope are cancelled when the list leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Fallback used while no view model state is available
    val emptyState = remember {
        McpServersState(emptyList(), false, false, null, null)
    }

    // A new emitted state recomposes the list. Without a view model, the remembered empty state
    // makes the early return below fire.
    val mcpServersState = connectorViewModel?.mcpServersState?.collectAsState()?.value
        ?: emptyState

    // Keyed on the view model, so observer registration and refresh run once per view model
    // instance rather than on every recomposition.
    LaunchedEffect(connectorViewModel) {
        connectorViewModel?.addObserver()
        connectorViewModel?.refreshInstalledMcpServers()
    }

    // Show nothing if empty
    if (mcpServersState.servers.isEmpty()) return

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keying by the server value ties each row's remembered handler and interaction source to
        // that server instead of its position in the list.
        mcpServersState.servers.forEach { server ->
            key(server) {
                // Every row ignores taps while the state reports loading.
                val enabled = !mcpServersState.isLoading

                // The Boolean argument is ignored: the view model toggles by url and name, so it
                // decides the new value. Remembering the lambda keeps its identity across
                // recompositions until one of the keys changes.
                val handler: (Boolean) -> Unit = remember(server, coroutineScope, connectorViewModel, context) {
                    { _ ->
                        coroutineScope.launch {
                            // The toast runs when connectorViewModel is null, or when
                            // toggleMcpServer itself evaluates to null.
                            connectorViewModel?.toggleMcpServer(server.url, server.name) ?: run {
                                Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                }

                McpServerSwitchItem(
                    server = server,
                    enabled = enabled,
                    onCheckedChange = handler
                )

                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Picks a bundled logo by the lowercased name, so "GitHub" maps to logo_github. Unmatched names,
 * including an empty one, get logo_custom. Locale.ROOT keeps the match independent of the device
 * language. The name doubles as the content description.
 */
@Composable
private fun McpServerIcon(
    modifier: Modifier = Modifier,
    name: String,
) {
    Image(
        painter = painterResource(
            when (name.lowercase(Locale.ROOT)) {
                "github" -> drawable.logo_github
                "notion" -> drawable.logo_notion
                "wix" -> drawable.logo_wix
                "buildkite" -> drawable.logo_buildkite
                "sentry" -> drawable.logo_sentry
                "webflow" -> drawable.logo_webflow
                "cloudflare" -> drawable.logo_cloudflare
                "linear" -> drawable.logo_linear
                "supabase" -> drawable.logo_supabase
                "paypal" -> drawable.logo_paypal
                "asana" -> drawable.logo_asana
                "neon" -> drawable.logo_neon
                "netlify" -> drawable.logo_netlify
                "monday" -> drawable.logo_monday
                "jam" -> drawable.logo_jam
                "slack" -> drawable.logo_slack
                "lark" -> drawable.logo_lark
                else -> drawable.logo_custom
            }
        ),
        contentDescription = name,
        modifier = modifier.size(22.dp)
    )
}

/**
 * Draws one 46dp row with rounded clipping. A tap on the row or the switch reaches
 * onCheckedChange, and the row's click shows no ripple.
 */
@Composable
private fun McpServerSwitchItem(
    modifier: Modifier = Modifier,
    server: McpServer,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    val isDarkTheme = isSystemInDarkTheme()

    val titleColor = colorResource(R.color.token_text_title)

    val interactionSource = remember { MutableInteractionSource() }

    // A row tap sends the opposite of the current state, so a server with enabled true sends
    // false.
    val smoothToggleClick: () -> Unit = remember(onCheckedChange, server) {
        resetState@{
            onCheckedChange(!server.enabled)
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(46.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null, // Disable the default Indication effect
                enabled = enabled,
                onClick = smoothToggleClick,
            )
            .padding(start = 2.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        McpServerIcon(name = server.name)

        Spacer(modifier = Modifier.width(12.dp))

        // Weight 1f gives the name all remaining width, which pushes the switch to the end edge.
        Text(
            modifier = Modifier.weight(1f),
            text = server.name,
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 20.sp,
                fontWeight = FontWeight(400),
                color = titleColor
            )
        )

        // The checked value comes straight from server.enabled, so the switch only moves once the
        // view model emits an updated state.
        MiroZoSwitch(
            checked = server.enabled,
            enabled = enabled,
            onCheckedChange = onCheckedChange
        )
    }
}
