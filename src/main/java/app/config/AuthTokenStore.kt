/*
 * Writes the tokens carried by a ValueHolder into shared preferences and reads back the stored
 * refresh token. Each field is saved by its own private method with a synchronous commit().
 */
package app.config

import android.annotation.SuppressLint
import com.cysanex.base.utils.BaseSharedPreferences

class AuthTokenStore(private var preferences: BaseSharedPreferences) {

    /**
     * Returns an empty string when no refresh token has been saved, because that string is the
     * getString default.
     */
    val refreshToken: String
        get() = preferences.getSharedPreferences().getString(refreshTokenKey, "")!!

    fun saveTokens(tokens: ValueHolder?) {
        // A null holder changes nothing. Each null field leaves its previously stored value in
        // place, so a partial holder updates only the fields it carries.
        if (tokens != null) {
            tokens.firstValue?.let { saveAccessToken(it) }
            tokens.secondValue?.let { saveRefreshToken(it) }
            // retryCount is narrowed with toInt() and stored under the expiry key.
            tokens.retryCount?.let { saveExpiresIn(it.toInt()) }
            tokens.thirdValue?.let { saveIdToken(it) }
            tokens.fourthValue?.let { saveTokenType(it) }
        }
    }

    @SuppressLint("ApplySharedPref")
    private fun saveRefreshToken(value: String) {
        // commit() writes synchronously, so each value is persisted before saveTokens moves on to
        // the next field.
        preferences.getSharedPreferences().edit().putString(refreshTokenKey, value).commit()
    }

    @SuppressLint("ApplySharedPref")
    private fun saveAccessToken(value: String) {
        preferences.getSharedPreferences().edit().putString(tokenKey, value).commit()
    }

    @SuppressLint("ApplySharedPref")
    private fun saveExpiresIn(value: Int) {
        preferences.getSharedPreferences().edit().putInt(expiresInKey, value).commit()
    }

    @SuppressLint("ApplySharedPref")
    private fun saveIdToken(value: String) {
        preferences.getSharedPreferences().edit().putString(idTokenKey, value).commit()
    }

    @SuppressLint("ApplySharedPref")
    private fun saveTokenType(value: String) {
        preferences.getSharedPreferences().edit().putString(tokenTypeKey, value).commit()
    }

    /**
     * Although declared after the getter and save methods, these keys are initialized during
     * construction, before any of those members can run.
     */
    private val tokenKey = "token"
    private val refreshTokenKey = "Auth0_RefreshToken"
    private val expiresInKey = "Auth0_ExpireIn"
    private val idTokenKey = "Auth0_idToken"
    private val tokenTypeKey = "Auth0_TokenType"
}
