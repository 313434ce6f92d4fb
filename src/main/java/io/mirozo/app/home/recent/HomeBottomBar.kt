/*
 * Draws the home screen's bottom tab bar: an assistant tab that appears only when its provider
 * reports it is available, then Tasks and Notes tabs, each sharing the row width equally. The
 * caller owns the selection, passing it in as selectedTab and receiving taps through
 * onTabSelected. The assistant tab's "New" badge comes from a flag in the global key-value store;
 * the flag is read when the bar first composes and written on the first tap. Tasks and Notes taps
 * log a tab-bar click event before reporting the tab. Two helpers compute bottom spacing from the
 * navigation-bar inset plus the bar's fixed height.
 */
package io.mirozo.app.home.recent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp

import com.bytedance.axon.axon_android.getGlobalKv

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.api.AssistantTabProvider
import io.mirozo.app.home.monitor.HomeBusinessMonitor.TabbarClickType
import io.mirozo.app.universedesign.R

/**
 * Fixed bar height in dp; rememberHomeKeyboardOffsetBase adds it to the safe area, so it should
 * track the bar's real rendered height.
 */
internal const val HOME_BOTTOM_BAR_HEIGHT_DP = 59

/**
 * Holds no selection state of its own: it highlights whichever tab equals selectedTab and leaves
 * any change to the caller of onTabSelected, which fires even when the tapped tab is already
 * selected.
 */
@Composable
fun HomeBottomBar(
    modifier: Modifier = Modifier,
    selectedTab: RecentTab,
    onTabSelected: (tab: RecentTab) -> Unit
) {
    // Read once while the bar stays in composition, so a later change in the provider does not
    // show or hide the tab until the bar re-enters composition; a null instance counts as
    // unavailable.
    val assistantTabAvailable = remember {
        AssistantTabProvider.instance()?.isAvailable == true
    }
    // Seeded from the persisted flag; a null store or a false value leaves this false, so the
    // badge shows, and later reads come from this state rather than from the store.
    var badgeSeen by remember {
        val seen = getGlobalKv()?.use { it.getBool("assistant_tab_new_badge_seen") } == true
        mutableStateOf(seen)
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24))
            .padding(top = 12.dp, start = 12.dp, end = 12.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // "我的助手" tab（仅 provider 可用时显示）
        if (assistantTabAvailable) {
            BottomBarTab(
                modifier = Modifier.weight(1f),
                selectedIconRes = io.mirozo.app.home.R.drawable.icon_aiassistant_filled_22,
                unselectedIconRes = io.mirozo.app.home.R.drawable.icon_aiassistant_stroke_22,
                labelRes = io.mirozo.app.home.R.string.Axon_Assistant_MyAssistant_Tab,
                selected = selectedTab == RecentTab.Assistant,
                showNew = !badgeSeen,
                onClick = {
                    if (!badgeSeen) {
                        // Flipped before the write so the badge disappears on the next
                        // recomposition even when the store is null and the write is skipped.
                        badgeSeen = true
                        // With no store this write is skipped, so the badge returns the next time
                        // the bar is composed.
                        getGlobalKv()?.use { it.putBool("assistant_tab_new_badge_seen", true) }
                    }
                    onTabSelected(RecentTab.Assistant)
                }
            )
        }

        // Logs the TASK click type and then reports the tab, in that order, on every tap.
        BottomBarTab(
            modifier = Modifier.weight(1f),
            selectedIconRes = io.mirozo.app.home.R.drawable.mino_icon_taskchat_filled,
            unselectedIconRes = io.mirozo.app.home.R.drawable.mino_icon_taskchat_outlined,
            labelRes = io.mirozo.app.home.R.string.Axon_Mobile_Tasks_Tab,
            selected = selectedTab == RecentTab.Tasks,
            onClick = {
                AppLogEventSink.onEvent(
                    "axon_mobile_main_page_tabbar_click",
                    mapOf("click" to TabbarClickType.TASK.value)
                )
                onTabSelected(RecentTab.Tasks)
            }
        )
        // Both states use the same drawable, so selection on this tab shows only through the tint.
        BottomBarTab(
            modifier = Modifier.weight(1f),
            selectedIconRes = io.mirozo.app.home.R.drawable.mino_icon_memo,
            unselectedIconRes = io.mirozo.app.home.R.drawable.mino_icon_memo,
            labelRes = io.mirozo.app.home.R.string.Axon_Mobile_Memos_Tab,
            selected = selectedTab == RecentTab.Notes,
            onClick = {
                AppLogEventSink.onEvent(
                    "axon_mobile_main_page_tabbar_click",
                    mapOf("click" to TabbarClickType.MEMO.value)
                )
                onTabSelected(RecentTab.Notes)
            }
        )
    }
}

