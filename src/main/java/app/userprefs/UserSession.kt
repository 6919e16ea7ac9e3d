/*
 * Declares what the food-to-go flow reads from and writes to the host's user session: identity and
 * contact details, card numbers, store, currency, VAT and order preferences, coordinates,
 * dispatchers, a response mapper, session writes and error logging.
 */
package app.userprefs

import android.content.Context
import android.content.Intent
import app.elbelia.mapper.FtgResponseMapper
import com.jalladex.carrefour.instore.util.PairProvider
import kotlinx.coroutines.CoroutineDispatcher

interface UserSession {

    fun clearSession()
    fun setPreferenceInt(int: Int)
    fun createIntent(context: Context): Intent?
    fun getStoreId(): String
    fun isVatEnabled(): Boolean
    fun getCurrency(): String

    /**
     * Suspends, and may answer with coordinates other than those passed in.
     */
    suspend fun getCoordinates(
        latitude: Double,
        longitude: Double
    ): Pair<Double, Double>

    /**
     * withPlus asks for the number with a leading plus sign.
     */
    fun getPhoneNumber(
        withPlus: Boolean
    ): String
    fun getCardNumber2(): String
    fun isMftgInstructionsRead(): Boolean
    fun getHashedEmail(): String
    fun getCardNumberForDisplay(): String
    fun getFirstName2(): String
    fun logError(
        message: String,
        throwable: Throwable?
    )
    fun isDeliveryOrderPreference(): Boolean
    fun isLoggedIn(): Boolean
    fun getTypeConverters(): FtgResponseMapper
    fun getEmail3(): String
    fun getLastName2(): String
    fun setSessionString(sessionString: String?)
    /**
     * In UserSessionImpl the pair's first dispatcher is the one getCoordinates runs on.
     */
    fun getDispatchers(): PairProvider<CoroutineDispatcher>
    fun isCollectionOrderPreference(): Boolean
    fun getSocketUrl(): String?

    /**
     * Whether the session has what the food-to-go flow needs to start.
     */
    fun isConfigured(): Boolean

    /**
     * The host's callback while the food-to-go flow runs; null clears it.
     */
    fun setListener(listener: (() -> Unit)?)
}
