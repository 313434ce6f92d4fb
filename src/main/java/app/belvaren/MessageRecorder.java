/*
 * Receives one measured interval and returns the recorder for the next.
 */
package app.belvaren;

import android.os.Message;

public interface MessageRecorder {
    MessageRecorder record(Message msg, long duration, long cpuDuration, long uptime);
}
