/*
 * Forwards events from the page-creation input bar to PageViewModel. The int callbackIndex decides
 * which single action an instance performs. Each branch casts the untyped value to the type its
 * action needs, logs the event in most cases, and passes the value on. When viewModel is null the
 * forwarding is skipped, but the log line still runs.
 */
package io.mirozo.app.home.page.components

import io.mirozo.app.home.page.data.PageCategory
import io.mirozo.app.home.page.viewmodel.PageViewModel

import logging.Logger2

internal class PageCreationInputBarCallback(
    val viewModel: PageViewModel?,
    val callbackIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Indexes 0 to 5 each have a branch, and any other value, such as 6 or -1, is treated as a
        // retry-upload request.
        when (callbackIndex) {
            0 -> {
                // Because of generic erasure, this cast checks only that value is a List, not that
                // its elements are Note.
                val notes = value as List<io.mirozo.app.home.notes.Note>
                Logger2.log("PageCreationInputBar", "Memos selected: ${notes.size}", null)
                viewModel?.setSelectedMemos(notes)
            }
            1 -> {
                // value must be a String here, or the as cast throws ClassCastException before
                // anything is logged.
                val token = value as String
                Logger2.log("PageCreationInputBar", "Memo removed: $token", null)
                viewModel?.removeMemo(token)
            }
            2 -> {
                val category = value as PageCategory
                Logger2.log("PageCreationInputBar", "Category entry clicked: ${category.name}", null)
                viewModel?.selectCategory(category)
            }
            3 -> {
                val fileToken = value as String
                Logger2.log("PageCreationInputBar", "Template attachment removed: $fileToken", null)
                viewModel?.removeTemplateAttachment(fileToken)
            }
            4 -> {
                // This is the only branch that writes no log before calling the view model.
                val active = value as Boolean
                viewModel?.setInputMode(active)
            }
            5 -> {
                val filePath = value as String
                Logger2.log("PageCreationInputBar", "Cancel upload: $filePath", null)
                viewModel?.cancelUpload(filePath)
            }
            else -> {
                val filePath = value as String
                Logger2.log("PageCreationInputBar", "Retry upload: $filePath", null)
                viewModel?.retryUpload(filePath)
            }
        }
    }
}
