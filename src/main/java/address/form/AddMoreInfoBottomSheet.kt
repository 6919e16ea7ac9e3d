/*
 * Hosts an address form inside a bottom sheet that opens fully expanded and cannot be dragged.
 * AddMoreLauncher.newInstance writes the LocationDialogType name into the arguments. setupDialog
 * copies it back into screenType through restoreScreenType. initiView then adds
 * AddEditAddressFormFragment to the child container only for the ADD_MORE_INFORMATION type. Other
 * types leave the container empty.
 */
package address.form

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import address.databinding.LayoutProgressBarBinding
import com.jalladex.carrefouruae.address.R
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.cysanex.base.utils.BundleBuilder
import com.cysanex.base.utils.addFragment
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AddMoreInfoBottomSheet : BaseBottomSheetFragment<LayoutProgressBarBinding>() {

    /**
     * Null until restoreScreenType runs. Only the exact string ADD_MORE_INFORMATION makes
     * initiView add the form.
     */
    private var screenType: String? = null

    override val layout: Int get() = R.layout.bottom_sheet_address_component

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun initiView() {
        if (screenType == "ADD_MORE_INFORMATION") {
            addFragment(
                childFragmentManager,
                R.id.bottom_sheet_fragment_container,
                AddEditAddressFormFragment.newInstance(),
                AddEditAddressFormFragment.getTag(),
                AddEditAddressFormFragment.getTag()
            )

        }
    }

    fun closeSheet() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The bottom sheet view only exists once the dialog is shown, so expansion is applied from
        // the show listener rather than right after construction.
        dialog.setOnShowListener {
            // expand the sheet fully and disable dragging
            val bottomSheet =
                dialog.findViewById<View>(MaterialR.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).isDraggable = false
        }
        return dialog
    }

    object AddMoreLauncher {
        val TAG: String = AddMoreInfoBottomSheet::class.java.simpleName

        /**
         * Stores the enum's name, so the check in initiView compares against the constant's name
         * string.
         */
        fun newInstance(type: LocationDialogType): AddMoreInfoBottomSheet =
            BundleBuilder.create()
                .putString("extra_screen_type", type.name)
                .applyTo(AddMoreInfoBottomSheet())

        fun restoreScreenType(addressBottomSheetFragment: AddMoreInfoBottomSheet) {
            // With no arguments screenType stays null, and with a missing key it becomes empty. In
            // both cases initiView adds nothing.
            addressBottomSheetFragment.arguments?.let {
                addressBottomSheetFragment.screenType =
                    it.getString(
                        "extra_screen_type",
                        ""
                    )

            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Arguments survive fragment recreation, so reading them here restores the type after a
        // configuration change too.
        AddMoreLauncher.restoreScreenType(this)
    }
}
