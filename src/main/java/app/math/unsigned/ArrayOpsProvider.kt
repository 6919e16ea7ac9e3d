@file:JvmName("ArrayOpsProvider")

package app.math.unsigned

import ulongarray.ULongArrayOpsImpl

/**
 * Provides access to the unsigned long array operations implementation.
 */
val arrayOps: ULongArrayOps = ULongArrayOpsImpl
