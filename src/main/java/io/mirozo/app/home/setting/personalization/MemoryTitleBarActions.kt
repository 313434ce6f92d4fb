/*
 * Title bar actions for the memory screen: two gradient icon buttons that only open dialogs by
 * setting shared flags, leaving the dialogs themselves to read those flags. Add sets showAddDialog
 * to true; delete-all sets showDeleteAllDialog to true.
 */
package io.mirozo.app.home.setting.personalization

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.home.R.drawable
import io.mirozo.app.universedesign.R.color

@Composable
internal fun RowScope.MemoryTitleBarActions(
    uiState: MemoryManageUiState,
    showAddDialog: MutableState<Boolean>,
    showDeleteAllDialog: MutableState<Boolean>,
) {
    GradientIconButton(
        icon = painterResource(drawable.mino_icon_add_outlined),
        iconSize = 20.dp,
        height = 40.dp,
        onClick = { showAddDialog.value = true },
        contentDescription = "Add",
        tint = colorResource(color.neutral_n900),
    )
    Spacer(Modifier.width(8.dp))
    // Delete-all is enabled and danger-tinted only when uiState.memories is non-empty; with an
    // empty list it is grey and disabled, so its dialog cannot be opened.
    GradientIconButton(
        icon = painterResource(drawable.mino_icon_delete_outlined),
        iconSize = 20.dp,
        height = 40.dp,
        onClick = { showDeleteAllDialog.value = true },
        contentDescription = "Delete all",
        tint = if (uiState.memories.isNotEmpty()) {
            colorResource(color.token_function_danger)
        } else {
            colorResource(color.neutral_n300)
        },
        enabled = uiState.memories.isNotEmpty(),
    )
}
