/*
 * Notifies listeners when a single source is updated or selected for a store.
 */
package app.melsaren

import com.jalladex.persistence.data.product.contract.SingleSourceContract

interface SourceCallback {
    fun onSourceUpdated(source: SingleSourceContract)
    fun onSourceSelected(storeId:Int,source : SingleSourceContract)
}
