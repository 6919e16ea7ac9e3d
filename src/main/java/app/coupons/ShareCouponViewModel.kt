/*
 * Drives the coupon screens: it loads coupons and share offers, activates or deactivates coupons,
 * and accepts or declines share offers through CouponApi. Each public action passes an API call to
 * the inherited execute, and a matching handler sends each delivered result through switchState.
 * The three lambdas given to switchState cover the loading, success and error cases, and each
 * posts to that operation's own channel. fetchCoupons feeds shareCouponsData, the coupon toggles
 * feed the activate and deactivate events, fetchShareCoupons feeds shareCouponsState, and
 * share-offer toggles go to eventSubject. When a result has no error entity, the error case falls
 * back to a generic localized message.
 */
package app.coupons

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalladex.carrefouruae.api.model.coupons.DeactivateCouponsResponse
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.R
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.identity.domain.loyaltycard.coupon.ActivateCouponsResponse
import com.teldatec.identity.domain.loyaltycard.coupon.ActivateOrDeactivateShareCouponResponse
import com.teldatec.identity.domain.loyaltycard.coupon.Coupon
import com.teldatec.identity.domain.loyaltycard.coupon.CouponNumberBody
import com.teldatec.identity.domain.loyaltycard.coupon.CouponsData
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCoupon
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCouponActivateDeactivationRequest
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCouponResponse

import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.loyalty.CouponApi

import app.common.CashbackCouponItem
import app.common.FallbackCouponItem
import app.common.SealedBase
import io.reactivex.rxjava3.subjects.PublishSubject

