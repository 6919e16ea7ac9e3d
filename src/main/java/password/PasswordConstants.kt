package password

/** Values the password and OTP screens share. */
object PasswordConstants {
    /** The openIntent of an OTP screen opened to verify a changed phone number from the profile. */
    const val phoneUpdateIntent = "phone_update"
}
