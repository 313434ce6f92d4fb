/*
 * Hosts a text input bar and a long voice recording flow over caller-supplied background content,
 * with a full-screen recording sheet that slides up from the bottom and can be dragged down. Local
 * Compose state drives both the bottom bar and the sheet: recordingState, isSheetExpanded,
 * offsetY, sheetHeight and currentItem. Amplitudes, duration and ASR text come from the shared
 * view model's state flow. A start click checks the record permission, then the view model starts
 * recording and the state becomes RECORDING, which brings the sheet in. A stop sets
 * RECORDING_FINISH; when the view model reports the transcription complete,
 * onTranscriptionComplete runs and closeSheet returns everything to IDLE.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.media.showToastRes
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.core.content.ContextCompat
import io.mirozo.app.home.recent.LocalLongTranscribeViewModel
import io.mirozo.app.permission.PermissionState
import io.mirozo.app.permission.compose.PermissionDialogEffect
import io.mirozo.app.permission.compose.rememberPermissionLauncher
import io.mirozo.app.universedesign.R
import io.mirozo.app.home.R as HomeR
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2
import permissions.recordAudioPermissionConfig
import kotlin.math.roundToInt

/**
 * T is the caller's item type. It is only passed through: inputValue is copied into currentItem
 * when recording starts, so titles, button configs and callbacks see the item the recording began
 * with, even if inputValue changes later.
 */
