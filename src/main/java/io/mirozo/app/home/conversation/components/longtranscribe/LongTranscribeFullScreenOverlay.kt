/*
 * Shows a full-screen recording overlay and starts, restores or cancels a long transcription
 * recording through the voiceprint view model supplied by a composition local. The caller's
 * LongTranscribeFullScreenState controls visibility. When it becomes visible, the overlay checks
 * the audio permission and either starts recording at once or goes through the permission
 * launcher. Local state (recordingState, showUI, showStopConfirm) is kept in State holders that
 * are passed to LongTranscribeOverlayContent, RecordingEventCollector and completeRecording, so
 * those can read and change it. A Saver persists only the visibility flag, and showUI is rebuilt
 * from the view model's isRecording after the Activity is recreated.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

import android.Manifest
import android.content.pm.PackageManager
import android.support.v4.media.showToastRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.bytedance.axon.axon_android.AsrEntryScene
import com.bytedance.axon.axon_android.AsrSessionType
import io.mirozo.app.common_ui.dialog.MiroZoAlertDialog
import io.mirozo.app.common_ui.dialog.ButtonStyle
import io.mirozo.app.common_ui.dialog.DialogButton
import io.mirozo.app.home.R
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.recent.LocalNotesViewModelOptional
import io.mirozo.app.home.recent.LocalVoiceprintViewModel
import io.mirozo.app.permission.PermissionState
import io.mirozo.app.permission.compose.rememberPermissionLauncher
import io.mirozo.app.permission.compose.PermissionDialogEffect
import kotlinx.coroutines.launch
import logging.Logger2
import permissions.recordAudioPermissionConfig

/**
 * Tag used by every Logger2 call in this file.
 */
private const val TAG = "LongTranscribeFullScreenOverlay"

/**
 * 全屏录音浮层组件
 *
 * 使用 VoiceprintViewModel 作为唯一数据源
 * 录音逻辑直接集成在此 Composable 中
 *
 * 设计特点：
 * 1. 使用 VoiceprintViewModel.recordingEvents 监听录音事件
 * 2. 录音成功开始后调用 onConfirm
 *
 * @param state 浮层状态控制器
 * @param modifier Modifier
 * @param sheetTitle 标题
 * @param showCloseButton 是否显示关闭按钮
 * @param config 浮层配置
 * @param onConfirm 录音开始后回调
 * @param onDismiss 关闭浮层回调
 * @param onResult 录音结果回调
 * @param sessionType ASR 会话类型
 */
