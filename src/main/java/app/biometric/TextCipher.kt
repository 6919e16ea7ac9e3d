/*
 * Puts the keystore encryptor and decryptor behind one fixed alias and carries their bytes as
 * Base64 strings. encrypt returns the ciphertext and IV, both encoded. To read a message back,
 * pass that IV string to createDecryptCipher, which must run before decrypt because decrypt uses
 * the cipher it sets up.
 */
package app.biometric

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher

class TextCipher {

    private val encryptor = KeyStoreEncryptor()
    private val decryptor = KeyStoreDecryptor()

    private var alias: String = "MAFALIAS"

    fun encodeBase64(msg: ByteArray): String {
        return Base64.encodeToString(msg, Base64.DEFAULT)
    }

    fun decodeBase64(msg: String): ByteArray {
        return Base64.decode(msg, Base64.DEFAULT)
    }

    fun encrypt(textToEncrypt: String): Pair<String, String> {
        // getCipher returns the same cached instance until encrypt swaps it. A caller who fetched
        // it beforehand therefore holds the cipher this call uses up.
        return with(encryptor.encrypt(textToEncrypt, getCipher())) {
            cipherLazy = lazy { newEncryptCipher() }
            Pair(encodeBase64(first), encodeBase64(second))
        }
    }

    fun decrypt(textToDecrypt: String): String {
        val decodedBytes = decodeBase64(textToDecrypt)
        return decryptor.decrypt(decodedBytes)
    }

    /**
     * The encrypt cipher is built on first use and replaced after each encrypt call, so every
     * message gets its own random IV.
     */
    private var cipherLazy = lazy {
        newEncryptCipher()
    }

    fun getCipher() = cipherLazy.value

    private fun newEncryptCipher(): Cipher {
        return encryptor.initEncryptCipher(alias)
    }

    fun createDecryptCipher(iv: String): Cipher {
        val encryptionIv = Base64.decode(iv, Base64.DEFAULT)
        return decryptor.initDecryptCipher(alias, encryptionIv)
    }
}
