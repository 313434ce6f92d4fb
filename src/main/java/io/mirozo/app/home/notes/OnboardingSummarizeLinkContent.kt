/*
 * Shows the onboarding card for summarizing a link; a click logs a line, sends the
 * onboarding-click analytics event with the link-summary type, then runs the caller's callback.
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
internal fun OnboardingSummarizeLinkContent(
    onSummarizeLinkClick: () -> Unit
) {
    // The click lambda is remembered per onSummarizeLinkClick, so a new wrapper is built only when
    // that callback changes.
    OnboardingActionCard(
        title = stringResource(R.string.Axon_MemoEmpty_SummarizeLink_Title),
        caption = stringResource(R.string.Axon_MemoEmpty_SummarizeLink_Desc),
        highlighted = false,
        imageRes = R.drawable.onboarding_card_link,
        onClick = remember(onSummarizeLinkClick) {
            {
                Logger2.info("NotesTabContent", "onSummarizeLinkClick from onboarding", null)
                // 监控：链接总结(Onboarding卡片点击)
                AppLogEventSink.onEvent(
                    "axon_mobile_memo_onboarding_click",
                    mapOf("click" to HomeBusinessMonitor.MemoOnboardingClickType.LINK_SUMMARY.value)
                )
                // Called last, after the log line and the event have been sent.
                onSummarizeLinkClick.invoke()
            }
        }
    )
}
