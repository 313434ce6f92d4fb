package com.bytedance.axon.axon_android

/**
 * Frontier 连接状态回调
 *
 * 用于监听 Axon 内部的连接状态变化
 */
public interface FrontierConnectionCallback {
  /**
   * 连接状态变化
   */
   public fun `onConnectionStateChanged`(
    /**
     * 当前连接状态
     */
    `state`: FrontierConnectionState,
)
}
