/*
 * Builds the assistant profile screen: a collapsing header laid over a tab bar and a horizontal
 * pager with one page per ProfileTab, plus share and settings overlays. The selected tab comes
 * from the caller. A tab click notifies the caller and animates the pager, and a pager that comes
 * to rest reports its page back through onTabSelected. One header fraction (0 expanded, 1
 * collapsed) drives both the header overlay and the spacer above the tabs. Two nested scroll
 * connections update that fraction: one on the whole screen and one inside each refreshable tab.
 * The pager draws through a graphics layer that the share panel reuses.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import io.mirozo.app.assistant.R as AssistantR
import io.mirozo.app.assistant.data.ProfileTab
import io.mirozo.app.assistant.viewmodel.AssistantCompositionLocals
import io.mirozo.app.common_ui.FileEditorSheet
import io.mirozo.app.universedesign.R
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Assistant avatar with online indicator and the assistant's name.
 */
@Composable
fun AssistantHeader(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    // The view model comes from a composition local, so a value must be provided above this
    // composable; collectAsState makes the header recompose whenever the profile state emits.
    val viewModel = AssistantCompositionLocals.viewModelLocal.current
    val profileState by viewModel.profileDataState.collectAsState()
    val assistantInfo = profileState.assistantInfo
    // A missing assistant info counts as offline, so the indicator is hidden until data arrives.
    val isOnline = assistantInfo?.isOnline ?: false

 Column(
 modifier = modifier.fillMaxWidth(),
 horizontalAlignment = horizontalAlignment
 ) {
 // Avatar with online indicator
 Box(
 contentAlignment = Alignment.TopStart
 ) {
 // The avatar is always the bundled default drawable, cropped to a 108dp circle.
 Image(
 painter = painterResource(id = AssistantR.drawable.assistant_avatar_default),
 contentDescription = "Assistant Avatar",
 modifier = Modifier
 .size(108.dp)
 .clip(CircleShape),
 contentScale = ContentScale.Crop
 )

 // Online indicator to the bottom-right of avatar
 if (isOnline) {
 // The indicator is a 24dp halo at 30% alpha holding a centered 12dp solid dot; the -4dp offset
 // pulls it inward from the avatar's bottom-end corner so it overlaps the circle's edge.
 Box(
 modifier = Modifier
 .size(24.dp)
 .align(Alignment.BottomEnd)
 .offset(x = (-4).dp, y = (-4).dp)
 .background(
 color = colorResource(R.color.green_g600).copy(alpha = 0.3f),
 shape = CircleShape
 ),
 contentAlignment = Alignment.Center
 ) {
 Box(
 modifier = Modifier
 .size(12.dp)
 .background(
 color = colorResource(R.color.green_g600),
 shape = CircleShape
 ),
 )
 }
 }
 }

 Spacer(modifier = Modifier.height(18.dp))

 // Assistant name without online status text below
 val assistantName = assistantInfo?.name
 ?: stringResource(id = AssistantR.string.Axon_Assistant_DefaultName_Title).replace("{appName}", "MiroZo")

 // The name falls back to a string resource whose {appName} placeholder is replaced before
 // display; a non-null name from the profile is shown as is.
 Text(
 text = assistantName,
 color = colorResource(R.color.token_text_title),
 fontSize = 20.sp,
 fontWeight = FontWeight.Bold,
 )
 }
}

/**
 * Assistant profile screen: collapsing header, tab bar and paged tab content.
 *
 * @param modifier modifier for the root container
 * @param selectedTab tab currently selected, Info by default
 * @param onTabSelected called when the user picks another tab or the pager settles on one
 * @param showShare whether the share panel is shown
 * @param onShare action handed to the share panel
 */
