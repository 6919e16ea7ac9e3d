/*
 * Builds nutrition rows from a product's classification data and shows them in a recycler list
 * inside an inflated layout. setupView is the entry point: it asks buildNutritionItems for rows,
 * then attaches a divider decoration and an IngredientsNutritionAdapter. If no rows come back, the
 * view hides itself instead. The binding is created once in init, attached to this layout, and
 * reused by every later call.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import app.pdp.adapter.IngredientsNutritionAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.pdp.binding.RecyclerViewBinding
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationFeatureValueContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.ClassificationDataHolder
import app.ui.widgets.DrawableDividerItemDecoration

class PdpIngredientsAndNutritionView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    private val binding: RecyclerViewBinding
    /**
     * Any feature whose name matches this, ignoring case, is left out of the rows.
     */
    private val productTypeLabel = "Product Type"

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_product_ingredients_and_nutrition,
            this,
            true
        )
    }

    /**
     * Keeps only classifications whose code contains "consumable" (any case) and reads features
     * from the first match only. Each feature gives one holder with an empty first field, its name
     * and its first value. A feature named like productTypeLabel, or one with no values, is
     * skipped. Example: features "Product Type" and "Energy" with values [a, b] give one holder
     * ("", "Energy", a's value). A null or empty classification list gives an empty result.
     */
    private fun buildNutritionItems(contract: ProductContract): ArrayList<ClassificationDataHolder> {
        val dataHolderList = arrayListOf<ClassificationDataHolder>()
        val results = ArrayList<ClassificationContract>().also { list ->
            contract
                .classificationList
                ?.takeIf { it.isNotEmpty() }
                ?.filterTo(list) { classification ->
                    classification.code.contains("consumable", ignoreCase = true)
                }
        }
        if (results.isNotEmpty()) {
            results[0].classificationFeatureList?.forEach {
                if (!it.name.equals(productTypeLabel, true) && it.classificationFeatureList.isNotEmpty()) {
                    dataHolderList.add(
                        ClassificationDataHolder(
                            "",
                            it.name,
                            (it.classificationFeatureList[0] as ClassificationFeatureValueContract).classificationFeatureValue
                        )
                    )
                }
            }
        }

        return dataHolderList
    }

    private fun setIngredientsAndNutritionAdapter(contract: ProductContract) {
        val items = buildNutritionItems(contract)
        if (items.isNotEmpty()) {
            // The decoration gets two drawables, the title divider first and the item divider
            // second.
            val dividerItemDecoration = DrawableDividerItemDecoration(
                ContextCompat.getDrawable(context, R.drawable.item_list_divider_pdp_nutration_facts_title),
                ContextCompat.getDrawable(context, R.drawable.item_list_divider_pdp_nutration_facts)
            )
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
            val adapter = IngredientsNutritionAdapter(items)
            binding.recyclerView.adapter = adapter
        } else {
            // GONE removes the whole section from the layout, so an empty list leaves no blank
            // space.
            visibility = GONE
        }
    }

    fun setupView(data: ProductContract) {
        setIngredientsAndNutritionAdapter(data)
    }

}
