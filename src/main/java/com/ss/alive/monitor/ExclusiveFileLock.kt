package com.ss.alive.monitor

import app.exitinfo.DispatchTask
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileLock

/**
 * An exclusive lock on a file, held for the life of the process. The first process to lock the
 * file is the first process; a later one waits for the lock on a background thread.
 */
class ExclusiveFileLock(val mode: Int) {
    @JvmField
    var checked = false

    @JvmField
    var isFirst = false

    @JvmField
    var fileLock: FileLock? = null

    fun tryLock(file: File): Boolean {
        val randomAccessFile = RandomAccessFile(file, "rw")
        val lock = randomAccessFile.channel.tryLock()
        if (lock != null) {
            fileLock = lock
            return true
        }
        Thread(DispatchTask(20, randomAccessFile, this), "ExclusiveFileLock").start()
        return false
    }
}
