package app.listing2;

import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import app.address2.AddressViewModel2;

import app.postorder.viewmodel.EditOrderViewModel;

import app.cart2.ProductImpressionTracker;

import app.plp.ProductListingViewModel;

import app.contentcards.AnalyticsTracker;

import notifyme.NotifyMeRepository;

import app.cart7.CartViewModel;

import app.home.HomeViewModel;

import carousel2.CarouselViewModel;

import app.wishlist2.WishlistViewModel2;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters that write straight into fields of ProductListFragment. None checks its argument,
 * so a null is stored as given.
 */
public final class ListingViewInjector implements MembersInjector<ProductListFragment> {

    private final Provider<CartViewModel> navigatorProvider;
    private final Provider<AddressViewModel2> trackerProvider;
    private final Provider<AdtechViewModel> adtechViewModelProvider;
    private final Provider<EditOrderViewModel> eventSourceProvider;
    private final Provider<AnalyticsTracker> coordinatorProvider;
    private final Provider<ProductListingViewModel> repositoryProvider;
    private final Provider<NotifyMeRepository> observerProvider;
    private final Provider<HomeViewModel> routerProvider;
    private final Provider<CarouselViewModel> analyticsProvider;
    private final Provider<ProductImpressionTracker> schedulerProvider;
    private final Provider<DataSourceProvider> configProvider;
    private final Provider<BaseSharedPreferences> sessionProvider;
    private final Provider<WishlistViewModel2> loggerProvider;

    public ListingViewInjector(Provider<CartViewModel> navigatorProvider, Provider<AddressViewModel2> trackerProvider, Provider<AdtechViewModel> adtechViewModelProvider, Provider<EditOrderViewModel> eventSourceProvider, Provider<AnalyticsTracker> coordinatorProvider, Provider<ProductListingViewModel> repositoryProvider, Provider<NotifyMeRepository> observerProvider, Provider<HomeViewModel> routerProvider, Provider<CarouselViewModel> analyticsProvider, Provider<ProductImpressionTracker> schedulerProvider, Provider<DataSourceProvider> configProvider, Provider<BaseSharedPreferences> sessionProvider, Provider<WishlistViewModel2> loggerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.trackerProvider = trackerProvider;
        this.adtechViewModelProvider = adtechViewModelProvider;
        this.eventSourceProvider = eventSourceProvider;
        this.coordinatorProvider = coordinatorProvider;
        this.repositoryProvider = repositoryProvider;
        this.observerProvider = observerProvider;
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulerProvider = schedulerProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public void injectMembers(ProductListFragment instance) {
        injectNavigator(instance, navigatorProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectAdtechViewModel(instance, adtechViewModelProvider.get());
        injectEventSource(instance, eventSourceProvider.get());
        injectCoordinator(instance, coordinatorProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectObserver(instance, observerProvider.get());
        injectRouter(instance, routerProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectScheduler(instance, schedulerProvider.get());
        injectConfig(instance, configProvider.get());
        injectSession(instance, sessionProvider.get());
        injectLogger(instance, loggerProvider.get());
    }


    /**
     * Every setter overwrites the field, so only the last call's value is kept.
     */
    public static void injectNavigator(final ProductListFragment instance,final CartViewModel navigator) {
        instance.addUpdateViewModel = navigator;
    }

    public static void injectTracker(final ProductListFragment instance,final AddressViewModel2 tracker) {
        instance.addressViewModel = tracker;
    }

    public static void injectAdtechViewModel(final ProductListFragment instance, final AdtechViewModel adtechViewModel){
        instance.adtechViewModel = adtechViewModel;
    }

    public static void injectEventSource(final ProductListFragment instance,final EditOrderViewModel eventSource) {
        instance.amendOrderViewModel = eventSource;
    }

    public static void injectCoordinator(final ProductListFragment instance,final AnalyticsTracker coordinator) {
        instance.brazeRepo = coordinator;
    }

    /**
     * Direct assignment means categoryProductListViewModel must stay non-private and stay visible
     * to package app.listing2.
     */
    public static void injectRepository(final ProductListFragment instance,final ProductListingViewModel repository) {
        instance.categoryProductListViewModel = repository;
    }

    public static void injectObserver(final ProductListFragment instance,final NotifyMeRepository observer) {
        instance.navigator = observer;
    }

    public static void injectRouter(final ProductListFragment instance,final HomeViewModel router) {
        instance.pageStructureViewModel = router;
    }

    public static void injectAnalytics(final ProductListFragment instance,final CarouselViewModel analytics) {
        instance.personalizationViewModelSingleSource = analytics;
    }

    public static void injectScheduler(final ProductListFragment instance,final ProductImpressionTracker scheduler) {
        instance.productImpressionHelper = scheduler;
    }

    /**
     * DataSourceProvider goes into appConfigHelper here, while ListingScreenInjector stores the
     * same type in schedulersProvider.
     */
    public static void injectConfig(final ProductListFragment instance,final DataSourceProvider config) {
        instance.appConfigHelper = config;
    }

    /**
     * Each setter is static and stateless, so the call order between them does not matter.
     */
    public static void injectSession(final ProductListFragment instance,final BaseSharedPreferences session) {
        instance.sharedPreferences = session;
    }

    public static void injectLogger(final ProductListFragment instance,final WishlistViewModel2 logger) {
        instance.addressRepository = logger;
    }
}
