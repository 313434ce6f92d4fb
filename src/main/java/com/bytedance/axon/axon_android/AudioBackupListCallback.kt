/*
 * Receives the result of listing audio backups: the files or an error message.
 */
package com.bytedance.axon.axon_android

interface AudioBackupListCallback {
    fun onSuccess(files: List<AudioBackupFileInfo>)
    fun onFailed(error: String)
}
