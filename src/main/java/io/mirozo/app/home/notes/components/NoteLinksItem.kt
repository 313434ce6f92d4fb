/*
 * Wraps NoteLinkList as a lazy list entry and passes the links and callbacks positionally,
 * together with the overlay background colour resolved from resources during composition.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import io.mirozo.app.home.notes.NoteWebLink
import io.mirozo.app.universedesign.R

/**
 * Lazy list item showing the note's web links on the overlay background.
 */
internal class NoteLinksItem(
    private val links: List<NoteWebLink>,
    private val onLinkClick: (NoteWebLink) -> Unit,
    private val onLinkDeleteClick: (NoteWebLink) -> Unit,
    private val onDoubleTapToEdit: () -> Unit,
    private val onFetchMetadata: (suspend (String) -> NoteWebLink?)?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The two false flags and the optional metadata fetcher are positional, and a null
        // onFetchMetadata is forwarded as is, so NoteLinkList handles its absence.
        NoteLinkList(
            links,
            false,
            onLinkClick,
            onLinkDeleteClick,
            false,
            onDoubleTapToEdit,
            colorResource(R.color.token_bg_mobile_bg_overlay),
            onFetchMetadata,
        )
    }
}
