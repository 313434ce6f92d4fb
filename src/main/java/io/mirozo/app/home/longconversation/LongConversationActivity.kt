/*
 * Hosts the long-conversation fragment in a full-window activity that draws edge to edge and keeps
 * the screen on while it is shown.
 */
package io.mirozo.app.home.longconversation

import android.os.Bundle
import android.view.WindowManager
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar

@AndroidEntryPoint
class LongConversationActivity : Hilt_LongConversationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, LongConversationFragment())
                .commit()
        }
    }
}
