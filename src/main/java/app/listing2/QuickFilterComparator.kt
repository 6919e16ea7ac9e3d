/*
 * Orders quick filters so clearable ones come first. Because the arguments are swapped, true sorts
 * before false.
 */
package app.listing2

import com.jalladex.carrefouruae.feature.product.filters.redesign.QuickFilterLocalModel

class QuickFilterComparator : Comparator<QuickFilterLocalModel> {
    override fun compare(o1: QuickFilterLocalModel, o2: QuickFilterLocalModel): Int {
        return compareValues(o2.isClearable, o1.isClearable)
    }
}
