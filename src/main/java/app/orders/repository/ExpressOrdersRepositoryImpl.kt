/*
 * Passes express order status fetching to the injected remote repository and answers user,
 * session, language and seen-order questions from shared preferences.
 */
package app.orders.repository

import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrders
import javax.inject.Inject
import retrofit2.Response

class ExpressOrdersRepositoryImpl @Inject constructor(
    private val iExpressOrdersRemoteRepo: app.postorder.ExpressOrdersRepository,
    private val baseSharedPreferences: BaseSharedPreferences
): ExpressOrdersRepository {
    override suspend fun getExpressOrderStatus(): Response<ExpressOrders> {
        return iExpressOrdersRemoteRepo.getExpressOrderStatus()
    }

    /**
     * Kotlin equality, so a null userID matches only when the stored id is also null.
     */
    override fun isCurrentUser(userID: String?): Boolean {
        return baseSharedPreferences.getUserId() == userID
    }

    override fun hasStoredSession(): Boolean {
        return baseSharedPreferences.hasStoredSession()
    }

    override fun getCurrentLanguage(): String {
        return baseSharedPreferences.getCurrentLanguage()
    }

    /**
     * Only ever sets the flag to true; nothing here clears it.
     */
    override fun markOrdersSeen() {
        baseSharedPreferences.setOrdersSeen(true)
    }
}
