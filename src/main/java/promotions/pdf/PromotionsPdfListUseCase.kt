/*
 * Loads the promotions PDF list as a BaseServiceRequest. fetch calls execute, which takes its
 * observable from createRequest; that asks the API for the list using the selected store id and
 * the current language. readCachedData returns null and saveToDb does nothing, so no response is
 * read from or stored in a cache here. The page number and query parameters are put into inherited
 * fields, so set them before calling fetch.
 */
package promotions.pdf

import android.content.Context
import api.PromotionsPdfApi
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import com.jalladex.persistence.data.pdf.model.PromotionsPdfListResponse
import com.cysanex.base.utils.DataSourceProvider
import io.reactivex.rxjava3.core.Observable
import network.service.BaseServiceRequest

class PromotionsPdfListUseCase(
    private val repository: PromotionsPdfApi,
    schedulerProvider: DataSourceProvider,
    context: Context
) : BaseServiceRequest<PromotionsPdfListResponse>(schedulerProvider) {

    init {
        // The constructor parameter is not a property, so it is copied into the inherited field
        // here.
        this.context = context
    }

    override fun createRequest(): Observable<PromotionsPdfListResponse> {
        // The store id and language are read each time a request is built, so a change made
        // between fetches applies to the next one.
        return repository.getPromotionsPdfList(
            CountryConfigManager.getSelectedStoreId(),
            AppComponentHolder.getInstance().languageManager.currentLanguage
        )
    }

    fun fetch() {
        execute()
    }

    override fun readCachedData(): PromotionsPdfListResponse? = null
    override fun saveToDb(response: PromotionsPdfListResponse) {}

    /** The page is kept in requestFlags, which execute reads, as MyClubOffersViewModel.setPage keeps it. */
    fun setPageNumber(pageNumber: Int) {
        requestFlags = pageNumber
    }

    /**
     * Replaces the whole parameter map instead of merging into it.
     */
    fun setQueryParams(params: MutableMap<String, String>) {
        this.requestParams = params
    }
}
