/*
 * Builds the home screen: a pager of Tasks, Notes and Assistant tabs inside a push-style drawer
 * that holds search, with a bottom tab bar and an overlay slot drawn over everything.
 * RecentListPage reads task-page fields from the view model's uiState and keeps the drawer,
 * search, overlay and target-message flags as local MutableState objects. It hands these state
 * objects by reference to RecentListPageContent, so tab callbacks can write them directly. Every
 * tab change from the bar, search or tabs goes through navigateToTab, which logs analytics, tidies
 * the old tab and animates the pager. Drawer open and close changes are logged and reported
 * outward through one effect.
 */
package io.mirozo.app.home.recent

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import io.mirozo.app.applogapi.MiroZoAppLog as AppLog
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NoteCardBounds
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.recent.data.PageItem
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel
import io.mirozo.app.home.search.SearchResultItem
import io.mirozo.app.home.search.SearchViewModel
import io.mirozo.app.universedesign.R
import kotlinx.coroutines.launch
import logging.Logger2
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import io.mirozo.app.assistant.api.AssistantTabProvider
import io.mirozo.app.business.shared.recording.InputTextController
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreatePageSourceType
import io.mirozo.app.home.notes.NotesTabContent
import tasks.TasksTabContent

/**
 * Gets its view models from composition locals rather than parameters, so a matching provider must
 * wrap this call. Callers drive it through externalTabControl and externalDrawerOpen, and hear
 * back through onTabChange, onDrawerOpenChange and onSearchActiveChange.
 */
