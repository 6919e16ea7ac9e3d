/*
 * Chooses between two payment-type label strings for the held Context, according to a feature
 * toggle.
 */
package postorder.util

import android.content.Context
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.features.postorder.R
import resourceutils.StringResolver

class PaymentTypeLabelHelper(private val context: Context) {

    fun getPaymentTypeLabel(): String {
        // The toggle is read on each call, not once at construction.
        return if (FeatureToggleHelperImp.isShareSupported())
            StringResolver.getString(context, R.string.share_discount_payment_type)
        else
            StringResolver.getString(context, R.string.loyalty_payment_paid_by_myclub_pts)
    }
}
