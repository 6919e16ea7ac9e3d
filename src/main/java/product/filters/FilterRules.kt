package product.filters

import com.jalladex.carrefouruae.feature.product.filters.redesign.QuickFilterLocalModel
import com.jalladex.persistence.data.product.contract.SingleSourceContract

object FilterRules {

    /**
     * Matches a product whose first level 2 category has the name stored in the rule data
     */
    val categoryNameRule: RuleProcessor<RuleData, SingleSourceContract> =
        object : RuleProcessor<RuleData, SingleSourceContract> {
            override fun matches(ruleData: RuleData, input: SingleSourceContract): Boolean {
                val value: String? = (ruleData as RuleData.ValueData).value
                // Only the first level 2 category is compared. A null value matches products with
                // no level 2 category, since both sides are then null.
                return input.category.firstOrNull { it.level == 2 }?.name == value
            }
        }

    /**
     * Matches a product that has exactly one level 2 category
     */
    val singleCategoryRule: RuleProcessor<RuleData, SingleSourceContract> =
        object : RuleProcessor<RuleData, SingleSourceContract> {
            override fun matches(ruleData: RuleData, input: SingleSourceContract): Boolean {
                // The rule data is ignored, so this keeps any product with exactly one level 2
                // category, whatever its name.
                return input.category.count { it.level == 2 } == 1
            }
        }

    /**
     * Selects product if any word of its name contains the first word of the query, ignoring case
     */
    val searchWordRule: RuleProcessor<RuleData, SingleSourceContract> =
        object : RuleProcessor<RuleData, SingleSourceContract> {
            override fun matches(ruleData: RuleData, input: SingleSourceContract): Boolean {
                val value: String = (ruleData as RuleData.ValueData).value ?: return false
                // Only the text before the first space counts: the query "Milk Bread" searches for
                // "milk". A leading space gives an empty word, which every name contains.
                val searchWord = value.lowercase().split(" ")[0]
                return input.name.split(" ").any { it.lowercase().contains(searchWord) }
            }
        }

    /**
     * Applies all selected filters
     * Products matching any non-clearable filter are kept (all products if none match),
     * then every clearable filter must match
     */
    fun <T> applyLocalFilters(
        localFilters: List<QuickFilterLocalModel<RuleData, T>>,
        productsList: List<T>
    ): List<T> {
        if (localFilters.isEmpty()) {
            return productsList
        }

        // Only selected filters take part in either pass below.
        val selectedFilters: MutableList<QuickFilterLocalModel<RuleData, T>> = localFilters.filter {
            it.selected == true
        }.toMutableList()

        // Non-clearable filters are alternatives: a product passing any one of them is kept. If
        // none pass, or there are none, the whole list is kept.
        var result = productsList
            .filter { product ->
                selectedFilters.any { !it.isClearable && it.filterProcessor.matches(product) }
            }
            .ifEmpty { productsList }

        // Clearable filters then narrow the result, and every one must match. Non-clearable
        // filters pass automatically here.
        result = result.filter { product ->
            selectedFilters.all { !it.isClearable || it.filterProcessor.matches(product) }
        }

        return result
    }

    fun getDefaultFilterName(type: FilterType): String {
        return "Default_${type.name}"
    }
}
