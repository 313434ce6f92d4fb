/*
 * Holds one batch of files plus a closed flag, and into converts each file to its proto form.
 */
package com.bytedance.axon.axon_android

public data class FileListResult(
    public var files: List<AxonMessageFile>,
    public var isClosed: Boolean
) {
    
    fun into(): axon.proto.FileListResult {
        return axon.proto.FileListResult(
            files.map { it.into() },
            isClosed
        )
    }
}
