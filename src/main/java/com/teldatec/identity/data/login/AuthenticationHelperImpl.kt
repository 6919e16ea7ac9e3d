/*
 * Copies authentication results into local storage. Token values go to AuthTokenStore inside a
 * ValueHolder, profile fields go to BaseSharedPreferences, and loyalty card numbers are also sent
 * to AnalyticsTracker. saveUserDataLocally and saveUserDataLocallyRegistration both store tokens
 * and mark the user as logged in. saveUserDataLocallyAfterSocialLogin writes the same profile
 * fields as saveUserDataLocally but stores no tokens. The two token-saving methods prefix the
 * access token with its token type, which defaults to Bearer, and write that combined string back
 * onto the input object, so the caller's object holds the prefixed value afterwards.
 */
package com.teldatec.identity.data.login

import android.content.Context
import app.analytics7.UserProperty
import app.config.AuthTokenStore
import app.config.ValueHolder
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StringUtils.isEmptyOrDefault
import com.cysanex.base.utils.StringUtils.nullToEmpty
import com.teldatec.identity.data.models.register.RegisterV3Response
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import analytics.AnalyticsTracker
import java.util.Locale
import javax.inject.Inject

/**
 * auth0DataHelper receives the token bundle, and context is only used to obtain the
 * AnalyticsTracker instance.
 */
