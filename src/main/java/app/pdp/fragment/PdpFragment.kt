/*
 * Opens the product detail Flutter route "pdp-page" with product, category, offer, service
 * product, promise and non-food values. Factory.newInstance stores these values in an argument
 * Bundle. onCreateView first copies them back into the fields through bindArguments, applies the
 * current language and then navigates, so the route params match the arguments. The view itself
 * comes from the parent listing fragment.
 */
package app.pdp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.BundledFragmentBuilder
import app.flutter.channel.FlutterRouteConfig
import app.listing.ProductListingFragment

class PdpFragment : ProductListingFragment() {

    private var categoryId: String = ""

    private var offerId: String = ""

    private var productId: String = ""

    private var serviceProductId: String = ""

    private var selectedPromise: String = ""

    /**
     * Starts as true, but bindArguments overwrites it with getBoolean, which gives false when a
     * non-null Bundle lacks the key.
     */
    private var isNonFood: Boolean = true

    object Factory {
        fun newInstance(
            productId: String,
            categoryId: String,
            offerId: String,
            serviceProductId: String,
            isNonFood: Boolean,
            selectedPromise: String
        ): PdpFragment {
            // These keys must match the ones read in bindArguments. A mismatched key leaves that
            // field at its empty default.
            val arguments = Bundle().apply {
                putString("productId", productId)
                putString("categoryId", categoryId)
                putString("offerId", offerId)
                putString("serviceProductId", serviceProductId)
                putString("selectedPromise", selectedPromise)
                putBoolean("isNonFood", isNonFood)

            }
            return BundledFragmentBuilder(PdpFragment::class.java, "teldatec", arguments)
                .build<PdpFragment>()
        }

        fun bindArguments(fragment: PdpFragment) {
            // When arguments is null nothing is copied, so the fields keep empty strings and
            // isNonFood stays true.
            fragment.arguments?.let { bundle ->
                fragment.categoryId = bundle.getString("categoryId") ?: ""
                fragment.offerId = bundle.getString("offerId") ?: ""
                fragment.productId = bundle.getString("productId") ?: ""
                fragment.serviceProductId = bundle.getString("serviceProductId") ?: ""
                fragment.selectedPromise = bundle.getString("selectedPromise") ?: ""
                fragment.isNonFood = bundle.getBoolean("isNonFood")
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before navigateToRoute, or the route params would carry the empty defaults
        // instead of the passed values.
        Factory.bindArguments(this)
        applyLanguage(basePreferences.getCurrentLanguage(), context!!)
        navigateToRoute(
            routeName = "pdp-page",
            context = context!!,
            routeConfig = FlutterRouteConfig(
                routeParams = mapOf(
                    "productId" to productId,
                    "categoryId" to categoryId,
                    "offerId" to offerId,
                    "isNonFood" to isNonFood,
                    "serviceProductId" to serviceProductId,
                    "selectedPromise" to selectedPromise
                )
            )
        )
        // The view comes from ProductListingFragment. This override only adds argument binding and
        // navigation before it.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
