/*
 * Stores the token fields of a RefreshAuth0TokenData in shared preferences and reads them back one
 * key at a time. saveAuth0Data passes each non-null field to a private writer, which commits it
 * synchronously under its own key. Fields left null keep the value stored earlier. Getters return
 * an empty string or zero for keys that were never written.
 */
package com.teldatec.identity.data

import android.annotation.SuppressLint
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.domain.login.models.auth.RefreshAuth0TokenData

class Auth0DataHelper(private var sharedPreferences: BaseSharedPreferences) {

    val KEY_AUTH0_ID_TOKEN = "Auth0_idToken"
    val KEY_AUTH0_REFRESH_TOKEN = "Auth0_RefreshToken"
    val KEY_AUTH0_EXPIRE_IN = "Auth0_ExpireIn"
    val KEY_AUTH0_TOKEN = "token"
    val KEY_AUTH0_TOKEN_TYPE = "Auth0_TokenType"


    /**
     * commit() blocks until the write is persisted, so a getter called right after saveAuth0Data
     * sees the new value; the annotation silences the lint advice to use apply().
     */
    @SuppressLint("ApplySharedPref")
    private fun saveAuth0Token(value: String) {
        sharedPreferences.getSharedPreferences().edit().putString(KEY_AUTH0_TOKEN, value).commit()
    }

    @SuppressLint("ApplySharedPref")
    private fun saveAuth0RefreshToken(value: String) {
        sharedPreferences.getSharedPreferences().edit().putString(KEY_AUTH0_REFRESH_TOKEN, value).commit()
    }

    @SuppressLint("ApplySharedPref")
    private fun saveExpiresIn(value: Int) {
        sharedPreferences.getSharedPreferences().edit().putInt(KEY_AUTH0_EXPIRE_IN, value).commit()
    }

    @SuppressLint("ApplySharedPref")
    private fun saveIdToken(value: String) {
        sharedPreferences.getSharedPreferences().edit().putString(KEY_AUTH0_ID_TOKEN, value).commit()
    }

    @SuppressLint("ApplySharedPref")
    private fun saveTokenType(value: String) {
        sharedPreferences.getSharedPreferences().edit().putString(KEY_AUTH0_TOKEN_TYPE, value).commit()
    }


    fun saveAuth0Data(data: RefreshAuth0TokenData?) {
        if(data != null) {
            data.accessToken?.let {
                saveAuth0Token(it)
            }
            data.refreshToken?.let {
                saveAuth0RefreshToken(it)
            }
            // expiresIn starts at 0 in RefreshAuth0TokenData, so unless the caller sets it to
            // null, this overwrites the stored expiry, with 0 if it was never assigned.
            data.expiresIn?.let {
                saveExpiresIn(it)
            }
            data.idToken?.let {
                saveIdToken(it)
            }
            data.tokenType?.let {
                saveTokenType(it)
            }
        }
    }


    fun getAuth0Token(): String? =
        sharedPreferences.getSharedPreferences().getString(KEY_AUTH0_TOKEN, "")



    fun getAuth0RefreshToken(): String = sharedPreferences.getSharedPreferences().getString(KEY_AUTH0_REFRESH_TOKEN, "")!!


    /**
     * Returns 0 both when nothing was saved and when 0 was stored, so callers cannot tell these
     * apart.
     */
    fun getExpiresIn(): Int = sharedPreferences.getSharedPreferences().getInt(KEY_AUTH0_EXPIRE_IN, 0)


    fun getIdToken(): String? = sharedPreferences.getSharedPreferences().getString(KEY_AUTH0_ID_TOKEN, "")

    fun getTokenType(): String? = sharedPreferences.getSharedPreferences().getString(KEY_AUTH0_TOKEN_TYPE, "")

}
