/*
 * Hosts RecommendedSkillsFragment in a Hilt-injected activity: onCreate sets an edge-to-edge
 * layout, inflates the container and adds the fragment once, and createIntent builds the launch
 * intent.
 */
package io.mirozo.app.home.setting.personalization

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.home.R

@AndroidEntryPoint
class RecommendedSkillsActivity : Hilt_RecommendedSkillsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        edgeToEdgeWithTransparentNavBar()
        setContentView(R.layout.activity_skills)
        // When state is restored, the fragment manager has already re-created the fragment, so
        // replacing it again would discard that instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    RecommendedSkillsFragment.newInstance()
                )
                .commit()
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, RecommendedSkillsActivity::class.java)
    }
}
