/*
 * A one-argument callback with no captured state. The index picks one of nineteen functions across
 * the waveform, full-screen overlay, recording sheet, bottom bar, input overlay and meeting result
 * code. The argument is cast to the type that function takes, and its result is returned.
 */
package io.mirozo.app.home.conversation.components.longtranscribe;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.conversation.data.AsrSegment;

public final class LongTranscribeUnaryDispatcher implements Function1 {
    public final int switchIndex;

    public LongTranscribeUnaryDispatcher(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object arg) {
        // Argument types by index: 0 needs a Long; 1, 4, 17 and the default an AsrSegment; 2 and 5
        // a Float; 3 an Offset; 6, 8 and 9 a DrawScope; 7 and 14 a TextFieldValue; 10 and 16 a
        // Boolean; 11 a LongTranscribeResult; 12 and 13 an Integer; 15 any object. A mismatch
        // throws ClassCastException.
        switch (this.switchIndex) {
            case 0:
                return AudioWaveformKt$AudioWaveform$1$1.formatTime((Long) arg);
            case 1:
                return LongTranscribeFullScreenOverlayKt$LongTranscribeFullScreenOverlay$10.handleSegment((AsrSegment) arg);
            case 2:
                return LongTranscribeFullScreenOverlayKt$LongTranscribeFullScreenOverlay$10.onFloatChanged((Float) arg);
            case 3:
                return LongTranscribeFullScreenOverlayKt$LongTranscribeFullScreenOverlay$10$2$1.handleOffset((Offset) arg);
            case 4:
                return LongTranscribeFullScreenOverlayKt$LongTranscribeFullScreenOverlay$7$1.handleSegment((AsrSegment) arg);
            case 5:
                return FullScreenRecordingSheetKt.handleFloatValue((Float) arg);
            case 6:
                return LongTranscribeBottomBarKt.drawPrimaryDecoration((DrawScope) arg);
            case 7:
                return LongTranscribeBottomBarKt.onTextValueChange((TextFieldValue) arg);
            case 8:
                return LongTranscribeBottomBarKt.drawSecondaryDecoration((DrawScope) arg);
            case 9:
                return LongTranscribeBottomBarKt.drawTertiaryDecoration((DrawScope) arg);
            case 10:
                return LongTranscribeFullScreenOverlayKt.onToggle((Boolean) arg);
            case 11:
                return LongTranscribeFullScreenOverlayKt.onResult((LongTranscribeResult) arg);
            case 12:
                return LongTranscribeFullScreenOverlayKt.mapInitialOffset((Integer) arg);
            case 13:
                return LongTranscribeFullScreenOverlayKt.mapTargetOffset((Integer) arg);
            case 14:
                return LongTranscribeInputOverlayKt.onInputChanged((TextFieldValue) arg);
            case 15:
                // The only branch that skips the cast, so it accepts any argument type.
                return LongTranscribeInputOverlayKt.mapItem(arg);
            case 16:
                return LongTranscribeInputOverlayKt.onBooleanChanged((Boolean) arg);
            case 17:
                return LongTranscribeResult.MeetingResult.segmentKey((AsrSegment) arg);
            // Index 18 and any value outside 0 to 17 go to segmentContent, so an out-of-range
            // index still expects an AsrSegment.
            default:
                return LongTranscribeResult.MeetingResult.segmentContent((AsrSegment) arg);
        }
    }
}
