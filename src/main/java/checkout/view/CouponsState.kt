/*
 * Models coupon loading as loading, success or error; success data may be null.
 */
package checkout.view

import com.jalladex.persistence.data.checkout.voucher.AvailableCouponsResponseModel

sealed class CouponsState {
    data object Loading : CouponsState()
    data class Success(val data: AvailableCouponsResponseModel?) : CouponsState()
    data object Error : CouponsState()
}
