/*
 * Shows an attachment picker as a bottom sheet inside a full-window dialog, and builds the
 * authorization URLs used to connect Google Drive and Slack. AttachmentBottomSheet opens the
 * dialog, a scrim layer closes it on outside taps, and the sheet body stacks a drag handle over a
 * NavHost whose graph comes from AttachmentNavGraph, starting at the "main" route. The sheet keeps
 * one remembered list of selected notes. It hands that list to the graph and reads it back to show
 * an "Add N Memos" button, which appears only while the main route is on top. The other
 * composables are the rows and tiles the pages are built from: option cards, connector rows with
 * sync chips, switches or a Connect button, and template entries. The two URL getters each build a
 * JSON state holding a fresh nonce from ConnectorDeepLinkHandler, so every read gives a different
 * URL.
 */
package io.mirozo.app.home.page.attachment

import androidx.annotation.DrawableRes
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import com.bytedance.axon.axon_android.Skill
import io.mirozo.app.common_ui.MiroZoSwitch
import io.mirozo.app.home.deeplink.ConnectorDeepLinkHandler
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.recent.LocalConnectorViewModel
import io.mirozo.app.home.recent.LocalNotesViewModelOptional
import io.mirozo.app.universedesign.R as UdR

import java.net.URLEncoder

import org.json.JSONObject

/**
 * Public entry point for the sheet. When show is false nothing is composed, so the dialog and
 * everything remembered inside it are discarded, including the navigation back stack and the note
 * selection. They start fresh the next time show becomes true.
 */
@Composable
fun AttachmentBottomSheet(
    show: Boolean,
    onDismiss: () -> Unit,
    onTakePhotoClick: () -> Unit,
    onUploadImageClick: () -> Unit,
    onUploadFileClick: () -> Unit,
    onItemSelected: (List<Note>) -> Unit = {},
    notes: List<Note> = emptyList(),
    maxHeight: Dp = 0.dp,
    onConnectorClick: ((String) -> Unit)? = null,
    onMemoChanged: (List<Note>) -> Unit = {},
    onSkillSelected: (List<Skill>) -> Unit = {}
) {
    if (!show) return

    // The dialog fills the whole window. Turning off usePlatformDefaultWidth drops the platform's
    // width limit, and turning off decorFitsSystemWindows lets content draw behind the system
    // bars, which is why the main page pads itself by the navigation-bar inset. Back presses and
    // outside taps both go to onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // This runs only when show was true, so true is passed on unchanged; the other callbacks
        // and values go through as given.
        AttachmentBottomSheetDialogContent(
            onDismiss = onDismiss,
            onTakePhotoClick = onTakePhotoClick,
            onUploadImageClick = onUploadImageClick,
            onUploadFileClick = onUploadFileClick,
            show = true,
            onItemSelected = onItemSelected,
            notes = notes,
            maxHeight = maxHeight,
            onConnectorClick = onConnectorClick,
            onMemoChanged = onMemoChanged,
            onSkillSelected = onSkillSelected
        )
    }
}

/**
 * Builds the sheet body from the callbacks and from two optional view models supplied through
 * composition locals. The note selection is seeded from notes once, when this is first composed,
 * and later changes to the notes argument do not reset it while it stays composed. That one
 * MutableState is given to the navigation graph, and it is also what the bottom button reads and
 * sends through onItemSelected.
 */
