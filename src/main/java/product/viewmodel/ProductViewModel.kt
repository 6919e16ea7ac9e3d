/*
 * Loads a product recommendation through the API and exposes it both as Compose state and as a
 * one-shot LiveData event. fetchProduct sets the loading flag inside the network call and runs it
 * through launchNetworkJob. On success it clears the flag and stores the response only when its
 * nested data is present.
 */
package product.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import app.network.api.FendeMexRecommendationApi
import app.product.Product2
import app.product.ProductRequest

class ProductViewModel(
    application: Application,
    val api: FendeMexRecommendationApi
) : ApplicationViewModel(application) {
    /**
     * Written only through notifyLiveDataValue; response exposes the same object read-only.
     */
    private val mutableResponse: SingleLiveEvent2<BaseResponse<Product2>> = SingleLiveEvent2()
    private val response: LiveData<BaseResponse<Product2>> = mutableResponse

    private val loadingState = mutableStateOf(false)
    private val availableState = mutableStateOf(true)
    private val productState = mutableStateOf<BaseResponse<Product2>?>(null)

    /**
     * Backed by Compose state, so composables that read it recompose when it changes.
     */
    var product: BaseResponse<Product2>?
        get() = productState.value
        set(value) {
            productState.value = value
        }

    var isLoading: Boolean
        get() = loadingState.value
        set(value) {
            loadingState.value = value
        }

    var isAvailable: Boolean
        get() = availableState.value
        set(value) {
            availableState.value = value
        }

    /**
     * This lambda sets isLoading when the call starts and clears it only in onSuccess.
     */
    fun fetchProduct(productId: String, requestBody: ProductRequest) {
        launchNetworkJob(
            networkCall = {
                isLoading = true
                api.fetchRecommendation(productId, requestBody)
            },
            onSuccess = {
                isLoading = false
                if (it.data != null && it.data!!.data != null) {
                    product = it.data
                    notifyLiveDataValue(mutableResponse, it.data)
                }
            }
        )
    }

    /**
     * Only the Compose state is reset; the LiveData keeps whatever it last delivered.
     */
    fun clearProduct() {
        product = null
    }
}
