/*
 * Top-level lock markers and a factory returning a MutexImpl, optionally created locked.
 */
package util.mutex

import locking.LockToken

internal val noOwnerMarker = LockToken("NO_OWNER")
private val alreadyLockedMarker = LockToken("ALREADY_LOCKED_BY_OWNER")

fun createMutex(locked: Boolean = false): Mutex = MutexImpl(locked)
