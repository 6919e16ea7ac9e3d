package hashing

import java.security.MessageDigest

/**
 * One-way hashes of user and session values (SHA-256, lowercase hex).
 */
object Hasher {

    @JvmStatic
    fun hashedString(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun hash(value: String): String = hashedString(value)
}
