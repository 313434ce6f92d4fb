/*
 * Lays out quick-action chips in a wrapping row with 10dp gaps both horizontally and vertically.
 * The server-provided items come first, in list order, followed by fixed local chips. The two
 * callbacks keep the kinds apart: server chips report their QuickActionItem, and local chips
 * report their QuickActionType. Which local chips appear depends on the build flavor in
 * AppBuildConstants.
 */
package io.mirozo.app.home.recommendation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.mirozo.app.home.recommendation.data.QuickActionItem

import buildinfo.AppBuildConstants

/**
 * An empty quickActions list still shows the local chips, and duplicate items each get their own
 * chip.
 */
@Composable
fun QuickEntryFlowRow(
    modifier: Modifier = Modifier,
    quickActions: List<QuickActionItem>,
    onQuickActionClick: (QuickActionType) -> Unit,
    onServerQuickActionClick: (QuickActionItem) -> Unit
) {
    // Chips that don't fit in the remaining width wrap onto a new line; fillMaxWidth is chained
    // after the caller's modifier.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Each onClick lambda captures its own item, so a tap reports exactly the item that was
        // tapped.
        quickActions.forEach { item ->
           ServerQuickActionChip(
               item = item,
               onClick = {
                   onServerQuickActionClick(item)
               }
           )
        }
        // Transcribe, meeting-note and voice-mode chips appear in every build, always in this order
        // after the server items.
        QuickActionChip(
            type = QuickActionType.TRANSCRIBE,
            onClick = { onQuickActionClick(QuickActionType.TRANSCRIBE) }
        )
        QuickActionChip(
            type = QuickActionType.MEETING_NOTE,
            onClick = {
                onQuickActionClick(QuickActionType.MEETING_NOTE)
            }
        )
        QuickActionChip(
            type = QuickActionType.VOICE_MODE,
            onClick = { onQuickActionClick(QuickActionType.VOICE_MODE) }
        )
        // Link summarizing is only offered in the in-house build flavors
        if (AppBuildConstants.FLAVOR == "inhouse" || AppBuildConstants.FLAVOR == "inhouse-public") {
            // The flavor is matched by exact string, so a flavor such as "inhouse-beta" would not
            // show this chip.
            QuickActionChip(
                type = QuickActionType.SUMMARIZE_LINK,
                onClick = {
                    onQuickActionClick(QuickActionType.SUMMARIZE_LINK)
                }
            )
        }
    }
}