class AuthenticationHelperImpl @Inject constructor(
    val auth0DataHelper: AuthTokenStore,
    val context: Context,
    private val baseSharedPreferences: BaseSharedPreferences
) : AuthenticationHelper {

    /**
     * Stores tokens first and then profile fields. Nullable text fields pass through nullToEmpty
     * before storage, and the later null checks write nationality, birthday and title again only
     * when they are present.
     */
    override fun saveUserDataLocally(user: UserAuth0?) {
        if (user == null) return

        val oauthData = ValueHolder()

        // Example: a null or empty tokenType with access token abc gives Bearer abc, while a
        // tokenType of MAC gives MAC abc.
        val tokenType: String = user.tokenType.let { if (it == null || it.isEmpty()) "Bearer" else it }

        oauthData.firstValue = tokenType.plus(" ").plus(
            user.accessToken
        )

        // This mutates the caller's object: after the call, user.accessToken holds the prefixed
        // value rather than the raw token.
        user.accessToken = tokenType.plus(" ").plus(
            user.accessToken
        )

        // retryCount carries the expiry value, and fourthValue keeps the raw tokenType, which may
        // be null or empty even though firstValue used the Bearer default.
        oauthData.retryCount = user.expiresIn
        oauthData.thirdValue = user.idToken
        oauthData.secondValue = user.refreshToken
        oauthData.fourthValue = user.tokenType
        auth0DataHelper.saveTokens(oauthData)

        // Only the first contact number is stored. A null or empty list leaves the previously
        // stored mobile number unchanged.
        if (user.userContactNumberList != null && !user.userContactNumberList.isEmpty()) {
            baseSharedPreferences.setMobileNumber(
                user.userContactNumberList[0].number
            )
        }
        baseSharedPreferences.setBirthday(nullToEmpty(user.birthday))
        baseSharedPreferences.setNationality(nullToEmpty(user.nationality))
        baseSharedPreferences.setUsername(nullToEmpty(user.username))
        baseSharedPreferences.setFirstName(nullToEmpty(user.firstName))
        baseSharedPreferences.setLastName(nullToEmpty(user.lastName))
        // First and last name are joined by a single space, e.g. Ann and Lee give Ann Lee. The
        // space is inserted even when one part is empty.
        baseSharedPreferences.setFullName(
            String.format(
                Locale.getDefault(),
                "%s %s",
                nullToEmpty(user.firstName),
                nullToEmpty(user.lastName)
            )
        )
        baseSharedPreferences.setPreferredLanguage(
            nullToEmpty(
                user.preferredLanguage
            )
        )

        baseSharedPreferences.setCountryOfOperation(nullToEmpty(user.countryOfOperation))
        baseSharedPreferences.setGender(nullToEmpty(user.gender))
        baseSharedPreferences.setUserLoggedIn(true)
        baseSharedPreferences.setPrivacyPolicyAccepted(user.isPrivacyPolicyAccepted)
        baseSharedPreferences.setTitle(nullToEmpty(user.title))
        baseSharedPreferences.setBirthday(nullToEmpty(user.birthday))
        baseSharedPreferences.setMobileFendeMexEnabled(user.mobileFendeMexEnabled ?: false)


        if (user.nationality != null) {
            baseSharedPreferences.setNationality(user.nationality)
        }

        if (user.birthday != null) {
            baseSharedPreferences.setBirthday(user.birthday)
        }
        if (user.title != null) {
            baseSharedPreferences.setTitle(user.title)
        }

        // Each loyalty field is saved only when it is non-null, so absent fields keep whatever
        // value preferences already hold. A card number is also reported as the myclub_member_id
        // user property.
        val userLoyalty = user.userLoyalty
        if (userLoyalty != null) {
            userLoyalty.entertainerKey?.let { entertainerKey ->
                baseSharedPreferences.setEntertainerKey(entertainerKey)
            }
            userLoyalty.cardNumber?.let { cardNumber ->
                baseSharedPreferences.setCardNumber(cardNumber)
                AnalyticsTracker.getInstance(context)
                    .track(UserProperty("myclub_member_id", cardNumber))
            }
            userLoyalty.loyaltyType?.let { loyaltyType ->
                baseSharedPreferences.setLoyaltyType(loyaltyType)
            }
        }
    }

    /**
     * Performs the same profile writes as saveUserDataLocally, but user must be non-null and no
     * tokens are stored or rewritten. Any tokens already in AuthTokenStore stay as they are.
     */
    override fun saveUserDataLocallyAfterSocialLogin(user: UserAuth0) {
        if (user.userContactNumberList != null && !user.userContactNumberList.isEmpty()) {
            baseSharedPreferences.setMobileNumber(
                user.userContactNumberList[0].number
            )
        }
        baseSharedPreferences.setBirthday(nullToEmpty(user.birthday))
        baseSharedPreferences.setNationality(nullToEmpty(user.nationality))
        baseSharedPreferences.setUsername(nullToEmpty(user.username))
        baseSharedPreferences.setFirstName(nullToEmpty(user.firstName))
        baseSharedPreferences.setLastName(nullToEmpty(user.lastName))
        baseSharedPreferences.setFullName(
            String.format(
                Locale.getDefault(),
                "%s %s",
                nullToEmpty(user.firstName),
                nullToEmpty(user.lastName)
            )
        )
        baseSharedPreferences.setPreferredLanguage(
            nullToEmpty(
                user.preferredLanguage
            )
        )

        baseSharedPreferences.setCountryOfOperation(nullToEmpty(user.countryOfOperation))
        baseSharedPreferences.setGender(nullToEmpty(user.gender))
        baseSharedPreferences.setUserLoggedIn(true)
        baseSharedPreferences.setPrivacyPolicyAccepted(user.isPrivacyPolicyAccepted)
        baseSharedPreferences.setTitle(nullToEmpty(user.title))
        baseSharedPreferences.setBirthday(nullToEmpty(user.birthday))
        baseSharedPreferences.setMobileFendeMexEnabled(user.mobileFendeMexEnabled ?: false)


        if (user.nationality != null) {
            baseSharedPreferences.setNationality(user.nationality)
        }

        if (user.birthday != null) {
            baseSharedPreferences.setBirthday(user.birthday)
        }
        if (user.title != null) {
            baseSharedPreferences.setTitle(user.title)
        }

        // Loyalty handling matches saveUserDataLocally: non-null fields only, plus the
        // myclub_member_id analytics property for a card number.
        val userLoyalty = user.userLoyalty
        if (userLoyalty != null) {
            userLoyalty.entertainerKey?.let { entertainerKey ->
                baseSharedPreferences.setEntertainerKey(entertainerKey)
            }
            userLoyalty.cardNumber?.let { cardNumber ->
                baseSharedPreferences.setCardNumber(cardNumber)
                AnalyticsTracker.getInstance(context)
                    .track(UserProperty("myclub_member_id", cardNumber))
            }
            userLoyalty.loyaltyType?.let { loyaltyType ->
                baseSharedPreferences.setLoyaltyType(loyaltyType)
            }
        }
    }

    /**
     * Tokens and profile both come from user. Profile fields are stored as given, without the
     * nullToEmpty step the login methods apply.
     */
    override fun saveUserDataLocallyRegistration(
        user: RegisterV3Response,
        credentials: UserAuth0
    ) {
        val oauthData = ValueHolder()
        // Uses the same Bearer default as the login path, and user.accessToken is then overwritten
        // with the prefixed value.
        val tokenType: String = if(user.tokenType == null || user.tokenType.isEmpty())
            "Bearer"
        else
            user.tokenType

        oauthData.firstValue = tokenType.plus(" ").plus(
            user.accessToken
        )

        user.accessToken = tokenType.plus(" ").plus(
            user.accessToken
        )

        oauthData.retryCount = user.expiresIn
        oauthData.thirdValue = user.idToken
        oauthData.secondValue = user.refreshToken
        oauthData.fourthValue = user.tokenType

        auth0DataHelper.saveTokens(oauthData)
        baseSharedPreferences.setUsername(user.username)
        baseSharedPreferences.setFirstName(user.firstName)
        baseSharedPreferences.setLastName(user.lastName)
        baseSharedPreferences.setFullName(
            String.format(
                Locale.getDefault(),
                "%s %s",
                user.firstName,
                user.lastName
            )
        )

        baseSharedPreferences.setMobileNumber(user.mobileNumber)
        baseSharedPreferences.setUserLoggedIn(true)
        // Privacy acceptance is stored as true only for a policyAccept of y or Y that
        // isEmptyOrDefault does not reject. Any other value stores false.
        if (!isEmptyOrDefault(
                user.policyAccept
            ) && user.policyAccept.equals("y", ignoreCase = true)
        ) {
            baseSharedPreferences.setPrivacyPolicyAccepted(true)
        } else {
            baseSharedPreferences.setPrivacyPolicyAccepted(false)
        }

        baseSharedPreferences.setTitle(user.title)
        // Reports default_delivery_address as the string true or false. The stored
        // selected-address flag gates AddressUtil's check of the cached address.
        AnalyticsTracker.getInstance(context).track(
            UserProperty(
                "default_delivery_address",
                java.lang.String.valueOf(
                    AddressUtil.isDefaultAddressSelected(
                        baseSharedPreferences.isDefaultAddressSelected()
                    )
                )
            )
        )

        // Loyalty handling matches the login methods, including the myclub_member_id analytics
        // property sent for a card number.
        val userLoyalty = user.userLoyalty
        if (userLoyalty != null) {
            userLoyalty.entertainerKey?.let { entertainerKey ->
                baseSharedPreferences.setEntertainerKey(entertainerKey)
            }
            userLoyalty.cardNumber?.let { cardNumber ->
                baseSharedPreferences.setCardNumber(cardNumber)
                AnalyticsTracker.getInstance(context)
                    .track(UserProperty("myclub_member_id", cardNumber))
            }
            userLoyalty.loyaltyType?.let { loyaltyType ->
                baseSharedPreferences.setLoyaltyType(loyaltyType)
            }
        }
    }

}
