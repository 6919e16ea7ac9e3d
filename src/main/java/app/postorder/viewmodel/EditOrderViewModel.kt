/*
 * Runs the order-amend flow and loads amendable orders through EditOrdersRepository. Each request
 * carries the store id, language and location parameters read from BaseSharedPreferences. Both
 * calls give launchNetworkJob a request block and a result block. amendOrder posts true to the
 * amend-status stream before the request and false once the result block runs, then reports
 * success or failure to the AmendOrderListener it was given; a failure also adds an id to the
 * stored list of failed amend ids. Amendable orders and amend status are exposed as read-only
 * LiveData.
 */
package app.postorder.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.google.gson.Gson
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import com.teldatec.features.postorder.data.models.editorder.AmendableOrder
import editorder.EditOrdersRepository
import postorder.amend.AmendOrderListener

class EditOrderViewModel(
    application: Application,
    iEditOrdersDataManager: EditOrdersRepository,
    private val baseSharedPreferences: BaseSharedPreferences
) : ApplicationViewModel(application) {

    private val editOrdersDataManager: EditOrdersRepository = iEditOrdersDataManager
    private val amendableOrdersLiveData = SingleLiveEvent2<List<AmendableOrder>>()
    private val amendStatusLiveData = SingleLiveEvent2<Boolean>()
    /**
     * The true status is posted before the network job is launched, so it comes before the false
     * that the result block posts.
     */
    fun amendOrder(
        amendOrderBody: AmendOrderBody,
        editOrdersCallback: AmendOrderListener
    ) {
        amendStatusLiveData.postValue(true)

        launchNetworkJob(
            {
                editOrdersDataManager.amendOrder(
                    baseSharedPreferences.tryToGetStoreID(),
                    baseSharedPreferences.currentLanguage,
                    AndroidUtils.buildLocationParams(
                        getApplication<Application>(),
                        baseSharedPreferences.areaCode,
                        baseSharedPreferences.latitude,
                        baseSharedPreferences.longitude,
                        false
                    ), amendOrderBody
                )
            },
            { resource ->
                amendStatusLiveData.postValue(false)
                // Starts from the stored list of failed ids, or from an empty list when none is
                // stored.
                val errorList =
                    baseSharedPreferences.amendFailedOrderIds ?: ArrayList()

                // A null data object also fails this test. It falls into the error branch with a
                // null error code, which reaches the default case.
                if (resource.data?.isAmmended == true) {
                    editOrdersCallback.onAmendSuccess(resource.data)
                } else {

                    var errorCodeId: Int
                    var errorOrderId: String?
                    when (resource.data?.meta?.errorCode) {
                        "351" -> {

                            errorOrderId = resource.data?.orderId
                            errorCodeId = R.string.order_started_packing
                        }
                        "352" -> {

                            // The id joins the order and product ids, so A1 and P9 give A1P9; if
                            // either one is missing, the id is null.
                            errorOrderId = if (resource.data?.orderId != null && resource.data?.productId != null) resource.data?.orderId + "" + resource.data?.productId else null
                            errorCodeId = R.string.same_item_error
                        }
                        "353" -> {

                            errorOrderId = resource.data?.orderId
                            errorCodeId = R.string.item_time_expired
                        }
                        "354" -> {

                            errorOrderId = resource.data?.orderId
                            errorCodeId = R.string.item_max_cod_limit
                        }
                        else -> {
                            errorCodeId = R.string.order_started_packing
                            errorOrderId = resource.data?.orderId
                        }
                    }
                    // The id may be null and is still added. The whole list is then saved back as
                    // JSON, and the stored amend order details are cleared before the listener is
                    // told of the error.
                    errorList.add(errorOrderId)
                    baseSharedPreferences.saveAmendFailedOrderIds(Gson().toJson(errorList))
                    baseSharedPreferences.setAmendOrderDetails(null)
                    // The listener gets the error's string resource and the plain order id, not
                    // the combined id built for code 352.
                    editOrdersCallback.onAmendError(errorCodeId, resource.data?.orderId)
                }

            })
    }

    fun loadAmendableOrders() {
        launchNetworkJob(
            {
                editOrdersDataManager.getAmendableOrders(
                    baseSharedPreferences.tryToGetStoreID(),
                    baseSharedPreferences.currentLanguage,
                    AndroidUtils.buildLocationParams(
                        getApplication<Application>(),
                        baseSharedPreferences.areaCode,
                        baseSharedPreferences.latitude,
                        baseSharedPreferences.longitude,
                        false
                    )
                )
            },
            {
                val amendOrders: List<AmendableOrder>? = it.data?.amendableOrders
                // Null or empty results post nothing, so observers keep the last list they
                // received.
                if (!amendOrders.isNullOrEmpty()) {
                    amendableOrdersLiveData.postValue(amendOrders)
                }
            }
        )
    }

    /**
     * Exposed as LiveData so that callers cannot post values.
     */
    fun getAmendStatus(): LiveData<Boolean> = amendStatusLiveData

    fun getAmendableOrders(): LiveData<List<AmendableOrder>> = amendableOrdersLiveData

}
