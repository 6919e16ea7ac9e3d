/*
 * Writes a UserAuth0 login result into local storage. Tokens go to AuthTokenStore, while phone,
 * profile and loyalty fields go to BaseSharedPreferences. saveUserDataLocally runs all four
 * private savers and ignores a null auth. saveUserDataLocallyAfterSocialLogin runs the same savers
 * except the token one. resetFacebookOnErrorExchangeToken clears the Facebook flag along with the
 * stored auth and session data.
 */
package com.teldatec.identity.usecase.login

import app.config.AuthTokenStore
import app.config.ValueHolder
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StringUtils
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import java.util.Locale
import javax.inject.Inject

class  LoginLocalDataManagerImpl @Inject constructor(
    val auth0DataHelper: AuthTokenStore,
    private val baseSharedPreferences: BaseSharedPreferences
) : LocalDataManager {

    private fun saveTokens(auth: UserAuth0) {
        auth0DataHelper.saveTokens(ValueHolder().apply {
            // A null or empty tokenType falls back to "Bearer". For example, tokenType null and
            // accessToken "abc" give "Bearer abc".
            val authType = auth.tokenType.orEmpty().takeIf { it.isNotEmpty() } ?: "Bearer"
            val accessToken = "$authType ${auth.accessToken}"

            firstValue = accessToken
            // This overwrites the caller's auth object with the prefixed header form. fourthValue,
            // by contrast, gets the raw tokenType, which may be null.
            auth.accessToken = accessToken
            retryCount = auth.expiresIn
            thirdValue = auth.idToken
            secondValue = auth.refreshToken
            fourthValue = auth.tokenType

        })
    }








    private fun saveUserPhoneNumber(auth: UserAuth0) {


        // Only the first contact number is stored. A null or empty list leaves any previously
        // saved phone number unchanged.
        auth.userContactNumberList?.takeIf { it.isNotEmpty() }?.let {
            baseSharedPreferences.savePhoneNumber(it.get(0).number)
        }
    }

    private fun saveUserProfileInfo(auth: UserAuth0) {


        baseSharedPreferences.saveBirthday(StringUtils.nullToEmpty(auth.birthday))
        baseSharedPreferences.saveNationality(StringUtils.nullToEmpty(auth.nationality))
        baseSharedPreferences.saveUsername(StringUtils.nullToEmpty(auth.username))
        baseSharedPreferences.saveFirstName(StringUtils.nullToEmpty(auth.firstName))
        baseSharedPreferences.saveLastName(StringUtils.nullToEmpty(auth.lastName))
        // Missing names become empty strings. A null lastName with firstName "Ana" therefore
        // stores "Ana " with a trailing space.
        baseSharedPreferences.saveFullName(
            String.format(
                Locale.getDefault(),
                "%s %s", StringUtils.nullToEmpty(auth.firstName), StringUtils.nullToEmpty(
                    auth.lastName
                )
            )
        )
        baseSharedPreferences.savePreferredLanguage(StringUtils.nullToEmpty(auth.preferredLanguage))
        baseSharedPreferences.saveCountryOfOperation(StringUtils.nullToEmpty(auth.countryOfOperation))
        baseSharedPreferences.saveGender(StringUtils.nullToEmpty(auth.gender))
        // Every profile save sets the Facebook login flag to true, whichever entry point calls it.
        // Only resetFacebookOnErrorExchangeToken sets it back to false.
        baseSharedPreferences.setFacebookLogin(true)
        baseSharedPreferences.savePrivacyPolicyAccepted(auth.isPrivacyPolicyAccepted)
        baseSharedPreferences.saveTitle(StringUtils.nullToEmpty(auth.title))
        baseSharedPreferences.saveBirthday(StringUtils.nullToEmpty(auth.birthday))
        // A null flag is stored as false.
        baseSharedPreferences.saveMobileFendeMexEnabled(auth.mobileFendeMexEnabled ?: false)


    }

    private fun saveUserLoyaltyInfo(auth: UserAuth0) {


        // A null userLoyalty leaves all stored loyalty values unchanged. Null fields inside it are
        // saved as empty strings.
        auth.userLoyalty?.let { userLoyalty ->
            baseSharedPreferences.saveEntertainerKey(
                userLoyalty.entertainerKey.orEmpty()
            )
            baseSharedPreferences.saveCardNumber(
                userLoyalty.cardNumber.orEmpty()
            )
            val cardNumberSize = userLoyalty.cardNumber?.length
            val loyaltyType: String? = userLoyalty.loyaltyType.orEmpty()
            baseSharedPreferences.saveLoyaltyType(loyaltyType)
        }
    }

    override fun resetFacebookOnErrorExchangeToken() {
        baseSharedPreferences.setFacebookLogin(false)
        baseSharedPreferences.clearAuthData()
        baseSharedPreferences.clearSessionData()
    }

    override fun saveUserDataLocally(auth: UserAuth0?) {
        // The order is tokens, then phone, then profile, then loyalty. Because saveTokens rewrites
        // auth.accessToken before the later savers run, they see the prefixed value.
        auth?.let {
            this.saveTokens(it)
            this.saveUserPhoneNumber(it)
            this.saveUserProfileInfo(it)
            this.saveUserLoyaltyInfo(it)

        }
    }

    override fun saveUserDataLocallyAfterSocialLogin(user: UserAuth0) {
        saveUserPhoneNumber(user)
        saveUserProfileInfo(user)
        saveUserLoyaltyInfo(user)

    }

}
