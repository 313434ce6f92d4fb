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
 * @param onOpenDrawer 打开抽屉回调
 * @param onNavigateToNotes 用户导航到 Notes 的回调
 * @param pageToken 任务页面Token（可选）
 * @param pageTitle 页面标题（可选）
 * @param onRetry 重试回调
 * @param onAddTask 添加任务回调
 * @param onMeetingNoteClick meeting note 点击回调
 * @param onRecordClick record 点击回调
 * @param onItemClick 项点击回调
 */
@Composable
fun TasksTabContent(
    modifier: Modifier = Modifier,
    onOpenDrawer: () -> Unit,
    onNavigateToNotes: () -> Unit,
    pageToken: String? = null,
    pageTitle: String? = null,
    recordNotFound: Boolean = false,
    permissionDenied: Boolean = false,
    onRetry: (String, Boolean) -> Unit = { _, _ -> },
    onAddTask: () -> Unit = {},
    onMeetingNoteClick: () -> Unit,
    onRecordClick: () -> Unit = {},
    onItemClick: () -> Unit = {},
    inputController: InputTextController,
    createPageSourceType: HomeBusinessMonitor.CreatePageSourceType? = null,
    pageId: String? = null,
    onPageSelected: (selectedPageId: String) -> Unit = {},
    onNoteSelected: (noteToken: String) -> Unit = {}
) {
    // A null or empty token both count as no task, so an empty string shows the pending screen
    // rather than a task page.
    val hasTask = pageToken != null && pageToken.isNotEmpty()
    // Collecting the input text here subscribes this composable to it, so every edit recomposes
    // it. The log shows at most 30 characters and always appends the ellipsis.
    Logger2.log("TasksTabContent", "TasksTabContent: hasTask=$hasTask, pageToken=$pageToken, inputText='${inputController.text.collectAsState().value.take(30)}...'", null)
    // Only the task page receives recordNotFound, permissionDenied, pageId and the selection
    // callbacks. Only the pending screen receives retry, add, record, meeting note and input.
    if (hasTask) {
        // 有pageToken：显示任务页面界面
        TaskWithPageContent(
            modifier = modifier,
            taskToken = pageToken,
            taskTitle = pageTitle ?: "",
            recordNotFound = recordNotFound,
            permissionDenied = permissionDenied,
            onOpenDrawer = onOpenDrawer,
            onItemClick = onItemClick,
            pageId = pageId,
            onPageSelected = onPageSelected,
            onNoteSelected = onNoteSelected
        )
    } else {
        // 无pageToken：显示TaskPending界面
        TaskPendingContent(
            modifier = modifier,
            onOpenDrawer = onOpenDrawer,
            onRetry = onRetry,
            onAddTask = onAddTask,
            onMeetingNoteClick = onMeetingNoteClick,
            onRecordClick = onRecordClick,
            inputController = inputController,
            createPageSourceType = createPageSourceType
        )
    }
}
