/*
 * Top-level helpers for the notes tab turn user actions and activity results into navigation,
 * analytics events and background work. The introduction card handlers either open a web page or
 * hide the card and save its dismissal on Dispatchers.IO. The upload helpers start pickers through
 * launchers passed in by the caller. The matching result handlers read the returned Intent and
 * then start NoteCreateActivity with the images or copy the chosen audio on IO. The remaining
 * functions exit or toggle selection mode, detect list scrolling, read Compose State values and
 * size a stacked image preview.
 */
package io.mirozo.app.home.notes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.media.showToastRes
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.res.painterResource
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.appdebugger.singletonStringMap
import io.mirozo.app.home.R
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.notes.data.NotesDataState
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.recent.data.RecentDataState
import io.mirozo.app.photopicker.picker.PhotoPickerActivity
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.user.api.IUser
import io.mirozo.app.webcontainer.AxonWebActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import java.io.File

// The notes tab's small callbacks and state readers:
// empty actions, introduction and picker result handlers, selection-mode
// actions and scroll or offset readers.
private fun emptyAction() {}

private fun emptyAction1() {}

private fun emptyAction2() {}

private fun emptyAction3() {}

private fun emptyAction4() {}

private fun emptyAction5() {}

private fun noopListAction(list: List<Note>) {}

/**
 * Each reader returns the current value of a Compose State, so a read made during composition is
 * tracked and the caller recomposes when the value changes.
 */
private fun dataStateValue(dataState: State<NotesDataState>): NotesDataState {
	return dataState.value
}

private fun recentDataStateValue(dataState: State<RecentDataState>): RecentDataState {
	return dataState.value
}

private fun readBooleanState(state: State<Boolean>): Boolean {
	return state.value
}

private fun notesValue(notes: State<List<Note>>): List<Note> {
	return notes.value
}

private fun readIntState(state: State<Int>): Int {
	return state.value
}

private fun readMutableBooleanState(state: MutableState<Boolean>): Boolean {
	return state.value
}

private fun writeMutableBooleanState(state: MutableState<Boolean>, value: Boolean) {
	state.value = value
}


/**
 * The CARD click event is sent even when poKey is null; navigation to AxonWebActivity happens only
 * when a non-null URL is present.
 */
private fun onIntroductionEntryClick(
	poKey: String?,
	context: Context
) {
	logError("Introduction entry clicked, url: ", poKey, "NotesTabContent", null)
	val logMap = singletonStringMap("click", HomeBusinessMonitor.MemoListOnboardingClickType.CARD.value)
	AppLogEventSink.onEvent("axon_mobile_memo_list_onboarding_click", logMap)

	if (poKey != null) {
		val intent = Intent(context, AxonWebActivity::class.java).apply {
			putExtra("url", poKey)
		}
		context.startActivity(intent)
	}
}

/**
 * The card is hidden at once by writing false to the state, while the dismissal is persisted later
 * on Dispatchers.IO, so the UI does not wait on it; if the scope is cancelled before the job runs,
 * the dismissal is not saved.
 */
private fun onIntroductionDismiss(
	launch: CoroutineScope,
	showIntroductionEntry: MutableState<Boolean>,
	viewModel: RustViewModel
) {
	val scope = launch
	Logger2.debug("NotesTabContent", "Introduction entry dismissed", null)
	val logMap = singletonStringMap("click", HomeBusinessMonitor.MemoListOnboardingClickType.CLOSE.value)
	AppLogEventSink.onEvent("axon_mobile_memo_list_onboarding_click", logMap)
	writeMutableBooleanState(showIntroductionEntry, false)
	scope.launch(Dispatchers.IO) {
		markIntroductionDismissed(viewModel)
	}
}

/**
 * A missing result Intent or extra falls back to an empty list and isOriginal false; any non-OK
 * result code only logs.
 */
internal fun onPhotoPickerResult(
	context: Context,
	result: ActivityResult
) {
	if (result.resultCode == android.app.Activity.RESULT_OK) {
		val resultUris =
			result.data?.getStringArrayListExtra("extra_photo_picker_result_uris")
				?: emptyList()
		val isOriginal = result.data?.getBooleanExtra("extra_photo_picker_is_original", false)
			?: false
		// An OK result with no URIs counts as a failed load: a toast is shown and no note screen
		// opens.
		if (resultUris.isEmpty()) {
			Logger2.info("NotesTabContent", "Photo picker: no images selected", null)
			showToastRes(context, R.string.Axon_Mobile_LoadFailed_Toast)
			return
		}
		Logger2.debug(
			"NotesTabContent",
			"Photo picker result: ${resultUris.size} images, isOriginal: $isOriginal",
			null
		)
		// 启动 NoteCreateActivity
		val uriList = resultUris.map { Uri.parse(it) }
		// For example, two returned URI strings become two Uri values passed with the UPLOAD_IMAGE
		// source type and the picker's original-quality flag.
		val intent = NoteCreateActivity.createIntentWithImages(
			context,
			uriList,
			io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSourceType.UPLOAD_IMAGE,
			isOriginal
		)
		context.startActivity(intent)
	} else {
		Logger2.debug("NotesTabContent", "Photo picker cancelled", null)
	}
}

