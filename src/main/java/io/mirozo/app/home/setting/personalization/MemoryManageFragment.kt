/*
 * Hosts a Compose screen that lists stored memory items, loads more pages as the user scrolls, and
 * lets the user add, edit, delete one, or clear all of them through dialogs. The fragment collects
 * the view model's memory UI state, starts the first reload, shows each error as a toast and then
 * clears it, and routes each screen callback to a view model call whose success shows a toast.
 * MemoryManageScreen keeps only dialog visibility and the chosen item as local state and never
 * changes the list itself. The list only changes when the view model emits a new state.
 * MemoryItemRow draws one segment of the rounded card, and MemoryEditorDialog holds the draft text
 * until Save passes it up.
 */
package io.mirozo.app.home.setting.personalization

import android.os.Bundle
import android.support.v4.media.showToast
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.home.setting.SettingTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bytedance.axon.axon_android.MemoryItem
import com.norriren.framework.utils.ICUUtils
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.universedesign.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 记忆管理Fragment
 * 展示和管理AI记忆
 */
@AndroidEntryPoint
class MemoryManageFragment : Hilt_MemoryManageFragment() {
    
    /**
     * viewModels() scopes the view model to this fragment, so the memory state outlives
     * configuration changes while the fragment exists.
     */
    private val viewModel: PersonalizationViewModel by viewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is Compose, and this ComposeView is returned as the fragment's root view.
        return ComposeView(requireContext()).apply {
            setContent {
                SettingTheme {
                    // collectAsState recomposes whenever the view model emits a new
                    // MemoryManageUiState, and every effect below is keyed off this value.
                    val uiState by viewModel.memoryManageUiState.collectAsState()
                    
                    // 监听UI状态变化
                    LaunchedEffect(uiState.memories.size) {
                        // The effect is keyed on the list size only, so an edit that keeps the
                        // count the same logs nothing.
                        Log.d("MemoryManageFragment", "UI state updated: ${uiState.memories.size} memories")
                        uiState.memories.forEachIndexed { index, memory ->
                            Log.d("MemoryManageFragment", "  [$index] id=${memory.id}")
                        }
                    }
                    
                    // 初始加载
                    LaunchedEffect(Unit) {
                        // The Unit key runs this once when the composition starts, with reload =
                        // true, unlike the reload = false paging call passed to the screen below.
                        viewModel.loadMemories(reload = true)
                    }
                    
                    // 显示错误提示
                    LaunchedEffect(uiState.error) {
                        uiState.error?.let { error ->
                            showToast(context, error)
                            // Clearing resets the error to null so the effect key changes again.
                            // Without this, the same message coming back would not toast a second
                            // time, because the key would be unchanged.
                            viewModel.clearMemoryError()
                        }
                    }
                    
                    // The lambdas are passed by position in MemoryManageScreen's parameter order:
                    // back, load more, add, edit, delete one, delete all. Reordering either side
                    // would silently miswire the actions.
                    MemoryManageScreen(
                        uiState,
                        {
                            // Back goes through the activity's dispatcher so the title bar arrow
                            // behaves like the system back action.
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        },
                        {
                            viewModel.loadMemories(reload = false)
                        },
                        { content ->
                            viewModel.createMemory(
                                content = content,
                                onSuccess = {
                                    showToast(context, getString(HomeR.string.Axon_Memory_SavedSuccess_Toast))
                                }
                            )
                        },
                        { memoryId, content ->
                            viewModel.updateMemory(
                                memoryId = memoryId,
                                content = content,
                                onSuccess = {
                                    showToast(context, getString(HomeR.string.Axon_Memory_UpdatedSuccess_Toast))
                                }
                            )
                        },
                        { memoryId ->
                            viewModel.deleteMemory(
                                memoryId = memoryId,
                                onSuccess = {
                                    showToast(context, getString(HomeR.string.Axon_Memory_DeletedSuccess_Toast))
                                }
                            )
                        },
                        {
                            // As with the other mutations, the toast is shown only from the
                            // onSuccess callback, so the view model decides whether and when it
                            // appears.
                            viewModel.deleteAllMemories(
                                onSuccess = {
                                    showToast(context, getString(HomeR.string.Axon_Memory_ClearAllSuccess_Toast))
                                }
                            )
                        }
                    )
                }
            }
        }
    }
    
    companion object {
        /**
         * A factory with no arguments, since the fragment reads all its data from the view model.
         */
        fun newInstance() = MemoryManageFragment()
    }
}

/**
 * A stateless list screen. It receives the state and the callbacks, and owns only which dialog is
 * open and which memory a dialog targets.
 */
