/*
 * Shows the referral banner in a lazy list and handles its two actions. Showing the banner logs a
 * view event. A click logs a click event and opens a web activity with the referral URL. Closing
 * logs a close event, stores a dismissed flag in the current user's key-value store, and sets the
 * shared MutableState to true so the caller can stop showing the card.
 */
package io.mirozo.app.home.recent

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import buildinfo.AppBuildConstants
import com.norriren.framework.utils.ICUUtils

import io.mirozo.app.appdebugger.logError
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.business.shared.credits.CreditsWebActivity
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.user.User
import io.mirozo.app.user.extension.kv
import logging.Logger2

import java.util.LinkedHashMap

class InviteCardItem(
    private val referralPageUrl: String,
    private val user: State<User?>,
    private val isReferralBannerDismissed: MutableState<Boolean>,
    private val context: Context,
) {

    @Composable
    fun invoke(thisItem: LazyItemScope) {
        // Keyed on Unit, so the view event fires when the item enters composition and fires again
        // only after it leaves and comes back, not on each recomposition.
        LaunchedEffect(Unit) {
            AppLogEventSink.onEvent("axon_mobile_task_list_invite_card_view")
        }
        ReferralBanner(
            title = ICUUtils.icuFormat(
                context,
                context.getString(io.mirozo.app.home.R.string.Axon_PointsReward_ShareWithFriends_Title),
                "appName",
                AppBuildConstants.NAME
            ),
            onClose = { dismissReferralBanner(user, isReferralBannerDismissed) },
            onClick = { openReferralPage(context, referralPageUrl) },
        )
    }

    private companion object {

        private fun openReferralPage(context: Context, url: String) {
            val clickType = HomeBusinessMonitor.TaskListClickType.INVITE_CARD
            val params = LinkedHashMap<String, Any>()
            params["click"] = clickType.value
            AppLogEventSink.onEvent("axon_mobile_task_list_page_click", params)
            val intent = Intent(context, CreditsWebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("use_pool_preload", true)
            }
            context.startActivity(intent)
            logError("Navigating to referral page: ", url, "PagesTabContent", null)
        }

        private fun dismissReferralBanner(
            user: State<User?>,
            isReferralBannerDismissed: MutableState<Boolean>,
        ) {
            val clickType = HomeBusinessMonitor.TaskListClickType.INVITE_CARD_CLOSE
            val params = LinkedHashMap<String, Any>()
            params["click"] = clickType.value
            AppLogEventSink.onEvent("axon_mobile_task_list_page_click", params)
            // With no user, or a user whose kv is null, nothing is persisted. The in-memory flag
            // below is still set, so the banner stays hidden only for as long as that state lives.
            user.value?.let { currentUser ->
                currentUser.kv?.putBoolean("referral_banner_dismissed", true)
            }
            isReferralBannerDismissed.value = true
            Logger2.f("PagesTabContent", "Referral banner dismissed", null)
        }
    }
}
