/*
 * Builds a text fingerprint of the app's own signing certificates: it reads them from the package
 * manager, hashes each one with SHA-1 and joins the Base64 digests with ':'. If the package lookup
 * or the digest algorithm fails, it returns an empty string.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object AppSignatureHelper {

    /**
     * Returns the Base64 SHA-1 digests of the app's signing certificates joined by ":",
     * or an empty string when they cannot be read.
     */
    @JvmStatic
     fun getSignatureHash(ctx: Context): String {
        val manager = ctx.packageManager
        try {
            val packageInfo = manager.getPackageInfo(
                ctx.packageName,
                PackageManager.GET_SIGNATURES
            )
            val signatures = packageInfo.signatures
            val responseBuilder = StringBuilder()

            // One digest instance is reused for every signature, because digest() resets it after
            // each call.
            val mDigest = MessageDigest.getInstance("SHA1")

            for (signature in signatures.orEmpty()) {

                mDigest.update(signature.toByteArray())

                // With the DEFAULT flag, each encoded digest ends in a newline, which stays before
                // the ':'.
                val string: String = Base64.encodeToString(mDigest.digest(), Base64.DEFAULT)

                responseBuilder.append(string)
                responseBuilder.append(":")
            }

            val len = responseBuilder.length
            // This drops the trailing separator, so "A:B:" becomes "A:B". With no signatures
            // nothing was appended, so the result is "".
            if (len > 0) responseBuilder.setLength(len - 1)
            return responseBuilder.toString()
        } catch (ignored: PackageManager.NameNotFoundException) {

        } catch (ignored: NoSuchAlgorithmException) {

        }

        return ""
    }
}
