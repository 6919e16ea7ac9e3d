/*
 * Shows a list of index entries with one selected position. Tapping an entry whose selectedIndex
 * is not -1, and that is not already selected, reports it through ResultCallback and moves the
 * selection, which rebinds every row. Rows are enabled when they are selected or selectable, so
 * unselectable entries look disabled.
 */
package mall2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TitledLinearBinding
import com.jalladex.carrefouruae.R
import landingpages.callbacks.ResultCallback
import norronia.IndexHolder

class MallIndexStripAdapter(
    private var context: Context,
    private var indexList: List<IndexHolder>,
    private var mallLandingIndexInteractions: ResultCallback
) : RecyclerView.Adapter<MallIndexStripAdapter.IndexViewHolder>() {
    /**
     * Starts at 0, so the first entry shows as selected before any tap.
     */
    private var selectedPosition: Int = 0

    override fun getItemCount(): Int {
        return indexList.size
    }

    /**
     * Also callable from outside. notifyDataSetChanged rebinds all rows, so the old and the new
     * selected row both update.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: IndexViewHolder, position: Int) {
        viewHolder.bind(indexList[position], position == selectedPosition)
        viewHolder.binding!!.root.setOnClickListener { view ->
            onIndexClick(
                position, view
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexViewHolder {
        var mBinding: TitledLinearBinding? = null
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_mall_index_strip, parent, false
        )
        return IndexViewHolder(mBinding!!)
    }

    class IndexViewHolder(var binding: TitledLinearBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(dataHolder: IndexHolder, isSelected: Boolean) {
            binding.contentLayout.isSelected = isSelected
            // Example: an entry with selectedIndex -1 that is not selected gives a disabled row,
            // while the selected row stays enabled whatever its selectedIndex.
            binding.contentLayout.isEnabled = isSelected || dataHolder.selectedIndex != -1
            binding.title = dataHolder.indexValue
            binding.executePendingBindings()
        }
    }

    /**
     * The callback hears about the entry before the strip moves its own selection.
     */
    private fun onIndexClick(position: Int, view: View) {
        if (indexList[position].selectedIndex != -1 && position != selectedPosition) { // selectedIndex is -1 for items that can't be selected
            mallLandingIndexInteractions.onResult(indexList[position])
            setSelectedPosition(position)
        }
    }

}
