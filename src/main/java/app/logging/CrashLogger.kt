package app.logging

/**
 * Records a caught exception in the app's log.
 */
object CrashLogger {

    @JvmStatic
    fun logException(throwable: Throwable?) = Logger2.logException(throwable)

    @JvmStatic
    fun log(throwable: Throwable?) = Logger2.logException(throwable)
}
