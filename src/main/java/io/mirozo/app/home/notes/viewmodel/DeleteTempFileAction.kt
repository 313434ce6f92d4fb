/*
 * Deletes the file at the given path when it exists and logs the outcome; exceptions are logged,
 * never thrown.
 */
package io.mirozo.app.home.notes.viewmodel

import io.mirozo.app.appdebugger.logInfo
import java.io.File
import logging.Logger2

class DeleteTempFileAction(private val filePath: String) {
    suspend operator fun invoke() {
        try {
            val file = File(filePath)
            if (file.exists()) {
                // A false result is only logged, not treated as an error.
                val deleted = file.delete()
                Logger2.info("NotesViewModel", "deleteTempFile: $filePath, deleted=$deleted", null)
            }
        } catch (e: Exception) {
            logInfo("deleteTempFile failed: ", e.message.orEmpty(), "NotesViewModel", null)
        }
    }
}
