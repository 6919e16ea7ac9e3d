/*
 * Static helpers that each write one supplied dependency, such as a view model, preferences, an
 * analytics tracker or a DataSourceProvider, straight into a field of a ProductDetailFragment.
 * Each method is a plain assignment with no null check, so whatever is passed, null included,
 * becomes the field's value, and calling a method twice keeps only the last value. The fragment
 * lives in another package, so the fields these methods write must be public for the assignments
 * to compile. Nothing here fixes an order between the calls; each touches only its own field.
 */
package app.pdp.fragment;

import com.jalladex.carrefouruae.feature.productdetails.pdpNew.ProductDetailFragment;
import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import app.address2.AddressViewModel2;
import app.cart7.CartViewModel;
import app.contentcards.AnalyticsTracker;
import app.home.HomeViewModel;
import app.postorder.viewmodel.EditOrderViewModel;
import app.wishlist2.WishlistViewModel2;

import banner.analytics.PromoBannerTracker;

import carousel2.CarouselViewModel;

import payment.cards.viewmodel2.CardsViewModel;

import productdetail.PdpSponsoredViewModel;
import productdetail.viewmodel.ProductDetailViewModel;

import subscription.SubscriptionViewModel;
import subscription.analytics.SubscriptionAnalytics;

import dagger.MembersInjector;

public final class PdpNewMembersInjector implements MembersInjector<ProductDetailFragment> {
    /**
     * The field is named pageStructureViewModel but holds a HomeViewModel, so find its uses in the
     * fragment by that field name, not by the type name.
     */
    public static void injectPageStructureViewModel(ProductDetailFragment instance, HomeViewModel pageStructureViewModel) {
        instance.pageStructureViewModel = pageStructureViewModel;
    }

    /**
     * addUpdateViewModel holds a CartViewModel, and amendOrderViewModel below holds an
     * EditOrderViewModel; again the field names and types differ.
     */
    public static void injectAddUpdateViewModel(ProductDetailFragment instance, CartViewModel addUpdateViewModel) {
        instance.addUpdateViewModel = addUpdateViewModel;
    }

    public static void injectCarouselViewModel(ProductDetailFragment instance, CarouselViewModel carouselViewModel) {
        instance.carouselViewModel = carouselViewModel;
    }

    public static void injectAmendOrderViewModel(ProductDetailFragment instance, EditOrderViewModel amendOrderViewModel) {
        instance.amendOrderViewModel = amendOrderViewModel;
    }

    public static void injectAddressViewModel(ProductDetailFragment instance, AddressViewModel2 addressViewModel) {
        instance.addressViewModel = addressViewModel;
    }

    public static void injectSharedPreferences(ProductDetailFragment instance, BaseSharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    /**
     * The brazeRepo field takes an AnalyticsTracker instance as given; nothing here checks or
     * wraps it.
     */
    public static void injectBrazeRepo(ProductDetailFragment instance, AnalyticsTracker brazeRepo) {
        instance.brazeRepo = brazeRepo;
    }

    public static void injectSubscribeNSavePdpViewModel(ProductDetailFragment instance, SubscriptionViewModel subscribeNSavePdpViewModel) {
        instance.subscribeNSavePdpViewModel = subscribeNSavePdpViewModel;
    }

    /**
     * schedulerProvider is typed DataSourceProvider, so code reading this field in the fragment
     * gets whatever DataSourceProvider the caller passed.
     */
    public static void injectSchedulerProvider(ProductDetailFragment instance, DataSourceProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void injectCardsViewModel(ProductDetailFragment instance, CardsViewModel cardsViewModel) {
        instance.cardsViewModel = cardsViewModel;
    }

    public static void injectProductDetailViewModel(ProductDetailFragment instance, ProductDetailViewModel productDetailViewModel) {
        instance.productDetailViewModel = productDetailViewModel;
    }

    public static void injectPdpSponsoredViewModel(ProductDetailFragment instance, PdpSponsoredViewModel pdpSponsoredViewModel) {
        instance.pdpSponsoredViewModel = pdpSponsoredViewModel;
    }

    public static void injectAdtechViewModel(ProductDetailFragment instance, AdtechViewModel adtechViewModel) {
        instance.adtechViewModel = adtechViewModel;
    }

    /**
     * The field keeps the spelling wishLisSharedViewModel; a renamed fragment field would break
     * this assignment at compile time.
     */
    public static void injectWishLisSharedViewModel(ProductDetailFragment instance, WishlistViewModel2 wishLisSharedViewModel) {
        instance.wishLisSharedViewModel = wishLisSharedViewModel;
    }

    public static void injectPromoBannerAnalytics(ProductDetailFragment instance, PromoBannerTracker promoBannerAnalytics) {
        instance.promoBannerAnalytics = promoBannerAnalytics;
    }

    public static void injectAnalytics(ProductDetailFragment instance, SubscriptionAnalytics analytics) {
        instance.analytics = analytics;
    }
}
