/*
 * Shows a bottom sheet with one email field, prefilled from the "email" argument that newInstance
 * stores. On submit the text is checked first for emptiness and then for email format, and an
 * error is set on the input layout for the first check that fails. Only input that passes both
 * checks is trimmed and passed to the listener given through setOnSubmitListener. The sheet opens
 * fully expanded and uses the pdp bottom sheet theme.
 */
package pdp.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.databinding3.TextInputFormBinding
import app.deeplink.AppUtils
import app.impression.getContextString
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.pdp.R.style
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.cysanex.base.utils.StringUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class NotifyMeBottomSheetFragment : BaseBottomSheetFragment<TextInputFormBinding>() {


    /**
     * Kept only in this field, not in the arguments, so it is null until setOnSubmitListener is
     * called; with no listener, a valid submit only hides the keyboard.
     */
    private var onSubmit: ((String) -> Unit)? = null

    companion object {
        fun newInstance(email: String): NotifyMeBottomSheetFragment {
            return NotifyMeBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("email", email)
                }
            }
        }
    }


    override val layout: Int
        get() = R.layout.fragment_notify_me

    override fun initiView() {
        // prefill the email passed in the arguments
        binding.inputEdit.apply {
            // A missing "email" entry or an absent arguments bundle leaves the field empty.
            setText(arguments?.getString("email") ?: "", TextView.BufferType.EDITABLE)
        }

        // add submit listener
        binding.submitButton.setOnClickListener { v: View ->

            if (binding.inputEdit.text.isNullOrEmpty()) {
                binding.inputLayout.error = context?.getContextString(R.string.enter_email_error)
            } else if (!StringUtils.isValidEmail(binding.inputEdit.text.toString())) {
                binding.inputLayout.error = context?.getContextString(R.string.invalid_address)
            } else {
                AppUtils.hideKeyboard(v)
                // The value handed over is trimmed, while the checks above saw the untrimmed text.
                onSubmit?.invoke(binding.inputEdit.text.toString().trim())
            }
        }

        // add cancel listener
        binding.logoImage.setOnClickListener {
            dialog?.dismiss()
        }

        // open the bottom sheet fully expanded
        dialog?.setOnShowListener { di ->
            di as BottomSheetDialog
            val bottomSheet: FrameLayout? =
                di.findViewById(R.id.design_bottom_sheet)
            bottomSheet?.let {
                // Forcing STATE_EXPANDED when the dialog shows makes the sheet open at full height
                // rather than at its peek height.
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    }

    override fun getTheme(): Int {
        return style.pdp_bottom_sheet_dialog
    }

    /**
     * getTheme returns the pdp style, so the dialog is built with that theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    /**
     * Sets the callback that receives the entered email once it has been validated
     */
    fun setOnSubmitListener(listener: ((String) -> Unit)?) {
        onSubmit = listener
    }


    /**
     * Shows this bottom sheet
     */
    fun showNotifyMeDialog(manager: FragmentManager) {
        show(manager, "NotifyMeFragment")
    }
}
