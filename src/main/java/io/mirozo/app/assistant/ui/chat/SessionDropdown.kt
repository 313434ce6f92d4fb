/*
 * Draws the header that shows the current session's avatar and name, and opens an anchored menu to
 * switch sessions when there is more than one. The row records its root position on each layout
 * pass, and a tap sets showMenu, which the AnchoredMenu below reads as its expanded flag. Picking
 * a different session first calls selectChatSession on the view model taken from
 * AssistantCompositionLocals, then reports the id to the caller. Every menu item click closes the
 * menu.
 */
package io.mirozo.app.assistant.ui.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.viewmodel.AssistantCompositionLocals
import io.mirozo.app.common_ui.AnchoredMenu
import io.mirozo.app.common_ui.MenuItemData
import io.mirozo.app.universedesign.R as DesignR
import io.mirozo.app.universedesign.R as UdR

// 选中项的对勾图标
internal val SelectedSessionIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.mino_icon_done_stroke_16),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 4.dp)
            .size(16.dp),
        tint = colorResource(UdR.color.token_icon_active)
    )
}

/** 会话选择器。点击显示 session 列表，支持切换。 */
@Composable
fun SessionSelector(
    sessions: List<SessionInfo>,
    selectedSessionId: String,
    onSessionSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The view model comes from the composition local rather than a parameter, and menu clicks use
    // it to switch the session.
    val vm = AssistantCompositionLocals.viewModelLocal.current
    var showMenu by remember { mutableStateOf(false) }
    var anchorPosition by remember { mutableStateOf(IntOffset.Zero) }

    // This is null when no session has the selected id, for example with an empty list, and the
    // header then falls back to the default avatar and an empty name.
    val selectedSession = sessions.find { it.id == selectedSessionId }
    // Caps the menu height below: a screen 800dp tall gives a menu of at most 480dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    val position = coordinates.positionInRoot()
                    // Offsets are truncated to whole pixels, so a root position of (12.7, 40.2) is
                    // stored as (12, 40).
                    anchorPosition = IntOffset(position.x.toInt(), position.y.toInt())
                }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // Only a list with more than one session can be switched
                    if (sessions.size > 1) {
                        // This only sets the flag. The menu closes through its item clicks or
                        // onDismissRequest, and both reset it.
                        showMenu = true
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(selectedSession?.iconRes ?: R.drawable.assistant_avatar_default),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.width(6.dp))
            // Weight with fill=false lets a long name shrink and end in an ellipsis instead of
            // pushing the arrow icon off the row, while a short name keeps its natural width.
            Text(
                text = selectedSession?.name ?: "",
                color = colorResource(DesignR.color.token_text_title),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f, fill = false),
            )
            // The arrow appears under the same more-than-one condition that enables the tap, so it
            // shows exactly when the menu can open.
            if (sessions.size > 1) {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = "Expand",
                    tint = colorResource(DesignR.color.token_icon_n3),
                    modifier = Modifier.size(20.dp),
                )
            }
        }

        // The list is rebuilt on each recomposition from the current sessions and
        // selectedSessionId, so the check mark and the click guard follow the latest selection.
        val menuItems = sessions.map { session ->
            MenuItemData(
                iconRes = session.iconRes ?: R.drawable.assistant_avatar_default,
                text = session.name,
                onClick = {
                    if (session.id != selectedSessionId) {
                        // Clicking the already selected session skips both calls, so neither the
                        // view model nor the caller sees a redundant switch.
                        vm.selectChatSession(session.id)
                        onSessionSelected(session.id)
                    }
                    showMenu = false
                },
                // The selected session is marked with a check icon
                trailing = if (session.id == selectedSessionId) {
                    { Icon(imageVector = Icons.Default.Check, contentDescription = null) }
                } else null,
                iconTint = Color.Unspecified,
                iconClipCircle = true,
            )
        }

        // Opens below the anchor with an offsetY of 8 and grows from its top-left corner, matching
        // the TopStart alignment.
        AnchoredMenu(
            expanded = showMenu,
            onDismissRequest = { showMenu = false },
            anchorSize = IntSize(anchorPosition.x, anchorPosition.y),
            menuAlignment = Alignment.TopStart,
            items = menuItems,
            transformOrigin = TransformOrigin(0f, 0f),
            offsetY = 8,
            maxHeight = screenHeight * 0.6f,
        )
    }
}

// ── Previews ──

@Preview(showBackground = true)
@Composable
private fun SessionSelectorPreview() {
    val sessions = listOf(
        SessionInfo("lark_axon", "Lark-Axon Team", "", R.drawable.logo_lark),
        SessionInfo("lark_dm", "Lark-DM", "", R.drawable.logo_lark),
        SessionInfo("home", "Home", ""),
    )
    // Selects "home" among three sessions, so the header shows the default avatar, because that
    // entry has no icon, along with the arrow.
    SessionSelector(sessions, "home", {})
}
