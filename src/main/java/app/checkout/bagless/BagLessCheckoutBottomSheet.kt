package app.checkout.bagless

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import app.analytics4.ResizableBottomSheetFragment
import app.country.CountryConfigManager
import app.impression.getFragmentString
import androidx.compose.foundation.rememberScrollState
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.switchcountry.ScngStarchBag
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import kotlin.jvm.JvmField

/**
 * Renders a Compose-based [ResizableBottomSheetFragment] displaying a message with an option
 * to checkout. Extends [ResizableBottomSheetFragment] and uses Compose for its UI.
 */
class BagLessCheckoutBottomSheet : ResizableBottomSheetFragment() {

    private var expanded = false
    private var selectable = false
    private var showCloseIcon = false
    private var confirmOnDismiss = false
    private var buttonTextResId = R.string.continue_to_checkout_text
    private var onResult: ((Boolean) -> Unit)? = null
    private val checkedState = mutableStateOf(false)

    override fun getTheme(): Int = com.cysanex.base.R.style.BottomSheetRoundCornerDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val overscroll = rememberScrollState()
                // Only allow dragging the sheet while the content is scrolled to the top
                if (overscroll.isScrollInProgress) {
                    // The setting changes only while a scroll is running; when idle, the last
                    // value stays on the behavior.
                    applyDraggable(overscroll.value == 0)
                }

                val message = if (!confirmOnDismiss) {
                    CountryConfigManager.getSingleUseBagsChargesDesc()
                } else {
                    // The format string takes the starch bag price first and the currency second;
                    // a missing config leaves the price as an empty string.
                    String.format(
                        getFragmentString(this@BagLessCheckoutBottomSheet, R.string.instore_draderex_popup_msg),
                        FeatureToggleHelperImp.getFeatureConfigDataModel(
                            ScngStarchBag::class.java,
                            "scng.starch_bag.config"
                        )?.starchBagPrice ?: "",
                        CountryConfigManager.getSelectedCurrency2()
                    )
                }

                // The content's result closes the sheet first, then passes its value to the
                // caller's callback.
                BagLessCheckoutContent(
                    confirmOnDismiss = confirmOnDismiss,
                    overscroll = overscroll,
                    expanded = expanded,
                    checkedState = checkedState,
                    message = message,
                    buttonTextResId = buttonTextResId,
                    selectable = selectable,
                    showCloseIcon = showCloseIcon,
                    onResult = { result ->
                        dismiss()
                        onResult?.invoke(result)
                    },
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // With confirmOnDismiss set, every dismissal, including a swipe, back press or the
        // content's own result path, reports true to the callback.
        if (confirmOnDismiss) onResult?.invoke(true)
        super.onDismiss(dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Ignores a second show while this instance is already attached, so repeated taps cannot
        // add the fragment twice.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    /**
     * Configures the [BagLessCheckoutBottomSheet] with required parameters before showing it.
     *
     * @param confirmOnDismiss Whether the callback is invoked with `true` when the sheet is dismissed;
     * also selects the single-use bag message shown in the sheet.
     * @param expanded Expanded flag passed to the sheet content.
     * @param checked Initial value of the checked state.
     * @param buttonTextResId String resource ID for the checkout button label.
     * @param selectable Selectable flag passed to the sheet content.
     * @param showCloseIcon Whether to show a close (cross) icon in the bottom sheet.
     * @param onClick Callback invoked with the result from the sheet content after it is dismissed.
     */
    fun configure(
        confirmOnDismiss: Boolean = false,
        expanded: Boolean,
        checked: Boolean = false,
        @StringRes buttonTextResId: Int,
        selectable: Boolean = true,
        showCloseIcon: Boolean = true,
        onClick: (Boolean) -> Unit
    ) {
        // Call before the view is created, since the plain fields are read only when the content
        // composes.
        apply {
            this.expanded = expanded
            // checkedState is Compose state, so this value also reaches content that has already
            // composed.
            checkedState.value = checked
            this.buttonTextResId = buttonTextResId
            this.onResult = onClick
            this.confirmOnDismiss = confirmOnDismiss
            this.selectable = selectable
            this.showCloseIcon = showCloseIcon
        }
    }

    /**
     * Updates the draggable behavior of this fragment's bottom sheet.
     *
     * @param draggable If true, allows the bottom sheet to be dragged; if false, disables dragging.
     */
    private fun applyDraggable(draggable: Boolean) {
        // Does nothing when no sheet behavior is available.
        behavior?.let {
            it.isDraggable = draggable
        }
    }

    companion object {
        @JvmField
        var TAG: String = "BAG_LESS_CHECKOUT_BOTTOM_SHEET"
    }
}
