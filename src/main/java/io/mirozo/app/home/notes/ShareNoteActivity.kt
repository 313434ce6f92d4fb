/*
 * Shows a share screen for one note that arrives as a parcelable intent extra, after first asking
 * the flash-note view model for a public share link. The companion start puts the note into the
 * intent, and onCreate reads it back through note, finishing at once if it is absent. Inside the
 * composition, the user state selects a flash-note view model, and a launched effect turns its
 * callback-based share request into a suspended call. Only a non-null URL flips the state that
 * renders ShareNoteScreen, while a null view model or a failed request shows a generic error toast
 * and closes the activity.
 */
package io.mirozo.app.home.notes

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.media.showToastRes
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.*
import com.bytedance.axon.axon_android.MemoShareCallback
import com.bytedance.axon.axon_android.MemoShareResponse
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.recent.LocalFlashNoteVm
import io.mirozo.app.user.api.IUser
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locals.AgeGateLocals
import logging.Logger2

@AndroidEntryPoint
class ShareNoteActivity : Hilt_ShareNoteActivity() {

    private val notesViewModel: NotesViewModel by viewModels()

    @Inject
    lateinit var iUser: IUser

    /**
     * Uses the typed extra API on Android 13 and later and the untyped one before it; being lazy,
     * the intent is read on first access, which is in onCreate.
     */
    private val note: Note? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_NOTE, Note::class.java)
        } else {
            intent.getParcelableExtra(EXTRA_NOTE)
        }
    }

    companion object {
        private const val EXTRA_NOTE = "extra_note"
        private const val TAG = "ShareNoteActivity"

        fun start(context: Context, note: Note) {
            val intent = Intent(context, ShareNoteActivity::class.java)
            intent.putExtra(EXTRA_NOTE, note)
            context.startActivity(intent)
        }
    }

    override fun finish() {
        super.finish()
        // 去掉退出动画
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()
        // 去掉进入动画
        overridePendingTransition(0, 0)
        // A missing note ends the activity before any content is set, so the code below can use
        // currentNote without null checks.
        val currentNote = note ?: run {
            finish()
            return
        }
        val rustViewModel = notesViewModel.notesRepository.rustViewModel

        setContent {
            val user by rustViewModel.userVM.collectAsState()
            // Keyed on user, so a new user value fetches a fresh flash-note view model; the
            // DisposableEffect below closes the previous one when the key changes or the
            // composition leaves, and runCatching swallows any error thrown by close.
            val flashNoteVm = remember(user) { user?.getFlashNoteVm() }
            DisposableEffect(flashNoteVm) {
                onDispose {
                    flashNoteVm?.let { runCatching { it.close() } }
                }
            }
            var shouldShowScreen by remember { mutableStateOf(false) }
            var shareUrl by remember { mutableStateOf<String?>(null) }
            // Restarts whenever flashNoteVm changes, sending a new share request for that
            // instance.
            LaunchedEffect(flashNoteVm) {
                if (flashNoteVm == null) {
                    Logger2.error(TAG, "flashNoteVm is null", null)
                    showToastRes(this@ShareNoteActivity, R.string.Axon_Common_SomethingWrong_Toast)
                    finish()
                } else {
                    // Suspends until one of the callbacks resumes the continuation; onFailed
                    // resumes with null, which the check below treats the same as any missing URL.
                    val url = suspendCancellableCoroutine<String?> { cont ->
                        flashNoteVm.shareFlashNote(
                            currentNote.token,
                            "public",
                            object : MemoShareCallback {
                                override fun onFailed(error: String) {
                                    Logger2.error(
                                        TAG,
                                        "获取分享链接失败: $error",
                                        null,
                                    )
                                    cont.resume(null)
                                }

                                override fun onSuccess(response: MemoShareResponse) {
                                    Logger2.info(
                                        TAG,
                                        "获取分享链接成功: shareStatus=${response.shareStatus}, shareUrl=${response.shareUrl}",
                                        null,
                                    )
                                    cont.resume(response.shareUrl)
                                }
                            },
                        )
                    }
                    // The screen stays hidden until a URL arrives, so it is never shown without a
                    // link.
                    if (url == null) {
                        showToastRes(this@ShareNoteActivity, R.string.Axon_Common_SomethingWrong_Toast)
                        finish()
                    } else {
                        shareUrl = url
                        shouldShowScreen = true
                    }
                }
            }

            // Exposes the Rust view model and the possibly null flash-note view model to
            // everything inside ShareNoteScreen through composition locals.
            CompositionLocalProvider(
                AgeGateLocals.ageGateLocal provides rustViewModel,
                LocalFlashNoteVm provides flashNoteVm,
            ) {
                if (shouldShowScreen) {
                    // Remembered against the activity so ShareNoteScreen receives the same close
                    // lambda across recompositions.
                    val onClose = remember(this) {
                        {
                            finish()
                        }
                    }
                    // The user name falls back to an empty string when the injected user or its
                    // name is null.
                    ShareNoteScreen(
                        currentNote,
                        iUser.user?.name?.value ?: "",
                        shareUrl,
                        onClose,
                    )
                }
            }
        }
    }
}
