/*
 * Shows a Material bottom sheet whose content is a Compose view built around the
 * ChangeShipmentTypeBottomSheet composable. The caller first passes the texts, cart modifications
 * and an optional confirm listener to configure, which stores them in fields. onCreateView then
 * reads those fields. Both callbacks given to the composable close the sheet.
 */
package app.checkout.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import checkout.view.ChangeShipmentTypeBottomSheet
import com.jalladex.persistence.data.checkout.cart.CartModification
import com.cysanex.base.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChangeDeliveryTypeBottomSheet  :
    BottomSheetDialogFragment() {

    private var modifications: List<CartModification>? = null

    private var title: String? = null

    private var subtitle: String? = null

    /**
     * Only configure sets this field, so if onCreateView runs before configure, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var buttonText: String

    private var onConfirm: (() -> Unit)? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetRoundCornerDialog
    }


    /**
     * Values live only in this fragment instance's fields, not in its arguments bundle.
     */
    fun configure(
        buttonText: String,
        subtitle: String? = null,
        modifications: List<CartModification>?,
        title: String? = null,
        onConfirmListener: (() -> Unit)?
    ) {
        this.buttonText = buttonText
        this.subtitle = subtitle
        this.modifications = modifications
        this.onConfirm = onConfirmListener
        this.title = title
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val composeView = ComposeView(requireContext()).apply {
            setContent {
                Column() {
                    // The first callback runs the listener if one was set and then dismisses; the
                    // second only dismisses.
                    ChangeShipmentTypeBottomSheet(
                        title,
                        subtitle,
                        modifications,
                        buttonText,
                        {
                            onConfirm?.let { it() }
                            dismiss()
                        },
                        { dismiss() }
                    )
                }
            }
        }

        return composeView
    }


    companion object {

        private const val TAG = "CHANGE_DELIVERY_TYPE"

        /**
         * Exposes the private TAG constant as a read-only property.
         */
        val tag
            get() = TAG

    }

}
