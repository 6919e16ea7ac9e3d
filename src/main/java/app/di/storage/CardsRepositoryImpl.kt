/*
 * Routes saved-card calls to one of two Retrofit services. When CountryConfigManager reports
 * Qatar, getCards, deleteCard and updateCard go to CardsServiceQtrV3. Otherwise they go to
 * CardsServiceBase with a versioned path, plus store ID and language read from shared preferences.
 * addCard and deleteLoyaltyCard always use the base service. The country check runs on every call,
 * so the routing is never cached.
 */
package app.di.storage

import android.app.Application
import com.cysanex.base.utils.ApiVersion
import app.country.CountryConfigManager
import cards.CardListResponse
import cards.DeleteCardEligibilityResponse
import cards.DeleteCardResponse
import cards.SaveCardResponse
import cards.UpdateCardRequest
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.payment.cards.data.model.CardInfo
import javax.inject.Inject
import retrofit2.Response

class CardsRepositoryImpl @Inject constructor(
    private val cardsServiceBase: CardsServiceBase,
    private val cardsServiceQtrV3: CardsServiceQtrV3,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val application: Application,
) : CardsRepository {

    override suspend fun getCards(paymentGateway: String): Response<CardListResponse> {
        // The Qatar branch sends no gateway, store or language, so paymentGateway is not used on
        // this path.
        if(CountryConfigManager.isQatar(application)){
            return cardsServiceQtrV3.getInstruments()
        }
        // The toggle is read on each call. With payment.saved_card_v4.enabled on, the path starts
        // with the V4 value, otherwise with V3.
        val apiVersion = if(FeatureToggleHelperImp.isFeatureSupported("payment.saved_card_v4.enabled")){
            ApiVersion.V4.value
        } else {
            ApiVersion.V3.value
        }
        val storeId = baseSharedPreferences.tryToGetStoreID()
        val language = baseSharedPreferences.getCurrentLanguage()
        return cardsServiceBase.getCards(apiVersion, storeId, language, paymentGateway)
    }

    override suspend fun addCard(card: CardInfo): Response<SaveCardResponse> {
        // Adding a card is fixed to V3 and has no Qatar branch.
        val apiVersion = ApiVersion.V3.value
        val storeId = baseSharedPreferences.tryToGetStoreID()
        val language = baseSharedPreferences.getCurrentLanguage()
        return cardsServiceBase.addCard(apiVersion, storeId, language, card)
    }

    override suspend fun deleteCard(cardId: String): Response<DeleteCardResponse> {
        if(CountryConfigManager.isQatar(application)){
            return cardsServiceQtrV3.deleteCard(cardId)
        }
        // The base delete uses the V2 path and sends only the card ID, with no store or language.
        return cardsServiceBase.deleteCard(ApiVersion.V2.value, cardId)
    }

    override suspend fun updateCard(
        cardId: String,
        paymentGateway: String,
        updateCardRequest: UpdateCardRequest
    ): Response<SaveCardResponse> {
        if(CountryConfigManager.isQatar(application)){
            return cardsServiceQtrV3.updateInstrument(cardId, updateCardRequest)
        }
        // The update stays on V3 regardless of the V4 toggle that getCards checks.
        val apiVersion = ApiVersion.V3.value
        val storeId = baseSharedPreferences.tryToGetStoreID()
        val language = baseSharedPreferences.getCurrentLanguage()
        return cardsServiceBase.updateCard(
            apiVersion,
            storeId,
            language,
            cardId,
            paymentGateway,
            updateCardRequest
        )
    }

    /**
     * Loyalty-card removal has no country branch and always uses the V1 path.
     */
    override suspend fun deleteLoyaltyCard(loyaltyCard: String): Response<DeleteCardEligibilityResponse> {
        return cardsServiceBase.deleteLoyaltyCard(
            ApiVersion.V1.value,
            loyaltyCard)
    }
}
