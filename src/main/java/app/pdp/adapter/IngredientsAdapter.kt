/*
 * Binds ingredient classification rows as a label and a value, rendering each value as HTML, one
 * row per list item by position. The ingredients row is the exception: when its label matches the
 * localized ingredients title and it has a value, the raw string replaces the rendered text.
 */
package app.pdp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.impression.getContextString
import app.pdp.binding.LabelValueLinearBindingBase
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.model.ClassificationDataHolder
import com.cysanex.base.utils.StringUtils
import text.html.setHtml

class IngredientsAdapter(private val items: ArrayList<ClassificationDataHolder>) :
    RecyclerView.Adapter<IngredientsAdapter.IngredientsViewHolder>() {

    inner class IngredientsViewHolder(private val binding: LabelValueLinearBindingBase)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ClassificationDataHolder) {
            binding.label.text = item.keyLabel
            // A null value is passed to setHtml as an empty string.
            binding.value.setHtml(item.valueLabel ?: "")
            // The raw value wins when rendering produced no text or when this is the ingredients
            // row; for a null value the text becomes null.
            if (binding.value.text.isNullOrEmpty() || isIngredientsTitle(binding.label.context, item.keyLabel, item.valueLabel))
                binding.value.text = item.valueLabel
        }

        private fun isIngredientsTitle(context : Context, keyLabel: String? , value : String?): Boolean {
            // Compares the localized title with the label exactly; a null value counts as empty,
            // so the check fails.
            return context.getContextString(R.string.pdp_classification_title_ingredients) == keyLabel && !StringUtils.isEmpty(value ?: "")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientsViewHolder{
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<LabelValueLinearBindingBase>(
            inflater, R.layout.item_ingredients, parent, false)
        return IngredientsViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: IngredientsViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }
}
