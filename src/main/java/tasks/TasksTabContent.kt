package tasks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import io.mirozo.app.business.shared.recording.InputTextController
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.task.hometab.TaskPendingContent
import io.mirozo.app.home.task.tasktab.TaskWithPageContent
import logging.Logger2

/**
 * Tasks Tab内容组件
 * 
 * 根据是否有pageToken显示不同的内容
 * - 无pageToken时：显示TaskPending界面
 * - 有pageToken时：显示任务页面界面
 * 
 * @param modifier 修饰符
 * @param onShowDrawer 打开抽屉回调
 * @param onNavigateToNotes 用户导航到 Notes 的回调
 * @param taskPageToken 任务页面Token（可选）
 * @param onPageCreated 新任务创建后回调 (token, url)
 * @param onMeetingNoteClick meeting note 点击回调
 * @param onRecordingSummaryClick record 点击回调
 * @param onNavigateToTasks 离开当前任务（删除后）回到新任务的回调
 */
@Composable
fun TasksTabContent(
    modifier: Modifier = Modifier,
    onShowDrawer: () -> Unit,
    onNavigateToNotes: () -> Unit,
    taskPageToken: String? = null,
    taskPageUrl: String? = null,
    taskPageIsNew: Boolean = false,
    taskPageReadOnly: Boolean = false,
    onPageCreated: (String, String) -> Unit = { _, _ -> },
    onRecordingSummaryClick: () -> Unit = {},
    onMeetingNoteClick: () -> Unit,
    onVoiceModeClick: () -> Unit = {},
    onNavigateToTasks: () -> Unit = {},
    inputController: InputTextController,
    sourceTypeOverride: HomeBusinessMonitor.CreatePageSourceType? = null,
    targetMessageId: String? = null,
    onBottomOverlayContentChange: (@Composable () -> Unit) -> Unit = {},
    onDrawerLockChange: (Boolean) -> Unit = {},
) {
    // A null or empty token both count as no task, so an empty string shows the pending screen
    // rather than a task page.
    val pageToken = taskPageToken
    val hasTask = pageToken != null && pageToken.isNotEmpty()
    // Collecting the input text here subscribes this composable to it, so every edit recomposes
    // it. The log shows at most 30 characters and always appends the ellipsis.
    Logger2.log("TasksTabContent", "TasksTabContent: hasTask=$hasTask, pageToken=$pageToken, inputText='${inputController.text.collectAsState().value.take(30)}...'", null)
    // Only the task page receives the url, read-only flag, target message and overlay callbacks.
    // Only the pending screen receives page creation, record, meeting note, voice and input.
    if (hasTask) {
        // 有pageToken：显示任务页面界面
        TaskWithPageContent(
            modifier = modifier,
            pageToken = pageToken,
            pageUrl = taskPageUrl ?: "",
            pageIsNew = taskPageIsNew,
            isReadOnly = taskPageReadOnly,
            onOpenDrawer = onShowDrawer,
            onDeleteTask = onNavigateToTasks,
            lastAssistantMessageId = targetMessageId,
            onProvideBottomOverlay = onBottomOverlayContentChange,
            onSelectionModeChange = onDrawerLockChange,
        )
    } else {
        // 无pageToken：显示TaskPending界面
        TaskPendingContent(
            modifier = modifier,
            onOpenDrawer = onShowDrawer,
            onPageCreated = { token, url -> onPageCreated(token, url ?: "") },
            onRecordingSummaryClick = onRecordingSummaryClick,
            onMeetingNoteClick = onMeetingNoteClick,
            onVoiceModeClick = onVoiceModeClick,
            inputController = inputController,
            type = sourceTypeOverride,
        )
    }
}
