package io.mirozo.app.home.notes.components

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.common_ui.AnchoredMenu
import io.mirozo.app.common_ui.GradientDoubleIconButton
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.common_ui.MenuItemData
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.MemoTask
import io.mirozo.app.home.notes.Note
import io.mirozo.app.commonui.R as CommonUiR
import io.mirozo.app.universedesign.R as DesignR

// Top bar of the notes detail screen: back button, title, edit button and the share / more menu.
@Composable
private fun NotesTopBar(
    title: String,
    note: Note,
    onBack: () -> Unit,
    enabled: Boolean,
    isEditMode: Boolean,
    isSaving: Boolean,
    isAiOptimizing: Boolean = false,
    backIconRes: Int,
    editButtonIconRes: Int? = null,
    editButtonColor: Color? = null,
    onEditClick: () -> Unit,
    onShare: () -> Unit,
    onDeleteMemoClick: () -> Unit,
    showActions: Boolean = true,
    relatedTasks: List<MemoTask> = emptyList(),
    onRelatedTasksClick: () -> Unit = {},
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 20.dp, end = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GradientIconButton(
            icon = painterResource(id = backIconRes),
            iconSize = 20.dp,
            height = 40.dp,
            onClick = onBack,
            contentDescription = "Back",
        )
        // A blank title shows no text, but a weighted spacer still keeps the actions pushed to the
        // end.
        if (title.isNotBlank()) {
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                color = colorResource(id = DesignR.color.neutral_n950),
                fontSize = 18.sp,
                fontWeight = FontWeight.W500,
            )
        } else {
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
            )
        }
        // With `showActions` false only the back button and the title area are shown.
        if (showActions) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // In edit mode the button is also disabled while AI optimization runs; outside
                // edit mode only `enabled` decides.
                EditModeButton(
                    isEditMode,
                    isSaving,
                    if (isEditMode) enabled && !isAiOptimizing else enabled,
                    onEditClick,
                    editButtonIconRes,
                    editButtonColor,
                )
                // The share/more controls and their menu state exist only outside edit mode.
                // Entering edit mode drops this remembered state, so the menu comes back closed
                // with a zero offset.
                if (!isEditMode) {
                    var showMenu by remember { mutableStateOf(false) }
                    var menuOffset by remember { mutableStateOf(IntOffset.Zero) }
                    var buttonCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
                    // Rebuilt only when `relatedTasks` changes. The related-tasks entry appears
                    // only for a non-empty list, and delete is always the last item.
                    val moreMenuItems = remember(relatedTasks) {
                        buildList {
                            if (relatedTasks.isNotEmpty()) {
                                add(
                                    MenuItemData(
                                        icon = R.drawable.mino_icon_taskchat_outlined,
                                        text = context.getString(R.string.Axon_MemoRelatedTask_RelatedTasks_Button),
                                        onClick = {
                                            showMenu = false
                                            onRelatedTasksClick()
                                        },
                                    )
                                )
                            }
                            add(
                                MenuItemData(
                                    icon = R.drawable.mino_icon_delete_outlined,
                                    text = context.getString(R.string.Axon_Mobile_Memos_Delete_Button),
                                    onClick = {
                                        showMenu = false
                                        onDeleteMemoClick()
                                    },
                                )
                            )
                        }
                    }
                    // Remembered so the same callback instance is passed to `onGloballyPositioned`
                    // on every recomposition.
                    val onButtonPositioned = remember {
                        { coordinates: LayoutCoordinates ->
                            buttonCoordinates = coordinates
                        }
                    }
                    // Keyed on `note` and `context` so the shared text is always the current
                    // note's content.
                    val onShareClick = remember(note, context) {
                        {
                            val intent = Intent(Intent.ACTION_SEND).apply {
                                type = "text/plain"
                                putExtra(Intent.EXTRA_TEXT, note.content)
                            }
                            // The chooser gets no title, so the system default heading is shown.
                            context.startActivity(Intent.createChooser(intent, null))
                        }
                    }
                    // Keyed on `enabled` so a disabled state makes clicks do nothing, including
                    // closing an open menu.
                    val onMoreClick = remember(enabled) {
                        {
                            if (enabled) {
                                // Anchor the menu at the bottom-right corner of the button
                                buttonCoordinates?.let { coordinates ->
                                    val bounds = coordinates.boundsInWindow()
                                    // Window bounds are read at click time and truncated to ints,
                                    // e.g. right 300.7 and bottom 120.2 give IntOffset(300, 120).
                                    // Before the first layout pass the previous offset is kept.
                                    menuOffset = IntOffset(bounds.right.toInt(), bounds.bottom.toInt())
                                }
                                // Toggling lets a second click on "more" close the menu.
                                showMenu = !showMenu
                            }
                        }
                    }
                    GradientDoubleIconButton(
                        modifier = Modifier.onGloballyPositioned(onButtonPositioned),
                        icon1 = painterResource(id = CommonUiR.drawable.mino_icon_share_outlined),
                        icon2 = painterResource(id = CommonUiR.drawable.mino_icon_more_outlined),
                        iconSize = 20.dp,
                        onClick = onShareClick,
                        onIcon2Click = onMoreClick,
                        contentDescription1 = "Share",
                        contentDescription2 = "More",
                        isAiOptimizing1 = enabled,
                        isAiOptimizing2 = enabled,
                    )
                    // TopEnd anchor with pivot (1, 0) puts the menu's top-right corner at the
                    // button's bottom-right corner, and it expands from there.
                    AnchoredMenu(
                        expanded = showMenu,
                        onDismissRequest = remember {
                            {
                                // Dismissing only closes the menu; the stored offset is kept until
                                // the next "more" click.
                                showMenu = false
                            }
                        },
                        menuOffset = menuOffset,
                        anchor = Alignment.TopEnd,
                        menuItems = moreMenuItems,
                        pivot = TransformOrigin(1f, 0f),
                        spacing = 12,
                    )
                }
            }
        }
    }
}
