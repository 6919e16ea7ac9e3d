/*
 * Fetches a bundled product carousel for a bottom sheet and hands the outcome to observers as
 * one-shot events. loadBundledProducts builds location query parameters from shared preferences
 * and calls the personalization service inside launchJob. It maps the response onto
 * ProductListingViewData: a non-empty product list carries the given title, while an empty result
 * or an error gives an empty list with isSuccessState false and a message. The loading flag and
 * the product data are separate event streams, so a view observes both through the read-only
 * getters.
 */
package app.plp

import android.app.Application
import androidx.lifecycle.LiveData
import app.bundle.listing.ProductListingViewData
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.model.data.Response
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import recommendation.ProductsResponseData
import app.logging.Logger2
import app.personalization.service.PersonalizationService
import javax.inject.Inject

/**
 * Dependencies are constructor-injected; the shared preferences supply only the location values
 * used for the request.
 */
class BundledProductsViewModel @Inject constructor(
    application: Application,
    private val sharedPreferences: BaseSharedPreferences,
    private val repository: PersonalizationService
) : ApplicationViewModel(application) {

    // live data for bundled products
    private val _products: SingleLiveEvent2<ProductListingViewData> =
        SingleLiveEvent2<ProductListingViewData>()

    // live data for loading
    private val _loading: SingleLiveEvent2<Boolean> =
        SingleLiveEvent2()


    /**
     * Returned as LiveData so observers can read the events while only this class can post them.
     */
    fun getProducts(): LiveData<ProductListingViewData> {
        return _products
    }
    // get loading
    fun getLoading(): LiveData<Boolean> {
        return _loading
    }

    /**
     * productIds is sent as the placement name, refreshIgnored as the dynamic flag and
     * shippingIndicator as the source criteria; deliveryTypeCategory defaults to null.
     */
    fun loadBundledProducts(productIds: String, bottomSheetTitle: String,refreshIgnored: Boolean, deliveryTypeCategory: DeliveryTypeCategory? = null, shippingIndicator: String = "") {
        launchJob {
            // Loading is raised before the request and cleared in the success and error branches.
            _loading.setValue(true)
            val locationParams = buildLocationParams()
            when (val data: Response<
                    BaseResponse<ProductsResponseData>> = repository.getManualCarousels(
                placementName = productIds,
                queryMap = locationParams,
                isDynamic = refreshIgnored,
                sourceCriteria = shippingIndicator,
                deliveryTypeCategory = deliveryTypeCategory)) {
                is Response.Success -> {
                    _loading.setValue(false)
                    val successData =
                        data.data.data.singleSourceProducts
                    // Only a list with at least one product reaches the view with its title; a
                    // null or empty list takes the else branch, which reports failure with the
                    // response's meta message even though the call itself returned Success.
                    if (successData.isNullOrEmpty().not()) {
                        Logger2.log("Successful Products${data.data.data}")
                        data.data.data.singleSourceProducts?.let { products ->
                            if (products.isNotEmpty()) {
                                _products.setValue(
                                    ProductListingViewData(
                                        bundledProductsList = products,
                                        bottomSheetTitle = bottomSheetTitle
                                    )
                                )
                            }
                        }
                    } else {
                        _loading.setValue(false)
                        _products.setValue(
                            ProductListingViewData(
                                bundledProductsList = emptyList(),
                                bottomSheetTitle =  "",
                                isSuccessState = false,
                                errorMessage = data.data.meta.message
                            )
                        )
                    }
                }
                is Response.Error -> {
                    // A failed call passes on the error's message, which is null when the response
                    // carries no error object.
                    Logger2.log("Error Bundled Products Listing!!")
                    _loading.setValue(false)
                    _products.setValue(
                        ProductListingViewData(
                            bundledProductsList = emptyList(),
                            bottomSheetTitle = "",
                            isSuccessState = false,
                            errorMessage = data.error?.message
                        )
                    )
                }
            }

        }
    }



    /**
     * Combines the stored area code, latitude and longitude with the application context into the
     * query map for getManualCarousels.
     */
    private fun buildLocationParams(): Map<String, String> {
        return AndroidUtils.buildLocationParams(
            getApplication(), sharedPreferences.getAreaCode(),
            sharedPreferences.getLatitude(), sharedPreferences.getLongitude(), true
        )
    }

}
