/*
 * Checks login and then draws ShareReceiverScreen, which reads the incoming share intent and picks
 * a route by calling one of the navigation callbacks built here. Each callback builds an intent
 * for the destination, grants read access on any shared URIs, starts the destination and then
 * finishes this activity. The notes, image and non-bare-text routes use TaskStackBuilder so that
 * RecentListActivity sits beneath the editor. The file, text and audio routes use a plain
 * startActivity to RecentListActivity with data in extras. notesViewModel is created here and
 * handed to the screen, so the screen and this activity share one instance.
 */
package io.mirozo.app.home.share.receiver

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.core.app.TaskStackBuilder
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.home.clipboard.UrlExtractor
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.notes.LinkSaveLoadingActivity
import io.mirozo.app.home.notes.NoteCreateActivity
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.passport_api.IPassportGlobalApi
import io.mirozo.app.user.api.IUser
import logging.Logger2

/**
 * Share target that receives content shared from other apps and routes it
 * into the Recent section or the notes editor.
 *
 * When the user is not logged in the app redirects to the login page.
 */
@AndroidEntryPoint
class ShareReceiverActivity : Hilt_ShareReceiverActivity() {

    /**
     * Lazily created and scoped to this activity, so it survives configuration changes while the
     * share screen is open.
     */
    private val notesViewModel: NotesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()

        Logger2.info("ShareReceiverActivity", "ShareReceiverActivity started", null)
        Logger2.debug("ShareReceiverActivity", "Intent action: ${intent.action}, type: ${intent.type}", null)

        // Runs before setContent, so a logged-out user never sees the share screen; finish plus
        // return stops the callbacks below from ever being built.
        if (!IUser.get().isLogin) {
            Logger2.info("ShareReceiverActivity", "User not logged in, redirecting to login page", null)
            startActivity(IPassportGlobalApi.get().createLoginIntent())
            finish()
            return
        }

        setContent {
            ShareReceiverScreen(
                intent = intent,
                notesViewModel = notesViewModel,
                onClose = remember(this@ShareReceiverActivity) { { finish() } },
                onNavigateToNotes = remember(this@ShareReceiverActivity) {
                    {
                        // Builds a stack with just the notes list, so after this activity
                        // finishes, back leaves the list rather than returning here.
                        val stackBuilder = TaskStackBuilder.create(this@ShareReceiverActivity)
                        stackBuilder.addNextIntent(RecentListActivity.createIntent(this@ShareReceiverActivity, "notes"))
                        stackBuilder.startActivities()
                        finish()
                    }
                },
                onNavigateToContentPreview = remember(this@ShareReceiverActivity) {
                    { imageUris: List<Uri> ->
                        val intent = NoteCreateActivity.createIntentWithImages(
                            this@ShareReceiverActivity,
                            imageUris,
                            HomeBusinessMonitor.CreateMemoSourceType.SYSTEM_SHARE
                        ).apply {
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        for (uri in imageUris) {
                            grantUriPermission(
                                packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }
                        // Stack order matters: the list is added first and the editor second.
                        // Opening two images gives list then editor, and back from the editor
                        // lands on the notes list.
                        val stackBuilder = TaskStackBuilder.create(this@ShareReceiverActivity)
                        stackBuilder.addNextIntent(RecentListActivity.createIntent(this@ShareReceiverActivity, "notes"))
                        stackBuilder.addNextIntent(intent)
                        stackBuilder.startActivities()
                        finish()
                    }
                },
                onNavigateToContentPreviewWithUrl = remember(this@ShareReceiverActivity) {
                    { url: String, originalText: String ->
                        if (UrlExtractor.isBareUrl(originalText)) {
                            // Taken only when the shared text is nothing but the URL; the link is
                            // saved through the loading screen with no list underneath. Otherwise
                            // the full original text, not just the extracted url, becomes the new
                            // note's body.
                            startActivity(
                                LinkSaveLoadingActivity.createIntent(
                                    this@ShareReceiverActivity,
                                    url,
                                    HomeBusinessMonitor.CreateMemoSourceType.SYSTEM_SHARE
                                )
                            )
                            finish()
                        } else {
                            val stackBuilder = TaskStackBuilder.create(this@ShareReceiverActivity)
                            stackBuilder.addNextIntent(RecentListActivity.createIntent(this@ShareReceiverActivity, "notes"))
                            stackBuilder.addNextIntent(NoteCreateActivity.createIntentWithBodyText(
                                this@ShareReceiverActivity,
                                originalText,
                                HomeBusinessMonitor.CreateMemoSourceType.SYSTEM_SHARE
                            ))
                            stackBuilder.startActivities()
                            finish()
                        }
                    }
                },
                onNavigateToTasksWithFiles = remember(this@ShareReceiverActivity) {
                    { fileUris: List<Uri> ->
                        val uriStrings = fileUris.map { it.toString() }.toTypedArray()
                        Logger2.info("ShareReceiverActivity", "Navigating to Tasks Tab with ${fileUris.size} files", null)
                        // The URIs travel as a String array under "file_uris", so the receiver
                        // must parse them back into Uri objects.
                        val intent = RecentListActivity.createIntent(this@ShareReceiverActivity).apply {
                            putExtra("file_uris", uriStrings)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        // Grants read access on each file to this app's package as well, since the
                        // extras array is not covered by the flag on the intent.
                        for (uri in fileUris) {
                            grantUriPermission(
                                packageName,
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }
                        startActivity(intent)
                        finish()
                    }
                },
                onNavigateToTasksWithText = remember(this@ShareReceiverActivity) {
                    { text: String ->
                        Logger2.info("ShareReceiverActivity", "Navigating to Tasks Tab with text: ${text.take(50)}...", null)
                        // The log line above shows at most the first 50 characters and always adds
                        // "...", even for short text. append_mode is set to true on every text
                        // share sent this way.
                        val intent = RecentListActivity.createIntent(this@ShareReceiverActivity).apply {
                            putExtra("shared_text", text)
                            putExtra("append_mode", true)
                        }
                        startActivity(intent)
                        finish()
                    }
                },
                onNavigateToTranscribeAudio = remember(this@ShareReceiverActivity) {
                    { audioUri: Uri ->
                        Logger2.info("ShareReceiverActivity", "Navigating to Notes Tab for audio transcription: $audioUri", null)
                        // Only one audio URI is passed, as a string under "audio_uri", and it gets
                        // the same explicit read grant as the file route.
                        val intent = RecentListActivity.createIntent(this@ShareReceiverActivity).apply {
                            putExtra("audio_uri", audioUri.toString())
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        grantUriPermission(
                            packageName, audioUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                        startActivity(intent)
                        finish()
                    }
                }
            )
        }
    }

}
