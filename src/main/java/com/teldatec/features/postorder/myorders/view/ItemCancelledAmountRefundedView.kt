/*
 * Custom frame layout that inflates a cancelled-refund layout into itself and offers setters for
 * the refund amount, a styled refund note and the refund-details click handler. Each text setter
 * writes to the binding and then flushes pending bindings so the change shows at once.
 */
package com.teldatec.features.postorder.myorders.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.teldatec.features.postorder.R
import postorder.databinding.CancelledAmountRefundedBinding
import spans.span
import spans.styled
import app.impression.getContextString

class ItemCancelledAmountRefundedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setRefundDetailsButtonClickListener(clickListener: View.OnClickListener) {
        binding.refundDetailsText.setOnClickListener(clickListener)
    }

    fun setRefundFormattedAmount(formattedAmount: String?) {
        binding.amountText.text = formattedAmount
        binding.executePendingBindings()
    }

    fun setRefundNote(note: String?) {
        note?.let {
            // The note resource is formatted with the label as first argument and the note as
            // second; a null note leaves the previous text untouched.
            val noteString: String = String.format(
                context.getContextString(R.string.refund_note),
                context.getContextString(R.string.refund_note_label),
                note
            )
            binding.refundNoteText.text = styled {
                // Styles characters 0 up to the label's length within the formatted note.
                span(
                    noteString,
                    0,
                    context.getContextString(R.string.refund_note_label).length
                )
            }
            binding.executePendingBindings()
        }
    }

    /**
     * Declared after the methods but set up during construction, before any setter can run.
     */
    private val binding: CancelledAmountRefundedBinding =
        CancelledAmountRefundedBinding.inflate(LayoutInflater.from(context), this, true)

}
