package app.ui.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.sharedui.ExpiryDatePickerBinding
import com.cysanex.base.R
import java.util.Calendar
import java.util.Locale

/**
 * A dialog fragment for selecting a month and year.
 *
 * This dialog provides a month picker and a year picker,
 * allowing users to select a specific month and year.
 */
class MonthYearPickerDialog : DialogFragment() {

    companion object

    private var binding: ExpiryDatePickerBinding? = null
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    private var contentDescription: String? = null

    /**
     * Cancels the date picker dialog.
     */
    fun cancelPicker() {
        // Dismisses without calling the date listener.
        dismiss()
    }

    /**
     * Confirms the selected month and year.
     *
     * Triggers the [DatePickerDialog.OnDateSetListener] callback with the selected values.
     */
    fun confirmSelection() {
        val selectedYear = binding?.yearPicker?.value
        val selectedMonth = binding?.monthPicker?.value
        // If the dialog was never created, binding is null and the listener is skipped, but the
        // dialog still dismisses.
        if (selectedYear != null && selectedMonth != null) {
            // The month passed is 1–12 as held by the picker, not 0-based as DatePickerDialog
            // normally reports. The view is null and the day is always 0.
            dateSetListener?.onDateSet(null, selectedYear, selectedMonth, 0)
        }
        dismiss()
    }

    /**
     * Sets the listener to be called when a date is set.
     *
     * @param listener The listener to set.
     */
    fun setOnDateSetListener(listener: DatePickerDialog.OnDateSetListener) {
        dateSetListener = listener
    }

    /**
     * Sets the listener and content description (for a11y accessibility) to be called when a date is set.
     *
     * @param listener The listener to set.
     * @param contentDescription The content description for accessibility.
     */
    fun setListenerWithDescription(listener: DatePickerDialog.OnDateSetListener, contentDescription: String?) {
        this.dateSetListener = listener
        // This is read only in onCreateDialog, so it must be set before the dialog is shown to
        // take effect.
        this.contentDescription = contentDescription
    }

    /**
     * Shows the date picker dialog.
     *
     * @param fragmentManager The [FragmentManager] to show the dialog.
     */
    fun showPicker(fragmentManager: FragmentManager) {
        show(fragmentManager, "MonthYearPickerDialog")
    }

    /**
     * Creates the picker dialog and sets up the initial state of the pickers.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        // This changes the default locale for the whole process, not just this dialog.
        Locale.setDefault(Locale.ENGLISH)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_month_year_picker_dialog, null, false)
        binding?.viewModel = this

        // A null or empty description leaves the layout's own content description on the button.
        if(!TextUtils.isEmpty(contentDescription)){
            binding?.nextButton?.contentDescription = contentDescription
        }

        val calendar = Calendar.getInstance()
        binding?.monthPicker?.apply {
            minValue = 1
            maxValue = 12
            // Calendar.MONTH is 0-based, so March (2) shows as 3.
            value = calendar[Calendar.MONTH] + 1
        }

        val year = calendar[Calendar.YEAR]
        binding?.yearPicker?.apply {
            // Past years cannot be picked. Earlier months of the current year still can, since the
            // month range is always 1–12.
            minValue = year
            maxValue = 2099
            value = year
        }

        builder.setView(binding?.root)

        return builder.create()
    }

    /**
     * Called when the fragment is starting.
     */
    override fun onStart() {
        super.onStart()
    }

    /**
     * Called when the fragment is no longer started.
     */
    override fun onStop() {
        super.onStop()
    }
}
