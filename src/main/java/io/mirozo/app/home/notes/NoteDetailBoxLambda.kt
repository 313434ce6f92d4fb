/*
 * Draws a note's detail screen inside a BoxWithConstraints and animates it between a card's bounds
 * and the full box, or toward exit bounds, all driven by one shared progress Animatable. When the
 * snapshot flag is on and both start and exit bounds are known, it draws only a bitmap of the
 * card, moving from the exit bounds back to the start card. Otherwise it hands NotesDetailScreen a
 * set of callbacks. The read-only branch passes mostly no-op lambdas. The editable branch routes
 * draft edits, image and link changes, deletion and tags to the activity and its notes view model,
 * using the activity's noteDraft as the shared edit state.
 */
package io.mirozo.app.home.notes

import android.app.Activity
import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreatePageSourceType
import io.mirozo.app.home.monitor.HomeBusinessMonitor.MemoDetailClickType
import io.mirozo.app.home.notes.components.NotesDetailScreen
import io.mirozo.app.home.webview.BottomSheetWebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Holds everything invoke needs. Reading the State fields inside invoke makes the calling
 * composition recompose when isExiting, exitStartBounds, rootOffsetInWindow or shouldShowSnapshot
 * change.
 */
internal class NoteDetailBoxLambda(
    private val sharedProgress: Animatable<Float, AnimationVector1D>,
    private val startBounds: NoteCardBounds?,
    private val snapshotBitmap: ImageBitmap?,
    private val activity: NoteDetailActivity,
    private val currentNote: Note,
    private val userName: String,
    private val imeBottomDp: Dp,
    private val scope: CoroutineScope,
    private val context: Context,
    private val displayedNote: MutableState<Note?>,
    private val editButtonColor: Color,
    private val rootOffsetInWindow: MutableState<Offset>,
    private val exitStartBounds: MutableState<NoteCardBounds?>,
    private val isExiting: MutableState<Boolean>,
    private val shouldShowSnapshot: State<Boolean>,
    private val relatedTasks: MutableState<List<MemoTask>>
) {

  // Converts window coordinates into coordinates relative to the root layout.
  private fun toRoot(bounds: NoteCardBounds): NoteCardBounds {
    // Only left and top shift, while width and height stay the same. For example, a window left of
    // 100 and top of 300 with a root offset of (0, 80) becomes left 100 and top 220.
    return bounds.copy(
      leftPx = bounds.leftPx - rootOffsetInWindow.value.x,
      topPx = bounds.topPx - rootOffsetInWindow.value.y
    )
  }

  /**
   * Called with the enclosing BoxWithConstraints scope, whose max constraints define the
   * full-screen target and the divisor for every scale factor below.
   */
  @Composable
  operator fun invoke(boxScope: BoxWithConstraintsScope) {
    // The floor of 1 keeps the scale divisions below from dividing by zero when a constraint is
    // zero.
    val maxWidthPx = boxScope.constraints.maxWidth.toFloat().coerceAtLeast(1.0f)
    val maxHeightPx = boxScope.constraints.maxHeight.toFloat().coerceAtLeast(1.0f)
    // Reading the Animatable's value during composition makes each animation frame recompose with
    // the new progress.
    val progress = sharedProgress.value
    val startBoundsRoot: NoteCardBounds? = startBounds?.let { toRoot(it) }
    val exitBoundsRoot: NoteCardBounds? = exitStartBounds.value?.let { toRoot(it) }
    // The card shrinks toward the exit bounds only while exiting and when those bounds are known.
    // In every other case it grows to fill the whole box from (0, 0).
    val targetBounds: NoteCardBounds =
      if (isExiting.value && exitBoundsRoot != null) {
        exitBoundsRoot
      } else {
        NoteCardBounds(0.0f, 0.0f, maxWidthPx, maxHeightPx)
      }

    // Shared element transition from the card bounds to the target bounds.
    val modifier: Modifier = if (startBoundsRoot == null) {
      Modifier
    } else {
      // A 540px-wide card in a 1080px box gives a scale of 0.5. Clamping to 0.1–1 keeps the layer
      // from ever growing past the box or collapsing below a tenth of it.
      val startScaleX = (startBoundsRoot.widthPx / maxWidthPx).coerceIn(0.1f, 1.0f)
      val startScaleY = (startBoundsRoot.heightPx / maxHeightPx).coerceIn(0.1f, 1.0f)
      val targetScaleX = (targetBounds.widthPx / maxWidthPx).coerceIn(0.1f, 1.0f)
      val targetScaleY = (targetBounds.heightPx / maxHeightPx).coerceIn(0.1f, 1.0f)
      // At progress 0 the layer sits on the start card, and at 1 on the target. For example,
      // progress 0.5 between scales 0.5 and 1.0 gives 0.75.
      val animatedScaleX = lerp(startScaleX, targetScaleX, progress)
      val animatedScaleY = lerp(startScaleY, targetScaleY, progress)
      val animatedTransX = lerp(startBoundsRoot.leftPx, targetBounds.leftPx, progress)
      val animatedTransY = lerp(startBoundsRoot.topPx, targetBounds.topPx, progress)
      // Corners fade from 24dp to square only when the target is exactly the full box. When
      // heading to exit bounds they stay at 24dp.
      var cornerDp = 24.0f
      if (targetBounds.leftPx == 0.0f && targetBounds.topPx == 0.0f &&
        targetBounds.widthPx == maxWidthPx && targetBounds.heightPx == maxHeightPx
      ) {
        cornerDp = lerp(24.0f, 0.0f, progress)
      }
      Modifier
        .graphicsLayer {
          translationX = animatedTransX
          translationY = animatedTransY
          // A top-left origin makes the translation equal the layer's on-screen left and top after
          // scaling. Scaling around the centre would shift the card away from the lerped position.
          transformOrigin = TransformOrigin(0.0f, 0.0f)
          scaleX = animatedScaleX
          scaleY = animatedScaleY
        }
        .clip(RoundedCornerShape(cornerDp.dp))
    }

    // The snapshot replaces the detail screen entirely, so the screen is not composed while the
    // flag holds and all three bounds and the bitmap are present.
    if (shouldShowSnapshot.value && snapshotBitmap != null && exitStartBounds.value != null && startBoundsRoot != null) {
      val snapshot: ImageBitmap = snapshotBitmap
      val exitBounds = exitStartBounds.value!!
      val snapshotW = snapshot.width.toFloat()
      val snapshotH = snapshot.height.toFloat()
      // exitBoundsRoot comes from the same exitStartBounds state earlier in this pass, so both
      // sides of the elvis give the same root-relative bounds.
      val sourceBounds = exitBoundsRoot ?: toRoot(exitBounds)
      // The snapshot runs on inverted progress. At progress 1 it sits on the exit bounds, and as
      // progress falls to 0 it lands on the original card.
      val reverseProgress = 1.0f - progress
      val animatedLeftPx = lerp(sourceBounds.leftPx, startBoundsRoot.leftPx, reverseProgress)
      val animatedTopPx = lerp(sourceBounds.topPx, startBoundsRoot.topPx, reverseProgress)
      val animatedWidthPx = lerp(sourceBounds.widthPx, startBoundsRoot.widthPx, reverseProgress)
      val animatedHeightPx = lerp(sourceBounds.heightPx, startBoundsRoot.heightPx, reverseProgress)
      // ContentScale.None leaves sizing to the layer. For example, a 500px-wide bitmap animated to
      // 250px gets scaleX 0.5, and clamping to 0.1–10 bounds extreme ratios.
      val scaleX = (animatedWidthPx / snapshotW).coerceIn(0.1f, 10.0f)
      val scaleY = (animatedHeightPx / snapshotH).coerceIn(0.1f, 10.0f)
      Image(
        bitmap = snapshotBitmap,
        contentDescription = "Note card snapshot",
        modifier = Modifier
          .graphicsLayer {
            translationX = animatedLeftPx
            translationY = animatedTopPx
            transformOrigin = TransformOrigin(0.0f, 0.0f)
            this.scaleX = scaleX
            this.scaleY = scaleY
          }
          .clip(RoundedCornerShape(20.dp)),
        contentScale = ContentScale.None
      )
    } else if (activity.isReadOnly) {
      val conversationViewModel = activity.conversationViewModel
      // Read-only mode passes no draft and cannot edit. Only back, link opening, tag loading and
      // web-link fetching do anything, and ReadOnlyNoteFooter fills the footer slot.
      NotesDetailScreen(
        modifier,
        currentNote,
        null,
        "",
        userName,
        conversationViewModel,
        imeBottomDp,
        { cardBounds ->
          NoteDetailContent.requestFinishWithSharedElement(startBounds, activity, scope, exitStartBounds, isExiting, sharedProgress, cardBounds)
        },
        { url -> BottomSheetWebViewActivity.start(context, url) },
        io.mirozo.app.commonui.R.drawable.mino_icon_back_outlined,
        {},
        {},
        { _, _ -> },
        {},
        {},
        { _, _ -> },
        { _, _ -> },
        {},
        {},
        { _, _ -> },
        { _, _ -> },
        { _, _ -> },
        { _, _, _ -> },
        { _, _, _ -> },
        { callback -> scope.launch { activity.loadUserTags { callback(it.filterIsInstance<NoteTag>()) } } },
        null,
        null,
        false,
        null,
        false,
        {},
        { ReadOnlyNoteFooter() },
        false,
        true,
        null,
        null,
        { activity.fetchNoteWebLink(it) }
      )
    } else {
      // The draft is read once per composition to feed the screen. The callbacks below re-read
      // activity.noteDraft when they run, so they act on the latest draft.
      val draft = activity.noteDraft
      val conversationViewModel_1 = activity.conversationViewModel
      // Only an explicit true blocks editing. A null isAiProcessing or isAsrRecover still counts
      // as editable.
      val canEditNote = currentNote.extra.isAiProcessing != true && currentNote.extra.isAsrRecover != true
      val tasksValue = relatedTasks.value
      NotesDetailScreen(
        modifier,
        currentNote,
        draft,
        "",
        userName,
        conversationViewModel_1,
        imeBottomDp,
        { cardBounds ->
          if (activity.noteDraft != null) {
            // Leaving through back drops any unsaved draft before the exit animation starts.
            activity.clearDraft()
          }
          NoteDetailContent.requestFinishWithSharedElement(startBounds, activity, scope, exitStartBounds, isExiting, sharedProgress, cardBounds)
        },
        { url -> BottomSheetWebViewActivity.start(context, url) },
        io.mirozo.app.commonui.R.drawable.mino_icon_back_outlined,
        { activity.startEditingDraft(currentNote) },
        { activity.clearDraft() },
        { draftToSubmit, onResult ->
          activity.notesViewModel.applyDraft(draftToSubmit) { success, updatedNote, message ->
            if (success && updatedNote != null) {
              displayedNote.value = updatedNote
              activity.intent.putExtra("extra_note", updatedNote)
            }
            // The draft is cleared and RESULT_OK set only on success, so a failed submit keeps the
            // user's edits. On success with a note, that note is also shown and stored in the
            // intent under "extra_note".
            if (success) {
              activity.noteDraft = null
              activity.setResult(Activity.RESULT_OK)
            }
            // The caller hears back on every outcome, including a success with no updated note.
            onResult(success, updatedNote, message)
          }
        },
        { newText -> activity.noteDraft = activity.noteDraft?.withUpdatedText(newText) },
        { newTitle -> activity.noteDraft = activity.noteDraft?.withUpdatedTitle(newTitle) },
        { segmentIndex, newText -> activity.noteDraft = activity.noteDraft?.withUpdatedMeetingSegment(segmentIndex, newText) },
        { noteToDelete, onResult ->
          val nodeToken = noteToDelete.nodeToken
          // A blank nodeToken never reaches the view model. It is logged and reported as a failure
          // straight away.
          if (nodeToken.isBlank()) {
            logError("Delete aborted: nodeToken is blank for token=", noteToDelete.token, "NoteDetailActivity", null)
            onResult(false, "Failed to delete memo")
          } else {
            Logger2.info("NoteDetailActivity", "Deleting note token=${noteToDelete.token}, nodeToken=$nodeToken", null)
            activity.notesViewModel.deleteNotes(listOf(nodeToken)) { success, message ->
              onResult(success, message)
              // The result is passed on first, and the activity closes with RESULT_OK only after a
              // successful delete.
              if (success) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
              }
            }
          }
        },
        {
          // The gallery picker opens only in edit mode, because picked images need a draft to land
          // in.
          if (activity.noteDraft == null) {
            Logger2.error("NoteDetailActivity", "onSelectImages noteDraft is null, this should not be happened", null)
          } else {
            val intent = ImagePickerActivity.createIntent(context, true)
            activity.pickImagesLauncher.launch(intent)
          }
        },
        {
          if (activity.noteDraft == null) {
            Logger2.error("NoteDetailActivity", "onTakePhoto noteDraft is null, this should not be happened", null)
          } else {
            // The camera flow opens only while a draft exists.
            val intent = ImagePickerActivity.createIntentForCamera(context, true)
            activity.takePhotoLauncher.launch(intent)
          }
        },
        { imageId, onResult ->
          val current = activity.noteDraft
          if (current == null) {
            onResult(false, "Please enter edit mode first")
          } else {
            val updated = current.removeImage(imageId)
            // removeImage returning an equal draft means no image matched the id, so nothing is
            // stored and a failure is reported.
            if (updated == current) {
              onResult(false, "Image not found")
            } else {
              activity.noteDraft = updated
              onResult(true, null)
            }
          }
        },
        { url, onResult ->
          val current = activity.noteDraft
          if (current == null) {
            onResult(false, "Please enter edit mode first")
          } else {
            // The request is sent the draft's current note as it was at call time. The result is
            // merged into whatever draft exists when the callback fires.
            activity.notesViewModel.prepareWebLinkNote(current.current, url) { success, preparedNote, message ->
              if (success && preparedNote != null) {
                // On success the prepared note's links go into the latest draft's current note, so
                // edits made during the request are kept; on failure the draft is left as it was.
                activity.noteDraft = activity.noteDraft?.let { it.withUpdatedCurrent(it.current.copy(content = it.current.content.copy(webLinks = preparedNote.content.webLinks))) }
              }
              onResult(success, message)
            }
          }
        },
        { link, onResult ->
          val current = activity.noteDraft
          if (current == null) {
            onResult(false, "Please enter edit mode first")
          } else {
            // An unchanged draft after removeWebLink means the link was not in it, so the failure
            // path runs.
            val updated = current.removeWebLink(link)
            if (updated == current) {
              onResult(false, "Link not found")
            } else {
              activity.noteDraft = updated
              onResult(true, null)
            }
          }
        },
        { note, tagName, onResult -> scope.launch { activity.addNoteTag(note, tagName, onResult) } },
        { note, tagId, onResult -> scope.launch { activity.deleteNoteTag(note, tagId, onResult) } },
        { callback -> scope.launch { activity.loadUserTags { callback(it.filterIsInstance<NoteTag>()) } } },
        null,
        editButtonColor,
        false,
        null,
        canEditNote,
        { fromFloatButton ->
          AppLogEventSink.onEvent(
            "axon_mobile_memo_detail_click",
            mapOf("memo_id" to currentNote.token, "click" to MemoDetailClickType.CREATE_PAGE.value)
          )
          // The flag records whether the floating button or the detail screen started page
          // creation. It is passed to NotePreviewActivity along with a single-note list.
          val sourceType = if (fromFloatButton) {
            CreatePageSourceType.DETAIL_FLOAT_BUTTON
          } else {
            CreatePageSourceType.MEMO_DETAIL
          }
          activity.startActivity(NotePreviewActivity.createIntent(activity, listOf(currentNote), sourceType))
        },
        null,
        false,
        false,
        tasksValue,
        {
          // Reads relatedTasks at click time rather than the composed tasksValue. An empty list
          // opens nothing.
          if (relatedTasks.value.isNotEmpty()) {
            activity.startActivity(MemoTaskListActivity.createIntent(activity, currentNote.token, relatedTasks.value))
          }
        },
        { activity.fetchNoteWebLink(it) }
      )
    }
  }
}

/** A read-only note is never edited, so its slot for the edit toolbar draws nothing. */
@Composable
internal fun ReadOnlyNoteFooter() {
}