@Composable
fun ProfileScreen(
    modifier: Modifier = Modifier,
    selectedTab: ProfileTab = ProfileTab.Info,
    onTabSelected: (ProfileTab) -> Unit = {},
    showShare: Boolean = false,
    onShare: () -> Unit = {}
) {
    // All tab data states are collected here so that only the isRefreshing flags are passed down;
    // each tab screen reads its own content.
    val assistantViewModel = AssistantCompositionLocals.viewModelLocal.current
    // Reading .value during composition still subscribes this composable, so a change in assistant
    // info recomposes the screen.
    val assistantInfo = assistantViewModel.profileDataState.collectAsState().value.assistantInfo
    val activityDataState by assistantViewModel.activityDataState.collectAsState()
    val skillsDataState by assistantViewModel.skillsDataState.collectAsState()
    val scheduleDataState by assistantViewModel.scheduleDataState.collectAsState()
    val filesDataState by assistantViewModel.filesDataState.collectAsState()

    // Pager state initialized with current tab's ordinal
    val pagerState = rememberPagerState(
        initialPage = selectedTab.ordinal,
        pageCount = { ProfileTab.entries.size }
    )
    // This scope outlives individual effects; tab clicks and both scroll connections launch header
    // and pager animations in it.
    val coroutineScope = rememberCoroutineScope()

    // Debug: Log ProfileTab enum ordinals once on composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the enum ordinals are logged once per entry into composition, not on
        // recomposition.
        Logger2.log("ProfileScreen", "ProfileTab enum values:", null)
        ProfileTab.entries.forEachIndexed { index, tab ->
            Logger2.log("ProfileScreen", "  [$index] = $tab (ordinal=${tab.ordinal})", null)
        }
    }

    // Header drag fraction (0 = expanded 140dp, 1 = collapsed 80dp)
    val headerFraction = remember { Animatable(0f) }
    // The header spans 60dp of travel; the spacer below uses lerp, so fraction 0.5 gives 110dp and
    // fraction 1 gives 80dp.
    val maxHeaderHeight = 140.dp
    val minHeaderHeight = 80.dp

    // Settings sheet state
    val showSettingsSheet = remember { mutableStateOf(false) }

    // Auto-collapse settings sheet when Lark binding becomes loading
    val larkBindingLoading by assistantViewModel.larkBindingLoading.collectAsState()
    // This only closes the sheet when the binding-loading flag turns true; a later change back to
    // false does not reopen it.
    LaunchedEffect(larkBindingLoading) {
     if (larkBindingLoading) {
     showSettingsSheet.value = false
 }
}

 // Screen capture layer for share
 val screenLayer = rememberGraphicsLayer()

 // Density converts the inset pixels to dp here and converts the header range to pixels below.
 val density = LocalDensity.current
 val view = LocalView.current
 // Computed once per composition entry with no keys; if the root insets are not available yet, it
 // falls back to 0dp and is not recomputed when insets later arrive.
 val navBarBottomDp = remember {
 ViewCompat.getRootWindowInsets(view)
 ?.getInsets(WindowInsetsCompat.Type.navigationBars())
 ?.let { with(density) { it.bottom.toDp() } }
 ?: 0.dp
}
 // The 60dp header range in pixels, e.g. 180px at density 3.0; the scroll connections convert
 // scroll deltas into fraction changes against this value.
 val headerRangePx = with(density) { (maxHeaderHeight - minHeaderHeight).toPx() }

 // Nested scroll connection of the whole screen, driving the header fraction
 val scrollConnection = remember(headerRangePx) {
 // Keyed on the pixel range, so a density change builds a new connection instead of keeping the
 // stale range.
 ProfileNestedScrollConnection(coroutineScope, headerFraction, headerRangePx)
 }

 // Nested scroll connection handed to each refreshable tab, ahead of pull-to-refresh
 val headerExpandGuard = remember(headerRangePx) {
 // Built from the same scope, animatable and range as the screen connection, so both act on one
 // shared header fraction.
 HeaderExpandGuardConnection(coroutineScope, headerFraction, headerRangePx)
 }

 // Sync pager with tab changes
 LaunchedEffect(selectedTab) {
 Logger2.log("ProfileScreen", "selectedTab changed to: $selectedTab (ordinal=${selectedTab.ordinal})", null)
 // The check skips a redundant animation when the pager is already on the page, e.g. after the
 // settle effect below has just reported that page.
 if (pagerState.currentPage != selectedTab.ordinal) {
 Logger2.log("ProfileScreen", "Animating to page ${selectedTab.ordinal}", null)
 pagerState.animateScrollToPage(selectedTab.ordinal)
 }
}

 // Sync tab with pager only when page fully settles (avoids intermediate bounces)
 LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
 Logger2.log("ProfileScreen", "Pager state: page=${pagerState.currentPage}, isScrollInProgress=${pagerState.isScrollInProgress}", null)
 // Only a resting pager is mapped back to a tab. During an animated jump from Info to Files,
 // currentPage passes through intermediate pages, but isScrollInProgress is true for each, so no
 // in-between tab is reported.
 if (!pagerState.isScrollInProgress) {
 val newTab = ProfileTab.entries[pagerState.currentPage]
 Logger2.log("ProfileScreen", "Pager settled at page ${pagerState.currentPage}, mapped to tab: $newTab", null)
 if (selectedTab != newTab) {
 Logger2.log("ProfileScreen", "Notifying tab selection: $newTab", null)
 onTabSelected(newTab)
 }
 }
}

 // Each frame the pager's content is recorded into screenLayer and then drawn from it, so the
 // screen looks the same while the layer always holds the latest pager frame for the share panel.
 val pagerDrawContent: ContentDrawScope.() -> Unit = remember(screenLayer) {
 {
 val contentScope = this
 screenLayer.record { contentScope.drawContent() }
 drawLayer(screenLayer)
 }
 }

    // The root's nested scroll connection sees scroll deltas from every tab's content, which is
    // how list scrolling collapses or expands the header.
    Box(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollConnection),
        contentAlignment = Alignment.TopStart,
    ) {
        // Content: Column with dynamic spacer compensating header animation + TabRow + Pager
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.token_bg_mobile_bg_base)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Dynamic spacer that tracks the header's animated height
            // At fraction=0: maxHeaderHeight (140dp), at fraction=1: minHeaderHeight (80dp)
            Spacer(modifier = Modifier.height(lerp(maxHeaderHeight, minHeaderHeight, headerFraction.value)))

            // The fixed 18dp gaps around the tab bar do not animate; only the spacer above them
            // follows the header fraction.
            Spacer(modifier = Modifier.height(18.dp))

            // The caller is notified first and the pager animates second; the selectedTab effect
            // then usually finds the pager already moving toward that page.
            val onTabClick: (ProfileTab) -> Unit = remember(onTabSelected, coroutineScope, pagerState) { { tab -> onTabSelected(tab); coroutineScope.launch { pagerState.animateScrollToPage(tab.ordinal) } } }

            ProfileTabBar(selectedTab = selectedTab, onTabSelected = onTabClick)

            Spacer(modifier = Modifier.height(18.dp))

            // Pager with tab content, recorded into the screen layer for sharing
            Box(modifier = Modifier.fillMaxSize()) {
                val bottomFadeColor = colorResource(R.color.token_bg_mobile_bg_base)
                // beyondViewportPageCount equal to the tab count keeps every page composed, so tab
                // state survives switching. With user scrolling off, pages change only through the
                // tab bar or selectedTab.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .drawWithContent(pagerDrawContent),
                    beyondViewportPageCount = ProfileTab.entries.size,
                    userScrollEnabled = false,
                ) { page ->
                    val tab = ProfileTab.entries[page]
                    // Logged on every composition of a page, including recompositions caused by
                    // data state changes.
                    Logger2.log("ProfileScreen", "Rendering page $page -> tab: $tab", null)
                    when (tab) {
                        ProfileTab.Info -> InfoScreen()
                        // Each refresh lambda is remembered per view model, so the refresh wrapper
                        // receives the same instance across recompositions.
                        ProfileTab.Activity -> RefreshableTabContent(activityDataState.isRefreshing, remember(assistantViewModel) { { assistantViewModel.refreshActivities() } }, headerExpandGuard) { ActivityScreen() }
                        ProfileTab.Skills -> RefreshableTabContent(skillsDataState.isRefreshing, remember(assistantViewModel) { { assistantViewModel.refreshSkills() } }, headerExpandGuard) { SkillsScreen() }
                        ProfileTab.Plan -> RefreshableTabContent(scheduleDataState.isRefreshing, remember(assistantViewModel) { { assistantViewModel.scheduleEditor.refreshSchedules(false) } }, headerExpandGuard) { PlanScreen() }
                        ProfileTab.Files -> RefreshableTabContent(filesDataState.isRefreshing, remember(assistantViewModel) { { assistantViewModel.refreshFiles() } }, headerExpandGuard) { FilesScreen() }
                    }
                }

                // Bottom gradient for pagination indicator zone fade-out
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .align(Alignment.BottomCenter)
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    bottomFadeColor.copy(alpha = 0f),
                                    bottomFadeColor,
                                )
                            )
                        )
                )
            }
        }

        // Header overlay drawn above the content
        val onSettingsClick = remember(assistantViewModel) { { showSettingsSheet.value = true } }
        // Passing headerFraction.value reads the animatable during composition, so the header and
        // spacer recompose on every animation frame.
        CollapsingAssistantHeader(
            fraction = headerFraction.value,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .zIndex(1f),
            onSettingsClick,
        )

        // Share overlay
        if (showShare) {
            // The panel receives the same layer the pager records into, so it can draw the current
            // tab content.
            ShareAssistantPanel(
                screenLayer = screenLayer,
                navBarBottomDp = navBarBottomDp,
                onShare = onShare,
            )
        }

        // Settings sheet overlay
        FileEditorSheet(
            visible = showSettingsSheet.value,
            title = "",
            readOnly = true,
            onSave = remember { {} },
            onDismiss = remember { { showSettingsSheet.value = false } },
        ) {
            // Settings are shown in a read-only sheet with an empty title and a no-op save;
            // dismissing only resets the local visibility flag.
            SettingsContent(
                modifier = Modifier.weight(1f),
                viewModel = assistantViewModel,
            )
        }
    }
}

