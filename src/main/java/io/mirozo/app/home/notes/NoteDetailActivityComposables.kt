/*
 * Holds a composable lambda that draws nothing, for content slots left blank.
 */
@file:Suppress(
    "kotlin:S1192",
    "RedundantVisibilityModifier",
)

package io.mirozo.app.home.notes

import androidx.compose.runtime.Composable

public object NoteDetailActivityComposables {
    internal val emptyContent: @Composable () -> Unit = {
        }
}
