package callback

/**
 * Receives the result of a successful biometric authentication: the cipher the prompt unlocked
 * (null when the prompt returned none) and the text cipher that uses it.
 */
fun interface CipherResultCallback<C, T> {
    fun accept(cipher: C?, textCipher: T)
}
