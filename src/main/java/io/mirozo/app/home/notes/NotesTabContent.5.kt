package io.mirozo.app.home.notes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.appdebugger.singletonStringMap
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.home.monitor.HomeBusinessMonitor.MemoListClickType
import io.mirozo.app.universedesign.R

// Top bar of the notes tab: drawer / exit-selection button with an optional badge,
// the select-mode button and a centered title whose alpha can be animated.
@Composable
private fun NotesTopBar(
    index: Int,
    onMenuClick: () -> Unit,
    showBadge: Boolean = false,
    selectionMode: Boolean = false,
    onDrawerClick: () -> Unit = {},
    onExitSelectionClick: () -> Unit = {},
    titleAlpha: Float = 0f,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 22.dp, top = 17.dp, end = 22.dp, bottom = 8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // The click lambda is remembered with selectionMode and both callbacks as keys, so
                // it is rebuilt whenever any of them changes and never calls a stale callback or
                // branches on an old mode.
                GradientIconButton(
                    icon = painterResource(if (selectionMode) io.mirozo.app.commonui.R.drawable.mino_icon_back_outlined else io.mirozo.app.commonui.R.drawable.mino_icon_sidebar_outlined),
                    iconSize = 20.dp,
                    height = 40.dp,
                    contentDescription = if (selectionMode) "Exit Selection" else "Open Drawer",
                    onClick = remember(selectionMode, onExitSelectionClick, onMenuClick) {
                        {
                            // In selection mode the button only exits selection and logs no click
                            // event.
                            if (selectionMode) {
                                onExitSelectionClick()
                            } else {
                                // Opening the drawer is reported as a sidebar click
                                AppLogEventSink.onEvent(
                                    "axon_mobile_memo_list_page_click",
                                    singletonStringMap("click", MemoListClickType.SIDEBAR.value),
                                )
                                onMenuClick()
                            }
                        }
                    },
                )
                // The badge shows only outside selection mode and sits 2dp inside the top-end
                // corner of the 40dp button.
                if (!selectionMode && showBadge) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(end = 2.dp, top = 2.dp)
                            .size(8.dp)
                            .background(colorResource(R.color.token_function_danger), CircleShape),
                    )
                }
            }

            // With SpaceBetween this button is pushed to the far end and always renders as
            // selected.
            if (selectionMode) {
                SelectModeButton(
                    selected = true,
                    onClick = onDrawerClick,
                )
            }
        }

        // The title sits in the outer Box rather than the Row, so it is centered across the full
        // bar width no matter which side buttons are shown, and it is drawn over the Row.
        Text(
            text = stringResource(io.mirozo.app.home.R.string.Axon_Mobile_Memos_Tab),
            color = colorResource(R.color.neutral_n950),
            fontSize = 18.sp,
            fontWeight = FontWeight.W500,
            modifier = Modifier
                .align(Alignment.Center)
                .graphicsLayer { alpha = titleAlpha },
        )
    }
}
