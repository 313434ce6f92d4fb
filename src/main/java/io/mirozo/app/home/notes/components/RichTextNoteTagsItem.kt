/*
 * Lays out a note's tags as one lazy-list item: a fixed "# " label followed by NoteTagsRow, padded
 * 22dp, spaced 8dp apart and vertically centred. The tag list and the click callbacks go straight
 * to NoteTagsRow, which receives the show-all and add handlers together with the flag for its
 * manage button.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.home.R.string
import io.mirozo.app.home.notes.NoteTag
import io.mirozo.app.universedesign.R

// 每个 item 一个类

internal class RichTextNoteTagsItem(
    private val tags: List<NoteTag>,
    private val onTagClick: (NoteTag) -> Unit,
    private val onShowAllTagsClick: () -> Unit,
    private val onAddTagClick: () -> Unit,
    private val showAddTagButton: Boolean,
) {
    @Suppress("ComposableParamOrder")
    @Composable
    operator fun LazyItemScope.invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label takes its natural width, and the hash prefix is added in code rather than
            // coming from the string resource.
            Text(
                text = "# " + stringResource(string.Axon_MemoTag_Tags_Text),
                color = colorResource(id = R.color.token_text_title),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )

            // weight(1f) gives the tag row all the width left after the label, so the row is
            // measured last. showAddTagButton is passed under the name showManageButton.
            NoteTagsRow(
                modifier = Modifier.weight(1f),
                tags = tags,
                onTagClick = onTagClick,
                onShowAllClick = onShowAllTagsClick,
                onAddTagClick = onAddTagClick,
                showManageButton = showAddTagButton,
            )
        }
    }
}
