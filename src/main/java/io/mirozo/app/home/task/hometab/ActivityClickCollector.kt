/*
 * Turns activity click events from the recommendation flow into changes to the home input box and
 * page selection state. A template event parses the template prompt for placeholders, marks the
 * template as selected, loads the parsed text with its placeholder ranges, and then drops any
 * chosen memos. A query event fills plain text, shows or clears the upload-file tip, and then
 * selects or clears a memo. Any other event type is ignored.
 */
package io.mirozo.app.home.task.hometab

import io.mirozo.app.business.shared.recording.InputTextController
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.recommendation.HomeRecommendationViewModel.ActivityClickEvent
import io.mirozo.app.home.task.templates.utils.PromptPlaceholderParser
import kotlinx.coroutines.flow.FlowCollector

/**
 * pageViewModel may be null; in that case only the input box changes and all template, tip and
 * memo updates are skipped.
 */
internal class ActivityClickCollector(
    private val pageViewModel: PageViewModel?,
    private val inputController: InputTextController,
    private val notesViewModel: NotesViewModel,
) : FlowCollector<ActivityClickEvent> {
    override suspend fun emit(value: ActivityClickEvent) {
        when (value) {
            is ActivityClickEvent.SelectTemplate -> {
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

            is ActivityClickEvent.FillQuery -> {
                val query = value.queryContent
                inputController.setText(query.prompt, emptyList())
                if (query.withFile) {
                    pageViewModel?.setUploadFileTip(true, query.fileType)
                } else {
                    pageViewModel?.clearUploadFileTip()
                }
                val withMemo = query.withMemo
                if (withMemo == null) {
                    // memo_token 为空，清除已选的 memos
                    pageViewModel?.clearMemos()
                } else {
                    // This lookup may suspend. If it returns null, the earlier memo selection is
                    // kept, unlike the null-token case, which clears it.
                    val note = notesViewModel.findOrFetchNote(withMemo)
                    if (note != null) {
                        pageViewModel?.setSelectedMemos(listOf(note))
                    }
                }
            }

            else -> {}
        }
    }
}
