package app.substitute.viewmodel

import android.app.Application
import app.logging.Logger2
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import scng.substitute.SubstituteProduct

/**
 * Holds the substitution choices for a list of items. Subclasses handle selection and submission.
 */
abstract class SubstituteViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    val sharedPrefs: BaseSharedPreferences
) : DataViewModel(application, schedulerProvider) {

    var items: List<SubstituteProduct>? = null
    /**
     * -1 means no choice has been made yet.
     */
    var selectedIndex = -1

    val countData: SingleLiveEvent2<String> = SingleLiveEvent2<String>()
    val canReplaceData: SingleLiveEvent2<Boolean> = SingleLiveEvent2<Boolean>()
    /**
     * Set only through selectItemToSubstitute. -1 means no item has been chosen.
     */
    var itemIndex: Int = -1
        private set
    var quantity: Int = 1
    var selectedCount : Int = 0
        private set

    /**
     * Item selected from the list of items
     *
     * @param itemIndex
     */
    fun selectItemToSubstitute(itemIndex: Int) {
        Logger2.logD("itemToSubstituteIndex $itemIndex")
        this.itemIndex = itemIndex
        // When items is null the last index is -1, so only -1 counts as last.
        if (isLastItem(itemIndex)) {
            onLastItemSelected(itemIndex)
        } else onItemSelected(itemIndex)
    }

    abstract fun onItemSelected(itemIndex: Int)

    abstract fun onLastItemSelected(itemIndex: Int)


    /**
     * @param position
     *
     * Return true if the position is not last
     */
    fun isNotLast(position: Int): Boolean {
        // With 3 items, positions 0 and 1 are not last. With null items no position is.
        return position < (items?.size ?: 0) -1
    }

    /**
     *
     * @return true if size == 1
     */
    fun isSingleItem(): Boolean {
        return items?.size == 1
    }

    /**
     * @param position position to be evaluated
     * @return false if the item selected has at least 1 substitute
     */
    fun hasNoSubstitutes(position: Int): Boolean {
        // Throws for a position outside a non-null list. A null item counts as having no
        // substitutes.
        val options = items?.get(position)?.substituteOptions()
        return options == null || options.isEmpty()
    }


    fun isLastItem(itemIndex: Int) = itemIndex == (items?.size ?: 0) - 1


    /**
     * return how many items are selected to be removed from the basket
     */
    fun countSelected(): Int {
        // Counts products, not options. A product with several selected replacement options adds
        // 1.
        var count = 0
        items?.forEach { item ->
            val substitutes = item.substituteOptions()
            if (substitutes?.any { itOption ->
                    itOption.isSelected() && itOption.forReplacement()
                } == true) {
                count++
            }
        }
        return count
    }

    /**
     * when the user selects a substitute to be removed from the basket
     *
     * @param productIndex item selected from the list
     * @param substituteIndex item selected for the substitution
     */
    fun selectSubstitute(productIndex: Int, substituteIndex: Int) {
        // refresh the selected count shown on the list
        selectedCount = countSelected()
        // The count is taken before this selection is submitted.
        countData.postValue(selectedCount.toString())
        // if the option selected is the last on the list, none of the previous ones is wanted
        val product = items?.get(productIndex)
        // The final option means "do not replace". For example, index 2 of 3 options yields
        // "doNotReplace".
        val noReplacement =
            product?.substituteOptions()?.let { substituteIndex + 1 == it.size } ?: false
        val replacementSku =
            if (noReplacement) "doNotReplace" else product?.substituteOptions()?.get(substituteIndex)?.sku() ?: ""
        val productSku = product?.sku() ?: ""
        // count falls back to 1 when items is null.
        submitSubstitute(productSku, replacementSku, quantity, items?.size ?: 1, substituteIndex)
    }

    /**
     * It is called after every item selection for update select product for substitution.
     *
     * @param productSku Product sku
     * @param replacementSku Replacement sku
     * @param quantity quantity selected
     * @param count number of items in the list, 1 when there is no list
     * @param selectedIndex index of the selected substitute option
     */
    abstract fun submitSubstitute(productSku: String, replacementSku: String, quantity: Int,
                                  count: Int, selectedIndex: Int)
}
