package io.mirozo.app.android.deeplink

import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.deeplink.DeepLinkManager
import io.mirozo.app.deeplink.DeepLinkResult
import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.passport_api.IPassportGlobalApi
import javax.inject.Inject
import logging.Logger2

/**
 * Receives mirozo://client/... links (and app links) from the system, widgets, tiles and pushes,
 * hands each to DeepLinkManager and closes. A link that needs a signed-in user opens the login
 * screen instead.
 */
@AndroidEntryPoint
class DeepLinkActivity : Hilt_DeepLinkActivity() {

    @Inject
    lateinit var deepLinkManager: DeepLinkManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispatch(intent)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        dispatch(intent)
    }

    private fun dispatch(intent: Intent) {
        val uri = intent.data ?: return
        // Handlers that open a page over home ask for home first.
        val result = deepLinkManager.dispatchWithHomeCheck(this, uri) {
            startActivity(RecentListActivity.createIntent(this))
        }
        Logger2.info(TAG, "deeplink $uri: $result")
        if (result == DeepLinkResult.RequireLogin) {
            startActivity(IPassportGlobalApi.get().createLoginIntent())
        }
    }

    companion object {
        private const val TAG = "DeepLinkActivity"
    }
}