@Composable
private fun AttachmentBottomSheetContent(
    onDismiss: () -> Unit,
    onTakePhotoClick: () -> Unit,
    onUploadImageClick: () -> Unit,
    onUploadFileClick: () -> Unit,
    show: Boolean,
    onItemSelected: (List<Note>) -> Unit,
    notes: List<Note> = emptyList(),
    onExpandRequest: () -> Unit = {},
    onConnectorClick: ((String) -> Unit)? = null,
    onMemoChanged: (List<Note>) -> Unit = {},
    onSkillSelected: (List<Skill>) -> Unit = {}
) {
    // The controller lives only as long as this composition, so the page stack is lost whenever
    // the dialog closes.
    val navController = rememberNavController()
    val coroutineScope = rememberCoroutineScope()
    // This may be null when no connector view model is provided above this composable.
    val connectorViewModel = LocalConnectorViewModel.current
    // Without a view model, a remembered state holding a default ConnectorUiState is used instead.
    // The graph therefore always receives a State of the same type and never a null.
    val connectorUiState = connectorViewModel?.uiState?.collectAsState()
        ?: remember { mutableStateOf(ConnectorUiState()) }
    val selectedNotes = remember {
        mutableStateOf(notes)
    }
    // This view model is optional too; without it, notesDataState is null and hasMemoList below is
    // false.
    val notesViewModel = LocalNotesViewModelOptional.current
    val notesDataState = notesViewModel?.dataState?.collectAsState()?.value
    // True only when the data state exists and its note list has at least one entry; a missing
    // list and an empty list both give false.
    val hasMemoList = notesDataState?.notes?.isNotEmpty() == true
    // Kept outside the effect so it survives every rerun of the effect for as long as this content
    // stays composed.
    val hasExpandedByMemoList = remember { mutableStateOf(false) }

    // Expand the sheet only the first time a memo list becomes available
    LaunchedEffect(hasMemoList) {
        // The effect restarts each time hasMemoList changes, but the flag lets onExpandRequest run
        // at most once. For the sequence false, true, false, true, it is called on the first true
        // only.
        if (hasMemoList && !hasExpandedByMemoList.value) {
            onExpandRequest()
            hasExpandedByMemoList.value = true
        }
    }

    val isDarkTheme = isSystemInDarkTheme()
    // Drag-handle color: darker in dark theme, lighter in light theme.
    val primaryColor = Color(if (isDarkTheme) 0xFF333333 else 0xFFCCCCCC)

    // The sheet's background, under each of its pages.
    Box(
        modifier = Modifier.fillMaxSize().background(Color(if (isDarkTheme) 0xFF252323 else 0xFFF1EFEF)),
        contentAlignment = Alignment.TopStart
    ) {
        // The handle strip comes first and the navigation host sits below it. The gradient and
        // button further down are siblings in the outer Box, so they overlay the pages instead of
        // pushing them down.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 24dp tall strip centers the handle. The 2.5dp corner radius is half of the
            // handle's 5dp height, which gives it fully rounded ends.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .width(36.dp)
                        .height(5.dp)
                        .clip(RoundedCornerShape(2.5.dp))
                        .background(primaryColor)
                )
            }
            // Forward navigation slides the new page in from the right by its full width while the
            // old page leaves to the left; popping back reverses both directions. The graph
            // arguments are passed by position, so their order must match AttachmentNavGraph's
            // parameters.
            NavHost(
                navController = navController,
                startDestination = "main",
                modifier = Modifier.fillMaxWidth(),
                enterTransition = { slideInHorizontally(initialOffsetX = { it }) },
                exitTransition = { slideOutHorizontally(targetOffsetX = { -it }) },
                popEnterTransition = { slideInHorizontally(initialOffsetX = { -it }) },
                popExitTransition = { slideOutHorizontally(targetOffsetX = { it }) },
                builder = AttachmentNavGraph(
                    onDismiss,
                    onTakePhotoClick,
                    onUploadImageClick,
                    onUploadFileClick,
                    navController,
                    show,
                    onConnectorClick,
                    connectorUiState,
                    selectedNotes,
                    onSkillSelected,
                    onItemSelected
                )
            )
        }
        // Read as state so this part recomposes whenever the top route changes; the value is null
        // until the graph has a current entry.
        val mainEntry = navController.currentBackStackEntryAsState().value
        // The button shows only when at least one note is selected and the main route is on top.
        // On any sub-page, or with an empty selection, neither the gradient nor the button is
        // drawn.
        if (selectedNotes.value.isNotEmpty() && mainEntry?.destination?.route == "main") {
            val memoCount = selectedNotes.value.size
            // The label is singular only for exactly one note: a count of 1 gives "Add 1 Memo",
            // and a count of 3 gives "Add 3 Memos".
            val addMemoLabel = if (memoCount == 1) {
                "Add 1 Memo"
            } else {
                "Add $memoCount Memos"
            }
            // A 122dp fade under the button. It runs from the sheet background color at zero alpha
            // at the top to the same color, opaque, at 35.25% of its height, and stays opaque
            // below that. Page content therefore fades out before reaching the button. These
            // colors must track the sheet background set above.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(122.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            0f to Color(if (isDarkTheme) 0x00252323 else 0x00F1EFEF),
                            0.3525f to Color(if (isDarkTheme) 0xFF252323 else 0xFFF1EFEF),
                        )
                    )
            )
            // A pill button placed 48dp above the bottom edge with 26dp side margins; a 48dp
            // corner radius on a 48dp height rounds the ends completely.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 26.dp, end = 26.dp, bottom = 48.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(48.dp))
                    .background(Color(0xFF1A1A1A))
                    .clickable {
                        // Sends the whole current selection; the sheet itself is not dismissed
                        // here.
                        onItemSelected(selectedNotes.value)
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = addMemoLabel,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                        letterSpacing = 0.24.sp,
                        lineHeight = 26.sp,
                    )
                )
            }
        }
    }
}

