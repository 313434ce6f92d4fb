package io.mirozo.app.home.notes

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.mirozo.app.appdebugger.singletonStringMap
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.R
import io.mirozo.app.home.monitor.HomeBusinessMonitor.MemoOnboardingClickType
import logging.Logger2

/**
 * A content composable for the "Write Something" onboarding action card.
 * When the user clicks this card, the click is logged and tracked, then the given callback is invoked.
 */
class OnboardingWriteSomethingContent(private val onWriteSomethingClick: () -> Unit) {

    /**
     * Logging and the analytics event come before the callback, so the click is recorded even if
     * the callback navigates away.
     */
    @Composable
    fun Content() {
        // Unlike the image card, this card sets isHighlighted to false explicitly.
        OnboardingActionCard(
            title = stringResource(R.string.Axon_MemoEmpty_WriteSomething_Title),
            caption = stringResource(R.string.Axon_MemoEmpty_WriteSomething_Desc),
            highlighted = false,
            imageRes = R.drawable.onboarding_card_text,
            onClick = {
                Logger2.info("NotesTabContent", "onWriteSomethingClick from onboarding", null)
                val click = MemoOnboardingClickType.QUICK_NOTES
                AppLogEventSink.onEvent(
                    "axon_mobile_memo_onboarding_click",
                    singletonStringMap("click", click.value)
                )
                onWriteSomethingClick()
            }
        )
    }
}
