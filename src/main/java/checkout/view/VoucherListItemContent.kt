/*
 * Renders one row of a lazy voucher list by passing the coupon and CTA-visibility state at the
 * same index to codeApply.
 */
package checkout.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.jalladex.persistence.data.checkout.voucher.AppliedVoucher
import com.jalladex.persistence.data.checkout.voucher.Coupon

@Composable
    internal fun LazyItemScope.VoucherListItemContent(
        index: Int,
        coupons: List<Coupon>,
        code: MutableState<String>,
        error: MutableState<String>,
        voucherError: MutableState<AvailablePromotionError>,
        voucher: AppliedVoucher,
        showCTA: List<MutableState<Boolean>>,
        onClicked: (String) -> Unit
    ) {
        // Both coupons and showCTA must have more than index elements, or indexing throws. The
        // code, error and voucherError states are shared by every row.
        codeApply(
            coupons[index],
            code,
            error,
            voucherError,
            voucher,
            showCTA[index],
            onClicked
        )
    }
