/*
 * Shows a full-screen note picker whose selection lives in a shared notes view model, read from a
 * composition local. The public composable gets that view model, turns on selection mode, seeds it
 * with any notes passed in, and reports every change of the selected list to the caller. It then
 * provides the view model again under the non-optional local and hands off to a private composable
 * that draws the top bar, the notes list and a confirm button. That private composable also turns
 * selection mode off when it leaves composition, so entering and leaving are handled by the two
 * different composables.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.commonui.R
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NotesListContent
import io.mirozo.app.home.recent.LocalNotesViewModel
import io.mirozo.app.home.recent.LocalNotesViewModelOptional

/**
 * Bridges the caller and the view model: the caller passes in callbacks and an initial selection,
 * and the view model holds the selection, which flows back out through onSelectionChanged and
 * onConfirm.
 */
@Composable
fun MemoSelectPageContent(
    onBackClick: () -> Unit,
    onConfirm: (List<Note>) -> Unit,
    initialSelectedNotes: List<Note> = emptyList(),
    onSelectionChanged: (List<Note>) -> Unit = {},
) {
    // If no view model is provided, the function returns before any effect is set up, so nothing
    // is drawn and selection mode is never entered.
    val notesViewModel = LocalNotesViewModelOptional.current ?: return
    // Enter selection mode once and restore any preselected notes
    LaunchedEffect(Unit) {
        notesViewModel.enterSelectionMode()
        // An empty initial list leaves whatever selection the view model already holds untouched.
        if (initialSelectedNotes.isNotEmpty()) {
            notesViewModel.setSelectedNotes(initialSelectedNotes)
        }
    }
    // collectAsState with no initial value means selectedNotes is a StateFlow, so its current
    // value is available on the first frame.
    val selectedNotes by notesViewModel.selectedNotes.collectAsState()
    // Keyed on the list, so this runs once for the first collected value and again after every
    // change, passing each new list to the caller.
    LaunchedEffect(selectedNotes) {
        onSelectionChanged(selectedNotes)
    }
    CompositionLocalProvider(
        LocalNotesViewModel provides notesViewModel
    ) {
        // Because selectedNotes is a delegated local, the lambda reads the State when the button
        // is tapped, so onConfirm gets the selection at tap time rather than a copy taken when the
        // lambda was built.
        MemoSelectPageContentInternal(onBackClick) { onConfirm(selectedNotes) }
    }
}

/**
 * Draws the page from the view model in LocalNotesViewModel, which the public composable sets; its
 * own job is layout and ending selection mode.
 */
@Composable
private fun MemoSelectPageContentInternal(onBackClick: () -> Unit, onConfirm: () -> Unit) {
    val notesViewModel = LocalNotesViewModel.current
    val selectedNotes by notesViewModel.selectedNotes.collectAsState()
    // Keyed on the view model, so selection mode is turned off when this leaves composition or
    // when a different view model instance is provided.
    DisposableEffect(notesViewModel) {
        onDispose {
            notesViewModel.exitSelectionMode()
        }
    }
    // Picks between the hard-coded light and dark colors used by the title and the bottom overlay.
    val isDarkTheme = isSystemInDarkTheme()
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The column sits inside the outer Box so the confirm overlay, added after it, draws on
        // top of the list.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Top bar: back button and centered title
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp, start = 16.dp, end = 16.dp)
                    .height(40.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                GradientIconButton(
                    modifier = Modifier
                        .align(Alignment.CenterStart),
                    icon = painterResource(R.drawable.mino_icon_back_outlined),
                    iconSize = 20.dp,
                    height = 40.dp,
                    onClick = onBackClick,
                    contentDescription = "Back",
                    tint = colorResource(io.mirozo.app.universedesign.R.color.neutral_n600),
                )
                // Centered in the bar on its own, so the title stays centered whatever width the
                // back button takes.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(io.mirozo.app.home.R.string.Axon_MemoTab_SelectMemo_Title),
                        style = TextStyle(
                            color = if (isDarkTheme) Color(0xFFF0F0F0) else Color(0xFF333333),
                            fontWeight = FontWeight(500),
                            fontSize = 17.sp,
                            lineHeight = 22.sp,
                            letterSpacing = (-0.43).sp,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
            }
            // weight(1f) gives the list all the height left after the 46dp top bar and the
            // navigation-bar spacer.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                NotesListContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    // Selection mode is on, so a tap on a card toggles the note.
                    onNoteClick = { _, _ -> },
                )
                // Fade at the bottom of the list
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(120.dp)
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    colorResource(io.mirozo.app.universedesign.R.color.token_bg_mobile_bg_overlay).copy(alpha = 0f),
                                    colorResource(io.mirozo.app.universedesign.R.color.token_bg_mobile_bg_overlay),
                                ),
                            ),
                        ),
                )
            }
            // Its height is the navigation bar inset, which keeps the list's bottom edge above the
            // system bar.
            Spacer(
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.navigationBars),
            )
        }
        // The confirm button and its backdrop show only while at least one note is selected, so
        // onConfirm can't be called with an empty list from here.
        if (selectedNotes.isNotEmpty()) {
            val size = selectedNotes.size
            // With one note selected the label reads "Add 1 Note"; with three it reads "Add 3
            // Notes".
            val addNotesLabel = if (size == 1) {
                "Add 1 Note"
            } else {
                "Add $size Notes"
            }
            // The gradient runs from the transparent form of a color to the opaque form of the
            // same color by 35.25% of the 122dp height (about 43dp), so the rest below is solid
            // and list content fades out behind the button.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(122.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            0f to if (isDarkTheme) Color(0x00252323) else Color(0x00F1EFEF),
                            0.3525f to if (isDarkTheme) Color(0xFF252323) else Color(0xFFF1EFEF),
                        ),
                    ),
            )
            // Confirm button
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 26.dp, end = 26.dp, bottom = 48.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(48.dp))
                    .background(Color(0xFF1A1A1A))
                    .clickable(onClick = { onConfirm() }),
                contentAlignment = Alignment.Center,
            ) {
                // The label is an English literal built above, not a string resource like the
                // title.
                Text(
                    text = addNotesLabel,
                    style = TextStyle(
                        color = Color.White,
                        fontWeight = FontWeight(400),
                        fontSize = 16.sp,
                        lineHeight = 26.sp,
                        letterSpacing = 0.24.sp,
                    ),
                )
            }
        }
    }
}
