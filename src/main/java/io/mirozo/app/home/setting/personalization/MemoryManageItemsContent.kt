package io.mirozo.app.home.setting.personalization

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.bytedance.axon.axon_android.MemoryItem

import io.mirozo.app.universedesign.R

// Content of one row in the memory list, followed by a divider unless it is the last row.
@Composable
internal fun LazyItemScope.MemoryManageItemsContent(
    index: Int,
    items: List<MemoryItem>,
    uiState: MemoryManageUiState,
    showEditDialog: MutableState<MemoryItem?>,
    showDeleteDialog: MutableState<MemoryItem?>,
) {
    val item = items[index]
    // SideEffect runs after every successful composition; remember keeps the same callback object
    // until index or item changes.
    SideEffect(remember(key1 = index, key2 = item) { memoryEditCallback(index, item) })
    val isFirst = index == 0
    // Checked against uiState.memories rather than items, so both lists must have the same size
    // for the last row to be detected.
    val isLast = index == uiState.memories.size - 1
    MemoryItemRow(
        item = item,
        isFirst = isFirst,
        isLast = isLast,
        onEdit = remember(key1 = item) { memoryEditDialogCallback(item, showEditDialog) },
        onDelete = remember(key1 = item) { memoryDeleteDialogCallback(item, showDeleteDialog) },
    )
    if (!isLast) {
        HorizontalDivider(
            color = colorResource(id = R.color.neutral_n150),
            thickness = 1.dp,
        )
    }
}

/** Logs each row as it is composed. */
private fun memoryEditCallback(index: Int, item: MemoryItem): () -> Unit = {
    Log.d("MemoryManageFragment", "Rendering item[$index]: id=${item.id}")
}

/** Opens the edit dialog for the row. */
private fun memoryEditDialogCallback(item: MemoryItem, showEditDialog: MutableState<MemoryItem?>): () -> Unit = {
    showEditDialog.value = item
}

/** Opens the delete dialog for the row. */
private fun memoryDeleteDialogCallback(item: MemoryItem, showDeleteDialog: MutableState<MemoryItem?>): () -> Unit = {
    showDeleteDialog.value = item
}
