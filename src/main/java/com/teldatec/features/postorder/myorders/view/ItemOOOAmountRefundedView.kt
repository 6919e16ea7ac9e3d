/*
 * Custom frame layout that shows a refund block, with amount, optional styled note, title and
 * description filled in one go through the static bind function, since every setter is private.
 * Because bind is marked @JvmStatic, Java or generated binding code can call it as a static
 * method. The title and description pair is chosen by comparing the given refund type string with
 * the values of four RefundType entries.
 */
package com.teldatec.features.postorder.myorders.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderhistory.RefundType
import postorder.databinding.RefundAmountBinding
import spans.span
import spans.styled
import app.impression.getContextString

class ItemOOOAmountRefundedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private fun setRefundFormattedAmount(formattedAmount: String?) {
        binding.tvRefundAmount.text = formattedAmount
    }

    private fun setRefundNote(note: String?) {
        // A null note keeps whatever note text was already there; otherwise the label is inserted
        // as first format argument and the note as second.
        note?.let {
            val noteString: String = String.format(
                context.getContextString(R.string.refund_note),
                context.getContextString(R.string.refund_note_label),
                note
            )
            binding.tvRefundNote.text = styled {
                // Styles characters 0 up to the label's length within the formatted note.
                span(
                    noteString,
                    0,
                    context.getContextString(R.string.refund_note_label).length
                )
            }
        }
    }

    private fun setTitleAndDescription(refundType: String?) {
        // Matching uses string equality, so a null or unknown type falls to the empty else branch
        // and leaves title and description as they were.
        when {
            refundType == RefundType.OutOfStock.refundType -> {
                // This title string comes from the landeria module, not from this feature's
                // resources.
                binding.tvRefundTitle.text = context.getContextString(com.jalladex.carrefouruae.landeria.R.string.items_out_of_stock)
                binding.tvRefundDesc.text =
                    context.getContextString(R.string.refund_description_items_out_of_stock)
            }
            refundType == RefundType.Cancelled.refundType -> {
                binding.tvRefundTitle.text = context.getContextString(R.string.items_cancelled)
                binding.tvRefundDesc.text =
                    context.getContextString(R.string.refund_description_items_cancelled)
            }
            refundType == RefundType.OutOfStockAndCancelled.refundType -> {
                binding.tvRefundTitle.text = context.getContextString(R.string.items_out_of_stock_cancelled)
                binding.tvRefundDesc.text = context.getContextString(R.string.refund_description)
            }
            refundType == RefundType.DeliveryFailed.refundType -> {
                binding.tvRefundTitle.text = context.getContextString(R.string.items_delivery_failed)
                binding.tvRefundDesc.text =
                    context.getContextString(R.string.refund_description_items_delivery_failed)
            }
            else -> {

            }
        }
    }

    companion object {
        @JvmStatic
        fun bind(
            view: ItemOOOAmountRefundedView,
            refundFormattedAmount: String?,
            refundNote: String?,
            refundType: String?
        ) {
            // The three setters write to separate views, so their order does not change the
            // result.
            view.setRefundFormattedAmount(refundFormattedAmount)
            view.setRefundNote(refundNote)
            view.setTitleAndDescription(refundType)
        }
    }

    private val binding: RefundAmountBinding =
        RefundAmountBinding.inflate(LayoutInflater.from(context), this, true)
}
