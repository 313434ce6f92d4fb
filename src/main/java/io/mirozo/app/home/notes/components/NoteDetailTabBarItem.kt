/*
 * Reads the selected tab from a MutableState that the caller owns and writes each picked tab back
 * into it, so the bar and every other reader of that state update together on recomposition.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy list item showing the note detail tab bar between two vertical spacers.
 */
internal class NoteDetailTabBarItem(
    private val selectedTab: MutableState<NoteDetailTab>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.height(20.dp))
        // Picking a tab only updates the shared state, and the bar redraws from selectedTab.value.
        NoteDetailTabBar(
            selected = selectedTab.value,
            onTabSelected = { selectedTab.value = it },
        )
        Spacer(Modifier.height(16.dp))
    }
}
