/*
 * Runs fingerprint or biometric authentication tied to a cipher and reports each outcome through
 * callbacks the caller supplies. Callers first call setCallbacks, which also creates the
 * TextCipher. They may then set decrypt mode with its IV and a too-many-attempts callback, and
 * finally call authenticate. authenticate checks API level, hardware, permission and enrollment in
 * turn. On API 28 and above it shows the platform prompt directly; below that it shows a
 * BiometricDialogFragment that holds this authenticator. On success, each prompt path passes the
 * cipher from the result, together with the TextCipher, to the success callback.
 */
package app.biometric

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import android.os.Bundle
import android.os.CancellationSignal
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentActivity
import app.impression.getContextString
import callback.CipherResultCallback
import com.cysanex.base.R
import javax.crypto.Cipher
import androidx.biometric.BiometricPrompt as BiometricPromptCompat
import app.logging.Logger2
import ui.BiometricDialogFragment
import androidx.core.util.Consumer

/**
 * Handles fingerprint authentication and provides feedback to the caller on various authentication events.
 */
class BiometricAuthenticator(private val context: Context) {

    /**
     * Created only by setCallbacks, so initCipher and every success callback need setCallbacks to
     * have run first; it is handed to the success callback beside the authenticated cipher.
     */
    private lateinit var keyStoreUtil: TextCipher
    /**
     * Holds the last cipher built by initCipher, and initCipher returns it.
     */
    private lateinit var cipher: Cipher
    /**
     * Read only in decrypt mode; if setCipherModeAndIv was never called, reading it throws inside
     * initCipher's try block, so initCipher returns null.
     */
    private lateinit var iv: String

    /**
     * These lateinit callbacks are assigned together in setCallbacks; invoking any of them before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var biometricNotSupported: Consumer<Boolean>
    private lateinit var hardwareNotSupported: Consumer<Boolean>
    private lateinit var permissionNotGranted: Consumer<Boolean>
    private lateinit var fingerprintAvailable: Consumer<Boolean>
    private lateinit var authenticationSucceeded: CipherResultCallback<Cipher, TextCipher>
    private lateinit var authenticationFailed: Consumer<Boolean>
    private lateinit var authenticationError: Consumer<String>
    private lateinit var authenticationHelper: Consumer<String>
    private lateinit var authenticationCanceled: Consumer<Boolean>

    /**
     * Optional, set through setTooManyAttemptsCallback, so every use goes through a safe call and
     * is skipped when unset.
     */
    private var tooManyAttempts: Consumer<Boolean>? = null

    /**
     * Replaced at the start of each authenticateWithFingerprint or authenticateWithBiometricPrompt
     * call, so cancel() acts on the most recent attempt's signal.
     */
    private var cancellationSignal = androidx.core.os.CancellationSignal()
    /**
     * Defaults to encryption, so the IV is only needed after switching to decrypt mode.
     */
    private var cipherMode = INTENT_ENCRYPT

    /**
     * Both codes are matched against incoming error codes to detect lockout; the API 28 path also
     * treats BIOMETRIC_ERROR_NO_SPACE as a lockout.
     */
    val lockoutErrorCode = 7
    val lockoutPermanentErrorCode = 9

