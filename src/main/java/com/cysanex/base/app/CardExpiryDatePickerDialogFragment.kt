/*
 * Shows a month-and-year picker dialog for a card expiry date and reports the chosen pair to
 * callers. onCreateDialog inflates the layout, seeds both pickers with the current month and year,
 * and wires OK and Cancel. Each picker change re-checks the pair against today and enables or
 * greys out OK. Confirming sends the pair twice, as a fragment result and through the optional
 * listener, then dismisses.
 */
package com.cysanex.base.app

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.sharedui.CardExpiryDatePickerDialogBinding
import com.cysanex.base.R
import java.util.Calendar
import java.util.Locale

class CardExpiryDatePickerDialogFragment : DialogFragment() {
    private lateinit var binding: CardExpiryDatePickerDialogBinding
    /**
     * Optional callback set by the host; onConfirm invokes it after sending the fragment result,
     * and skips it when null.
     */
    private var dateSelectedListener: ((month: Int, year: Int) -> Unit)? = null

    fun setDateSelectedListener(listener: (month: Int, year: Int) -> Unit) {
        dateSelectedListener = listener
    }

    /**
     * Primary color while enabled and gray while disabled, so the OK button's text follows its own
     * enabled state.
     */
    private fun buildTextColors(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)
        )

        val colors = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.colorPrimary),
            ContextCompat.getColor(requireContext(), R.color.grayTextColor)
        )

        return ColorStateList(states, colors)
    }

    private fun setupPickers() {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so one is added to fit the picker's 1..12 range.
        val month = calendar.get(Calendar.MONTH) + 1
        binding.monthPicker.minValue = 1
        binding.monthPicker.maxValue = 12
        binding.monthPicker.value = month

        val year = calendar[Calendar.YEAR]
        // Years before the current one cannot be reached, and the upper limit is fixed at 2099.
        binding.yearPicker.minValue = year
        binding.yearPicker.maxValue = 2099
        binding.yearPicker.value = year

        binding.monthPicker.setOnValueChangedListener(::onMonthChanged)
        binding.yearPicker.setOnValueChangedListener(::onYearChanged)
    }

    private fun onMonthChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        updateConfirmButton(newVal, binding.yearPicker.value)
    }

    private fun onYearChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        updateConfirmButton(binding.monthPicker.value, newVal)
    }

    private fun onPositiveClick(di: DialogInterface, i: Int) {
        onConfirm()
    }

    private fun onNegativeClick(di: DialogInterface, i: Int) {
        dismiss()
    }

    private fun onConfirm() {
        setFragmentResult(
            "CardExpiryDatePickerDialogFragment", bundleOf(
                "SELECTED_MONTH" to binding.monthPicker.value,
                "SELECTED_YEAR" to binding.yearPicker.value
            )
        )

        dateSelectedListener?.invoke(binding.monthPicker.value, binding.yearPicker.value)

        dismiss()
    }

    private fun updateConfirmButton(pickedMonth: Int, pickedYear: Int) {
        val cal = Calendar.getInstance()
        val currentMonth = cal.get(Calendar.MONTH)
        val currentYear = cal[Calendar.YEAR]

        // OK is enabled when the picked year is later, or when it is the current year and the
        // month is not before the current one. Example: a current month index of 2 gives a
        // threshold of 3, so picking month 2 of this year disables OK and month 3 enables it. The
        // year picker's minimum keeps the year from going below the current one.
        val isEnabled =
            pickedYear > currentYear || (pickedYear >= currentYear && pickedMonth >= currentMonth + 1)

        val btn = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        btn.isEnabled = isEnabled
        btn.setTextColor(buildTextColors())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This changes the default locale for the whole process, not only this dialog, and runs
        // before the pickers are built.
        Locale.setDefault(Locale.ENGLISH)

        binding = CardExpiryDatePickerDialogBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        )

        // Pickers are seeded before create, so the dialog opens on the current month and year,
        // which passes the expiry check.
        setupPickers()
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.add_card_expiry_date)
        builder.setView(binding.root)
        builder.setPositiveButton(R.string.ok_dialog_button, ::onPositiveClick)
        builder.setNegativeButton(R.string.cancel, ::onNegativeClick)

        return builder.create()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object
}
