package io.mirozo.app.business.shared.recording

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.selectAll
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import logging.Logger2

/**
 * Detects quick taps (duration < 300ms between down and up).
 * When 3 quick taps follow each other, each within 350ms of the previous one, selects all text.
 * Only responds to quick taps, ignores long press.
 */
internal suspend fun AwaitPointerEventScope.detectTripleTap(
    textFieldState: TextFieldState,
    coroutineScope: CoroutineScope,
    lastTapTime: MutableState<Long>,
    tapCount: MutableIntState,
) {
    Logger2.info("RecordingInputBar", "awaitEachGesture: waiting for down event", null)
    // The Initial pass sees the pointer before the text field handles it in the Main pass, so taps
    // are counted even when the field reacts to them itself.
    val down = awaitFirstDown(pass = PointerEventPass.Initial)
    val downTime = System.currentTimeMillis()
    
    Logger2.info("RecordingInputBar", "awaitFirstDown: got down event at ${down.position}", null)
    
    // Null means the gesture was cancelled; such gestures leave the tap count and last tap time
    // untouched.
    val up = waitForUpOrCancellation(pass = PointerEventPass.Initial)
    Logger2.info("RecordingInputBar", "waitForUpOrCancellation: up=$up", null)
    
    if (up != null) {
        val upTime = System.currentTimeMillis()
        val touchDuration = upTime - downTime
        // If lastTapTime holds an old value, the gap exceeds 350 ms and the count restarts at 1.
        val timeSinceLastTap = upTime - lastTapTime.value
        val currentTapCount = tapCount.intValue
        
        Logger2.info("RecordingInputBar", "Tap detected: duration=${touchDuration}ms, timeSinceLastTap=${timeSinceLastTap}ms, currentTapCount=$currentTapCount", null)
        
        // Only respond to quick taps (duration < 300ms)
        if (touchDuration < 300) {
            // Reset tap count if too much time has passed since last tap
            if (timeSinceLastTap < 350) {
                tapCount.intValue++
            } else {
                tapCount.intValue = 1
            }
            
            lastTapTime.value = upTime
            Logger2.info("RecordingInputBar", "Quick tap: new tapCount=${tapCount.intValue}", null)
            
            // For example, quick taps released at 0, 200 and 400 ms give counts 1, 2 and 3, which
            // selects all.
            if (tapCount.intValue >= 3) {
                Logger2.info("RecordingInputBar", "Triple tap detected! Selecting all text, length=${textFieldState.text.length}", null)
                // The selection runs in a launched coroutine after 50 ms, so it is applied after
                // the text field has handled this same up event.
                coroutineScope.launch {
                    // Select all after a short delay
                    delay(50)
                    textFieldState.edit {
                        selectAll()
                    }
                    Logger2.info("RecordingInputBar", "selectAll executed after delay", null)
                }
                // Resetting to 0 means a fourth quick tap starts a new sequence at 1, so another
                // full triple tap is needed.
                tapCount.intValue = 0
            }
        } else {
            Logger2.info("RecordingInputBar", "Long press ignored: duration=${touchDuration}ms", null)
        }
    }
}
