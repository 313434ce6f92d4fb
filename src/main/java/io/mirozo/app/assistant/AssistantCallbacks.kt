/*
 * Packs several Assistant tab callbacks into one function object; the branch number, fixed at
 * construction, decides what invoke does with its untyped argument. Branches 0 to 2 pass a channel
 * type, session id or profile tab to the view model, and branch 3 handles an OAuth activity
 * result. Any other branch registers a lifecycle listener and returns a DisposableEffectResult
 * that removes it. Callers must pass the type their branch casts to, or invoke throws
 * ClassCastException.
 */
package io.mirozo.app.assistant

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.activity.result.ActivityResult
import io.mirozo.app.assistant.data.ChannelType
import io.mirozo.app.assistant.data.ProfileTab
import io.mirozo.app.assistant.viewmodel.AssistantViewModel
import app.lifecycle.AppContext
import logging.Logger2

/**
 * ViewModel-capturing callbacks used by the Assistant tab content; [branch] selects
 * which callback this instance performs.
 */
class AssistantCallbacks(
    val viewModel: AssistantViewModel,
    val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (branch) {
            0 -> viewModel.binding.bindChannel(p1 as ChannelType)
            1 -> viewModel.selectChatSession(p1 as String)
            2 -> viewModel.switchProfileTab(p1 as ProfileTab)
            3 -> {
                val result = p1 as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val channelType = result.data?.getStringExtra("result_channel_type")
                    val paramsBundle = result.data?.getBundleExtra("result_params")
                    // If either extra is absent, an OK result is dropped without calling the
                    // binding.
                    if (channelType != null && paramsBundle != null) {
                        // Missing values are passed on as empty strings.
                        val params = paramsBundle.keySet().associateWith { paramsBundle.getString(it) ?: "" }
                        viewModel.binding.onOAuthResult(channelType, LinkedHashMap(params))
                    }
                } else {
                    // Any result code other than RESULT_OK counts as a cancellation: the active
                    // channel is cleared and every registered binder is reset.
                    val binding = viewModel.binding
                    Logger2.log("ChannelBindingManager", "onOAuthCancelled", null)
                    binding.activeChannel.value = null
                    for (binder in binding.binders.values) {
                        binder.reset()
                    }
                }
                // Returning Unit gives this branch a value, since invoke returns Any?.
                Unit
            }
            else -> {
                val listener = AssistantTabContentLifecycleListener(viewModel)
                AppContext.addLifecycleListener(listener)
                // A DisposableEffect can return this object so that the listener is unregistered
                // when the effect leaves composition.
                object : DisposableEffectResult {
                    override fun dispose() = AppContext.removeLifecycleListener(listener)
                }
            }
        }
}
