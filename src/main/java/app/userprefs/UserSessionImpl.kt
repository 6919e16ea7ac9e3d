/*
 * Implements the user session on top of injected shared preferences, a response mapper and a
 * dispatcher pair. Most values are read straight from preferences, and the rest come from
 * feature-toggle config or country configuration. getCoordinates and getHashedEmail both build on
 * getEmail3, so its fallback to the user name shapes their results.
 */
package app.userprefs

import android.app.Application
import android.content.Context
import android.content.Intent
import app.country.CountryConfigManager
import app.elbelia.mapper.FtgResponseMapper
import com.jalladex.carrefour.instore.util.PairProvider
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StoreReceiptIntents
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.logging.Logger2

class UserSessionImpl @Inject constructor(
    private val preferences: BaseSharedPreferences,
    private val application: Application,
    private val typeConverters: FtgResponseMapper,
    private val dispatchers: PairProvider<CoroutineDispatcher>
) : UserSession {
    override fun getStoreId(): String {
        return preferences.tryToGetStoreID()
    }
    /**
     * True only while the vat_tax feature toggle is supported.
     */
    override fun isVatEnabled(): Boolean {
        return FeatureToggleHelperImp.isFeatureSupported("vat_tax")
    }

    override fun getCurrency(): String {
        return CountryConfigManager.getCurrencyCode2()
    }

    override fun clearSession() {
        preferences.clearPreferences()
    }

    override fun setPreferenceInt(int: Int) {
        preferences.saveInt(int)
    }

    override fun createIntent(context: Context): Intent? {
        return StoreReceiptIntents.createDefaultIntent(context)
    }

    /**
     * Checked in order: the cached value, then the configured test-user location, then the given
     * coordinates. Runs on the dispatcher from getDispatchers().first.
     */
    override suspend fun getCoordinates(latitude: Double, longitude: Double): Pair<Double, Double> {
        return withContext(getDispatchers().first) {
            val cached = getCachedCoordinates()
            if (cached != null) return@withContext cached
            // The override is checked against the email, or the user name when no email is stored.
            val storedEmail = getEmail3()
            // In-store test users may have a configured location that overrides the given one
            if (FeatureToggleHelperImp.isFeatureSupported("instore.test_user_support.enabled") &&
                CountryConfigManager.isInStoreTestUser(storedEmail!!)
            ) {
                val testUser = CountryConfigManager.getInStoreTestUser(storedEmail)
                val lat = testUser?.lat
                val lng = testUser?.long
                // Both parts must be present; a test user lacking either falls through to the
                // given coordinates.
                if (lat != null && lng != null) {
                    return@withContext Pair(lat, lng)
                }
            }
            // For example, called with 25.2 and 55.3 and no override, it returns Pair(25.2, 55.3).
            Pair(latitude, longitude)
        }
    }

    override fun getPhoneNumber(withPlus: Boolean): String {
        // A phone number must be stored; the non-null assertion throws NullPointerException
        // otherwise.
        val storedNumber = preferences.getStoredPhoneNumber()!!
        // The plus is added only if it appears nowhere in the number: 12345 becomes +12345, while
        // +12345 is returned unchanged.
        return if (withPlus && !storedNumber.contains("+")) {
            "+$storedNumber"
        } else storedNumber
    }

    override fun getCardNumber2(): String {
        return preferences.cardNumber
    }

    override fun isMftgInstructionsRead(): Boolean {
        return preferences.isMftgInstructionsReadByUser()
    }

    /**
     * Hashes the value from getEmail3, so a user without a stored email is hashed by user name.
     */
    override fun getHashedEmail(): String {
        return AndroidUtils.hashedEmail(getEmail3())
    }

    override fun getCardNumberForDisplay(): String {
        // Returns the same stored card number as getCardNumber2, unchanged.
        return preferences.cardNumber
    }

    override fun getFirstName2(): String {
        return preferences.firstName
    }

    override fun logError(message: String, throwable: Throwable?) {
        // The message is always logged at info level; the throwable is logged as an error only
        // when present.
        Logger2.logInfo(message)
        throwable?.let { Logger2.logError(it) }
    }

    override fun getSocketUrl(): String? {
        return FeatureToggleHelperImp.getStringValueFromConfig("mftg.socket_url.config")
    }

    override fun isDeliveryOrderPreference(): Boolean {
        val type = FeatureToggleHelperImp.getStringValueFromConfig("mftg.order_preference_key.config")
        // Exact, case-sensitive match: Delivery or Both turns delivery on, and Both turns
        // collection on too.
        return type == "Delivery" || type == "Both"
    }

    override fun isLoggedIn(): Boolean {
        return preferences.isSessionLoggedIn()
    }

    override fun getTypeConverters(): FtgResponseMapper {
        return typeConverters
    }

    override fun getEmail3(): String {
        // Signing in stores the user's email as the user name; the email key is written only
        // when the profile's email changes.
        return preferences.email.ifEmpty { preferences.userName }
    }

    override fun getLastName2(): String {
        return preferences.lastName
    }

    override fun setSessionString(sessionString: String?) {
        // Null and empty strings both clear the stored value instead of storing an empty one.
        if (sessionString.isNullOrEmpty()) {
            preferences.clearSessionString()
        } else {
            preferences.setStoredSessionString(sessionString)
        }
    }

    override fun getDispatchers(): PairProvider<CoroutineDispatcher> {
        return dispatchers
    }

    override fun isCollectionOrderPreference(): Boolean {
        val type = FeatureToggleHelperImp.getStringValueFromConfig("mftg.order_preference_key.config")
        // An empty config counts as collection, while isDeliveryOrderPreference is false for it,
        // so collection is the default.
        return type.isEmpty() || type == "Collection" || type == "Both"
    }

    /**
     * Set and replaced only through setListener; passing null drops the held callback.
     */
    private var listener: (() -> Unit)? = null

    // Built by injection with every part it needs, so it is always set up.
    override fun isConfigured(): Boolean = true

    override fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    // No coordinates are cached; callers always fall through to the lookup
    fun getCachedCoordinates(): Pair<Double, Double>? {
        return null
    }
}
