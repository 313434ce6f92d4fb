/*
 * Watches the system clipboard and, when it holds new text with a URL, offers a dialog to save the
 * link as a memo or add the text to a task. Checks start from two places: the primary-clip-changed
 * listener, and the app coming to the foreground (login required, run 500 ms later).
 * checkClipboardAndShowDialog filters the text, remembers it in kvStorage and then calls
 * showClipboardDialog. Task links also take an asynchronous path: the page VM is asked for the
 * task's permission info, and a permission dialog may be shown. Both dialogs need a current
 * FragmentActivity, and initialize must be called before any check can run.
 */
package io.mirozo.app.home.clipboard

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.lifecycle.AppContext
import com.bytedance.axon.axon_android.PagePermission
import com.bytedance.axon.axon_android.TaskPermissionCallback
import com.bytedance.axon.axon_android.TaskPermissionInfo
import io.mirozo.app.appcontext.AppLifecycleListener
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.notes.LinkSaveLoadingActivity
import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.user.api.IUser
import javax.inject.Inject
import javax.inject.Singleton
import storage.KvStore
import logging.Logger2

/**
 * Singleton, so one listener object and one kvStorage-backed de-duplication state serve the whole
 * app; it is both the clipboard listener owner and an app lifecycle listener.
 */
@Singleton
class ClipboardManager @Inject constructor(
    private val user: IUser,
    private val rustViewModel: RustViewModel
) : AppLifecycleListener {

    /**
     * Resolved lazily from the application context; the first access normally happens in
     * initialize when the clip listener is registered.
     */
    private val systemClipboardManager: android.content.ClipboardManager by lazy {
        AppContext.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    }

    /**
     * Holds two keys, clipboard_last_content and task_permission_last_task_id, which keep the same
     * text or task from prompting twice in a row.
     */
    private val kvStorage: KvStore by lazy {
        KVStorageProvider.getDefaultStorage(AppContext.appContext)
    }

    /**
     * Kept in a field so the exact instance registered in initialize is the one the system calls;
     * unlike onAppForeground, this path does not check whether the user is logged in.
     */
    private val clipboardListener = android.content.ClipboardManager.OnPrimaryClipChangedListener {
        Logger2.info(TAG, "Primary clip changed, checking clipboard", null)
        checkClipboardAndShowDialog()
    }

    /**
     * Check clipboard and show dialog if URL is found
     * 检查剪贴板中是否有 URL，如果有则显示弹窗
     */
    private fun checkClipboardAndShowDialog() {
        // Everything is wrapped so a clipboard read or storage failure is only logged; on newer
        // Android versions primaryClip can also come back null when the app is not focused, which
        // ends at the null check below.
        try {
            val clipData = systemClipboardManager.primaryClip
            Logger2.info(TAG, "primaryClip: $clipData", null)
            Logger2.info(TAG, "hasPrimaryClip: ${systemClipboardManager.hasPrimaryClip()}", null)
            if (clipData == null) {
                Logger2.info(TAG, "Clipboard clipData is null", null)
                return
            }
            
            if (clipData.itemCount == 0) {
                Logger2.info(TAG, "Clipboard itemCount is 0", null)
                return
            }
            
            Logger2.info(TAG, "Clipboard itemCount: ${clipData.itemCount}", null)
            // Only the first clip item is examined; any further items are ignored.
            val item = clipData.getItemAt(0)
            // Items without text, such as a bare URI, yield null here and stop at the empty check.
            val text = item?.text?.toString()
            
            Logger2.info(TAG, "Clipboard text content: '$text'", null)
            
            if (text.isNullOrEmpty()) {
                Logger2.info(TAG, "Clipboard text is null or empty", null)
                return
            }
            
            // 提前检查 pageVm 和 isTaskUrl
            rustViewModel.currentUserVM?.getPageVm()?.let { pageVm ->
                if (pageVm.isTaskUrl(text)) {
                    // Fire-and-forget: the task permission lookup is asynchronous and does not
                    // return from this method, so the generic URL dialog path below still runs for
                    // the same text.
                    checkTaskPermissionIfNeeded(text)
                }
            }
            
            // First check: contains valid URL
            // 第一个检查：是否包含有效的URL
            val containsUrl = text.isNotBlank() && UrlExtractor.URL_REGEX.containsMatchIn(text)
            // Requires at least one URL_REGEX match anywhere in the text; surrounding words are
            // allowed.
            Logger2.info(TAG, "containsValidUrl: $containsUrl", null)
            if (!containsUrl) {
                Logger2.info(TAG, "Clipboard content does not contain a valid URL: $text", null)
                return
            }
            
            // Second check: must not contain domains in FILTERED_HOST_PATTERNS
            // 第二个检查：绝对不能包含 FILTERED_HOST_PATTERNS 中的域名
            if (isFilteredDomain(text)) {
                Logger2.info(TAG, "Clipboard content contains filtered domain, skipping dialog", null)
                return
            }
            
            // Check if content changed
            // 检查内容是否发生变化
            val lastContent = kvStorage.getString("clipboard_last_content")
            if (text == lastContent) {
                Logger2.info(TAG, "Clipboard content unchanged", null)
                return
            }
            
            // Save current content
            // 保存当前内容
            kvStorage.putString("clipboard_last_content", text)
            
            // The text was already stored as handled before the dialog is attempted, so if no
            // activity can show it, the same text will not prompt again.
            Logger2.info(TAG, "New URL detected in clipboard: $text", null)
            
            // Show dialog
            // 显示弹窗
            showClipboardDialog(text)
        } catch (e: Exception) {
            Logger2.error(TAG, "Error checking clipboard", e)
        }
    }

    /**
     * Check if text contains domains that should be filtered
     * 检查文本是否包含应该过滤的域名
     */
    private fun isFilteredDomain(text: String): Boolean {
        // Any pattern that matches anywhere in the text excludes it, not only a match in the URL
        // host; an empty pattern list filters nothing.
        if (ClipboardUrlPatterns.hostPatterns.isNotEmpty()) {
            return ClipboardUrlPatterns.hostPatterns.any { it.containsMatchIn(text) }
        }
        return false
    }

    /**
     * Check task permission if the clipboard text is a task URL
     * 如果剪贴板文本是 task URL，则检查权限
     * 
     * @param clipboardText The complete clipboard text / 完整的剪贴板文本
     */
    private fun checkTaskPermissionIfNeeded(clipboardText: String) {
        // Permission queries are user-specific, so logged-out users skip the lookup entirely.
        if (!user.isLogin) {
            Logger2.info(TAG, "User is not logged in, skipping task permission check", null)
            return
        }
        
        // 1. 提取 taskId（通过正则匹配）
        val taskId = extractTaskId(clipboardText)
        // A missing or blank task id means the URL did not match taskUrlPattern.
        if (taskId.isNullOrEmpty()) {
            return
        }
        
        // 2. 检查该 taskId 的 Dialog 是否已经显示过
        val lastShownTaskId = kvStorage.getString("task_permission_last_task_id")
        // Only the most recent task id is remembered, so the sequence A, B, A shows the dialog for
        // A a second time.
        if (taskId == lastShownTaskId) {
            Logger2.info(TAG, "Task permission dialog already shown for taskId=$taskId, skipping", null)
            return
        }
        
        // 3. 调用 Rust 接口查询任务权限信息
        val pageVm = rustViewModel.currentUserVM?.getPageVm()
        // Read again rather than reused from the caller because currentUserVM is nullable and may
        // have changed.
        if (pageVm == null) {
            Logger2.warn(TAG, "PageVm is null, cannot query task permission", null)
            return
        }
        
        Logger2.info(TAG, "Task link detected, querying permission: taskId=$taskId", null)
        
        // The callback captures taskId and clipboardText; the stored task id is written only on a
        // successful, non-own, permitted result.
        pageVm.getTaskPermissionInfo(taskId, object : TaskPermissionCallback {
            override fun onSuccess(info: TaskPermissionInfo?) {
                // A null result is dropped silently, and the id is not stored, so a later copy
                // retries the lookup.
                if (info == null) return
                Logger2.info(TAG, "Task permission success: taskId=$taskId, ownerId=${info.ownerId}, isMine=${info.isMine}, permission=${info.permission}, pageTitle=${info.pageTitle}", null)
                
                // If no permission, skip dialog
                if (info.permission == PagePermission.NoPermission) {
                    Logger2.info(TAG, "No permission for taskId=$taskId, skip dialog", null)
                    return
                }
                
                // Show dialog only when the task is not the user's own
                if (!info.isMine) {
                    // 保存 taskId，表示已显示过该 taskId 的 Dialog
                    kvStorage.putString("task_permission_last_task_id", taskId)
                    
                    // Show dialog
                    showTaskPermissionDialog(info, clipboardText)
                }
            }
            
            // Failure is only logged; since nothing is stored, the same task id is queried again
            // on the next copy.
            override fun onFailed(code: Int, msg: String?) {
                Logger2.error(TAG, "Task permission failed: taskId=$taskId, code=$code, msg=$msg", null)
            }
        })
    }

    /**
     * Extract task ID from the URL contained in text
     * 从文本中包含的 URL 提取 task ID
     * 
     * @param text The clipboard text
     * @return The extracted task ID, or null if not found
     */
    private fun extractTaskId(text: String): String? {
        // 先从文本中提取 URL
        val url = UrlExtractor.extractUrl(text) ?: return null
        
        // 使用 ClipboardUrlPatterns 中已存储的任务 URL 正则表达式提取 taskId
        val matchResult = ClipboardUrlPatterns.taskUrlPattern.find(url)
        // The task id is capture group 1 of taskUrlPattern, applied to the URL that
        // UrlExtractor.extractUrl returns; a blank group becomes null.
        return matchResult?.groupValues?.getOrNull(1)?.takeIf { it.isNotBlank() }
    }

    /**
     * Show task permission dialog
     * 显示任务权限Dialog
     */
    private fun showTaskPermissionDialog(info: TaskPermissionInfo, taskUrl: String) {
        // The dialog is attached to whatever activity is current at callback time, which may
        // differ from the one in front when the clip changed.
        val activity = AppContext.currentActivityHolder.currentActivity
        if (activity == null) {
            Logger2.warn(TAG, "No current activity available, cannot show task permission dialog", null)
            return
        }
        
        // A FragmentActivity is required for supportFragmentManager.
        if (activity !is FragmentActivity) {
            Logger2.warn(TAG, "Current activity is not a FragmentActivity, cannot show task permission dialog", null)
            return
        }
        
        try {
            // Use pageTitle from TaskPermissionInfo first, fallback to pageMeta.title / 优先使用 TaskPermissionInfo 中的 pageTitle，否则使用 pageMeta.title
            val pageTitle = info.pageTitle.takeIf { it.isNotEmpty() } ?: info.pageMeta?.title ?: ""
            val creatorName = info.pageMeta?.creatorName ?: ""
            val subType = info.pageMeta?.subType
            val pageToken = info.pageMeta?.pageToken
            
            // The taskUrl argument receives the full clipboard text passed down from
            // checkTaskPermissionIfNeeded, not just the extracted URL.
            val dialogFragment = TaskPermissionDialogFragment.newInstance(
                pageTitle,
                creatorName,
                taskUrl,
                subType,
                pageToken
            )
            dialogFragment.openTaskCallback = {
                // Open task: create RecentListActivity intent with token, url and readOnly / 点击打开任务：用RecentListActivity创建意图，包括token/url/readOnly
                Logger2.info(TAG, "User clicked Open task, opening with RecentListActivity: token=$pageToken, url=$taskUrl", null)
                try {
                    // NoPermission was already filtered out, so only Edit opens writable; any
                    // other permission leads to read_only = true.
                    val canEdit = info.permission == PagePermission.Edit
                    val intent = android.content.Intent(
                        activity,
                        RecentListActivity::class.java
                    ).apply {
                        putExtra("token", pageToken)
                        putExtra("url", taskUrl)
                        putExtra("read_only", !canEdit)
                        // SINGLE_TOP with CLEAR_TOP reuses an existing RecentListActivity,
                        // clearing activities above it instead of stacking a new copy.
                        addFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    Logger2.info(TAG, "Opening task with readOnly=${!canEdit}, token=$pageToken", null)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Logger2.error(TAG, "Error opening task", e)
                }
            }
            dialogFragment.dismissCallback = {
                Logger2.info(TAG, "User dismissed task permission dialog", null)
            }
            
            // show can throw, for example after the activity has saved its state; the catch below
            // keeps that from crashing the clipboard check.
            dialogFragment.show(activity.supportFragmentManager, "TaskPermissionDialog")
            Logger2.info(TAG, "Task permission dialog shown for pageTitle=$pageTitle, creatorName=$creatorName, subType=$subType", null)
        } catch (e: Exception) {
            Logger2.error(TAG, "Error showing task permission dialog", e)
        }
    }

    /**
     * Show dialog with clipboard content
     * 显示包含剪贴板内容的弹窗
     * 
     * @param clipboardText The complete clipboard text / 完整的剪贴板文本
     */
    private fun showClipboardDialog(clipboardText: String) {
        val activity = AppContext.currentActivityHolder.currentActivity
        if (activity == null) {
            Logger2.warn(TAG, "No current activity available, cannot show dialog", null)
            return
        }
        
        if (activity !is FragmentActivity) {
            Logger2.warn(TAG, "Current activity is not a FragmentActivity, cannot show dialog", null)
            return
        }
        
        try {
            // Extract URL from text as url parameter / 从文本中提取URL作为url参数
            val url = UrlExtractor.extractUrl(clipboardText) ?: clipboardText
            
            val dialogFragment = ClipboardDialogFragment.newInstance(url, clipboardText)
            // Save as Memo uses the extracted URL, while Add to Task below passes the full
            // clipboard text.
            dialogFragment.saveMemoAction = {
                // Save as Memo: directly save the URL / 点击保存为memo：直接保存链接
                Logger2.info(TAG, "User clicked Save as Memo, saving URL directly", null)
                try {
                    val intent = LinkSaveLoadingActivity.createIntent(
                        activity,
                        url,
                        HomeBusinessMonitor.CreateMemoSourceType.RECOGNIZE_CLIPBOARD
                    )
                    activity.startActivity(intent)
                    Logger2.info(TAG, "Successfully started LinkSaveLoadingActivity", null)
                } catch (e: Exception) {
                    Logger2.error(TAG, "Error starting LinkSaveLoadingActivity", e)
                }
            }
            dialogFragment.addToTaskAction = {
                // Add to Task: open RecentListActivity in append mode with the clipboard text / 点击添加到任务：以追加模式跳转到RecentListActivity并填入剪贴板文本
                Logger2.info(TAG, "User clicked Add to Task, navigating to RecentListActivity with append mode", null)
                try {
                    // The extras shared_text, append_mode and source_type are read by
                    // RecentListActivity to prefill the content in append mode.
                    val intent = RecentListActivity.createIntent(activity)
                    intent.putExtra("shared_text", clipboardText)
                    intent.putExtra("append_mode", true)
                    // Set source type to recognize_clipboard / 设置数据源为 recognize_clipboard
                    intent.putExtra("source_type", HomeBusinessMonitor.CreatePageSourceType.RECOGNIZE_CLIPBOARD.value)
                    // Assigning flags replaces any flags createIntent may have set, rather than
                    // adding to them.
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(intent)
                    Logger2.info(TAG, "Successfully started RecentListActivity with clipboard text (append mode, source=recognize_clipboard)", null)
                } catch (e: Exception) {
                    Logger2.error(TAG, "Error starting RecentListActivity", e)
                }
            }
            dialogFragment.dismissAction = {
                Logger2.info(TAG, "User dismissed clipboard dialog", null)
            }
            
            // Shown under a fixed tag; this method does not check for an existing dialog with the
            // same tag, so de-duplication relies on the stored last content.
            dialogFragment.show(activity.supportFragmentManager, "ClipboardDialog")
            Logger2.info(TAG, "Dialog shown for URL: $url", null)
        } catch (e: Exception) {
            Logger2.error(TAG, "Error showing dialog", e)
        }
    }

    /**
     * Initialize clipboard monitoring
     * 初始化剪贴板监听
     */
    fun initialize() {
        // Register lifecycle listener / 注册生命周期监听器
        AppContext.addLifecycleListener(this)
        
        // Register clipboard listener / 注册剪贴板监听器
        systemClipboardManager.addPrimaryClipChangedListener(clipboardListener)
        
        // From here on, both foreground events and clip changes can trigger
        // checkClipboardAndShowDialog.
        Logger2.info(TAG, "ClipboardManager initialized", null)
    }

    /**
     * Foreground checks are gated on login, and only here; the clip listener path has no such
     * gate.
     */
    override fun onAppForeground() {
        Logger2.info(TAG, "App moved to foreground, checking clipboard", null)
        if (user.isLogin.not()) {
            Logger2.info(TAG, "User is not logged in, skipping clipboard check", null)
            return
        }
        // Runs on the main thread 500 ms later; login is not re-checked when the delayed check
        // fires.
        Handler(Looper.getMainLooper()).postDelayed({
            checkClipboardAndShowDialog()
        }, 500)
    }

    companion object {
        /**
         * Log tag shared by every Logger2 call in this class.
         */
        private const val TAG = "ClipboardManager"
    }
}
