/*
 * Encrypts text with an AES key kept in the Android Keystore and creates that key under its alias
 * on first use. initEncryptCipher must come first: it builds the cipher and records the IV the
 * provider chose. encrypt then stores the ciphertext in encryption and returns it together with
 * that IV. Decryption needs the IV, because CBC cannot recover the first block without it.
 */
package app.biometric

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class KeyStoreEncryptor {

    lateinit var encryption: ByteArray
    lateinit var iv: ByteArray

    private val transformation = KeyProperties.KEY_ALGORITHM_AES + "/" +
            KeyProperties.BLOCK_MODE_CBC + "/" +
            KeyProperties.ENCRYPTION_PADDING_PKCS7
    private val provider = "AndroidKeyStore"

    private fun generateKey(keyAlias: String): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, provider)

        with(keyGenerator) {
            KeyStoreInitializer.initKeyStoreIfPossible()

            // The key's block mode and padding match the transformation string, so a cipher built
            // from that string accepts the key for both encryption and decryption.
            val builder = KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

            init(builder.build())
        }
        return keyGenerator.generateKey()
    }

    private fun getOrCreateKey(keyAlias: String): SecretKey {
        val keyStore = KeyStore.getInstance(provider)
        keyStore.load(null)
        return keyStore.getEntry(keyAlias, null)
            ?.let { (it as KeyStore.SecretKeyEntry).secretKey } ?: generateKey(keyAlias)
    }

    fun encrypt(textToEncrypt: String, cipher: Cipher): Pair<ByteArray, ByteArray> {
        val bytes = textToEncrypt.toByteArray(charset("UTF-8"))
        encryption = cipher.doFinal(bytes)
        return Pair(encryption, iv)
    }

    fun initEncryptCipher(alias: String): Cipher {
        val cipher = Cipher.getInstance(transformation)
        // No IV is passed, so the provider picks a fresh one, which the next line reads back.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(alias))

        iv = cipher.iv
        return cipher
    }
}
