/*
 * Shows the notes screen for one tag: a title bar with a back button and a select/cancel button, a
 * notes list with a fading bottom overlay, and a create-page button while notes are being
 * multi-selected. Selection mode and the selected notes live in the view model taken from
 * LocalNotesViewModel. This screen reads them as state and changes them only through
 * enterSelectionMode, exitSelectionMode and toggleNoteSelection. Back navigation takes two steps:
 * while selecting, back only leaves selection mode, and otherwise it calls onBack. Opening a note
 * and creating a page are passed out to the caller through callbacks.
 */
package io.mirozo.app.home.notes

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.appdebugger.roundedBackground
import io.mirozo.app.appdebugger.spacerDp
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.common_ui.GradientTextButton
import io.mirozo.app.home.recent.LocalNotesViewModel
import io.mirozo.app.universedesign.R

private const val TAG = "TagNotesScreen"

/**
 * 标签下笔记列表屏幕
 * 
 * @param tag 当前标签
 * @param onBack 返回回调
 * @param onNoteClick 笔记点击回调
 * @param onCreatePage 创建页面回调
 */
@Composable
fun TagNotesScreen(
    modifier: Modifier = Modifier,
    tag: NoteTag,
    onBack: () -> Unit,
    onNoteClick: (Note) -> Unit,
    onCreatePage: (List<Note>) -> Unit,
) {
    // 获取NotesViewModel以共享选择状态
    val notesViewModel = LocalNotesViewModel.current
    
    // collectAsState recomposes the screen whenever the view model's flows change, so the lambdas
    // below always see the current mode and selection.
    val isSelectionMode by notesViewModel.isSelectionMode.collectAsState()
    val selectedNotes by notesViewModel.selectedNotes.collectAsState()

    // 处理系统返回手势
    BackHandler(enabled = true) {
        // The handler is always enabled, so this screen catches every system back. In selection
        // mode the first press only clears selection mode, and a second press leaves the screen.
        if (isSelectionMode) {
            notesViewModel.exitSelectionMode()
        } else {
            onBack()
        }
    }
    
    Surface(
        modifier = modifier.fillMaxSize(),
        color = colorResource(R.color.token_bg_mobile_bg_base)
    ) {
        // The system bar insets padding keeps the title bar and the bottom button clear of the
        // status and navigation bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题栏
            TagNotesTitleBar(
                title = tag.tagName,
                isSelectionMode = isSelectionMode,
                selectedCount = selectedNotes.size,
                onBack = {
                    if (isSelectionMode) {
                        // This follows the same two-step rule as the system back handler, so the
                        // on-screen back button and the back gesture behave alike.
                        notesViewModel.exitSelectionMode()
                    } else {
                        onBack()
                    }
                },
                onSelect = { notesViewModel.enterSelectionMode() },
                onCancel = { notesViewModel.exitSelectionMode() }
            )
            
            spacerDp(20f, Modifier)
            
            // 使用NotesListContent显示笔记列表
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // The wrapping Box takes the leftover height through weight(1f), so the create
                // button below keeps its space and the list shrinks when that button appears. A
                // long press on a note turns on selection mode. A plain click is routed by the
                // selecting flag that the list reports.
                NotesListContent(
                    modifier = Modifier.fillMaxSize().navigationBarsPadding(),
                    onNoteLongClick = { notesViewModel.enterSelectionMode() },
                    onNoteClick = { note, selecting ->
                        if (selecting) {
                            // In selection mode a click adds the note to the shared selection or
                            // removes it, instead of opening the note.
                            notesViewModel.toggleNoteSelection(note)
                        } else {
                            // 只在非多选模式下处理笔记点击
                            onNoteClick(note)
                        }
                    }
                )
                
                // 底部渐变遮罩
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(120.dp)
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    colorResource(R.color.token_bg_mobile_bg_base).copy(alpha = 0f),
                                    colorResource(R.color.token_bg_mobile_bg_base)
                                )
                            )
                        )
                )
            }
            
            // 底部创建按钮 - 仅在多选模式且有选中笔记时显示
            if (isSelectionMode && selectedNotes.isNotEmpty()) {
                // The 74dp vertical padding on both sides plus the 48dp button makes this row
                // 196dp tall. All of that height is taken from the list above it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 28.dp, vertical = 74.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // This hands over the selection as collected at the last recomposition. The
                    // screen itself does not clear the selection afterwards.
                    CreatePageButton(
                        onClick = {
                            onCreatePage(selectedNotes)
                        }
                    )
                }
            }
        }
    }
}

/**
 * 标签笔记列表标题栏
 */
@Composable
private fun TagNotesTitleBar(
    title: String,
    isSelectionMode: Boolean,
    selectedCount: Int,
    onBack: () -> Unit,
    onSelect: () -> Unit,
    onCancel: () -> Unit
) {
    // The title gets weight(1f) between the two buttons. A long tag name is therefore cut to one
    // line with an ellipsis instead of pushing the action button off screen.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 20.dp, end = 20.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 返回按钮
        GradientIconButton(
            icon = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_back_outlined),
            onClick = onBack,
            contentDescription = "Back",
            height = 40.dp,
            iconSize = 20.dp
        )
        
        // 标题
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            color = colorResource(R.color.neutral_n950),
            fontSize = 18.sp,
            fontWeight = FontWeight.W500,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        
        // 操作按钮（多选/取消）- 使用多语言
        if (isSelectionMode) {
            // This button is shown only while selecting. Tapping it calls onCancel, which the
            // caller wires to exitSelectionMode.
            GradientTextButton(
                text = stringResource(io.mirozo.app.home.R.string.Axon_Common_Cancel_Button),
                onClick = onCancel,
                isPrimary = false,
                contentColor = colorResource(R.color.token_fill_secondary)
            )
        } else {
            // Tapping this calls onSelect, which turns on selection mode without choosing any
            // note.
            GradientTextButton(
                text = stringResource(io.mirozo.app.home.R.string.Axon_Mobile_Memos_Select_Button),
                onClick = onSelect,
                isPrimary = false
            )
        }
    }
}

/**
 * 创建页面按钮
 */
@Composable
private fun CreatePageButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The 48dp height is applied to the caller's modifier before it goes into roundedBackground,
    // and the background colour is passed as its packed value. Because clickable comes before
    // padding, the padded edges can be tapped too. indication = null removes the press ripple, and
    // the remembered interaction source survives recomposition.
    Box(
        modifier = roundedBackground(24f, modifier.height(48.dp), colorResource(R.color.neutral_n950).value.toLong())
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() }
            )
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon reuses the button label as its content description. Both the icon and the
            // text are tinted neutral_n00 against the neutral_n950 background.
            Icon(
                painter = painterResource(io.mirozo.app.home.R.drawable.mino_icon_edit_outlined),
                contentDescription = stringResource(io.mirozo.app.home.R.string.Axon_Mobile_Memos_Create_Button),
                modifier = Modifier.size(20.dp),
                tint = colorResource(R.color.neutral_n00)
            )
            Text(
                text = stringResource(io.mirozo.app.home.R.string.Axon_Mobile_Memos_Create_Button),
                color = colorResource(R.color.neutral_n00),
                fontSize = 16.sp,
                fontWeight = FontWeight.W400
            )
        }
    }
}
