/*
 * Hosts a Compose product carousel inside a RecyclerView row. Each bind compares the incoming list
 * with the last one stored and stops there when they are equal. Otherwise it records the list,
 * shows the container and wires the secondary text to open the category listing in reorder mode.
 * It then replaces the Compose content with a carousel built from the bind arguments plus a
 * tracking name derived from the screen name.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.melsaren.MelsaRen
import app.databinding3.ComposeHostBinding
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import com.jalladex.persistence.data.product.contract.SingleSourceContract

/**
 * Shows the "buy again" product carousel in a product list.
 */
class BuyAgainViewHolder(private val binding: ComposeHostBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Last list passed to bind; it starts null, so the first bind never matches and always
     * renders.
     */
    private var buyAgainList: List<SingleSourceContract>? = null

    /**
     * Example: "/search/milk" becomes "search|milk|buy_again", while "home" becomes
     * "home|buy_again"; every "/search/" occurrence is removed, not just a leading one.
     */
    private fun buildTrackingName(name: String): String {
        val base = when {
            name.contains("/search/") -> "search|" + name.replace("/search/", "")
            else -> name
        }
        return "$base|buy_again"
    }

    private fun bindClickListener() {
        val context = itemView.context
        binding.secondaryText.setOnClickListener { view ->
            openProductListing(context, view)
        }
    }

    private fun openProductListing(context: Context, view: View) {
        val intent = Intent(context, CategoryProductListingActivity::class.java)
        intent.putExtra("key_is_reorder", true)  // pass reorder flag
        context.startActivity(intent)
    }

    private fun showBuyAgainContainer(){ binding.containerLayout.visibility = View.VISIBLE}

    fun bind(
        buyAgainCarouselList: List<SingleSourceContract>,
        addRemoveProductInCartCallback: MelsaRen,
        analyticsScreenName: String,
        categoryName: String,
        listName: String?
    ) {
        // Uses structural equality, so an equal list skips the rebind even when the callback,
        // screen name, category or list name differ.
        if (buyAgainCarouselList == buyAgainList) return
        buyAgainList = buyAgainCarouselList
        showBuyAgainContainer()
        bindClickListener()
        binding.composeView.setContent {
            RenderCarousel(
                buyAgainCarouselList,
                addRemoveProductInCartCallback,
                analyticsScreenName,
                listName,
                buildTrackingName(analyticsScreenName),
                categoryName
            )
        }
    }
}
