package io.mirozo.app.home.recent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues

import io.mirozo.app.assistant.api.AssistantTabProvider
import io.mirozo.app.business.shared.recording.InputTextController
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreatePageSourceType
import io.mirozo.app.home.notes.NotesTabContent
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel
import tasks.TasksTabContent

/**
 * Hosts the recent tabs in one pager; page indices are RecentTab ordinals, so the enum's
 * declaration order must match page order.
 */
internal class RecentListPageContent(
    private val pagerState: PagerState,
    private val navigateToTab: (RecentTab) -> Unit,
    private val taskPageToken: String,
    private val taskPageUrl: String,
    private val taskPageIsNew: Boolean,
    private val taskPageReadOnly: Boolean,
    private val onPageCreated: (String, String) -> Unit,
    private val onTasksRecordingSummaryClick: () -> Unit,
    private val onMeetingNoteClick: () -> Unit,
    private val onTasksVoiceModeClick: () -> Unit,
    private val onNavigateToTasks: (Boolean) -> Unit,
    private val inputController: InputTextController,
    private val sourceTypeOverride: CreatePageSourceType,
    private val onNoteClick: (String, String) -> Unit,
    private val onRecoveryBannerClick: () -> Unit,
    private val onRecordingSummaryClick: () -> Unit,
    private val onNotesClipWebpageClick: () -> Unit,
    private val onDeleteNotes: () -> Unit,
    private val onCreatePageWithNotes: (Boolean) -> Unit,
    private val recentViewModel: RecentListViewModel,
    private val isDrawerOpen: MutableState<Boolean>,
    private val targetMessageId: MutableState<String?>,
    private val bottomOverlayContent: MutableState<(@Composable () -> Unit)?>,
    private val isDrawerEnabled: MutableState<Boolean>,
) {
    /**
     * The pager keeps one page beyond the visible one composed, so a neighbouring tab keeps its
     * state while off screen.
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
                RecentTab.Tasks.ordinal -> {
                    // Reading targetMessageId.value here recomposes this page whenever it changes.
                    // onDrawerLockChange is inverted: locking disables the drawer.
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
                // An index that matches no tab ordinal renders nothing, because the when has no
                // else branch.
                RecentTab.Notes.ordinal -> {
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
                    // The provider is looked up once per composition of this page, so a null
                    // result stays until the page leaves composition.
                    val assistantTabProvider = remember { AssistantTabProvider.instance() }
                    if (assistantTabProvider != null && assistantTabProvider.isAvailable) {
                        // Both flows are collected only when the assistant is available, so an
                        // unavailable tab adds no subscriptions.
                        val recentState by recentViewModel.dataState.collectAsState()
                        val hasActiveTask = recentState.items.any { it.hasActiveTask }
                        val notificationUnread by recentViewModel.notificationUnreadCount.collectAsState()
                        // The tab-index lambda maps back through RecentTab.entries and throws on
                        // an out-of-range index. The flag is true when any item has an active task
                        // or the unread count is above zero. Its overlay setter shares
                        // bottomOverlayContent with the Tasks page, so the last write wins.
                        assistantTabProvider.ProvideAssistantTab(
                            Modifier,
                            { tabIndex -> navigateToTab(RecentTab.entries[tabIndex]) },
                            { isDrawerOpen.value = true },
                            hasActiveTask || notificationUnread > 0,
                            { content ->
                                bottomOverlayContent.value = content
                            },
                        )
                    } else {
                        // Shown when the provider is null or reports itself unavailable.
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
