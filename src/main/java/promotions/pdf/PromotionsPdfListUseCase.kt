package promotions.pdf

import android.content.Context
import api.PromotionsPdfApi
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import com.jalladex.persistence.data.pdf.model.PromotionsPdfListResponse
import com.cysanex.base.utils.SchedulerProvider
import io.reactivex.rxjava3.core.s_2
import usecase.BaseUseCase

class PromotionsPdfListUseCase(
    private val repository: PromotionsPdfApi,
    schedulerProvider: SchedulerProvider,
    context: Context
) : BaseUseCase<PromotionsPdfListResponse>(schedulerProvider) {

    init {
        this.schedulerProvider = schedulerProvider
        this.context = context
    }

    /**
     * The store id and language are read on every request, so a change to either applies from the
     * next fetch.
     */
    override fun buildRequest(): s_2<PromotionsPdfListResponse> {
        return repository.getPromotionsPdfList(
            CountryConfigManager.getSelectedStoreId(),
            AppComponentHolder.getInstance().languageManager.currentLanguage
        )
    }

    fun fetch() {
        execute()
    }

    /**
     * Nothing is cached: there is no cached value to load, and results are not saved.
     */
    override fun loadCachedData(): PromotionsPdfListResponse? = null
    override fun saveData(data: PromotionsPdfListResponse) {}

    fun setPageNumber(pageNumber: Int) {
        page = pageNumber
    }

    fun setQueryParams(params: MutableMap<String, String>) {
        this.params = params
    }
}
