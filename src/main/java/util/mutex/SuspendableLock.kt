/*
 * Lock contract whose acquire suspends the caller, while release does not suspend.
 */
package util.mutex

interface SuspendableLock {
    val permitCount: Int
    val isHeld: Boolean
    suspend fun acquire()
    fun release()
}
