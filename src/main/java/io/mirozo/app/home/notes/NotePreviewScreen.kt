/*
 * Shows the notes the user picked as one or two tilted cards, with a count caption, a close button
 * and a full-screen recording and typing overlay. Typed text, a confirmed recording and a quick
 * action each go through one createPage lambda. That lambda asks the repository to build a page
 * from the notes' tokens, then reports the event, emits it on the event bus and hands the result
 * to onPageCreated. The overlay reports where its bottom bar starts, and that value sets the
 * preview's vertical position. The isCreatingPage flag shows a loading dialog over everything
 * while a request runs.
 */
package io.mirozo.app.home.notes

import android.support.v4.media.showToastRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import buildinfo.AppBuildConstants as AppInfo
import com.norriren.framework.utils.ICUUtils
import eventbus.AppEventBus
import io.mirozo.app.business.shared.conversation.ConversationCompositionLocals
import io.mirozo.app.business.shared.conversation.ConversationViewModel
import io.mirozo.app.business.shared.recording.rememberInputTextController
import io.mirozo.app.common.event.AppEvent
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.common_ui.dialog.MiroZoLoadingDialog
import io.mirozo.app.home.R
import io.mirozo.app.home.components.recording.BaseInputRecordingOverlay
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreatePageSourceType
import io.mirozo.app.home.notes.data.PageCreationResult
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import kotlinx.coroutines.launch
import locale.LocaleProvider
import logging.Logger2
import io.mirozo.app.commonui.R as CommonUiR
import io.mirozo.app.universedesign.R as UniverseDesignR

/**
 * Tag for every Logger2 call in this file.
 */
private const val TAG = "NotePreviewScreen"

/**
 * Holds the layout state (bottomBarTop) and the request state (isCreatingPage) for the screen, so
 * the overlay callbacks and the preview both depend on state kept here.
 */
