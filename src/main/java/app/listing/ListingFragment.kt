/*
 * Fills a listing screen's settings from its arguments bundle and opens the "listing-page" route
 * with them. Factory.buildFragment writes the bundle and Factory.readArguments copies it into the
 * private fields, so each key string must match exactly between the two, including
 * "extra_categroyId". onCreateView then reads the fields, applies the current language, builds the
 * route parameter map and returns the superclass view.
 */
package app.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.BundledFragmentBuilder
import app.flutter.channel.FlutterRouteConfig
import storage.orFalse
import com.jalladex.carrefouruae.data.model.sysarix.Leaflet
import com.jalladex.carrefouruae.data.model.sysarix.LeafletLabel

open class ListingFragment : ProductListingFragment() {

    /**
     * Every field starts as an empty string, false or null. Factory.readArguments overwrites these
     * defaults only when the fragment has an arguments bundle.
     */
    private var type: String = ""
    private var categoryId: String = ""
    private var categoryName: String = ""
    private var categoryFilter: String = ""
    private var componentId: String = ""
    private var sortBy: String = ""
    private var minPrice: String = ""
    private var maxPrice: String = ""
    private var search: String? = null
    private var fromDeeplink: Boolean = false
    private var categoryUrl: String? = null
    private var listingName: String? = null
    private var keywordOrCategory: String? = null
    private var extendedSearch: Boolean = false
    private var searchError: String? = null
    private var textError: String? = null
    private var searchType: String? = null
    private var seller: Boolean = false
    private var reOrder: Boolean = false
    private var potentialPromotional: Boolean = false
    private var mallStore: Boolean = false
    private var comingFromDeals: Boolean = false
    private var sysaRix: Boolean = false
    private var newArrivals: Boolean = false
    private var bestSeller: Boolean = false
    private var leaflet: Leaflet? = null
    private var leafletLabel: LeafletLabel? = null




    /**
     * readArguments has to run first because the route parameters below are built from the fields.
     * Without it they would keep their defaults. The language is applied before navigateToRoute.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Factory.readArguments(this)
        val language = basePreferences.currentLanguage
        applyLanguage(language, requireContext())
        // "keywordOrCategoryId" takes keywordOrCategory when type is exactly "SLP" and categoryId
        // for any other type. For example, type "SLP" with query "milk" sends "milk". With no
        // arguments bundle, keywordOrCategory stays null, so the map value is null.
        navigateToRoute("listing-page", requireContext(), FlutterRouteConfig(
            routeParams = mapOf(
                "keywordOrCategoryId" to if (type == "SLP") keywordOrCategory else categoryId,
                "categoryName" to categoryName,
                "type" to type,
                "minPrice" to minPrice,
                "maxPrice" to maxPrice,
                "sortBy" to sortBy,
                "filterQueryString" to categoryFilter
               )
        ))
        // The superclass builds and returns the view, after the route request above has been made.
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * Pairs the bundle writer with its reader so both sides use the same keys.
     */
    object Factory {
        /**
         * Optional values that are null are stored as "", so readArguments gets "" whether a value
         * was null or absent. queryText is stored under "keywordOrCategoryId", which onCreateView
         * forwards only for type "SLP".
         */
        fun buildFragment(
            queryText: String,
            type: String,
            categoryId: String?,
            categoryName: String?,
            minPrice: String?,
            maxPrice: String?,
            categoryFilter: String?,
            sortBy: String?
        ): ListingFragment {
            val bundle = Bundle()
            bundle.apply {
                putString("type", type)
                putString("extra_categroyId", categoryId ?: "")
                putString("extra_categoryName", categoryName ?: "")
                putString("extra_categoryFilter", categoryFilter ?: "")
                putString("extra_category_maxprice", maxPrice ?: "")
                putString("extra_category_minprice", minPrice ?: "")
                putString("extra_category_sort", sortBy ?: "")
                putString("keywordOrCategoryId", queryText)
            }
            // The unchecked as cast throws ClassCastException if build returns anything other than
            // a ListingFragment.
            return BundledFragmentBuilder(ListingFragment::class.java, "teldatec", bundle).build() as ListingFragment
        }

        /**
         * Copies bundle values into the fragment's private fields, which is possible because
         * Factory is nested in the class. A null bundle leaves every field unchanged. Missing
         * string keys fall back to "", and Bundle.getBoolean gives false for missing boolean keys.
         */
        fun readArguments(fragment: ListingFragment) {
            val arguments = fragment.arguments
            arguments?.let {
                fragment.type = arguments.getString("type") ?: ""
                fragment.categoryId = arguments.getString("extra_categroyId") ?: ""
                fragment.categoryName = arguments.getString("extra_categoryName") ?: ""
                fragment.categoryFilter = arguments.getString("extra_categoryFilter") ?: ""
                fragment.minPrice = arguments.getString("extra_category_minprice") ?: ""
                fragment.maxPrice = arguments.getString("extra_category_maxprice") ?: ""
                fragment.sortBy = arguments.getString("extra_category_sort") ?: ""
                fragment.reOrder = arguments.getBoolean("extra_reOrder")
                fragment.potentialPromotional = arguments.getBoolean("extra_is_potential_promotional")
                fragment.mallStore = arguments.getBoolean("is_mall_store")
                fragment.comingFromDeals = arguments.getBoolean("is_coming_from_deals")
                fragment.seller = arguments.getBoolean("extra_seller")
                fragment.sysaRix = arguments.getBoolean("digital_leaflet")
                fragment.bestSeller = arguments.getBoolean("IS_BEST_SELLER")
                fragment.newArrivals = arguments.getBoolean("IS_NEW_ARRIVALS")
                fragment.componentId = arguments.getString("COMPONENT_ID") ?: ""
                // The leaflet and its label are read only when the label key is present.
                // getParcelable returns null for the data key if it was never stored.
                if(arguments.containsKey("digital_leaflet_lable") && arguments.containsKey("digital_leaflet_lable")){
                    fragment.leaflet = arguments.getParcelable("digital_leaflet_data")
                    fragment.leafletLabel = arguments.getParcelable("digital_leaflet_lable")

                }
                // These reread the same keys as the earlier assignments, so the values do not
                // change.
                fragment.sortBy = arguments.getString("extra_category_sort") ?: ""
                fragment.minPrice = arguments.getString("extra_category_minprice") ?: ""
                fragment.maxPrice = arguments.getString("extra_category_maxprice") ?: ""
                fragment.search = arguments.getString("extra_categroySearch") ?: ""
                fragment.fromDeeplink = arguments.getBoolean("extra_fromDeeplink").orFalse()
                fragment.categoryUrl = arguments.getString("extra_categroyUrl") ?: ""
                fragment.listingName = arguments.getString("extra_listingName") ?: ""
                // This reads the key that buildFragment fills from queryText.
                fragment.keywordOrCategory = arguments.getString("keywordOrCategoryId") ?: ""
                fragment.extendedSearch = arguments.getBoolean("extra_isExtendedSearch").orFalse()
                fragment.searchError = arguments.getString("extra_isSearchError") ?: ""
                fragment.textError = arguments.getString("extra_textError") ?: ""
                // String fields that are declared nullable still end up as "" rather than null
                // once a bundle exists.
                fragment.searchType = arguments.getString("search_type") ?: ""
            }
        }
    }
}