@Composable
fun MemoryManageScreen(
    uiState: MemoryManageUiState,
    onBackClick: () -> Unit,
    onLoadMore: () -> Unit,
    onAddMemory: (String) -> Unit,
    onEditMemory: (String, String) -> Unit,
    onDeleteMemory: (String) -> Unit,
    onDeleteAllMemories: () -> Unit
) {
    // The context is needed for the ICU formatting of the clear-all dialog body.
    val context = LocalContext.current
    val appName = stringResource(HomeR.string.app_name)

    // These four holders drive the dialogs: a flag or a non-null target shows one. Plain remember
    // does not survive activity recreation, so an open dialog closes after recreation.
    val showAddDialog = remember { mutableStateOf(false) }
    val editTarget = remember { mutableStateOf<MemoryItem?>(null) }
    val deleteTarget = remember { mutableStateOf<MemoryItem?>(null) }
    val showClearAllDialog = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.token_bg_mobile_bg_overlay))
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            TitleBar(
                title = stringResource(HomeR.string.Axon_Personalization_ManageMemories_Button),
                onBackClick = onBackClick,
                trailingContent = { MemoryTitleBarActions(uiState, showAddDialog, showClearAllDialog) }
            )

            Box(modifier = Modifier.fillMaxSize()) {
                // The empty message needs both conditions. While the first load runs with an empty
                // list, this branch is skipped and the full-screen spinner below covers the
                // screen.
                if (uiState.memories.isEmpty() && !uiState.isLoading) {
                    // Empty state
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(HomeR.string.Axon_Memory_NoMemories_EmptyState),
                            fontSize = 16.sp,
                            color = colorResource(R.color.neutral_n500)
                        )
                    }
                } else {
                    val listState = rememberLazyListState()

                    // Detect scroll to bottom for pagination
                    val shouldLoadMore by remember(uiState) {
                        derivedStateOf {
                            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                            lastVisible >= uiState.memories.size - 3 &&
                                    uiState.hasMore && !uiState.isLoading
                        }
                    }

                    // Keyed on the Boolean, this fires only when shouldLoadMore turns true, not on
                    // every scroll frame. isLoading going true and then false resets it so the
                    // next page can trigger.
                    LaunchedEffect(shouldLoadMore) {
                        if (shouldLoadMore) {
                            onLoadMore()
                        }
                    }

                    // This runs after every successful recomposition of this branch, so it logs
                    // the count actually handed to the LazyColumn.
                    SideEffect {
                        Log.d("MemoryManageFragment", "SideEffect: LazyColumn will render ${uiState.memories.size} items")
                    }

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 22.dp),
                        state = listState
                    ) {
                        val memories = uiState.memories
                        itemsIndexed(
                            items = memories,
                            key = { index, item -> "${item.id.ifBlank { "tmp-${item.createdAt}" }}-${item.createdAt}-${item.content.hashCode()}-$index" }
                        ) { index, memory ->
                            MemoryItemRow(
                                item = memory,
                                isFirst = index == 0,
                                isLast = index == memories.lastIndex,
                                onEdit = { editTarget.value = memory },
                                onDelete = { deleteTarget.value = memory }
                            )
                        }

                        // Loading indicator at bottom
                        if (uiState.isLoading && memories.isNotEmpty()) {
                            // The footer spinner appears only under existing items. An empty list
                            // that is loading uses the overlay below instead.
                            item {
                                CircularProgressIndicator()
                            }
                        }
                    }
                }
            }
        }

        // Full-screen loading
        if (uiState.isLoading && uiState.memories.isEmpty()) {
            // This is drawn after the Column inside the outer Box, so it stacks on top of the
            // title bar area's sibling content.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }

    // Add dialog
    if (showAddDialog.value) {
        // The dialog leaves composition when it closes, and its remembered text starts again from
        // the empty initialValue each time it opens.
        MemoryEditorDialog(
            title = stringResource(HomeR.string.Axon_Memory_AddMemory_Button),
            initialValue = "",
            onDismiss = { showAddDialog.value = false },
            onConfirm = { content ->
                onAddMemory(content)
                showAddDialog.value = false
            }
        )
    }

    // Edit dialog
    editTarget.value?.let { target ->
        MemoryEditorDialog(
            title = stringResource(HomeR.string.Axon_Mobile_Memos_Edit_Button),
            initialValue = target.content,
            onDismiss = { editTarget.value = null },
            onConfirm = { content ->
                onEditMemory(target.id, content)
                editTarget.value = null
            }
        )
    }

    // Delete confirmation dialog
    deleteTarget.value?.let { target ->
        AlertDialog(
            onDismissRequest = { deleteTarget.value = null },
            confirmButton = {
                TextButton(onClick = {
                    onDeleteMemory(target.id)
                    deleteTarget.value = null
                }) {
                    // This button calls onDeleteMemory with the captured target's id and then
                    // clears deleteTarget, so the dialog closes at once without waiting for the
                    // view model.
                    Text("Delete")
                }
            },
            dismissButton = {
                TextButton(onClick = { deleteTarget.value = null }) {
                    Text("Cancel")
                }
            },
            title = {
                Text("Delete memory")
            },
            text = {
                Text("This memory will be permanently deleted.")
            }
        )
    }

    // Clear all confirmation dialog
    if (showClearAllDialog.value) {
        // Like the single delete, this closes immediately after calling onDeleteAllMemories. The
        // body text fills the "appName" argument of the ICU pattern with the app's name.
        AlertDialog(
            onDismissRequest = { showClearAllDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    onDeleteAllMemories()
                    showClearAllDialog.value = false
                }) {
                    Text("Clear All")
                }
            },
            dismissButton = {
                TextButton(onClick = { showClearAllDialog.value = false }) {
                    Text("Cancel")
                }
            },
            title = {
                Text("Clear all memories")
            },
            text = {
                Text(
                    ICUUtils.icuFormat(
                        context,
                        stringResource(HomeR.string.Axon_Memory_ClearAllConfirm_PopupBody),
                        "appName", appName
                    )
                )
            }
        )
    }
}