/**
 * Unlike the photo path, a null audio URI only logs and returns without a toast; a valid URI is
 * copied on Dispatchers.IO inside the caller's scope.
 */
internal fun onAudioPickerResult(
	launch: CoroutineScope,
	context: Context,
	notesViewModel: NotesViewModel,
	result: ActivityResult
) {
	val scope = launch
	if (result.resultCode == android.app.Activity.RESULT_OK) {
		val audioUri = result.data?.data
		if (audioUri == null) {
			Logger2.info("NotesTabContent", "Audio picker: no audio selected", null)
			return
		}
		Logger2.debug("NotesTabContent", "Audio picker result: $audioUri", null)
		scope.launch(Dispatchers.IO) {
			copyAudioAndRecover(context, audioUri, notesViewModel)
		}
	} else {
		Logger2.debug("NotesTabContent", "Audio picker cancelled", null)
	}
}

private fun onBackHandlerCancel(notesViewModel: NotesViewModel) {
	Logger2.debug("NotesTabContent", "BackHandler: cancelling selection mode", null)
	notesViewModel.exitSelectionMode()
}

/**
 * Returns true once the list has moved beyond the safe area. For example, index 2 is always true;
 * index 0 with offset 60 and safeAreaTop 48 is true, while offset 30 or exactly 48 is false
 * because the comparison is strict. The offset is in pixels, so safeAreaTop must be in pixels too.
 */
private fun isListScrolledPast(
	listState: androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState,
	safeAreaTop: Float
): Boolean {
	val index = listState.firstVisibleItemIndex
	val offset = listState.firstVisibleItemScrollOffset.toFloat()
	return when {
		index > 0 -> true
		index == 0 && offset > safeAreaTop -> true
		else -> false
	}
}

private fun readBooleanFlag(state: State<Boolean>): Boolean {
	return state.value
}

private fun topOffsetValue(offset: State<Float>): Float {
	return offset.value
}

private fun bottomOffsetValue(offset: State<Float>): Float {
	return offset.value
}

private fun onToggleSelection(notesViewModel: NotesViewModel) {
	notesViewModel.toggleSelectionMode()
}

/**
 * Has the same effect as the back-handler cancel; only the log message differs.
 */
private fun onTopBarBackCancel(notesViewModel: NotesViewModel) {
	Logger2.debug("NotesTabContent", "TopBar back: exiting selection mode", null)
	notesViewModel.exitSelectionMode()
}

/**
 * Goes through the launcher so the picker's ActivityResult comes back to the caller.
 */
internal fun onUploadImageClick(
	photoPickerLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, ActivityResult>,
	context: Context
) {
	Logger2.debug("NotesTabContent", "onUploadImageClick", null)
	photoPickerLauncher.launch(PhotoPickerActivity.createIntent(context))
}

/**
 * Uses startActivity directly, so no result for the camera is delivered back here.
 */
internal fun onTakePhotoClick(context: Context) {
	Logger2.debug("NotesTabContent", "onTakePhotoClick", null)
	context.startActivity(ImagePickerActivity.createIntentForCamera(context))
}

internal fun onUploadAudioClick(
	audioPickerLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, ActivityResult>
) {
	Logger2.debug("NotesTabContent", "onUploadAudioClick", null)
	val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
		setType("audio/*")
		addCategory(Intent.CATEGORY_OPENABLE)
	}
	audioPickerLauncher.launch(intent)
}

/**
 * Renders nothing when there are no tokens. Full height is used only when isSingleImage is set and
 * exactly one token is given; otherwise the box is a square as wide as its parent, so
 * isSingleImage with three tokens still yields a square.
 */
@Composable
fun StackedImagePreview(
    modifier: Modifier = Modifier,
    imageTokens: List<String>,
    isSingleImage: Boolean = false
) {
    val userId = IUser.get().user?.id
    val placeholder = painterResource(R.drawable.note_image_placeholder)
    if (imageTokens.isEmpty()) return

    BoxWithConstraints(
        modifier
            .fillMaxWidth()
            .then(
                if (isSingleImage && imageTokens.size == 1) {
                    Modifier.fillMaxHeight()
                } else {
                    Modifier.aspectRatio(1f)
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // A missing user id is passed as an empty string, and the returned content is invoked in
        // this box's scope.
        StackedImagePreviewContent(imageTokens, userId.orEmpty(), placeholder).invoke(this)
    }
}
