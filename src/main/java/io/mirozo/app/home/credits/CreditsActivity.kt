/*
 * Hosts the credits screen as a single fragment and plays a slide-up entry and slide-down exit
 * animation only when the screen is opened from the home tab. The two factory methods differ only
 * in the boolean extra they set. onCreate and finish both read that extra with a false default, so
 * an intent without it behaves like the settings entry. On API 34 and above both animations go to
 * the transition helper once in onCreate. Older versions call overridePendingTransition on entry
 * and again after finish.
 */
package io.mirozo.app.home.credits

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.business.shared.credits.ActivityTransitionHelper
import io.mirozo.app.commonui.R
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar

@AndroidEntryPoint
class CreditsActivity : Hilt_CreditsActivity() {

    companion object {
        private const val EXTRA_FROM_HOME_TAB = "extra_from_home_tab"

        fun createIntentFromHomeTab(context: Context): Intent {
            return Intent(context, CreditsActivity::class.java).apply {
                putExtra(EXTRA_FROM_HOME_TAB, true)
            }
        }

        fun createIntentFromSettings(context: Context): Intent {
            return Intent(context, CreditsActivity::class.java).apply {
                putExtra(EXTRA_FROM_HOME_TAB, false)
            }
        }
    }

    override fun finish() {
        super.finish()

        val fromHomeTab = intent.getBooleanExtra(EXTRA_FROM_HOME_TAB, false)
        if (fromHomeTab) {
            // Only apply overridePendingTransition for API levels below 34 (U)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // This is called after super.finish so that the platform applies these resources
                // to the closing transition; on the legacy API the order matters.
                overridePendingTransition(
                    R.anim.fade_in,
                    R.anim.slide_out_down
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()

        val fromHomeTab = intent.getBooleanExtra(EXTRA_FROM_HOME_TAB, false)

        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // a fresh start keeps a single instance. commitNow attaches it synchronously, before
        // onCreate continues.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    android.R.id.content,
                    CreditsFragment.newInstance(fromHomeTab)
                )
                .commitNow()
        }

        if (fromHomeTab) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // For API level 34 (U) and above, register the enter and exit transitions through the helper
                ActivityTransitionHelper.closeCreditsTransition(this, R.anim.slide_in_up, R.anim.fade_out)
                ActivityTransitionHelper.openCreditsTransition(this, R.anim.fade_in, R.anim.slide_out_down)
            } else {
                // For API level below 34, use the old overridePendingTransition method
                overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.fade_out
                )
            }
        }
    }
}
