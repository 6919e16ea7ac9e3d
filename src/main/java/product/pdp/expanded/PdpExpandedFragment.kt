/*
 * Shows one expanded section of a product's details, chosen by a type string passed in the
 * fragment's arguments along with the product. The companion show writes both into a bundle and
 * adds the fragment; initiView reads them back. When hosted in ProductDetailActivity, initiView
 * changes the host's search state, shows a header message for the section, and picks a path
 * segment. It then binds the product and type and reports a screen path to analytics.
 * onDestroyView undoes the host changes, so setup and teardown stay paired.
 */
package product.pdp.expanded

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import app.databinding3.ProductDetailsBinding
import app.analytics.tracker.AnalyticsTracker
import pdp.view.binding.isIngredientsOnly
import navigation.FragmentNavigator
import app.analytics8.toSnakeCase

class PdpExpandedFragment : BaseLoadingBindingFragment<ProductDetailsBinding>() {
    private var product: ProductContract? = null
    private var expandType: String? = null

    override fun getLayout(): Int {
        return R.layout.fragment_pdp_expanded_show_all
    }

    override fun initiView() {
        val args = arguments
        if (args != null) {
            // These keys must match the ones written in show, or both fields stay null.
            product = args.getParcelable<ProductContract?>("productData")
            expandType = args.getString("expandType")
        }
        // Without a product, nothing is bound or tracked, and the host's search state is left
        // unchanged.
        val mProduct = product ?: return
        var deepLink = ""
        var title: CharSequence? = ""
        val isProductDetail = activity is ProductDetailActivity
        if (isProductDetail) {
            (activity as ProductDetailActivity).apply {
                // The fourth and fifth flags are the reverse of those passed in onDestroyView,
                // which restores this state.
                applySearchState(false, true, false, true, false)
                hideSearchView()
            }
            // If the context is null, no message is shown, but the analytics path is still sent
            // with an empty deep link.
            context?.let { context ->
                expandType?.let { expandValue ->
                    when (expandValue) {
                        "DESC" -> {
                            title = context.getText(R.string.pdp_desc_message)
                            deepLink = "description"
                        }
                        "MARKETING_DESC" -> {
                            title = context.getText(R.string.pdp_reason_to_buy_message)
                            deepLink = "reason_to_buy"
                        }
                        "LIST" -> {
                            // Both food branches send the same deep link and differ only in the
                            // title. For example, "LIST" on a "FOOD" product picks a title from
                            // isIngredientsOnly.
                            if ("FOOD" == mProduct.productType) {
                                if (isIngredientsOnly(mProduct)) {
                                    title = context.getText(R.string.pdp_classification_title_ingredients)
                                    deepLink = "Ingredients and Nutrition Facts"
                                } else {
                                    title = context.getText(R.string.pdp_classification_title_ingredients_nutritution)
                                    deepLink = "Ingredients and Nutrition Facts"
                                }
                            } else {
                                title = context.getText(R.string.pdp_classification_title_product_details)
                                deepLink = "Technical Details"
                            }
                        }
                        "HOW_TO_USE" -> {
                            title = context.getText(R.string.pdp_how_to_use_message)
                            deepLink = "how_to_use"
                        }
                    }
                }
                (activity as ProductDetailActivity).showMessage(title.toString())
            }
        }
        binding.product = product
        binding.description = expandType
        // For "DESC" and product code P, this builds "/product/P/" followed by toSnakeCase of
        // "description".
        openDeepLink("/product/${mProduct.productCode}/${deepLink.toSnakeCase()}")
    }

    // Reports the expanded section's path for the current screen
    private fun openDeepLink(deepLink: String) {
        // Does nothing once the fragment is detached and context is null.
        context?.let { mContext -> AnalyticsTracker.trackScreen(mContext, deepLink) }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Runs only for the same host type that initiView changed.
        if (activity is ProductDetailActivity) {
            (activity as ProductDetailActivity).apply {
                applySearchState(false, true, false, false, true)
                refreshDeliveryVisibility()
                showSearchViewWidget()
            }
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            productContract: ProductContract,
            type: String,
            frameId: Int
        ) {
            val fragment = PdpExpandedFragment()
            val args = Bundle()
            args.putParcelable("productData", productContract)
            args.putString("expandType", type)
            fragment.arguments = args
            // The fragment is added under the tag "description", whatever section type was
            // requested.
            FragmentNavigator.addFragment(
                fragmentManager, fragment, frameId,
                0,
                0,
                "description"
            )
        }
    }
}
