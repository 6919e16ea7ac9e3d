package app.network2

/**
 * The what-codes of the messages the interceptors post to the main looper.
 */
enum class Constants(val value: Int) {
    LOGIN_MESSAGE(1)
}
