/*
 * Reads the Play install referrer and passes it on only when it mentions Facebook. fetchReferrer
 * checks a boolean flag in shared preferences, requestReferrer opens an InstallReferrerClient
 * connection, and the setup listener sets that flag after an OK or not-supported reply, so later
 * calls skip the lookup.
 */
package app.referrer

import android.content.Context
import android.os.RemoteException
import app.fensatix.FensaTix
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.FacebookSdk
import kotlin.jvm.JvmStatic

object InstallReferrerHelper {

    interface ReferrerCallback {

        fun onReferrerReceived(referralData: String)

    }

    /**
     * Lets Java callers invoke fetchReferrer as a static method.
     */
    @JvmStatic
    fun fetchReferrer(callback: ReferrerCallback) {
        // Once the flag is true, this returns at once and the callback is not invoked.
        if (!isReferrerUpdated()) {
            requestReferrer(callback)
        }
    }

    private fun isReferrerUpdated(): Boolean = FacebookSdk.getApplicationContext()
        .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        .getBoolean(REFERRER_UPDATED_KEY, false)

    /**
     * apply() writes in the background; the flag sits in the preference file named by
     * PREFERENCE_NAME beside that file's other keys.
     */
    private fun markReferrerUpdated() = FacebookSdk.getApplicationContext()
        .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        .edit()
        .putBoolean(REFERRER_UPDATED_KEY, true)
        .apply()

    private fun requestReferrer(callback: ReferrerCallback) {
        val referrerClient = InstallReferrerClient.newBuilder(FacebookSdk.getApplicationContext()).build()
        try {
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // Does nothing when FensaTix ignores this listener. Any throwable below
                    // goes to FensaTix.reportCrash and is not rethrown.
                    if (FensaTix.isIgnored(this)) {
                        return
                    }
                    try {
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                val response: ReferrerDetails = try {
                                    referrerClient.getInstallReferrer()
                                } catch (e: RemoteException) {
                                    // Returns without setting the flag, so a later fetchReferrer
                                    // asks again.
                                    runCatching { referrerClient.endConnection() }
                                    return
                                }
                                val referrerUrl: String? = response.getInstallReferrer()
                                // These are case-sensitive substring checks, and a null referrer
                                // matches neither.
                                if (referrerUrl?.contains("fb") == true || referrerUrl?.contains(
                                        "facebook"
                                    ) == true
                                ) {
                                    callback.onReferrerReceived(referrerUrl)
                                }
                                // Set whether or not the referrer matched, so a referrer without
                                // fb or facebook is not fetched again.
                                markReferrerUpdated()
                            }

                            // Other response codes fall through without setting the flag, leaving
                            // a retry for the next fetchReferrer.
                            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->                              markReferrerUpdated()
                        }
                        // Errors while closing the connection are ignored.
                        try {
                            referrerClient.endConnection()
                        } catch (e: Exception) {
                        }
                    } catch (throwable: Throwable) {
                        FensaTix.reportCrash(throwable, this)
                    }
                }

                // Nothing reconnects here; the next fetchReferrer call starts a fresh client if
                // the flag is still unset.
                override fun onInstallReferrerServiceDisconnected() {
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * The flag is stored in the Facebook SDK's app event preference file.
     */
    private const val PREFERENCE_NAME = "com.facebook.sdk.appEventPreferences"
    private const val REFERRER_UPDATED_KEY = "is_referrer_updated"
}
