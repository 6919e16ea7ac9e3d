/*
 * Decrypts AES/CBC/PKCS7 ciphertext with a secret key held in the Android Keystore under a given
 * alias. The keystore is loaded once, at construction. initDecryptCipher must run before decrypt,
 * because decrypt reuses the cipher it stores, and each new init replaces that cipher.
 */
package app.biometric

import android.security.keystore.KeyProperties
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class KeyStoreDecryptor {

    private lateinit var cipher: Cipher
    private lateinit var keyStore: KeyStore

    private val transformation = KeyProperties.KEY_ALGORITHM_AES + "/" +
            KeyProperties.BLOCK_MODE_CBC + "/" +
            KeyProperties.ENCRYPTION_PADDING_PKCS7
    private val provider = "AndroidKeyStore"

    init {
        initKeyStore()
    }

    /**
     * Returns null when the alias has no entry. An entry that is not a SecretKeyEntry fails the
     * cast.
     */
    private fun getSecretKey(keyAlias: String): SecretKey? {
        return keyStore.getEntry(keyAlias, null)
            ?.let { entry -> (entry as KeyStore.SecretKeyEntry).secretKey }
    }

    private fun initKeyStore() {
        keyStore = KeyStore.getInstance(provider)
        // The AndroidKeyStore provider needs load(null) before its entries can be read.
        keyStore.load(null)
    }

    fun decrypt(encryptedData: ByteArray): String {
        val decodedBytes = cipher.doFinal(encryptedData)
        return String(decodedBytes, Charset.forName("UTF-8"))
    }

    fun initDecryptCipher(alias: String, encryptionIv: ByteArray): Cipher {
        cipher = Cipher.getInstance(transformation)
        val ivParams = IvParameterSpec(encryptionIv)

        getSecretKey(alias)?.let {
            cipher.init(Cipher.DECRYPT_MODE, it, ivParams)
        } ?: throw NullPointerException("Secret key is null")

        return cipher
    }
}
