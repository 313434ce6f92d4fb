/*
 * Applies server-defined quick action click events to the home input box and page state. Both
 * fill-prompt variants set the prompt as plain text without placeholder styling. They differ only
 * in whether the upload-file tip is cleared or shown for the given file type. Each then clears
 * memos when no memo token is sent, or selects the note found for that token. Template selection
 * parses the prompt for placeholders, records the template and clears memos, in the same way as
 * the activity click path.
 */
package io.mirozo.app.home.task.hometab

import io.mirozo.app.business.shared.recording.InputTextController
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.recommendation.HomeRecommendationViewModel.ServerQuickActionClickEvent
import io.mirozo.app.home.task.templates.utils.PromptPlaceholderParser
import kotlinx.coroutines.flow.FlowCollector

internal class ServerQuickActionCollector(
    private val inputController: InputTextController,
    private val pageViewModel: PageViewModel?,
    private val notesViewModel: NotesViewModel,
) : FlowCollector<ServerQuickActionClickEvent> {
    override suspend fun emit(value: ServerQuickActionClickEvent) {
        when (value) {
            is ServerQuickActionClickEvent.FillPrompt -> {
                inputController.setText(value.prompt, emptyList())
                // Clearing the tip here means a tip left over from an earlier file prompt does not
                // stay on screen for a plain prompt.
                pageViewModel?.clearUploadFileTip()
                val memoToken = value.memoToken
                if (memoToken == null) {
                    // memo_token 为空，清除已选的 memo
                    pageViewModel?.clearMemos()
                } else {
                    // If the token yields no note, nothing is changed, so any memos that were
                    // already selected stay selected.
                    val note = notesViewModel.findOrFetchNote(memoToken)
                    if (note != null) {
                        pageViewModel?.setSelectedMemos(listOf(note))
                    }
                }
            }

            is ServerQuickActionClickEvent.FillPromptWithFile -> {
                inputController.setText(value.prompt, emptyList())
                // The tip is shown before the memo lookup, so it appears even if that lookup
                // suspends for a while.
                pageViewModel?.setUploadFileTip(true, value.fileType)
                val memoToken = value.memoToken
                if (memoToken == null) {
                    // memo_token 为空，清除已选的 memo
                    pageViewModel?.clearMemos()
                } else {
                    val note = notesViewModel.findOrFetchNote(memoToken)
                    if (note != null) {
                        pageViewModel?.setSelectedMemos(listOf(note))
                    }
                }
            }

            is ServerQuickActionClickEvent.SelectTemplate -> {
                // 解析模板中的占位符和提示
                val parseResult = PromptPlaceholderParser.parse(value.template.prompt)
                
                // 设置模板（用于显示模板标签）
                pageViewModel?.setSelectedTemplate(value.template)
                
                // 设置文本和占位符样式
                inputController.setText(
                    text = parseResult.parsedText,
                    placeholderRanges = parseResult.placeholderRanges
                )
                
                // 绑定了模板后，强制清除已选 memo
                pageViewModel?.clearMemos()
            }
        }
    }
}
