/*
 * Lists return reasons and lets the user pick one, colouring the selected label differently from
 * the rest. Selection is kept in each ReturnReason's own selected flag, so tapping a label changes
 * the caller's objects, redraws the old and new rows and then tells the listener. Tapping the
 * reason that is already selected does nothing.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.landeria.R
import com.teldatec.features.postorder.data.models.returncreation.ReturnReason
import postorder.databinding.ReturnReasonItemBaseBinding

class ReturnReasonAdapter(private val reasons: List<ReturnReason>, val listener: ReasonSelectListener?) :
    RecyclerView.Adapter<ReturnReasonAdapter.ReasonViewHolder>() {

    interface ReasonSelectListener {
        fun onReasonSelected(returnReason: ReturnReason)
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    fun notifyPositionsChanged(vararg itemsPositions: Int) {
        for (position in itemsPositions)
            notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val binding = ReturnReasonItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReasonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.bind(reasons[position], position)
    }

    inner class ReasonViewHolder(private val binding: ReturnReasonItemBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        fun bind(reason: ReturnReason, position: Int) {

            binding.setReasonTag(reason.reasonCode)
            binding.setReasonText(reason.reasonName)

            // The label colour depends only on the flag, so redrawing a row after the flag changes
            // is enough to update it.
            if (reason.selected) {
                binding.reasonLabel.setTextColor(ContextCompat.getColor(context, R.color.color0B5AA6))
            } else {
                binding.reasonLabel.setTextColor(ContextCompat.getColor(context, R.color.black))
            }

            binding.reasonLabel.setOnClickListener {
                // The result is -1 when no reason is selected yet, and that value is then passed
                // to notifyPositionsChanged.
                val selectedReasonPosition = reasons.indexOfFirst { it.selected }

                //Nothing changed return from here
                if (position == selectedReasonPosition) return@setOnClickListener

                reasons.firstOrNull { it.selected }?.selected = false
                // The new selection is matched by reasonCode, so if codes repeat, the first reason
                // with that code is marked selected.
                reasons.firstOrNull { it.reasonCode == reason.reasonCode }?.selected = true

                notifyPositionsChanged(selectedReasonPosition, position)
                listener?.onReasonSelected(reason)
            }
        }
    }
}
