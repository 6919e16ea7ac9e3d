package postorder.amend.ui

import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody

/**
 * Receives the choice made when the sheet's proceed title is tapped.
 */
interface OrderAmendListener {
    fun onAddToMyCart(setDefaultCart: Boolean) // setDefaultCart is true when the set-as-default checkbox is checked
    fun onAddToExistingOrder(request: AmendOrderBody, setDefaultCart: Boolean) // setDefaultCart is true when the set-as-default checkbox is checked
}
