/*
 * Logs the notes list's size, comma-joined tokens and comma-joined content previews under the
 * NotesTabContent tag.
 */
package io.mirozo.app.home.notes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import io.mirozo.app.home.notes.data.NotesDataState
import logging.Logger2

/**
 * Notes 数据变化日志
 */
@Composable
private fun NotesDataChangeLogger(dataState: State<NotesDataState>) {
    // Keyed on the State holder, so this reruns only when a different State object is passed, not
    // each time its value changes.
    LaunchedEffect(dataState) {
        val notesList = dataState.value.notes
        val size = notesList.size
        val tokens = notesList.joinToString { it.token }
        val texts = notesList.joinToString { it.content.toPreview() }
        Logger2.info("NotesTabContent", "NotesTabContent data changed: size=$size, tokens=$tokens texts=$texts", null)
    }
}