@Composable
fun RecentListPage(
    modifier: Modifier = Modifier,
    tab: RecentTab = RecentTab.Tasks,
    externalTabControl: RecentTab? = null,
    onPageClick: (PageItem) -> Unit = {},
    onNoteClick: (Note, NoteCardBounds?) -> Unit = { _, _ -> },
    onRecordingSummaryClick: () -> Unit = {},
    onMeetingNoteClick: () -> Unit = {},
    onTabChange: (RecentTab) -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onNavigateToTasks: (Boolean) -> Unit = {},
    onPageCreated: (String, String) -> Unit = { _, _ -> },
    onTasksRecordingSummaryClick: () -> Unit = {},
    onTasksVoiceModeClick: () -> Unit = {},
    onNotesClipWebpageClick: () -> Unit = {},
    onDeleteNotes: () -> Unit = {},
    onCreatePageWithNotes: (List<Note>) -> Unit = {},
    onRecoveryBannerClick: () -> Unit = {},
    onOpenTask: (String, String?) -> Unit = { _, _ -> },
    /** 从外部驱动抽屉开关 */
    externalDrawerOpen: Pair<Boolean, Long>? = null,
    /** 抽屉状态变化回调 */
    onDrawerOpenChange: (Boolean) -> Unit = {},
    onSearchActiveChange: (Boolean) -> Unit = {},
) {
    val recentViewModel: RecentListViewModel = LocalRecentListViewModel.current
    val notesViewModel: NotesViewModel = LocalNotesViewModel.current
    // Collecting uiState here means any change to it recomposes the whole page and rebuilds the
    // content object below.
    val uiState by recentViewModel.uiState.collectAsState()

    // These four task-page values are read fresh on each composition and only passed down to the
    // Tasks tab.
    val taskPageToken = uiState.taskPageToken
    val taskPageUrl = uiState.taskPageUrl
    val taskPageIsNew = uiState.taskPageIsNew
    val taskPageReadOnly = uiState.taskPageReadOnly

    val sourceTypeOverride = uiState.sourceTypeOverride
    // inputText 从 TaskInputController 读取
    val inputController = recentViewModel.taskInputController
    // The text is read only by the log line below, but reading it still makes each text change
    // recompose this function.
    val inputText by inputController.text.collectAsState()

    // Logs at most the first 30 characters; the trailing dots are appended even when the text is
    // shorter.
    Logger2.log("RecentListPage", "Composition: inputText='${inputText.take(30)}...', taskPageToken=$taskPageToken", null)

    val focusManager = LocalFocusManager.current
    // This scope lets click callbacks, which are not composable, run the suspend pager animation.
    val scope = rememberCoroutineScope()
    // Null draws nothing until the Tasks or Assistant page supplies content.
    val bottomOverlayContent = remember { mutableStateOf<(@Composable () -> Unit)?>(null) }
    // 搜索结果定位到的目标消息 ID
    val targetMessageId = remember { mutableStateOf<String?>(null) }

    // ===== 抽屉状态追踪 =====
    val isDrawerEnabled = remember { mutableStateOf(true) }
    // ===== 抽屉状态管理 =====
    val isDrawerOpen = remember { mutableStateOf(false) }
    // True while the search UI in the drawer is showing; back closes it before the drawer.
    val isSearchActive = remember { mutableStateOf(false) }
    // Passed to the drawer as isSearchInputFocused, so the drawer's search UI sets it.
    val isSearchExpanded = remember { mutableStateOf(false) }

    val searchViewModel: SearchViewModel = LocalSearchViewModel.current
    val bottomAlpha = if (isSearchActive.value && isSearchExpanded.value) 1f else 0.85f

    // 通知外部搜索状态变化
    LaunchedEffect(isSearchActive.value) {
        // Keyed on the value, so it also fires once on first composition and reports false when
        // search starts inactive.
        onSearchActiveChange(isSearchActive.value)
    }

    // ===== 正常 Tab 内容模式（HorizontalPager）=====
    val pagerState = rememberPagerState(
        initialPage = tab.ordinal,
        initialPageOffsetFraction = 0f,
        pageCount = { RecentTab.entries.size },
    )
    // pageCount equals the number of entries, so currentPage always indexes entries safely; page
    // order therefore follows the enum's declaration order.
    val selectedTab = RecentTab.entries[pagerState.currentPage]

    // Used as bottom padding on the tab bar so the bar stays above the system bottom area.
    val bottomSafeArea = rememberHomeBottomSafeArea()

    // 拦截顺序：先关搜索状态，再关抽屉。
    BackHandler(enabled = isSearchActive.value || isDrawerOpen.value) {
        // The handler is enabled only while search or the drawer is open; otherwise back presses
        // reach outer handlers.
        if (isSearchActive.value) {
            isSearchActive.value = false
        } else if (isDrawerOpen.value) {
            isDrawerOpen.value = false
        }
    }

    // ===== 外部驱动抽屉开关 =====
    LaunchedEffect(externalDrawerOpen) {
        // The effect is keyed on the whole pair, so a new Long re-applies the same open flag,
        // while null leaves the drawer as it is.
        if (externalDrawerOpen != null) {
            isDrawerOpen.value = externalDrawerOpen.first
        }
    }

    // ===== 监听外部 tab 控制 =====
    LaunchedEffect(externalTabControl) {
        // Jumps without animation and skips when the pager is already on that page; unlike
        // navigateToTab, it neither logs nor calls onTabChange.
        if (externalTabControl != null && pagerState.currentPage != externalTabControl.ordinal) {
            pagerState.scrollToPage(externalTabControl.ordinal)
        }
    }

    // Does nothing when the target is already selected. selectedTab is the value captured at this
    // composition, so it reflects the page shown before the switch.
    val navigateToTab: (RecentTab) -> Unit = { targetTab ->
        if (selectedTab != targetTab) {
            if (selectedTab == RecentTab.Tasks) {
                // Leaving Tasks drops focus from the task input, which also hides its keyboard.
                focusManager.clearFocus()
            }
            if (selectedTab == RecentTab.Notes) {
                // Leaving Notes ends any multi-select, so selection does not survive a tab switch.
                notesViewModel.exitSelectionMode()
            }
            // Assistant has no page type, so the scroll event is logged only for moves between
            // Tasks and Notes; any move to or from Assistant skips it.
            val fromPage = when (selectedTab) {
                RecentTab.Tasks -> HomeBusinessMonitor.MainPageType.CHAT
                RecentTab.Notes -> HomeBusinessMonitor.MainPageType.MEMO_LIST
                RecentTab.Assistant -> null
            }
            val toPage = when (targetTab) {
                RecentTab.Tasks -> HomeBusinessMonitor.MainPageType.CHAT
                RecentTab.Notes -> HomeBusinessMonitor.MainPageType.MEMO_LIST
                RecentTab.Assistant -> null
            }
            if (fromPage != null && toPage != null) {
                AppLog.onEvent(
                    "axon_mobile_main_page_scroll",
                    mapOf("from_page" to fromPage.value, "to_page" to toPage.value)
                )
            }
            when (targetTab) {
                RecentTab.Tasks -> AppLog.onEvent(
                    "axon_mobile_chat_page_view",
                    mapOf("task_token" to (taskPageToken ?: ""))
                )
                RecentTab.Notes -> AppLog.onEvent("axon_mobile_memo_list_page_view")
                RecentTab.Assistant -> Unit
            }
            // The animation runs in the background, so onTabChange below fires before the pager
            // reaches the target page.
            scope.launch {
                pagerState.animateScrollToPage(targetTab.ordinal)
            }
            onTabChange(targetTab)
        }
    }

    // 点击搜索结果：打开对应任务并切到任务 tab
    val onSearchResultClick: (SearchResultItem) -> Unit = { result ->
        val taskToken = result.taskToken
        if (!taskToken.isNullOrEmpty()) {
            // Only message results keep an id; any other result clears the previous target so the
            // Tasks tab does not jump to a stale message.
            targetMessageId.value = if (result.isMessageType) result.messageId else null
            // Results with a null or empty token are ignored entirely. Otherwise the task opens,
            // the drawer closes and the Tasks tab is selected, in that order.
            onOpenTask(taskToken, result.url)
            isDrawerOpen.value = false
            navigateToTab(RecentTab.Tasks)
        }
    }

    // Set the first time the drawer opens from Tasks or Notes and never cleared, so from then on
    // every close from those tabs logs the return scroll. On first composition it is still false,
    // so no close event is logged.
    val wasDrawerOpen = remember { mutableStateOf(false) }

    // ===== 抽屉开关时上报页面切换埋点 =====
    LaunchedEffect(isDrawerOpen.value) {
        // Runs on first composition too, so onDrawerOpenChange(false) is reported at startup.
        val isOpen = isDrawerOpen.value

        // The Assistant tab maps to null, so drawer moves there log nothing, though the change is
        // still reported outward.
        val fromPage = when (selectedTab) {
            RecentTab.Tasks -> HomeBusinessMonitor.MainPageType.CHAT
            RecentTab.Notes -> HomeBusinessMonitor.MainPageType.MEMO_LIST
            else -> null
        }

        if (isOpen && fromPage != null) {
            val toPage = HomeBusinessMonitor.MainPageType.TASK_LIST
            AppLog.onEvent("axon_mobile_main_page_scroll", mapOf(
                "from_page" to fromPage.value,
                "to_page" to toPage.value
            ))
            AppLog.onEvent("axon_mobile_task_list_page_view")
            wasDrawerOpen.value = true
        } else if (wasDrawerOpen.value && fromPage != null) {
            AppLog.onEvent("axon_mobile_main_page_scroll", mapOf(
                "from_page" to HomeBusinessMonitor.MainPageType.TASK_LIST.value,
                "to_page" to fromPage.value
            ))
        }

        // Called on every open-state change, whatever the tab.
        onDrawerOpenChange(isDrawerOpen.value)
    }

    // 首次进入时按当前 tab 上报页面浏览埋点
    LaunchedEffect(Unit) {
        // Runs once per entry into composition, using the tab the pager starts on; later tab
        // changes are logged by navigateToTab.
        when (selectedTab) {
            RecentTab.Tasks -> {
                val token = taskPageToken ?: ""
                AppLog.onEvent(
                    "axon_mobile_chat_page_view",
                    mapOf("task_token" to token)
                )
            }
            RecentTab.Notes -> AppLog.onEvent("axon_mobile_memo_list_page_view")
            RecentTab.Assistant -> Unit
        }
    }

    // Children are stacked in order, so the overlay box declared last draws above the drawer and
    // tab content.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // ===== 抽屉式推动布局 =====
        PushDrawerLayout(
            isOpen = isDrawerOpen.value,
            onOpenChange = {
                isDrawerOpen.value = it
            },
            modifier = Modifier.fillMaxSize(),
            gesturesEnabled = isDrawerEnabled.value,
            drawerContent = {
                RecentListPageContent(
                    searchViewModel = searchViewModel,
                    isSearchActive = isSearchActive,
                    isSearchInputFocused = isSearchExpanded,
                    isDrawerOpen = isDrawerOpen,
                    onResultClick = onSearchResultClick,
                    onAvatarClick = onSettingsClick,
                    onNavigateToTasks = onNavigateToTasks,
                    navigateToTab = navigateToTab,
                    onPageClick = onPageClick,
                )
            },
            content = {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    bottomBar = {
                        HomeBottomBar(
                            modifier = Modifier.padding(bottom = bottomSafeArea),
                            selectedTab = selectedTab,
                            onTabSelected = navigateToTab,
                        )
                    },
                    containerColor = colorResource(R.color.token_bg_mobile_bg_base),
                ) { innerPadding ->
                    RecentListPageContent(
                        pagerState = pagerState,
                        navigateToTab = navigateToTab,
                        taskPageToken = taskPageToken,
                        taskPageUrl = taskPageUrl,
                        taskPageIsNew = taskPageIsNew,
                        taskPageReadOnly = taskPageReadOnly,
                        onPageCreated = onPageCreated,
                        onTasksRecordingSummaryClick = onTasksRecordingSummaryClick,
                        onMeetingNoteClick = onMeetingNoteClick,
                        onTasksVoiceModeClick = onTasksVoiceModeClick,
                        onNavigateToTasks = onNavigateToTasks,
                        inputController = inputController,
                        sourceTypeOverride = sourceTypeOverride,
                        onNoteClick = onNoteClick,
                        onRecoveryBannerClick = onRecoveryBannerClick,
                        onRecordingSummaryClick = onRecordingSummaryClick,
                        onNotesClipWebpageClick = onNotesClipWebpageClick,
                        onDeleteNotes = onDeleteNotes,
                        onCreatePageWithNotes = onCreatePageWithNotes,
                        recentViewModel = recentViewModel,
                        isDrawerOpen = isDrawerOpen,
                        targetMessageId = targetMessageId,
                        bottomOverlayContent = bottomOverlayContent,
                        isDrawerEnabled = isDrawerEnabled,
                    )(innerPadding)
                }
            },
        )
        // This box sits outside the drawer layout, so a tab's overlay is placed against the full
        // page rather than moving with the drawer's content.
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            // Nothing is drawn while the slot is null, until a tab supplies content.
            bottomOverlayContent.value?.invoke()
        }
    }
}

