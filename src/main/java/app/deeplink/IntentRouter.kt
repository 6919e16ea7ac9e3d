/*
 * Turns a numeric deep-link type into a screen launch. launchDeepLink picks an intent per type,
 * often choosing between an older and a revamped screen by feature toggle, or by login state from
 * the shared preferences. It then applies the common task flags, the caller's extras and the data
 * URI, and starts the intent when a context is given. Types 52 and 60 start their screens
 * themselves and return early, so none of the common steps apply to them. Unknown types fall back
 * to the home screen, and categoryIntent and homeIntent are also usable on their own.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.base.AppComponentHolder
import app.picker.toBooleanOrFalse
import com.jalladex.carrefour.instore.feature.facePay.FacePayOnBoardingActivity
import com.jalladex.carrefour.instore.feature.landingpage.InstoreLandingPageActivity
import com.jalladex.carrefouruae.feature.category.redesignv2.activity.CategoryActivity
import com.jalladex.carrefouruae.feature.categoryv2.activity.CategoryActivityV2
import com.jalladex.carrefouruae.feature.checkout.CheckoutActivity
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivityV2
import com.jalladex.carrefouruae.feature.clpcomponent.activity.CLPComponentActivity
import com.jalladex.carrefouruae.feature.deal.DealsActivity
import com.jalladex.carrefouruae.feature.deeplink.view.BannerExternalLinkWebActivity
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.BrandStoreActivity
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomePageFlutterActivity
import com.jalladex.carrefouruae.feature.landingpages.LandingPageActivity
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.LoyaltyCardActivity
import com.jalladex.carrefouruae.feature.more.view.activity.MoreActivity
import com.jalladex.carrefouruae.feature.nortavia.NortaViaActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchProductListingActivity
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.carrefouruae.feature.storereceiptslist.StoreReceiptsActivity
import com.jalladex.carrefouruae.feature.wishlistv2.view.WishlistActivityV2
import com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.features.payment.lorletix.LorleTixActivity
import com.teldatec.features.postorder.substitution.PostOrderSubstitutionActivity
import deeplink.DeepLinkParser

object IntentRouter {

    /**
     * Static shortcut for Java that launches with the defaults: the task cleared, no extras, no
     * data and no reorder flag.
     */
    @JvmStatic
    fun start(deepLinkType: Int, context: Context?) {
        launchDeepLink(deepLinkType,context)
    }

    /**
     * JvmOverloads lets Java callers omit the trailing defaulted arguments. When context is null,
     * most types still build an intent, but nothing is started.
     */
    @JvmStatic
    @JvmOverloads
    fun launchDeepLink(
        deepLinkType: Int, context: Context?, clearTask: Boolean = true, extra: Bundle? = null,
        data: Uri? = null, isEnabledAddFlags: Boolean? = false
    ) {
        // Left null only on paths that return early; every other branch assigns it, and the steps
        // after the when use safe calls on it.
        var intent: Intent? = null
        when (deepLinkType) {
            0 -> {
                intent = homeIntent(context)
            }
            1 -> {
                intent = categoryIntent(context)
            }
            2 -> {
                intent = Intent(context, DealsActivity::class.java)
            }
            3 -> {
                intent = if (FeatureToggleHelperImp.isFeatureSupported("cart.cart_revamp_flutter.enabled")) {
                    Intent(context, CartActivityV2::class.java)
                } else {
                    Intent(context, CartActivity::class.java)
                }
            }
            4 -> {
                intent = Intent(context, MoreActivity::class.java)
            }
            7 -> {
                val componentHolder = AppComponentHolder.getComponent()
                val sharedPrefs = componentHolder.baseSharedPreferences()
                // A logged-in user with an empty loyalty card number goes to the loyalty card
                // screen; a logged-out user, or one who already has a card, gets the More screen
                // with the moreToSCNGDeeplink flag.
                if(sharedPrefs.isLoggedIn() && TextUtils.isEmpty(sharedPrefs.getLoyaltyCardNumber()))
                    intent = Intent(context, LoyaltyCardActivity.activityClass())
                else{
                    intent = Intent(context, MoreActivity::class.java)
                    intent.putExtra("moreToSCNGDeeplink",true)
                }

            }
            52 -> {
                if (context != null) {
                    val componentHolder = AppComponentHolder.getComponent()
                    val sharedPrefs = componentHolder.baseSharedPreferences()
                    // A logged-in user goes straight to the receipts list, which receives the
                    // stored token and loyalty card number; otherwise the login screen opens and
                    // 52 is saved as the login redirect source. Because of the return below,
                    // clearTask, extras and data are never applied to this type, and a null
                    // context does nothing at all.
                    if (sharedPrefs.isLoggedIn()) {
                        intent = StoreReceiptsActivity.createIntent(context)
                        intent.putExtra("zionToken", sharedPrefs.getZionToken())
                        intent.putExtra("myClubCard", sharedPrefs.getLoyaltyCardNumber())
                        context.startActivity(intent)
                    } else {
                        val loginIntent = Intent(context, LoginActivityV2.getActivityClass())
                        sharedPrefs.setLoginRedirectSource(52)
                        context.startActivity(loginIntent)
                    }
                }
                // The screen has been started here already.
                return
            }

            // The substitution screen starts itself (only while its toggle is on).
            60 -> {
                if (context != null) {
                    // The token comes from extra through the parser; with no extra, or a null
                    // result, an empty string is passed.
                    PostOrderSubstitutionActivity.start(context, extra?.let { DeepLinkParser.getSubstitutionToken(it) }.orEmpty())
                }
                return
            }
            // The live-show screen, on the link's show (its show-id extra).
            61 -> {
                intent = Intent(context, NortaViaActivity::class.java)
            }
            29 -> {
                intent = Intent(context, FacePayOnBoardingActivity::class.java)
                intent.putExtra("keyLauncher", "deeplink")
            }
            59 -> {
                intent = Intent(context, FtgMainActivity::class.java)
                intent.putExtra("keyLauncher", "deeplink")
            }
            26 -> {
                intent = Intent(context, BrandStoreActivity::class.java)
                intent.putExtra("type", "/brandstore")
            }
            27 -> {
                // The wishlist needs a signed-in user, so logged-out users get the login screen
                // instead.
                if (!AppComponentHolder.getComponent().baseSharedPreferences().isLoggedIn()) {
                    intent = Intent(context, LoginActivityV2.getActivityClass())
                } else {
                    intent = WishlistActivityV2.start(context)
                }

            }
            31 -> {
                intent = Intent(context, LorleTixActivity::class.java)
            }
            32 -> {
                intent = Intent(context, InstoreLandingPageActivity::class.java)
            }
            9 -> {

                if (FeatureToggleHelperImp.isPDPRevampEnabled()) {
                    // The Flutter product page needs a non-null context to build its intent, so a
                    // null one ends the launch here; the legacy branch below has no such check.
                    if (context == null) return
                    // Product fields come from extra. A missing key gives an empty string and
                    // isNonFood defaults to true. With no extra at all the strings are empty.
                    intent = SearchFlutterHolderActivity.createPdpIntent(
                        context!!,
                        extra?.getString("product_id", "").orEmpty(),
                        extra?.getString("category_id", "").orEmpty(),
                        extra?.getString("offer_id", "").orEmpty(),
                        extra?.getString("service_id", "").orEmpty(),
                        extra?.getBoolean("isNonFood", true) ?: true,
                        extra?.getString("selected_promise", "")
                    )

                } else {
                    intent = Intent(context, ProductDetailActivity::class.java)
                }

            }
            10 -> {
                intent = Intent(context, BannerExternalLinkWebActivity::class.java)
            }
            11 -> {
                // When extra is present but lacks the key, getBoolean yields false, so the link is
                // treated as not a reorder.
                val isReorder = extra?.getBoolean("key_is_reorder", false).toBooleanOrFalse()
                // The Flutter listing page is used for ordinary listings, the Flutter buy-again
                // page for reorders when the profile revamp is on, and the legacy listing
                // otherwise. For example, a reorder with the listing toggle on but the profile
                // toggle off lands on CategoryProductListingActivity.
                if(FeatureToggleHelperImp.isFeatureSupported("flutter.listing_page.enabled") && !isReorder) {
                    intent = Intent(context, SearchFlutterHolderActivity::class.java)
                    intent.putExtra("type","PLP")
                } else if (FeatureToggleHelperImp.isFeatureSupported("flutter.profile_revamp.enabled") && isReorder) {
                    intent = Intent(context, SearchFlutterHolderActivity::class.java)
                    intent.putExtra("type","BUY_AGAIN")
                } else {
                    intent = Intent(context, CategoryProductListingActivity::class.java)
                }
            }
            12 -> {
                intent = Intent(context, LoginActivityV2.getActivityClass())
            }
            13 -> {
                // Types 13, 14 and 39 all open the same loyalty card screen.
                intent = Intent(context, LoyaltyCardActivity.activityClass())
            }
            14 -> {
                intent = Intent(context, LoyaltyCardActivity.activityClass())
            }
            15 -> {
                intent = Intent(context, LandingPageActivity::class.java)
            }
            17 -> {
                intent = Intent(context, CLPComponentActivity::class.java)
            }
            18 -> {
                // Types 0, 18, 38 and any unlisted value all open the home screen; 38 also marks
                // it as an in-store promotions link.
                intent = homeIntent(context)
            }
            19 -> {
                intent = Intent(context, CategoryProductListingActivity::class.java)
                intent.putExtra("IS_NEW_ARRIVALS", true)
            }
            20 -> {
                intent = Intent(context, CategoryProductListingActivity::class.java)
                intent.putExtra("IS_BEST_SELLER", true)
            }
            35 -> {
                intent = Intent(context, CheckoutActivity::class.java)
            }
            36 -> {

                // Unlike type 9, this revamp branch builds a plain intent with type PDP and does
                // not need a non-null context.
                if (FeatureToggleHelperImp.isPDPRevampEnabled()) {
                    intent = Intent(context, SearchFlutterHolderActivity::class.java)
                    intent.putExtra("type","PDP")
                } else {
                    intent = Intent(context, ProductDetailActivity::class.java)
                }
            }
            37 -> {

                // Search results use the same listing toggle as type 11: Flutter with type SLP
                // when on, the legacy search listing when off.
                if(FeatureToggleHelperImp.isFeatureSupported("flutter.listing_page.enabled")) {
                    intent = Intent(context, SearchFlutterHolderActivity::class.java)
                    intent.putExtra("type","SLP")
                } else {
                    intent = Intent(context, SearchProductListingActivity::class.java)
                }

            }

            38 -> {
                intent = homeIntent(context)
                intent.putExtra("instore_promotions_deep_link", true)
            }
            39 -> {
                intent = Intent(context, LoyaltyCardActivity.activityClass())
            }
            else -> {
                intent = homeIntent(context)
            }
        }
        if (clearTask) {
            // This is an assignment, not addFlags, so any flags the chosen intent already carried
            // are replaced by clear-task plus new-task.
            intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // Compared with true because the parameter is nullable; both null and false skip the
        // reorder flag.
        if(isEnabledAddFlags == true)
            intent?.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

        if (extra != null) {
            // Runs after the per-type putExtra calls, so a key of the same name in extra replaces
            // the value a case set, such as type or keyLauncher.
            intent?.putExtras(extra)
        }
        if (data != null) {
            intent?.data = data
        }
        if (context != null) {
            context.startActivity(intent)
        }

    }

    /**
     * The category screen is chosen by the category V2 toggle; it is used by type 1 and can also
     * be called on its own.
     */
    fun categoryIntent(context: Context?): Intent = if (FeatureToggleHelperImp.isCategoryV2Supported())
        Intent(context, CategoryActivityV2::class.java)
    else
        Intent(context, CategoryActivity::class.java)

    /**
     * The home screen is chosen by the home revamp toggle, with the Flutter screen when it is on;
     * it is shared by types 0, 18, 38 and the fallback.
     */
    fun homeIntent(context: Context?): Intent = if (FeatureToggleHelperImp.isHomeRevampEnabled())
        HomePageFlutterActivity.getStartIntent(context)
    else
        HomeActivityV2.createIntent(context)
}
