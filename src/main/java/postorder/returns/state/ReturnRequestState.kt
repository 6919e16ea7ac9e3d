/*
 * Mutable holder for one return request as it moves through its steps: the chosen order,
 * consignment and item, eligibility and reasons, return and refund choices, server responses, and
 * a list of photo slots. Photo slots start as 10x10 placeholder bitmaps. clearPhoto and
 * replacePhoto swap entries by index, and largePhotos filters the placeholders out by height.
 */
package postorder.returns.state

import android.graphics.Bitmap
import com.teldatec.features.postorder.data.models.orderhistory.Consignment
import com.teldatec.features.postorder.data.models.orderhistory.Item
import com.teldatec.features.postorder.data.models.orderhistory.Order
import com.teldatec.features.postorder.data.models.returncreation.CalculateRefundResponse
import com.teldatec.features.postorder.data.models.returncreation.CreateReturnResponse
import com.teldatec.features.postorder.data.models.returncreation.PaymentRefundMode
import com.teldatec.features.postorder.data.models.returncreation.ResponseItemEligibleFlags
import com.teldatec.features.postorder.data.models.returncreation.ReturnMethod
import com.teldatec.features.postorder.data.models.returncreation.ReturnReason
import com.teldatec.features.postorder.data.models.returncreation.Returnable

class ReturnRequestState {
    var order: Order? = null
    var consignment: Consignment? = null
    var selectedItem: Item? = null

    var photos: ArrayList<Bitmap>? = null

    var itemEligibilityFlags: ResponseItemEligibleFlags? = null
    var returnable: Returnable? = null
    var reasons: List<ReturnReason>? = null
    var selectedReason: ReturnReason? = null
    var reasonText: String? = null
    /**
     * Unlike the other fields, comment starts as an empty string rather than null.
     */
    var comment: String? = ""

    var returnMethod: ReturnMethod? = null
    var refundMode: PaymentRefundMode? = null

    var refundAmount: Double? = null
    /** Full calculate-refund response. */
    var refundCalculation: CalculateRefundResponse? = null
    var createReturnResponse: CreateReturnResponse? = null
    var refundReference: String? = null
    var returnRequestId: String? = null

    // Placeholders are 10x10, so only taller bitmaps are kept.
    val largePhotos: List<Bitmap>?
        get() = photos?.filter { it.height > 10 }?.toList()

    private fun createPlaceholderBitmap(): Bitmap =
        Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)

    /**
     * Discards any earlier list. A count of 3 yields three fresh placeholders and returns that
     * same list, a count of 0 yields an empty list, and a negative count makes ArrayList throw.
     */
    fun initPhotos(count: Int): List<Bitmap>? {
        photos = ArrayList(count)
        repeat(count) {
            photos?.add(createPlaceholderBitmap())
        }
        return photos
    }

    /**
     * Does nothing before initPhotos has run; after that, index must lie in 0 until the slot
     * count, or set throws.
     */
    fun clearPhoto(index: Int) {
        photos?.set(index, createPlaceholderBitmap())
    }

    fun replacePhoto(index: Int, bitmap: Bitmap) {
        photos?.set(index, bitmap)
    }
}
