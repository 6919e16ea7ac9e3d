/*
 * Presents return methods as a single-choice list, and tapping a row records its position and
 * redraws every row. The row's description text is wired separately and forwards taps to
 * `ReturnMethodListener.onActionClick` rather than selecting. The enabled flag marks the chosen
 * row when there are several. A lone method is shown as selected but disabled, with no background,
 * and its detail text in black.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.landeria.R
import com.teldatec.features.postorder.data.models.returncreation.ReturnMethod
import postorder.databinding.ReturnMethodItemBinding

class ReturnMethodAdapter(private val listener: ReturnMethodListener?) :
    RecyclerView.Adapter<ReturnMethodAdapter.ReturnMethodViewHolder>() {

    // Interface for handling return method actions
    interface ReturnMethodListener {
        fun onActionClick()
    }

    /**
     * The first row starts selected, and `setItems` does not reset this value.
     */
    private var selectedPosition = 0
    private var items: List<ReturnMethod> = emptyList()

    // Inflate layout and create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnMethodViewHolder {
        val binding = ReturnMethodItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReturnMethodViewHolder(binding)
    }

    // Return number of items
    override fun getItemCount(): Int {
        return items.size
    }

    // Method to get selected item
    fun getSelectedItem(): ReturnMethod? {
        // This returns null for an empty list or a stored position beyond the current list.
        return items.getOrNull(selectedPosition)
    }

    // Bind data to ViewHolder
    override fun onBindViewHolder(holder: ReturnMethodViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position)
    }

    inner class ReturnMethodViewHolder(private val binding: ReturnMethodItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // To update Row selection as per user tapped
            binding.root.setOnClickListener { onItemClick(it) }
            // Because the description text has its own listener, taps on it trigger the footer
            // action and do not change the selection.
            binding.descriptionText.setOnClickListener { onFooterClick(it) }
        }

        private fun onItemClick(view: View) {
            // Redrawing everything lets the previously chosen row become disabled again.
            selectedPosition = bindingAdapterPosition
            notifyDataSetChanged()
        }

        private fun onFooterClick(view: View) {
            listener?.onActionClick()
        }

        fun bind(returnMethod: ReturnMethod, position: Int) {
            // Bind data to layout
            binding.setSubtitle(returnMethod.name)
            binding.setTitle(returnMethod.description)

            // The single-method layout drops the background and adds 12 pixels of top padding. It
            // colors the detail text black using the color resource from the `landeria` `R` class.
            if (itemCount == 1) {
                binding.setSelected(true)
                binding.setEnabled(false)
                with(binding.rootLayout) {
                    background = null
                    setPaddingRelative(0, 12, 0, 0)
                }
                binding.detailText.setTextColor(ResourcesCompat.getColor(binding.root.context.resources, R.color.black, null))
            }
            else {
                // Here "enabled" is what marks the chosen row, whereas `PaymentRefundAdapter` uses
                // `setChecked` for the same purpose.
                binding.setEnabled(selectedPosition == position)
            }
        }
    }

    // Method to set new items
    fun setItems(items: List<ReturnMethod>) {
        // Replacing the list leaves `selectedPosition` unchanged.
        this.items = items
        notifyDataSetChanged()
    }
}
