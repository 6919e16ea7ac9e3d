package start

import android.os.Bundle
import app.base.AppComponentHolder
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.loginV2.isLoginRevampSupported

/**
 * The screen that app.deeplink.IntentRouter.launchDeepLink opens for a deep link type, by the
 * same feature toggles and login checks, for the start while IntentRouter is out of the build (it
 * starts screens of parts that are not built yet). Once IntentRouter builds, the start calls it
 * instead.
 */
object IntentRouterScreens {

    private const val F = "com.jalladex.carrefouruae.feature."
    private const val MORE = F + "more.view.activity.MoreActivity"
    private const val LISTING = F + "product.list.view.activity.CategoryProductListingActivity"
    private const val FLUTTER_HOLDER = F + "product.list.view.activity.SearchFlutterHolderActivity"
    private const val PRODUCT = F + "productdetails.ProductDetailActivity"

    /** The login screen of LoginActivityV2's activity class. */
    private val LOGIN
        get() = if (isLoginRevampSupported()) F + "login_revamp.ui.LoginActivityV2" else F + "login.view.LoginActivity"

    /** The loyalty screen of LoyaltyCardActivity's activity class. */
    private val LOYALTY
        get() = if (FeatureToggleHelperImp.isFeatureSupported("loyalty_rewards_revamp")) F + "loyalty.ui.activity.LoyaltyCardActivity"
        else F + "loyalty.ui.activity.MyClubActivity"

    fun screen(type: Int, extra: Bundle?): String {
        val preferences = AppComponentHolder.getComponent().baseSharedPreferences()
        val toggles = FeatureToggleHelperImp
        return when (type) {
            1 -> if (toggles.isCategoryV2Supported()) F + "categoryv2.activity.CategoryActivityV2"
            else F + "category.redesignv2.activity.CategoryActivity"
            2 -> F + "deal.DealsActivity"
            3 -> if (toggles.isFeatureSupported("cart.cart_revamp_flutter.enabled")) F + "checkout.cart.view.activity.CartActivityV2"
            else F + "checkout.cart.view.activity.CartActivity"
            4 -> MORE
            7 -> if (preferences.isLoggedIn() && preferences.getCardNumber().isNullOrEmpty()) LOYALTY else MORE
            52 -> if (preferences.isLoggedIn()) F + "storereceiptslist.StoreReceiptsActivity" else LOGIN
            29 -> "com.jalladex.carrefour.instore.feature.facePay.FacePayOnBoardingActivity"
            59 -> "com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity"
            26 -> F + "homepagev2.view.activity.BrandStoreActivity"
            27 -> if (preferences.isLoggedIn()) F + "wishlistv2.view.WishlistActivityV2" else LOGIN
            31 -> "com.teldatec.features.payment.lorletix.LorleTixActivity"
            32 -> "com.jalladex.carrefour.instore.feature.landingpage.InstoreLandingPageActivity"
            9, 36 -> if (toggles.isPDPRevampEnabled()) FLUTTER_HOLDER else PRODUCT
            10 -> F + "deeplink.view.BannerExternalLinkWebActivity"
            11 -> {
                val reorder = extra?.getBoolean("key_is_reorder", false) ?: false
                if (toggles.isFeatureSupported("flutter.listing_page.enabled") && !reorder) FLUTTER_HOLDER
                else if (toggles.isFeatureSupported("flutter.profile_revamp.enabled") && reorder) FLUTTER_HOLDER
                else LISTING
            }
            12 -> LOGIN
            13, 14, 39 -> LOYALTY
            15 -> F + "landingpages.LandingPageActivity"
            17 -> F + "clpcomponent.activity.CLPComponentActivity"
            19, 20 -> LISTING
            35 -> F + "checkout.CheckoutActivity"
            37 -> if (toggles.isFeatureSupported("flutter.listing_page.enabled")) FLUTTER_HOLDER
            else F + "product.list.view.activity.SearchProductListingActivity"
            else -> if (toggles.isHomeRevampEnabled()) F + "homepagev2.view.activity.HomePageFlutterActivity"
            else F + "homepagev2.view.activity.HomeActivityV2"
        }
    }
}
