/*
 * Builds the assistant screen's top bar as one full-width row: an optional drawer button with a
 * badge dot, then a session picker or flexible space, an optional share button, and the tab
 * switcher at the right end. The tab value decides the middle: the session picker appears only on
 * the Chat tab with at least one session, and share appears only on the Profile tab when a share
 * callback exists. Every action goes back to the caller through callbacks, and the bar keeps no
 * state of its own.
 */
package io.mirozo.app.assistant.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.mirozo.app.assistant.R.drawable
import io.mirozo.app.assistant.data.AssistantMainTab
import io.mirozo.app.assistant.ui.chat.SessionInfo
import io.mirozo.app.assistant.ui.chat.SessionSelector
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.commonui.R

@Composable
fun AssistantTopBar(
    modifier: Modifier = Modifier,
    tab: AssistantMainTab = AssistantMainTab.Profile,
    onTabSelected: (AssistantMainTab) -> Unit = {},
    onOpenDrawer: (() -> Unit)? = null,
    showBadge: Boolean = false,
    onShare: (() -> Unit)? = null,
    sessions: List<SessionInfo> = emptyList(),
    selectedSessionId: String = "",
    onSessionSelected: (String) -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 22.dp, top = 16.dp, end = 22.dp, bottom = 13.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null onOpenDrawer removes the drawer button and its badge together, so showBadge has
        // no effect in that case.
        if (onOpenDrawer != null) {
            Box {
                GradientIconButton(
                    icon = painterResource(R.drawable.mino_icon_sidebar_outlined),
                    onClick = onOpenDrawer,
                    tint = colorResource(io.mirozo.app.universedesign.R.color.neutral_n600),
                    contentDescription = "Open Drawer",
                    iconSize = 20.dp,
                    height = 40.dp,
                )
                // The 8dp danger-colored dot is aligned to the Box's top end, so it overlaps the
                // button's corner instead of taking space in the row.
                if (showBadge) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 2.dp, end = 2.dp)
                            .size(8.dp)
                            .background(
                                colorResource(io.mirozo.app.universedesign.R.color.token_function_danger),
                                CircleShape,
                            )
                    )
                }
            }
        }

        // The selector and the fallback spacer both take weight 1f, so whichever one is shown
        // absorbs all free width and pushes share and the tab bar to the right. On Chat with an
        // empty session list, the spacer is used.
        if (tab == AssistantMainTab.Chat && sessions.isNotEmpty()) {
            Spacer(Modifier.width(12.dp))
            SessionSelector(
                sessions = sessions,
                selectedSessionId = selectedSessionId,
                onSessionSelected = onSessionSelected,
                modifier = Modifier.weight(1f),
            )
            Spacer(Modifier.width(8.dp))
        } else {
            Spacer(Modifier.weight(1f))
        }

        // The 10dp spacer after the button keeps it from touching the tab bar.
        if (tab == AssistantMainTab.Profile && onShare != null) {
            GradientIconButton(
                icon = painterResource(drawable.icon_share_stroke_20),
                onClick = onShare,
                tint = colorResource(io.mirozo.app.universedesign.R.color.neutral_n600),
                contentDescription = "Share",
                iconSize = 20.dp,
                height = 40.dp,
            )
            Spacer(Modifier.width(10.dp))
        }

        AssistantTabBar(
            tab = tab,
            onTabSelect = onTabSelected,
        )
    }
}

@Preview
@Composable
private fun AssistantTopBarPreview() {
    // With all defaults (Profile tab, no drawer or share callback, no sessions), only the weighted
    // spacer and the tab bar render.
    AssistantTopBar()
}
