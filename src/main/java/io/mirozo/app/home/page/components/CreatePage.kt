/*
 * Creates a page from the input text and memo tokens, records the click for monitoring, and then
 * clears the input and resets the view model. Any exception along the way is logged and shown as a
 * generic toast.
 */
package io.mirozo.app.home.page.components

import android.content.Context
import android.support.v4.media.showToastRes

import androidx.compose.runtime.MutableState

import io.mirozo.app.business.shared.recording.InputTextController
import io.mirozo.app.home.R
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.page.viewmodel.PageViewModel

import logging.Logger2
import app.home.events.HomeMonitorEvents

suspend fun runCreatePage(
    pageViewModel: PageViewModel,
    text: String,
    memoTokens: List<String>,
    sourceType: HomeBusinessMonitor.CreatePageSourceType,
    recordingDuration: Int?,
    fileCount: Int,
    imageCount: Int,
    templateId: String?,
    inputController: InputTextController,
    onPageCreated: (String, String) -> Unit,
    context: Context,
    isCreating: MutableState<Boolean>,
) {
    val LOG_TAG = "PageCreationInputBar"
    try {
        // Blank text such as "  " is sent as null, so the page is created from the memo tokens
        // alone.
        val pageInfo = pageViewModel.createPage(text.takeIf { !it.isBlank() }, memoTokens)
        // Tracking runs only after createPage returns, so a failed creation is never tracked; a
        // tracking exception is caught below like any other.
        HomeMonitorEvents.trackCreatePageClick(
            source = sourceType,
            pageId = pageInfo.pageToken,
            recordingDuration = recordingDuration,
            memoNum = memoTokens.size,
            fileNum = fileCount,
            imageNum = imageCount,
            templateId = templateId
        )

        inputController.clear()
        pageViewModel.reset()

        // The callback runs last, after the input and view model have been cleared.
        onPageCreated(pageInfo.pageToken, pageInfo.pageUrl)
    } catch (e: Exception) {
        Logger2.e(LOG_TAG, "Failed to create page", e)

        showToastRes(context, R.string.Axon_Common_SomethingWrong_Toast )

        // The view model is reset on the failure path as well, but the input text is kept.
        pageViewModel.reset()
    } finally {
        // The flag is released on success, on failure and on cancellation.
        isCreating.value = false
    }
}
