package com.bytedance.axon.axon_android

/**
 * 语音转写FFI回调接口
 */
public interface VoiceTranscriptionCallback {
  /**
   * 转写成功回调
   * @param transcribedText 转写后的文本内容
   */
  public fun onSuccess(transcribedText: String)

  /**
   * 转写失败回调
   * @param error 失败原因描述
   */
  public fun onFailed(error: String)
}