@Composable
fun LongTranscribeFullScreenOverlay(
    state: LongTranscribeFullScreenState,
    modifier: Modifier = Modifier,
    sheetTitle: String,
    showCloseButton: Boolean = false,
    config: FullScreenRecordingButtonConfig? = null,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onResult: (LongTranscribeResult) -> Unit = {},
    sessionType: AsrSessionType
) {
    val context = LocalContext.current
    // Scope tied to this composition; cancelRecording launches into it, so that coroutine is
    // cancelled if the overlay leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // VoiceprintViewModel 作为唯一数据源
    val voiceprintViewModel = LocalVoiceprintViewModel.current
        ?: throw IllegalStateException("VoiceprintViewModel must be provided in CompositionLocalProvider")
    // The State object itself is kept as well as the delegated value, because
    // LongTranscribeOverlayContent and completeRecording take the holder rather than a snapshot.
    val voiceprintStateHolder = voiceprintViewModel.state.collectAsState()
    val voiceprintState by voiceprintStateHolder

    val notesViewModel = LocalNotesViewModelOptional.current
    // With no notes view model provided, a remembered state holding null is used instead, which
    // makes entryScene resolve to Normal.
    val recordingSubSourceState: State<HomeBusinessMonitor.CreateMemoSubSourceType?> =
        notesViewModel?.recordingSubSource?.collectAsState()
            ?: remember { mutableStateOf(null) }
    val recordingSubSource by recordingSubSourceState
    // WIDGET_HOME and ANDROID_TILE both map to DesktopWidget; any other value, including null,
    // maps to Normal. The result is passed to every startRecording call below.
    val entryScene = when (recordingSubSource) {
        HomeBusinessMonitor.CreateMemoSubSourceType.WIDGET_HOME -> AsrEntryScene.DesktopWidget
        HomeBusinessMonitor.CreateMemoSubSourceType.ANDROID_TILE -> AsrEntryScene.DesktopWidget
        else -> AsrEntryScene.Normal
    }

    // 录音状态
    val recordingStateHolder = remember { mutableStateOf(LongTranscribeRecordingState.IDLE) }
    // Starts as IDLE; startRecordingWithPermission only acts while the state is IDLE, which blocks
    // a second start.
    var recordingState by recordingStateHolder

    // UI 显示状态（独立于 state.isVisible）
    // 用于区分"是否已开始录音"和"Controller 的可见性"
    val showUIHolder = remember { mutableStateOf(false) }
    // A plain remember, not rememberSaveable, so it resets to false when the Activity is
    // recreated, while the state saver can still restore isVisible as true.
    var showUI by showUIHolder

    // 是否显示停止录音确认弹窗
    val showStopConfirmHolder = remember { mutableStateOf(false) }
    var showStopConfirm by showStopConfirmHolder

    Logger2.info(TAG, "LongTranscribeFullScreenOverlay recomposed: state.isVisible=${state.isVisible}, showUI=$showUI, recordingState=$recordingState, voiceprintState.isRecording=${voiceprintState.isRecording}")

    // 根据 voiceprintViewModel 的 isRecording 状态恢复 UI（用于 Activity 回收后的状态恢复）
    LaunchedEffect(voiceprintState.isRecording, state.isVisible) {
        Logger2.info(TAG, "LaunchedEffect triggered: state.isVisible=${state.isVisible}, voiceprintState.isRecording=${voiceprintState.isRecording}, showUI=$showUI")
        // Example after recreation: isVisible is restored as true, showUI is false and the view
        // model still reports isRecording, so the UI is shown again with PAUSED if isPaused is
        // set, otherwise RECORDING.
        if (state.isVisible && voiceprintState.isRecording && !showUI) {
            // Activity 回收后恢复：有录音但 UI 未显示
            Logger2.info(TAG, "Activity recreated while recording, restoring UI (isRecording=${voiceprintState.isRecording}, isPaused=${voiceprintState.isPaused})")
            showUI = true
            recordingState =
                if (voiceprintState.isPaused) LongTranscribeRecordingState.PAUSED else LongTranscribeRecordingState.RECORDING
        }
    }

    // 取消录音的辅助函数
    val cancelRecording = {
        coroutineScope.launch {
            // The recorder is stopped before local state is cleared. Because showUI is already
            // false when state.dismiss() flips isVisible, the visibility effect below finds
            // nothing to reset.
            voiceprintViewModel.stopRecording()
            showUI = false
            recordingState = LongTranscribeRecordingState.IDLE
            state.dismiss()
            onDismiss()
        }
    }

    // Meeting sessions keep their speaker segments (voiceprint).
    val useVoiceprint = sessionType == AsrSessionType.Meeting || sessionType == AsrSessionType.FlashNoteMeeting

    // 权限请求
    val recordPermissionConfig = recordAudioPermissionConfig(context)
    // The Granted branch repeats the direct-start path from startRecordingWithPermission. Denied
    // shows a toast and dismisses, and PermanentlyDenied dismisses without a toast. Both denial
    // branches also call onDismiss.
    val permissionLauncher = rememberPermissionLauncher(
        config = recordPermissionConfig,
        onResult = { result ->
            when (result) {
                is PermissionState.Granted -> {
                    Logger2.info(
                        TAG,
                        "Starting recording with sessionType=$sessionType, entryScene=$entryScene, recordingSubSource=$recordingSubSource"
                    )
                    // startRecording returns false when it cannot start; the log text calls this
                    // recorder busy. That branch toasts and dismisses the controller but does not
                    // call onDismiss.
                    val started = voiceprintViewModel.startRecording(sessionType, entryScene)
                    if (started) {
                        Logger2.info(TAG, "Recording started successfully")
                        recordingState = LongTranscribeRecordingState.RECORDING
                        showUI = true
                        onConfirm()
                    } else {
                        Logger2.error(TAG, "Failed to start recording (recorder busy)")
                        showToastRes(context, R.string.Axon_RecordingComponent_RecorderInUse_Toast)
                        state.dismiss()
                    }
                }

                is PermissionState.Denied -> {
                    Logger2.warn(TAG, "Recording permission denied")
                    showToastRes(context, R.string.Axon_Mobile_NoRecordingPerm_Toast)
                    state.dismiss()
                    onDismiss()
                }

                is PermissionState.PermanentlyDenied -> {
                    state.dismiss()
                    onDismiss()
                }
            }
        }
    )
    // Receives the same launcher and config that handle the permission request above.
    PermissionDialogEffect(state = permissionLauncher, config = recordPermissionConfig)

    // 开始录音的辅助函数
    val startRecordingWithPermission = {
        // 防止重复启动：如果已经在录音状态，直接忽略
        if (recordingState != LongTranscribeRecordingState.IDLE) {
            Logger2.info(TAG, "Already recording, ignoring show() call")
        } else {
            // Checked on each call, so a permission granted earlier, for example in system
            // settings, skips the launcher.
            val hasPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
            if (hasPermission) {
                Logger2.info(
                    TAG,
                    "Starting recording with sessionType=$sessionType, entryScene=$entryScene, recordingSubSource=$recordingSubSource"
                )
                val started = voiceprintViewModel.startRecording(sessionType, entryScene)
                if (started) {
                    Logger2.info(TAG, "Recording started successfully")
                    recordingState = LongTranscribeRecordingState.RECORDING
                    showUI = true
                    onConfirm()
                } else {
                    Logger2.error(TAG, "Failed to start recording (recorder busy)")
                    showToastRes(context, R.string.Axon_RecordingComponent_RecorderInUse_Toast)
                    state.dismiss()
                }
            } else {
                Logger2.info(TAG, "Requesting recording permission")
                // The outcome arrives later in the launcher's onResult callback above, not here.
                permissionLauncher.launch()
            }
        }
    }

    // 启动录音的 Effect（处理复录场景）
    // 当 controllerVisible=true 且 UI 未显示时自动开始录音
    LaunchedEffect(state.isVisible) {
        // Keyed only on isVisible, so isRecording is read once per visibility change. If the view
        // model is already recording, nothing starts here and the restoration effect above shows
        // the UI instead. When the controller is hidden from outside, only local state is reset;
        // the recorder is not stopped here.
        if (state.isVisible && !showUI && !voiceprintState.isRecording) {
            // 复录场景
            startRecordingWithPermission()
        } else if (!state.isVisible && showUI) {
            // 浮层被关闭
            showUI = false
            recordingState = LongTranscribeRecordingState.IDLE
        }
    }

    // 监听 VoiceprintViewModel 的录音事件
    LaunchedEffect(Unit) {
        Logger2.info(TAG, "Started listening to recording events")
        // collect suspends for as long as the overlay stays in composition. The Unit key keeps a
        // single collector per composition, and the collector gets the recordingState holder so
        // events can update it.
        voiceprintViewModel.recordingEvents.collect(RecordingEventCollector(recordingStateHolder))
    }

    // 转写完成后回传录音结果
    LaunchedEffect(voiceprintState.isTranscriptionComplete, recordingState) {
        // The showUI check keeps a completion flag left over while the overlay is hidden from
        // delivering a result.
        if (showUI) {
            // Re-runs whenever the completion flag or recordingState changes. The holders are
            // passed so completeRecording can read and update the shared state, not a copy.
            completeRecording(
                useVoiceprint = useVoiceprint,
                sessionType = sessionType,
                context = context,
                onRecordingConfirm = onResult,
                state = state,
                voiceprintViewModel = voiceprintViewModel,
                voiceprintState = voiceprintStateHolder,
                recordingState = recordingStateHolder,
                showUI = showUIHolder,
            )
        }
    }

    // 录音浮层（showUI 控制是否显示，与录音结果分离）
    // 当 showUI 为 false 时，不渲染任何UI，等待录音权限请求完成
    AnimatedVisibility(
        visible = showUI,
        modifier = modifier,
        enter = slideInVertically(
            initialOffsetY = { it },
            animationSpec = tween(300)
        ) + fadeIn(animationSpec = tween(300)),
        exit = slideOutVertically(
            targetOffsetY = { it },
            animationSpec = tween(300)
        ) + fadeOut(animationSpec = tween(300))
    ) {
        // 只有在录音已开始后才显示UI内容
        // 点击关闭按钮时显示停止录音确认弹窗（不直接停止录音）

        LongTranscribeOverlayContent(
            showCancelDialog = showStopConfirmHolder,
            sheetTitle = sheetTitle,
            useVoiceprint = useVoiceprint,
            voiceprintViewModel = voiceprintViewModel,
            confirmButtonConfig = config ?: FullScreenRecordingButtonConfig(),
            voiceprintState = voiceprintStateHolder,
            recordingState = recordingStateHolder,
        )
    }

    // 停止录音确认弹窗
    if (showStopConfirm) {
        // Dismissing the dialog or pressing Cancel only hides it. Confirm hides it first and then
        // runs cancelRecording, which stops the recorder and closes the overlay.
        MiroZoAlertDialog(
            onDismissRequest = { showStopConfirm = false },
            title = stringResource(R.string.Axon_Mobile_StopRecordConfirm_Title),
            message = stringResource(R.string.Axon_RecordingComponent_ConfirmContentLoss_PopupBody),
            confirmButton = DialogButton(
                text = stringResource(R.string.Axon_Mobile_StopRecordConfirm_Button),
                style = ButtonStyle.Danger,
                onClick = {
                    showStopConfirm = false
                    cancelRecording()
                }
            ),
            dismissButton = DialogButton(
                text = stringResource(R.string.Axon_Common_Cancel_Button),
                style = ButtonStyle.Secondary,
                onClick = { showStopConfirm = false }
            )
        )
    }
}

/**
 * 自定义 Saver：保存 LongTranscribeFullScreenState 的可见性状态
 * 用于在 Activity 回收时保持录音浮层状态
 */
private val LongTranscribeFullScreenStateSaver: Saver<LongTranscribeFullScreenState, Boolean> = Saver(
    save = { state -> state.isVisible },
    restore = { isVisible ->
        val state = LongTranscribeFullScreenState()
        if (isVisible) {
            // Only the Boolean visibility is saved, so a restored state is a fresh instance that
            // is shown again when it was visible before recreation.
            state.show()
        }
        state
    }
)

/**
 * 创建并记住 LongTranscribeFullScreenState 的 Composable 辅助函数
 * 使用 rememberSaveable 确保在 Activity 回收时状态被保存
 */
@Composable
fun rememberLongTranscribeFullScreenState(): LongTranscribeFullScreenState {
    // A new state starts hidden. After recreation, the saver rebuilds it, which is what lets the
    // restoration effect in the overlay run.
    return rememberSaveable(saver = LongTranscribeFullScreenStateSaver) {
        LongTranscribeFullScreenState()
    }
}