@Composable
fun NotePreviewScreen(
    modifier: Modifier = Modifier,
    conversationViewModel: ConversationViewModel,
    notesViewModel: NotesViewModel,
    selectedNotes: List<Note>,
    createPageSourceType: CreatePageSourceType = CreatePageSourceType.MEMO_MUTI_SELECT,
    onBack: () -> Unit,
    onPageCreated: (PageCreationResult) -> Unit = {}
) {
    // Used for the error toasts, and a key of the createPage remember, so a new context rebuilds
    // the lambda.
    val context = LocalContext.current

    // Create unified InputTextController for this screen
    val inputController = rememberInputTextController()
    // Collected so the quick actions row can hide as soon as the input holds non-blank text.
    val inputText by inputController.text.collectAsState()

    // Set true before the request starts and reset to false on success, on a failure result and on
    // a thrown exception, so the loading dialog closes on every completion path shown here.
    var isCreatingPage by remember { mutableStateOf(false) }
    // Top of the recording bottom bar as reported by the overlay
    var bottomBarTop by remember { mutableStateOf<Dp?>(null) }

    // Keyed on everything it captures, so it never sends a stale selection or calls an old
    // callback. Its arguments are the text, the recording duration, a subtype, the isBanana flag
    // and a quick action id. An empty selection makes it do nothing: no dialog and no request.
    val createPage = remember(selectedNotes, notesViewModel, createPageSourceType, onPageCreated, context) {
        { text: String, recordingDuration: Int?, subtype: Int?, isBanana: Boolean, quickActionId: String? ->
            if (selectedNotes.isNotEmpty()) {
                isCreatingPage = true
                // Runs in the ViewModel's scope, so the request is tied to the ViewModel's
                // lifetime rather than to this composition.
                notesViewModel.viewModelScope.launch {
                    try {
                        // Tokens keep the order of selectedNotes.
                        val memoTokens = selectedNotes.map { it.token }
                        // Returns a result handled by onSuccess and onFailure below. Errors thrown
                        // instead of returned fall to the catch block.
                        val result = notesViewModel.notesRepository.createPageFromNotes(
                            text,
                            memoTokens,
                            subtype,
                            isBanana
                        )
                        // The steps run in this order: log, report with the selection size and
                        // isBanana as appendToLatestPage, emit, clear the flag, and only then call
                        // onPageCreated, so the dialog is gone before any navigation.
                        result.onSuccess { pageCreationResult ->
                            Logger2.info(TAG, "Page created successfully: ${pageCreationResult.pageId}", null)
                            // Report page creation event
                            HomeBusinessMonitor.reportCreatePage(
                                type = createPageSourceType,
                                pageToken = pageCreationResult.pageToken,
                                recordingDuration = recordingDuration,
                                selectedMemoCount = selectedNotes.size,
                                appendToLatestPage = isBanana,
                                quickActionId = quickActionId
                            )

                            // Emit PageCreatedFromNotes event
                            AppEventBus.emit(AppEvent.PageCreatedFromNotes)

                            // Reset state before navigation
                            isCreatingPage = false
                            onPageCreated(pageCreationResult)
                        }.onFailure { error ->
                            Logger2.error(TAG, "Failed to create page: ${error.message}", null)
                            // A failure result and a thrown exception show the same retry toast.
                            showToastRes(context, R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
                            isCreatingPage = false
                        }
                    } catch (e: Exception) {
                        // Covers exceptions thrown out of createPageFromNotes rather than returned
                        // as a failure.
                        Logger2.error(TAG, "Error creating page", e)
                        showToastRes(context, R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
                        isCreatingPage = false
                    }
                }
            }
        }
    }

    // Children stack in order: the preview layer, then the overlay drawn above it, then the
    // loading dialog on top.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // Gives maxWidth and maxHeight measured after the status-bar and navigation-bar insets,
        // and every size below is derived from these.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(UniverseDesignR.color.token_bg_mobile_bg_base))
                .windowInsetsPadding(WindowInsets.statusBars)
                .windowInsetsPadding(WindowInsets.navigationBars)
        ) {
            // 40dp + 20dp = 60dp, the band kept free for the close button.
            val closeButtonAreaHeight = CLOSE_BUTTON_SIZE + CLOSE_BUTTON_TOP_PADDING
            // Fallback until the overlay reports where its bottom bar starts
            val defaultBottomBarTop = (maxHeight - 74.dp).coerceAtLeast(closeButtonAreaHeight)
            // The overlay sits in the outer Box, outside this status-bar padding, so its reported
            // top is shifted by this amount into this box's coordinates.
            val statusBarTopPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
            // Example: no report yet and maxHeight 700dp gives 626dp. The result is never less
            // than 60dp.
            val contentBottom = (bottomBarTop?.minus(statusBarTopPadding) ?: defaultBottomBarTop)
                .coerceAtLeast(closeButtonAreaHeight)

            // Matches the caption block below: 12dp spacer + 18sp line + 4dp spacer + 18sp line,
            // at the default font scale.
            val textContentHeight = if (selectedNotes.isNotEmpty()) TEXT_CONTENT_HEIGHT else 0.dp
            // Example: maxWidth 360dp gives a previewWidth of about 249.6dp. The preview is a
            // square of that width plus the caption height.
            val previewWidth = maxWidth * NOTE_PREVIEW_WIDTH_RATIO
            val previewHeight = textContentHeight + previewWidth

            // Place the preview a fraction down the free space, but keep it above the bottom bar
            val preferredOffsetY =
                (contentBottom - closeButtonAreaHeight).coerceAtLeast(0.dp) * 0.13263525f + closeButtonAreaHeight
            // Keeps the preview's bottom at least 20dp above contentBottom. It can go negative on
            // short screens.
            val maxOffsetY = contentBottom - MIN_BOTTOM_PADDING - previewHeight
            // The bottom-bar limit wins over the preferred spot. Example with contentBottom 626dp
            // and a 249.6dp preview: preferred ≈ 566 × 0.1326 + 60 ≈ 135.1dp, maximum = 626 − 20 −
            // 301.6 = 304.4dp, so the offset is 135.1dp.
            val previewOffsetY = minOf(preferredOffsetY, maxOffsetY)

            // Skips the preview while the box has no width.
            if (previewWidth > 0.dp) {
                Column(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .offset(y = previewOffsetY),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Planted note UI
                    Box(
                        modifier = Modifier
                            .size(previewWidth)
                    ) {
                        // Centered in a square box of previewWidth, so it takes the same space
                        // whether one card or two are drawn.
                        NotePreviewPlaceholder(
                            previewWidth = previewWidth,
                            notes = selectedNotes,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }

                    // Text content with fade in animation (52dp height)
                    AnimatedVisibility(
                        visible = selectedNotes.isNotEmpty(),
                        enter = fadeIn(animationSpec = tween(300)),
                        exit = fadeOut(animationSpec = tween(300))
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(modifier = Modifier.height(12.dp))
                            // The count goes in by plain "{num}" replacement, unlike the ICU
                            // formatting used for the overlay placeholder.
                            Text(
                                text = stringResource(R.string.Axon_Mobile_Memos_NumSelected_Text)
                                    .replace("{num}", "${selectedNotes.size}"),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 18.sp,
                                color = colorResource(UniverseDesignR.color.neutral_n950)
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // Second caption line, in a lighter neutral color.
                            Text(
                                text = stringResource(R.string.Axon_Mobile_Memos_ToCreation_Empty),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 18.sp,
                                color = colorResource(UniverseDesignR.color.neutral_n600)
                            )
                        }
                    }
                }
            }

            // Back button
            GradientIconButton(
                icon = painterResource(CommonUiR.drawable.mino_icon_close_outlined),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(
                        start = 16.dp,
                        top = CLOSE_BUTTON_TOP_PADDING
                    ),
                iconSize = 20.dp,
                height = CLOSE_BUTTON_SIZE,
                onClick = onBack,
                contentDescription = "Close"
            )
        }

        // Recording overlay
        CompositionLocalProvider(ConversationCompositionLocals.LocalConversation provides conversationViewModel) {
            // Fills the whole outer Box and reads conversationViewModel through LocalConversation.
            // The send callback passes no duration. The confirm callback passes the recording
            // duration. Neither sets a subtype, isBanana or quick action id.
            BaseInputRecordingOverlay(
                modifier = Modifier.fillMaxSize(),
                placeholder = ICUUtils.icuFormat(
                    LocaleProvider.currentLocale(),
                    stringResource(R.string.Axon_Mobile_Memos_CreateFromThis_Placeholder),
                    ICUUtils.FormatArgsBuilder().addString("appName", AppInfo.appName).build()
                ),
                isRecording = true,
                isVisible = true,
                onSend = { text: String ->
                    Logger2.debug(TAG, "Note preview send tapped: $text", null)
                    createPage(text, null, null, false, null)
                },
                inputController = inputController,
                onBottomBarTopChanged = { bottomBarTop = it },
                enableTextInput = true,
                onAbort = {
                    Logger2.debug(TAG, "Recording aborted", null)
                },
                onConfirm = { text: String, recordingDuration: Int ->
                    Logger2.debug(TAG, "Note preview recording confirmed: $text", null)
                    createPage(text, recordingDuration, null, false, null)
                },
                bottomContent = {
                    if (selectedNotes.isNotEmpty() && inputText.isBlank()) {
                        // Shown only while notes are selected and nothing is typed. The prompt
                        // becomes the page text and promptId is reported as quickActionId.
                        NotePreviewQuickActionsRow(
                            Modifier.fillMaxWidth()
                        ) { promptId, prompt, subtype, isBanana ->
                            createPage(prompt, null, subtype, isBanana, promptId)
                        }
                    }
                }
            )
        }

        // Drawn last, so it covers both the preview and the overlay.
        if (isCreatingPage) {
            MiroZoLoadingDialog(
                message = stringResource(R.string.Axon_Mobile_Creating_Toast)
            )
        }
    }
}

/**
 * Draws an icon with text when the list is empty, one card tilted by −6° for one note, and
 * otherwise only the first two notes. notes[1] is drawn behind and notes[0] in front, and notes
 * after index 1 are not drawn.
 */
@Composable
private fun NotePreviewPlaceholder(
    previewWidth: Dp,
    notes: List<Note>,
    modifier: Modifier = Modifier
) {
    if (notes.isEmpty()) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.mino_icon_note),
                contentDescription = "Note preview placeholder",
                modifier = Modifier.size(64.dp),
                tint = colorResource(UniverseDesignR.color.neutral_n400)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Note preview coming soon",
                fontSize = 16.sp,
                color = colorResource(UniverseDesignR.color.neutral_n600)
            )
        }
    } else {
        // Example: a 249.6dp preview gives a card about 151.7dp wide and 172.8dp tall.
        val noteCardWidth = previewWidth * NOTE_CARD_WIDTH_RATIO
        val noteCardHeight = noteCardWidth * NOTE_CARD_HEIGHT_RATIO
        // Shared by the card backgrounds, the front card's clip and its shadow.
        val inactiveCardShape = RoundedCornerShape(20.dp)

        if (notes.size == 1) {
            Box(
                modifier = modifier.size(previewWidth),
                contentAlignment = Alignment.TopStart
            ) {
                // Centered in the square and rotated with no offset.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(noteCardWidth)
                        .height(noteCardHeight)
                        .graphicsLayer { rotationZ = -6f }
                        .background(
                            color = colorResource(UniverseDesignR.color.token_bg_mobile_bg_overlay),
                            shape = inactiveCardShape
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Display only, never selected and never in selection mode.
                    NoteCard(
                        note = notes[0],
                        isSelected = false,
                        isSelectionMode = false,
                        aspectRatio = NOTE_CARD_ASPECT_RATIO
                    )
                }
            }
        } else {
            // Box draws its children in order, so the first card ends up underneath the second.
            Box(
                modifier = modifier.size(previewWidth),
                contentAlignment = Alignment.TopStart
            ) {
                // Back card, shifted right and tilted the other way
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(noteCardWidth)
                        .height(noteCardHeight)
                        .offset(x = previewWidth * 0.16713464f, y = previewWidth * 0.04825002f)
                        .graphicsLayer { rotationZ = 5f }
                        .background(
                            color = colorResource(UniverseDesignR.color.token_bg_mobile_bg_overlay),
                            shape = inactiveCardShape
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // For a 249.6dp preview this back card is shifted about 41.7dp right and
                    // 12.0dp down.
                    NoteCard(
                        note = notes[1],
                        isSelected = false,
                        isSelectionMode = false,
                        aspectRatio = NOTE_CARD_ASPECT_RATIO
                    )
                }

                // Front card with drop shadow
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(noteCardWidth)
                        .height(noteCardHeight)
                        .offset(x = previewWidth * -0.14009616f, y = previewWidth * -0.061057687f)
                        .cardShadow(
                            shape = inactiveCardShape,
                            offsetY = 10.dp,
                            blurRadius = 24.dp,
                            shadowColor = Color.Black.copy(alpha = 0.078f)
                        )
                        .graphicsLayer {
                            // Same tilt as the single-card case, opposite to the back card's +5°.
                            rotationZ = -6f
                            shape = inactiveCardShape
                            // Clipping to the rounded shape keeps NoteCard content inside the
                            // corners. The shadow sits earlier in the chain, so this clip does not
                            // cut it off.
                            clip = true
                        }
                        .background(
                            color = colorResource(UniverseDesignR.color.token_bg_mobile_bg_overlay),
                            shape = inactiveCardShape
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // For a 249.6dp preview this front card is shifted about 35.0dp left and
                    // 15.2dp up.
                    NoteCard(
                        note = notes[0],
                        isSelected = false,
                        isSelectionMode = false,
                        aspectRatio = NOTE_CARD_ASPECT_RATIO
                    )
                }
            }
        }
    }
}

