/*
 * Holds four nullable memory setting flags and copies them, in order, into
 * axon.proto.MemoriesSettingsResponse through into.
 */
package com.bytedance.axon.axon_android

public data class MemoriesSettingsResponse(
  public var enableCoreMemory: Boolean?,
  
  public var enableChatHistory: Boolean?,
  
  public var enableSystemDaily: Boolean?,
  
  public var enableAiRevise: Boolean?,
) {
  /**
   * @suppress
   */
  public fun into(): axon.proto.MemoriesSettingsResponse {
    // The arguments are positional, so a null flag is passed on as null.
    return axon.proto.MemoriesSettingsResponse(this.enableCoreMemory, this.enableChatHistory, this.enableSystemDaily, this.enableAiRevise)
  }
}