/**
 * Fills the dialog window with an 18% black scrim and places the sheet body on top of it. A tap on
 * the scrim that nothing inside consumes calls onDismiss.
 */
@Composable
private fun AttachmentBottomSheetDialogContent(
    onDismiss: () -> Unit,
    onTakePhotoClick: () -> Unit,
    onUploadImageClick: () -> Unit,
    onUploadFileClick: () -> Unit,
    show: Boolean,
    onItemSelected: (List<Note>) -> Unit,
    notes: List<Note>,
    maxHeight: Dp,
    onConnectorClick: ((String) -> Unit)?,
    onMemoChanged: (List<Note>) -> Unit = {},
    onSkillSelected: (List<Skill>) -> Unit = {}
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The remembered interaction source, together with a null indication, keeps the scrim tap free
    // of any ripple or highlight.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.18f))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onDismiss
            )
    ) {
        AttachmentBottomSheetContent(
            onDismiss = onDismiss,
            onTakePhotoClick = onTakePhotoClick,
            onUploadImageClick = onUploadImageClick,
            onUploadFileClick = onUploadFileClick,
            show = show,
            onItemSelected = onItemSelected,
            notes = notes,
            onExpandRequest = {},
            onConnectorClick = onConnectorClick,
            onMemoChanged = onMemoChanged,
            onSkillSelected = onSkillSelected
        )
    }
}

/**
 * A tappable tile with an icon above a label, used for the photo, image and file options. The
 * label also serves as the icon's content description.
 */
@Composable
private fun AttachmentOptionCard(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    label: String,
    onClick: () -> Unit
) {
    val isDarkTheme = isSystemInDarkTheme()
    // Dark theme uses a light gray at 10% alpha, and light theme uses the neutral color token at
    // 5% alpha, so the tile is a faint tint over the sheet in either theme.
    val bgColor = if (isDarkTheme) {
        Color(0xFFF0F0F0).copy(alpha = 0.1f)
    } else {
        colorResource(UdR.color.neutral_n950).copy(alpha = 0.05f)
    }
    val iconTint = if (isDarkTheme) Color(0xFFF0F0F0) else colorResource(UdR.color.neutral_n950)
    // Modifier order matters here. Clipping before background and clickable keeps both the fill
    // and the ripple inside the rounded corners, and padding after clickable makes the padded area
    // part of the tap target.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(bgColor)
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = label,
            modifier = Modifier.size(16.dp),
            tint = iconTint
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = label,
            style = TextStyle(
                color = iconTint,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 20.sp
            )
        )
    }
}

/**
 * One connector row: an optional icon, then a label with a status chip and progress text, then a
 * trailing control chosen from state. The row grows from 46dp to 64dp whenever a chip is shown.
 * The trailing control is a retry button when connected but the sync failed, a switch when
 * connected otherwise, and a Connect button when not connected. Each control is wired to its own
 * callback.
 */
