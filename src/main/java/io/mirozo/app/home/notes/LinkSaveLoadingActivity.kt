/*
 * Takes a URL passed in by intent, saves it as a note through NotesViewModel while a full-screen
 * loading dialog shows, then opens the notes list and the new note's detail screen and closes
 * itself. Callers build the launch intent with createIntent, whose extras onCreate reads back.
 * onCreate checks and trims the URL, then starts the save from a composition effect. saveUrlAsMemo
 * runs the save on the IO dispatcher and finishes the activity on both success and failure.
 */
package io.mirozo.app.home.notes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.showToastRes
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.home.events.HomeMonitorEvents
import io.mirozo.app.android.BuildConfig
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.common_ui.dialog.MiroZoLoadingDialog
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.home.R
import io.mirozo.app.home.clipboard.UrlExtractor
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSourceType
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.recent.RecentListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

@AndroidEntryPoint
class LinkSaveLoadingActivity : Hilt_LinkSaveLoadingActivity() {

    private val notesViewModel: NotesViewModel by viewModels()

    companion object {
        private const val TAG = "LinkSaveLoadingActivity"
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_SOURCE_TYPE = "extra_source_type"

        // Stores the URL and sourceType.value under EXTRA_URL and EXTRA_SOURCE_TYPE, the same keys
        // onCreate reads.
        fun createIntent(context: Context, url: String, sourceType: CreateMemoSourceType): Intent {
            return Intent(context, LinkSaveLoadingActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_SOURCE_TYPE, sourceType.value)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        edgeToEdgeWithTransparentNavBar()

        val url = intent.getStringExtra(EXTRA_URL)
        val sourceTypeValue = intent.getStringExtra(EXTRA_SOURCE_TYPE)
        val sourceType = CreateMemoSourceType.fromValue(sourceTypeValue)

        // A missing or blank URL ends the activity before any content is set, so nothing is saved.
        if (url.isNullOrBlank()) {
            Logger2.error(TAG, "URL is null or blank, finishing activity", null)
            finish()
            return
        }

        // When UrlExtractor returns null, the whole raw string is saved as the URL.
        val extractedUrl = UrlExtractor.extractUrl(url) ?: url
        Logger2.info(TAG, "Starting to save URL as Memo: rawUrl=$url, extractedUrl=$extractedUrl, sourceType=$sourceTypeValue", null)

        setContent {
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {

                MiroZoLoadingDialog()
            }

            // Keyed on Unit, this effect starts once when the content enters composition, not
            // again on recomposition.
            LaunchedEffect(Unit) {
                saveUrlAsMemo(extractedUrl, sourceType)
            }
        }
    }

    private suspend fun saveUrlAsMemo(url: String, sourceType: CreateMemoSourceType?) {
        try {
            val note = withContext(Dispatchers.IO) {
                // These two channels pass the URL as sourceUrl with an empty urls list; every
                // other build passes it as the single entry of urls.
                if (BuildConfig.CHANNEL == "inhouse" || BuildConfig.CHANNEL == "inhouse-public") {
                    notesViewModel.createNote(
                        urls = emptyList(),
                        text = null,
                        sourceUrl = url,
                    )
                } else {
                    notesViewModel.createNote(
                        urls = listOf(url),
                        text = null,
                        sourceUrl = null,
                    )
                }
            }

            Logger2.info(TAG, "Successfully saved URL as Memo: token=${note.token}", null)

            // sourceType may be null here, as the parameter type allows.
            HomeMonitorEvents.trackCreateMemoClick(type = sourceType, memoId = note.token)

            showToastRes(this, R.string.Axon_Mobile_Memos_Saved_Toast)

            // Open RecentListActivity first, then jump to NoteDetailActivity
            val recentListIntent = RecentListActivity.createIntent(
                context = this@LinkSaveLoadingActivity,
                initialTab = "notes",
            )
            startActivity(recentListIntent)

            val detailIntent = NoteDetailActivity.createIntent(
                context = this@LinkSaveLoadingActivity,
                noteToken = note.token,
            )
            // Started after the list, so the detail screen sits on top of it in the task.
            startActivity(detailIntent)

            finish()
        } catch (e: Exception) {
            // Any exception thrown in the try block lands here, including ones after the save
            // itself; the user sees a failure toast and the activity still closes.
            Logger2.error(TAG, "Failed to save URL as Memo", e)

            showToastRes(this, R.string.Axon_Mobile_Memos_EditSaveFail_Toast)

            finish()
        }
    }
}
