/*
 * Mutable download request that converts to its proto counterpart, mapping exportType through its
 * own into() and passing the nullable driveVersion and other fields as they are.
 */
package com.bytedance.axon.axon_android

data class FileDownloadRequest (
        var driveToken: String,
        var driveVersion: String?,
        var savePath: String,
        var exportType: FileExportType,
        var exportExtraParams: Map<String,String>
) {
    fun into(): axon.proto.FileDownloadRequest {
        return axon.proto.FileDownloadRequest(
                driveToken,driveVersion,savePath,exportType.into(),exportExtraParams
        )
    }

}
