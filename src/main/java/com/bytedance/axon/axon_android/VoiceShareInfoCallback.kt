package com.bytedance.axon.axon_android

/**
 * 获取/更新分享信息 FFI 回调
 * 回调方法：onGetSuccess, onUpdateSuccess, onFailed
 */
public interface VoiceShareInfoCallback {
  /**
   * Get and update successes carry the same ShareInfoResponse type.
   */
  public fun onGetSuccess(response: ShareInfoResponse)

  public fun onUpdateSuccess(response: ShareInfoResponse)

  public fun onFailed(error: String)
}