/**
 * Draws one memory: up to three lines of content, its update time, and edit and delete buttons.
 * The buttons only report the tap upward.
 */
@Composable
internal fun MemoryItemRow(
    item: MemoryItem,
    isFirst: Boolean,
    isLast: Boolean,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    // Example: a single-item list gets all four corners rounded at 16dp. The first of three items
    // gets only the top corners rounded, the middle one gets none, and the last gets only the
    // bottom corners.
    val shape = when {
        isFirst && isLast -> RoundedCornerShape(16.dp)
        isFirst -> RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        isLast -> RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
        else -> RoundedCornerShape(0.dp)
    }

    // The order matters: clip comes before background so the fill takes the rounded corners, and
    // padding comes last so it insets the content inside the fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colorResource(R.color.neutral_n00_60))
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column the remaining width, so long content ellipsizes instead
        // of pushing the buttons off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.content,
                color = colorResource(R.color.neutral_n900),
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            Spacer(modifier = Modifier.height(4.dp))
            // updatedAt is treated as seconds and multiplied by 1000 for Date's milliseconds.
            // Formatting reruns only when the timestamp changes, and any failure yields an empty
            // line.
            val updatedText = remember(item.updatedAt) {
                try {
                    val sdf = SimpleDateFormat("MMM d, yyyy HH:mm", Locale.getDefault())
                    sdf.format(Date(item.updatedAt * 1000))
                } catch (_: Exception) {
                    ""
                }
            }
            Text(
                text = updatedText,
                fontSize = 12.sp,
                color = colorResource(R.color.neutral_n500)
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The edit and delete buttons only set the screen's target state. Nothing is changed
            // until the user confirms in the dialog that follows.
            GradientIconButton(
                icon = painterResource(HomeR.drawable.mino_icon_edit_outlined),
                iconSize = 18.dp,
                height = 36.dp,
                contentDescription = "Edit",
                tint = colorResource(R.color.neutral_n600),
                onClick = onEdit
            )
            GradientIconButton(
                icon = painterResource(HomeR.drawable.mino_icon_delete_outlined),
                iconSize = 18.dp,
                height = 36.dp,
                contentDescription = "Delete",
                tint = colorResource(R.color.token_function_danger),
                onClick = onDelete
            )
        }
    }
}

/**
 * Holds the draft text locally and hands the current value to onConfirm. The caller decides
 * whether to close the dialog.
 */
@Composable
private fun MemoryEditorDialog(
    title: String,
    initialValue: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // remember has no key, so initialValue is read only when the dialog first enters composition.
    // Later changes to it are ignored while the dialog stays open.
    val textState = remember { mutableStateOf(initialValue) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            // A memory can't be blank (as MemoryEditorConfirmButton): Save stays off until text is typed.
            TextButton(onClick = { onConfirm(textState.value) }, enabled = textState.value.isNotBlank()) {
                Text("Save")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Cancel")
            }
        },
        title = { Text(title) },
        text = {
            TextField(
                value = textState.value,
                onValueChange = { textState.value = it },
                placeholder = { Text(stringResource(HomeR.string.Axon_Memory_EnterMemory_Placeholder)) }
            )
        }
    )
}
