/*
 * Sets up home-level services and ties data cleanup to user sessions. The create method starts
 * deep links, the markdown service (with a link resolver that opens links in AxonWebActivity) and
 * the clipboard manager. It then registers a user convention and starts collecting the user view
 * model stream. When a user goes offline, the convention removes fixed keys from the default KV
 * storage, clears the audio_backup custom store, and clears that user's own KV. Notification login
 * and logout follow each userVM emission for as long as the scope runs.
 */
package io.mirozo.app.home

import android.content.Context
import android.content.Intent
import io.mirozo.app.home.clipboard.ClipboardManager
import io.mirozo.app.home.deeplink.HomeDeepLinkInitializer
import io.mirozo.app.home.markdown.MarkdownConfig
import io.mirozo.app.home.notification.HomeNotificationManager
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.user.User
import io.mirozo.app.user.convention.GlobalUserConvention
import io.mirozo.app.user.convention.GlobalUserStateManager
import io.mirozo.app.user.extension.kv
import io.mirozo.app.webcontainer.AxonWebActivity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.lifecycle.AppContext
import logging.Logger2
import app.markdown.MarkdownServiceHolder

@Singleton
class HomeInstance @Inject constructor(
    private val rustViewModel: RustViewModel,
    val notificationManager: HomeNotificationManager,
    private val clipboardManager: ClipboardManager,
    private val homeDeepLinkInitializer: HomeDeepLinkInitializer,
) {

    companion object {
        private const val TAG = "HomeInstance"
    }
    /**
     * The scope has a SupervisorJob and no dispatcher. Nothing in this class cancels it, so the
     * collection launched in create keeps running for the life of the singleton.
     */
    private val applicationScope = CoroutineScope(SupervisorJob())

    // ========== GlobalUserConvention: 处理用户退出时的数据清理 ==========
    private val userConvention = object : GlobalUserConvention {
        // Login needs no work here, because notification login is driven by the userVM stream in
        // create.
        override fun afterUserOnline(user: User) {
        }

        // Global keys are removed first, then the user's own KV. Each step catches its own
        // exceptions, so a failure in one does not skip the other.
        override fun afterUserOffline(user: User) {
            clearUserRelatedData()
            // 清理用户作用域的 KV 数据
            clearUserScopedKvData(user)
        }
    }

    /**
     * 清理所有与用户相关的 KV 数据
     * - Global KV Storage: 用户全局设置（如推荐页面选择状态、剪贴板内容等）
     * - Custom KV Storage: 业务模块的自定义存储（如音频备份）
     */
    private fun clearUserRelatedData() {
        // An exception anywhere in this block stops the remaining removals and is only logged, so
        // later keys and the custom store may stay in place.
        try {
            val context = AppContext.getApplication()
            val globalKvStore = KVStorageProvider.getDefaultStorage(context)

            // 清理 Global KV Storage 中的用户相关数据
            globalKvStore.remove("recent_pages_selected_node_token")
            globalKvStore.remove("recent_pages_selected_page_url")
            globalKvStore.remove("clipboard_last_content")
            globalKvStore.remove("share_has_first_clicked_restricted_or_workspace")

            // 清理 Custom KV Storage 中已注册的业务模块
            val userVM = rustViewModel.currentUserVM
            // This is skipped when there is no current user VM or no audio_backup store. Because
            // of use, the store is closed after clearing, even if clear throws.
            userVM?.getCustomKvStore("audio_backup")?.use { store ->
                store.clear()
            }

            Logger2.d(TAG, "Cleared all user-related KV data on user offline")
        } catch (e: Exception) {
            Logger2.e(TAG, "Failed to clear user-related KV data", e)
        }
    }

    /**
     * 清理用户作用域的 KV 数据
     */
    private fun clearUserScopedKvData(user: User) {
        try {
            // kv is nullable, so a user without scoped storage makes this a no-op.
            user.kv?.clear()
            Logger2.d(TAG, "Cleared user-scoped KV data for user: ${user.id}")
        } catch (e: Exception) {
            Logger2.e(TAG, "Failed to clear user-scoped KV data", e)
        }
    }

    fun create(context: Context) {

        homeDeepLinkInitializer.init()

        // The markdown service is created once here, so the link resolver below is registered.
        MarkdownServiceHolder.getService()
        // service is read again after getService(). If it is still null, init and
        // registerLinkResolver are both skipped without any error.
        MarkdownServiceHolder.service?.init(AppContext.getApplication(), MarkdownConfig())
        // Opens a resolved link in AxonWebActivity
        MarkdownServiceHolder.service?.registerLinkResolver { _, link, _ ->
            try {
                val context = AppContext.getApplication()
                // The application context has no activity task, so FLAG_ACTIVITY_NEW_TASK is
                // required for startActivity. The link is passed as the url string extra.
                val intent = Intent(context, AxonWebActivity::class.java).apply {
                    putExtra("url", link.toString())
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                Logger2.e(TAG, "Failed to open link: $link", e)
            }
        }

        // Initialize ClipboardManager
        clipboardManager.initialize()

        // Register GlobalUserConvention to handle user logout
        GlobalUserStateManager.registerConvention(userConvention)

        // A non-null VM triggers onUserLogin and null triggers onUserLogout. Two non-null
        // emissions in a row therefore call onUserLogin twice.
        applicationScope.launch {
            rustViewModel.userVM.collect {
                if(it != null){
                    notificationManager.onUserLogin()
                }else{
                    notificationManager.onUserLogout()
                }
            }
        }
    }
}
