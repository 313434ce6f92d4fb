/*
 * Hosts ManageConnectorFragment as the whole screen content, drawn edge to edge with a transparent
 * navigation bar. createIntent builds the explicit intent that opens it.
 */
package io.mirozo.app.home.setting.connector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar

@AndroidEntryPoint
class ManageConnectorActivity : Hilt_ManageConnectorActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, so no duplicate is stacked; commitNow attaches it
        // synchronously.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ManageConnectorFragment())
                .commitNow()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ManageConnectorActivity::class.java)
        }
    }
}
