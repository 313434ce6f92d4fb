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
import java.util.concurrent.TimeUnit

// Part of the stand-in for libaxon (see AxonCore.kt): the local audio backups of recordings. Each
// recording session (hybrid transcription) writes its 16-bit PCM to a file under the user's folder as it comes,
// so a recording that was cut off (the app killed, the phone off) is still on the device and listed
// under "Recent recordings", from where it can become a memo (recoverAudioToMemo in Notes.kt).
// The recovery manager's tasks: a recording started before the user's last login (the app ended while it
// was recording), never ended and still here becomes a task at login. The core recovers them one after
// another: each is processing while its kept audio goes to the speech service again, which hears it at the
// pace it was recorded, and then completed with the memo made of it (as recoverAudioToMemo makes one), or
// pending again for another try (failed after the last); a task saved by hand first is completed with that memo.
// The listeners hear each change; the tasks of this login are listed with their status.

internal object Backups {
    private const val BYTES_PER_SECOND = 16000 * 2

    private const val TASKS_CHANGED = -7072879024765975272L
    private const val TASK_COMPLETED = -7803348796466003821L
    private const val TASK_FAILED = 3730855935296259072L
    private const val TRIES = 3
    private val PENDING = NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_PENDING
    private val PROCESSING = NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_PROCESSING
    private val COMPLETED = NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_COMPLETED
    private val FAILED = NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_FAILED

    private fun user() = Engine.user ?: throw RuntimeException("not logged in")
    private fun dir(u: User = user()) = File(u.dir, "audio_backup")
    /** The recordings not ended: their backup's name, by session handle, kept across runs. */
    private fun unended(u: User = user()) = u.store("recordings")

    /** The recovery manager's listeners, by listener id. */
    val listeners = HashMap<String, Callback>()

    /** The backup of session [handle]; its name keeps the session type. */
    fun open(handle: String, type: Int) {
        dir().mkdirs()
        File(dir(), "$handle-$type.pcm").createNewFile()
        unended().put(handle, 's', "$handle-$type.pcm")
    }

    /** The session ended as the app meant it to: its recording is not cut off. */
    fun close(handle: String) {
        unended().put(handle, 's', null)
    }

    /** The recovery tasks of this login, oldest first. */
    fun tasks(): List<NoteRecoveryTaskInfo> = user().let { u -> synchronized(u) { u.recoveries.values.toList() } }

    /** How many tasks are not done yet (pending or processing). */
    fun unfinished() = tasks().count { it.status == PENDING || it.status == PROCESSING }

    /** At login: the recordings cut off (started before it, never ended, their audio still here) become pending tasks, recovered in turn. */
    fun resume(u: User) {
        val found = unended(u).keys().mapNotNull { handle -> unended(u).get(handle, 's')?.let { File(dir(u), it) }?.takeIf { it.isFile }?.let { handle to it } }
        synchronized(u) { found.forEach { (handle, f) -> u.recoveries[handle] = task(handle, f, PENDING, null) } }
        next(u)
    }

    private fun task(handle: String, f: File, status: NoteRecoveryTaskStatus, memo: String?) = make<NoteRecoveryTaskInfo>(
        "handle_id" to handle, "audio_file_path" to f.absolutePath, "session_type" to sessionType(f), "created_at" to f.lastModified(),
        "duration_ms" to f.length() * 1000 / BYTES_PER_SECOND, "status" to status, "memo_id" to memo,
    )

    /** Recovers the next pending task: processing for as long as its audio lasts, then its memo, or another try. */
    private fun next(u: User) {
        val task = synchronized(u) { u.recoveries.values.firstOrNull { it.status == PENDING } } ?: return
        report(u, task.with("status" to PROCESSING))
        AxonCore.worker.schedule({
            if (Engine.user !== u) return@schedule // signed out: the next login takes the tasks up again
            val now = synchronized(u) { u.recoveries[task.handle_id] }
            if (now?.status == PROCESSING) report(u, try { // not saved by hand meanwhile
                val note = Flash.memo(u, File(task.audio_file_path), task.session_type)
                unended(u).put(task.handle_id, 's', null)
                now.with("status" to COMPLETED, "memo_id" to note.obj_token)
            } catch (e: Exception) {
                val tries = (now.retry_count ?: 0) + 1
                now.with("status" to if (tries < TRIES) PENDING else FAILED, "retry_count" to tries, "last_error" to (e.message ?: e.toString()))
            })
            next(u)
        }, task.duration_ms ?: 0L, TimeUnit.MILLISECONDS)
    }

    /** Keeps the task's new status and tells the listeners: the tasks, then what became of this one. */
    private fun report(u: User, task: NoteRecoveryTaskInfo) {
        val all = synchronized(u) { u.recoveries[task.handle_id] = task; u.recoveries.values.toList() }
        synchronized(listeners) { listeners.values.toList() }.forEach {
            it.send(TASKS_CHANGED, all)
            if (task.status == COMPLETED) it.send(TASK_COMPLETED, task)
            if (task.status == FAILED) it.send(TASK_FAILED, task.handle_id, task.last_error)
        }
    }

    /** A recording saved as memo [memo]: its recovery task, if it has one not done, is completed. */
    fun saved(path: String, memo: String) {
        val u = user()
        val task = tasks().firstOrNull { it.audio_file_path == File(path).absolutePath && it.status != COMPLETED } ?: return
        unended(u).put(task.handle_id, 's', null)
        report(u, task.with("status" to COMPLETED, "memo_id" to memo))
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
