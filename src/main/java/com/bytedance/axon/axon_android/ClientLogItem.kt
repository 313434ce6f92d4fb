/*
 * Mutable log record; into copies all eleven fields in declaration order into the proto type,
 * converting level through ClientLogLevel.into.
 */
package com.bytedance.axon.axon_android

data class ClientLogItem(
    var logId: String?,
    var level: ClientLogLevel,
    var tag: String,
    var msg: String,
    var category: String?,
    var timestamp: Long,
    var fileName: String?,
    var lineNumber: Long?,
    var threadId: Long?,
    var threadName: String?,
    var functionName: String?,
) {
    fun into(): axon.proto.ClientLogItem = axon.proto.ClientLogItem(
        logId, level.into(), tag, msg, category, timestamp, fileName, lineNumber, threadId, threadName, functionName,
    )
}
