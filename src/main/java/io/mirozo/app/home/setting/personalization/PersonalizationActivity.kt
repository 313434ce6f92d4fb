/*
 * Hosts the personalization screen: turns on edge-to-edge drawing, then places
 * PersonalizationFragment in the content view; callers launch it via createIntent.
 */
package io.mirozo.app.home.setting.personalization

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar

@AndroidEntryPoint
class PersonalizationActivity : Hilt_PersonalizationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, so replacing it again would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PersonalizationFragment.newInstance())
                .commitNow()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, PersonalizationActivity::class.java)
    }
}
