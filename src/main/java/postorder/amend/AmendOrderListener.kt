/*
 * Callback contract for an order amendment: a possibly null response on success, or a code and
 * message on failure.
 */
package postorder.amend

import com.teldatec.features.postorder.data.models.editorder.AmendOrderResponse

interface AmendOrderListener {
    fun onAmendSuccess(response: AmendOrderResponse?)
    fun onAmendError(code: Int, message: String?)
}
