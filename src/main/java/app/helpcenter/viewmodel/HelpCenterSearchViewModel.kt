/*
 * Runs help-center article searches for the current language and selected store, and publishes the
 * outcome as a single DataWrapper event. search hands the API call and handleSearchResult to the
 * base class's execute, which passes the wrapped result back to that handler. When offline, when
 * the status is missing or when the state is an error, null is posted, so observers must treat
 * null as having no results to show.
 */
package app.helpcenter.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import network.NetworkUtils
import app.remote.api.HelpCenterApi
import com.jalladex.carrefouruae.data.model.helpcenter.SearchResults
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2

class HelpCenterSearchViewModel(
    private val application: Application,
    schedulerProvider: DataSourceProvider,
    private val helpCenterService: HelpCenterApi
) : ScopedDisposableViewModel(application, schedulerProvider) {

    private val searchResults = SingleLiveEvent2<DataWrapper<SearchResults>>()
    fun getSearchResults(): LiveData<DataWrapper<SearchResults>> = searchResults

    fun search(searchTerm: String) {
        if (NetworkUtils.isNetworkAvailable(application))
            execute(
                true, helpCenterService.searchArticles(
                    AppComponentHolder.getInstance().getLanguageManager().getCurrentLanguage(),
                    CountryConfigManager.loadSelectedCountry(application)?.storeId ?: "",
                    searchTerm
                ), this::handleSearchResult
            )
        else
            searchResults.postValue(null)
    }

    /**
     * Any state other than success or error posts nothing and leaves the last posted value as it
     * is.
     */
    private fun handleSearchResult(data: DataWrapper<SearchResults>) {
        if (data.status == null)
            searchResults.postValue(null)
        else when (data.status.currentState) {
            // state 1 delivers the data, state 2 clears the result
            DataState.State.SUCCESS -> searchResults.postValue(data.success(data.data))
            DataState.State.ERROR -> searchResults.postValue(null)
            else -> {
            }
        }
    }

}
