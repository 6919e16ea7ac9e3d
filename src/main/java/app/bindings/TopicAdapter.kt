/*
 * Presents Topic items as radio buttons in separate rows and enforces single choice across them,
 * which separate rows do not give on their own. selectedTopic records the chosen item; outside
 * code can read it, but only a tap sets it. selectedButton tracks the on-screen button showing
 * that choice, so a new tap can uncheck it directly without a rebind. Every bind re-syncs both,
 * because recycling can move the tracked button to a different topic.
 */
package app.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.RadioOptionBinding
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.data.model.helpcenter.Topic

class TopicAdapter : ListAdapter<Topic, TopicAdapter.TopicViewHolder>(TopicDiffCallback()) {

    /**
     * Holds a button only while it is bound to selectedTopic. It is cleared when that button is
     * rebound to another topic, so a tap never unchecks an unrelated row.
     */
    private var selectedButton: RadioButton? = null
    var selectedTopic: Topic? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: RadioOptionBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.topic_list_item,
            parent,
            false
        )
        return TopicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class TopicViewHolder(private val binding: RadioOptionBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(topic: Topic) {
            binding.radioButton.text = topic.title
            // Compares with equality, so an equal Topic in a newly submitted list stays selected.
            val isChosen = topic == selectedTopic
            binding.radioButton.isChecked = isChosen
            binding.radioButton.isSelected = isChosen
            if (isChosen) {
                selectedButton = binding.radioButton
            } else if (selectedButton === binding.radioButton) {
                selectedButton = null
            }

            binding.radioButton.setOnClickListener {
                // The previous button is unchecked first. Tapping the already chosen button
                // unchecks it and then checks it again, so it ends selected.
                selectedButton?.also {
                    it.isChecked = false
                    it.isSelected = false
                }

                binding.radioButton.also {
                    it.isChecked = true
                    it.isSelected = true
                }
                selectedButton = binding.radioButton
                selectedTopic = topic
            }
        }
    }

    class TopicDiffCallback : DiffUtil.ItemCallback<Topic>() {
        override fun areItemsTheSame(oldItem: Topic, newItem: Topic): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Topic, newItem: Topic): Boolean = oldItem == newItem
    }
}
