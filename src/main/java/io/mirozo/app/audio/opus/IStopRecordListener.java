/*
 * Callback for a stopped recording, which receives one of the reason codes below and an error
 * text.
 */
package io.mirozo.app.audio.opus;

public interface IStopRecordListener {
    void onRecordStop(int code, String err);
    
    // Stop reason codes
    int STOP_DUE_TO_TIMEOUT = 1;
    int STOP_DUE_TO_ERR = 2; 
    int STOP_DUE_TO_NOPERMISSION = 3;
    int STOP_DUE_TO_PSDA_CHECK = 4;
}
