/*
 * Hosts the memory management screen. createIntent builds the launch intent, and onCreate turns on
 * edge-to-edge drawing, then places MemoryManageFragment straight into the window's content view.
 */
package io.mirozo.app.home.setting.personalization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar

@AndroidEntryPoint
class MemoryManageActivity : Hilt_MemoryManageActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MemoryManageActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置edge-to-edge全屏显示
        edgeToEdgeWithTransparentNavBar()

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, MemoryManageFragment.newInstance())
                .commitNow()
        }
    }
}
