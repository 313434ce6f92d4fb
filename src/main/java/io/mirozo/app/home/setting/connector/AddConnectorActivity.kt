/*
 * Opens a screen that shows AddConnectorFragment filling the window, drawn edge to edge with a
 * transparent navigation bar. Callers start it with the intent from createIntent.
 */
package io.mirozo.app.home.setting.connector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar

/**
 * AddConnectorActivity is the entry point for creating a new connector.
 */
@AndroidEntryPoint
class AddConnectorActivity : Hilt_AddConnectorActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would replace it and lose its state.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment before onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, AddConnectorFragment())
                .commitNow()
        }
    }

    companion object {
        /**
         * Creates an intent to launch AddConnectorActivity.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AddConnectorActivity::class.java)
        }
    }
}
