package app.listing2;

import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import app.address2.AddressViewModel2;

import app.postorder.viewmodel.EditOrderViewModel;

import app.cart2.ProductImpressionTracker;

import app.contentcards.AnalyticsTracker;

import app.searchstate.SearchViewModel;

import app.home.HomeViewModel;

import app.cart7.CartViewModel;

import carousel2.CarouselViewModel;

import app.wishlist2.WishlistViewModel2;

import wn0.b_2;

/**
 * Static setters for SearchProductListingFragment. Field names differ from ProductListFragment's
 * even where the types match.
 */
public final class ListingScreenInjector implements b_2<SearchProductListingFragment> {

    public static void injectPresenter(final SearchProductListingFragment instance,final CartViewModel presenter) {
        instance.addUpdateViewModel = presenter;
    }

    public static void injectTracker(final SearchProductListingFragment instance,final AddressViewModel2 tracker) {
        instance.addressViewModel = tracker;
    }

    public static void injectAdtechViewModel(final SearchProductListingFragment instance, final AdtechViewModel adtechViewModel){
        instance.adtechViewModel = adtechViewModel;
    }

    public static void injectEventSource(final SearchProductListingFragment instance,final EditOrderViewModel eventSource) {
        instance.amendOrderViewModel = eventSource;
    }

    public static void injectCoordinator(final SearchProductListingFragment instance,final AnalyticsTracker coordinator) {
        instance.brazeRepo = coordinator;
    }

    public static void injectObserver(final SearchProductListingFragment instance,final HomeViewModel observer) {
        instance.pageStructureViewModel = observer;
    }

    /**
     * The CarouselViewModel is stored in personalizationViewModel here, not in
     * personalizationViewModelSingleSource.
     */
    public static void injectAnalytics(final SearchProductListingFragment instance,final CarouselViewModel analytics) {
        instance.personalizationViewModel = analytics;
    }

    public static void injectScheduler(final SearchProductListingFragment instance,final ProductImpressionTracker scheduler) {
        instance.productImpressionHelper = scheduler;
    }

    /**
     * DataSourceProvider lands in schedulersProvider here, unlike appConfigHelper in
     * ListingViewInjector.
     */
    public static void injectConfig(final SearchProductListingFragment instance,final DataSourceProvider config) {
        instance.schedulersProvider = config;
    }

    /**
     * Only this injector sets searchViewModel, and it writes whatever reference it is given,
     * including null.
     */
    public static void injectDataSource(final SearchProductListingFragment instance,final SearchViewModel dataSource) {
        instance.searchViewModel = dataSource;
    }

    public static void injectSession(final SearchProductListingFragment instance,final BaseSharedPreferences session) {
        instance.sharedPreferences = session;
    }

    public static void injectLogger(final SearchProductListingFragment instance,final WishlistViewModel2 logger) {
        instance.wishlistSharedViewModel = logger;
    }
}