/**
 * The preview uses the default arguments, so it opens on the Info tab with sharing hidden.
 */
@Preview(showBackground = true)
@Composable
private fun ProfileScreenPreview() {
    ProfileScreen()
}

/**
 * Horizontally scrollable row of pill-shaped profile tabs.
 */
@Composable
private fun ProfileTabBar(
    selectedTab: ProfileTab,
    onTabSelected: (ProfileTab) -> Unit
) {
 // Outer container
 Row(
 modifier = Modifier
 .fillMaxWidth()
 .horizontalScroll(rememberScrollState())
 .padding(horizontal = 14.dp),
 horizontalArrangement = Arrangement.spacedBy(8.dp),
 verticalAlignment = Alignment.CenterVertically
 ) {
 // The items are written out in the enum's order, and each click lambda is remembered against the
 // current onTabSelected so items don't see a new lambda on every recomposition.
 ProfileTabItem(text = stringResource(id = AssistantR.string.Axon_AnyClawHome_Info_Tab), isSelected = selectedTab == ProfileTab.Info, onClick = remember(onTabSelected) { { onTabSelected(ProfileTab.Info) } })
 ProfileTabItem(text = stringResource(id = AssistantR.string.Axon_AnyClawHome_Activity_Tab), isSelected = selectedTab == ProfileTab.Activity, onClick = remember(onTabSelected) { { onTabSelected(ProfileTab.Activity) } })
 ProfileTabItem(text = stringResource(id = AssistantR.string.Axon_AnyClawHome_Skills_Tab), isSelected = selectedTab == ProfileTab.Skills, onClick = remember(onTabSelected) { { onTabSelected(ProfileTab.Skills) } })
 ProfileTabItem(text = stringResource(id = AssistantR.string.Axon_AnyClawHome_Plan_Tab), isSelected = selectedTab == ProfileTab.Plan, onClick = remember(onTabSelected) { { onTabSelected(ProfileTab.Plan) } })
 ProfileTabItem(text = stringResource(id = AssistantR.string.Axon_AnyClawHome_Files_Tab), isSelected = selectedTab == ProfileTab.Files, onClick = remember(onTabSelected) { { onTabSelected(ProfileTab.Files) } })
}
}

