/*
 * Toggles between recording input modes from a single Function0, picked by which constructor built
 * it. Mode 0 hands the view model, the pre-toggle callback and two states to dismissRecording.
 * Mode 1 runs the optional callback, writes false under "recording_input_bar_mode", sets
 * isVoiceMode to false and reports false to the optional Function1. InputOverlayAction mode 0
 * writes true under the same key.
 */
package io.mirozo.app.home.components.recording;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.business.shared.conversation.ConversationViewModel;
import io.mirozo.app.kv.KVStorageProvider;

import kotlin.Unit;

import logging.Logger2;

public final class VoiceModeToggleAction implements Function0 {

    /**
     * A ConversationViewModel in mode 0 and a Context in mode 1. The invoke branch casts it to the
     * type its constructor stored.
     */
    public final Object host;

    public final Function0 onBeforeToggle;

    public final Object onToggled;

    /**
     * Mode 1 always writes false into this state, and mode 0 passes it on to dismissRecording.
     */
    public final MutableState isVoiceMode;
    public final int mode;

    /**
     * In mode 0, onToggled holds a MutableState. The mode 1 constructor stores a Function1
     * there instead.
     */
    public VoiceModeToggleAction(ConversationViewModel host, Function0 onBeforeToggle,
                          MutableState isVoiceMode, MutableState onToggled) {
        this.mode = 0;
        this.host = host;
        this.onBeforeToggle = onBeforeToggle;
        this.isVoiceMode = isVoiceMode;
        this.onToggled = onToggled;
    }

    public VoiceModeToggleAction(Context context, Function0 onBeforeToggle, Function1
            onToggled, MutableState isVoiceMode) {
        this.mode = 1;
        this.host = context;
        this.onBeforeToggle = onBeforeToggle;
        this.onToggled = onToggled;
        this.isVoiceMode = isVoiceMode;
    }

    @Override public final Object invoke() {
        switch (mode) {
            case 0:
                return BaseInputRecordingOverlayKt$BaseInputRecordingOverlay$12$5$6.dismissRecording$BaseInputRecordingOverlay(
                        (ConversationViewModel) host, onBeforeToggle, isVoiceMode,
                        (MutableState) onToggled);
            default: {
                Function0 actionCallback = onBeforeToggle;
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
                // Persist the voice mode to KV storage
                try {
                    KVStorageProvider.getDefaultStorage((Context) host).putBoolean("recording_input_bar_mode", false);
                    Logger2.info("BaseInputRecordingOverlay", "Saved voice mode to KV: false", null);
                } catch (Exception e) {
                    Logger2.error("BaseInputRecordingOverlay", "Failed to save voice mode", e);
                }
                // Set after the storage attempt, so the UI changes even when persisting fails.
                isVoiceMode.setValue(false);
                Function1 valueCallback2 = (Function1) onToggled;
                // The null check allows the mode 1 constructor to receive no callback.
                if (valueCallback2 != null) {
                    valueCallback2.invoke(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