    fun authenticate() {
        when {
            // The checks run in order, and only the first failing one is reported. For example, on
            // API 23+ with hardware and permission but no enrolled fingerprints, only
            // fingerprintAvailable(false) fires.
            !BiometricHelper.isApi23OrAbove() -> biometricNotSupported.accept(true)
            !BiometricHelper.isHardwareDetected(context) -> hardwareNotSupported.accept(true)
            !BiometricHelper.hasFingerprintPermission(context) -> permissionNotGranted.accept(true)
            !BiometricHelper.hasEnrolledFingerprints(context) -> fingerprintAvailable.accept(false)
            else -> {
                // Fires with true before the cipher is built, so a later cipher failure still
                // follows an availability report.
                fingerprintAvailable.accept(true)
                if (BiometricHelper.isApi28OrAbove()) {
                    // A null cipher, for example when the decryption cipher cannot be created,
                    // ends the attempt with an authentication_failed error message and no prompt.
                    val cipher = initCipher()
                    if (cipher == null) {
                        authenticationError.accept(getContextString(context, R.string.authentication_failed))
                        return
                    }
                    val cryptoObject = BiometricPrompt.CryptoObject(cipher)
                    // This signal is a local android.os one, separate from the cancellationSignal
                    // field, and only the lockout branch below cancels it.
                    val cancellationSignal = CancellationSignal()

                    // The lambda passed here reports a cancellation through
                    // authenticationCanceled.
                    BiometricHelper.createBiometricPrompt({
                        authenticationCanceled.accept(true)
                    }, context).authenticate(
                        cryptoObject, cancellationSignal, context.mainExecutor,
                        object : BiometricPrompt.AuthenticationCallback() {
                            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                                // The superclass is only called when the message is non-null, but
                                // authenticationError always fires, with an empty string when no
                                // message came.
                                errString?.let { super.onAuthenticationError(errorCode, it) }
                                authenticationError.accept(errString?.toString() ?: "")
                                // A lockout-type code reports too many attempts and cancels the
                                // local signal. The error callback above has already fired for the
                                // same code.
                                if (listOf(
                                        lockoutErrorCode,
                                        lockoutPermanentErrorCode,
                                        BiometricPrompt.BIOMETRIC_ERROR_NO_SPACE
                                    ).contains(errorCode)
                                ) {
                                    tooManyAttempts?.accept(true)
                                    cancellationSignal.cancel()
                                }
                                // A user cancel produces two reports: the error message above and
                                // then authenticationCanceled.
                                if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED) {
                                    authenticationCanceled.accept(true)
                                }
                            }

                            override fun onAuthenticationFailed() {
                                super.onAuthenticationFailed()
                                authenticationFailed.accept(true)
                            }

                            override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
                                super.onAuthenticationHelp(helpCode, helpString)
                                authenticationHelper.accept(helpString.toString())
                            }

                            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                super.onAuthenticationSucceeded(result)
                                // The cipher handed over is the one from the prompt's result, now
                                // authenticated, rather than the cipher field.
                                authenticationSucceeded.accept(result.cryptoObject.cipher, keyStoreUtil)
                            }
                        })
                } else {
                    // Below API 28 the dialog receives this authenticator and its title through
                    // the bundle. The context must be an AppCompatActivity, or the cast throws
                    // ClassCastException.
                    val dialog = BiometricDialogFragment()
                    val bundle = Bundle()
                    bundle.putString(
                        BiometricDialogFragment.argumentKeys.titleKey,
                        getContextString(context, R.string.fingerprint_prompt_title)
                    )
                    dialog.arguments = bundle
                    dialog.setAuthenticator(this@BiometricAuthenticator)
                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        BiometricDialogFragment.argumentKeys.tagKey
                    )

                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @TargetApi(23)
    fun authenticateWithFingerprint(
        onSuccess: () -> Unit,
        onError: () -> Unit,
        showMsgAndClose: Consumer<Int>
    ) {
        // The signal is renewed before initCipher, so a cipher failure cancels this attempt's
        // signal and leaves earlier attempts' signals untouched.
        cancellationSignal = androidx.core.os.CancellationSignal()
        val cipher = initCipher()
        if (cipher == null) {
            cancellationSignal.cancel()
            showMsgAndClose.accept(R.string.authentication_failed)
            return
        }
        val cryptoObject = FingerprintManagerCompat.CryptoObject(cipher)
        val fingerprintManager = FingerprintManagerCompat.from(context)
        // The arguments are the crypto object, zero flags, the fresh signal, the callback and a
        // null handler.
        fingerprintManager.authenticate(
            cryptoObject,
            0,
            cancellationSignal,
            object : FingerprintManagerCompat.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // Once the signal is cancelled, by cancel() or a lockout below, later errors
                    // are dropped. For example, after a lockout, a following cancel error reports
                    // nothing.
                    if (!cancellationSignal.isCanceled) {
                        authenticationError.accept(errString.toString())
                        onError()
                        // For a lockout code, the error and onError have already fired; then too
                        // many attempts is reported, the signal is cancelled and the matching
                        // message id is passed to showMsgAndClose.
                        if (errorCode == lockoutErrorCode) {
                            tooManyAttempts?.accept(true)
                            cancellationSignal.cancel()
                            showMsgAndClose.accept(R.string.too_many_attempts)
                        }
                        if (errorCode == lockoutPermanentErrorCode) {
                            tooManyAttempts?.accept(true)
                            cancellationSignal.cancel()
                            showMsgAndClose.accept(R.string.too_many_attempts_fingerprint_disabled)
                        }
                    }
                }

                // Unlike error and help, a failed match is reported even after the signal is
                // cancelled, and it also calls onError.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    authenticationFailed.accept(true)
                    onError()
                }

                override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
                    super.onAuthenticationHelp(helpCode, helpString)
                    // Help messages are suppressed after cancellation, in the same way as errors.
                    if (!cancellationSignal.isCanceled) {
                        authenticationHelper.accept(helpString.toString())
                    }
                }

                override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // onSuccess runs before the cipher is passed to authenticationSucceeded.
                    onSuccess()
                    authenticationSucceeded.accept(result.cryptoObject.cipher, keyStoreUtil)
                }
            },
            null
        )
    }

    fun authenticateWithBiometricPrompt(
        onSuccess: () -> Unit,
        onError: () -> Unit,
        showMsgAndClose: Consumer<Int>
    ) {
        // The context must be a FragmentActivity, as BiometricPromptCompat requires; any other
        // context throws ClassCastException here.
        val activity = context as FragmentActivity

        // A cancelled signal stays cancelled, so each attempt needs a new one.
        cancellationSignal = androidx.core.os.CancellationSignal()
        // The main executor makes every callback below run on the main thread.
        val executor = ContextCompat.getMainExecutor(context)
        val authenticationCallback =
            object : BiometricPromptCompat.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // Errors are ignored when the shared signal is already cancelled. This call
                    // renews that signal before the prompt is shown.
                    if (!cancellationSignal.isCanceled) {
                        authenticationError.accept(errString.toString())
                        onError()
                        // Here lockout is detected with the platform constants rather than the
                        // lockoutErrorCode fields; the order of reports matches the fingerprint
                        // path.
                        if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT) {
                            tooManyAttempts?.accept(true)
                            cancellationSignal.cancel()
                            showMsgAndClose.accept(R.string.too_many_attempts)
                        }
                        if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT) {
                            tooManyAttempts?.accept(true)
                            cancellationSignal.cancel()
                            showMsgAndClose.accept(R.string.too_many_attempts_fingerprint_disabled)
                        }
                    }
                }

                // Reported even after cancellation and followed by onError, as in the fingerprint
                // path.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    authenticationFailed.accept(true)
                    onError()
                }

                override fun onAuthenticationSucceeded(result: BiometricPromptCompat.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    onSuccess()
                    // The result's crypto object is nullable here, so the cipher passed on may be
                    // null.
                    authenticationSucceeded.accept(result.cryptoObject?.cipher, keyStoreUtil)
                }
            }

        // Building the prompt does not show it; that only happens in the authenticate call further
        // down.
        val biometricPrompt = BiometricPromptCompat(activity, executor, authenticationCallback)

        // androidx requires negative button text when device credentials are not allowed, so
        // build() would throw without setNegativeButtonText.
        val promptInfo = BiometricPromptCompat.PromptInfo.Builder()
            .setTitle(getContextString(context, R.string.fingerprint_prompt_title))
            .setDescription(getContextString(context, R.string.fingerprint_description))
            .setNegativeButtonText(getContextString(context, R.string.cancel))
            .build()

        // The cipher is built after the prompt and callback exist. A null result cancels the fresh
        // signal and sends authentication_failed to showMsgAndClose without showing anything.
        val cipher = initCipher()
        if (cipher == null) {
            cancellationSignal.cancel()
            showMsgAndClose.accept(R.string.authentication_failed)
            return
        }
        // Wrapping the cipher binds the prompt's success to that key use, and the result returns
        // it through cryptoObject.
        val cryptoObject = BiometricPromptCompat.CryptoObject(cipher)
        // Exceptions from showing the prompt are logged, and the caller gets
        // R.string.authentication_failed.
        try {
            biometricPrompt.authenticate(promptInfo, cryptoObject)
        } catch (e: IllegalStateException) {
            Logger2.error("Authentication failed: ${e.message}")
            showMsgAndClose.accept(R.string.authentication_failed)
        } catch (e: Exception) {
            Logger2.error("An unexpected error occurred during authentication: ${e.message}")
            showMsgAndClose.accept(R.string.authentication_failed)
        }
    }


    /**
     * Assigns callbacks for events during authentication.
     */
    @TargetApi(23)
    fun setCallbacks(
        biometricNotSupported: Consumer<Boolean>, hardwareNotSupported: Consumer<Boolean>,
        permissionNotGranted: Consumer<Boolean>, fingerprintAvailable: Consumer<Boolean>,
        authenticationSucceeded: CipherResultCallback<Cipher, TextCipher>,
        authenticationFailed: Consumer<Boolean>, authenticationError: Consumer<String>,
        authenticationHelper: Consumer<String>, authenticationCanceled: Consumer<Boolean>
    ): BiometricAuthenticator {
        // Calling this again replaces every callback and creates a new TextCipher, so later
        // success results carry the new instance.
        this.biometricNotSupported = biometricNotSupported
        this.hardwareNotSupported = hardwareNotSupported
        this.permissionNotGranted = permissionNotGranted
        this.fingerprintAvailable = fingerprintAvailable
        this.authenticationSucceeded = authenticationSucceeded
        this.authenticationFailed = authenticationFailed
        this.authenticationError = authenticationError
        this.authenticationHelper = authenticationHelper
        this.authenticationCanceled = authenticationCanceled
        this.keyStoreUtil = TextCipher()
        return this
    }

    /**
     * Uses the same four checks as authenticate but reports nothing.
     */
    val isBiometricAvailable: Boolean
        get() = BiometricHelper.isApi23OrAbove() &&
                BiometricHelper.hasEnrolledFingerprints(context) &&
                BiometricHelper.hasFingerprintPermission(context) &&
                BiometricHelper.isHardwareDetected(context)

    /**
     * Cancels fingerprint authentication and reports the cancellation.
     */
    fun cancel() {
        // The signal is cancelled before the report, so error and help callbacks that arrive
        // afterward are ignored. This throws if setCallbacks has not run.
        cancellationSignal.cancel()
        authenticationCanceled.accept(true)
    }

    /**
     * Prepares the cipher for the current mode; returns null when the decryption cipher cannot be created.
     */
    @TargetApi(23)
    fun initCipher(): Cipher? {
        // An intent that matches neither constant leaves the field unchanged and returns the last
        // cipher; if none was built yet, reading it throws.
        when (cipherMode) {
            // Exceptions from getCipher are not caught here and reach the caller.
            INTENT_ENCRYPT -> cipher = keyStoreUtil.getCipher()
            INTENT_DECRYPT -> {
                try {
                    // The !! turns a null result into an exception, so a null, a thrown error or a
                    // missing IV all end in the catch and return null.
                    cipher = keyStoreUtil.createDecryptCipher(iv)!!
                } catch (e: Exception) {
                    return null
                }
            }
        }
        return cipher
    }

    /**
     * The intent should be encryptIntent or decryptIntent from the companion; it returns this so
     * calls can be chained with setCallbacks.
     */
    fun setCipherModeAndIv(intent: String, iv: String): BiometricAuthenticator {
        cipherMode = intent
        this.iv = iv
        return this
    }

    /**
     * Returns this for chaining; without this call, lockouts are reported only through the error
     * callback and showMsgAndClose.
     */
    fun setTooManyAttemptsCallback(tooManyAttempts: Consumer<Boolean>): BiometricAuthenticator {
        this.tooManyAttempts = tooManyAttempts
        return this
    }

    /**
     * The constants stay private, and callers read them through these getters to pass to
     * setCipherModeAndIv.
     */
    companion object {
        private const val INTENT_ENCRYPT = "OPEN_FOR_ENCRYPTION"
        private const val INTENT_DECRYPT = "OPEN_FOR_DECRYPTION"

        val decryptIntent: String
            get() = INTENT_DECRYPT

        val encryptIntent: String
            get() = INTENT_ENCRYPT
    }
}
