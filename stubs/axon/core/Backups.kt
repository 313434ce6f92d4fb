package axon.core

import axon.proto.AsrSessionType
import axon.proto.AudioBackupFileInfo
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Part of the stand-in for libaxon (see AxonCore.kt): the local audio backups of recordings. Each
// recording session (hybrid transcription) writes its 16-bit PCM to a file under the user's folder as it comes,
// so a recording that was cut off (the app killed, the phone off) is still on the device and listed
// under "Recent recordings", from where it can become a memo (recoverAudioToMemo in Notes.kt).

internal object Backups {
    private const val BYTES_PER_SECOND = 16000 * 2

    private fun dir() = File((Engine.user ?: throw RuntimeException("not logged in")).dir, "audio_backup")

    /** The backup of session [handle]; its name keeps the session type. */
    fun open(handle: String, type: Int) {
        dir().mkdirs()
        File(dir(), "$handle-$type.pcm").createNewFile()
    }

    fun append(handle: String, bytes: ByteArray?) {
        val file = dir().listFiles()?.firstOrNull { it.name.startsWith("$handle-") } ?: return
        FileOutputStream(file, true).use { it.write(bytes ?: return) }
    }

    /** The backups, newest first. */
    fun list(): List<AudioBackupFileInfo> = (dir().listFiles() ?: emptyArray()).filter { it.name.endsWith(".pcm") }
        .sortedByDescending { it.lastModified() }
        .map { f ->
            val seconds = f.length() / BYTES_PER_SECOND
            make<AudioBackupFileInfo>(
                "modified_time" to SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(f.lastModified())),
                "file_path" to f.absolutePath,
                "duration_label" to "%02d:%02d".format(seconds / 60, seconds % 60),
                "session_type" to (AsrSessionType.fromValue(f.name.substringAfterLast('-').removeSuffix(".pcm").toIntOrNull() ?: 0)
                    ?: AsrSessionType.values().first()),
            )
        }
}
