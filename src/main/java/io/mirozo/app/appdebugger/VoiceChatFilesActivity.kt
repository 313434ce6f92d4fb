package io.mirozo.app.appdebugger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar

@AndroidEntryPoint
class VoiceChatFilesActivity : ComponentActivity() {

    companion object {
        /**
         * No flags or extras are added, so the screen takes no input from the caller.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, VoiceChatFilesActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContent so the first composed frame is already drawn edge to edge.
        edgeToEdgeWithTransparentNavBar()
        setContent {
            VoiceChatFilesScreen(
                onBack = { finish() },
            )
        }
    }
}
