/*
 * Bundles the steps for fingerprint login: SDK-level tests, a USE_FINGERPRINT grant check,
 * hardware and enrollment queries through FingerprintManagerCompat, and building a platform
 * BiometricPrompt. The methods keep no state and do not depend on each other. The TargetApi marks
 * show the API level a method assumes, and isApi23OrAbove and isApi28OrAbove let a caller test
 * that level first.
 */
package app.biometric

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.cysanex.base.R

object BiometricHelper {
    /**
     * Only the negative button is wired. A tap runs biometricCallback through the context's main
     * executor and ignores the dialog and button index.
     */
    @TargetApi(28)
    fun createBiometricPrompt(biometricCallback: () -> Unit, context: Context): BiometricPrompt {
        return BiometricPrompt.Builder(context)
            .setTitle(context.getString(R.string.fingerprint_prompt_title))
            .setDescription(context.getString(R.string.fingerprint_description))
            .setNegativeButton(context.getString(R.string.cancel), context.mainExecutor
            ) { _: DialogInterface, _: Int -> biometricCallback() }
            .build()
    }

    fun isApi28OrAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    /**
     * MissingPermission is silenced here. hasFingerprintPermission reports separately whether
     * USE_FINGERPRINT is granted.
     */
    @SuppressLint("MissingPermission")
    fun isHardwareDetected(context: Context): Boolean {
        return FingerprintManagerCompat.from(context).isHardwareDetected()
    }

    @SuppressLint("MissingPermission")
    fun hasEnrolledFingerprints(context: Context): Boolean {
        return FingerprintManagerCompat.from(context).hasEnrolledFingerprints()
    }

    @TargetApi(23)
    fun hasFingerprintPermission(context: Context): Boolean {
        return androidx.core.content.ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.USE_FINGERPRINT
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun isApi23OrAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }
}