// Draws a blurred shadow with the shape's corner radius behind the content
private fun Modifier.cardShadow(
    shape: RoundedCornerShape,
    offsetY: Dp = 10.dp,
    blurRadius: Dp = 24.dp,
    shadowColor: Color = Color.Black.copy(alpha = 0.078f),
): Modifier = drawBehind {
    // Resolves only the top-start corner against the drawn size and uses it for all four corners.
    // For RoundedCornerShape(20.dp) every corner is equal, so this is 20dp in pixels.
    val cornerRadiusPx = shape.topStart.toPx(size, this)
    val offsetPx = offsetY.toPx()
    val blurRadiusPx = blurRadius.toPx()

    drawIntoCanvas { canvas ->
        val paint = Paint()
        // The framework paint is needed for setShadowLayer, which the Compose Paint does not
        // expose.
        val frameworkPaint = paint.asFrameworkPaint()
        // A transparent fill means only the shadow is visible, not the rectangle that casts it.
        frameworkPaint.color = android.graphics.Color.TRANSPARENT
        // The shadow falls straight down by offsetPx, with no horizontal shift.
        frameworkPaint.setShadowLayer(
            blurRadiusPx,
            0f,
            offsetPx,
            shadowColor.toArgb()
        )
        // The rectangle covers the modifier's full size, so the shadow follows the card's bounds.
        canvas.drawRoundRect(
            left = 0f,
            top = 0f,
            right = size.width,
            bottom = size.height,
            radiusX = cornerRadiusPx,
            radiusY = cornerRadiusPx,
            paint = paint
        )
    }
}

/**
 * Fraction of the available width used for the square preview.
 */
private const val NOTE_PREVIEW_WIDTH_RATIO = 0.6933333f
/**
 * Card width as a fraction of previewWidth.
 */
private const val NOTE_CARD_WIDTH_RATIO = 0.6076923f
/**
 * Passed to every NoteCard here as its aspect ratio.
 */
private const val NOTE_CARD_ASPECT_RATIO = 0.87777776f
/**
 * Card height = card width × this, which is the reciprocal of NOTE_CARD_ASPECT_RATIO.
 */
private const val NOTE_CARD_HEIGHT_RATIO = 1.1392405f

/**
 * Pads the close button from the top and is part of closeButtonAreaHeight.
 */
private val CLOSE_BUTTON_TOP_PADDING = 20.dp
/**
 * Height of the close button and part of closeButtonAreaHeight.
 */
private val CLOSE_BUTTON_SIZE = 40.dp
/**
 * Height the caption block adds below the square preview.
 */
private val TEXT_CONTENT_HEIGHT = 52.dp
/**
 * Smallest gap left between the preview's bottom and the bottom bar.
 */
private val MIN_BOTTOM_PADDING = 20.dp
