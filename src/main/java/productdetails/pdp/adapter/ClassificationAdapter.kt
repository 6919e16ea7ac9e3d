/*
 * Lists a product's classification entries, binding each one through data binding to an inflated
 * row. The row count is fixed when the adapter is built, so later changes to the list do not
 * change how many rows appear. A null isSeeAllAttributes is treated the same as false.
 */
package productdetails.pdp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ClassificationBinding
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.pdp.domain.model.ClassificationDataHolder

class ClassificationAdapter(
    private val context: Context,
    private val classifications: ArrayList<ClassificationDataHolder>,
    isSeeAllAttributes: Boolean?
) : RecyclerView.Adapter<ClassificationAdapter.ClassificationViewHolder>() {
    // Only the first ITEMS_NUM_LIMIT entries are shown unless all attributes are requested
    private var classificationSize = if (isSeeAllAttributes != true && classifications.size >= ITEMS_NUM_LIMIT) {
        // For example, 7 entries give 4 rows unless isSeeAllAttributes is true, and 3 entries give
        // 3 rows either way.
        ITEMS_NUM_LIMIT
    } else {
        classifications.size
    }

    override fun getItemCount(): Int {
        return classificationSize
    }

    class ClassificationViewHolder(private var binding: ClassificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(classificationData: ClassificationDataHolder) {
            binding.setClassificationData(classificationData)
            // Applies the binding right away, so a recycled row shows its new entry before layout.
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(viewHolder: ClassificationViewHolder, position: Int) {
        viewHolder.bind(classifications[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassificationAdapter.ClassificationViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding: ClassificationBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_pdp_classification_entry,
            parent,
            false
        )
        return ClassificationViewHolder(binding)
    }

    companion object {
        private const val ITEMS_NUM_LIMIT = 4
    }
}
