/*
 * Sorts an Android Uri into one of the LinkType constants and packs that choice into a Bundle,
 * together with values cut from the path, host and query, which the getters read back later.
 * buildBundle handles plain links: it runs an ordered chain of regex finds against the full URI
 * string and takes the first hit. It stores the constant's ordinal under "link", then copies
 * type-specific fields, mostly taking store and language from the first two path segments.
 * buildBundleFromEncoded URL-decodes the whole URI first, uses a smaller ordered pattern table and
 * takes the store from the host instead; it can also read query values from a separate
 * productFamilyId string. Both builders share the private helpers and getQueryParam.
 */
package deeplink

import android.net.Uri
import android.os.Bundle
import com.cysanex.base.utils.AndroidUtils
import app.logging.Logger2
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern

/**
 * All members live in the companion object, so callers use DeepLinkParser.buildBundle and the
 * getters without creating an instance; the class itself keeps no state.
 */
class DeepLinkParser {

    companion object {
        /**
         * The builders store each constant's ordinal under "link" and getLinkType maps it back, so
         * inserting, removing or reordering constants changes the meaning of any number already
         * written. The path strings echo the regex texts used for matching, but both builders
         * compile their own patterns and do not read path, so editing a path here does not change
         * how a URI is classified.
         */
        enum class LinkType(val path: String) {
            HOME(""),
            TAB("page"),
            SHOP("shop"),
            MALL_STORE("mall-store"),
            CARREFOUR_NOW("CarrefourNow"),
            LEAFLET("/storespromotions"),
            SINGLE_USE_BAG("/dradeRex"),
            BUY_AGAIN("buyAgain"),
            PROMOTION("promotion"),
            PRODUCT("p"),
            SEARCH("/v[3|4]/search?"),
            HYBRIS_SEARCH("/v1/search"),
            CATEGORY("c"),
            MY_CLUB("/myclub"),
            WISH_LIST("/wishlist?"),
            DEALS("/deals"),
            REFERRAL("/referral"),
            SCAN_AND_GO("/fendemex"),
            WALLET("/wallet"),
            FACE_PAY("/facepay"),
            STORE_RECEIPTS("receipts"),
            N_CLP("\\/n\\/c\\/clp_"),
            BRANDS_LOGO("/brands/(.+)"),
            CLP("\\/c\\/clp_"),
            LOGIN("/login"),
            SUBSTITUTION("/substitution"),
            BEST_SELLERS("/best-sellers?"),
            NEW_ARRIVALS("/new-arrivals?"),
            IFT("traceability"),
            SETTING_NOTIFICATION("app-settings"),
            CARREFOUR_CITY_PLUS("/carrefourcityplus"),
            ISM("/instoremaps"),
            MFTG("mftg"),
            ORDERS("/orders/(.+)"),
            SHIPMENT("shipmentDetail"),
            GUEST_ADDRESS("select-address"),
            HELP_CENTER("/helpcenter"),
            RETURN_DETAILS("/returns/order/shipment/item/(.+)/(.+)/(.+)/(.+)"),
            NOTIFICATION_CENTER("notification-center"),
            LIVE_SHOPPING("/liveshopping/(.+)"),
            HOME_FROM_ADD_ITEM_CTA("home/addItemCTA/(.+)"),
            WEB("https|http"),
            FRAME_PREVIEW("/preview/(.+)/(.+)"),
            FRAME_PREVIEW_HOME_PAGE("/homepage\\??preview=(.+),(.+)"),
            SETTING_NOTIFICATION_CONTROL("notification-settings"),
            JUST_FOR_YOU("ixmetro"),
            PROFILE("/profile"),
            PRICE_CHECKER("pricechecker"),
            INSTORE("/instore"),
            INSTORE_PROMOTIONS("/instorecompanion"),
            OFFER_DETAIL("/offer/(.+)"),
            LOYALTY("/loyalty"),
            BRANDSTORE("/brandstore")
        }

        // Puts store, language, title, id and search fields taken from the path and query
        private fun putPathFields(uri: Uri, size: Int, bundle: Bundle, pushNotif: Boolean) {
            // Writes happen in order, and an exception stops the rest. With a single path segment,
            // reading pathSegments[1] throws after store is already in the bundle, so lang, title,
            // id, filter and search stay unset and the failure is only logged.
            try {
                bundle.putString("store", uri.pathSegments[0])
                bundle.putString("lang", uri.pathSegments[1])
                bundle.putString("title", extractTitle(uri, size))
                // For push notifications the id is the text after the last "/" of the whole URI
                // string, query included; otherwise it is lastPathSegment, which excludes the
                // query. For ".../p/123?x=1" the first gives "123?x=1" and the second "123".
                if (pushNotif) {
                    bundle.putString("id", uri.toString().split("/").last())
                } else {
                    bundle.putString("id", uri.lastPathSegment)
                }
                bundle.putString("filter", extractFilter(uri))
                bundle.putString("search", extractKeyword(uri))
                bundle.putString("hybris_search", extractHybrisSearch(uri))
            } catch (e: Exception) {
                Logger2.error(e)
            }
        }

        // Puts the "navId" query value, stripped of its brackets, as the id
        private fun putNavId(uri: Uri, bundle: Bundle) {
            // Turns "[42]" into "42"; a missing navId is stored as an empty string rather than
            // left absent, so getId returns "" for such links.
            val navId = uri.getQueryParameter("navId")?.replace("[", "")?.replace("]", "")
            bundle.putString("id", navId ?: "")
        }

        /**
         * Writes help-center fields only when the path has exactly five segments: store and
         * language from segments 0 and 1, type from segment 3, id from the last one. For
         * "/ae/en/helpcenter/faq/42" that gives ae, en, faq and 42; any other count leaves the
         * bundle unchanged.
         */
        private fun putHelpCenterFields(uri: Uri, size: Int, bundle: Bundle) {
            if (size == 5) {
                try {
                    bundle.putString("store", uri.pathSegments[0])
                    bundle.putString("lang", uri.pathSegments[1])
                    bundle.putString("type", uri.pathSegments[3])
                    bundle.putString("id", uri.lastPathSegment)
                } catch (e: Exception) {
                    Logger2.error(e)
                }
            }
        }

        // Id and version come either from the "preview" query ("id,version") or from the path
        private fun putPreviewFields(uri: Uri, bundle: Bundle) {
            // With a preview query such as "abc,7" the id is "abc" and the version "7"; without
            // it, segments 1 and 2 are used, so "/preview/abc/7" gives the same pair. Both values
            // are computed before anything is written. A preview value without a comma, or a path
            // shorter than three segments, throws before either key is set, leaving id and version
            // out of the bundle.
            try {
                val id: String?
                val version: String?
                if (uri.getQueryParameter("preview") != null) {
                    val parts = uri.getQueryParameter("preview")?.split(",")
                    id = parts?.get(0)
                    version = parts?.get(1)
                } else {
                    id = uri.pathSegments[1]
                    version = uri.pathSegments[2]
                }
                bundle.putString("id", id)
                bundle.putString("version", version)
            } catch (e: Exception) {
                Logger2.error(e)
            }
        }

        // The title is the path segment three places before the end
        private fun extractTitle(uri: Uri?, size: Int): String {
            // Returns a segment only when the path has at least four segments, since index must be
            // 1 or more. With six segments the title is segment 3; with three or fewer the result
            // is "".
            val index = size - 3
            if (index in 1 until size && uri != null && uri.toString().isNotEmpty()) {
                return uri.pathSegments[index]
            }
            return ""
        }

        /**
         * Decodes the "filter" query value; if decoding throws, the empty-string default is
         * returned and the error does not propagate.
         */
        private fun extractFilter(uri: Uri?): String? {
            var filter: String? = ""
            try {
                filter = AndroidUtils.urlDecode(uri?.getQueryParameter("filter"))
            } catch (e: Exception) {
                // Keep the empty default
            }
            return filter
        }

        /**
         * Splits the entire URI string on "=" and decodes the piece after the first one, up to the
         * next "=". So ".../v1/search?q=milk" gives "milk", ".../search?q=milk&page=2" gives
         * "milk&page", and a string with no "=" gives "".
         */
        private fun extractHybrisSearch(uri: Uri?): String {
            val parts = uri?.toString()?.split("=")
            return if (parts != null && parts.size > 1) AndroidUtils.urlDecode(parts[1]).toString() else ""
        }

        /**
         * Uses the same fallback as extractFilter, applied to the "keyword" query value.
         */
        private fun extractKeyword(uri: Uri?): String? {
            var keyword: String? = ""
            try {
                keyword = AndroidUtils.urlDecode(uri?.getQueryParameter("keyword"))
            } catch (e: Exception) {
                // Keep the empty default
            }
            return keyword
        }

        /**
         * These getters only read keys the two builders wrote; Bundle.getString returns null for
         * any key the chosen branch did not set.
         */
        fun getShop(bundle: Bundle): String? = bundle.getString("shop")

        fun getStore(bundle: Bundle): String? = bundle.getString("store")

        fun getSubstitutionToken(bundle: Bundle): String? = bundle.getString("substitutionToken")

        fun getTab(bundle: Bundle): String? = bundle.getString("tab")

        fun getTitle(bundle: Bundle): String? = bundle.getString("title")

        fun getType(bundle: Bundle): String? = bundle.getString("type")

        /**
         * Bundle.getInt returns 0 when "value" is absent, so callers cannot tell a missing value
         * from a parsed 0.
         */
        fun getValue(bundle: Bundle): Int = bundle.getInt("value")

        fun getVersion(bundle: Bundle): String? = bundle.getString("version")

        fun getWishlistId(bundle: Bundle): String? = bundle.getString("wishlist_id")

        /**
         * pushNotif changes two things only: how putPathFields picks the id, and whether the WEB
         * branch stores an extracted target URL instead of the whole link.
         */
        fun buildBundle(uri: Uri, pushNotif: Boolean = false): Bundle {
            Logger2.info("-- buildBundle --")

            // The segment list is read once here; size feeds putPathFields, extractTitle and
            // putHelpCenterFields, which index into this same list.
            val pathParts = uri.pathSegments
            val size = pathParts.size
            val bundle = Bundle()
            var linkType = LinkType.HOME

            // Patterns are compiled on each call. Every regex below is used with find(), which
            // searches anywhere in the full URI string (scheme, host and query included), not only
            // the path.
            val offerPattern = Pattern.compile("/offer/(.+)")
            val loyaltyPattern = Pattern.compile("/loyalty")
            val liveShoppingPattern = Pattern.compile("/liveshopping/(.+)")
            val homePatternAddItemCTA = Pattern.compile("home/addItemCTA/(.+)")
            val homePattern = Pattern.compile("home")
            val productPattern = Pattern.compile("/p/(.+)")
            val categoryNPattern = Pattern.compile("\\/n\\/c\\/clp_")
            val brandLogoPattern = Pattern.compile("/brands/(.+)")
            val categoryPattern = Pattern.compile("\\/c\\/clp_")
            val bestSellersPattern = Pattern.compile("/best-sellers?")
            val newArrivalsPattern = Pattern.compile("/new-arrivals?")
            val searchPattern = Pattern.compile("/v[3|4]/search?")
            val hybrisSearchPattern = Pattern.compile("/v1/search")
            val mallStorePattern = Pattern.compile("/mall-store/(.+)")
            val mallStoresPattern = Pattern.compile("/mall-stores")

            val promotionPattern = Pattern.compile("/promotion/(.+)")
            val carrefourNowPattern = Pattern.compile("/CarrefourNow", Pattern.CASE_INSENSITIVE)
            val buyAgainPattern = Pattern.compile("buyAgain")
            val dradeRexPattern = Pattern.compile("/dradeRex", Pattern.CASE_INSENSITIVE)
            val ismPattern = Pattern.compile(DeepLinkPaths.ISM_PATH, Pattern.CASE_INSENSITIVE)

            val myClubPattern = Pattern.compile("/myclub")
            val wishlistPattern = Pattern.compile("/wishlist?")
            val dealsPattern = Pattern.compile("/deals")
            val leafletPattern = Pattern.compile("/storespromotions", Pattern.CASE_INSENSITIVE)
            val referralPattern = Pattern.compile("/referral")
            val previewPattern = Pattern.compile("/preview/(.+)/(.+)")
            val previewPatternForHomePage = Pattern.compile("/homepage\\??preview=(.+),(.+)")
            val categoryPathPattern = Pattern.compile("/c/(.+)")
            val loginPattern = Pattern.compile("/login")
            val substitutionPattern = Pattern.compile("/substitution/(.+)")
            val traceabilityPattern = Pattern.compile("traceability")
            val helpCenterPattern = Pattern.compile("/helpcenter")
            val ordersPattern = Pattern.compile("/orders/(.+)")
            val shipmentPattern = Pattern.compile("/shipment/(.+)/(.+)")
            val returnDetailsPattern =
                Pattern.compile("/returns/order/shipment/item/(.+)/(.+)/(.+)/(.+)")
            val webLinkPattern = Pattern.compile("https|http")


            val pagePattern = Pattern.compile("/page/(.+)")
            val wallet = Pattern.compile(DeepLinkPaths.WALLET_PATH)
            val faceFendeMex = Pattern.compile(DeepLinkPaths.BASE_PATH_FACE_AND_GO)
            val storeReceipt = Pattern.compile("receipts")
            val priceChecker = Pattern.compile("pricechecker")

            val manualGuide = Pattern.compile("mftg", Pattern.CASE_INSENSITIVE)
            // All matchers are built up front, but each find() runs only when the else-if chain
            // reaches it, so once a branch hits, the later matchers are never evaluated.
            val offerMatcher = offerPattern.matcher(uri.toString())
            val loyaltyMatcher = loyaltyPattern.matcher(uri.toString())
            val liveShoppingMatcher = liveShoppingPattern.matcher(uri.toString())
            val productMatcher = productPattern.matcher(uri.toString())
            val categoryNMatcher = categoryNPattern.matcher(uri.toString())
            val brandLogoMatcher = brandLogoPattern.matcher(uri.toString())
            val categoryMatcher = categoryPattern.matcher(uri.toString())
            val searchMatcher = searchPattern.matcher(uri.toString())
            val hybrisSearchMatcher = hybrisSearchPattern.matcher(uri.toString())
            val categoryPathMatcher = categoryPathPattern.matcher(uri.toString())
            val bestSellersMatcher = bestSellersPattern.matcher(uri.toString())
            val newArrivalsMatcher = newArrivalsPattern.matcher(uri.toString())
            val pageMatcher = pagePattern.matcher(uri.toString())
            val mallStoreMatcher = mallStorePattern.matcher(uri.toString())
            val mallStoresMatcher = mallStoresPattern.matcher(uri.toString())

            val previewMatcher = previewPattern.matcher(uri.toString())
            val previewMatcherForHomePage =
                previewPatternForHomePage.matcher(uri.toString())
            val promotionMatcher = promotionPattern.matcher(uri.toString())
            val carrefourNowMatcher = carrefourNowPattern.matcher(uri.toString())
            val buyAgainMatcher = buyAgainPattern.matcher(uri.toString())
            val leafletMatcher = leafletPattern.matcher(uri.toString())

            val dradeRexMatcher = dradeRexPattern.matcher(uri.toString())

            val myClubMatcher = myClubPattern.matcher(uri.toString())

            val wishListMatcher = wishlistPattern.matcher(uri.toString())
            val dealsMatcher = dealsPattern.matcher(uri.toString())
            val shipmentMatcher = shipmentPattern.matcher(uri.toString())
            val leafletMatcher2 = Pattern.compile("/leaflet", Pattern.CASE_INSENSITIVE).matcher(uri.toString())
            val referralPatternMatcher = referralPattern.matcher(uri.toString())
            val loginPatternMatcher = loginPattern.matcher(uri.toString())
            val substitutionMatcher = substitutionPattern.matcher(uri.toString())
            val traceabilityMatcher = traceabilityPattern.matcher(uri.toString())
            val helpCenterMatcher = helpCenterPattern.matcher(uri.toString())
            val ordersMatcher = ordersPattern.matcher(uri.toString())
            val returnDetailsMatcher = returnDetailsPattern.matcher(uri.toString())
            val ismMatcher = ismPattern.matcher(uri.toString())

            val walletMatcher = wallet.matcher(uri.toString())
            val faceFendeMexMatcher = faceFendeMex.matcher(uri.toString())
            val faceMatcher = Pattern.compile(DeepLinkPaths.FACE_PATH).matcher(uri.toString())

            val storeReceiptsMatcher = storeReceipt.matcher(uri.toString())


            val webLinkMatcher = webLinkPattern.matcher(uri.toString())
            val ixmeTroMatcher = Pattern.compile("ixmetro").matcher(uri.toString())

            val walletLinkMatcher = Pattern.compile("/wallet").matcher(uri.toString())

            val brandstoreMatcher = Pattern.compile("/brandstore").matcher(uri.toString())

            val instoreMatcher = Pattern.compile("/instore", Pattern.CASE_INSENSITIVE).matcher(uri.toString())
            val instoreCompanionMatcher = Pattern.compile("/instorecompanion", Pattern.CASE_INSENSITIVE).matcher(uri.toString())
            val priceCheckerMatcher = priceChecker.matcher(uri.toString())


            // Many of these texts overlap and the first hit wins, so branch order decides the
            // result. If nothing matches, linkType stays HOME and only the common query fields are
            // written.
            if (offerMatcher.find()) {
                linkType = LinkType.OFFER_DETAIL
            } else if (loyaltyMatcher.find()) {
                linkType = LinkType.LOYALTY
            } else if (liveShoppingMatcher.find()) {
                linkType = LinkType.LIVE_SHOPPING
            } else if (manualGuide.matcher(uri.toString()).find()) {
                linkType = LinkType.MFTG
                val pathSegments: List<String>? = uri.pathSegments
                if (!pathSegments.isNullOrEmpty()) {
                    bundle.putStringArrayList("mftg_pathSegmentsListKey", ArrayList(pathSegments))
                }
            } else if (ismMatcher.find()) {
                linkType = LinkType.ISM
            } else if (instoreCompanionMatcher.find()) {
                linkType = LinkType.INSTORE_PROMOTIONS
            } else if (instoreMatcher.find()) {
                linkType = LinkType.INSTORE
            } else if (walletMatcher.find()) {
                linkType = LinkType.CARREFOUR_CITY_PLUS
            } else if (faceFendeMexMatcher.find()) {
                linkType = LinkType.SCAN_AND_GO
            } else if (faceMatcher.find()) {
                linkType = LinkType.FACE_PAY
            } else if (storeReceiptsMatcher.find()) {
                linkType = LinkType.STORE_RECEIPTS
            } else if (referralPatternMatcher.find()) {
                linkType = LinkType.REFERRAL
            } else if (productMatcher.find()) {
                linkType = LinkType.PRODUCT
            } else if (previewMatcher.find() || previewMatcherForHomePage.find()) {
                linkType = LinkType.FRAME_PREVIEW
            } else if (categoryNMatcher.find()) {
                linkType = LinkType.N_CLP
            } else if (brandLogoMatcher.find()) {
                linkType = LinkType.BRANDS_LOGO
            } else if (categoryMatcher.find()) {
                linkType = LinkType.CLP
            } else if (searchMatcher.find()) {
                linkType = LinkType.SEARCH
            } else if (hybrisSearchMatcher.find()) {
                linkType = LinkType.HYBRIS_SEARCH
            } else if (categoryPathMatcher.find()) {
                linkType = LinkType.CATEGORY
            } else if (bestSellersMatcher.find()) {
                linkType = LinkType.BEST_SELLERS
            } else if (newArrivalsMatcher.find()) {
                linkType = LinkType.NEW_ARRIVALS
            } else if (pageMatcher.find()) {
                linkType = LinkType.TAB
            } else if (mallStoreMatcher.find() || mallStoresMatcher.find()) {
                linkType = LinkType.MALL_STORE
            } else if (promotionMatcher.find()) {
                linkType = LinkType.PROMOTION
            } else if (carrefourNowMatcher.find()) {
                linkType = LinkType.CARREFOUR_NOW
            }else if (buyAgainMatcher.find()) {
                linkType = LinkType.BUY_AGAIN
            }
            else if (shipmentMatcher.find() && !returnDetailsPattern.matcher(uri.toString()).find()) {
                linkType = LinkType.SHIPMENT
            }  else if (dealsMatcher.find()) {
                linkType = LinkType.DEALS
            }else if (myClubMatcher.find()) {
                linkType = LinkType.MY_CLUB
            } else if (wishListMatcher.find()) {
                linkType = LinkType.WISH_LIST
            } else if (leafletMatcher.find() || leafletMatcher2.find()) {
                linkType = LinkType.LEAFLET
            } else if (dradeRexMatcher.find()) {
                linkType = LinkType.SINGLE_USE_BAG
            } else if (loginPatternMatcher.find()) {
                linkType = LinkType.LOGIN
            } else if (substitutionMatcher.find()) {
                linkType = LinkType.SUBSTITUTION
            } else if (traceabilityMatcher.find()) {
                linkType = LinkType.IFT
            }else if (priceCheckerMatcher.find()) {
                linkType = LinkType.PRICE_CHECKER
            } else if (helpCenterMatcher.find()) {
                linkType = LinkType.HELP_CENTER
            } else if (ordersMatcher.find()) {
                linkType = LinkType.ORDERS
            } else if (returnDetailsMatcher.find()) {
                linkType = LinkType.RETURN_DETAILS
            }
            else if (homePatternAddItemCTA.matcher(uri.toString()).find()) {
                linkType = LinkType.HOME_FROM_ADD_ITEM_CTA
            }
            else if (walletLinkMatcher.find()) {
                linkType = LinkType.WALLET
            }
            else if (brandstoreMatcher.find()) {
                linkType = LinkType.BRANDSTORE
            }
            else if (webLinkMatcher.find()) {
                linkType = LinkType.WEB
            }  else if (ixmeTroMatcher.find()) {
                linkType = LinkType.JUST_FOR_YOU
            }
            else {
                Logger2.info("uri not match found ")

            }
            // Only the ordinal goes into the bundle; getLinkType turns it back into the constant.
            bundle.putInt("link", linkType.ordinal)

            // These three query values are written for every link type through getQueryParam, so
            // each is null when the parameter is missing or its decode throws.
            bundle.putString("express_enabled", getQueryParam(uri, "express"))

            bundle.putString("service_type", getQueryParam(uri, "service_type"))

            bundle.putString("product_type", getQueryParam(uri, "product_type"))


            when (linkType) {

                // The offer id is the last path segment, so "/offer/77" stores "77".
                LinkType.OFFER_DETAIL -> bundle.putString("offer-id", uri.lastPathSegment)
                LinkType.LOYALTY -> {
                    // Do nothing
                }
                LinkType.LIVE_SHOPPING -> {
                    // Store is written only when the path has at least one segment; show-id is the
                    // last segment.
                    if (pathParts != null) {
                        if (pathParts.isNotEmpty()) bundle.putString("store", pathParts.get(0))
                        bundle.putString("show-id", uri.lastPathSegment)

                    }
                }
                LinkType.PRODUCT -> {
                    // This branch and every other branch that calls putPathFields fill the same
                    // set of keys, so a change to that helper affects all of them together.
                    putPathFields(uri, size, bundle, pushNotif)
                }
                LinkType.MFTG -> {

                }
                LinkType.N_CLP -> {
                    putPathFields(uri, size, bundle, pushNotif)
                }
                LinkType.BRANDS_LOGO -> {
                    putPathFields(uri, size, bundle, pushNotif)
                }
                LinkType.CLP -> {
                    putPathFields(uri, size, bundle, pushNotif)
                }
                LinkType.SEARCH -> {
                    putPathFields(uri, size, bundle, pushNotif)
                }
                LinkType.HYBRIS_SEARCH -> {
                    putPathFields(uri, size, bundle, pushNotif)
                }
                LinkType.TAB -> {
                    if (pathParts != null) {
                        // "home" is searched anywhere in the string, host and query included, so
                        // any "/page/..." link whose text contains "home" writes express_enabled
                        // again from the express query value.
                        val isHomepage = homePattern.matcher(uri.toString()).find()
                        if (isHomepage) {
                            bundle.putString("express_enabled", getQueryParam(uri, "express"))

                        }

                        if (pathParts.isNotEmpty()) bundle.putString("store", pathParts.get(0))
                    }
                    // The tab is the last path segment, so "/ae/page/offers" stores tab "offers"
                    // and store "ae".
                    bundle.putString("tab", uri.lastPathSegment)
                }
                LinkType.HOME -> {
                    // Do nothing
                }
                LinkType.PROMOTION -> {
                    // promoType is the last segment; for example, "/promotion/weekly" gives
                    // "weekly".
                    bundle.putString("promoType", uri.lastPathSegment)
                }
                LinkType.HOME_FROM_ADD_ITEM_CTA -> {
                    // Marks the link as coming from the add-item action and keeps the last segment
                    // as orderId.
                    bundle.putBoolean(
                        "isAddItem",
                        true
                    )
                    bundle.putString("orderId", uri.lastPathSegment)
                }
                LinkType.CATEGORY -> {
                    putPathFields(uri, size, bundle, pushNotif)
                }
                LinkType.NEW_ARRIVALS -> {
                    // NEW_ARRIVALS and BEST_SELLERS both take their id from the navId query, not
                    // from the path.
                    putNavId(uri, bundle)
                }

                LinkType.BEST_SELLERS -> {
                    putNavId(uri, bundle)
                }
                LinkType.LEAFLET -> {
                    // Do nothing
                }
                LinkType.ISM -> {
                    // Do nothing
                }
                LinkType.SINGLE_USE_BAG -> {
                    // Do nothing
                }
                LinkType.SUBSTITUTION -> {
                    // Store is segment 0 and the token is the last segment, so
                    // "/ae/substitution/tok1" gives "ae" and "tok1".
                    bundle.putString("store", pathParts.get(0))
                    bundle.putString("substitutionToken", uri.lastPathSegment)
                }
                LinkType.LOGIN -> {
                    // Do nothing
                }
                LinkType.BUY_AGAIN -> {
                    // Do nothing
                }
                LinkType.SCAN_AND_GO -> {
                    if (uri.pathSegments != null) {
                        // Payment status, order id and card number come from segments 4, 5 and 6,
                        // and only when there are at least nine segments; shorter paths add
                        // nothing.
                        if (uri.pathSegments.size >= 9) {
                            bundle.putString("POS_PAYMENT_STATUS", uri.pathSegments[4])
                            bundle.putString("POS_ORDER_ID", uri.pathSegments[5])
                            bundle.putString("loyality_card_number", uri.pathSegments[6])
                        }
                    }
                }
                LinkType.FACE_PAY -> {

                }
                LinkType.IFT -> {
                    // IFT and PRICE_CHECKER both store the URI host under a key named after the
                    // type; the path is not read.
                    bundle.putString("traceability", uri.host)
                }
                LinkType.PRICE_CHECKER ->{
                    bundle.putString("pricechecker", uri.host)
                }
                LinkType.CARREFOUR_CITY_PLUS ->{
                    if (uri.pathSegments != null) {
                        // Reads the same three positions as the scan branch, but the guard is more
                        // than six segments (at least seven), and the order id goes under
                        // "orderId".
                        if (uri.pathSegments.size > 6) {
                            bundle.putString("cityplus_payment_status", uri.pathSegments[4])
                            bundle.putString("orderId", uri.pathSegments[5])
                            bundle.putString("loyality_card_number", uri.pathSegments[6])
                        }
                    }
                }
                LinkType.HELP_CENTER -> {
                    // Passes the path size so the helper can require exactly five segments.
                    putHelpCenterFields(uri, size, bundle)
                }
                LinkType.ORDERS -> {
                    bundle.putString("orderId", uri.lastPathSegment)
                }
                LinkType.RETURN_DETAILS -> {
                    // returnId is the segment at index 5, counted from the start of the path, so
                    // its meaning depends on how many segments come before "returns". For
                    // "/returns/order/shipment/item/a/b/c/d" it is "b".
                    bundle.putString("returnId", uri.pathSegments[5])
                }
                LinkType.SHIPMENT -> {
                    if (uri.pathSegments.size == 4) {
                        bundle.putString("store", uri.host)
                        bundle.putString("orderId", uri.pathSegments[2])
                        bundle.putString("shipmentId", uri.pathSegments[3])
                    }
                }
                LinkType.WISH_LIST -> {
                    val wishlistId = uri.lastPathSegment
                    // A wishlist id is stored only when the last segment is non-empty and does not
                    // start with "/wishlist?"; otherwise getWishlistId returns null.
                    if (!wishlistId.isNullOrEmpty() && !wishlistId.startsWith("/wishlist?")) {
                        bundle.putString("wishlist_id", wishlistId)
                    }
                }
                LinkType.FRAME_PREVIEW -> putPreviewFields(uri, bundle)
                // mall-store is the last segment, so "/mall-store/north" stores "north".
                LinkType.MALL_STORE -> bundle.putString("mall-store", uri.lastPathSegment)
                LinkType.INSTORE -> {
                    // Reuses the "tab" key, so callers read INSTORE links with getTab.
                    bundle.putString("tab", uri.lastPathSegment)
                }
                LinkType.INSTORE_PROMOTIONS -> {
                    putPathFields(uri, size, bundle, pushNotif)
                }
                LinkType.WEB -> {
                    // Take the target URL that follows an ad or adjust marker
                    var cleanUrl = ""
                    val rawUrl = uri.toString()

                    // Check for 'adurl=' or 'adurl' or 'adjust_deep_link=' or 'adjust_deep_link' and split accordingly
                    cleanUrl = when {
                        rawUrl.contains("adurl=") -> rawUrl.split("adurl=").last()
                        rawUrl.contains("adurl") -> rawUrl.split("adurl").last()
                        rawUrl.contains("adjust_deep_link=") -> rawUrl.split("adjust_deep_link=").last()
                        rawUrl.contains("adjust_deep_link") -> rawUrl.split("adjust_deep_link").last()
                        else -> ""
                    }

                    // Fall back to the whole URL unless this is a push notification with an extracted target
                    if (pushNotif && cleanUrl.isNotEmpty()) {
                        bundle.putString("banner_link_url", cleanUrl)
                    } else {
                        bundle.putString("banner_link_url", uri.toString())
                    }
                }

                LinkType.JUST_FOR_YOU -> {
                    // Do nothing
                }

                LinkType.DEALS -> {
                    // Do nothing
                }
                LinkType.MY_CLUB -> {
                    // Do nothing
                }
                LinkType.STORE_RECEIPTS -> {
                    // Do nothing
                }
                LinkType.WALLET -> {
                    // WALLET keeps the last segment as orderId, as ORDERS does.
                    bundle.putString("orderId", uri.lastPathSegment)
                }
                LinkType.REFERRAL -> {
                    // The referral code is the last segment, so "/referral/ABC" stores "ABC".
                    bundle.putString("referralCode", uri.lastPathSegment)
                }
                LinkType.BRANDSTORE -> {
                    putPathFields(uri, size, bundle, pushNotif)
                }
                else -> {
                    // Do nothing
                }
            }
            return bundle
        }

        /**
         * Handles links whose whole text arrives URL-encoded. It decodes once, classifies with its
         * own ordered pattern table and takes the store from the host rather than from the first
         * segment. When productFamilyId is non-empty, it is treated as a second URI whose query
         * supplies express, service type and product type, and for CATEGORY and SEARCH also filter
         * and keyword.
         */
        fun buildBundleFromEncoded(encodedUri: Uri, productFamilyId: String?): Bundle {
            // URLDecoder turns "%2F" into "/" and "+" into a space, and throws
            // IllegalArgumentException on a malformed escape such as a lone "%". Nothing here
            // catches it, so the exception reaches the caller.
            val uri = Uri.parse(URLDecoder.decode(encodedUri.toString(), StandardCharsets.UTF_8.name()))
            val bundle = Bundle()


            val pathParts = uri.pathSegments
            var linkType = LinkType.HOME

            // Define patterns for URL matching
            val patterns = mapOf(
                LinkType.OFFER_DETAIL to Pattern.compile("/offer/(.+)"),
                LinkType.LOYALTY to Pattern.compile("/loyalty"),
                LinkType.LIVE_SHOPPING to Pattern.compile("/liveshopping/(.+)"),
                LinkType.PRODUCT to Pattern.compile("/p/(.+)"),
                LinkType.SEARCH to Pattern.compile("/v[3|4]/search?"),
                LinkType.HYBRIS_SEARCH to Pattern.compile("/v1/search"),
                LinkType.FRAME_PREVIEW to Pattern.compile("/preview/(.+)/(.+)"),
                LinkType.FRAME_PREVIEW_HOME_PAGE to Pattern.compile("/homepage\\??preview=(.+),(.+)"),
                LinkType.N_CLP to Pattern.compile("\\/n\\/c\\/clp_"),
                LinkType.BRANDS_LOGO to Pattern.compile("/brands/(.+)"),
                LinkType.CLP to Pattern.compile("\\/c\\/clp_"),
                LinkType.NEW_ARRIVALS to Pattern.compile("/new-arrivals?"),
                LinkType.BEST_SELLERS to Pattern.compile("/best-sellers?"),
                LinkType.CATEGORY to Pattern.compile("/c/(.+)"),
                LinkType.TAB to Pattern.compile("/page/(.+)"),
                LinkType.SINGLE_USE_BAG to Pattern.compile("/dradeRex", Pattern.CASE_INSENSITIVE),
                LinkType.SHOP to Pattern.compile("/shop/(.+)"),
                LinkType.MALL_STORE to Pattern.compile("/mall-store/(.+)"),
                LinkType.PROMOTION to Pattern.compile("/promotion/(.+)"),
                LinkType.REFERRAL to Pattern.compile("/referral"),
                LinkType.HELP_CENTER to Pattern.compile("/helpcenter"),
                LinkType.SUBSTITUTION to Pattern.compile("/substitution/(.+)"),
                LinkType.ORDERS to Pattern.compile("/orders/(.+)"),
                LinkType.SHIPMENT to Pattern.compile("/shipment/(.+)/(.+)"),
                LinkType.RETURN_DETAILS to Pattern.compile("/returns/order/shipment/item/(.+)/(.+)/(.+)/(.+)"),
                LinkType.SETTING_NOTIFICATION to Pattern.compile("app-settings"),
                LinkType.GUEST_ADDRESS to Pattern.compile("select-address"),
                LinkType.CARREFOUR_CITY_PLUS to Pattern.compile(DeepLinkPaths.WALLET_PATH),
                LinkType.ISM to Pattern.compile(DeepLinkPaths.ISM_PATH),
                LinkType.NOTIFICATION_CENTER to Pattern.compile("notification-center"),
                LinkType.SETTING_NOTIFICATION_CONTROL to Pattern.compile("notification-settings"),
                LinkType.JUST_FOR_YOU to Pattern.compile("ixmetro"),
                LinkType.BUY_AGAIN to Pattern.compile("buyAgain"),
                LinkType.WISH_LIST to Pattern.compile("/wishlist?"),
                LinkType.PROFILE to Pattern.compile("/profile")
            )
            // These four patterns are not in the classification table; they only refine the SHOP
            // and TAB branches after the type is chosen, and homePattern here ignores case.
            val leafletPattern = Pattern.compile("/leaflet/(.+)")
            val promotionsPattern = Pattern.compile("/promotions/(.+)")
            val homePattern = Pattern.compile("home", Pattern.CASE_INSENSITIVE)
            val storePromotionsPattern = Pattern.compile("/storepromotions/(.+)")

            // Match with a switch-like structure for each URL pattern
            when {
                // The first true condition wins, so the order of these branches decides the type,
                // not the order of the map. Every key read with !! is present in the map above.
                // LIVE_SHOPPING is checked before LOYALTY here, the reverse of buildBundle, and
                // N_CLP comes before CLP, which comes before CATEGORY, for the same overlap reason
                // as there.
                patterns[LinkType.OFFER_DETAIL]!!.matcher(uri.toString()).find() -> linkType = LinkType.OFFER_DETAIL
                patterns[LinkType.LIVE_SHOPPING]!!.matcher(uri.toString()).find() -> linkType = LinkType.LIVE_SHOPPING
                patterns[LinkType.LOYALTY]!!.matcher(uri.toString()).find() -> linkType = LinkType.LOYALTY
                patterns[LinkType.REFERRAL]!!.matcher(uri.toString()).find() -> linkType = LinkType.REFERRAL
                patterns[LinkType.PRODUCT]!!.matcher(uri.toString()).find() -> linkType = LinkType.PRODUCT
                patterns[LinkType.SEARCH]!!.matcher(uri.toString()).find() -> linkType = LinkType.SEARCH
                patterns[LinkType.HYBRIS_SEARCH]!!.matcher(uri.toString()).find() -> linkType = LinkType.HYBRIS_SEARCH
                patterns[LinkType.FRAME_PREVIEW]!!.matcher(uri.toString()).find() || patterns[LinkType.FRAME_PREVIEW_HOME_PAGE]!!.matcher(uri.toString()).find() -> linkType = LinkType.FRAME_PREVIEW
                patterns[LinkType.N_CLP]!!.matcher(uri.toString()).find() -> linkType = LinkType.N_CLP
                patterns[LinkType.BRANDS_LOGO]!!.matcher(uri.toString()).find() -> linkType = LinkType.BRANDS_LOGO
                patterns[LinkType.CLP]!!.matcher(uri.toString()).find() -> linkType = LinkType.CLP
                patterns[LinkType.BEST_SELLERS]!!.matcher(uri.toString()).find() -> linkType = LinkType.BEST_SELLERS
                patterns[LinkType.NEW_ARRIVALS]!!.matcher(uri.toString()).find() -> linkType = LinkType.NEW_ARRIVALS
                patterns[LinkType.CATEGORY]!!.matcher(uri.toString()).find() -> linkType = LinkType.CATEGORY
                patterns[LinkType.SINGLE_USE_BAG]!!.matcher(uri.toString()).find() -> linkType = LinkType.SINGLE_USE_BAG
                patterns[LinkType.MALL_STORE]!!.matcher(uri.toString()).find() -> linkType = LinkType.MALL_STORE
                patterns[LinkType.SUBSTITUTION]!!.matcher(uri.toString()).find() -> linkType = LinkType.SUBSTITUTION
                patterns[LinkType.SHOP]!!.matcher(uri.toString()).find() -> linkType = LinkType.SHOP
                patterns[LinkType.TAB]!!.matcher(uri.toString()).find() -> linkType = LinkType.TAB
                patterns[LinkType.PROMOTION]!!.matcher(uri.toString()).find() -> linkType = LinkType.PROMOTION
                patterns[LinkType.HELP_CENTER]!!.matcher(uri.toString()).find() -> linkType = LinkType.HELP_CENTER
                patterns[LinkType.ORDERS]!!.matcher(uri.toString()).find() -> linkType = LinkType.ORDERS
                // Return-details paths contain "/shipment/" followed by two more parts, so they
                // are kept out of SHIPMENT here and picked up by the RETURN_DETAILS check further
                // down.
                patterns[LinkType.SHIPMENT]!!.matcher(uri.toString()).find() && !patterns[LinkType.RETURN_DETAILS]!!.matcher(uri.toString()).find() -> linkType = LinkType.SHIPMENT
                patterns[LinkType.SETTING_NOTIFICATION]!!.matcher(uri.toString()).find() -> linkType = LinkType.SETTING_NOTIFICATION
                patterns[LinkType.SETTING_NOTIFICATION_CONTROL]!!.matcher(uri.toString()).find() -> linkType = LinkType.SETTING_NOTIFICATION_CONTROL
                patterns[LinkType.GUEST_ADDRESS]!!.matcher(uri.toString()).find() -> linkType = LinkType.GUEST_ADDRESS
                patterns[LinkType.CARREFOUR_CITY_PLUS]!!.matcher(uri.toString()).find() -> linkType = LinkType.CARREFOUR_CITY_PLUS
                patterns[LinkType.ISM]!!.matcher(uri.toString()).find() -> linkType = LinkType.ISM
                patterns[LinkType.NOTIFICATION_CENTER]!!.matcher(uri.toString()).find() -> linkType = LinkType.NOTIFICATION_CENTER
                patterns[LinkType.RETURN_DETAILS]!!.matcher(uri.toString()).find() -> linkType = LinkType.RETURN_DETAILS
                patterns[LinkType.JUST_FOR_YOU]!!.matcher(uri.toString()).find()-> linkType = LinkType.JUST_FOR_YOU
                patterns[LinkType.BUY_AGAIN]!!.matcher(uri.toString()).find()-> linkType = LinkType.BUY_AGAIN
                patterns[LinkType.WISH_LIST]!!.matcher(uri.toString()).find()-> linkType = LinkType.WISH_LIST
                patterns[LinkType.PROFILE]!!.matcher(uri.toString()).find()-> linkType = LinkType.PROFILE
                else -> Logger2.info("uri not match found ")

            }




            // Uses the same ordinal encoding as buildBundle, so getLinkType works on bundles from
            // either builder.
            bundle.putInt("link", linkType.ordinal)

            // Handle query parameters and subpath segments for different deep links
            if (productFamilyId != null && productFamilyId.isNotEmpty()) {
                // express is read from productFamilyId parsed as-is, while service_type and
                // product_type come from a URL-decoded copy of it. On this path, search and filter
                // are written only by the CATEGORY and SEARCH branches below.
                bundle.putString("express_enabled", getQueryParam(Uri.parse(productFamilyId), "express"))
                val modifiedUri = Uri.parse(URLDecoder.decode(productFamilyId, StandardCharsets.UTF_8.name()))
                bundle.putString("service_type", getQueryParam(modifiedUri, "service_type"))
                bundle.putString("product_type", getQueryParam(modifiedUri, "product_type"))
            } else {
                // Without productFamilyId the values come from the decoded link itself, and
                // express_enabled is not written anywhere in this method.
                bundle.putString("service_type", getQueryParam(uri, "service_type"))
                bundle.putString("product_type", getQueryParam(uri, "product_type"))
                bundle.putString("search", getQueryParam(uri, "keyword"))
                bundle.putString("filter", getQueryParam(uri, "filter"))
            }

            // Add query parameters based on the link type
            when (linkType) {
                LinkType.OFFER_DETAIL -> {
                    bundle.putString("offer-id", uri.lastPathSegment)
                }
                LinkType.LIVE_SHOPPING -> {
                    // Unlike buildBundle, this branch writes no store for LIVE_SHOPPING.
                    bundle.putString("show-id", uri.lastPathSegment)
                }
                LinkType.REFERRAL -> {
                    // Store comes from the host and the referral code from the last segment.
                    bundle.putString("store", uri.host)
                    bundle.putString("referralCode", uri.lastPathSegment)
                }
                LinkType.CATEGORY -> {
                    bundle.putString("store", uri.host)
                    bundle.putString("lang", pathParts[0])
                    bundle.putString("id", uri.lastPathSegment)
                    if (productFamilyId != null && productFamilyId.isNotEmpty()) {
                        bundle.putString("filter", extractFilter(Uri.parse(productFamilyId)))
                    }
                }
                LinkType.SEARCH -> {
                    // A search link gets no id. Filter and keyword are replaced from
                    // productFamilyId through extractFilter and extractKeyword, which return ""
                    // when decoding throws, whereas getQueryParam returns null.
                    bundle.putString("store", uri.host)
                    bundle.putString("lang", pathParts[0])
                    if (productFamilyId != null && productFamilyId.isNotEmpty()) {
                        bundle.putString("filter", extractFilter(Uri.parse(productFamilyId)))
                        bundle.putString("search", extractKeyword(Uri.parse(productFamilyId)))
                    }
                }
                LinkType.PROMOTION -> {
                    bundle.putString("store", uri.host)
                    bundle.putString("promoType", uri.lastPathSegment)
                }
                LinkType.MALL_STORE -> {
                    bundle.putString("store", uri.host)
                    bundle.putString("mall-store", uri.lastPathSegment)
                }
                LinkType.SUBSTITUTION -> {
                    bundle.putString("store", uri.host)
                    bundle.putString("substitutionToken", uri.lastPathSegment)
                }
                LinkType.SETTING_NOTIFICATION,
                LinkType.GUEST_ADDRESS,
                LinkType.NOTIFICATION_CENTER,
                LinkType.JUST_FOR_YOU,
                LinkType.BUY_AGAIN-> {
                    // No additional parameters to add
                }
                LinkType.WISH_LIST -> {
                    val wishlistId = uri.lastPathSegment
                    if (!wishlistId.isNullOrEmpty() && !wishlistId.startsWith("/wishlist?")) {
                        bundle.putString("wishlist_id", wishlistId)
                    }
                }
                LinkType.SETTING_NOTIFICATION_CONTROL -> {
                    // Both flags are set to true; nothing is read from the URI.
                    bundle.putBoolean("deeplink_notification_control", true)
                    bundle.putBoolean("deeplink_enable", true)

                }
                LinkType.SHOP -> {
                    bundle.putString("store", uri.host)
                    bundle.putString("shop", uri.lastPathSegment)
                    // Looks for "/storepromotions/<n>" anywhere in the string:
                    // "/shop/storepromotions/12" stores value 12 and replaces shop with
                    // "storepromotions", while a non-numeric last segment gives value 0.
                    val isStorePromotions = storePromotionsPattern.matcher(uri.toString()).find()

                    if (isStorePromotions) {
                        val value = uri.lastPathSegment?.toIntOrNull() ?: 0
                        bundle.putInt("value", value)
                        bundle.putString("shop", "storepromotions")
                    }
                }
                LinkType.TAB -> {
                    // Leaflet wins when both texts occur. "/page/leaflet/5" stores tab "leaflet"
                    // and value 5; "/page/promotions/x" stores tab "promotions" and value 0,
                    // because "x" is not a number.
                    val isPromotion = promotionsPattern.matcher(uri.toString()).find()
                    val isLeaflet = leafletPattern.matcher(uri.toString()).find()
                    val isHomepage = homePattern.matcher(uri.toString()).find()

                    bundle.putString("store", uri.host)
                    bundle.putString("tab", uri.lastPathSegment)

                    if (isLeaflet || isPromotion) {
                        val value = uri.lastPathSegment?.toIntOrNull() ?: 0
                        bundle.putInt("value", value)

                        if (isLeaflet) bundle.putString("tab", "leaflet")
                        else if (isPromotion) bundle.putString("tab", "promotions")
                    } else if (isHomepage) {
                        // For homepage tabs, express_enabled is set only when productFamilyId is
                        // present, and its value comes from that string's query.
                        if (!productFamilyId.isNullOrEmpty()) {
                            bundle.putString("express_enabled", getQueryParam(Uri.parse(productFamilyId), "express"))
                        }
                    }
                }
                LinkType.HELP_CENTER -> {
                    bundle.putString("store", uri.host)
                    bundle.putString("id", uri.lastPathSegment)
                    if (uri.pathSegments.size == 4) {
                        bundle.putString("type", uri.pathSegments[2])
                        bundle.putString("lang", uri.pathSegments[0])
                    }
                }
                LinkType.FRAME_PREVIEW -> putPreviewFields(uri, bundle)
                LinkType.SHIPMENT -> {
                    if (uri.pathSegments.size == 4) {
                        bundle.putString("store", uri.host)
                        bundle.putString("orderId", uri.pathSegments[2])
                        bundle.putString("shipmentId", uri.pathSegments[3])
                    }
                }
                LinkType.ORDERS -> {
                    bundle.putString("store", uri.host)
                    bundle.putString("orderId", uri.lastPathSegment)
                }
                LinkType.RETURN_DETAILS -> {
                    // Index 5 is counted on the decoded path, which here does not include the
                    // store because the store sits in the host.
                    bundle.putString("returnId", uri.pathSegments[5])
                }
                LinkType.WEB -> {
                    bundle.putString("banner_link_url", uri.encodedQuery)
                }
                LinkType.HOME -> {
                    // No additional parameters to add
                }
                else -> {
                    // The remaining types, such as PRODUCT, N_CLP, CLP, LOYALTY and PROFILE, land
                    // here. They get store from the host, lang from segment 0 and id from the last
                    // segment, so this branch expects at least one path segment.
                    bundle.putString("store", uri.host)
                    bundle.putString("lang", pathParts[0])
                    bundle.putString("id", uri.lastPathSegment)
                }
            }

            return bundle
        }

        fun getFilter(bundle: Bundle): String? = bundle.getString("filter")

        fun getHybrisSearch(bundle: Bundle): String? = bundle.getString("hybris_search")

        fun getId(bundle: Bundle): String? = bundle.getString("id")

        fun getExpressEnabled(bundle: Bundle): String? = bundle.getString("express_enabled")

        fun getLang(bundle: Bundle): String? = bundle.getString("lang")

        /**
         * Reads the ordinal with -1 as the default, so a bundle without "link" yields null, and
         * any number outside the enum's range also yields null instead of throwing.
         */
        fun getLinkType(bundle: Bundle): LinkType? {
            val index = bundle.getInt("link", -1)
            return if (index > -1 && index < LinkType.values().size) LinkType.values()[index] else null
        }

        fun getMallStore(bundle: Bundle): String? = bundle.getString("mall-store")

        fun getOrderId(bundle: Bundle): String? = bundle.getString("orderId")

        /**
         * Returns the decoded value of one query parameter. If the decode throws, the result is
         * null because decodedAdurl has not been assigned yet, so the raw encoded value is never
         * returned as a fallback.
         */
        fun getQueryParam(uri: Uri?, param: String): String? {
            val encodedAdurl = uri?.getQueryParameter(param)
            var decodedAdurl: String? = null
            return try {
                decodedAdurl = AndroidUtils.urlDecode(encodedAdurl)
                decodedAdurl
            } catch (e: Exception) {
                decodedAdurl
            }
        }

        fun getProductType(bundle: Bundle): String? = bundle.getString("product_type")

        fun getReferralCode(bundle: Bundle): String? = bundle.getString("referralCode")

        fun getReturnId(bundle: Bundle): String? = bundle.getString("returnId")

        fun getSearch(bundle: Bundle): String? = bundle.getString("search")

        fun getServiceType(bundle: Bundle): String? = bundle.getString("service_type")

        fun getShipmentId(bundle: Bundle): String? = bundle.getString("shipmentId")
    }
}
