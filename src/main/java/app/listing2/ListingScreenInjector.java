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

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters for SearchProductListingFragment. Field names differ from ProductListFragment's
 * even where the types match.
 */
public final class ListingScreenInjector implements MembersInjector<SearchProductListingFragment> {

    private final Provider<CartViewModel> presenterProvider;
    private final Provider<AddressViewModel2> trackerProvider;
    private final Provider<AdtechViewModel> adtechViewModelProvider;
    private final Provider<EditOrderViewModel> eventSourceProvider;
    private final Provider<AnalyticsTracker> coordinatorProvider;
    private final Provider<HomeViewModel> observerProvider;
    private final Provider<CarouselViewModel> analyticsProvider;
    private final Provider<ProductImpressionTracker> schedulerProvider;
    private final Provider<DataSourceProvider> configProvider;
    private final Provider<SearchViewModel> dataSourceProvider;
    private final Provider<BaseSharedPreferences> sessionProvider;
    private final Provider<WishlistViewModel2> loggerProvider;

    public ListingScreenInjector(Provider<CartViewModel> presenterProvider, Provider<AddressViewModel2> trackerProvider, Provider<AdtechViewModel> adtechViewModelProvider, Provider<EditOrderViewModel> eventSourceProvider, Provider<AnalyticsTracker> coordinatorProvider, Provider<HomeViewModel> observerProvider, Provider<CarouselViewModel> analyticsProvider, Provider<ProductImpressionTracker> schedulerProvider, Provider<DataSourceProvider> configProvider, Provider<SearchViewModel> dataSourceProvider, Provider<BaseSharedPreferences> sessionProvider, Provider<WishlistViewModel2> loggerProvider) {
        this.presenterProvider = presenterProvider;
        this.trackerProvider = trackerProvider;
        this.adtechViewModelProvider = adtechViewModelProvider;
        this.eventSourceProvider = eventSourceProvider;
        this.coordinatorProvider = coordinatorProvider;
        this.observerProvider = observerProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulerProvider = schedulerProvider;
        this.configProvider = configProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.sessionProvider = sessionProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public void injectMembers(SearchProductListingFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectAdtechViewModel(instance, adtechViewModelProvider.get());
        injectEventSource(instance, eventSourceProvider.get());
        injectCoordinator(instance, coordinatorProvider.get());
        injectObserver(instance, observerProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectScheduler(instance, schedulerProvider.get());
        injectConfig(instance, configProvider.get());
        injectDataSource(instance, dataSourceProvider.get());
        injectSession(instance, sessionProvider.get());
        injectLogger(instance, loggerProvider.get());
    }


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
