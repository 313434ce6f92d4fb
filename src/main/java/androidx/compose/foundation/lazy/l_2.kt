/*
 * Dispatches a no-argument call to one of thirteen bodies, chosen by the integer fixed at
 * construction. Each body gets the three captured values, cast to the types it expects. Because
 * switchCase is a val, one instance runs the same body on every invoke. A value of the wrong type
 * is only detected as a ClassCastException when invoke runs, not when the object is built. Most
 * branches return whatever the delegated function returns. Branch 7 is written inline and returns
 * Unit.
 */
package androidx.compose.foundation.lazy

import android.content.Context
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.changelist.OperationKt
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.controllers.CredentialProviderController
import io.mirozo.app.appdebugger.AppDebuggerApiImpl
import io.mirozo.app.appdebugger.viewmodel.LogManagerViewModel
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.monitor.AssistantTracker.HomeClickType
import io.mirozo.app.assistant.viewmodel.AssistantViewModel
import io.mirozo.app.home.conversation.components.longtranscribe.handleInputChange
import io.mirozo.app.home.conversation.components.longtranscribe.onSaveEmpty
import io.mirozo.app.home.setting.language.confirmLanguageSwitch
import io.mirozo.app.home.setting.language.reportLanguageConfirmClick
import io.mirozo.app.language.AppLanguage
import io.mirozo.app.passport_biz.dispatchDoLogin
import io.mirozo.app.passport_biz.login.LoginType
import assistant.tracking.AssistantEventReporter
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref.IntRef

/** Runs one of several lambda bodies, chosen by [switchCase], with three captured values. */
class l_2(
    @JvmField val switchCase: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any value outside 0 through 11, negatives included, falls to the else branch and reaches
        // the dispatchDoLogin call.
        return when (switchCase) {
            0 -> LazyListItemProviderKt.b(first as State<*>, second as LazyListState, third as LazyItemScopeImpl)
            1 -> LazyLayoutPagerKt.e(first as State<*>, second as State<*>, third as Function0<*>)
            2 -> BringIntoViewResponderNode.a(
                first as BringIntoViewResponderNode,
                second as LayoutCoordinates,
                third as Function0<*>
            )
            3 -> OperationKt.a(first as Anchor, second as SlotWriter, third as OperationErrorContext)
            4 -> AwaiterQueue.a(first as AwaiterQueue.Awaiter, second as AwaiterQueue, third as IntRef)
            // Only the first two values are cast here. The third is passed on as Any? unchanged,
            // so this branch does not check its type.
            5 -> CredentialProviderController.b(first as Executor, second as CredentialManagerCallback<*, *>, third)
            6 -> AppDebuggerApiImpl.shareLogsAction(first as Function0<*>, second as LogManagerViewModel, third as Context)
            7 -> {
                val topics = first as List<*>
                val viewModel = second as AssistantViewModel
                // Generic type arguments are erased, so this cast only checks that the value is a
                // MutableState, not that it holds a Boolean. The List cast likewise checks nothing
                // about the elements.
                val showTopicSelector = third as MutableState<Boolean>
                // The topic selector only opens when there is more than one topic to choose from.
                if (topics.size > 1) {
                    val pageState = viewModel.uiState.value.pageState
                    // This is a safe cast. If the page state is any other subtype, main is null
                    // and the report still fires, with a null token.
                    val main = pageState as? AssistantPageState.Main
                    AssistantEventReporter.reportHomeClick(HomeClickType.TOPIC_SELECTOR, main?.clawToken)
                    // The report is sent before the state is set. With zero or one topic, neither
                    // the report nor the state change happens.
                    showTopicSelector.value = true
                }
                // Unit is returned explicitly so this block yields a value for the when expression
                // like the other branches.
                Unit
            }
            8 -> onSaveEmpty(first as Context, second as FocusManager, third as Function1<*, *>)
            9 -> handleInputChange(first as FocusManager, second as TextFieldValue, third as Function1<*, *>)
            10 -> reportLanguageConfirmClick(first as AppLanguage, second as MutableState<*>, third as MutableState<*>)
            11 -> confirmLanguageSwitch(first as Function1<*, *>, second as MutableState<*>, third as MutableState<*>)
            else -> dispatchDoLogin(first as Function1<*, *>, second as Context, third as LoginType)
        }
    }
}
