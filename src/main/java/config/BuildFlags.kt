package config

/**
 * Flags fixed when the app is built. OTP verification stays mandatory in this build.
 */
object BuildFlags {
    const val DISABLE_OTP_MANDATORY = false
}
