/*
 * Opens a notes list limited to one tag. The tag arrives as a parcelable intent extra built by
 * createIntent, and the NotesViewModel is switched into tag mode before its first load. The
 * Compose screen receives that view model through a composition local. Tapping a note opens its
 * detail screen, and a multi-selection opens the page preview with the tag multi-select source.
 */
package io.mirozo.app.home.notes

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.recent.LocalNotesViewModel
import logging.Logger2

/**
 * Displays the notes filtered by a specific tag with TagNotesScreen.
 */
@AndroidEntryPoint
class TagNotesActivity : Hilt_TagNotesActivity() {

    private val notesViewModel: NotesViewModel by viewModels()

    // 从 intent 获取 NoteTag 对象
    private val tag: NoteTag? by lazy {
        // On Android 13 and later the extra is read through a helper; older versions use the
        // deprecated untyped getParcelableExtra under EXTRA_TAG.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            NoteIntentExtras.getNoteTagExtra(intent) as NoteTag?
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()

        // 获取 tag 对象
        val currentTag = tag

        // Without a tag there is nothing to filter by, so the activity closes before any view
        // model setup or content is set.
        if (currentTag == null) {
            Logger2.error(TAG, "Tag is null, finishing activity", null)
            finish()
            return
        }

        Logger2.info(TAG, "TagNotesActivity onCreate: tagId=${currentTag.tagId}, tagName=${currentTag.tagName}", null)

        // 设置 Tag 模式
        notesViewModel.setTagMode(tagId = currentTag.tagId)
        // Tag mode is set before the initial load so that this load runs in tag mode.
        notesViewModel.loadInitialData()

        setContent {
            // Screens below read the view model from LocalNotesViewModel rather than receiving it
            // as a parameter.
            CompositionLocalProvider(LocalNotesViewModel provides notesViewModel) {
                TagNotesScreen(
                    tag = currentTag,
                    onBack = { finish() },
                    onNoteClick = { note ->
                        // 打开 Memo 详情页
                        startActivity(
                            NoteDetailActivity.createIntent(
                                context = this@TagNotesActivity,
                                noteToken = note.token,
                            ),
                        )
                    },
                    onCreatePage = { selectedNotes ->
                        startActivity(
                            NotePreviewActivity.createIntent(
                                this@TagNotesActivity,
                                selectedNotes,
                                HomeBusinessMonitor.CreatePageSourceType.TAG_MEMO_MULTI_SELECT
                            )
                        )
                    },
                )
            }
        }
    }

    companion object {
        private const val TAG = "TagNotesActivity"
        /**
         * Key shared by createIntent and the pre-Android 13 read path.
         */
        const val EXTRA_TAG = "extra_tag"

        /**
         * 创建 Intent 用于打开此 Activity
         */
        fun createIntent(context: Context, tag: NoteTag): android.content.Intent = android.content.Intent(
            context,
            TagNotesActivity::class.java,
        ).apply {
            putExtra(EXTRA_TAG, tag)
        }
    }
}
