/*
 * Runs a biometric prompt that either encrypts and stores the user's login password or decrypts
 * the stored one to log in automatically. A caller first picks the mode with
 * startSavingCredentials or startAutoLoginUser. These set the private mode flags and then run the
 * supplied lambda, which is expected to open showBiometricAuthenticationDialog. When the
 * authenticator hands back a TextCipher, saveCredentialsOrAutoLogin reads those flags to choose
 * its branch. Outcomes go out through BiometricDialogCallback, and a separate one-second ticker
 * drives a countdown that clears the fingerprint lockout flag.
 */
package com.teldatec.identity.usecase.login

import android.os.Build
import app.biometric.BiometricAuthenticator
import app.biometric.TextCipher
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import schedulers.SchedulerProvider

class BioMetricLoginHelper @Inject constructor(
    private val baseSharedPreferences: BaseSharedPreferences
) {
    val disposable = CompositeDisposable()


    private var passwordBiometric: String = ""
    /**
     * Set true only by startSavingCredentials, which always sets startBiometricAuthForAutoLogin to
     * false, so at most one of the two mode flags is true through those entry points.
     */
    private var startBiometricAuthForSavingCredentials: Boolean = false
    /**
     * When this is exactly "registration", the saving branch takes the password and username from
     * the registration fields rather than from the UserAuth0.
     */
    private var sourceOfSavingPassword: String = ""
    private var registerUsernameBiometric: String = ""
    private var startBiometricAuthForAutoLogin: Boolean = false
    private var loginByPhone: Boolean = false
    private var loginByEmail: Boolean = true
    private var hasReachedMaxFingerprintFailures: Boolean = false


    /**
     * This is a getter, so every read builds a new, cold Observable. It ticks once per second, is
     * subscribed on the IO scheduler and delivers on the main thread.
     */
    val timerObserver get() = Observable.interval(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(SchedulerProvider.ioThread())



    interface BiometricDialogCallback {
        fun askPermission(cipherModeEncriptionPairAuth: Pair<String, String>)
        fun saveCredential()
        fun onSuccess(email: String, password: String)
        fun toManyAttempt()
        fun onCanceled()
    }

    /**
     * Throws below API 23 (M). If neither mode flag is set, it does nothing and no callback fires.
     */
    private fun saveCredentialsOrAutoLogin(
        textCipher: TextCipher,
        auth: UserAuth0?, callback: BiometricDialogCallback
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw IllegalStateException("functionality not available for lower versions")
        }
        if (startBiometricAuthForSavingCredentials) {
            // For a non-registration source, this falls back to passwordBiometric when auth or its
            // password is null.
            val passwordToPersist =
                if (sourceOfSavingPassword == "registration")
                    passwordBiometric
                else auth?.password ?: passwordBiometric
            // The first element of the returned pair is stored as the ciphertext and the second as
            // the IV; the IV is saved so the auto-login branch can later decrypt with the same
            // cipher setup.
            val pair = textCipher.encrypt(
                passwordToPersist
            )
            val encryptedPassword = pair.first
            val iv = pair.second

            // For a non-registration source, auth?.username is passed and may be null.
            baseSharedPreferences.saveBiometricUsername(
                if (sourceOfSavingPassword == "registration") registerUsernameBiometric
                else auth?.username
            )
            baseSharedPreferences.saveEncryptedPassword(encryptedPassword)
            baseSharedPreferences.saveIv(iv)
            callback.saveCredential()
        } else if (startBiometricAuthForAutoLogin) {
            val encryptedPassword = baseSharedPreferences.encryptedPassword
            val decryptedPassword = textCipher.decrypt(encryptedPassword)
            // Only the email path reports success; if loginByEmail is false, no callback fires.
            // The email!! throws if no email was stored.
            if (loginByEmail) {
                val userIdentity = baseSharedPreferences.email!!
                callback.onSuccess(userIdentity, decryptedPassword)
            }
        }
    }

    fun showBiometricAuthenticationDialog(
        pair: Pair<String, String>,
        touchID: BiometricAuthenticator,
        auth: UserAuth0?, callback: BiometricDialogCallback
    ) {
        // The pair supplies the cipher mode and IV. Only three callbacks do anything: one asks for
        // permission with the same pair, the one that receives a TextCipher runs the save or
        // auto-login logic, and the last reports cancellation. A null TextCipher throws on the !!.
        touchID.setCipherModeAndIv(
            pair.first,
            pair.second
        )
            .setCallbacks(
                {
                },
                {
                },
                {
                    callback.askPermission(pair)
                },
                {
                },
                { _, textCipher ->
                    saveCredentialsOrAutoLogin(
                        textCipher!!, auth, callback
                    )
                },
                {

                }, { _ ->

                }, { _ ->

                },
                {
                    callback.onCanceled()
                },
            )
            .setTooManyAttemptsCallback {
                callback.toManyAttempt()
            }
            .authenticate()
    }

    fun startAutoLoginUser(
        showAuthBiometric: () -> Unit
    ) {

        // The flags must be set before the prompt opens, because saveCredentialsOrAutoLogin reads
        // them only after authentication succeeds.
        startBiometricAuthForAutoLogin = true
        startBiometricAuthForSavingCredentials = false
        showAuthBiometric.invoke()
    }

    fun startFingerPrintMaxAttemptsTimer(
        attempt: Int,
        timer: Observable<Long>?,
    ) {
        // Example with the one-second timerObserver: ticks 1 to 30 lower this from 30 to 0, and
        // tick 31 clears the lockout. The clear() disposes every subscription in the shared
        // disposable, including this one.
        var timeout = 30


        // Counts down each tick; at zero fingerprint login is allowed again and the timer is cleared.
        timer?.let {
            disposable.add(
                timer.subscribe {
                    if (timeout == 0) {
                        hasReachedMaxFingerprintFailures = false
                        disposable.clear()
                    } else timeout -= 1

                }
            )
        }
    }

    fun startSavingCredentials(
        source: String,
        showAuthBiometric: () -> Unit
    ) {
        sourceOfSavingPassword = source
        startBiometricAuthForAutoLogin = false
        startBiometricAuthForSavingCredentials = true
        showAuthBiometric.invoke()
    }

    companion object {
        const val biometricEnableTime = 30
    }


}
