package axon.core

import axon.proto.AsrSessionType
import axon.proto.AudioBackupFileInfo
import axon.proto.NoteRecoveryTaskInfo
import axon.proto.NoteRecoveryTaskStatus
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Part of the stand-in for libaxon (see AxonCore.kt): the local audio backups of recordings. Each
// recording session (hybrid transcription) writes its 16-bit PCM to a file under the user's folder as it comes,
// so a recording that was cut off (the app killed, the phone off) is still on the device and listed
// under "Recent recordings", from where it can become a memo (recoverAudioToMemo in Notes.kt).
// The recovery manager's tasks: a recording started before the user's last login (the app ended while it
// was recording) and never ended is pending until its audio is saved as a memo or its file is gone.

internal object Backups {
    private const val BYTES_PER_SECOND = 16000 * 2

    private const val TASKS_CHANGED = -7072879024765975272L
    private const val TASK_COMPLETED = -7803348796466003821L

    private fun user() = Engine.user ?: throw RuntimeException("not logged in")
    private fun dir() = File(user().dir, "audio_backup")
    /** The recordings not ended: their backup's name, by session handle, kept across runs. */
    private fun unended() = user().store("recordings")

    /** The recovery manager's listeners, by listener id. */
    val listeners = HashMap<String, Callback>()

    /** The backup of session [handle]; its name keeps the session type. */
    fun open(handle: String, type: Int) {
        dir().mkdirs()
        File(dir(), "$handle-$type.pcm").createNewFile()
        unended().put(handle, 's', "$handle-$type.pcm")
        synchronized(user()) { user().recording.add(handle) }
    }

    /** The session ended as the app meant it to: its recording is not cut off. */
    fun close(handle: String) {
        unended().put(handle, 's', null)
        synchronized(user()) { user().recording.remove(handle) }
    }

    /** The recordings cut off: started before this login, never ended, their audio still here. */
    fun tasks(): List<NoteRecoveryTaskInfo> = unended().keys().filter { synchronized(user()) { it !in user().recording } }
        .mapNotNull { handle -> unended().get(handle, 's')?.let { File(dir(), it) }?.takeIf { it.isFile }?.let { task(handle, it, NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_PENDING, null) } }

    private fun task(handle: String, f: File, status: NoteRecoveryTaskStatus, memo: String?) = make<NoteRecoveryTaskInfo>(
        "handle_id" to handle, "audio_file_path" to f.absolutePath, "session_type" to sessionType(f), "created_at" to f.lastModified(),
        "duration_ms" to f.length() * 1000 / BYTES_PER_SECOND, "status" to status, "memo_id" to memo,
    )

    /** A recording saved as memo [memo]: its recovery task is completed. */
    fun saved(path: String, memo: String) {
        val handle = tasks().firstOrNull { it.audio_file_path == File(path).absolutePath }?.handle_id ?: return
        unended().put(handle, 's', null)
        val done = task(handle, File(path), NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_COMPLETED, memo)
        val left = tasks()
        synchronized(listeners) { listeners.values.toList() }.forEach { it.send(TASK_COMPLETED, done); it.send(TASKS_CHANGED, left) }
    }

    private fun sessionType(f: File) =
        AsrSessionType.fromValue(f.name.substringAfterLast('-').removeSuffix(".pcm").toIntOrNull() ?: 0) ?: AsrSessionType.values().first()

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
                "session_type" to sessionType(f),
            )
        }
}
