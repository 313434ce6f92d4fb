package io.mirozo.app.home.notes

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.mirozo.app.appdebugger.singletonStringMap
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.R
import io.mirozo.app.home.monitor.HomeBusinessMonitor.MemoOnboardingClickType
import logging.Logger2

/**
 * A content composable for the "Create from Image" onboarding action card.
 * When the user clicks this card, the click is logged and tracked, then the given callback is invoked.
 */
class OnboardingCreateFromImageContent(private val onCreateFromImageClick: () -> Unit) {

    /**
     * The click is logged and reported before the callback runs, so it is recorded even if the
     * callback leaves this screen.
     */
    @Composable
    fun Content() {
        // The write card sends the same event name, so only the click value tells the two cards
        // apart.
        OnboardingActionCard(
            title = stringResource(R.string.Axon_MemoEmpty_CreateFromImage_Title),
            caption = stringResource(R.string.Axon_MemoEmpty_CreateFromImage_Desc),
            imageRes = R.drawable.onboarding_card_image,
            onClick = {
                Logger2.info("NotesTabContent", "onCreateFromImageClick from onboarding", null)
                val click = MemoOnboardingClickType.IMAGE_MEMO
                AppLogEventSink.onEvent(
                    "axon_mobile_memo_onboarding_click",
                    singletonStringMap("click", click.value)
                )
                onCreateFromImageClick()
            }
        )
    }
}
