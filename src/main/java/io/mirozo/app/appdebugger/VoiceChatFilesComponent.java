/*
 * Declares the injection method that Hilt_VoiceChatFilesActivity calls to fill a
 * VoiceChatFilesActivity's fields.
 */
package io.mirozo.app.appdebugger;

public interface VoiceChatFilesComponent {
  void injectVoiceChatFilesActivity(VoiceChatFilesActivity activity);
}
