/*
 * Builds a ready AddRemoveProductViewV2 for a given Context. One factory instance can build many
 * views, and every view gets the same helper that was passed to the constructor.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import android.content.Context
import android.view.ViewGroup

internal class AddRemoveProductViewFactory(val helper: AddRemoveProductHelper) :
    Function1<Context, AddRemoveProductViewV2> {
    /**
     * Builds a new view on every call, all sharing the one helper.
     */
    override fun invoke(context: Context): AddRemoveProductViewV2 {
        val viewLocal = AddRemoveProductViewV2(context)
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so each new view takes the size of its
        // content in both directions.
        viewLocal.layoutParams = ViewGroup.LayoutParams(-2, -2)
        // Every view built here starts with DefaultViewType as its view type.
        viewLocal.viewType.value = DefaultViewType
        viewLocal.addRemoveProductHelper = helper
        // Runs only after the helper has been assigned, so the helper is already in place when the
        // view starts collecting.
        viewLocal.collectProductQuantityStream()

        return viewLocal
    }
}