@Composable
fun <T> LongTranscribeInputOverlay(
    modifier: Modifier = Modifier,
    // 是否处于文本输入模式（输入框获得焦点、键盘弹出）
    isTextInputMode: Boolean = false,
    // 切换文本输入模式的回调
    onTextInputModeChange: (Boolean) -> Unit = {},
    // 绘制在最底层的内容
    backgroundContent: (@Composable () -> Unit)? = null,
    // 交给底部栏的附加内容
    bottomBarExtraContent: (@Composable () -> Unit)? = null,
    isSending: Boolean = false,
    onSaveClick: () -> Unit = {}, // 保存按钮回调
    // 文本输入相关
    inputText: TextFieldValue = TextFieldValue(""),
    hint: String = "Type a message...",
    onInputTextChange: (TextFieldValue) -> Unit = {},
    // 文本发送回调，第一个参数是去除首尾空白的文本，第二个参数是发送成功后清空输入框的回调
    onTextSend: (String, () -> Unit) -> Unit = { _, clearText -> clearText() },
    requester: FocusRequester? = null, // 外部用于键盘请求弹出/收起
    inputValue: T? = null,
    // 长录音进行时的标题
    onTitle: (T?) -> String = { "New voice note" },
    // 录音按钮配置
    buttonConfig: (T?) -> FullScreenRecordingButtonConfig? = { null },
    onRecordingStarted: (() -> Unit)? = null, // 录音成功开始后的回调
    onCancel: ((T?) -> Unit)? = null, // 取消录音回调
    onTranscriptionComplete: (suspend (T?, String, Int) -> Unit)? = null // 转写完成回调
) {
    val context: Context = LocalContext.current
    val viewModel = LocalLongTranscribeViewModel.current
    val uiState by viewModel.state.collectAsState()

    // 录音状态
    val recordingStateHolder = remember { mutableStateOf(LongTranscribeRecordingState.IDLE) }
    // The MutableState holder is kept as well as the delegate because RecordingEventCollector
    // writes into the holder directly, outside this composable's setters.
    var recordingState by recordingStateHolder
    // Sheet 是否展开
    var isSheetExpanded by remember { mutableStateOf(true) }
    // 输入框是否获得焦点
    var isInputFocused by remember { mutableStateOf(false) }
    // 当前录音对应的条目
    var currentItem by remember { mutableStateOf<T?>(null) }

    // 用于启动新协程
    val scope = rememberCoroutineScope()

    // Sheet 高度
    var sheetHeight by remember { mutableFloatStateOf(0f) }

    // Sheet 偏移量（初始为不可见位置，避免首次展示闪烁）
    val offsetY = remember { Animatable(2000f) }

    // viewModel.startRecording() returns false when the recorder is busy; the toast is then shown
    // and the captured item is dropped. On success, the switch away from IDLE composes the sheet,
    // whose first measurement then starts the slide-in effect below.
    val startRecording = {
        if (viewModel.startRecording()) {
            recordingState = LongTranscribeRecordingState.RECORDING
            isSheetExpanded = true
            onRecordingStarted?.invoke()
        } else {
            showToastRes(context, HomeR.string.Axon_RecordingComponent_RecorderInUse_Toast)
            currentItem = null
        }
    }

    // 关闭 Sheet，完成后调用 onComplete
    val closeSheet: (() -> Unit) -> Unit = { onComplete ->
        if (isSheetExpanded && sheetHeight > 0f && offsetY.value < sheetHeight * 0.5f) {
            isSheetExpanded = false
            scope.launch {
                // 等待收起动画结束后再重置状态
                delay(300)
                recordingState = LongTranscribeRecordingState.IDLE
                onComplete()
            }
        } else {
            isSheetExpanded = false
            recordingState = LongTranscribeRecordingState.IDLE
            onComplete()
        }
    }

    val permissionConfig = recordAudioPermissionConfig(context)
    // Granted starts recording directly. Both denial cases clear the captured item so no stale
    // item survives, but only plain Denied shows the no-permission toast.
    val permissionLauncher = rememberPermissionLauncher(permissionConfig) { state: PermissionState ->
        when (state) {
            is PermissionState.Granted -> {
                startRecording()
            }
            is PermissionState.Denied -> {
                currentItem = null
                showToastRes(context, HomeR.string.Axon_Mobile_NoRecordingPerm_Toast)
            }
            is PermissionState.PermanentlyDenied -> {
                currentItem = null
            }
        }
    }
    PermissionDialogEffect(permissionLauncher, permissionConfig)

    // A caller-supplied requester takes precedence, so the caller can also move focus into the
    // text field.
    val internalFocusRequester = requester ?: remember { FocusRequester() }

    val focusManager = LocalFocusManager.current

    // This effect is keyed on expansion and measured height. The first measurement after recording
    // starts re-runs it and slides the sheet in. Later toggles of isSheetExpanded slide it in or
    // out.
    LaunchedEffect(isSheetExpanded, sheetHeight) {
        // While idle the sheet is not composed, so no animation is run.
        if (recordingState == LongTranscribeRecordingState.IDLE) return@LaunchedEffect
        if (isSheetExpanded && sheetHeight > 0f) {
            // 再次展开：偏移超出 Sheet 高度时先归位，再执行展开动画
            if (offsetY.value > sheetHeight) {
                // offsetY starts at 2000f. With a sheetHeight of 800 it snaps to 800 first, so the
                // slide-in covers only the sheet's own height.
                offsetY.snapTo(sheetHeight)
            }
            offsetY.animateTo(0f, tween(300))
        } else if (!isSheetExpanded && sheetHeight > 0f) {
            // 执行下滑动画收起 Sheet
            offsetY.animateTo(sheetHeight, tween(300))
        }
    }

    // Back only collapses the sheet. Recording keeps going and the bottom bar shows the minimized
    // mode.
    BackHandler(enabled = recordingState != LongTranscribeRecordingState.IDLE && isSheetExpanded) {
        isSheetExpanded = false
    }

    // 监听录音事件，更新录音状态
    LaunchedEffect(Unit) {
        // This collection lives for as long as the overlay is composed, so pause and resume events
        // from the view model can change recordingState at any time.
        Logger2.info("LongTranscribeInputOverlay", "Started listening to recording events", null)
        // Events from the view model move the local state between recording and paused, as in
        // the full-screen overlay.
        viewModel.recordingEvents.collect(RecordingEventCollector(recordingStateHolder))
    }

    // 转写完成后关闭 Sheet
    LaunchedEffect(uiState.isTranscriptionComplete) {
        // It fires only for a recording that was finished with stop. A completion flag seen in any
        // other state, such as after a cancel, is ignored.
        if (uiState.isTranscriptionComplete == true &&
            recordingState == LongTranscribeRecordingState.RECORDING_FINISH
        ) {
            // It is invoked before closeSheet, so the callback still receives the item the
            // recording started with; currentItem is cleared only after the reset.
            onTranscriptionComplete?.invoke(currentItem, uiState.asrText, uiState.duration)
            closeSheet { currentItem = null }
        }
    }

    LaunchedEffect(isTextInputMode) {
        if (isTextInputMode) {
            if (inputText.text.isNotEmpty()) {
                // The caret moves to the end before focus is requested. For example, with the text
                // "abc" and the selection at 0, the selection becomes TextRange(3), so typing
                // appends to the draft.
                if (inputText.selection.start != inputText.text.length) {
                    onInputTextChange(inputText.copy(selection = TextRange(inputText.text.length)))
                }
            }
            internalFocusRequester.requestFocus()
        } else {
            // Leaving text mode drops the local focus flag, which turns off the keyboard offset
            // and gradient even if no focus event arrives.
            isInputFocused = false
        }
    }

    val density = LocalDensity.current
    // This is the keyboard inset in dp; it is 0 when the keyboard is hidden.
    val imeBottom = with(density) { WindowInsets.ime.getBottom(density).toDp() }
    val bottomBarHeight = 58.dp
    // 文本输入且输入框获得焦点时，底部栏随键盘上移
    val isKeyboardActive = isTextInputMode && isInputFocused
    val bottomBarOffset = if (isKeyboardActive) {
        // The Row is already padded up by bottomBarHeight, so only the excess inset, plus a 16 dp
        // gap, is added. With an inset of 300 dp the offset is 16 + 242 = 258 dp. With 30 dp it is
        // 16 − 28 = −12 dp, which is clamped to 0.
        max(0.dp, 16.dp + (imeBottom - bottomBarHeight))
    } else {
        0.dp
    }

    Box(modifier.fillMaxSize()) {
        backgroundContent?.invoke()

        // 输入框获得焦点时，点击空白处收起键盘
        if (isInputFocused) {
            // This full-size catcher is drawn below the bottom bar, so taps on the bar still reach
            // it. An empty field also leaves text mode; a non-empty draft keeps the mode and only
            // hides the keyboard.
            Box(
                Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        focusManager.clearFocus()
                        if (inputText.text.isEmpty()) {
                            onTextInputModeChange(false)
                        }
                    }
            )
        }

        // 键盘弹出时在底部栏后方绘制渐变背景
        if (isKeyboardActive && imeBottom > 0.dp) {
            // A 108 dp gradient from transparent to opaque sits just above the keyboard, behind
            // the raised bar.
            val baseColor = colorResource(R.color.token_bg_mobile_bg_base)
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(108.dp)
                    .align(Alignment.BottomCenter)
                    .offset(y = -imeBottom)
                    .background(
                        Brush.verticalGradient(
                            listOf(baseColor.copy(alpha = 0f), baseColor.copy(alpha = 1f))
                        )
                    )
            )
        }

        // ── 底部控件组（BottomBarMode 决定哪种 BottomBar） ──
        Row(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .offset(y = -bottomBarOffset)
                .padding(bottom = bottomBarHeight),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Text input wins over recording. Typing while a recording runs shows TEXT_INPUT, and
            // the recording continues.
            val mode = when {
                isTextInputMode -> BottomBarMode.TEXT_INPUT
                recordingState != LongTranscribeRecordingState.IDLE -> BottomBarMode.VOICE_MINIMIZED
                else -> BottomBarMode.VOICE_DEFAULT
            }
            // Text mode refers to the caller's current item; the voice modes refer to the item
            // captured at recording start.
            val item = if (mode == BottomBarMode.TEXT_INPUT) inputValue else currentItem
            val focusModifier = Modifier.onFocusChanged { focusState ->
                isInputFocused = focusState.isFocused
            }
            val recordingButtonConfig = buttonConfig(item)

            // The item is captured before the permission check so that both the direct start and
            // the permission callback act on it. Every failure path clears it again.
            val onStartClick: () -> Unit = {
                currentItem = inputValue
                if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    startRecording()
                } else {
                    permissionLauncher.launch()
                }
            }
            // Cancel and the onCancel callback run inside onComplete, so in the animated case they
            // happen only after the 300 ms collapse. onCancel receives the item before it is
            // cleared.
            val onCancelClick = {
                closeSheet {
                    viewModel.cancelRecording()
                    onCancel?.invoke(currentItem)
                    currentItem = null
                }
            }
            // Local state flips before the view model call. Later recording events can still
            // overwrite it through the collector.
            val onPauseResumeClick = {
                if (recordingState == LongTranscribeRecordingState.PAUSED) {
                    recordingState = LongTranscribeRecordingState.RECORDING
                    viewModel.resumeRecording()
                } else {
                    recordingState = LongTranscribeRecordingState.PAUSED
                    viewModel.pauseRecording()
                }
            }
            val onConfirmClick = {
                when (mode) {
                    BottomBarMode.TEXT_INPUT -> {
                        // Blank or whitespace-only text is never sent. The clear callback lets the
                        // caller empty the field only once sending succeeds.
                        if (inputText.text.trim().isNotEmpty()) {
                            onTextSend(inputText.text.trim()) { onInputTextChange(TextFieldValue("")) }
                        }
                    }
                    // Stopping only marks RECORDING_FINISH. The sheet closes later, when the
                    // completion effect sees the transcription finish.
                    BottomBarMode.VOICE_MINIMIZED -> {
                        recordingState = LongTranscribeRecordingState.RECORDING_FINISH
                        viewModel.stopRecording()
                    }
                    else -> Unit
                }
            }
            // This runs when the bar reports an empty save: a toast, then the keyboard is hidden
            // and text mode is left.
            val onSaveEmpty = {
                showToastRes(context, HomeR.string.Axon_Mobile_Memos_SaveEmpty_Toast)
                focusManager.clearFocus()
                onTextInputModeChange(false)
            }

            // Arguments are positional, so their order has to match LongTranscribeBottomBar's
            // parameter list. The paused flag is derived from the same recordingState that is also
            // passed in.
            LongTranscribeBottomBar(
                Modifier,
                mode,
                isSending,
                inputText,
                hint,
                internalFocusRequester,
                uiState.amplitudes,
                uiState.amplitudeVersion,
                uiState.duration,
                recordingState == LongTranscribeRecordingState.PAUSED,
                recordingState,
                onSaveClick,
                onStartClick,
                { onTextInputModeChange(true) },
                onCancelClick,
                { isSheetExpanded = true },
                onPauseResumeClick,
                { onTextInputModeChange(false) },
                onInputTextChange,
                onConfirmClick,
                onSaveEmpty,
                recordingButtonConfig?.iconRes,
                bottomBarExtraContent,
                focusModifier
            )
        }

        // 全屏录音 Sheet
        if (recordingState != LongTranscribeRecordingState.IDLE &&
            (isSheetExpanded || offsetY.value < sheetHeight)
        ) {
            // 背景遮罩随 Sheet 展开程度变暗
            val scrimAlpha = if (sheetHeight > 0f) {
                ((1f - offsetY.value / sheetHeight) * 0.2f).coerceIn(0f, 0.2f)
            } else {
                // Before the first measurement there is no height to scale by, so no scrim is
                // drawn.
                0f
            }
            // The sheet stays composed while it collapses until the offset reaches sheetHeight.
            // The scrim scales with how much is shown: an offset of 200 out of 800 gives (1 −
            // 0.25) × 0.2 = 0.15 alpha.
            Box(Modifier.fillMaxSize()) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = scrimAlpha))
                )
                // The lambda form of offset reads offsetY at layout time, so drag snaps move the
                // sheet without recomposing its content.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .offset { IntOffset(0, offsetY.value.roundToInt()) }
                        .statusBarsPadding()
                        .padding(top = 30.dp)
                        .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                        .background(colorResource(R.color.token_bg_mobile_bg_component).copy(alpha = 1f))
                        .navigationBarsPadding()
                        .onGloballyPositioned { coordinates ->
                            if (sheetHeight == 0f) {
                                // The height is recorded only while it is still 0. Later size
                                // changes are ignored, and this first value re-keys the slide
                                // effect.
                                sheetHeight = coordinates.size.height.toFloat()
                            }
                        }
                ) {
                    // 拖动把手区域
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .pointerInput(Unit) {
                                // Releasing past half the height collapses the sheet. With a
                                // height of 800, release at 450 collapses it and release at 300
                                // animates back to 0.
                                detectVerticalDragGestures(
                                    onDragEnd = {
                                        if (offsetY.value > sheetHeight * 0.5f) {
                                            isSheetExpanded = false
                                        } else {
                                            scope.launch { offsetY.animateTo(0f, tween(300)) }
                                        }
                                    }
                                ) { change, dragAmount ->
                                    change.consume()
                                    // snapTo suspends, so each drag delta is applied in its own
                                    // coroutine. The offset is clamped to the range 0 to
                                    // sheetHeight.
                                    scope.launch {
                                        offsetY.snapTo((offsetY.value + dragAmount).coerceIn(0f, sheetHeight))
                                    }
                                }
                            }
                    ) {
                        Column(
                            Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(Modifier.height(8.dp))
                            Box(
                                Modifier
                                    .width(36.dp)
                                    .height(5.dp)
                                    .clip(RoundedCornerShape(3.dp))
                                    .background(colorResource(R.color.neutral_n250))
                            )
                            Spacer(Modifier.height(16.dp))
                        }
                    }
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f, fill = false)
                    ) {
                        // The sheet's content gets the same offset Animatable and drag handlers,
                        // so drags that start inside it behave like drags on the handle.
                        FullScreenRecordingSheet(
                            state = recordingState,
                            title = onTitle(currentItem),
                            transcript = uiState.asrText,
                            waveform = uiState.amplitudes,
                            playhead = uiState.amplitudeVersion,
                            duration = uiState.duration,
                            sheetOffsetY = offsetY,
                            maxDragOffset = sheetHeight,
                            onSheetDrag = { delta: Float ->
                                scope.launch {
                                    // The clamping is the same as for the handle, keeping the
                                    // offset between fully open and fully hidden.
                                    offsetY.snapTo((offsetY.value + delta).coerceIn(0f, sheetHeight))
                                }
                            },
                            onSheetDragEnd = {
                                scope.launch {
                                    // The half-height threshold is the same as on the handle.
                                    if (offsetY.value > sheetHeight * 0.5f) {
                                        isSheetExpanded = false
                                    } else {
                                        offsetY.animateTo(0f, tween(300))
                                    }
                                }
                            },
                            onCancel = {
                                closeSheet {
                                    // Cancel here has the same order as the bottom bar's cancel:
                                    // the view model is cancelled, the caller is told, and then
                                    // the item is cleared.
                                    viewModel.cancelRecording()
                                    onCancel?.invoke(currentItem)
                                    currentItem = null
                                }
                            },
                            onPauseResume = {
                                if (recordingState == LongTranscribeRecordingState.PAUSED) {
                                    // Pause and resume flip the local state first, as in the
                                    // bottom bar.
                                    recordingState = LongTranscribeRecordingState.RECORDING
                                    viewModel.resumeRecording()
                                } else {
                                    recordingState = LongTranscribeRecordingState.PAUSED
                                    viewModel.pauseRecording()
                                }
                            },
                            onStop = {
                                recordingState = LongTranscribeRecordingState.RECORDING_FINISH
                                viewModel.stopRecording()
                            },
                            config = buttonConfig(currentItem)
                        )
                    }
                }
            }
        }
    }
}
