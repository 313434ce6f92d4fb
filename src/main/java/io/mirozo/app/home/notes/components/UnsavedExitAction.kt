/*
 * Names the two ways an edit with unsaved changes can be left.
 */
package io.mirozo.app.home.notes.components

internal enum class UnsavedExitAction {
    CancelEdit,
    BackNavigation,
}
