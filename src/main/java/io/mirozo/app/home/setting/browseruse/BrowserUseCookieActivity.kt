/*
 * Shows the browser-use cookie setting screen. It fills the window edge to edge with a see-through
 * navigation bar, and it places BrowserUseCookieFragment in the root content view. Callers build
 * the launch intent through createIntent.
 */
package io.mirozo.app.home.setting.browseruse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar

@AndroidEntryPoint
class BrowserUseCookieActivity : Hilt_BrowserUseCookieActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and replacing it would drop its state.
        if (savedInstanceState == null) {
            // commitNow runs the transaction synchronously, so the fragment is attached before
            // onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, BrowserUseCookieFragment.newInstance())
                .commitNow()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, BrowserUseCookieActivity::class.java)
    }
}
