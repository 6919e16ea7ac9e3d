/*
 * Turns a map of flagship data into a product list for observers, on top of the inherited
 * page-component loading. loadFlagships clears its working list, maps each entry's products
 * through ProductDataMapper and publishes a copy. While visiting entries it also pushes each
 * entry's rendering to the Criteo LiveData, so the last visited entry's rendering is what remains.
 * Every position reports the same view holder type.
 */
package app.singlesource

import android.app.Application
import androidx.lifecycle.LiveData
import app.product.mapping.ProductDataMapper
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.jalladex.persistence.data.criteo.CriteoData
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.model.data.adtech.FlagshipData
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.BooleanLiveData
import com.cysanex.base.viewmodel.PageComponentsViewModel
import network.api.PageComponentsApi
import javax.inject.Inject

class FlagshipProductsViewModel @Inject constructor(
        application: Application,
        schedulerProvider: DataSourceProvider,
        componentsRepository: ComponentsRepository,
        pageComponentService: PageComponentsApi,
        baseSharedPreferences: BaseSharedPreferences) :
        PageComponentsViewModel(application, schedulerProvider, componentsRepository,
                pageComponentService, baseSharedPreferences) {


    private val defaultCount: Int = 314
    private val mapper by lazy { ProductDataMapper() }
    private val productsLiveData = BooleanLiveData<ArrayList<SingleSourceContract>>()
    /**
     * Working buffer rebuilt on each loadFlagships call; only copies of it leave the class.
     */
    private val products = arrayListOf<SingleSourceContract>()
    private val criteoData = BooleanLiveData<CriteoData>()

    override fun getViewHolderType(position: Int) = defaultCount

    override fun processComponents(data: List<PageChildComponent>): List<PageChildComponent> {
        return data
    }

    fun getCriteoLiveData(): LiveData<CriteoData> {
        return criteoData
    }

    private fun postCriteo(data: CriteoData?) {
        criteoData.value = data
    }

    fun getProductsLiveData(): LiveData<ArrayList<SingleSourceContract>> {
        return productsLiveData
    }

    fun loadFlagships(components: Map<String, FlagshipData>?) {
        // productsLiveData gets a copy, so clearing this list leaves what observers already
        // received untouched.
        products.clear()
        // With a null map the buffer is cleared but neither LiveData is updated, so observers keep
        // the previous products.
        components?.let {

            val productsSingleSourceList: List<SingleSourceProduct> = it.values.flatMap {
                postCriteo(it.rendering)

                // A null products list contributes nothing, and products the mapper returns null
                // for are dropped: entries holding 3 products and null yield at most 3 products.
                it.products?.mapNotNull {
                    mapper.map(it)
                } ?: listOf()
            }

            products.addAll(productsSingleSourceList)
            // Publishes even for an empty map, replacing earlier products with an empty list.
            productsLiveData.value = ArrayList(products)
        }
    }
}
