/*
 * Declares the callbacks of the return flow, one per button or screen step, each carrying the
 * method, slot and reason details that end up in event labels.
 */
package postorder.returns.analytics

import android.content.Context
import com.teldatec.features.postorder.data.models.returncreation.ReturnItem

interface ReturnTracker {

    fun trackRefundModeBack()
    fun trackShipmentDetailsBack()
    /**
     * Takes a nullable context; ReturnAnalytics posts the refund event only when one is given.
     */
    fun trackRefundConfirmation(
        context: Context?,
        transactionId: String?,
        value: Double?,
        refundedTo: String?,
        items: List<ReturnItem>?,
        reason: String?
    )

    fun trackReturnMethodContinue(returnMethod: String?, pickupSlot: String?)
    fun trackReturnButtonClicked()

    fun trackViewOtherShipment()
    fun trackPickUpDetailsBack()
    fun trackKeepShopping()
    fun trackReviewConfirmContinue(
        returnMethod: String?,
        pickupSlot: String?,
        dropOffSlot: String?
    )

    fun trackTermsCondition()

    fun trackMoreDetailsBack()

    fun trackMoreDetailsContinue(returnMethod: String?, pickupSlot: String?)

    fun trackRefundModeContinue(returnMethod: String?, pickupSlot: String?)

    /**
     * For a null policy, ReturnAnalytics posts no event.
     */
    fun trackReturnPolicies(policy: String?)

    fun trackReturnMethodBack()

    fun trackReturnItems(returnMethod: String?, pickupSlot: String?, dropOffSlot: String?)

    fun trackConfirmLocation(returnMethod: String?, pickupSlot: String?)

}
