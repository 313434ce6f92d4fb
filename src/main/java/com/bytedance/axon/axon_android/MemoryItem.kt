/*
 * Holds one memory record with two Long timestamps and copies it by position into
 * axon.proto.MemoryItem through into.
 */
package com.bytedance.axon.axon_android

public data class MemoryItem(
  public var id: String,
  
  public var userId: String,
  
  public var content: String,
  
  public var source: String,
  
  public var createdAt: Long,
  
  public var updatedAt: Long,
) {
  /**
   * @suppress
   */
  public fun into(): axon.proto.MemoryItem {
    // The arguments are positional, so reordering these String fields would swap their values
    // without any compile error.
    return axon.proto.MemoryItem(this.id, this.userId, this.content, this.source, this.createdAt, this.updatedAt)
  }
}
