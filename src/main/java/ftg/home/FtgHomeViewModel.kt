/*
 * Loads a store's home-screen sections and publishes them as a state flow of Resource values.
 * fetchHome builds a cold flow that emits Loading, calls the home service under a ten-second
 * timeout and turns the reply into Success or Error. Each emission is passed in order to
 * processHomeResponse inside viewModelScope. That method maps the result through settings. For
 * Success it drops unsupported or empty sections, sorts the rest by position and relabels the
 * popular-items section before writing homeState; it writes any other result unchanged.
 */
package ftg.home

import androidx.lifecycle.viewModelScope
import app.belrenix.FtgBaseViewModel
import app.ftg.cart.FtgTypes
import app.ftg.cart.toErrorEntity
import com.jalladex.carrefour.instore.util.Resource
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgComponentResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgHomeApiResponse
import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.model.error.ErrorState
import content.ContentController
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import app.logging.Logger2
import retrofit2.Response

class FtgHomeViewModel @Inject constructor(contentController: ContentController) : FtgBaseViewModel(contentController) {


    /**
     * Null until the first emission from fetchHome; after that it holds the latest Loading, Error
     * or filtered Success.
     */
    private val homeState = MutableStateFlow<Resource<FtgComponentResponse>?>(null)
    val homeStateFlow = homeState.asStateFlow()


    /**
     * Each call launches a new collector in viewModelScope, and earlier collectors are not
     * cancelled here, so every running collector writes to the same homeState.
     */
    fun fetchHome(storeKey: String, userName: String, isIncludeCatalogItems: Boolean) {

        flow<Resource<FtgHomeApiResponse>> {
            try {
                emit(Resource.Loading())
                // Going past 10000 ms throws TimeoutCancellationException, which is a
                // CancellationException subtype, so the catch below emits an Error and then
                // rethrows it.
                withTimeout(10000L) {
                    val response: Response<FtgHomeApiResponse> = contentController.getFtgService().getFtgHome(
                        storeKey,
                        userName,
                        isIncludeCatalogItems,
                        contentController.getAppConfig().getLanguage()
                    )
                    val body = response.body()
                    // Branches are tried from top to bottom, so a body that is both an
                    // AcceptableResponse and a BaseResponse is accepted without its meta status
                    // code being checked; a null body falls through to else.
                    when (body) {
                        is AcceptableResponse -> emit(Resource.Success(body))
                        is IAcceptableResponse -> emit(Resource.Success(body))
                        is BaseResponse<*> -> when (body.meta.statusCode) {
                            // Only these three codes count as success; for example, a meta status
                            // of 204 or 400 becomes an Error carrying meta.message and that code.
                            200, 201, 202 -> emit(Resource.Success(body))
                            else -> emit(
                                Resource.Error(
                                    ErrorEntity(ErrorState(ErrorState.OTHER), null, body.meta.message, body.meta.statusCode)
                                )
                            )
                        }
                        else -> if (response.isSuccessful && body != null) {
                            // Reached for a non-null body of any other type on an HTTP success; a
                            // null body or an HTTP failure produces an Error with the HTTP message
                            // and code instead.
                            emit(Resource.Success(body))
                        } else {
                            emit(
                                Resource.Error(
                                    ErrorEntity(ErrorState(ErrorState.OTHER), null, response.message(), response.code())
                                )
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                Logger2.error("NetworkBoundResource --> exception occurred (" + e.message + ")")
                e.printStackTrace()
                // Errors reach homeState as data through onEach rather than ending the flow,
                // except that a cancellation is rethrown afterwards.
                emit(Resource.Error(e.toErrorEntity()))
                // cancellation must still propagate after the error has been emitted
                if (e is CancellationException) {
                    throw e
                }
            }
        }.onEach { resource ->
            processHomeResponse(resource)
        }.launchIn(viewModelScope)
    }

    /**
     * Example: a visible DEALS item with no values is dropped, a visible supported type not listed
     * in the when is kept even with empty values, and invisible items are always dropped.
     */
    private suspend fun filterSections(items: List<FtgComponentResponse.Item>): List<FtgComponentResponse.Item> =
        withContext(mainScheduler) {
            // keep supported, visible sections; listed section types also need at least one value
            items.filter { item ->
                FtgTypes.sectionTypes.contains(item.mobileComponentType) && item.visible && when (item.mobileComponentType) {
                    "HOME_BANNER" -> item.values.isNotEmpty()
                    "DEALS" -> item.values.isNotEmpty()
                    "LASTORDER" -> item.values.isNotEmpty()
                    "PopularItems" -> item.values.isNotEmpty()
                    "CATEGORIES" -> item.values.isNotEmpty()
                    "MONETIZATION" -> item.values.isNotEmpty()
                    else -> true
                }
            }
        }

    private suspend fun processHomeResponse(result: Resource<FtgHomeApiResponse>) {
        settings.mapHomeComponents(result).let {
            when (it) {
                is Resource.Success -> {
                    // Filtering runs before the PopularItems relabel, so an item with that uid
                    // must pass under its original type; sorting then orders positions such as 3,
                    // 1, 2 as 1, 2, 3.
                    it.data.let { homeResponse ->
                        homeResponse.data = filterSections(homeResponse.data).sortedBy { item ->
                            item.position
                        }

                        homeResponse.data.forEach { item: FtgComponentResponse.Item ->

                            if (item.uid == "PopularItems") {
                                //final value of the item mobileComponentType would be PopularItems
                                item.mobileComponentType = "PopularItems"
                            }

                        }

                        // The same Success object, with its data replaced and its items changed in
                        // place, is what gets published.
                        homeState.value = it
                    }
                }


                else -> {
                    // Loading and Error results from the mapping are published as they are,
                    // replacing any earlier Success.
                    homeState.value = it
                }
            }
        }
    }
}
