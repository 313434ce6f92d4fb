/*
 * The activity reads one URL extra, which only `start` writes because the key is private. With a
 * URL, it draws a full-screen Compose box with a 45% black scrim and puts WebViewBottomSheet at
 * its bottom edge. A tap on the scrim calls `finish`, and so does the sheet's close callback.
 */
package io.mirozo.app.home.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import io.mirozo.app.home.components.WebViewBottomSheet

/**
 * Opens a link from a note in a web sheet over a dimmed screen; a tap outside the sheet or its
 * close button ends the activity.
 */
class BottomSheetWebViewActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_URL)
        // A missing or blank URL ends the activity before `setContent` runs, so an empty sheet is
        // never drawn.
        if (url.isNullOrBlank()) {
            finish()
            return
        }
        setContent {
            // The scrim uses a null indication, so taps show no ripple. The remembered interaction
            // source stays the same across recompositions.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.45f))
                    .clickable(remember { MutableInteractionSource() }, indication = null) { finish() },
                contentAlignment = Alignment.BottomCenter,
            ) {
                WebViewBottomSheet(Modifier.fillMaxWidth(), url) { finish() }
            }
        }
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun start(context: Context, url: String) {
            val intent = Intent(context, BottomSheetWebViewActivity::class.java).putExtra(EXTRA_URL, url)
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK. An Activity caller keeps the new screen in its own
            // task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