@Composable
fun ConnectorClickItemWithState(
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    label: String,
    state: ThirdPartyConnectorState = ThirdPartyConnectorState(),
    showSwitch: Boolean = true,
    onClick: () -> Unit = {},
    onSwitchChanged: (Boolean) -> Unit = {},
    onRetry: () -> Unit = {}
) {
    val isDarkTheme = isSystemInDarkTheme()
    val textPrimary = colorResource(UdR.color.token_text_title)
    val textSecondary = Color(if (isDarkTheme) 0xFF7A7A7A else 0xFF858585)
    val connectTextColor = colorResource(UdR.color.token_text_title)
    val chipSuccessBg = Color(0x1A1456F0)
    val chipSuccess = Color(0xFF1456F0)
    val chipErrorBg = Color(0xFFFFE3E3)
    val chipError = Color(0xFFFF4D4F)

    // Chip text follows a priority: expired wins over syncing, which wins over sync failed. A
    // state that is both expired and syncing shows the connection-error tag. With none of the
    // three set, there is no chip.
    val chipText = when {
        state.isExpired -> stringResource(R.string.Axon_Connect_ConnectError_Tag)
        state.isSyncing -> stringResource(R.string.Axon_Connect_Syncing_Tag)
        state.isSyncFailed -> stringResource(R.string.Axon_Connect_SyncError_Tag)
        else -> null
    }
    // Only expired or failed states turn the chip red; a syncing chip on its own uses the blue
    // pair.
    val hasError = state.isExpired || state.isSyncFailed

    // An expired connection shows the failure text. A running sync shows finished over total, so 3
    // of 10 items gives "3/10". A running sync with a total of 0 gets no progress text.
    val syncProgressText = when {
        state.isExpired -> stringResource(R.string.Axon_Connect_SyncFailed_Text)
        state.isSyncing && state.syncTotalCnt > 0L -> "${state.syncFinishCnt}/${state.syncTotalCnt}"
        else -> null
    }
    // Any chip means the chip row is shown below the label and the row uses its taller height.
    val isSyncingOrError = chipText != null

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (isSyncingOrError) 64.dp else 46.dp)
            .clip(RoundedCornerShape(8.dp))
            .padding(start = 2.dp, end = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // When icon is null, only the 12dp spacer stands before the label.
        icon?.invoke()
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = label,
                    style = TextStyle(
                        color = textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                        lineHeight = 20.sp
                    )
                )
                if (!isSyncingOrError && syncProgressText != null) {
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = syncProgressText,
                        style = TextStyle(
                            color = textSecondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W400,
                            lineHeight = 16.sp
                        )
                    )
                }
            }
            // The chip row shows the tag in a rounded box, followed by the progress text at 14sp
            // when there is any.
            if (isSyncingOrError && chipText != null) {
                Spacer(Modifier.height(2.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val rightChipBg = if (hasError) chipErrorBg else chipSuccessBg
                    val rightChipTextColor = if (hasError) chipError else chipSuccess
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(rightChipBg)
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = chipText,
                            style = TextStyle(
                                color = rightChipTextColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W500,
                                lineHeight = 20.sp
                            )
                        )
                    }
                    if (syncProgressText != null) {
                        Spacer(Modifier.width(6.dp))
                        Text(
                            text = syncProgressText,
                            style = TextStyle(
                                color = textSecondary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W400,
                                lineHeight = 22.sp
                            )
                        )
                    }
                }
            }
        }
        val buttonBorder = colorResource(UdR.color.token_line_l2default)
        val buttonBg = colorResource(UdR.color.token_bg_pc_bg_float)
        // Retry is offered only for a connected connector whose sync failed. A connector that is
        // still marked connected and whose sync did not fail gets the switch, even if it is
        // expired.
        if (state.isConnected) {
            if (state.isSyncFailed) {
                // A 40 by 28dp pill with a 14dp radius, half its height; taps call onRetry with no
                // ripple.
                Box(
                    modifier = Modifier
                        .size(width = 40.dp, height = 28.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(buttonBg)
                        .border(1.dp, buttonBorder, RoundedCornerShape(14.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onRetry
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.mino_icon_regenerate_outlined),
                        contentDescription = "Retry",
                        modifier = Modifier.size(20.dp),
                        tint = textPrimary
                    )
                }
            } else {
                // The switch's checked value comes from showSwitch, not from a field of state, and
                // changes go to onSwitchChanged.
                MiroZoSwitch(
                    checked = showSwitch,
                    onCheckedChange = onSwitchChanged
                )
            }
        } else {
            // A 28dp height with a 14dp radius gives fully rounded ends. The width follows the
            // button text plus 10dp of padding on each side, and a tap calls onClick.
            Box(
                modifier = Modifier
                    .height(28.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(buttonBg)
                    .border(1.dp, buttonBorder, RoundedCornerShape(14.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
                    .padding(horizontal = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.Axon_Connect_Connect_Button),
                    style = TextStyle(
                        color = connectTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        lineHeight = 20.sp
                    )
                )
            }
        }
    }
}

/**
 * The row that opens the connectors page. It shows a cluster of overlapping badges for active
 * sources before a trailing chevron. Badges are added in a fixed order: memo, Slack, Google Drive,
 * then public sources.
 */
@Composable
private fun ConnectorEntry(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    show: Boolean,
    showBadge: Boolean,
    showTitle: Boolean = true,
    googleDriveState: ThirdPartyConnectorState = ThirdPartyConnectorState(),
    slackState: ThirdPartyConnectorState = ThirdPartyConnectorState()
) {
    // The memo badge needs both flags; showTitle alone or showBadge alone is not enough.
    val canShowBadge = showTitle && showBadge

    // A service counts as connected here only when it is enabled, connected and not in a failed
    // sync, so a connected service whose sync failed shows no badge.
    val hasGoogleDriveConnected = googleDriveState.isEnabled && googleDriveState.isConnected && !googleDriveState.isSyncFailed
    val hasSlackConnected = slackState.isEnabled && slackState.isConnected && !slackState.isSyncFailed

    val isDarkTheme = isSystemInDarkTheme()
    val iconColor = if (isDarkTheme) Color(0xFFF0F0F0) else colorResource(UdR.color.neutral_n950)
    val textPrimary = if (isDarkTheme) Color(0xFFF0F0F0) else colorResource(UdR.color.neutral_n950)
    val textSecondary = if (isDarkTheme) Color(0xFF7A7A7A) else Color(0xFF858585)
    val arrowColor = if (isDarkTheme) Color(0xFF7A7A7A) else colorResource(UdR.color.neutral_n950)
    val badgeBg = if (isDarkTheme) Color(0xFF252323) else Color(0xFFFAFAFA)
    val badgeBorder = if (isDarkTheme) Color(0xFF252323) else Color(0xFFF1EFEF)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.mino_icon_knowledge_outlined),
            contentDescription = "Connector",
            modifier = Modifier.size(20.dp),
            tint = iconColor
        )

        Spacer(Modifier.width(14.dp))
        Text(
            text = stringResource(R.string.Axon_Mobile_Connectors_Title),
            style = TextStyle(
                color = textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 20.sp
            ),
            modifier = Modifier.weight(1f)
        )

        // Rebuilt on every composition from the flags above; its order decides where each badge
        // lands.
        val badgeIcons = mutableListOf<@Composable () -> Unit>()
        if (canShowBadge) {
            badgeIcons.add {
                Image(
                    painter = painterResource(R.drawable.connector_icon_memo),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
        if (hasSlackConnected) {
            badgeIcons.add {
                Image(
                    painter = painterResource(R.drawable.connector_icon_slack),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
        if (hasGoogleDriveConnected) {
            badgeIcons.add {
                Image(
                    painter = painterResource(R.drawable.connector_icon_google_drive),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
        // The public-sources badge depends on the show flag alone.
        if (show) {
            badgeIcons.add {
                Icon(
                    painter = painterResource(R.drawable.mino_icon_public_getpublicsources_outlined),
                    contentDescription = "Public Sources",
                    modifier = Modifier.size(16.dp),
                    tint = iconColor
                )
            }
        }

        if (badgeIcons.isNotEmpty()) {
            // Badges overlap each other, the first one drawn furthest to the right
            Box {
                // Each 24dp badge is offset by 22dp times the number of badges after it, so
                // neighbors overlap by 2dp. With three badges, the first sits at 44dp, the second
                // at 22dp and the last at 0dp, making the cluster 68dp wide. Later children draw
                // on top, so each badge covers the left edge of the one to its right.
                badgeIcons.forEachIndexed { index, badgeIcon ->
                    Box(
                        modifier = Modifier
                            .padding(start = 22.dp * (badgeIcons.size - 1 - index))
                            .size(24.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .border(1.dp, badgeBorder, RoundedCornerShape(12.dp))
                            .background(badgeBg),
                        contentAlignment = Alignment.Center
                    ) {
                        badgeIcon()
                    }
                }
            }
            // The gap before the chevron is added only when there are badges; otherwise the
            // chevron follows the weighted title directly.
            Spacer(Modifier.width(8.dp))
        }

        Icon(
            painter = painterResource(R.drawable.mino_icon_rightsmall_outlined),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = arrowColor
        )
    }
}

/**
 * A row with an optional leading icon, a label that takes the remaining width, and a switch at the
 * end. Tapping anywhere on the row calls onCheckedChange with the opposite of checked, and the
 * switch gets the same callback. The value is never stored here, so the caller must pass the new
 * checked value back for the row to change.
 */
@Composable
fun ConnectorSwitchItem(
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    icon: (@Composable () -> Unit)? = null,
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val isDarkTheme = isSystemInDarkTheme()
    val iconColor = if (isDarkTheme) Color(0xFFF0F0F0) else colorResource(UdR.color.neutral_n950)
    val textPrimary = colorResource(UdR.color.token_text_title)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(46.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable {
                onCheckedChange(!checked)
            }
            .padding(start = 2.dp, end = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // An icon composable takes precedence over painter, and with neither, only the spacer
        // comes before the label. A painter is drawn at 22dp and tinted for the theme, while an
        // icon lambda draws itself with whatever styling it carries.
        when {
            icon != null -> {
                icon?.invoke()
            }

            painter != null -> {
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = iconColor
                )
            }

            else -> {}
        }

        Spacer(Modifier.width(12.dp))
        Text(
            text = label,
            modifier = Modifier.weight(1f, fill = true),
            style = TextStyle(
                color = textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 20.sp
            )
        )
        MiroZoSwitch(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}

/**
 * A tappable row with a leading icon and a label but no trailing control. The icon follows the
 * same rule as in ConnectorSwitchItem, and taps show no ripple. Unlike in that row, the label is
 * not weighted, so it takes only the width of its text.
 */
@Composable
fun ConnectorSimpleItem(
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    icon: (@Composable () -> Unit)? = null,
    label: String,
    onClick: () -> Unit = {}
) {
    val isDarkTheme = isSystemInDarkTheme()
    val iconColor = if (isDarkTheme) Color(0xFFF0F0F0) else colorResource(UdR.color.neutral_n950)
    val textPrimary = colorResource(UdR.color.token_text_title)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(46.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(start = 2.dp, end = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        when {
            icon != null -> {
                icon?.invoke()
            }

            painter != null -> {
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = iconColor
                )
            }

            else -> {}
        }
        Spacer(Modifier.width(12.dp))
        Text(
            text = label,
            style = TextStyle(
                color = textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 20.sp
            )
        )
    }
}

/**
 * Lays out the main page from top to bottom: three equal-width option cards, the memo entry, the
 * template entries when a navigation callback is given, the connector entry, the skills entry, and
 * a spacer sized to the navigation bar. It owns no state. The memo selection comes in as notes,
 * and every change goes out through onMemoChanged.
 */
@Composable
private fun MainPageContent(
    onAddClick: () -> Unit,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onFileClick: () -> Unit,
    onConnectorClick: () -> Unit,
    onLinkClick: () -> Unit,
    onSkillSelect: () -> Unit,
    show: Boolean,
    showBadge: Boolean,
    showRedDot: Boolean,

    googleDriveState: ThirdPartyConnectorState,
    slackState: ThirdPartyConnectorState,

    notes: List<Note>,
    onMemoChanged: (List<Note>) -> Unit,

    onSubPageNavigate: ((String) -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each card has weight 1, so the three split the row equally after the two 10dp gaps.
            AttachmentOptionCard(
                modifier = Modifier.weight(1f),
                icon = R.drawable.mino_icon_camera_outlined,
                label = stringResource(R.string.Axon_Mobile_Memos_TakePhoto_Button),
                onClick = onCameraClick
            )
            AttachmentOptionCard(
                modifier = Modifier.weight(1f),
                icon = R.drawable.mino_icon_image_outlined,
                label = stringResource(R.string.Axon_Mobile_Memos_UploadImage_Button),
                onClick = onGalleryClick
            )
            AttachmentOptionCard(
                modifier = Modifier.weight(1f),
                icon = R.drawable.mino_icon_addpage_outlined,
                label = stringResource(R.string.Axon_Mobile_Memos_UploadFile_Button),
                onClick = onFileClick
            )
        }

        Spacer(Modifier.height(16.dp))

        // The memo entry's action runs onSkillSelect, which AttachmentMainPage fills with
        // onOpenMemosClick. A tapped note is toggled: with notes [a, b], tapping b sends [a] and
        // tapping c sends [a, b, c]. Membership and removal use the notes' equality, and the list
        // passed in is never changed.
        MemoListEntry(
            onAction = onSkillSelect,
            selectedNotes = notes,
            onNoteClick = { note ->
                onMemoChanged(if (note in notes) notes - note else notes + note)
            }
        )

        Spacer(Modifier.height(10.dp))

        // Template rows appear only when a navigation callback is supplied; each row passes its
        // own fixed route key, such as "write_doc", to that callback.
        if (onSubPageNavigate != null) {
            TemplateEntryItem(
                icon = R.drawable.mino_icon_slides_outlined_20,
                label = stringResource(R.string.Axon_Homepage_Entry_BuildSlides_Button),
                onClick = { onSubPageNavigate("build_slides") }
            )
            TemplateEntryItem(
                icon = R.drawable.mino_icon_page_outlined_20,
                label = stringResource(R.string.Axon_Homepage_Entry_WriteDoc_Button),
                onClick = { onSubPageNavigate("write_doc") }
            )
            TemplateEntryItem(
                icon = R.drawable.mino_icon_coloroptions_stroke_20,
                label = stringResource(R.string.Axon_Homepage_Entry_Design_Button),
                onClick = { onSubPageNavigate("design") }
            )
            TemplateEntryItem(
                icon = R.drawable.mino_icon_banana_outlined_20,
                label = stringResource(R.string.Axon_Homepage_Entry_CreateStorybook_Button),
                onClick = { onSubPageNavigate("create_storybook") }
            )
        }

        // The flags are renamed on the way in. show drives the public-sources badge, and showBadge
        // and showRedDot must both be true for the memo badge to appear.
        ConnectorEntry(
            onClick = onConnectorClick,
            show = show,
            showBadge = showBadge,
            showTitle = showRedDot,
            googleDriveState = googleDriveState,
            slackState = slackState
        )

        SkillsEntry(
            onClick = onLinkClick
        )

        // The dialog draws behind the system bars, so this spacer takes the navigation bar's
        // height to keep the last row above it.
        Spacer(Modifier.windowInsetsPadding(WindowInsets.navigationBars))
    }
}

/** The main route's page: the option cards, memos, connector and skills entries of [MainPageContent]. */
@Composable
internal fun AttachmentMainPage(
    onDismiss: () -> Unit,
    onTakePhotoClick: () -> Unit,
    onUploadImageClick: () -> Unit,
    onUploadFileClick: () -> Unit,
    onOpenConnector: () -> Unit,
    onOpenSkillsClick: () -> Unit,
    onOpenMemosClick: () -> Unit,
    webSearchEnabled: Boolean,
    larkEnabled: Boolean,
    showLarkConnector: Boolean,
    googleDriveState: ThirdPartyConnectorState,
    slackState: ThirdPartyConnectorState,
    selectedMemos: List<Note>,
    onMemoSelected: (List<Note>) -> Unit,
    onCategorySelect: ((String) -> Unit)?,
) = MainPageContent(
    onAddClick = onDismiss, onCameraClick = onTakePhotoClick, onGalleryClick = onUploadImageClick,
    onFileClick = onUploadFileClick, onConnectorClick = onOpenConnector, onLinkClick = onOpenSkillsClick,
    onSkillSelect = onOpenMemosClick, show = webSearchEnabled, showBadge = larkEnabled, showRedDot = showLarkConnector,
    googleDriveState = googleDriveState, slackState = slackState, notes = selectedMemos,
    onMemoChanged = onMemoSelected, onSubPageNavigate = onCategorySelect
)

/**
 * A 46dp row with a 20dp icon and a label, used for the template shortcuts. The icon tint follows
 * the theme, the label uses the title color token, and taps show no ripple.
 */
@Composable
private fun TemplateEntryItem(
    modifier: Modifier = Modifier,
    icon: Int,
    label: String,
    onClick: () -> Unit
) {
    val isDarkTheme = isSystemInDarkTheme()
    val textColor = if (isDarkTheme) Color(0xFFF0F0F0) else colorResource(UdR.color.neutral_n950)
    val textPrimary = colorResource(UdR.color.token_text_title)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(46.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(start = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = textColor
        )
        Spacer(Modifier.width(14.dp))
        Text(
            text = label,
            modifier = Modifier,
            style = TextStyle(
                color = textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 20.sp
            )
        )
    }
}

/**
 * Built anew on every read. Each access encodes the redirect, makes a JSON state with a fresh
 * nonce from ConnectorDeepLinkHandler, and returns the result, so two reads give two URLs with
 * different nonces.
 */
val GoogleDriveAuthUrl: String
    get() {
        // URLEncoder turns the callback's colon, slashes, question mark and equals sign into
        // percent escapes. The whole callback, including its own type parameter, therefore travels
        // as a single redirect_uri value.
        val connectCallbackUrl = URLEncoder.encode(
            "https://www.connect.example/axon/connect/callback?type=google_drive",
            "UTF-8"
        )

        // The type here matches the type in the callback URL. The state carries it as JSON with a
        // new nonce that the callback must bring back, such as
        // {"app_applink":1,"type":"google_drive","nonce":"..."}.
        val authState = JSONObject().apply {
            put("app_applink", 1)
            put("type", "google_drive")
            put("nonce", ConnectorDeepLinkHandler.newStateNonce())
        }.toString()

        // The JSON state is encoded here so its braces, quotes, colons and commas stay inside one
        // query value. The scope list is already percent-encoded and is added as is: three scopes
        // joined by %20, an encoded space. access_type=offline asks for a refresh token, and
        // prompt=consent asks Google to show the consent screen each time.
        return "https://accounts.google.com/o/oauth2/v2/auth?" +
                "client_id=YOUR_GOOGLE_CLIENT_ID&" +
                "prompt=consent&" +
                "access_type=offline&" +
                "response_type=code&" +
                "state=${URLEncoder.encode(authState, "UTF-8")}&" +
                "redirect_uri=$connectCallbackUrl&" +
                "scope=https%3A%2F%2Fwww.googleapis.com%2Fauth%2Fuserinfo.profile" +
                "%20https%3A%2F%2Fwww.googleapis.com%2Fauth%2Fdrive.file" +
                "%20https%3A%2F%2Fwww.googleapis.com%2Fauth%2Fdrive.readonly"
    }

/**
 * This has the same shape as the Google Drive URL: it is built on each read, the redirect and JSON
 * state are encoded once, "slack" is the type in both, and the state carries a new nonce.
 */
val SlackAuthUrl: String
    get() {
        // Uses the same encoding as the Google Drive redirect, with slack as the callback's type.
        val connectCallbackUrl = URLEncoder.encode(
            "https://www.connect.example/axon/connect/callback?type=slack",
            "UTF-8"
        )
        val authState = JSONObject().apply {
            put("app_applink", 1)
            put("type", "slack")
            put("nonce", ConnectorDeepLinkHandler.newStateNonce())
        }.toString()
        // Slack takes these scopes in user_scope, which requests them for a user token rather than
        // a bot token. The ten scopes are joined with commas and added unencoded, colons included.
        // Here the state comes last, after the redirect.
        return "https://slack.com/oauth/v2/authorize?" +
                "client_id=YOUR_SLACK_CLIENT_ID&" +
                "user_scope=" + listOf(
            "channels:history",
            "channels:read",
            "groups:history",
            "groups:read",
            "im:history",
            "im:read",
            "mpim:history",
            "mpim:read",
            "team:read",
            "users:read",
        ).joinToString(",") + "&" +
                "redirect_uri=$connectCallbackUrl&" +
                "state=${URLEncoder.encode(authState, "UTF-8")}"
    }
