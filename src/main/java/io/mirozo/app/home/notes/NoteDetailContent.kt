/*
 * Builds the note detail screen by reading the note, card bounds and snapshot path from the
 * activity and its intent. It then starts effects that load the note, its related tasks, outside
 * updates and a live subscription. Once a note is present, it provides the view models as
 * composition locals to the activity's box content. All of these effects read and write one
 * nullable note state, and the live subscription writes into it only while no draft is open. Entry
 * and exit share one Animatable: it runs from 0 to 1 when card bounds exist, and on exit a
 * finishing flag plus a decoded snapshot make the snapshot visible before the finisher takes over.
 */
package io.mirozo.app.home.notes

import android.graphics.BitmapFactory
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import com.bytedance.axon.axon_android.FlashNoteVm
import io.mirozo.app.home.recent.LocalFlashNoteVm
import io.mirozo.app.home.recent.LocalLongTranscribeViewModel
import io.mirozo.app.home.recent.LocalVoiceprintViewModel
import io.mirozo.app.rust.jvm.RustViewModel
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.mirozo.app.home.recent.LocalRustViewModel
import logging.Logger2

/**
 * Compose content of [NoteDetailActivity].
 */
internal class NoteDetailContent(
    private val activity: NoteDetailActivity,
    private val rustViewModel: RustViewModel,
    private val currentNoteToken: String
) {
    /**
     * Effects run on every composition, but nothing is drawn until the note state holds a note, so
     * a screen opened without a note stays empty until loading fills it.
     */
    @Composable
    operator fun invoke() {
        val currentUser = activity.iUser.user
        // With no user or no name value, this falls back to an empty name rather than null.
        val currentUserName = currentUser?.name?.value ?: ""
        // The factory runs only on first composition, so later changes to activity.note do not
        // reach this state; updates come through the load, sync and subscription effects below.
        val noteState = rememberSaveable { rememberNoteState(activity) }
        // This starts true only when the activity had no note to show at launch.
        val showOverlayState = remember { mutableStateOf(activity.note == null) }
        val todoState = remember { mutableStateOf<List<MemoTask>>(emptyList()) }
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        val userVm by rustViewModel.userVM.collectAsState()
        // The result is recomputed whenever the user view model changes, and it is null while
        // there is none.
        val flashNoteVm = remember(userVm) {
            userVm?.getFlashNoteVm()
        }
        val density = LocalDensity.current
        val imeInsets = WindowInsets.ime
        // This is the keyboard's bottom inset in dp, which is zero while the keyboard is hidden.
        val bottomPadding = with(density) { imeInsets.getBottom(density).toDp() }
        val overlayColor = Color(if (isSystemInDarkTheme()) 4280953386L else 4279900698L)
        // Card bounds handed over by the opening screen for the shared-element animation
        val sharedBounds = remember {
            // A missing left extra reads as NaN and cancels the whole animation; the other extras
            // default to 0, so a width or height of 0 also yields null.
            val sharedLeftPx = activity.intent.getFloatExtra("extra_start_left_px", Float.NaN).takeIf { !it.isNaN() } ?: return@remember null
            val sharedTopPx = activity.intent.getFloatExtra("extra_start_top_px", 0.0f)
            val sharedWidthPx = activity.intent.getFloatExtra("extra_start_width_px", 0.0f)
            val sharedHeightPx = activity.intent.getFloatExtra("extra_start_height_px", 0.0f)
            if (sharedWidthPx > 0.0f && sharedHeightPx > 0.0f) {
                NoteCardBounds(
                    sharedLeftPx,
                    sharedTopPx,
                    sharedWidthPx,
                    sharedHeightPx
                )
            } else {
                null
            }
        }
        val sharedAnimation = remember {
            // With card bounds the content starts at the card (0) and grows out; without them it
            // starts fully open (1), so the entry animation has nothing to do.
            Animatable(if (sharedBounds == null) 1.0f else 0.0f)
        }
        val finishing = remember { mutableStateOf(false) }
        val dismissBounds = remember { mutableStateOf<NoteCardBounds?>(null) }
        val dragOffset = remember { mutableStateOf(Offset.Zero) }
        val snapshotPath = remember { activity.intent.getStringExtra("extra_snapshot_path") }
        val snapshotBitmap = remember(snapshotPath) {
            snapshotPath?.let { path ->
                try {
                    // decodeFile returns null for an unreadable file, and a thrown exception is
                    // logged and treated the same way, as no snapshot.
                    BitmapFactory.decodeFile(path)?.asImageBitmap()
                } catch (e: Exception) {
                    Logger2.e("NoteDetailActivity", "Failed to load snapshot: $path", e)
                    null
                }
            }
        }
        val snapshotVisible = remember {
            // This reads finishing.value, so it recomputes when the exit begins; it is true only
            // while finishing and only when a bitmap was decoded.
            derivedStateOf {
                isSnapshotVisible(snapshotBitmap, finishing)
            }
        }
        LaunchedEffect(sharedBounds) {
            animateSnapshot(sharedBounds, sharedAnimation)
        }
        DisposableEffect(Unit) {
            // Keyed on Unit, this disposer is created once and runs only when the content leaves
            // composition.
            snapshotPathDisposeEffect(snapshotPath, this)
        }
        DisposableEffect(flashNoteVm) {
            flashNoteDisposeEffect(flashNoteVm, this)
        }
        LaunchedEffect(currentNoteToken, activity.isFromMessage) {
            // This reruns whenever the token or the message origin changes.
            activity.loadFlashNote(currentNoteToken, noteState, showOverlayState)
        }
        LaunchedEffect(noteState.value?.token) {
            // Keyed on the note token, so this runs again when the note first loads (null to a
            // token) and whenever the shown note changes.
            activity.loadRelatedTasks(noteState, todoState)
        }
        LaunchedEffect(activity.updatedNote) {
            activity.syncUpdatedNote(noteState)
        }
        DisposableEffect(flashNoteVm, noteState.value?.token) {
            // When the view model or token changes, the previous subscription is disposed before a
            // new one is made.
            createNoteSubscriptionEffect(flashNoteVm, activity, noteState, this)
        }
        val detailNote = noteState.value
        if (detailNote != null) {
            // This logs on every composition that has a note, not only the first.
            Logger2.i(
                "NoteDetailActivity",
                "Detail composable init: token=${detailNote.token}, text=${detailNote.content.toPreview()}",
                null
            )
            val localProviders = arrayOf(
                LocalRustViewModel.provides(rustViewModel),
                LocalFlashNoteVm.provides(flashNoteVm),
                LocalLongTranscribeViewModel
                    .provides(activity.longTranscribeViewModel),
                LocalVoiceprintViewModel
                    .provides(activity.voiceprintViewModel)
            )
            CompositionLocalProvider(*localProviders) {
                activity.NoteDetailBoxContent(
                    sharedAnimation,
                    sharedBounds,
                    snapshotBitmap,
                    detailNote,
                    currentUserName,
                    bottomPadding,
                    coroutineScope,
                    context,
                    noteState,
                    overlayColor,
                    dismissBounds,
                    finishing,
                    snapshotVisible,
                    todoState,
                    dragOffset
                )
            }
        }
    }

    companion object {
        // The content grows from the tapped card over 260 ms; without a card it is open already.
        private suspend fun animateSnapshot(
            bounds: NoteCardBounds?,
            sharedAnimation: Animatable<Float, AnimationVector1D>
        ) {
            // Without bounds this returns at once, because the animation already started at 1.
            if (bounds != null) sharedAnimation.animateTo(1.0f, tween(260))
        }

        private fun rememberNoteState(activity: NoteDetailActivity): MutableState<Note?> {
            // This is called only from the rememberSaveable initialiser in invoke.
            return mutableStateOf(activity.note)
        }

        private fun snapshotPathDisposeEffect(
            snapshotPath: String?,
            scope: DisposableEffectScope
        ): DisposableEffectResult {
            return SnapshotFileDisposer(snapshotPath)
        }

        private fun isSnapshotVisible(
            snapshotBitmap: ImageBitmap?,
            finishing: MutableState<Boolean>
        ): Boolean {
            // Example: once finishing becomes true and a snapshot was decoded, this returns true;
            // with no snapshot file it stays false.
            return finishing.value && snapshotBitmap != null
        }

        private fun flashNoteDisposeEffect(
            vm: FlashNoteVm?,
            scope: DisposableEffectScope
        ): DisposableEffectResult {
            return FlashNoteDisposer(vm)
        }

        private fun createNoteSubscriptionEffect(
            vm: FlashNoteVm?,
            activity: NoteDetailActivity,
            state: MutableState<Note?>,
            scope: DisposableEffectScope
        ): DisposableEffectResult {
            val token = state.value?.token
            // With no view model or no token yet, nothing is subscribed, and the disposer receives
            // a reference holding null.
            val subscription = if (vm == null || token == null) {
                null
            } else {
                // The subscription goes through the activity's notes view model; the flash note
                // view model only gates whether it is made.
                activity.notesViewModel.observeSingleNote(token) { updatedNote ->
                    applyUpdatedNote(activity, state, updatedNote)
                }
            }
            return SingleNoteObserverDisposer(Ref.ObjectRef<String?>().also { it.element = subscription }, activity)
        }

        /**
         * Finishes at once when there are no card bounds, else animates back to the card before finishing.
         */
        internal fun requestFinishWithSharedElement(
            bounds: NoteCardBounds?,
            activity: NoteDetailActivity,
            coroutineScope: CoroutineScope,
            dismissBounds: MutableState<NoteCardBounds?>,
            finishing: MutableState<Boolean>,
            sharedAnimation: Animatable<Float, AnimationVector1D>,
            dismissTarget: NoteCardBounds? = null
        ) {
            if (bounds == null) {
                activity.finish()
                // Passing 0 and 0 suppresses the window transition, so the activity closes without
                // animation.
                activity.overridePendingTransition(0, 0)
            } else {
                // dismissTarget defaults to null, so callers that pass none clear any earlier
                // target.
                dismissBounds.value = dismissTarget
                // This is set before the finisher launches, so the snapshot becomes visible as
                // soon as the exit starts.
                finishing.value = true
                coroutineScope.launch {
                    SharedElementFinisher(sharedAnimation, activity).runSharedElementFinish()
                }
            }
        }

        private fun applyUpdatedNote(
            activity: NoteDetailActivity,
            state: MutableState<Note?>,
            updatedNote: Note
        ) {
            // Live updates replace the shown note only while no draft exists, and the intent's
            // "extra_note" is overwritten so it stays in step with what is shown.
            if (activity.noteDraft == null) {
                state.value = updatedNote
                activity.intent.putExtra("extra_note", updatedNote)
            } else {
                val currentDraft = activity.noteDraft
                activity.noteDraft = if (currentDraft == null) {
                    null
                } else {
                    // While a draft is open, the shown note is left untouched; the update is
                    // passed to the draft's copy, and the result becomes the new draft.
                    currentDraft.copy(
                        updatedNote
                    )
                }
            }
        }
    }
}
