/*
 * Holds the small callbacks and composable entry points of the note detail screen. Most public
 * functions pass their arguments unchanged to a helper with the same parameters and return its
 * result. The private helpers work on Compose MutableState holders owned by the caller: Boolean
 * visibility flags, an IntOffset popup position and the nullable LayoutCoordinates of an anchor.
 * onCoordinatesChanged must record the anchor before updatePopupPosition can move the popup; until
 * then the popup opens at whatever offset it last had. Sharing logs a click event and then
 * launches the share screen, and the composable wrappers call NotesTopBar and BottomMemoInfo
 * directly.
 */
package io.mirozo.app.home.notes.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionOnScreen
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.business.shared.conversation.ConversationViewModel
import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeResult
import io.mirozo.app.home.monitor.HomeBusinessMonitor.MemoDetailClickType
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NoteDraft
import io.mirozo.app.home.notes.NoteTag
import io.mirozo.app.home.notes.NoteWebLink
import io.mirozo.app.home.notes.ShareNoteActivity

/**
 * Returns Unit with no side effects, so noOpUnit can be handed out wherever a callback is required
 * but nothing should happen.
 */
private fun noOpUnitBody(): Unit {
    return Unit
}

/**
 * Reading state.value during composition or inside a snapshot observer subscribes the reader, so
 * that caller runs again when the flag changes.
 */
