package util.ext

/**
 * Sets [cause] as the cause of this throwable.
 *
 * @param cause the exception that caused this throwable to get thrown
 */
fun Throwable.addCause(cause: Throwable) {
    // Throws IllegalStateException if a cause is already set, IllegalArgumentException if cause is
    // this throwable.
    initCause(cause)
}
