/*
 * Lists sort or filter options as tappable rows and reports which one was tapped. Each
 * FilterDataItems is drawn bold with an icon when isChecked is true, and regular without the icon
 * otherwise. A tap sends the row's position and text to the listener. The adapter never changes
 * isChecked itself, so a new selection shows only after setFilterList supplies an updated list.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.FilterCardBinding
import app.filter.FilterDataItems
import com.jalladex.carrefouruae.R
import com.cysanex.base.R.style

class SortFilterAdapter (sortList: ArrayList<FilterDataItems>, val listener: OnFilterSelectedListener) : RecyclerView.Adapter<SortFilterAdapter.FilterViewHolder>() {
    interface OnFilterSelectedListener{
        fun onFilterSelected(position: Int, filterName:String)
    }
    /**
     * Holds the caller's list by reference, so changes the caller makes to it appear on the next
     * rebind.
     */
    private var filterList: ArrayList<FilterDataItems> = sortList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FilterViewHolder(FilterCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = filterList.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filterData = filterList[position]
        holder.bind(filterData, position)
    }

    inner class FilterViewHolder(private val binding: FilterCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(filterData: FilterDataItems, position: Int) {

            binding.titleText.text = filterData.filterDataItems
            if (filterData.isChecked) {
                binding.icon.visibility = View.VISIBLE
                binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, R.color.braze_notification_title_text))
                TextViewCompat.setTextAppearance(binding.titleText, style.fontOnlyBold)
            } else {
                // GONE rather than INVISIBLE, so an unchecked row keeps no empty space for the
                // icon.
                binding.icon.visibility = View.GONE
                binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, com.cysanex.base.R.color.black))
                TextViewCompat.setTextAppearance(binding.titleText, style.fontOnlyRegular)
            }

            // Uses the position captured at bind time, which stays current because setFilterList
            // rebinds every row.
            itemView.setOnClickListener {
                listener.onFilterSelected(position, filterData.filterDataItems)
            }

        }
    }

    /**
     * notifyDataSetChanged redraws all rows, which refreshes both the checked styling and the
     * positions the click listeners capture.
     */
    fun setFilterList(sortList: ArrayList<FilterDataItems>) {
        this.filterList = sortList;
        notifyDataSetChanged()
    }
}
