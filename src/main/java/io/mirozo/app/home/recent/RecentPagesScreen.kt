package io.mirozo.app.home.recent

import android.content.Context
import android.support.v4.media.showToastRes
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

import com.bytedance.axon.axon_android.FlashNoteVm

import dagger.hilt.android.internal.managers.FragmentComponentManager

import io.mirozo.app.appdebugger.logErrorWithFlag
import io.mirozo.app.common_ui.dialog.MiroZoLoadingDialog
import io.mirozo.app.home.R
import io.mirozo.app.home.components.OnboardingDialog
import io.mirozo.app.home.components.WelcomeCreditsBottomSheet
import io.mirozo.app.home.conversation.components.longtranscribe.rememberLongTranscribeFullScreenState
import io.mirozo.app.home.deeplink.DeeplinkAction
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.onboarding.WelcomeCreditsDialogHandler

import logging.Logger2

private const val TAG = "RecentPagesScreen"

/**
 * Recent Pages Screen (UI Layer)
 *
 * Business logic is delegated to:
 * - RecentListViewModel (page management, deeplink handling)
 * - NotesViewModel (note management, note creation)
 */
@Composable
fun RecentPagesScreen(
) {
    // Android context (UI-level dependency)
    val context = LocalContext.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // Scoped ViewModels retrieved from CompositionLocal
    val notesViewModel = LocalNotesViewModel.current
    val recentListViewModel = LocalRecentListViewModel.current
    val pageViewModel = LocalPageViewModel.current
    val creditsViewModel = LocalCreditsViewModel.current
    val rustViewModel = LocalRustViewModel.current
    val startupDialogManager = LocalStartupDialogManager.current
    val welcomeCreditsDialogHandler = LocalWelcomeCreditsDialogHandler.current

    // Recording overlay state
    val fullScreenState = rememberLongTranscribeFullScreenState()

    // Local startup dialog state (UI-specific)
    val startupDialogState = remember { StartupDialogState() }

    // Get UserVM from RustViewModel
    val userVM by rustViewModel.userVM.collectAsState()

    // Get FlashNoteVm from UserVM state
    val flashNoteVm = remember(userVM) {
        // Re-read only when userVM changes. It is null until a userVM is available.
        userVM?.getFlashNoteVm()
    }

    // ---------------- 离开页面时走这里-------------------
    // 监听 flashNoteVm 变化，在组件销毁或 flashNoteVm 变化时自动销毁
    DisposableEffect(flashNoteVm) {
        // When flashNoteVm changes, onDispose destroys the previous instance before the new effect
        // starts. Leaving the screen also destroys the current one. A null key registers a no-op
        // disposal.
        disposeFlashNoteVm(flashNoteVm, this)
    }

    // Reactive state from RecentListViewModel
    val uiState by recentListViewModel.uiState.collectAsState()
    val currentTab = uiState.currentTab
    val triggerRecordingWithMode = uiState.triggerRecordingWithMode

    // State for voiceprint recording mode from deep link
    val useVoiceprintMode = rememberSaveable { mutableStateOf(false) }

    // Yields null when the host activity is not a RecentListActivity, which disables deeplinks.
    val activity = FragmentComponentManager.findActivity(context) as? RecentListActivity
    // Remembered without keys, so the handler found on first composition is kept for the screen's
    // lifetime.
    val handler = remember { activity?.getDeepLinkHandler() }

    // Get deeplink action from handler
    val deeplinkStateFlow = handler?.actions
    // Without a handler, a local null state stands in, so the deeplink effect never acts.
    val deeplinkAction by deeplinkStateFlow?.collectAsState()
        ?: remember { mutableStateOf<DeeplinkAction?>(null) }

    // Drawer open state from external source (e.g., deep link)
    // Uses a key to ensure LaunchedEffect re-runs when the same action is triggered multiple times
    val externalDrawerOpen = remember { mutableStateOf<Pair<Boolean, Long>?>(null) }

    // Track search state for BackHandler (Android back key)
    val isSearchActive = remember { createBooleanState() }
    // Track welcome mark screen visibility to disable BackHandler (Android back key)
    val showWelcomeMark = remember { createBooleanState() }

    // Handle pending deeplink actions - call ViewModel when action is available
    // IMPORTANT: Delay clearing the action until AFTER we handle it
    LaunchedEffect(deeplinkAction) {
        deeplinkAction?.let { action ->
            // Special handling: check for openDrawer command
            if (action is DeeplinkAction.OpenDrawer) {
                Logger2.info(TAG, "Handling OpenDrawer deeplink in UI layer", null)
                // Signal drawer to open via state
                externalDrawerOpen.value = Pair(true, System.currentTimeMillis())
                // Clear the action after processing
                handler?.let {
                    Logger2.info("HomeDeepLinkHandler", "consumeAction: clearing deeplink action", null)
                    // Clearing is done only after handling. The null this emits re-runs the
                    // effect, which then does nothing.
                    it._actions.value = null
                }
            } else {
                // Delegate other deeplink actions to ViewModel
                // SetTaskInputText closes the drawer
                if (action is DeeplinkAction.SetTaskInputText) {
                    Logger2.info(TAG, "Handling SetTaskInputText deeplink - closing drawer", null)
                    // Closes the drawer before the ViewModel applies the text.
                    externalDrawerOpen.value = Pair(false, System.currentTimeMillis())
                }
                // With no pageViewModel the action is not handled, but it is still cleared below.
                pageViewModel?.let {
                    recentListViewModel.handleDeeplinkAction(
                        action = action,
                        notesViewModel = notesViewModel,
                        pageViewModel = it,
                        context = context
                    )
                }
                // Clear the action after processing
                handler?.let {
                    Logger2.info("HomeDeepLinkHandler", "consumeAction: clearing deeplink action", null)
                    it._actions.value = null
                }
            }
        }
    }

    // Note creation state from NotesViewModel
    val noteCreationState by notesViewModel.noteCreationState.collectAsState()

    // Note management states
    val isSaving = remember { createBooleanState() }
    val isDeleting = remember { createBooleanState() }

    // Track selected notes
    val selectedNotes by notesViewModel.selectedNotes.collectAsState()

    // Deletion state from NotesViewModel
    val deletionState by notesViewModel.deletionState.collectAsState()

    // Audio upload state from NotesViewModel
    val audioUploadState by notesViewModel.audioUploadState.collectAsState()

    // ===== Handle note creation state changes =====
    LaunchedEffect(noteCreationState) {
        // Each outcome is reset after handling, so its toast and tab switch run once per result.
        when (val state = noteCreationState) {
            is NotesViewModel.NoteCreationState.Success -> {
                Logger2.info(
                    TAG,
                    "Note created successfully: ${state.noteToken}, isRecoveryType=${state.isRecoveryType}",
                    null
                )
                // Show toast only for newly created notes, not for recovery
                if (!state.isRecoveryType) {
                    // Recovery results stay silent; only a fresh save shows a toast.
                    showToastRes(context, R.string.Axon_Mobile_Memos_Saved_Toast)
                }
                // Switch to Notes tab
                recentListViewModel.switchToTab(RecentTab.Notes)
                // Reset state
                notesViewModel.resetNoteCreationState()
            }

            is NotesViewModel.NoteCreationState.Failed -> {
                Logger2.error(
                    TAG,
                    "Note creation failed: ${state.error}, isRecoveryType=${state.isRecoveryType}",
                    null
                )
                // Show error toast only for newly created notes, not for recovery
                if (!state.isRecoveryType) {
                    showToastRes(context, R.string.Axon_Mobile_Memos_SaveFail_Toast)
                }
                // Reset state after showing error
                notesViewModel.resetNoteCreationState()
            }

            else -> Unit
        }
    }

    // ===== Handle recording trigger with mode from Deep Link =====
    LaunchedEffect(triggerRecordingWithMode) {
        // The mode is set before the overlay opens so the recording screen reads the requested
        // value. The trigger is then consumed so it does not fire again.
        triggerRecordingWithMode?.let { useVoiceprint ->
            logErrorWithFlag("Triggering recording from Deep Link, useVoiceprintMode=", useVoiceprint, TAG, null)
            // Set the voiceprint mode for the AllRecordingScreen to pick up
            useVoiceprintMode.value = useVoiceprint
            // Show the recording overlay (same as clicking record button)
            fullScreenState.show()
            // Reset the trigger after showing overlay
            recentListViewModel.consumeRecordingTrigger()
        }
    }

    // BackHandler for Android - handles the physical back button/gesture
    // IMPORTANT: Disable BackHandler when welcome mark screen is showing, so it can handle its own back event
    val isInSelectionMode by notesViewModel.isSelectionMode.collectAsState()
    // Disabled while search, selection mode or the welcome mark is active, so their own back
    // handling gets the event. Otherwise the app is backgrounded instead of finishing the
    // activity.
    BackHandler(enabled = !showWelcomeMark.value && !isSearchActive.value && !isInSelectionMode) {
        Logger2.info(TAG, "BackHandler: move task to back", null)
        sendAppToBackground(context)
    }

    // ===== Loading Overlay Dialog =====
    if (uiState.isLoading) {
        MiroZoLoadingDialog(message = uiState.loadingMessage)
    }

    // ===== Process Startup Dialog Queue =====
    // Process queue once when component mounts
    LaunchedEffect(Unit) {
        // The Unit key runs this once each time the screen enters composition, not on
        // recomposition. Registers the onboarding and welcome credits dialogs, then runs the queue.
        startOnboardingDialog(startupDialogManager, welcomeCreditsDialogHandler, startupDialogState, creditsViewModel)
    }

    // ===== Onboarding Dialog =====
    // Show the onboarding dialog when it should be visible
    if (startupDialogState.showOnboardingDialog.value) {
        OnboardingDialog(
            onDismiss = { dismissOnboardingDialog(startupDialogState) },
        )
    }

    // ===== Welcome Credits Dialog =====
    // Show the welcome credits bottom sheet when triggered
    if (welcomeCreditsDialogHandler.showDialog.value) {
        // Credits are read when the sheet is shown and passed as its starting value.
        val initialCredits = welcomeCreditsDialogHandler.rewardAmount.intValue
        WelcomeCreditsBottomSheet(
            amount = initialCredits,
            onDismiss = { dismissWelcomeCreditsDialog(welcomeCreditsDialogHandler) }
        )
    }

    // Content below reads flashNoteVm from this local. It may be null.
    CompositionLocalProvider(
        LocalFlashNoteVm provides flashNoteVm
    ) {
        RecentPagesScreenContent(
            currentTab = currentTab,
            keyboardController = softwareKeyboardController,
            recentViewModel = recentListViewModel,
            context = context,
            useVoiceprintMode = useVoiceprintMode,
            notesViewModel = notesViewModel,
            recordingOverlayState = fullScreenState,
            creditsViewModel = creditsViewModel,
            pageViewModel = pageViewModel,
            deletionState = rememberUpdatedState(deletionState),
            selectedNotes = rememberUpdatedState(selectedNotes),
            externalDrawerOpen = externalDrawerOpen,
            showClipWebSiteOverlay = remember { createBooleanState() },
            showDeleteConfirmDialog = remember { createBooleanState() },
            isDrawerOpen = remember { createBooleanState() },
            isSearchActive = isSearchActive,
            noteCreationState = rememberUpdatedState(noteCreationState),
            audioUploadState = rememberUpdatedState(audioUploadState)
        )()
    }
}

