/*
 * Applies and removes checkout vouchers and fetches the available coupons, exposing each result as
 * LiveData for the UI. Each public call hands a network request to the inherited execute with a
 * callback, and the callback passes the wrapped response to switchState, which picks the loading,
 * success or error handler. Apply results post to cartData, removal results post to cartUpdates,
 * and coupon results post to the private couponsData, which is exposed read-only as coupons. The
 * error handlers try to replace the error with the message from an HTTP error body parsed as
 * ApigeeError.
 */
package app.cart3

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics4.AreaLocationSource
import app.country.CountryConfigManager
import checkout.api.VoucherApi
import com.jalladex.carrefouruae.api.model.promocode.PromoCodeBody
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.voucher.AppliedVoucher
import com.jalladex.persistence.data.checkout.voucher.AvailableCouponsRequestModel
import com.jalladex.persistence.data.checkout.voucher.AvailableCouponsResponseModel
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.ApigeeError
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.HttpException

@Instrumented
class PromoCodeViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    private val promoCodeServicesV1: VoucherApi,
    private val promoCodeServicesV3: VoucherApi,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val areaLocationRepositoryCallback: AreaLocationSource
) :
    DataViewModel(application, schedulerProvider) {

    /**
     * Written on each successful apply. It compares the raw codes before trimming, so " ABC"
     * against "ABC" gives false even though the server received "ABC".
     */
    private var referralMatch = false

    /**
     * Only removeVoucher writes this, copying its argument, null included.
     */
    var appliedVoucher: AppliedVoucher? = null
        private set

    /**
     * Holds only the apply-promo states; clearCartData resets it to null.
     */
    val cartData = MutableLiveData<DataWrapper<CartData>>()
    /**
     * Results of removeVoucher arrive here, while applyPromoCode results go to cartData, so the two
     * flows never overwrite each other.
     */
    val cartUpdates = SingleLiveEvent2<DataWrapper<CartData>>()

    private val couponsData = MutableLiveData<DataWrapper<AvailableCouponsResponseModel>>()
    val coupons: LiveData<DataWrapper<AvailableCouponsResponseModel>> = couponsData

    /**
     * Used only by removeVoucher, so removal states reach cartUpdates and never cartData.
     */
    private fun dispatchCartResponse(response: DataWrapper<CartData>) {

        switchState(response,
            ::setCartLoading,
            ::setCartSuccess,
            ::setCartError
        )
    }

    private fun setCartLoading(response: DataWrapper<CartData>) {
        // Loading and error both post null data, and the error state carries no ErrorEntity, so
        // cartUpdates observers only learn that removal failed.
        cartUpdates.postValue(DataWrapper(DataState(DataState.State.LOADING), null as CartData?))
    }

    private fun setCartSuccess(success: DataWrapper<CartData>) {
        cartUpdates.postValue(DataWrapper(DataState(DataState.State.SUCCESS), success.data))
    }

    private fun setCartError(error: DataWrapper<CartData>) {
        cartUpdates.postValue(DataWrapper(DataState(DataState.State.ERROR), null as CartData?))
    }

    private fun dispatchCouponsResponse(response: DataWrapper<AvailableCouponsResponseModel>) {

        switchState(response,
            ::setCouponsLoading,
            ::setCouponsSuccess,
            ::setCouponsError
        )
    }

    /**
     * For an HttpException, only meta.message from the parsed body is kept. A body without meta
     * therefore yields an ErrorEntity with a null message. Any other throwable keeps the original
     * entity.
     */
    private fun setCouponsError(error: DataWrapper<AvailableCouponsResponseModel>) {
        val responseData = error.errorEntity
        val throwable = responseData?.throwable
        val errorResponse =
            if (throwable is HttpException) {
                // errorBody().string() consumes the response body, so it can be read only once per
                // error.
                val message = getErrorResponse(
                        throwable.response()?.errorBody()?.string(),
                        ApigeeError::class.java
                ).meta?.message
                ErrorEntity(message)
            } else {
                error.errorEntity
            }

        couponsData.postValue(DataWrapper(DataState(DataState.State.ERROR), errorResponse))
    }

    private fun setCouponsLoading(response: DataWrapper<AvailableCouponsResponseModel>) {
        couponsData.postValue(DataWrapper(DataState(DataState.State.LOADING), null as AvailableCouponsResponseModel?))
    }

    private fun setCouponsSuccess(success: DataWrapper<AvailableCouponsResponseModel>) {
        couponsData.postValue(DataWrapper(DataState(DataState.State.SUCCESS), success.data))
    }

    /**
     * The lambda captures both codes, because setPromoSuccess needs them and switchState passes
     * only the response.
     */
    private fun dispatchPromoResponse(promoCode: String, referralPromoCode: String, response: DataWrapper<CartData>) {

        switchState(response,
            ::setPromoLoading,
            {setPromoSuccess(promoCode, referralPromoCode, it)},
            ::setPromoError
        )
    }

    private fun setPromoLoading(response: DataWrapper<CartData>) {
        cartData.postValue(DataWrapper(DataState(DataState.State.LOADING), null as CartData?))
    }

    private fun setPromoSuccess(promoCode: String , referralPromoCode: String, success: DataWrapper<CartData>) {
        referralMatch = promoCode == referralPromoCode
        cartData.postValue(DataWrapper(DataState(DataState.State.SUCCESS), success.data))
    }

    private fun setPromoError(error: DataWrapper<CartData>) {
        // This preference is reset to an empty string on every apply failure, before the error is
        // posted.
        baseSharedPreferences.promoErrorMessage = ""
        // Falls back to the original error when the body is not a parsable HTTP error
        try {
            // The cast throws when throwable is null or not an HttpException. A null body makes
            // Gson return null, so reading meta throws. Both cases land in the catch.
            val apigeeError = Gson().fromJson(
                (error.errorEntity?.throwable as HttpException).response()
                ?.errorBody()?.string(), ApigeeError::class.java
            )
            cartData.postValue(
                DataWrapper(DataState(DataState.State.ERROR), ErrorEntity(apigeeError.meta?.message)))
        } catch (e: Exception) {
            cartData.postValue(DataWrapper(DataState(DataState.State.ERROR), error.errorEntity))
        }
    }

    /**
     * A null storeId is sent as an empty string. Coupons use the V3 service, while apply and
     * remove use V1.
     */
    fun fetchAvailableCoupons(storeId: String?, requestBody: AvailableCouponsRequestModel){
        execute(true,
            promoCodeServicesV3.getAvailableCoupons(storeId.orEmpty(),
                availableCouponsRequestModel = requestBody),
            ::dispatchCouponsResponse)
    }

    fun clearCartData() {
        // Unlike the postValue calls elsewhere, setting value directly must happen on the main
        // thread and takes effect at once.
        this.cartData.value = null
    }

    fun applyPromoCode(
        storeId: String,
        languageCode: String,
        promoCode: String,
        areaCode: String,
        cartId: String, referralPromoCode: String,
        binCode: String
    ) {
        // The server receives the trimmed code. The area parameters combine the caller's areaCode
        // with the saved language and region preferences, not with the languageCode argument,
        // which is passed separately.
        execute(true,
            promoCodeServicesV1.applyVoucher(
                storeId,
                languageCode,
                cartId,
                "OPTIMIZEDCART",
                binCode,
                CountryConfigManager.isStoreCloseServicesEnabled(),
                areaLocationRepositoryCallback.getAreaLocationParams(
                    getApplication(),
                    areaCode,
                    baseSharedPreferences.languageCode,
                    baseSharedPreferences.nonFoodRegionCode
                ),
                PromoCodeBody(promoCode.trim())
            ),
            {dispatchPromoResponse(promoCode, referralPromoCode, it)}
        )
    }

    fun removeVoucher(storeId: String, languageCode: String,
                     promoCode: String, areaCode: String,
                     appliedVoucher: AppliedVoucher?, cartId: String,) {
        // This is stored before the request runs, so it stays set even if the removal fails.
        this.appliedVoucher = appliedVoucher
        // This path calls removeVoucher, and its result is routed to
        // cartUpdates.
        execute(true,
            promoCodeServicesV1.removeVoucher(
                storeId, languageCode, cartId, "OPTIMIZEDCART",
                CountryConfigManager.isStoreCloseServicesEnabled(),
                areaLocationRepositoryCallback.getAreaLocationParams(
                    getApplication(),
                    areaCode,
                    baseSharedPreferences.languageCode,
                    baseSharedPreferences.nonFoodRegionCode
                ),
                PromoCodeBody(promoCode.trim())
            ),
            {dispatchCartResponse(it)}
        )
    }
}
