/*
 * Shows classification rows for the ingredients and nutrition section as plain label and value
 * text, one row per list item. Unlike the ingredients adapter, values are set directly without
 * HTML rendering.
 */
package app.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.pdp.binding.ValueLabelBindingBase
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.model.ClassificationDataHolder

class IngredientsNutritionAdapter(private val items: ArrayList<ClassificationDataHolder>) :
    RecyclerView.Adapter<IngredientsNutritionAdapter.IngredientsNutritionViewHolder>() {

    inner class IngredientsNutritionViewHolder(private val binding: ValueLabelBindingBase)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ClassificationDataHolder) {
            // A null label or value sets that view's text to null, leaving it empty.
            binding.apply {
                label.text = item.keyLabel
                value.text = item.valueLabel
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientsNutritionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView attaches each row itself.
        val binding = DataBindingUtil.inflate<ValueLabelBindingBase>(
            inflater, R.layout.item_ingredients_and_nutrition, parent, false)
        return IngredientsNutritionViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: IngredientsNutritionViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }
}
