/*
 * Shows AboutFragment in the window's content area, drawn edge to edge with a transparent
 * navigation bar. createIntent builds the intent that launches it.
 */
package io.mirozo.app.home.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AboutActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would create a duplicate. commitNow applies the transaction at once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, AboutFragment.newInstance())
                .commitNow()
        }
    }
}
