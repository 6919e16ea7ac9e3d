/*
 * Lists help-center Option rows, showing a divider under every row but the last, and passes row
 * taps to the mutable listener. The listener is read only when a tap happens, so it can be set or
 * replaced after binding. A tap made while it is null is ignored. Options are diffed by equality
 * through OptionDiffCallback.
 */
package app.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.HelpOptionBinding
import app.helpcenter2.OptionListener
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.data.model.helpcenter.Option

class OptionAdapter : ListAdapter<Option, OptionAdapter.OptionViewHolder>(OptionDiffCallback()) {

    var listener: OptionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<HelpOptionBinding>(layoutInflater,
                R.layout.item_help_center_more_questions, parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // Binds by position, not by item, because the divider state depends on whether the row is
        // the last of itemCount.
        holder.bind(position)
    }

    inner class OptionViewHolder(private val binding: HelpOptionBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The last option's divider is made invisible, so it still takes up its space in the
            // layout.
            if (position == itemCount - 1) {
                binding.divider.visibility = View.INVISIBLE
            } else {
                // Resetting to VISIBLE matters because a recycled holder that last showed the
                // final row would otherwise keep its hidden divider.
                binding.divider.visibility = View.VISIBLE
            }
            val option = getItem(position)
            binding.option = option
            binding.helpRoot.setOnClickListener {
                // The option is captured at bind time, and the listener is looked up at tap time.
                listener?.onOptionSelected(option)
            }

        }
    }

    class OptionDiffCallback : DiffUtil.ItemCallback<Option>() {
        override fun areItemsTheSame(oldItem: Option, newItem: Option): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Option, newItem: Option): Boolean = oldItem == newItem
    }
}
