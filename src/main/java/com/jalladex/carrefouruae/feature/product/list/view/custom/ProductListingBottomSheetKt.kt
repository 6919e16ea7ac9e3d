/*
 * Shows a list of products in a bottom sheet by hosting an inflated View layout inside Compose.
 * The sheet takes three quarters of the available height when there are more than two products and
 * wraps its content otherwise. The factory inflates the binding once and sets up the grid, and
 * update pushes the current list into the adapter. Grid setup adds equal spacing, builds the
 * adapter and installs a two-column layout manager in which some item view types span both
 * columns. It then passes the adapter the span count read back from that manager.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import app.adapter.ProductListAdapter
import android.content.Context
import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.melsaren.MelsaRen
import com.jalladex.carrefouruae.feature.home.widget.WrapContentGridLayoutManager
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import app.databinding3.ProductListingBinding3
import app.deeplink.AppUtils

@Composable
fun ProductListingBottomSheet(
    bundleProductsList: List<SingleSourceContract>,
    melsaRen: MelsaRen?,
    mAnalyticsScreenName: String,
    screenType: String

) {
    // For example, three products give 0.75 of the maximum height, while one or two products wrap
    // their content.
    val modifier = Modifier
        .fillMaxWidth()
        .then(
            if (bundleProductsList.size > 2) {
                Modifier.fillMaxHeight(0.75f)
            } else {
                Modifier.wrapContentHeight()
            }
        )

    // Assigned in factory only; update binds to the view it is given, since factory does not rerun.
    lateinit var mBinding: ProductListingBinding3
    // update runs after the factory and again on recomposition, replacing the adapter's products
    // with the current bundleProductsList. It casts the list's adapter to the ProductListAdapter
    // set in setupProductsGrid.
    AndroidView(
        factory = { ctx ->
            val inflater = LayoutInflater.from(ctx)
            mBinding = ProductListingBinding3.inflate(inflater, null, false)
            setupProductsGrid(mBinding, ctx, melsaRen, screenType, mAnalyticsScreenName)
            mBinding.root
        },
        modifier = modifier.verticalScroll(rememberScrollState()),
        update = { view ->
            val adapter = DataBindingUtil.getBinding<ProductListingBinding3>(view)!!.productList.adapter as ProductListAdapter
            adapter.setProducts(bundleProductsList, true)
        }
    )
}

/**
 * Returns the layout manager's span count, or 1 when the list uses any other kind of layout
 * manager, such as a linear one.
 */
fun getGridSpanCount(recyclerView: RecyclerView): Int {
    return if (recyclerView.layoutManager is GridLayoutManager) {
        (recyclerView.layoutManager as GridLayoutManager).spanCount
    } else {
        1
    }
}

private fun setupProductsGrid(
    binding: ProductListingBinding3,
    context: Context,
    melsaRen: MelsaRen?,
    screenType: String,
    analyticsScreenName: String

) {
    val productListSpacing =
        context.resources.getDimensionPixelOffset(R.dimen.layoutMargin6)

    // The same spacing value goes to all four sides of every item.
    AppUtils.addSpacingDecoration(
        binding.productList,
        productListSpacing,
        productListSpacing,
        productListSpacing,
        productListSpacing
    )

    // Arguments are positional and passed as given; the last two both receive screenType.
    val adapter = ProductListAdapter(
        context,
        null,
        "0",
        9,
        analyticsScreenName,
        melsaRen,
        null,
        "",
        false,
        true,
        "",
        screenType,
        screenType


    )
    // Setup RecyclerView Layout Manager for product grid/list
    initGridLayout(context, binding.productList, adapter)
    // This is the same adapter instance the span lookup queries, so getItemViewType answers for
    // the items this list shows.
    binding.productList.adapter = (adapter)
}

private fun configureGridLayout(
    context: Context,
    recyclerView: RecyclerView,
    adapter: ProductListAdapter
) {
    val gridLayoutManager = WrapContentGridLayoutManager(context, 2)
    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // These view types take the full row width.
        override fun getSpanSize(position: Int): Int = when (adapter.getItemViewType(position)) {
            // Each position's span comes from its view type. An item of one of these types fills a
            // whole row, while two items of any other type sit side by side.
            4,
            12,
            14,
            15,
            16,
            17 -> 2

            else -> 1
        }
    }
    gridLayoutManager.isItemPrefetchEnabled = false
    recyclerView.layoutManager = gridLayoutManager
}

private fun initGridLayout(
    context: Context,
    recyclerView: RecyclerView,
    adapter: ProductListAdapter
) {
    configureGridLayout(context, recyclerView, adapter)
    // The span count is read back from the manager just installed, so it is 2 here, and the
    // adapter is given it only after configuration.
    val spanCount = getGridSpanCount(recyclerView)
    adapter.setGridSpan(spanCount)
}
