/*
 * A page-components view model that renders every component with a single view holder type. It
 * also republishes the products found in flagship data as one list for observers.
 */
package app.singlesource

import android.app.Application
import androidx.lifecycle.LiveData
import app.product.mapping.ProductDataMapper
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.model.data.adtech.FlagshipData
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import network.api.PageComponentsApi
import javax.inject.Inject

class SingleSourceViewModel @Inject constructor(
    application: Application,
    schedulerProvider: DataSourceProvider,
    componentsRepository: ComponentsRepository,
    pageComponentService: PageComponentsApi,
    baseSharedPreferences: BaseSharedPreferences
) : PageComponentsViewModel(application, schedulerProvider, componentsRepository, pageComponentService, baseSharedPreferences) {

    private val singleSourceViewType = 314

    private val productMapper by lazy { ProductDataMapper() }
    /**
     * Returns 314 whatever viewType is requested, so all components share one holder type.
     */
    override fun getViewHolderType(viewType: Int): Int {
        return singleSourceViewType
    }

    /**
     * Components pass through unchanged.
     */
    override fun processComponents(data: List<PageChildComponent>): List<PageChildComponent> {
        return data
    }

    private val productsLiveData = SingleLiveEvent2<ArrayList<SingleSourceContract>>()

    /**
     * Holds the latest selection between calls; only updateProducts changes it.
     */
    private val selectedProducts = ArrayList<SingleSourceContract>()

    fun getProducts(): LiveData<ArrayList<SingleSourceContract>> = productsLiveData

    /**
     * Rebuilds the selection from scratch on every call. A null map clears it without posting
     * anything. Otherwise, entries with null data or null products add nothing, and any product
     * the mapper turns into null is dropped.
     */
    fun updateProducts(mapOfProducts: Map<String, FlagshipData>?) {
        selectedProducts.clear()
        mapOfProducts?.values?.let { values ->
            val products = values.flatMap { data ->
                if (data != null && data.products != null)
                    data.products?.mapNotNull { productMapper.map(it) }!!
                else
                    listOf<SingleSourceProduct>()
            }
            selectedProducts.addAll(products)
            // A copy of the selection is emitted each time, so the next call's clear and refill
            // does not touch a list already delivered.
            productsLiveData.postValue(ArrayList(selectedProducts))
        }
    }
}
