/*
 * Callback contract reporting a shared coupon and whether using it succeeded.
 */
package app.coupon

import com.teldatec.identity.domain.loyaltycard.coupon.ShareCoupon
import java.io.Serializable

interface CouponShareListener : Serializable {
    fun onCouponShared(coupon: ShareCoupon?, couponUsedSuccessfully: Boolean)
}