class ShareCouponViewModel(
    private val application: Application,
    private val schedulerProvider: DataSourceProvider,
    private val api: CouponApi,
) : ScopedDisposableViewModel(application, schedulerProvider) {

    /**
     * Holds the outcome of fetchCoupons and is exposed read-only through getShareCouponsData.
     */
    private val shareCouponsData: SingleLiveEvent2<UiResult<BaseResponse<CouponsData>>> = SingleLiveEvent2()

    /**
     * getShareCouponsState returns this as MutableLiveData, so callers can post values to it as
     * well as observe it.
     */
    private val shareCouponsState: SingleLiveEvent2<ShareCouponResult> = SingleLiveEvent2()
    /**
     * A PublishSubject has no replay: it emits share-offer toggle outcomes only to subscribers
     * that are attached when onNext runs.
     */
    private val eventSubject: PublishSubject<RedeemResult> = PublishSubject.create()
    private val activateCouponsData: SingleLiveEvent2<DataWrapper<BaseResponse<List<ActivateCouponsResponse>>>> = SingleLiveEvent2()
    /**
     * Read-only view, so observers cannot post activation results themselves.
     */
    val activateCouponsDataLiveEvent: LiveData<DataWrapper<BaseResponse<List<ActivateCouponsResponse>>>> get() = activateCouponsData
    private val deactivateCouponsData: SingleLiveEvent2<DataWrapper<BaseResponse<List<DeactivateCouponsResponse>>>> = SingleLiveEvent2()
    val deactivateCouponsDataLiveEvent: LiveData<DataWrapper<BaseResponse<List<DeactivateCouponsResponse>>>> get() = deactivateCouponsData


    /**
     * Both share toggles pass only shareCoupon.id to the request and use no other field of
     * ShareCoupon.
     */
    fun activateShareCoupon(shareCoupon: ShareCoupon, storeId: String, language: String) {
        toggleShareCoupon(storeId, language, true, shareCoupon.id)
    }

    fun deactivateShareCoupon(shareCoupon: ShareCoupon, storeId: String, language: String) {
        toggleShareCoupon(storeId, language, false, shareCoupon.id)
    }

    fun activateCoupons(storeId: String, language: String,couponNumberBody: CouponNumberBody) {
        execute(true, api.activateCoupons(storeId, language,couponNumberBody)) {
            onActivateCouponsResponse(it)
        }
    }

    fun fetchCoupons(storeId: String, language: String) {
        execute(true, api.getCoupons(storeId, language)) {
            onShareCouponsResponse(it)
        }
    }

    fun getShareCouponsData(): LiveData<UiResult<BaseResponse<CouponsData>>> = shareCouponsData

    fun deactivateCoupons(storeId: String, language: String,couponNumberBody: CouponNumberBody) {
        execute(true, api.deactivateCoupons(storeId, language,couponNumberBody)) {
            onDeactivateCouponsResponse(it)
        }
    }

    fun fetchShareCoupons(storeId: String, language: String) {
        execute(true, api.listShareOffers(storeId, language)) {
            onFetchShareCouponsResponse(it)
        }
    }

    fun getShareCouponsState(): MutableLiveData<ShareCouponResult> = shareCouponsState

    fun getEventSubject(): PublishSubject<RedeemResult> = eventSubject

    /**
     * Keeps list order and size. For example, three coupons give three CashbackCouponItem entries
     * in Lebanon and three FallbackCouponItem entries elsewhere, and an empty list gives an empty
     * list.
     */
    fun mapCouponsToItems(couponsList: List<Coupon>): List<SealedBase> {
        return if (CountryConfigManager.isLebanon(application)) {
            couponsList.map { CashbackCouponItem(it) }
        } else {
            couponsList.map { FallbackCouponItem(it) }
        }
    }

    /**
     * couponId is captured in the callback because the success event must name the coupon and the
     * response is read only for isAccepted.
     */
    private fun toggleShareCoupon(storeId: String, language: String, isActivate: Boolean, couponId: Long) {
        val request = ShareCouponActivateDeactivationRequest(isActivate, couponId)
        execute(true, api.acceptShareOffer(storeId, language, request)) {
            this.onToggleShareCouponResponse(couponId, it)
        }
    }

    private fun onToggleShareCouponResponse(couponId: Long, result: DataWrapper<*>) {
        switchState(
            result,
            { onToggleShareCouponLoading(it) },
            { onToggleShareCouponSuccess(result, it, couponId) },
            { onToggleShareCouponError(result, it) }
        )
    }

    /**
     * Emitting Initial while the request runs lets subscribers reset before the outcome arrives.
     */
    private fun onToggleShareCouponLoading(it: DataWrapper<*>) {
        eventSubject.onNext(RedeemResult.Initial)
    }

    private fun onToggleShareCouponSuccess(
        result: DataWrapper<*>,
        it: DataWrapper<*>,
        couponId: Long,
    ) {
        // With no response data the method returns without emitting, so subscribers are left with
        // Initial and get no Success.
        if (result.data == null || result.data == null) return
        // This cast throws ClassCastException if the success data is any other type.
        val data = result.data as ActivateOrDeactivateShareCouponResponse
        eventSubject.onNext(RedeemResult.Success(data.isAccepted, couponId))
    }

    private fun onToggleShareCouponError(result: DataWrapper<*>, it: DataWrapper<*>) {
        if (result.errorEntity != null) {
            // Uses the server error message when an error entity exists, and otherwise a generic
            // string, which requires the Application to implement AppComponentHolder or the cast
            // throws.
            eventSubject.onNext(RedeemResult.Error(result.errorEntity!!.message))
        } else {
            eventSubject.onNext(
                RedeemResult.Error((application as AppComponentHolder).getString(R.string.generic_error_message_text))
            )
        }
    }

    private fun onActivateCouponsResponse(result: DataWrapper<BaseResponse<List<ActivateCouponsResponse>>>) {
        switchState(
            result,
            {
                // postValue hands the value to the main thread, so a loading value followed
                // quickly by a success may reach observers only as the success.
                activateCouponsData.postValue(result.loading())
            },
            {
                // Success is posted only when both the wrapper data and the inner BaseResponse
                // data are non-null. Otherwise nothing is posted and observers keep the loading
                // value.
                if (result.data != null && (result.data as BaseResponse<*>).data != null) {
                    activateCouponsData.postValue(result.success(result.data))
                }
            },
            {
                if (result.errorEntity != null) {
                    activateCouponsData.postValue(result.error(result.errorEntity))
                } else {
                    activateCouponsData.postValue(
                        result.error(
                            (application as AppComponentHolder).getString(R.string.generic_error_message_text)
                        )
                    )
                }
            }
        )
    }

    private fun onShareCouponsResponse(result: DataWrapper<BaseResponse<CouponsData>>) {
        switchState(
            result,
            {
                // Unlike the activate and deactivate channels, this one wraps states in UiResult
                // instead of reusing the DataWrapper.
                shareCouponsData.postValue(UiResult.MessageLoading())
            },
            {
                if (result.data != null && (result.data as BaseResponse<*>).data != null) {
                    shareCouponsData.postValue(UiResult.MessageSuccess(data = result.data))
                }
            },
            { error ->
                if (result.errorEntity != null) {
                    // The error entity is passed on whole, so the UI can read more than the
                    // message.
                    shareCouponsData.postValue(UiResult.MessageError(errorEntity = error.errorEntity))
                } else {
                    // Here getString is called on the Application directly, with no
                    // AppComponentHolder cast.
                    shareCouponsData.postValue(
                        UiResult.MessageError(
                            message = application.getString(R.string.generic_error_message_text)
                        )
                    )
                }
            }
        )
    }

    /**
     * Mirrors onActivateCouponsResponse, with the same null checks and error fallback, but posts
     * to deactivateCouponsData.
     */
    private fun onDeactivateCouponsResponse(result: DataWrapper<BaseResponse<List<DeactivateCouponsResponse>>>) {
        switchState(
            result,
            {
                deactivateCouponsData.postValue(result.loading())
            },
            {
                if (result.data != null && (result.data as BaseResponse<*>).data != null) {
                    deactivateCouponsData.postValue(result.success(result.data))
                }
            },
            {
                if (result.errorEntity != null) {
                    deactivateCouponsData.postValue(result.error(result.errorEntity))
                } else {
                    deactivateCouponsData.postValue(
                        result.error(
                            (application as AppComponentHolder).getString(R.string.generic_error_message_text)
                        )
                    )
                }
            }
        )
    }

    /**
     * Share-offer list results use ShareCouponResult. Initial stands for loading, as it does for
     * the toggle events.
     */
    private fun onFetchShareCouponsResponse(result: DataWrapper<*>) {
        switchState(
            result,
            {
                shareCouponsState.postValue(ShareCouponResult.Initial)
            },
            {
                if (result.data != null && result.data != null) {
                    val shareCoupons = (result.data as ShareCouponResponse).shareCoupons
                    // A null shareCoupons becomes an empty list, so a Success always carries a
                    // list.
                    shareCouponsState.postValue(ShareCouponResult.Success(shareCoupons ?: emptyList()))
                }
            },
            {
                if (result.errorEntity != null) {
                    // Only the message of the error entity is kept, and the generic string is used
                    // when there is no entity.
                    shareCouponsState.postValue(ShareCouponResult.Error(result.errorEntity!!.message))
                } else {
                    shareCouponsState.postValue(
                        ShareCouponResult.Error((application as AppComponentHolder).getString(R.string.generic_error_message_text))
                    )
                }
            }
        )
    }
}