private fun isStateTrue(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setStateBool(state: MutableState<Boolean>, z1: Boolean) {
    state.value = z1
}

/**
 * The offset holds the popup's screen position in whole pixels, as written by updatePopupPosition.
 */
private fun readIntOffset(state: MutableState<IntOffset>): IntOffset {
    return state.value
}

private fun writeIntOffset(state: MutableState<IntOffset>, offset: IntOffset) {
    state.value = offset
}

/**
 * Holds null until the anchor's first layout reports its coordinates through onCoordinatesChanged.
 */
private fun readCoordinates(state: MutableState<LayoutCoordinates?>): LayoutCoordinates? {
    return state.value
}

private fun writeCoordinates(state: MutableState<LayoutCoordinates?>, coordinates: LayoutCoordinates?) {
    state.value = coordinates
}

/**
 * The flag is cleared before the callback runs, so a callback that reads the flag sees false, and
 * a callback that sets it to true again keeps that value.
 */
private fun closeAndInvokeFirst(a: Function0<Unit>, state: MutableState<Boolean>): Unit {
    setStateBool(state, false)
    a.invoke()
    return Unit
}

/**
 * Behaves exactly like closeAndInvokeFirst; dismissAndInvoke uses this one.
 */
private fun closeAndInvokeSecond(a: Function0<Unit>, state: MutableState<Boolean>): Unit {
    setStateBool(state, false)
    a.invoke()
    return Unit
}

/**
 * Stores the anchor's coordinates on each layout pass, so the popup position is taken from where
 * the anchor is now. The stored value is read only when updatePopupPosition opens the popup.
 */
private fun onCoordinatesChanged(state: MutableState<LayoutCoordinates?>, coordinates: LayoutCoordinates): Unit {
    writeCoordinates(state, coordinates)
    return Unit
}

/**
 * The event map carries the note token under memo_id and the SHARE_ICON click type's value under
 * click. The event is sent before ShareNoteActivity.start, so it is recorded even if the launch
 * throws.
 */
private fun shareNoteBody(note: Note, context: Context): Unit {
    val token = note.token
    val type = MemoDetailClickType.SHARE_ICON
    val pair = Pair("memo_id", token)
    val value = type.value
    val map = mapOf(pair, Pair("click", value))
    AppLogEventSink.onEvent("axon_mobile_memo_detail_click", map)
    ShareNoteActivity.start(context, note)
    return Unit
}

// Places the popup at the bottom-right corner of the anchor on screen, then shows it.
private fun updatePopupPosition(
    open: Boolean,
    anchorState: MutableState<LayoutCoordinates?>,
    offsetState: MutableState<IntOffset>,
    visibleState: MutableState<Boolean>
): Unit {
    // Passing false changes nothing, so this call never hides the popup; hideMenu is what clears
    // the flag.
    if (open) {
        val coordinates = readCoordinates(anchorState)
        // With no recorded coordinates, the offset keeps its previous value, but the popup is
        // still made visible below.
        if (coordinates != null) {
            val positionOnScreen = coordinates.positionOnScreen()
            val size = coordinates.size
            // For example, an anchor at (100.4, 200.0) with size 48×32 gives x = (100.4 +
            // 48).toInt() = 148 and y = 232. toInt truncates toward zero, so fractional pixels are
            // dropped rather than rounded.
            val i1 = (positionOnScreen.x + size.width).toInt()
            writeIntOffset(offsetState, IntOffset(i1, (positionOnScreen.y + size.height).toInt()))
        }
        setStateBool(visibleState, true)
    }
    return Unit
}

/**
 * Only clears the flag and does nothing else, unlike the closeAndInvoke helpers, which also run a
 * callback.
 */
private fun hideMenuBody(state: MutableState<Boolean>): Unit {
    setStateBool(state, false)
    return Unit
}

@Composable
private fun notesTopBarContent(
    s: String,
    note: Note,
    a: Function0<Unit>,
    z1: Boolean,
    z2: Boolean,
    z3: Boolean,
    z4: Boolean,
    i1: Int,
    integer: Int?,
    color1: Color?,
    a1: Function0<Unit>,
    a3: Function0<Unit>,
    a4: Function0<Unit>,
    z5: Boolean,
    list: List<NoteTag>,
    a5: Function0<Unit>
): Unit {
    // Passes all 16 arguments in their declared order. Several of them share a type (five
    // Booleans, four Function0 callbacks), so swapping two of them would still compile but would
    // wire the wrong flag or action.
    NotesTopBar(s, note, a, z1, z2, z3, z4, i1, integer, color1, a1, a3, a4, z5, list, a5)
    return Unit
}

@Composable
private fun bottomMemoInfoContent(s: String, i1: Int, modifier: Modifier): Unit {
    // Has the same body as showBottomMemoInfoBody; both render BottomMemoInfo with the arguments
    // unchanged.
    BottomMemoInfo(s, i1, modifier)
    return Unit
}

@Composable
private fun showBottomMemoInfoBody(s: String, i1: Int, modifier: Modifier): Unit {
    BottomMemoInfo(s, i1, modifier)
    return Unit
}

fun dismissNoOp(): Unit {
    return dismissNoOpBody()
}

fun onLongTranscribeResult(draft: NoteDraft, note: Note, l: Function1<Any?, Unit>, result: LongTranscribeResult): Unit {
    return onLongTranscribeResultBody(draft, note, l, result)
}

fun onFlagChanged(z1: Boolean): Unit {
    return onFlagChangedBody(z1)
}

fun togglePanel(state: MutableState<Boolean>): Unit {
    return togglePanelBody(state)
}

@Composable
fun editModeButton(
    z1: Boolean,
    z2: Boolean,
    z3: Boolean,
    a: Function0<Unit>,
    integer: Int?,
    color1: Color?,
    z4: Boolean,
    i1: Int,
    i2: Int
): Unit {
    return editModeButtonBody(z1, z2, z3, a, integer, color1, z4, i1, i2)
}

fun onNoteFieldSave(note: Note, s: String, p: Function2<Any?, Any?, Unit>): Unit {
    return onNoteFieldSaveBody(note, s, p)
}

fun resetNoOp(): Unit {
    return resetNoOpBody()
}

fun clearNoOp(): Unit {
    return clearNoOpBody()
}

fun emptyUnitAction(): Unit {
    return emptyUnitActionBody()
}

fun clearEditStates(state: MutableState<Boolean>, state1: MutableState<Boolean>, state2: MutableState<Boolean>): Unit {
    return clearEditStatesBody(state, state1, state2)
}

fun closeDialogs(state: MutableState<Boolean>, state1: MutableState<Boolean>): Unit {
    return closeDialogsBody(state, state1)
}

fun closeMenus(state: MutableState<Boolean>, state1: MutableState<Boolean>): Unit {
    return closeMenusBody(state, state1)
}

fun startNoteAction(
    p: Function2<Any?>,
    note: Note,
    state: MutableState<Boolean>,
    state1: MutableState<Boolean>,
    state2: MutableState<Boolean>,
    context: Context
): Unit {
    return startNoteActionBody(p, note, state, state1, state2, context)
}

fun onDraftUpdated(draft: NoteDraft, q: Function3<Any?, Any?, Any?, Unit>): Unit {
    return onDraftUpdatedBody(draft, q)
}

fun onLinkOpened(
    context: Context,
    state: MutableState<Boolean>,
    l: Function1<Any?>,
    state1: MutableState<Boolean>,
    z1: Boolean,
    s: String,
    s1: String
): Unit {
    return onLinkOpenedBody(context, state, l, state1, z1, s, s1)
}

fun onTagSelected(state: MutableState<Boolean>, tag: NoteTag): Unit {
    return onTagSelectedBody(state, tag)
}

fun onLinkClicked(link: NoteWebLink, p: Function2<Any?>): Unit {
    return onLinkClickedBody(link, p)
}

fun onTitleChanged(s: String): Unit {
    return onTitleChangedBody(s)
}

fun updateUserTags(state: MutableState<Boolean>, list: List<NoteTag>): Unit {
    return updateUserTagsBody(state, list)
}

fun onItemEdited(i1: Int, s: String): Unit {
    return onItemEditedBody(i1, s)
}

fun submitDraftAction(): Unit {
    return submitDraftActionBody()
}

/**
 * Uses closeAndInvokeSecond, so the state is set to false before a runs.
 */
fun dismissAndInvoke(a: Function0<Unit>, state: MutableState<Boolean>): Unit {
    return closeAndInvokeSecond(a, state)
}

fun noOpAction2(): Unit {
    return noOpAction2Body()
}

/**
 * Sets the menu flag to false; the popup offset and anchor coordinates are left as they are for
 * the next open.
 */
fun hideMenu(state: MutableState<Boolean>): Unit {
    return hideMenuBody(state)
}

/**
 * Every share goes through shareNoteBody, so the analytics event is always paired with the
 * activity launch.
 */
fun shareNote(note: Note, context: Context): Unit {
    return shareNoteBody(note, context)
}

fun onNoteUpdated(note: Note, p: Function2<Any?>): Unit {
    return onNoteUpdatedBody(note, p)
}

@Composable
fun showBottomMemoInfo(s: String, i1: Int, modifier: Modifier): Unit {
    return showBottomMemoInfoBody(s, i1, modifier)
}

fun noOpUnit(): Unit {
    return noOpUnitBody()
}

fun onStringResult(p: Function2<Any?>, s: String): Unit {
    return onStringResultBody(p, s)
}

fun onSubtitleChanged(s: String): Unit {
    return onSubtitleChangedBody(s)
}

fun emptyAction(): Unit {
    return emptyActionBody()
}

fun handleSubmitAction(
    z1: Boolean,
    z2: Boolean,
    z3: Boolean,
    l: Function1<Any?>,
    state: MutableState<Boolean>,
    manager: FocusManager,
    controller: SoftwareKeyboardController,
    state1: MutableState<Boolean>,
    state2: MutableState<Boolean>,
    state3: MutableState<Boolean>,
    a: Function0<Unit>,
    state4: MutableState<Boolean>,
    state5: MutableState<Boolean>
): Unit {
    // Forwards 13 arguments in order, six of them MutableState<Boolean> holders. Because those
    // holders are interchangeable by type, any change to the argument order must be matched in the
    // receiving helper.
    return handleSubmitActionBody(z1, z2, z3, l, state, manager, controller, state1, state2, state3, a, state4, state5)
}

fun isPanelOpen(state: MutableState<Boolean>): Boolean {
    return isPanelOpenBody(state)
}

fun isEditing(state: MutableState<Boolean>): Boolean {
    return isEditingBody(state)
}

fun onNoteSaved(note: Note, s: String, q: Function3<Any?>): Unit {
    return onNoteSavedBody(note, s, q)
}

@Composable
fun notesTopBarEntry(
    s: String,
    note: Note,
    a: Function0<Unit>,
    z1: Boolean,
    z2: Boolean,
    z3: Boolean,
    z4: Boolean,
    i1: Int,
    integer: Int?,
    color1: Color?,
    a1: Function0<Unit>,
    a3: Function0<Unit>,
    a4: Function0<Unit>,
    z5: Boolean,
    list: List<NoteTag>,
    a5: Function0<Unit>
): Unit {
    // Public composable face of notesTopBarContent, with an identical parameter list passed
    // through in the same order.
    return notesTopBarContent(s, note, a, z1, z2, z3, z4, i1, integer, color1, a1, a3, a4, z5, list, a5)
}

@Composable
fun notesDetailScreenEntry(
    modifier: Modifier,
    note: Note,
    draft: NoteDraft,
    s: String,
    s1: String,
    model: ConversationViewModel,
    f1: Float,
    l: Function1<Any?>,
    l1: Function1<Any?>,
    i1: Int,
    a: Function0<Unit>,
    a1: Function0<Unit>,
    p1: Function2<Any?>,
    l3: Function1<Any?>,
    l4: Function1<Any?>,
    p2: Function2<Any?>,
    p3: Function2<Any?>,
    a3: Function0<Unit>,
    a4: Function0<Unit>,
    p4: Function2<Any?>,
    p5: Function2<Any?>,
    p6: Function2<Any?>,
    q: Function3<Any?>,
    q1: Function3<Any?>,
    l5: Function1<Any?>,
    integer: Int?,
    color1: Color?,
    z1: Boolean,
    s2: String,
    z2: Boolean,
    l6: Function1<Any?>,
    p7: Function2<Any?>,
    z3: Boolean,
    z4: Boolean,
    list: List<NoteTag>,
    a5: Function0<Unit>,
    p8: Function2<Any?>
): Unit {
    // Forwards all 37 parameters in their declared order. Many callbacks share the types
    // Function1, Function2 or Function3, so the compiler would not catch two of them being
    // exchanged.
    return notesDetailScreenContent(
        modifier, note, draft, s, s1, model, f1, l, l1, i1, a, a1, p1, l3, l4, p2, p3, a3, a4, p4, p5, p6, q, q1,
        l5, integer, color1, z1, s2, z2, l6, p7, z3, z4, list, a5, p8
    )
}

fun onWebPageLoaded(
    z1: Boolean,
    p: Function2<Any?>,
    state: MutableState<Boolean>,
    state1: MutableState<Boolean>,
    state2: MutableState<Boolean>,
    context: Context,
    state3: MutableIntState,
    s: String
): Unit {
    // Passes the Boolean, the callback, the three flags, the context, the MutableIntState and the
    // string through in the same order they were received.
    return onWebPageLoadedBody(z1, p, state, state1, state2, context, state3, s)
}

fun onWebResult(
    context: Context,
    state: MutableState<Boolean>,
    state1: MutableIntState,
    z1: Boolean,
    s: String
): Unit {
    // Forwards its five arguments unchanged; the MutableIntState is handed on as is, so changes
    // made to it by the receiver are seen by the caller.
    return onWebResultBody(context, state, state1, z1, s)
}
