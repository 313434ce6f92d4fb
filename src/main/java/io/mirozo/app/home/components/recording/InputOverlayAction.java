/*
 * Packs five different overlay actions into one Function0 that a caller can hold without knowing
 * which action it runs. Each constructor fixes mode from 0 to 4 and puts its arguments into six
 * shared Object slots, and the meaning of each slot changes with the mode. invoke switches on mode
 * and casts the slots back to the types that constructor stored. Modes 0 and 1 run their logic
 * here; modes 2 to 4 forward to handler functions in the long-transcribe overlay files.
 */
package io.mirozo.app.home.components.recording;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.conversation.components.longtranscribe.BottomBarMode;
import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeFullScreenOverlayKt;
import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeFullScreenState;
import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeInputOverlayKt;
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel;
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel;

import io.mirozo.app.kv.KVStorageProvider;

import kotlin.Unit;

import logging.Logger2;

public final class InputOverlayAction implements Function0 {

    /**
     * Holds a Function0 in modes 0, 1, 2 and 4 (the cancel callback in mode 2) and a BottomBarMode
     * in mode 3.
     */
    public final Object preAction;

    /**
     * A Function0 in modes 0 and 1, the scope argument in mode 2, a TextFieldValue in mode 3 and a
     * LongTranscribeViewModel in mode 4.
     */
    public final Object guard;

    /**
     * A Context in modes 0 and 4, a Function0 in mode 1, the full-screen state in mode 2 and a
     * Function2 in mode 3.
     */
    public final Object context;

    /**
     * A Function1 in modes 0 and 3, a Function0 in mode 1, a VoiceprintViewModel in mode 2 and the
     * displaySeconds state in mode 4.
     */
    public final Object onResult;

    /**
     * The only slot with a fixed type: a MutableState in every mode. In mode 4 it holds the
     * isMicActive state.
     */
    public final MutableState isInputMode;

    /**
     * A MutableState in modes 0, 2 and 4 (isManualRecording in mode 4), the fallback Function0 in
     * mode 1 and a LongTranscribeViewModel in mode 3.
     */
    public final Object isVisible;
    /**
     * Set only by the constructors. invoke handles 0 to 3 explicitly, and mode 4 reaches its
     * default branch.
     */
    public final int mode;

    public InputOverlayAction(Function0 preAction, Function0 guard, Context context,
                       Function1 onResult, MutableState isInputMode,
                       MutableState isVisible) {
        this.mode = 0;
        this.preAction = preAction;
        this.guard = guard;
        this.context = context;
        this.onResult = onResult;
        this.isInputMode = isInputMode;
        this.isVisible = isVisible;
    }

    /**
     * The parameter order differs from the mode 0 constructor: isVisible comes before isInputMode
     * here.
     */
    public InputOverlayAction(Function0 preAction, Function0 guard, Function0 context,
                       Function0 onResult, Function0 isVisible,
                       MutableState isInputMode) {
        this.mode = 1;
        this.preAction = preAction;
        this.guard = guard;
        this.context = context;
        this.onResult = onResult;
        this.isVisible = isVisible;
        this.isInputMode = isInputMode;
    }

    public InputOverlayAction(kotlinx.coroutines.b0_2 scope,
                       LongTranscribeFullScreenState fullScreenState,
                       VoiceprintViewModel voiceprintViewModel, Function0 onCancelCallback,
                       MutableState isInputMode, MutableState isVisible) {
        this.mode = 2;
        this.guard = scope;
        this.context = fullScreenState;
        this.onResult = voiceprintViewModel;
        this.preAction = onCancelCallback;
        this.isInputMode = isInputMode;
        this.isVisible = isVisible;
    }

    /**
     * The view model goes into the isVisible slot and the text value into guard; invoke in mode 3
     * reads them back from those slots.
     */
    public InputOverlayAction(BottomBarMode state, androidx.compose.ui.text.input.TextFieldValue textValue,
                       Function2 updateTextAndCursor,
                       LongTranscribeViewModel viewModel, Function1 onInputModeChange,
                       MutableState isInputMode) {
        this.mode = 3;
        this.preAction = state;
        this.guard = textValue;
        this.context = updateTextAndCursor;
        this.isVisible = viewModel;
        this.onResult = onInputModeChange;
        this.isInputMode = isInputMode;
    }

