/*
 * Builds the flagship product list from a map of FlagshipData. For each entry, loadFlagship posts
 * the rendering to criteoLiveData and runs the entry's products through ProductDataMapper. It then
 * posts the combined list through productsLiveData. The products field is reset on every load, so
 * it only ever holds the latest result.
 */
package app.flagship

import android.app.Application
import androidx.lifecycle.LiveData
import app.product.mapping.ProductDataMapper
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.jalladex.persistence.data.criteo.CriteoData
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.model.data.adtech.FlagshipData
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import javax.inject.Inject
import network.api.PageComponentsApi

class FlagshipViewModel @Inject constructor(
        application: Application,
        schedulerProvider: DataSourceProvider,
        componentsRepository: ComponentsRepository,
        pageComponentService: PageComponentsApi,
        baseSharedPreferences: BaseSharedPreferences
) : PageComponentsViewModel(application, schedulerProvider, componentsRepository, pageComponentService, baseSharedPreferences) {

    /**
     * This value is returned from getViewHolderType for every view type.
     */
    private val pageSize = 314
    /**
     * The mapper is built on first use and then reused on later loads.
     */
    private val productMapper: Lazy<ProductDataMapper> = lazy { ProductDataMapper() }

    private val productsLiveData = SingleLiveEvent2<ArrayList<SingleSourceContract>>()
    private val products: ArrayList<SingleSourceContract> = ArrayList()
    private val criteoLiveData = SingleLiveEvent2<CriteoData>()

    private fun getProductMapper(): ProductDataMapper = productMapper.value


    private fun postCriteo(data: CriteoData?)  {
        criteoLiveData.postValue(data)
    }

    /**
     * The viewType argument is ignored, so every component gets the same holder type.
     */
    override fun getViewHolderType(viewType: Int): Int {
        return pageSize
    }

    /**
     * Components pass through unchanged, with no filtering or reordering.
     */
    override fun processComponents(data: List<PageChildComponent>): List<PageChildComponent> {
        return data
    }

    fun getProductsLiveData(): LiveData<ArrayList<SingleSourceContract>> = productsLiveData

    fun getCriteoLiveData(): LiveData<CriteoData> = criteoLiveData

    /**
     * With a null map, products is still cleared but nothing is posted, so observers keep their
     * previous list.
     */
    fun loadFlagship(flagshipData: MutableMap<String, FlagshipData>?) {
        products.clear()
        flagshipData?.let { dataProvider ->
            val mappedProduct : MutableList<SingleSourceContract> = mutableListOf()
            // postCriteo runs once per entry, so a later entry's rendering replaces an earlier
            // one, and a null rendering is posted as null.
            dataProvider.forEach { (key, data) ->
                run {
                    postCriteo(data.rendering)
                    // A null products list adds nothing. Otherwise each product is mapped and
                    // appended in map order, so entries with 3 and 2 products give 5 items.
                    data.products?.map { product ->
                        mappedProduct.addAll(listOf(getProductMapper().map(product)))
                    }
                }
            }
            products.addAll(mappedProduct)
            // Posts a copy, so the next loadFlagship's clear and refill does not touch a list
            // observers already hold.
            productsLiveData.postValue(ArrayList(products))
        }
    }


}
