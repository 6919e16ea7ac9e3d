/*
 * Sorts a caller-supplied basket item list in place, either by English name with HTML stripped or
 * by total (unit quantity times taxed amount), ascending or descending. After sorting, it
 * publishes that same list object through the private items holder, which getItems exposes as
 * LiveData. A null list skips the sort but still publishes null.
 */
package basket.items

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.jalladex.carrefour.instore.util.NavigationUtils
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems
import com.cysanex.base.viewmodel.SingleLiveEvent2

class BasketItemsViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Only this class can write here; observers get a read-only view through getItems.
     */
    private val items: SingleLiveEvent2<List<BasketItems>?> =
        SingleLiveEvent2<List<BasketItems>?>()


    /**
     * Name comparison uses String.compareTo, which is case-sensitive, so "apple" sorts after
     * "Zebra" because lowercase letters have higher codes.
     */
    fun sortByNameAsc(items: MutableList<BasketItems>?) {
        items?.sortWith { p1, p2 ->
            NavigationUtils.stripHtml(p1.itemNameEnglish)
                .compareTo(NavigationUtils.stripHtml(p2.itemNameEnglish))
        }
        this.items.setValue(items)
    }

    fun sortByNameDesc(items: MutableList<BasketItems>?) {
        // The arguments are swapped, which reverses the name order.
        items?.sortWith { p1, p2 ->
            NavigationUtils.stripHtml(p2.itemNameEnglish)
                .compareTo(NavigationUtils.stripHtml(p1.itemNameEnglish))
        }
        this.items.setValue(items)
    }

    // Items whose total cannot be computed compare as the smallest, so they sort last here.
    private fun compareByTotalAmountDesc(p1: BasketItems, p2: BasketItems): Int {
        // For example, a quantity of 3 and an amount of "2.50" give 7.5, while an unparsable
        // amount or a null field gives a null total.
        val totalAmount1 = p1.unitQty?.toInt()?.let { qty -> p1.amountWithTax?.toFloatOrNull()?.times(qty) }
        val totalAmount2 = p2.unitQty?.toInt()?.let { qty -> p2.amountWithTax?.toFloatOrNull()?.times(qty) }
        return compareValues(totalAmount2, totalAmount1)
    }

    /**
     * compareValues ranks null below any number, so items without a total come first in ascending
     * order.
     */
    private fun compareByTotalAmountAsc(p1: BasketItems, p2: BasketItems): Int {
        val totalAmount1 = p1.unitQty?.toInt()?.let { qty -> p1.amountWithTax?.toFloatOrNull()?.times(qty) }
        val totalAmount2 = p2.unitQty?.toInt()?.let { qty -> p2.amountWithTax?.toFloatOrNull()?.times(qty) }
        return compareValues(totalAmount1, totalAmount2)
    }

    fun sortByTotalAmountDesc(items: MutableList<BasketItems>?) {
        items?.sortWith { p1, p2 ->
            compareByTotalAmountDesc(p1, p2)
        }
        this.items.setValue(items)
    }

    fun sortByTotalAmountAsc(items: MutableList<BasketItems>?) {
        items?.sortWith { p1, p2 ->
            compareByTotalAmountAsc(p1, p2)
        }
        this.items.setValue(items)
    }

    fun getItems(): LiveData<List<BasketItems>?> {
        return items
    }

}
