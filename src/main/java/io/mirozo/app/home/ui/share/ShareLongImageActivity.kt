/*
 * Shows chat messages as a long image for sharing, fed by intent extras that start() writes and
 * lazy properties read back. onCreate drops the window animations, finishes at once when no
 * messages arrived, then asks the view model for a share URL and switches on its load state. While
 * loading, a dialog is shown. Success renders the screen with the URL as subtitle, and failure
 * shows a toast and closes.
 */
package io.mirozo.app.home.ui.share

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.media.showToastRes
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.common_ui.dialog.MiroZoLoadingDialog
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.NoteIntentExtras
import io.mirozo.app.home.ui.data.UiMessage
import io.mirozo.app.user.api.IUser
import logging.Logger2

@AndroidEntryPoint
class ShareLongImageActivity : Hilt_ShareLongImageActivity() {
    private val viewModel: ShareLongImageViewModel by viewModels()

    /**
     * Lazy, so the intent is read only on first access, which happens in the empty check inside
     * onCreate.
     */
    private val messages by lazy { readMessages(this) }
    private val pageToken by lazy { readPageToken(this) }
    private val isAnyclawChat by lazy { readAnyclawChat(this) }

    override fun finish() {
        super.finish()
        // Disable exit animation
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Make status bar and navigation bar transparent.
        edgeToEdgeWithTransparentNavBar()

        // Disable enter and exit animation
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)

        // Finishing before setContent means no share URL request is made when the extra is missing
        // or empty.
        if (messages.isEmpty()) {
            Logger2.i(TAG, "ShareLongImageActivity started with empty messages", null)
            finish()
            return
        }

        setContent {
            // Remembered so recompositions keep reusing the same list rather than rereading it.
            val messagesState = remember { mutableStateOf(messages) }

            // Read once per composition; a missing user or name becomes an empty string.
            val userName = remember { IUser.get().user?.name?.value ?: "" }

            val loadState by viewModel.loadState.collectAsState()

            // Load share url
            LaunchedEffect(Unit) {
                // Keyed on Unit, so the request runs once when content first composes. A null
                // pageToken is passed through unchanged.
                viewModel.loadShareUrl(pageToken, isAnyclawChat)
            }

            when (val state = loadState) {
                is ShareLongImageLoadState.Loading -> {
                    MiroZoLoadingDialog()
                }

                is ShareLongImageLoadState.Success -> {
                    ShareLongImageScreen(
                        messages = messagesState.value,
                        userName = userName,
                        subtitle = state.shareUrl,
                        onClose = { finish() },
                    )
                }

                is ShareLongImageLoadState.Failed -> {
                    // Wrapped in LaunchedEffect so the toast and finish fire once on entering
                    // Failed, not on every recomposition.
                    LaunchedEffect(Unit) {
                        showToastRes(this@ShareLongImageActivity, R.string.Axon_Common_SomethingWrong_Toast)
                        finish()
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "ShareLongImageActivity"

        private const val EXTRA_MESSAGES = "extra_messages"
        private const val EXTRA_PAGE_TOKEN = "extra_page_token"
        private const val EXTRA_IS_ANYCLAW_CHAT = "extra_is_anyclaw_chat"

        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra only accepts
         * that type. Callers that omit isAnyclawChat send false.
         */
        fun start(context: Context, messages: List<UiMessage>, pageToken: String?, isAnyclawChat: Boolean = false) {
            context.startActivity(
                Intent(context, ShareLongImageActivity::class.java).apply {
                    putParcelableArrayListExtra(EXTRA_MESSAGES, ArrayList(messages))
                    putExtra(EXTRA_PAGE_TOKEN, pageToken)
                    putExtra(EXTRA_IS_ANYCLAW_CHAT, isAnyclawChat)
                },
            )
        }

        private fun readPageToken(activity: ShareLongImageActivity): String? = activity.intent.getStringExtra(EXTRA_PAGE_TOKEN)

        /**
         * An absent extra reads as false, matching the default in start().
         */
        private fun readAnyclawChat(activity: ShareLongImageActivity): Boolean = activity.intent.getBooleanExtra(EXTRA_IS_ANYCLAW_CHAT, false)

        /**
         * The API 33+ branch goes through NoteIntentExtras, while older versions read
         * EXTRA_MESSAGES with the deprecated call. Either way, a null result becomes an empty
         * list, which then closes the activity in onCreate.
         */
        private fun readMessages(activity: ShareLongImageActivity): List<UiMessage> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                @Suppress("UNCHECKED_CAST")
                (NoteIntentExtras.getMessagesExtra(activity.intent) as List<UiMessage>?) ?: emptyList()
            } else {
                @Suppress("DEPRECATION")
                activity.intent.getParcelableArrayListExtra<UiMessage>(EXTRA_MESSAGES) ?: emptyList()
            }
    }
}
