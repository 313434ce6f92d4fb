/*
 * A mutable Kotlin copy of an ASR segment; into() builds the proto AsrSegment, passing the fields
 * in declared order.
 */
package com.bytedance.axon.axon_android

public data class AsrSegment(
  public var speaker: kotlin.String,
  public var text: kotlin.String,
  public var sourceId: kotlin.String,
  public var batchId: Int,
  public var index: Int,
  public var startTimeMs: Long,
  public var endTimeMs: Long,
  public var timestamp: Long,
  public var isFinal: Boolean,
) {
  public fun into(): axon.proto.AsrSegment = axon.proto.AsrSegment(speaker, text, sourceId, batchId, index, startTimeMs, endTimeMs, timestamp, isFinal)
}