@Composable
private fun BottomBarTab(
    modifier: Modifier = Modifier,
    selectedIconRes: Int,
    unselectedIconRes: Int,
    labelRes: Int,
    selected: Boolean,
    showNew: Boolean = false,
    onClick: () -> Unit
) {
    // Shared by the icon tint and the label: the body token when selected, the placeholder token
    // otherwise.
    val color = if (selected) {
        colorResource(R.color.token_text_body)
    } else {
        colorResource(R.color.token_text_placeholder)
    }
    val icon = if (selected) selectedIconRes else unselectedIconRes
    // Remembered so clickable keeps one source across recompositions; with a null indication no
    // ripple is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    // Padding comes after clickable, so the padded margin is part of the tap target.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .padding(start = 6.dp, end = 6.dp, bottom = 6.dp, top = 2.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Wraps the icon so the badge can be placed relative to the icon's corner.
        Box(contentAlignment = Alignment.TopStart) {
            Icon(
                modifier = Modifier.size(22.dp),
                painter = painterResource(icon),
                contentDescription = stringResource(labelRes),
                tint = color
            )
            if (showNew) {
                // The offset shifts the badge 16dp right and 1dp up from the top-end corner
                // without changing the measured layout, so it overhangs the icon's edge.
                Text(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = 16.dp, y = (-1).dp)
                        .background(
                            color = colorResource(R.color.token_function_danger),
                            shape = RoundedCornerShape(6.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 1.dp),
                    text = "New",
                    color = Color.White,
                    fontSize = 8.sp,
                    fontWeight = FontWeight.W600,
                    lineHeight = 10.sp
                )
            }
        }
        // Uses the same resource as the icon's content description.
        Text(
            text = stringResource(labelRes),
            color = color,
            fontSize = 10.sp,
            fontWeight = FontWeight.W400,
            letterSpacing = 0.15.sp,
            lineHeight = 14.sp
        )
    }
}

/**
 * Returns the larger of 40dp and the navigation-bar inset: an inset of 24dp gives 40dp, and an
 * inset of 48dp gives 48dp. Because it reads WindowInsets, the value updates when the inset
 * changes.
 */
@Composable
fun rememberHomeBottomSafeArea(): Dp {
    val density = LocalDensity.current
    val insets = WindowInsets.navigationBars
    val insetBottom = with(density) {
        // The inset is reported in pixels and converted with the current density.
        insets.getBottom(density).toDp()
    }
    return max(40.dp, insetBottom)
}

/**
 * Adds the bar height to the safe area: with a 24dp inset this is 40 + 59 = 99dp.
 */
@Composable
fun rememberHomeKeyboardOffsetBase(): Dp {
    return rememberHomeBottomSafeArea() + HOME_BOTTOM_BAR_HEIGHT_DP.dp
}

/**
 * Same layout, styling and click handling as BottomBarTab, but it takes literal label text instead
 * of a resource and has no badge.
 */
@Composable
private fun BottomBarTabWithText(
    modifier: Modifier = Modifier,
    selectedIconRes: Int,
    unselectedIconRes: Int,
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val color = if (selected) {
        colorResource(R.color.token_text_body)
    } else {
        colorResource(R.color.token_text_placeholder)
    }
    val icon = if (selected) selectedIconRes else unselectedIconRes
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .padding(start = 6.dp, end = 6.dp, bottom = 6.dp, top = 2.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label text doubles as the icon's content description.
        Icon(
            modifier = Modifier.size(22.dp),
            painter = painterResource(icon),
            contentDescription = text,
            tint = color
        )
        Text(
            text = text,
            color = color,
            fontSize = 10.sp,
            fontWeight = FontWeight.W400,
            letterSpacing = 0.15.sp,
            lineHeight = 14.sp
        )
    }
}
