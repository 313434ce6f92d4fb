/*
 * Shows the voice-to-memo onboarding card; a click logs a line, sends the onboarding-click
 * analytics event with the voice-memo type, then runs the caller's callback.
 */
package io.mirozo.app.home.notes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.R
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import logging.Logger2

@Composable
internal fun VoiceMemoOnboardingContent(
    onVoiceToMemoClick: () -> Unit
) {
    // Unlike the link card, no highlighted value is passed here, so OnboardingActionCard's default
    // applies.
    OnboardingActionCard(
        title = stringResource(R.string.Axon_MemoEmpty_VoiceToMemo_Title),
        caption = stringResource(R.string.Axon_MemoEmpty_VoiceToMemo_Desc),
        imageRes = R.drawable.onboarding_card_voice,
        onClick = remember(onVoiceToMemoClick) {
            {
                Logger2.info("NotesTabContent", "onVoiceToMemoClick from onboarding", null)
                // 监控：语音转备忘(Onboarding卡片点击)
                AppLogEventSink.onEvent(
                    "axon_mobile_memo_onboarding_click",
                    mapOf("click" to HomeBusinessMonitor.MemoOnboardingClickType.VOICE_MEMO.value)
                )
                // Invoked after the log line and event, so both are sent before the callback runs.
                onVoiceToMemoClick.invoke()
            }
        }
    )
}
