/*
 * Models the connection as a sealed set of four states. into() converts each state to the proto
 * message through a builder in which one field is set: a true flag for Disconnected, Connecting or
 * Connected, or the failure text for Failed.
 */
package com.bytedance.axon.axon_android

import app.proto.codec.FrontierConnectionStateBuilder

/**
 * Frontier 连接状态
 *
 * 用于监听 Axon 内部的连接状态变化
 */
public sealed class FrontierConnectionState {
  public fun `into`(): `axon`.`proto`.`FrontierConnectionState` {
    // Each branch starts from a new builder and sets the other three fields to null, so the built
    // message carries only the chosen state.
    return when (this) {
      is FrontierConnectionStateDisconnected -> {
        val stateBuilder = FrontierConnectionStateBuilder()
        stateBuilder.disconnected = true
        stateBuilder.connecting = null
        stateBuilder.connected = null
        stateBuilder.failed = null
        stateBuilder.build()
      }
      is FrontierConnectionStateConnecting -> {
        val stateBuilder = FrontierConnectionStateBuilder()
        stateBuilder.connecting = true
        stateBuilder.disconnected = null
        stateBuilder.connected = null
        stateBuilder.failed = null
        stateBuilder.build()
      }
      is FrontierConnectionStateConnected -> {
        val stateBuilder = FrontierConnectionStateBuilder()
        stateBuilder.connected = true
        stateBuilder.disconnected = null
        stateBuilder.connecting = null
        stateBuilder.failed = null
        stateBuilder.build()
      }
      is FrontierConnectionStateFailed -> {
        val stateBuilder = FrontierConnectionStateBuilder()
        // The inner string of Failed becomes the failed field. Among the four states, it is the
        // only one that carries a payload.
        stateBuilder.failed = this.`inner`
        stateBuilder.disconnected = null
        stateBuilder.connecting = null
        stateBuilder.connected = null
        stateBuilder.build()
      }
    }
  }

}