/**
 * Bundles the page's state and callbacks so the tab pager can be written as a plain invoke call;
 * the MutableState fields are the page's own objects, so writes from the tabs show up in
 * RecentListPage.
 */
internal class RecentListPageContent(
    private val pagerState: PagerState,
    private val navigateToTab: (RecentTab) -> Unit,
    private val taskPageToken: String?,
    private val taskPageUrl: String?,
    private val taskPageIsNew: Boolean,
    private val taskPageReadOnly: Boolean,
    private val onPageCreated: (String, String) -> Unit,
    private val onTasksRecordingSummaryClick: () -> Unit,
    private val onMeetingNoteClick: () -> Unit,
    private val onTasksVoiceModeClick: () -> Unit,
    private val onNavigateToTasks: (Boolean) -> Unit,
    private val inputController: InputTextController,
    private val sourceTypeOverride: CreatePageSourceType?,
    private val onNoteClick: (Note, NoteCardBounds?) -> Unit,
    private val onRecoveryBannerClick: () -> Unit,
    private val onRecordingSummaryClick: () -> Unit,
    private val onNotesClipWebpageClick: () -> Unit,
    private val onDeleteNotes: () -> Unit,
    private val onCreatePageWithNotes: (List<Note>) -> Unit,
    private val recentViewModel: RecentListViewModel,
    private val isDrawerOpen: MutableState<Boolean>,
    private val targetMessageId: MutableState<String?>,
    private val bottomOverlayContent: MutableState<(@Composable () -> Unit)?>,
    private val isDrawerEnabled: MutableState<Boolean>,
) {
    /**
     * beyondViewportPageCount of 1 keeps one page on each side of the current page composed, so a
     * neighbouring tab keeps its state and loads before an animated switch reaches it.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Tabs are switched programmatically only; swiping between pages is disabled.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            beyondViewportPageCount = 1,
            userScrollEnabled = false,
        ) { index ->
            when (index) {
                // Page indices are matched against enum ordinals, the same mapping selectedTab
                // uses.
                RecentTab.Tasks.ordinal -> {
                    TasksTabContent(
                        onShowDrawer = { isDrawerOpen.value = true },
                        onNavigateToNotes = { navigateToTab(RecentTab.Notes) },
                        taskPageToken = taskPageToken,
                        taskPageUrl = taskPageUrl,
                        taskPageIsNew = taskPageIsNew,
                        taskPageReadOnly = taskPageReadOnly,
                        onPageCreated = onPageCreated,
                        onRecordingSummaryClick = onTasksRecordingSummaryClick,
                        onMeetingNoteClick = onMeetingNoteClick,
                        onVoiceModeClick = onTasksVoiceModeClick,
                        onNavigateToTasks = { onNavigateToTasks(true) },
                        inputController = inputController,
                        sourceTypeOverride = sourceTypeOverride,
                        targetMessageId = targetMessageId.value,
                        onBottomOverlayContentChange = { content -> bottomOverlayContent.value = content },
                        onDrawerLockChange = { enabled -> isDrawerEnabled.value = !enabled },
                    )
                }
                RecentTab.Notes.ordinal -> {
                    // Notes gets the drawer opener but no overlay or drawer-lock hooks, so it
                    // cannot change those.
                    NotesTabContent(
                        onShowDrawer = { isDrawerOpen.value = true },
                        onNoteClick = onNoteClick,
                        onRecoveryBannerClick = onRecoveryBannerClick,
                        onRecordingSummaryClick = onRecordingSummaryClick,
                        onMeetingNoteClick = onMeetingNoteClick,
                        onClipWebpageClick = onNotesClipWebpageClick,
                        onDeleteNotes = onDeleteNotes,
                        onCreatePageWithNotes = onCreatePageWithNotes,
                    )
                }
                RecentTab.Assistant.ordinal -> {
                    // The provider lookup runs once per composition of this page; if it returns
                    // null or reports unavailable, the fallback below is shown.
                    val assistantTabProvider = remember { AssistantTabProvider.instance() }
                    if (assistantTabProvider != null && assistantTabProvider.isAvailable) {
                        val recentState by recentViewModel.dataState.collectAsState()
                        // The badge flag is true if any recent item has an active task or the
                        // unread notification count is above zero.
                        val hasActiveTask = recentState.items.any { it.hasActiveTask }
                        val notificationUnread by recentViewModel.notificationUnreadCount.collectAsState()
                        assistantTabProvider.ProvideAssistantTab(
                            Modifier,
                            { tabName ->
                                RecentTab.entries.firstOrNull { it.name.equals(tabName, ignoreCase = true) }
                                    ?.let(navigateToTab)
                            },
                            { isDrawerOpen.value = true },
                            hasActiveTask || notificationUnread > 0,
                            { content ->
                                bottomOverlayContent.value = content
                            },
                        )
                    } else {
                        // Shown when no assistant provider exists or it reports unavailable; the
                        // tab stays present in the pager and bar either way.
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text("Assistant not available")
                        }
                    }
                }
            }
        }
    }
}
