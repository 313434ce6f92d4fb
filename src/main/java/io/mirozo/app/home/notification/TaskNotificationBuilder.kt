/*
 * Turns a TaskProgressState into the ongoing progress notification posted by
 * TaskForegroundService, on the channel that service creates. The subtext and body count the
 * running task as completedCount + 1, capped at totalCount, while the progress bar is drawn from
 * completedCount alone.
 */
package io.mirozo.app.home.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import app.lifecycle.AppContext
import com.norriren.framework.utils.ICUUtils
import io.mirozo.app.commonui.R
import io.mirozo.app.home.R.string

/**
 * 任务通知构建器
 * 负责构建任务进度通知的显示格式：
 * - 标题：页面标题（为空时使用默认任务文本）
 * - 正文：本地化的进度文本及当前任务名称
 * - 副文本：当前序号/总数
 */
class TaskNotificationBuilder(val context: Context) {
  private val titleLazy by lazy {
    context.getString(R.string.Axon_Notification_Title)
  }
  private val progressLazy by lazy {
    context.getString(R.string.Axon_Notification_ProgressBar_Text)
  }
  private val subTextLazy by lazy {
    "%d/%d"
  }
  private val bigTextLazy by lazy {
    "${context.getString(R.string.Axon_Mobile_Page_Execute_Title)}: %s"
  }

  /**
   * 根据任务进度状态构建通知
   * @param state 任务进度状态
   * @param pendingIntent 点击通知时的 PendingIntent
   * @return 构建好的 Notification 对象
   */
  fun buildNotification(state: TaskProgressState, pendingIntent: PendingIntent): Notification {
    val localizedProgressText = buildProgressText(state)
    // An empty page title is replaced by a default string from the application context.
    val title = state.pageTitle.ifEmpty { AppContext.get().getString(string.Axon_Mobile_Homepage_Task_Text) }
    // For example, 2 of 5 completed gives "3/5", while 5 of 5 gives 6, which is capped to "5/5".
    // With totalCount 0 it reads "0/0".
    val subText = "${(state.completedCount + 1).coerceAtMost(state.totalCount)}/${state.totalCount}"

    // setOngoing stops the user from swiping the notification away, and setOnlyAlertOnce keeps
    // each re-post silent. With 2 of 5 done, the bar sits at 40% while the subtext reads 3/5.
    return NotificationCompat.Builder(context, "task_progress_channel")
      // 必须设置的小图标
      .setSmallIcon(R.drawable.mino_icon_logo_small)
      // 1. 标题区域
      .setContentTitle(title)
      // 2. 正文区域
      .setContentText(localizedProgressText)
      // 3. 副文本区域
      .setSubText(subText)
      .setContentIntent(pendingIntent)
      .setOngoing(true)
      .setOnlyAlertOnce(true)
      .setCategory(NotificationCompat.CATEGORY_PROGRESS)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      .setProgress(state.totalCount, state.completedCount, false)
      // 展开后的详细内容
      .setStyle(NotificationCompat.BigTextStyle()
        .bigText(localizedProgressText)
        .setBigContentTitle(title))
      .build()
  }

  /**
   * 构建本地化的进度文本
   */
  private fun buildProgressText(state: TaskProgressState): String {
    val taskName = state.currentTaskName
    // This uses the same capped position as the subtext, passed to the ICU pattern as the named
    // arguments current and total.
    val currentIndex = (state.completedCount + 1).coerceAtMost(state.totalCount)

    val text = ICUUtils.icuFormat(
      AppContext.get(),
      AppContext.get().getString(string.Axon_Notification_ProgressBar_Text),
      ICUUtils.FormatArgsBuilder()
        .addInt("current", currentIndex)
        .addInt("total", state.totalCount)
        .build()
    )

    // The task name is appended after " - " only when it is non-null, so an empty name still
    // leaves the separator.
    return if (taskName != null) {
      "$text - $taskName"
    } else {
      "$text"
    }
  }

  companion object {
    private const val TAG = "TaskNotificationBuilder"
  }
}