/**
 * 销毁 flashNoteVm
 */
private fun disposeFlashNoteVm(
    flashNoteVm: FlashNoteVm?,
    disposableEffectScope: DisposableEffectScope
): DisposableEffectResult = disposableEffectScope.onDispose {
    Logger2.info(TAG, "离开 RecentPagesScreen 页面", null)
    // Destroys the instance this effect was keyed on, not whatever flashNoteVm is at dispose time.
    flashNoteVm?.destroy()
}


/**
 * 处理后台状态
 */
private fun sendAppToBackground(context: Context) {
    val activity = FragmentComponentManager.findActivity(context) as? RecentListActivity
    // Moving the task to the back keeps this activity alive. Nothing happens if no
    // RecentListActivity is found.
    activity?.moveTaskToBack(true)
}

/**
 * 创建布尔类型的 MutableState
 */
private fun createBooleanState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * 关闭欢迎赠送弹框
 */
private fun dismissWelcomeCreditsDialog(handler: WelcomeCreditsDialogHandler) {
    // The sheet is hidden first, then both listeners run. Only onDismissCallback is cleared, so it
    // fires once while dismissListener stays set.
    handler.showDialog.value = false
    Logger2.info("WelcomeCreditsDialogHandler", "Dialog dismissed", null)
    handler.dismissListener?.invoke()
    handler.onDismissCallback?.invoke()
    handler.onDismissCallback = null
}

/**
 * 关闭引导弹框
 */
private fun dismissOnboardingDialog(startupState: StartupDialogState) {
    // The sheet is hidden before the callback runs. Clearing the callback makes it fire at most
    // once.
    startupState.showOnboardingDialog.value = false
    Logger2.info(TAG, "Onboarding dialog dismissed", null)
    startupState.onOnboardingDialogDismiss?.invoke()
    startupState.onOnboardingDialogDismiss = null
}
