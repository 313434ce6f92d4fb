/*
 * Bundles several click handlers into one function object. Each instance stores an integer kind
 * plus up to five untyped arguments, and invoke() casts those arguments back to the types that
 * kind expects before running the action. Kinds 0 and 2 are handled inline, kinds 1, 3 and 4
 * forward to shared handler functions, and every other kind falls through to the skill download
 * handler. Callers must put arguments in the slots and types the chosen kind reads, because a
 * mismatch only surfaces as a ClassCastException when the callback runs.
 */
package io.mirozo.app.assistant.ui.chat

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.monitor.AssistantTracker.HomeClickType
import io.mirozo.app.assistant.viewmodel.AssistantViewModel
import io.mirozo.app.home.conversation.components.longtranscribe.onRecordPressed
import io.mirozo.app.home.page.ReportViewModel
import io.mirozo.app.home.page.viewmodel.ShareViewModel
import io.mirozo.app.home.task.tasktab.isSelectionMode
import io.mirozo.app.home.ui.ChatViewModel
import io.mirozo.app.home.ui.MessageRenderMode
import io.mirozo.app.home.ui.SkillViewModel
import io.mirozo.app.home.ui.data.UiFileAttachment
import io.mirozo.app.home.ui.onDownloadSkillClick
import io.mirozo.app.home.ui.onVersionCardClickAction
import io.mirozo.app.home.ui.onViewAllFilesClick
import io.mirozo.app.permission.compose.ComposePermissionState

import kotlinx.coroutines.b0_2

/** 多个点击回调共用的实现，按 [kind] 分派 */
class ChatActionCallback(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
) : () -> Unit {

    /**
     * Builds a kind 5 callback. The first two parameters are declared in swapped order, so the
     * constructor's parameter order equals the order in which the download branch passes them to
     * onDownloadSkillClick.
     */
    constructor(
        secondArg: String,
        firstArg: String,
        thirdArg: SkillViewModel,
        fourthArg: UiFileAttachment,
        fifthArg: ManagedActivityResultLauncher<*, *>,
    ) : this(5, firstArg, secondArg, thirdArg, fourthArg, fifthArg)

    /**
     * Builds a kind 3 callback. fifthArg is taken second, mirroring the argument order the
     * view-all-files branch uses when it calls onViewAllFilesClick.
     */
    constructor(
        firstArg: b0_2,
        fifthArg: MutableState<*>,
        secondArg: ChatViewModel,
        thirdArg: Context,
        fourthArg: MutableState<*>,
    ) : this(3, firstArg, secondArg, thirdArg, fourthArg, fifthArg)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = firstArg as AssistantViewModel
                val currentSessionId = secondArg as String
                val session = thirdArg as SessionInfo
                val onSessionSelected = fourthArg as (String) -> Unit
                val expanded = fifthArg as MutableState<Boolean>
                // The claw_token entry is added only while the page state is Main, and any other
                // state leaves it out of the logged params.
                val clawToken = (viewModel.uiState.value.pageState as? AssistantPageState.Main)?.clawToken
                val params = mutableMapOf("click" to HomeClickType.TOPIC_ITEM.value)
                if (clawToken != null) {
                    params["claw_token"] = clawToken
                }
                params["from_topic_id"] = currentSessionId
                params["to_topic_id"] = session.id
                // The event is logged before onSessionSelected runs, and from_topic_id comes from
                // the session id captured when the callback was built.
                AppLogEventSink.onEvent("axon_mobile_assistant_home_click", params)
                onSessionSelected(session.id)
                expanded.value = false
            }
            1 -> onRecordPressed(
                firstArg,
                secondArg as Context,
                thirdArg as () -> Unit,
                fourthArg as ComposePermissionState,
                fifthArg as MutableState<Boolean>
            )
            2 -> {
                val chatViewModel = firstArg as ChatViewModel?
                val reportViewModel = secondArg as ReportViewModel?
                val shareViewModel = thirdArg as ShareViewModel?
                val onBack = fourthArg as () -> Unit
                // Back is consumed by the first open layer in this order: selection mode, then the
                // report sheet, then the share sheet. onBack runs only when none of these is
                // active, so one press closes one layer.
                when {
                    isSelectionMode(fifthArg as State<Boolean>) -> chatViewModel?.exitSelectionMode()
                    reportViewModel?.reportVisible?.value == true -> reportViewModel?.dismissReportSheet()
                    shareViewModel?.shareVisible?.value == true -> shareViewModel?.dismissShareSheet()
                    else -> onBack()
                }
            }
            3 -> onViewAllFilesClick(
                firstArg as b0_2,
                fifthArg as MutableState<Boolean>,
                secondArg as ChatViewModel,
                thirdArg as Context,
                fourthArg as MutableState<Boolean>
            )
            4 -> onVersionCardClickAction(
                firstArg as MessageRenderMode,
                secondArg as String,
                thirdArg as String,
                fourthArg as Context,
                fifthArg as List<*>
            )
            else -> onDownloadSkillClick(
                secondArg as String,
                firstArg as String,
                thirdArg as SkillViewModel,
                fourthArg as UiFileAttachment,
                fifthArg as ManagedActivityResultLauncher<*, *>
            )
        }
    }
}