    public InputOverlayAction(LongTranscribeViewModel viewModel, Function0 onSwitchToInputMode,
                       Context context, MutableState isMicActive,
                       MutableState isManualRecording, MutableState displaySeconds) {
        this.mode = 4;
        this.guard = viewModel;
        this.preAction = onSwitchToInputMode;
        this.context = context;
        this.isInputMode = isMicActive;
        this.isVisible = isManualRecording;
        this.onResult = displaySeconds;
    }

    /**
     * Each cast below must match what the same mode's constructor stored. A mismatch fails with
     * ClassCastException when invoke runs, not when the object is built.
     */
    @Override public final Object invoke() {
        switch (mode) {
            case 0: {
                Function0 preActionCallback = (Function0) preAction;
                Function0 guardCallback = (Function0) guard;
                Context appContext = (Context) context;
                Function1 resultCallback = (Function1) onResult;
                MutableState visibleState = (MutableState) isVisible;
                // preAction always runs first, whatever the guard later returns.
                if (preActionCallback != null) {
                    preActionCallback.invoke();
                }
                // Switch to input mode unless the guard returns true
                if (guardCallback == null || !((Boolean) guardCallback.invoke()).booleanValue()) {
                    // The state is set before the KV write, so the UI switches even if storage
                    // throws; the catch only logs the failure and does not roll the state back.
                    isInputMode.setValue(Boolean.TRUE);
                    try {
                        // Writes true under "recording_input_bar_mode"; VoiceModeToggleAction mode
                        // 1 writes false under the same key.
                        KVStorageProvider.getDefaultStorage(appContext).putBoolean("recording_input_bar_mode", true);
                        Logger2.info("BaseInputRecordingOverlay", "Saved input mode to KV: true", null);
                    } catch (Exception e) {
                        Logger2.error("BaseInputRecordingOverlay", "Failed to save input mode", e);
                    }
                    // Visibility and the result callback both change only after the mode switch,
                    // and the callback always receives TRUE here.
                    visibleState.setValue(Boolean.TRUE);
                    if (resultCallback != null) {
                        resultCallback.invoke(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 preActionCallback = (Function0) preAction;
                Function0 guardCallback = (Function0) guard;
                Function0 contextCallback = (Function0) context;
                Function0 resultCallback = (Function0) onResult;
                Function0 fallbackCallback = (Function0) isVisible;
                if (preActionCallback != null) {
                    preActionCallback.invoke();
                }
                // The toggle runs only when all three callbacks are non-null. If any one is null,
                // the stored fallback runs instead and isInputMode is left unchanged.
                if (guardCallback != null && contextCallback != null && resultCallback != null) {
                    // Flips the stored Boolean, so false becomes true and true becomes false.
                    isInputMode.setValue(!(Boolean) isInputMode.getValue());
                } else {
                    fallbackCallback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2:
                // The slots are passed in the handler's order, not in the field order: guard
                // carries the scope, context carries the full-screen state and onResult carries
                // the voiceprint view model.
                return LongTranscribeFullScreenOverlayKt.handleFullScreenAction(
                        (kotlinx.coroutines.b0_2) guard, (LongTranscribeFullScreenState) context,
                        (VoiceprintViewModel) onResult, (Function0) preAction, isInputMode,
                        (MutableState) isVisible);
            case 3:
                return LongTranscribeInputOverlayKt.handleBottomBarAction((BottomBarMode) preAction,
                        (TextFieldValue) guard, (Function2) context, (LongTranscribeViewModel) isVisible,
                        (Function1) onResult, isInputMode);
            default:
                // Reached for mode 4. isInputMode, isVisible and onResult carry the mic-active,
                // manual-recording and displaySeconds states respectively.
                return LongTranscribeInputOverlayKt.handleMicAction((LongTranscribeViewModel) guard,
                        (Function0) preAction, (Context) context, isInputMode,
                        (MutableState) isVisible, (MutableState) onResult);
        }
    }
}
