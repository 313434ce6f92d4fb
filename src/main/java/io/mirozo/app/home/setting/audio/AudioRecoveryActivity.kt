/*
 * Hosts the audio recovery screens. Callers build the launch Intent with createIntent, and
 * onCreate places one of two fragments in the content view depending on the mode extra.
 */
package io.mirozo.app.home.setting.audio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar

@AndroidEntryPoint
class AudioRecoveryActivity : Hilt_AudioRecoveryActivity() {

    companion object {
        /**
         * Values for the mode extra; any value other than MODE_BACKUP_LIST falls back to the
         * recovery fragment.
         */
        const val MODE_RECOVERY = 0
        const val MODE_BACKUP_LIST = 1

        private const val EXTRA_MODE = "extra_mode"

        fun createIntent(context: Context, mode: Int = MODE_RECOVERY): Intent {
            return Intent(context, AudioRecoveryActivity::class.java).apply {
                putExtra(EXTRA_MODE, mode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()

        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores it, so adding it again would create a duplicate.
        if (savedInstanceState == null) {
            val fragment = when (intent.getIntExtra(EXTRA_MODE, MODE_RECOVERY)) {
                MODE_BACKUP_LIST -> AudioBackupListFragment()
                else -> AudioRecoveryFragment()
            }
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commitNow()
        }
    }
}
