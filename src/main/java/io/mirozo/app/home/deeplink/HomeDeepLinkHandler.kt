/*
 * Turns the extras of an incoming Intent into at most one DeeplinkAction and publishes it on a
 * StateFlow for the home screen to collect. handleIntent first copies the content extras into
 * locals and strips them from the Intent. It then walks a chain of when branches where the first
 * match wins, and any other data in the same Intent is dropped. A call that matches nothing leaves
 * the published value unchanged.
 */
package io.mirozo.app.home.deeplink

import android.content.Intent
import android.net.Uri
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.recent.RecentTab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger2

/**
 * 首页 DeepLink 处理器
 * 解析 Intent 中的 deeplink 数据，发布单一 DeeplinkAction
 */
class HomeDeepLinkHandler {
    /**
     * Holds only the latest action; the home screen resets it to null once it has handled it. As a
     * StateFlow, setting a value equal to the current one does not re-emit.
     */
    internal val _actions = MutableStateFlow<DeeplinkAction?>(null)
    val actions = _actions.asStateFlow()

    /**
     * 处理 Intent，解析出对应的 DeeplinkAction
     * 支持互斥的 deeplink 数据类型，读取后移除内容相关的 extras
     */
    fun handleIntent(intent: Intent) {
        Logger2.d("HomeDeepLinkHandler", "handleIntent: parsing intent", null)

        // 读取内容相关的 extras
        val sharedText = intent.getStringExtra("shared_text")
        val fileUris = intent.getStringArrayExtra("file_uris")
        val audioUri = intent.getStringExtra("audio_uri")
        val appendMode = intent.getBooleanExtra("append_mode", false)
        val sourceTypeStr = intent.getStringExtra("source_type")

        // 移除这些 extras
        intent.removeExtra("shared_text")
        intent.removeExtra("file_uris")
        intent.removeExtra("audio_uri")
        intent.removeExtra("append_mode")
        intent.removeExtra("source_type")

        // 匹配顺序：auto_start_recording > openPage > openDrawer / switchToTab > uploadFiles > transcribeAudio > setTaskInputText
        val action = when {
            // Checked first: an Intent carrying auto_start_recording=true and a token yields
            // StartRecording, and the token is ignored.
            intent.getBooleanExtra("auto_start_recording", false) -> {
                val useVoiceprintMode = intent.getBooleanExtra("use_voiceprint_mode", false)
                // 解析 sub_source（用于创建 Memo 埋点）
                val subSourceStr = intent.getStringExtra("recording_sub_source")
                // A sub_source value that matches no CreateMemoSubSourceType entry becomes null
                // rather than failing, and so does an absent one.
                val subSource = subSourceStr?.let {
                    HomeBusinessMonitor.CreateMemoSubSourceType.entries.find { type -> type.value == it }
                }
                Logger2.d("HomeDeepLinkHandler", "Found recording deeplink: useVoiceprintMode=$useVoiceprintMode, subSource=$subSource", null)
                DeeplinkAction.StartRecording(useVoiceprintMode, subSource)
            }

            // An empty token counts as absent, so token="" falls through to the tab and content
            // checks. The extra is read again below, and the non-null assertion relies on this
            // check.
            !intent.getStringExtra("token").isNullOrEmpty() -> {
                val token = intent.getStringExtra("token")!!
                val url = intent.getStringExtra("url")
                val readOnly = intent.getBooleanExtra("read_only", false)
                Logger2.d(
                    "HomeDeepLinkHandler",
                    "Found openPage deeplink: token=$token, url=$url, readOnly=$readOnly",
                    null
                )
                DeeplinkAction.OpenPage(token, url, readOnly)
            }

            else -> {
                // 未识别的 tab 继续匹配后续类型
                val tabName = intent.getStringExtra("initial_tab")
                val tabAction = if (!tabName.isNullOrEmpty()) {
                    // "pages" is not a RecentTab and opens the drawer instead. For example,
                    // initial_tab="tasks" gives SwitchToTab(RecentTab.Tasks), while
                    // initial_tab="Notes" matches nothing because the comparison is
                    // case-sensitive.
                    when (tabName) {
                        "pages" -> {
                            Logger2.d("HomeDeepLinkHandler", "Found openDrawer deeplink (was pages tab)", null)
                            DeeplinkAction.OpenDrawer
                        }
                        else -> {
                            val tab = when (tabName) {
                                "notes" -> RecentTab.Notes
                                "tasks" -> RecentTab.Tasks
                                else -> null
                            }
                            if (tab != null) {
                                Logger2.d("HomeDeepLinkHandler", "Found switchToTab deeplink: tab=$tab", null)
                                DeeplinkAction.SwitchToTab(tab)
                            } else {
                                null
                            }
                        }
                    }
                } else {
                    null
                }

                // Content actions run only when no tab action was found. Files beat audio, which
                // beats text, so an Intent with file_uris and shared_text gives UploadFilesToTask,
                // and the text, already removed from the Intent, is lost.
                tabAction ?: when {
                    !fileUris.isNullOrEmpty() -> {
                        val uris = fileUris.map { Uri.parse(it) }
                        Logger2.d(
                            "HomeDeepLinkHandler",
                            "Found uploadFilesToTask deeplink: ${uris.size} files",
                            null
                        )
                        DeeplinkAction.UploadFilesToTask(uris)
                    }

                    !audioUri.isNullOrEmpty() -> {
                        val transcribeUri = Uri.parse(audioUri)
                        Logger2.d("HomeDeepLinkHandler", "Found transcribeAudio deeplink: $transcribeUri", null)
                        DeeplinkAction.TranscribeAudio(transcribeUri)
                    }

                    !sharedText.isNullOrEmpty() -> {
                        // A source_type that fromValue cannot map, including a missing one, falls
                        // back to SYSTEM_SHARE.
                        val sourceType = HomeBusinessMonitor.CreatePageSourceType.fromValue(sourceTypeStr)
                            ?: HomeBusinessMonitor.CreatePageSourceType.SYSTEM_SHARE

                        Logger2.d(
                            "HomeDeepLinkHandler",
                            "Found setTaskInputText deeplink: ${sharedText.take(50)}..., appendMode=$appendMode, sourceType=$sourceType",
                            null
                        )
                        DeeplinkAction.SetTaskInputText(sharedText, appendMode, sourceType)
                    }

                    else -> null
                }
            }
        }

        // A null result does not reset the flow, so an action still waiting to be handled survives
        // an unrelated Intent.
        if (action != null) {
            Logger2.d("HomeDeepLinkHandler", "Setting deeplink action: $action", null)
            _actions.value = action
        } else {
            Logger2.d("HomeDeepLinkHandler", "No deeplink action found in intent", null)
        }
    }
}
