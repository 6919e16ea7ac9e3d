/*
 * Shows a bottom sheet listing the topics from its arguments and reports the one picked to a
 * listener. newInstance stores the TopicListData under "topic_data". setupDialog inflates the
 * layout, attaches a TopicAdapter to the recycler list and submits those topics. The adapter keeps
 * the selection, and onTopicConfirmed reads it when Done is tapped.
 */
package customercare.inject

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.bindings.TopicAdapter
import app.databinding3.SearchListBinding4
import app.helpcenter2.TopicListener
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.data.model.helpcenter.TopicListData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TopicListBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned only in setupDialog, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchListBinding4
    lateinit var topicListAdapter: TopicAdapter
    /**
     * Optional and set through setTopicListener; if it is never set, a confirmed topic is dropped
     * but the sheet still closes.
     */
    private var listener: TopicListener? = null

    fun setTopicListener(listener: TopicListener) {
        this.listener = listener
    }

    // Passes the adapter's selected topic to the listener and closes the sheet
    private fun onTopicConfirmed(view: View) {
        val selectedTopic = topicListAdapter.selectedTopic
        // With no topic selected, the tap does nothing and the sheet stays open.
        selectedTopic?.let {
            listener?.onTopicSelected(it)
            dismiss()
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_topic_list, null, false)
        dialog.setContentView(binding.root)
        topicListAdapter = TopicAdapter()
        binding.recyclerList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = topicListAdapter
        }

        // This key must match the one newInstance writes; without arguments the list stays empty.
        arguments?.getParcelable<TopicListData>("topic_data")?.let {topicData ->
            topicListAdapter.submitList(topicData.topics)
        }
        // A tap on the Done text confirms the current selection.
        binding.doneText.setOnClickListener (::onTopicConfirmed)
    }

    companion object {
        fun newInstance(topicData: TopicListData): TopicListBottomSheet {
            return TopicListBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("topic_data", topicData)
                }
            }
        }
    }
}
