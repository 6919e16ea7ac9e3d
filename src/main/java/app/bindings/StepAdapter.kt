/*
 * Shows Step items submitted through ListAdapter, where DiffUtil works out what changed between
 * submitted lists. On bind, the holder writes a 1-based position into the Step itself and passes
 * it to the layout binding.
 */
package app.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.HelpCenterStepItemBinding
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.data.model.helpcenter.Step

class StepAdapter :
    ListAdapter<Step, StepAdapter.StepViewHolder>(StepDiffCallback()) {

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.bindStep(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<HelpCenterStepItemBinding>(
            inflater,
            R.layout.item_article_detail_step,
            parent,
            false
        )
        return StepViewHolder(binding)
    }

    inner class StepViewHolder(private val binding: HelpCenterStepItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindStep(position: Int) {
            // Link the step position to be used on the item layout.
            val step = getItem(position)
            // Mutates the shared Step object, so it holds the position from its latest bind: the
            // first item gets 1 and the third gets 3.
            step.position = position + 1
            binding.setStep(step)
        }
    }

    /**
     * Both checks use equals, so an item counts as the same only when it is fully equal. A changed
     * step is therefore handled as a removal plus an insertion rather than an update.
     */
    class StepDiffCallback :
        DiffUtil.ItemCallback<Step>() {
        override fun areItemsTheSame(oldItem: Step, newItem: Step): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Step, newItem: Step): Boolean =
            oldItem == newItem

    }
}
