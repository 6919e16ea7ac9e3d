/*
 * Gives true when the two stock strings differ. The comparison is case-sensitive, two nulls count
 * as equal, and one null against a string counts as different.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

internal class StringsNotEqualProvider(val oldStock: String?, val newStock: String?) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return !oldStock.equals(other = newStock)
    }
}
