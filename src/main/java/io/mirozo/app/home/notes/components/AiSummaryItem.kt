package io.mirozo.app.home.notes.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.mirozo.app.home.notes.NoteAiUrlInfo

/**
 * Lazy list item showing the AI summary; a missing summary is shown as empty text.
 */
internal class AiSummaryItem(
    private val aiUrlInfo: NoteAiUrlInfo,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null summary renders as empty text, so the item still occupies its place in the list.
        AiSummaryContent(
            summary = aiUrlInfo.summary ?: "",
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
