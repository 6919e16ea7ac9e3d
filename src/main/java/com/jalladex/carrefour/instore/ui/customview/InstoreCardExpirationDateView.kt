/*
 * Card expiry field that takes dates from code or from autofill, shows them formatted and tells
 * callback whether the date is in the past. setDate stores year and month, which later answer
 * autofill requests through one shared Calendar.
 */
package com.jalladex.carrefour.instore.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.autofill.AutofillValue
import androidx.appcompat.widget.AppCompatEditText
import app.payment.option.CardExpiryUtils
import com.cysanex.base.utils.DateUtils
import java.util.Calendar

class InstoreCardExpirationDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var year: Int = 0
    private var month: Int = 0
    var callback: ((Boolean) -> Unit)? = null
    private val calendar = Calendar.getInstance()

    /**
     * The fields are stored even for a past date, but only a current or future date updates the
     * text and clears the error; callback receives true for a past date.
     */
    fun setDate(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        val isInPast = DateUtils.isInPast(DateUtils.createDate(year, month, day))
        if (isInPast) {
            callback?.invoke(true)
        } else {
            setText(CardExpiryUtils.formatExpiry(month, year))
            error = null
            callback?.invoke(false)
        }
    }

    override fun getAutofillType(): Int {
        return AUTOFILL_TYPE_DATE
    }

    override fun getAutofillValue(): AutofillValue? {
        // A zero year means no date has been set, so the default autofill value is
        // returned.
        return if (year > 0 && month >= 0) {
            // Clearing drops the time fields, giving midnight on day 1 of the stored month; month
            // is zero-based, as Calendar uses it.
            calendar.clear()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            AutofillValue.forDate(calendar.timeInMillis)
        } else {
            super.getAutofillValue()
        }
    }

    override fun autofill(value: AutofillValue?) {
        if (value?.isDate == true) {
            calendar.clear()
            // The fields read back from the date go through setDate, so autofilled dates get the
            // same past check.
            calendar.timeInMillis = value.dateValue
            setDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }
    }
}
