package promotions

import appinjection.TitaniumComponentHolder
import callbacks.ServiceCallback
import com.jalladex.persistence.data.pdf.model.PromotionsPdfListResponse
import pay.PayFeature

/**
 * Loads the store's promotion leaflets (PDFs) for its view, the More tab's promotions card
 * (MyServicesAdapter), through the pay component's promotions use case; the answer goes to
 * showPromotions, a refusal's or failure's message to onErrorMessage.
 */
class PromotionsPresenter(private val view: View) : ServiceCallback<PromotionsPdfListResponse> {

    interface View {
        fun showPromotions(promotionsPdfListResponse: PromotionsPdfListResponse?)

        fun onErrorMessage(errorMessage: String?)
    }

    /** The first page of the store's leaflets, asked for each time (nothing is cached). */
    fun loadPromotions() {
        val feature = PayFeature()
        TitaniumComponentHolder.getComponent().injectPayFeature(feature)
        feature.getPromotionsPdfUseCase().run {
            setCallback(this@PromotionsPresenter)
            setPageNumber(1)
            fetch()
        }
    }

    override fun onSuccess(response: PromotionsPdfListResponse) {
        view.showPromotions(response)
    }

    override fun onFailure(response: PromotionsPdfListResponse?) {
        view.onErrorMessage(response?.meta?.message)
    }

    override fun onError(errorMessage: String?) {
        view.onErrorMessage(errorMessage)
    }
}
