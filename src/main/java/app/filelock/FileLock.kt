/*
 * Combines an in-process ReentrantLock, shared by name across instances through a static map, with
 * an optional OS lock on a name.lck file. lock always takes the in-process lock first, and when
 * shared is true it also locks a file channel. unlock closes that channel and releases the
 * in-process lock, so it must run on the thread that called lock.
 */
package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class FileLock(
    name: String,
    lockRootDir: File?,
    private val shared: Boolean
) {
    private var fileChannel: FileChannel? = null
    private val lockFile: File?
    private val lock: Lock

    init {
        this.lockFile = lockRootDir?.let { File(it, "$name.lck") }
        this.lock = getOrCreateLock(name)
    }

    fun lock(shared: Boolean = this.shared) {
        lock.lock()
        if (shared) {
            try {
                val lockFile = this.lockFile
                    ?: throw IOException("No lock directory was provided.")

                lockFile.parentFile?.mkdirs()

                val channel = FileOutputStream(lockFile).channel
                try {
                    channel.lock()
                } catch (ex: IOException) {
                    channel.close()
                    throw ex
                }
                fileChannel = channel
            } catch (ex: IOException) {
                // Any IOException here, including a missing directory, is swallowed. The
                // in-process lock stays held and fileChannel is null, so unlock then only releases
                // the in-process lock.
                fileChannel = null
            }
        }
    }

    fun unlock() {
        try {
            fileChannel?.close()
        } catch (e: IOException) {
            // ignored
        }
        lock.unlock()
    }

    companion object {
        /**
         * Instances with the same name get the same Lock. The map is guarded by synchronized, and
         * entries are never removed.
         */
        private val locks: MutableMap<String, Lock> = HashMap()

        private fun getOrCreateLock(name: String): Lock = synchronized(locks) {
            locks.getOrPut(name) { ReentrantLock() }
        }
    }
}
