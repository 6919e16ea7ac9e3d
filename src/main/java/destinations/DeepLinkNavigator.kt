/*
 * Turns a link string into an AppNavigatorObject and hands it to AppNavigatorController for
 * whichever screen observes it. A valid web URL takes a direct web flag unless noWebFallback is
 * set. Any other link is parsed by DeepLinkParser into a bundle and a link type, and a large when
 * picks a numeric flag plus an optional bundle, data Uri or bringToFront for that type. Some
 * branches also check feature toggles and shared preferences for login, store and membership
 * state. navigate publishes exactly once per call, except for an empty link, which publishes
 * nothing.
 */
package destinations

import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.helper.core.AppNavigatorController
import com.cysanex.base.helper.core.AppNavigatorController.AppNavigatorObject
import com.cysanex.base.utils.ServiceType
import app.base.AppComponentHolder
import deeplink.DeepLinkPaths
import deeplink.DeepLinkParser
import java.util.Locale

class DeepLinkNavigator {
    companion object {
        /**
         * Resolves [uri] to an app destination and publishes it to the app navigator.
         */
        fun navigate(
            uri: String,
            isPotentialPromotional: Boolean = true,
            noWebFallback: Boolean = false,
            componentId: String = "",
        ) {
            // bundle starts empty, and only some branches fill and attach it. Branches that
            // forward parser output attach bundleData instead, and flag-only branches attach
            // neither.
            val bundle = Bundle()
            val appNavigatorObject = AppNavigatorObject()

            // The valid-URL check runs before the emptiness check. With noWebFallback true, even a
            // valid URL skips this shortcut and is parsed as a deep link, so it can still resolve
            // to WEB below.
            if (URLUtil.isValidUrl(uri) && !noWebFallback) {
                bundle.putString("banner_link_url", uri)
                appNavigatorObject.bundle = bundle
                appNavigatorObject.flag = 10
            } else if (uri.isEmpty()) {
                return
            } else {
                val deepLinkUri: Uri = Uri.parse(uri)

                // bundleData holds the parsed fields read below, such as id, store, title, tab and
                // filter. Several branches attach it directly.
                val bundleData = DeepLinkParser.buildBundle(deepLinkUri, noWebFallback)
                // Links without a resolvable type are treated as web links
                val linkType =
                    DeepLinkParser.getLinkType(bundleData).takeUnless { it?.toString().isNullOrEmpty() }
                        ?: DeepLinkParser.Companion.LinkType.WEB

                // These may be null when the link lacks them. Branches copy them into bundle
                // unchanged, so a missing id arrives as a null string extra.
                val id = bundleData.getString("id")
                val store = bundleData.getString("store")
                val title = bundleData.getString("title")

                // A branch that sets no flag, such as an unknown tab or a feature that is toggled
                // off, leaves AppNavigatorObject's own default flag in place, and the object is
                // still published. Any type not listed falls back to flag 0 like HOME, but without
                // bringToFront.
                when (linkType) {
                    // HOME and HOME_FROM_ADD_ITEM_CTA share flag 0 and bringToFront; only the
                    // latter forwards bundleData.
                    DeepLinkParser.Companion.LinkType.HOME -> {
                        appNavigatorObject.bringToFront = true
                        appNavigatorObject.flag = 0
                    }
                    DeepLinkParser.Companion.LinkType.HOME_FROM_ADD_ITEM_CTA -> {
                        appNavigatorObject.bringToFront = true
                        appNavigatorObject.flag = 0
                        appNavigatorObject.bundle = bundleData
                    }
                    DeepLinkParser.Companion.LinkType.TAB -> {
                        // Tab names are lowercased with the default locale, so "Cart" and "CART"
                        // both match "cart". A null or unknown tab matches no case and sets no
                        // flag.
                        val tabData = bundleData.getString("tab")?.lowercase(Locale.getDefault())
                        when (tabData) {
                            "home" -> appNavigatorObject.flag = 0
                            "categories" -> appNavigatorObject.flag = 1
                            "deals" -> {
                                // The deals tab carries page_component_type 28, the same as the
                                // DEALS link type below, but only DEALS also sets bringToFront.
                                bundle.putInt("page_component_type", 28)
                                appNavigatorObject.flag = 2
                                appNavigatorObject.bundle = bundle
                            }

                            "cart" -> appNavigatorObject.flag = 3
                            "more" -> appNavigatorObject.flag = 4
                            "mall" -> appNavigatorObject.flag = 15
                            "fendemex" -> {
                                // This branch applies only when SCAN_AND_GO is among the in-store
                                // features. A logged-in user with no selected store gets flag 13;
                                // everyone else, including logged-out users, gets flag 7. The
                                // SCAN_AND_GO link type below uses the same rule.
                                if (FeatureToggleHelperImp.getInStoreSupportedFeaturesList()
                                        .contains(ServiceType.SCAN_AND_GO.value)
                                ) {
                                    val preferences =
                                        AppComponentHolder.getComponent().baseSharedPreferences()
                                    if (preferences.isLoggedIn() && preferences.getSelectedStoreId().isNullOrEmpty()) {
                                        appNavigatorObject.flag = 13
                                    } else {
                                        appNavigatorObject.flag = 7
                                    }
                                }
                            }

                            // This follows the same rule as the fendemex tab, but gated on
                            // FACE_PAY and giving 29 instead of 7. It matches the FACE_PAY link
                            // type below.
                            DeepLinkPaths.facePay.value -> {
                                if (FeatureToggleHelperImp.getInStoreSupportedFeaturesList()
                                        .contains(ServiceType.FACE_PAY.value)
                                ) {
                                    val preferences =
                                        AppComponentHolder.getComponent().baseSharedPreferences()
                                    if (preferences.isLoggedIn() && preferences.getSelectedStoreId().isNullOrEmpty()) {
                                        appNavigatorObject.flag = 13
                                    } else {
                                        appNavigatorObject.flag = 29
                                    }
                                }
                            }
                        }
                    }
                    DeepLinkParser.Companion.LinkType.PRODUCT -> {
                        // PRODUCT and CATEGORY both set applink to true. The product id, name and
                        // store come from the parsed id, title and store.
                        bundle.putBoolean("applink", true)
                        bundle.putString("product_id", id)
                        bundle.putString("product_name", title)
                        bundle.putString("store", store)
                        appNavigatorObject.flag = 9
                        appNavigatorObject.bundle = bundle
                    }
                    DeepLinkParser.Companion.LinkType.CATEGORY -> {
                        bundle.putBoolean("applink", true)
                        bundle.putString("categoryId", id)
                        bundle.putString("categoryName", title)
                        bundle.putString("store", store)
                        bundle.putString(
                            "categoryFilter",
                            bundleData.getString("filter")
                        )
                        // isPotentialPromotional defaults to true, so callers must pass false to
                        // clear it. BUY_AGAIN below always stores true whatever the argument is.
                        bundle.putBoolean(
                            "isPotentialPromotional",
                            isPotentialPromotional
                        )
                        // Sort and price filters are read from the raw link's query rather than
                        // from bundleData. A missing parameter is stored as whatever getQueryParam
                        // returns for it.
                        bundle.putString(
                            "sortBy",
                            DeepLinkParser.getQueryParam(Uri.parse(uri), "sortBy")
                        )
                        bundle.putString(
                            "minPrice",
                            DeepLinkParser.getQueryParam(Uri.parse(uri), "minPrice")
                        )
                        bundle.putString(
                            "maxPrice",
                            DeepLinkParser.getQueryParam(Uri.parse(uri), "maxPrice")
                        )
                        // componentId defaults to an empty string and is stored only for CATEGORY
                        // links.
                        bundle.putString("COMPONENT_ID", componentId)
                        appNavigatorObject.flag = 11
                        appNavigatorObject.bundle = bundle
                    }
                    DeepLinkParser.Companion.LinkType.ISM -> {
                        appNavigatorObject.flag = 33
                    }
                    DeepLinkParser.Companion.LinkType.CARREFOUR_CITY_PLUS -> {
                        // This is gated on the UMS in-store feature; when that feature is absent,
                        // no flag is set.
                        if (FeatureToggleHelperImp.getInStoreSupportedFeaturesList()
                                .contains(ServiceType.UMS.value)
                        ) {
                            appNavigatorObject.flag = 21
                        }
                    }
                    DeepLinkParser.Companion.LinkType.STORE_RECEIPTS -> {
                        appNavigatorObject.flag = 52
                    }
                    DeepLinkParser.Companion.LinkType.FACE_PAY -> {
                        if (FeatureToggleHelperImp.getInStoreSupportedFeaturesList()
                                .contains(ServiceType.FACE_PAY.value)
                        ) {
                            val preferences =
                                AppComponentHolder.getComponent().baseSharedPreferences()
                            if (preferences.isLoggedIn() && preferences.getSelectedStoreId().isNullOrEmpty()) {
                                appNavigatorObject.flag = 13
                            } else {
                                appNavigatorObject.flag = 29
                            }
                        }
                    }
                    DeepLinkParser.Companion.LinkType.SCAN_AND_GO -> {
                        // This is the same store-selection rule as the fendemex tab: 13 for a
                        // logged-in user without a store, otherwise 7.
                        if (FeatureToggleHelperImp.getInStoreSupportedFeaturesList()
                                .contains(ServiceType.SCAN_AND_GO.value)
                        ) {
                            val preferences =
                                AppComponentHolder.getComponent().baseSharedPreferences()
                            if (preferences.isLoggedIn() && preferences.getSelectedStoreId().isNullOrEmpty()) {
                                appNavigatorObject.flag = 13
                            } else {
                                appNavigatorObject.flag = 7
                            }
                        }
                    }
                    DeepLinkParser.Companion.LinkType.INSTORE -> {
                        appNavigatorObject.flag = 32
                    }
                    DeepLinkParser.Companion.LinkType.MALL_STORE -> {
                        // The text after the last slash decides the page. For example,
                        // ".../mall-stores" opens the mall listing (type MALL), while ".../abc"
                        // opens mall store "abc". Query text and trailing slashes are ignored.
                        // With no slash, the whole link is used.
                        val mallStoreData = uri.substringBefore("?").trimEnd('/').substringAfterLast("/")
                        // Both outcomes use flag 15, the same flag as the mall tab. Only the type
                        // extra and the mallStore value tell them apart.
                        if (mallStoreData == "mall-stores") {
                            bundle.putString("type", "MALL")
                            appNavigatorObject.flag = 15
                        } else {
                            bundle.putString("type", "MALL_STORE")
                            bundle.putString("mallStore", mallStoreData)
                            appNavigatorObject.flag = 15
                        }
                        appNavigatorObject.bundle = bundle
                    }
                    DeepLinkParser.Companion.LinkType.BUY_AGAIN -> {
                        // BUY_AGAIN reuses CATEGORY's flag 11 with key_is_reorder set, but with no
                        // category id, title or filters.
                        bundle.putBoolean("key_is_reorder", true)
                        bundle.putBoolean(
                            "isPotentialPromotional", true
                        )
                        appNavigatorObject.flag = 11
                        appNavigatorObject.bundle = bundle
                    }
                    DeepLinkParser.Companion.LinkType.WEB -> {
                        appNavigatorObject.flag = 10
                        // buildBundle is called again here instead of attaching bundleData, so the
                        // receiver gets a separate Bundle built from the same Uri and
                        // noWebFallback.
                        appNavigatorObject.bundle = DeepLinkParser.buildBundle(deepLinkUri, noWebFallback)
                    }
                    DeepLinkParser.Companion.LinkType.LEAFLET -> {
                        appNavigatorObject.flag = 16
                        // The last path segment becomes the value. ".../leaflet/42" gives 42;
                        // ".../leaflet/abc" throws NumberFormatException and gives 0; a link with
                        // no path segment gives null and then 0.
                        val value: Int = try {
                            deepLinkUri.lastPathSegment?.toInt()
                        } catch (e: Exception) {
                            0
                        } ?: 0
                        // value is written into bundleData itself, which is then attached.
                        bundleData.putInt("value", value)
                        appNavigatorObject.bundle = bundleData
                    }
                    DeepLinkParser.Companion.LinkType.WISH_LIST -> {
                        // Logged-out users get flag 12, the same flag the LOGIN type uses;
                        // logged-in users get 27. WALLET below follows the same split, with 31 for
                        // logged-in users.
                        if (!AppComponentHolder.getComponent().baseSharedPreferences().isLoggedIn()
                        ) {
                            appNavigatorObject.flag = 12
                        } else {
                            appNavigatorObject.flag = 27
                        }
                    }
                    DeepLinkParser.Companion.LinkType.SINGLE_USE_BAG -> {
                        appNavigatorObject.flag = 26
                        appNavigatorObject.bundle = bundleData
                    }
                    DeepLinkParser.Companion.LinkType.WALLET -> {
                        if (AppComponentHolder.getComponent().baseSharedPreferences().isLoggedIn()) {
                            appNavigatorObject.flag = 31
                        } else {
                            appNavigatorObject.flag = 12
                        }
                    }
                    // N_CLP, BRANDS_LOGO and CLP all use flag 17 and differ by
                    // page_component_type: 24, 25 and 23. Only CLP adds the sort and price
                    // filters.
                    DeepLinkParser.Companion.LinkType.N_CLP -> {
                        bundle.putString("categoryId", id)
                        bundle.putString("categoryName", title)
                        bundle.putInt("page_component_type", 24)
                        appNavigatorObject.flag = 17
                        appNavigatorObject.bundle = bundle
                    }
                    DeepLinkParser.Companion.LinkType.BRANDS_LOGO -> {
                        bundle.putString("categoryId", id)
                        bundle.putString("categoryName", title)
                        bundle.putInt("page_component_type", 25)
                        appNavigatorObject.flag = 17
                        appNavigatorObject.bundle = bundle
                    }
                    // BEST_SELLERS and NEW_ARRIVALS carry only id and title, distinguished by
                    // flags 20 and 19.
                    DeepLinkParser.Companion.LinkType.BEST_SELLERS -> {
                        bundle.putString("categoryId", id)
                        bundle.putString("categoryName", title)
                        appNavigatorObject.flag = 20
                        appNavigatorObject.bundle = bundle
                    }
                    DeepLinkParser.Companion.LinkType.NEW_ARRIVALS -> {
                        bundle.putString("categoryId", id)
                        bundle.putString("categoryName", title)
                        appNavigatorObject.flag = 19
                        appNavigatorObject.bundle = bundle
                    }
                    DeepLinkParser.Companion.LinkType.LOGIN -> {
                        appNavigatorObject.flag = 12
                    }
                    DeepLinkParser.Companion.LinkType.CLP -> {
                        bundle.putString("categoryId", id)
                        bundle.putString("categoryName", title)
                        bundle.putInt("page_component_type", 23)
                        bundle.putString(
                            "sortBy",
                            DeepLinkParser.getQueryParam(Uri.parse(uri), "sortBy")
                        )
                        bundle.putString(
                            "minPrice",
                            DeepLinkParser.getQueryParam(Uri.parse(uri), "minPrice")
                        )
                        bundle.putString(
                            "maxPrice",
                            DeepLinkParser.getQueryParam(Uri.parse(uri), "maxPrice")
                        )
                        appNavigatorObject.flag = 17
                        appNavigatorObject.bundle = bundle
                    }
                    DeepLinkParser.Companion.LinkType.BRANDSTORE -> {
                        // BRANDSTORE carries the same categoryId and categoryName keys as the
                        // category pages but uses its own flag, 59.
                        bundle.putString("categoryId", id)
                        bundle.putString("categoryName", title)
                        appNavigatorObject.flag = 59
                        appNavigatorObject.bundle = bundle
                    }
                    DeepLinkParser.Companion.LinkType.REFERRAL -> {
                        // REFERRAL forwards bundleData and also sets bringToFront.
                        appNavigatorObject.flag = 18
                        appNavigatorObject.bundle = bundleData
                        appNavigatorObject.bringToFront = true
                    }
                    DeepLinkParser.Companion.LinkType.DEALS -> {
                        appNavigatorObject.flag = 2
                        bundle.putInt("page_component_type", 28)
                        appNavigatorObject.bundle = bundle
                        appNavigatorObject.bringToFront = true
                    }
                    DeepLinkParser.Companion.LinkType.MY_CLUB -> {
                        // There are three outcomes: logged out gives 12, logged in but not a club
                        // member gives 13, and a member gives 14. Login is checked first, so
                        // membership is read only for logged-in users.
                        if (!AppComponentHolder.getComponent().baseSharedPreferences().isLoggedIn()
                        ) {
                            appNavigatorObject.flag = 12
                        } else if (!AppComponentHolder.getComponent().baseSharedPreferences().isMyClubMember()
                        ) {
                            appNavigatorObject.flag = 13
                        } else {
                            appNavigatorObject.flag = 14
                        }
                    }
                    DeepLinkParser.Companion.LinkType.SUBSTITUTION -> {
                        // SUBSTITUTION and LIVE_SHOPPING forward bundleData unchanged, under flags
                        // 60 and 61.
                        appNavigatorObject.flag = 60
                        appNavigatorObject.bundle = bundleData
                    }
                    DeepLinkParser.Companion.LinkType.LIVE_SHOPPING -> {
                        appNavigatorObject.flag = 61
                        appNavigatorObject.bundle = bundleData
                    }
                    DeepLinkParser.Companion.LinkType.LOYALTY -> {
                        appNavigatorObject.flag = 39
                        // LOYALTY passes the parsed Uri through data instead of a bundle.
                        appNavigatorObject.data = deepLinkUri
                    }
                    else -> appNavigatorObject.flag = 0
                }
            }
            // Exactly one channel receives the object: the observer notification when the home
            // revamp toggle is on, otherwise the publish subject. Both the valid-URL shortcut and
            // every parsed link type reach this point.
            if (FeatureToggleHelperImp.isHomeRevampEnabled()) {
                AppNavigatorController.notifyObserver(appNavigatorObject)
            } else {
                AppNavigatorController.appNavigatorPublishSubject.onNext(appNavigatorObject)
            }
        }
    }
}
