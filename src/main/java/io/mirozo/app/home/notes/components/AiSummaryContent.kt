/*
 * Renders a memo's AI summary inside a full-size box with horizontal padding. Non-blank text goes
 * to MarkdownText along with the box's measured width. An empty or whitespace-only summary instead
 * shows a centered placeholder string below a fixed top gap. The placeholder's color comes from
 * the design-system resources, while its text comes from this module's resources.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.common_ui.MarkdownText
import io.mirozo.app.home.R
import io.mirozo.app.universedesign.R as UiR

@Composable
internal fun AiSummaryContent(summary: String, modifier: Modifier = Modifier) {
    // BoxWithConstraints is used so that maxWidth, the width left after the 22.dp side padding,
    // can be passed to MarkdownText.
    BoxWithConstraints(
        modifier
            .fillMaxSize()
            .padding(horizontal = 22.dp)
    ) {
        // isNotBlank treats whitespace-only text like empty text, so a summary such as "  \n"
        // shows the placeholder rather than blank markdown.
        if (summary.isNotBlank()) {
            MarkdownText(
                summary,
                Modifier.fillMaxWidth(),
                maxWidth
            )
        } else {
            Column(
                Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The fixed 82.dp gap pushes the placeholder down from the top and does not scale
                // with the available height.
                Spacer(Modifier.height(82.dp))
                Text(
                    stringResource(id = R.string.Axon_MemoDetail_GeneratingSummary_Placeholder),
                    color = colorResource(id = UiR.color.token_text_placeholder),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
            }
        }
    }
}
