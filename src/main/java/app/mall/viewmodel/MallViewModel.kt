/*
 * Loads mall shop categories and shop lists and publishes each request's loading, success and
 * error states through two observable event holders. Each fetch reads store ID, language and
 * location from shared preferences, builds the request from the API and hands it to the base class
 * execute. The execute callback routes each result through switchState into one of three handlers.
 * Shop lists by type and by category share one holder, so an observer of getShopsByTypeLiveData
 * receives results from both fetches in the order they arrive.
 */
package app.mall.viewmodel

import android.app.Application
import app.mall.network.MallShopsApi
import com.jalladex.carrefouruae.feature.landingpages.mall.models.MallsShopCategoriesResponse
import com.jalladex.carrefouruae.feature.landingpages.mall.models.ShopsByTypeResponse
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2

open class MallViewModel(application: Application, schedulerProvider: DataSourceProvider,
                    private val mallTenantApi: MallShopsApi,
                    private val baseSharedPreferences: BaseSharedPreferences) :
    DataViewModel(application, schedulerProvider) {

    /**
     * Holds category results; only the three category handlers post to it.
     */
    private var mallCategoriesLiveData: SingleLiveEvent2<DataWrapper<MallsShopCategoriesResponse>> =
        SingleLiveEvent2<DataWrapper<MallsShopCategoriesResponse>>()

    /**
     * Shared by fetchShopTypes and fetchShopsByCategory, so a category result can replace a
     * by-type result and the reverse.
     */
    private var shopsByTypeLiveData: SingleLiveEvent2<DataWrapper<ShopsByTypeResponse>> =
        SingleLiveEvent2<DataWrapper<ShopsByTypeResponse>>()

    /**
     * switchState picks the handler from the wrapper's state. This handler set and the by-category
     * set post identical wrappers to the same holder.
     */
    private fun onShopTypesResult(dataResponse: DataWrapper<ShopsByTypeResponse>) {
        switchState(dataResponse,{onShopTypesLoading(it)
        },{onShopTypesSuccess(it)},{onShopTypesError(it)})
    }

    private fun onShopTypesLoading(loading: DataWrapper<ShopsByTypeResponse>) {
        // The incoming wrapper is ignored; the base class supplies the loading wrapper.
        shopsByTypeLiveData.postValue(getLoadingStateDataWrapper())
    }

    private fun onShopTypesSuccess(success: DataWrapper<ShopsByTypeResponse>) {
        // Posts a fresh SUCCESS wrapper around the response data.
        shopsByTypeLiveData.postValue(DataWrapper<ShopsByTypeResponse>(DataState(DataState.State.SUCCESS), success.data))
    }

    private fun onShopTypesError(error: DataWrapper<ShopsByTypeResponse>) {
        // Error wrappers carry the error entity in place of response data.
        shopsByTypeLiveData.postValue(DataWrapper<ShopsByTypeResponse>(DataState(DataState.State.ERROR),
            error.errorEntity))
    }


    fun getMallCategoriesLiveData(): SingleLiveEvent2<DataWrapper<MallsShopCategoriesResponse>>{
        return mallCategoriesLiveData
    }
    /**
     * Same state routing as the shop handlers, but the results go only to the categories holder.
     */
    private fun onMallCategoriesResult(dataResponse: DataWrapper<MallsShopCategoriesResponse>) {
        switchState(
            dataResponse,
            { onMallCategoriesLoading(it) },
            { onMallCategoriesSuccess(it) },
            { onMallCategoriesError(it) })
    }

    private fun onMallCategoriesLoading(loading: DataWrapper<MallsShopCategoriesResponse>) {
        mallCategoriesLiveData.postValue(getLoadingStateDataWrapper())
    }

    private fun onMallCategoriesSuccess(success: DataWrapper<MallsShopCategoriesResponse>) {
        mallCategoriesLiveData.postValue(
            DataWrapper(DataState(DataState.State.SUCCESS), success.data))
    }

    private fun onMallCategoriesError(error: DataWrapper<MallsShopCategoriesResponse>) {
        mallCategoriesLiveData.postValue(
            DataWrapper(DataState(DataState.State.ERROR), error.errorEntity))
    }

    fun fetchMallCategories() {
        val storeId = baseSharedPreferences.tryToGetStoreID()
        val language = baseSharedPreferences.getCurrentLanguage()
        // Location parameters come from the saved area code and coordinates, so the results follow
        // the last saved location.
        val params = AndroidUtils.buildLocationParams(
            getApplication(), baseSharedPreferences.getAreaCode(), baseSharedPreferences.getLatitude(),
            baseSharedPreferences.getLongitude(), false
        )
        // The request is first created from the API, then passed to execute. Its callback sends
        // each result wrapper to onMallCategoriesResult.
        execute(true, mallTenantApi.getNorroNiaCategories(storeId,language,params)) {
            onMallCategoriesResult(it)
        }
    }

    fun getShopsByTypeLiveData(): SingleLiveEvent2<DataWrapper<ShopsByTypeResponse>>{
        return shopsByTypeLiveData
    }

    /**
     * categoryId is passed as the last API argument, after the shared location params. Its results
     * land in the same holder as fetchShopTypes.
     */
    fun fetchShopsByCategory(categoryId: String) {
        val storeId = baseSharedPreferences.tryToGetStoreID()
        val language = baseSharedPreferences.getCurrentLanguage()
        val params = AndroidUtils.buildLocationParams(
            getApplication(), baseSharedPreferences.getAreaCode(), baseSharedPreferences.getLatitude(),
            baseSharedPreferences.getLongitude(), false
        )
        execute(true, mallTenantApi.getShopsByCategory(storeId,language,params, categoryId )) {
            onShopsByCategoryResult(it)
        }
    }
    private fun onShopsByCategoryResult(dataResponse: DataWrapper<ShopsByTypeResponse>) {
        switchState(
            dataResponse,
            { onShopsByCategoryLoading(it) },
            { onShopsByCategorySuccess(it) },
            { onShopsByCategoryError(it) })
    }

    private fun onShopsByCategoryError(error: DataWrapper<ShopsByTypeResponse>) {
        shopsByTypeLiveData.postValue(
            DataWrapper(DataState(DataState.State.ERROR), error.errorEntity))
    }

    private fun onShopsByCategoryLoading(loading: DataWrapper<ShopsByTypeResponse>) {
        shopsByTypeLiveData.postValue(getLoadingStateDataWrapper())
    }

    private fun onShopsByCategorySuccess(success: DataWrapper<ShopsByTypeResponse>) {
        shopsByTypeLiveData.postValue(
            DataWrapper(DataState(DataState.State.SUCCESS), success.data))
    }

    /**
     * Uses the same preference reads and location params as the other fetches but passes no
     * category filter. Its results go to the holder shared with fetchShopsByCategory.
     */
    fun fetchShopTypes() {
        val storeId = baseSharedPreferences.tryToGetStoreID()
        val language = baseSharedPreferences.getCurrentLanguage()
        val params = AndroidUtils.buildLocationParams(
            getApplication(), baseSharedPreferences.getAreaCode(), baseSharedPreferences.getLatitude(),
            baseSharedPreferences.getLongitude(), false
        )
        execute(true, mallTenantApi.getAllShopsByType(storeId,language,params)) {
            onShopTypesResult(it)
        }
    }
}
