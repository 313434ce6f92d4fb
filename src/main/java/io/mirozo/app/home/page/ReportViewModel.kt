/*
 * Holds Compose state for a report sheet (visibility, chosen reasons, free-text details and a
 * submitting flag), which the UI reads and changes through the show, toggle, update and dismiss
 * calls. submitReport takes a snapshot of that state and of the page token stored earlier by
 * setPageToken. It then gets a FeedbackVm from the current user and submits on viewModelScope.
 * Every outcome shows a toast, clears the submitting flag and dismisses the sheet. The cached
 * FeedbackVm is closed in onCleared.
 */
package io.mirozo.app.home.page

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

private const val TAG = "ReportViewModel"

/**
 * 反馈举报ViewModel，管理举报功能的状态和业务逻辑
 */
class ReportViewModel @Inject constructor(
    private val rustViewModel: RustViewModel
) : ViewModel() {

    /**
     * Owned here: set by getOrCreateFeedbackVm, then closed and nulled in onCleared.
     */
    private var feedbackVm: FeedbackVm? = null

    // 举报相关状态
    val reportVisible = mutableStateOf(false)  // 是否展示举报弹层
    val selectedReasons = mutableStateOf<Set<ReportReason>>(emptySet())  // 选中的举报原因
    val additionalDetails = mutableStateOf("")  // 详细反馈内容
    val isSubmitting = mutableStateOf(false)  // 是否正在提交

    // 当前任务的pageToken
    private var pageToken: String? = null

    /**
     * Only the value held when submitReport runs is sent; a null token goes out as an empty
     * string.
     */
    fun setPageToken(token: String?) {
        pageToken = token
    }

    /**
     * 获取或创建FeedbackVm实例
     */
    private fun getOrCreateFeedbackVm(): FeedbackVm? {
        // Only a non-null result stays cached, so while there is no current user VM each submit
        // tries again.
        if (feedbackVm == null) {
            val currentUserVM = rustViewModel.currentUserVM
            feedbackVm = currentUserVM?.getFeedbackVm()
        }
        return feedbackVm
    }

    /**
     * 重置举报表单状态
     */
    private fun resetForm() {
        selectedReasons.value = emptySet()
        additionalDetails.value = ""
    }

    /**
     * 关闭举报弹层并重置表单
     */
    fun dismissReportSheet() {
        Logger2.info(TAG, "dismissReportSheet", null)
        reportVisible.value = false
        // Dismissing always clears the form, so reopening the sheet starts empty.
        resetForm()
    }

    /**
     * 显示举报弹层
     */
    fun showReportSheet() {
        Logger2.info(TAG, "showReportSheet", null)
        reportVisible.value = true
    }

    /**
     * 切换举报原因的选中状态
     */
    fun toggleReason(reason: ReportReason) {
        // A new set is built and assigned instead of changing the current one in place, so the
        // state sees a new value. For example, toggling a reason already in the set removes it.
        val current = selectedReasons.value.toMutableSet()
        if (current.contains(reason)) {
            current.remove(reason)
        } else {
            current.add(reason)
        }
        selectedReasons.value = current
    }

    /**
     * 更新详细反馈内容
     */
    fun updateAdditionalDetails(text: String) {
        additionalDetails.value = text
    }

    /**
     * 是否允许提交举报（必须至少选择一个原因或输入详细反馈内容）
     */
    val isSubmitEnabled: Boolean
        get() = (selectedReasons.value.isNotEmpty() || additionalDetails.value.isNotBlank()) && !isSubmitting.value

    /**
     * 提交举报反馈
     */
    fun submitReport() {
        // These values are read before the coroutine starts, so later edits or a dismiss do not
        // change what is sent.
        val selectedReasonsList = selectedReasons.value
        val feedbackContent = additionalDetails.value
        val currentPageToken = pageToken
        Logger2.info(TAG, "submitReport: reasons=$selectedReasonsList, details=$feedbackContent, pageToken=$currentPageToken", null)

        val feedbackVm = getOrCreateFeedbackVm()
        // With no FeedbackVm, the form is discarded and isSubmitting is never set.
        if (feedbackVm == null) {
            Logger2.error(TAG, "FeedbackVm is null, cannot submit report", null)
            android.support.v4.media.showToastRes(AppContext.get(), R.string.Axon_Common_SomethingWrong_Toast)
            dismissReportSheet()
            return
        }
        // With only details typed, OTHER's feedback type is sent. Otherwise the types are joined
        // with ", ", so two reasons become "a, b".
        val reasonsString = if (selectedReasonsList.isEmpty()) {
            ReportReason.OTHER.feedbackType
        } else {
            selectedReasonsList.joinToString(", ") { it.feedbackType }
        }

        // 详细反馈内容超长自动截断成200个字
        val userFeedback = feedbackContent.take(200)

        // Set before launching so that isSubmitEnabled turns false at once, which blocks a second
        // tap during the request.
        isSubmitting.value = true
        viewModelScope.launch {
            // Any exception thrown by submitFeedback goes to onFailure instead of escaping the
            // coroutine.
            runCatching {
                feedbackVm.submitFeedback(reasonsString, userFeedback, currentPageToken ?: "")
            }.onSuccess {
                // 提交成功
                Logger2.info(TAG, "Report submitted successfully", null)
                android.support.v4.media.showToastRes(AppContext.get(), R.string.Axon_ReportComponent_FeedbackSubmitted_Toast)
                isSubmitting.value = false
                dismissReportSheet()
            }.onFailure { e ->
                Logger2.error(TAG, "Failed to submit report: ${e.message}", null)
                android.support.v4.media.showToastRes(AppContext.get(), R.string.Axon_Common_SomethingWrong_Toast)
                isSubmitting.value = false
                dismissReportSheet()
            }
        }
    }

    /**
     * ViewModel销毁时关闭资源
     */
    override fun onCleared() {
        super.onCleared()
        // This runs after super.onCleared. The field is then nulled so the closed instance is not
        // reused.
        feedbackVm?.close()
        feedbackVm = null
    }
}
