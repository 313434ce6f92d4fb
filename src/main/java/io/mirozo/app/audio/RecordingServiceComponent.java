/*
 * Lets Hilt inject the members of a RecordingForegroundService instance.
 */
package io.mirozo.app.audio;

public interface RecordingServiceComponent {
  void injectRecordingForegroundService(RecordingForegroundService recordingForegroundService);
}