@Composable
private fun ProfileTabItem(text: String, isSelected: Boolean, onClick: () -> Unit) {
 // RoundedCornerShape(50) is a 50 percent corner radius, which turns the 42dp-high item into a
 // pill with fully round ends.
 val shape = RoundedCornerShape(50)
 // The clip comes before the background and the click handler, so both the fill and the touch area
 // follow the pill shape; the click has no ripple indication.
 Box(
 modifier = Modifier
 .height(42.dp)
 .clip(shape)
 .then(
 if (isSelected) {
 // A selected item is filled with neutral_n950 and has no border.
 Modifier.background(color = colorResource(R.color.neutral_n950))
 } else {
 // An unselected item has a transparent fill and a 1dp border at 10% alpha, drawn with the same
 // shape as the clip.
 Modifier
 .background(color = Color.Transparent)
 .border(width = 1.dp, color = colorResource(R.color.neutral_n950).copy(alpha = 0.1f), shape = shape)
 }
 )
 .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
 .padding(horizontal = 16.dp),
 contentAlignment = Alignment.Center
 ) {
 // Selection switches the text between neutral_n00 in bold and the placeholder token in normal
 // weight; the size stays 14sp, so the pill width changes only with the weight.
 Text(text = text, color = colorResource(if (isSelected) R.color.neutral_n00 else R.color.token_text_placeholder), fontSize = 14.sp, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
 }
}

/**
 * PullToRefreshBox wrapper for refreshable tab content.
 * Scrolls inside the content pass through headerExpandGuard first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RefreshableTabContent(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    headerExpandGuard: HeaderExpandGuardConnection,
    @Suppress("ComposableLambdaParametersNaming")
    content: @Composable BoxScope.() -> Unit,
) {
    // The refresh indicator follows isRefreshing from the view model state, and onRefresh runs
    // when the user pulls past the threshold.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
    ) {
        // The guard is attached inside the pull-to-refresh container, so scroll the content leaves
        // unconsumed reaches the guard before the refresh container's own handling.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(headerExpandGuard),
            contentAlignment = Alignment.TopStart,
        ) {
            // Content is laid out in a BoxScope aligned to the top start, so tab screens can align
            // their own children within the full page.
            content()
        }
    }
}
