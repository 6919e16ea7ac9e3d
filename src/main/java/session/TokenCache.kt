package session

/** The signed-in user's loyalty (zion) token, as the profile screen last read it from the preferences. */
object TokenCache {
    var zionToken: String? = null
}
