/*
 * Draws the top bar of a task page: a back button with an optional red badge dot, a single-line
 * title, an optional create button, and a share/more button pair whose More side opens an anchored
 * menu. Two remembered states link the pieces. The More button's layout callback writes its window
 * corner into buttonOffset, and the menu reads that value each time it is composed. showMenu is
 * set by the More click and cleared by dismissal or by any menu item before that item's callback
 * runs. Selection mode hides the back, create and action buttons, shows a fixed select-message
 * title, and puts equal 40dp placeholders at both ends.
 */
package io.mirozo.app.home.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.common_ui.AnchoredMenu
import io.mirozo.app.common_ui.GradientDoubleIconButton
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.common_ui.MenuItemData
import io.mirozo.app.common_ui.SolidIconButton
import io.mirozo.app.home.R
import io.mirozo.app.commonui.R as CommonUiR
import io.mirozo.app.universedesign.R as UniverseDesignR

/**
 * isSelectionMode takes priority over the other flags: when it is true, onCreateNew and
 * showActionButtons have no effect. A null onCreateNew hides the create button, and a null
 * onDelete leaves Delete out of the menu.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun TaskTopBar(
    title: String = "",
    onBack: () -> Unit,
    onShare: () -> Unit,
    onReportIssue: () -> Unit,
    applyStatusBarPadding: Boolean = true,
    backIconRes: Int = CommonUiR.drawable.mino_icon_back_outlined,
    onCreateNew: (() -> Unit)? = null,
    onMoreClick: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
    showBadge: Boolean = false,
    showActionButtons: Boolean = true,
    isSelectionMode: Boolean = false,
    onDismiss: () -> Unit = {},
) {
    // 获取状态栏内边距
    val statusBarInsets = WindowInsets.statusBars.asPaddingValues()
    
    // 记录More按钮的位置
    var showMenu = remember { mutableStateOf(false) }
    // Holds the bottom-right corner of the share/more button in window pixels. It stays
    // IntOffset.Zero until that button has been laid out once, and while isSelectionMode or
    // !showActionButtons hides it.
    var buttonOffset = remember { mutableStateOf(androidx.compose.ui.unit.IntOffset.Zero) }

    // Switches off minimum touch-target enforcement for any Material 3 component inside that reads
    // this local, so the 40dp buttons are not enlarged.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // The status bar inset is applied only when applyStatusBarPadding is true. With false, the
        // bar starts at the top of its parent.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (applyStatusBarPadding) Modifier.padding(statusBarInsets) else Modifier)
                .background(Color.Transparent)
        ) {
            // The slots run left to right: back button or placeholder, weighted title, optional
            // create button, then the action buttons or the right placeholder. The fixed padding
            // of 22/17/22/8 dp sits inside the inset padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 22.dp, top = 17.dp, end = 22.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 左侧返回按钮
                // 选择模式下，隐藏返回按钮
                if (isSelectionMode) {
                    // A 40dp empty square keeps the left slot taken, so the title starts at the
                    // same place as when the back button shows.
                    Box(modifier = Modifier.size(40.dp))
                } else {
                    // This Box stacks its children, so the badge is drawn on top of the back
                    // button and not beside it.
                    Box {
                        GradientIconButton(
                            icon = painterResource(backIconRes),
                            height = 40.dp,
                            iconSize = 20.dp,
                            onClick = onBack,
                            contentDescription = "Back"
                        )
                        // The 8dp danger-colored dot is pinned to the button's top-end corner, 2dp
                        // in from each edge.
                        if (showBadge) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(top = 2.dp, end = 2.dp)
                                    .size(8.dp)
                                    .background(
                                        colorResource(UniverseDesignR.color.token_function_danger),
                                        shape = CircleShape
                                    )
                            )
                        }
                    }
                }

                // 选择模式下显示选择消息的标题
                val showTitle = if (isSelectionMode) stringResource(R.string.Axon_ChatShare_SelectMsg_Title) else title
                // If title is empty and selection mode is off, no Text is drawn. The weighted Box
                // in the else branch still fills the space so the right-side buttons stay at the
                // end.
                if (showTitle.isNotEmpty()) {
                    // weight(1f) gives the title all width the fixed slots leave over. softWrap =
                    // false with maxLines = 1 keeps it on one line and cuts it with an ellipsis.
                    Text(
                        text = showTitle,
                        color = colorResource(UniverseDesignR.color.neutral_n900),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        modifier = Modifier.weight(1f)
                            .padding(horizontal = 16.dp)
                    )
                } else {
                    // 如果没有标题，占位让标题居中
                    Box(
                        modifier = Modifier.weight(1f)
                    )

                }
                if (onCreateNew != null && !isSelectionMode) {
                    SolidIconButton(
                        width = 40.dp,
                        height = 40.dp,
                        icon = painterResource(R.drawable.mino_icon_add_outlined),
                        iconSize = 20.dp,
                        onClick = onCreateNew,
                        contentDescription = "Create new",
                        backgroundColor = colorResource(UniverseDesignR.color.token_fill_primary),
                        tint = colorResource(UniverseDesignR.color.neutral_n00),
                    )
                    // The 12dp gap exists only together with the create button, so there is no
                    // stray space when it is absent.
                    Spacer(modifier = Modifier.width(12.dp))
                }
                // 右侧操作按钮
                if (showActionButtons && !isSelectionMode) {
                    Box {

                        // The More click calls onMoreClick first and then opens the menu. The menu
                        // opens even when onMoreClick is null.
                        GradientDoubleIconButton(
                            painter0 = painterResource(CommonUiR.drawable.mino_icon_share_outlined),
                            painter1 = painterResource(CommonUiR.drawable.mino_icon_more_outlined),
                            iconSize = 20.dp,
                            onClick0 = onShare,
                            onClick1 = {
                                onMoreClick?.invoke()
                                showMenu.value = true
                            },
                            contentDescription0 = "Share",
                            contentDescription1 = "More",
                            modifier = Modifier
                                .onGloballyPositioned { coordinates ->
                                    val boundsInWindow = coordinates.positionInWindow()
                                    // This runs after every layout pass, so the stored corner
                                    // follows the button if it moves. Example: a top-left at
                                    // (300.4, 60.0) with size 88×40 gives (388, 100).
                                    val size = coordinates.size
                                    // toInt() drops the fractional pixel before storing the
                                    // corner.
                                    buttonOffset.value = androidx.compose.ui.unit.IntOffset(
                                        x = (boundsInWindow.x + size.width).toInt(),
                                        y = (boundsInWindow.y + size.height).toInt()
                                    )
                                }
                        )
                        // More menu
                        val menuList: MutableList<MenuItemData> = mutableListOf()
                        // The list is rebuilt on every recomposition. Delete, when present, comes
                        // first. Each item sets showMenu to false before calling its callback, so
                        // the menu is closed even if the callback leads elsewhere.
                        if (onDelete != null) {
                            menuList.add(
                                MenuItemData(
                                    iconRes = R.drawable.mino_icon_delete_outlined,
                                    text = stringResource(R.string.Axon_Common_Delete_Button),
                                    onClick = {
                                        showMenu.value = false
                                        onDelete.invoke()
                                    }
                                )
                            )
                        }
                        // Report is always added, so the menu is never empty and Report is always
                        // the last item.
                        menuList.add(
                            MenuItemData(
                                iconRes = R.drawable.mino_icon_report_outlined,
                                text = stringResource(R.string.Axon_Mobile_FeedbackReport_Button),
                                onClick = {
                                    showMenu.value = false
                                    onReportIssue.invoke()
                                }
                            )
                        )
                        // The stored corner coordinates are passed as anchorSize. The menu is
                        // aligned top-end, grows out of its top-right corner (TransformOrigin 1f,
                        // 0f) and is shifted by offsetY = 12. A dismiss request only sets showMenu
                        // to false.
                        AnchoredMenu(
                            expanded = showMenu.value,
                            onDismissRequest = {
                                showMenu.value = false
                            },
                            anchorSize = IntSize(buttonOffset.value.x, buttonOffset.value.y),
                            menuAlignment = Alignment.TopEnd,
                            items = menuList,
                            transformOrigin = TransformOrigin(1f, 0f),
                            offsetY = 12,
                        )
                    }

                }
                // 占位保持标题居中
                if (isSelectionMode) {
                    // This 40dp placeholder mirrors the left one in selection mode, so the
                    // weighted title sits between two equal slots and is centered.
                    Box(modifier = Modifier.size(40.dp))
                }

            }
        }
    }
}
