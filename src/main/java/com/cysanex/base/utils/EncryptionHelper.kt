/*
 * Encrypts and decrypts hex-encoded payloads with AES in CBC mode, using a key and IV derived per
 * order. setup, or initialize, which only forwards to it, must run first: it stores the guid and
 * derives both values from HMAC-SHA256 digests that encryptData and decryptData then read. Both
 * public methods log any failure and return an empty string, including when setup has not run and
 * the non-null assertions throw.
 */
package com.cysanex.base.utils

import android.util.Base64
import app.logging.Logger2 as AppLogger
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptionHelper {

    private var iv: String? = null
    private var encryptionKey: String? = null

    var guid: String? = null
        private set

    @Throws(Exception::class)
    private fun decrypt(key: ByteArray, data: ByteArray): ByteArray {
        val skcSpec = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        // The IV is the bytes of the 16-character Base64 string from setup, giving the 16-byte
        // block size AES-CBC requires.
        cipher.init(Cipher.DECRYPT_MODE, skcSpec, IvParameterSpec(iv!!.toByteArray()))
        return cipher.doFinal(data)
    }

    @Throws(Exception::class)
    private fun encrypt(key: ByteArray, data: ByteArray): ByteArray {
        val skcSpec = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, skcSpec, IvParameterSpec(iv!!.toByteArray()))
        return cipher.doFinal(data)
    }

    fun decryptData(encryptedData: String): String {
        return try {
            // The 32 Base64 characters from setup become 32 bytes, so the cipher runs with a
            // 256-bit AES key.
            val key = encryptionKey!!.toByteArray(Charsets.UTF_8)
            // A wrong key, IV or padding makes doFinal throw, which lands in the catch and yields
            // an empty string.
            val data_bytes = AndroidUtils.hexToByteArray(encryptedData)
            val decrypted_bytes = decrypt(key, data_bytes)
            val decryptedData = String(decrypted_bytes, Charsets.UTF_8)
            decryptedData
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.error("EncryptionHelper: Error while decrypting payment data")
            ""
        }
    }

    fun encryptData(data: String): String {
        return try {
            val key = encryptionKey!!.toByteArray(Charsets.UTF_8)
            val data_bytes = data.toByteArray(Charsets.UTF_8)
            val encrypted_bytes = encrypt(key, data_bytes)
            val encrypted_data_hex = AndroidUtils.bytesToHex(encrypted_bytes)
            AppLogger.debug("EncryptionHelper: encrypted $encrypted_data_hex")
            encrypted_data_hex!!
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.error("EncryptionHelper: Error while encrypting payment data")
            ""
        }
    }

    fun setup(guid: String, orderNumber: String) {
        try {
            this.guid = guid
            // IV and key are derived from the order number and guid via HMAC-SHA256
            iv = hmacSha256Base64(orderNumber, orderNumber).substring(0, 16)
            // The key's message is guid followed by orderNumber, with orderNumber as the HMAC
            // secret. A 32-byte digest encodes to 44 Base64 characters, so both cuts, to 16 and to
            // 32, stay in range.
            encryptionKey = hmacSha256Base64(concatGuidAndOrder(guid, orderNumber), orderNumber).substring(0, 32)
            AppLogger.debug("EncryptionHelper: iv $iv")
            AppLogger.debug("EncryptionHelper: orderNumber $orderNumber")
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.error("EncryptionHelper: Error while hashing key of payment encryption")
        }
    }

    fun hmacSha256Base64(message: String, secret: String): String {
        val sha256Hmac = Mac.getInstance("HmacSHA256")
        val secretKey = SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "HmacSHA256")
        sha256Hmac.init(secretKey)
        // NO_WRAP keeps the result on one line, so the substrings in setup count only digest
        // characters.
        return Base64.encodeToString(sha256Hmac.doFinal(message.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun concatGuidAndOrder(guid: String, orderNumber: String): String {
        return guid + orderNumber
    }

    companion object

    fun initialize(guid: String, orderNumber: String) {
        setup(guid, orderNumber)
    }
}
