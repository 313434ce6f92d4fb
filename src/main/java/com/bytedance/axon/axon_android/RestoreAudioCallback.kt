package com.bytedance.axon.axon_android

/**
 * The callback interface for audio restore
 * It takes failed or success callback
 *
 */
public interface RestoreAudioCallback {
  /**
   * Receives the error text when the audio restore does not succeed.
   */
  public fun onFailed(error: String)

  /**
   * success parameters: fileToken is the file token of the audio restore
   */
  public fun onSuccess(fileToken: String)
}
