/*
 * Shows a list of delivery-type strings in a bottom sheet rendered by a Compose view. The caller
 * supplies the items and a selection callback through setItemsAndListener before the view is
 * created. onCreateView passes both unchanged to DeliveryTypeSelectorView.
 */
package app.checkout.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import checkout.view.DeliveryTypeSelectorView
import com.cysanex.base.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DeliveryTypeSelectorBottomSheet  :
    BottomSheetDialogFragment() {

    /**
     * Starts as an empty list, so creating the view without setItemsAndListener renders no items
     * instead of failing.
     */
    var items: List<String> = ArrayList<String>()
        private set

    var onSelect: ((String)-> Unit)? = null
        private set

    override fun getTheme(): Int {
        return R.style.BottomSheetRoundCornerDialog
    }


    fun setItemsAndListener(
        items: List<String>,
        onSelect: ((String)-> Unit)?
    ) {

        this.items = items
        this.onSelect  = onSelect

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val composeView = ComposeView(requireContext()).apply {
            setContent {
                // These are plain fields, not Compose state, so later setItemsAndListener calls do
                // not trigger recomposition.
                DeliveryTypeSelectorView(items, onSelect)
            }
        }
        return composeView
    }


    companion object {

        private const val TAG = "DELIVERY_TYPE_SELECTION"

        val tag
            get() = TAG

    }

}
