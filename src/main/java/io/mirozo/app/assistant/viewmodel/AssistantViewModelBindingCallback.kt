/*
 * Adapts AssistantViewModel to ChannelBindingCallback, so the channel binding flow can read the
 * view model's connected channels and page state and hand binding results and events back to it
 * without holding the view model itself.
 */
package io.mirozo.app.assistant.viewmodel

import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.data.AssistantUIState
import io.mirozo.app.assistant.data.BindingEvent
import io.mirozo.app.assistant.data.ProfileDataState

/**
 * ViewModel 绑定回调实现
 *
 * 向渠道绑定流程提供 ViewModel 的状态，并转发绑定结果与绑定事件。
 */
class AssistantViewModelBindingCallback(
    private val viewModel: AssistantViewModel,
) : ChannelBindingCallback {

    /**
     * Read from the state flow on each access, so callers get the current value rather than a copy
     * taken at construction.
     */
    override val connectedChannels: Set<String>
        get() = viewModel.profileDataState.value.connectedChannels

    override val pageState: AssistantPageState
        get() = viewModel._uiState.value.pageState

    override suspend fun onBindingSuccess(channelType: String, clawToken: String) {
        viewModel.handleBindingSuccess(channelType, clawToken)
    }

    override suspend fun sendBindingEvent(event: BindingEvent) {
        viewModel._bindingEvent.send(event)
    }
}
