/*
 * Holds the Compose state behind a feedback sheet: whether it is visible, the chosen type and the
 * typed text. Submission sends the captured type and text through a FeedbackVm that is looked up
 * from the current user on first use. The sheet is closed and cleared before the send runs in
 * viewModelScope. A toast reports the outcome. The cached FeedbackVm is closed in onCleared.
 */
package io.mirozo.app.home.setting

import android.support.v4.media.showToastRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lifecycle.AppContext
import com.bytedance.axon.axon_android.FeedbackVm
import io.mirozo.app.home.R
import io.mirozo.app.rust.jvm.RustViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger2

private const val TAG = "FeedbackViewModel"

class FeedbackViewModel @Inject constructor(
    private val rustViewModel: RustViewModel,
) : ViewModel() {

    val feedbackVisible: MutableState<Boolean> = mutableStateOf(false)

    val selectedType: MutableState<FeedbackType?> = mutableStateOf<FeedbackType?>(null)

    val feedbackContent: MutableState<String> = mutableStateOf("")

    /**
     * Cached after the first non-null lookup. While currentUserVM is null it stays null, so each
     * later submit tries the lookup again.
     */
    private var feedbackVm: FeedbackVm? = null

    private fun getOrCreateFeedbackVm(): FeedbackVm? {
        if (feedbackVm == null) {
            val userVm = rustViewModel.currentUserVM
            feedbackVm = userVm?.getFeedbackVm()
        }
        return feedbackVm
    }

    fun showFeedbackSheet() {
        Logger2.info(TAG, "showFeedbackSheet", null)
        feedbackVisible.value = true
    }

    fun dismissFeedbackSheet() {
        Logger2.info(TAG, "dismissFeedbackSheet", null)
        feedbackVisible.value = false
        // Clearing the type and text here means the sheet always reopens empty, whether it was
        // cancelled or submitted.
        resetForm()
    }

    fun updateFeedbackContent(text: String) {
        feedbackContent.value = text
    }

    fun selectType(type: FeedbackType) {
        selectedType.value = type
    }

    fun submitFeedback() {
        val type = selectedType.value
        val content = feedbackContent.value
        Logger2.info(TAG, "submitFeedback: type=${type}, content=${content}", null)

        val vm = getOrCreateFeedbackVm()
        if (vm == null) {
            Logger2.error(TAG, "FeedbackVm is null, cannot submit feedback", null)
            showToastRes(AppContext.appContext, R.string.Axon_Common_SomethingWrong_Toast)
            dismissFeedbackSheet()
            return
        }

        // This reads the state again rather than reusing type. With no selection, the OTHER value
        // is sent.
        val feedbackType = selectedType.value?.value ?: FeedbackType.OTHER.value
        // A 250-character text is cut to its first 200 characters. A text of 200 characters or
        // fewer is sent unchanged.
        val trimmedContent = if (feedbackContent.value.length > 200) {
            feedbackContent.value.take(200)
        } else {
            feedbackContent.value
        }

        // Safe to reset here because feedbackType and trimmedContent already hold copies of the
        // values. The coroutine sends those copies, not the cleared state.
        dismissFeedbackSheet()

        viewModelScope.launch {
            // Any exception thrown by the send is turned into the failure toast instead of
            // escaping the coroutine.
            runCatching {
                vm.submitFeedback(feedbackType, trimmedContent, "")
            }.onSuccess {
                Logger2.info(TAG, "Feedback submitted successfully", null)
                showToastRes(AppContext.appContext, R.string.Axon_ReportComponent_FeedbackSubmitted_Toast)
            }.onFailure { e ->
                Logger2.error(TAG, "Failed to submit feedback: ${e.message}", null)
                showToastRes(AppContext.appContext, R.string.Axon_Common_SomethingWrong_Toast)
            }
        }
    }

    private fun resetForm() {
        selectedType.value = null
        feedbackContent.value = ""
    }

    /**
     * Whitespace-only text such as "   " keeps submit disabled. A type is not required, because
     * submitFeedback falls back to OTHER.
     */
    fun isSubmitEnabled(): Boolean {
        return feedbackContent.value.isNotBlank()
    }

    override fun onCleared() {
        super.onCleared()
        // Closes the FeedbackVm only if a lookup ever succeeded. It is then nulled so it is never
        // reused after close.
        feedbackVm?.close()
        feedbackVm = null
    }
}
