/*
 * Builds two layers of object graphs for the scan-and-pay screens and fills the fields of each
 * screen with them. The Builder collects the app-level modules and creates defaults for the ones
 * not supplied. `AppComponentImpl` wires memoized providers for app-wide objects: Application,
 * Context, preferences, two interceptors, an OkHttpClient and four Retrofit instances. Its
 * `create()` null-checks seventeen feature modules and returns a `FragmentComponentImpl`, which
 * layers further memoized providers on top of the parent's and assigns screen fields through
 * static members-injector calls. The required order is `builder()`, `appModule(...)`, `build()`,
 * `create(...)`, and then the inject methods.
 */
package app.fendemex.di;

import android.app.Application;
import android.content.Context;

import com.jalladex.carrefour.instore.ui.fragment.payment.SelectPaymentOptionFragment;
import com.jalladex.carrefouruae.fendemex.data.models.database.FendeMexDatabase;
import com.jalladex.carrefouruae.fendemex.ui.addcardoption.view.AddCardOptionBottomSheet;
import com.jalladex.carrefouruae.fendemex.ui.basket.view.fragment.BasketItemsListFragment;
import com.jalladex.carrefouruae.fendemex.ui.bus.view.fragment.RennoRelQRCodeFragment;
import com.jalladex.carrefouruae.fendemex.ui.discover.ScngDiscoverFragment;
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity;
import com.jalladex.carrefouruae.fendemex.ui.instructions.view.fragment.InstructionsMainFragment;
import com.jalladex.carrefouruae.fendemex.ui.more.view.fragment.SCNGMoreFragment;
import com.jalladex.carrefouruae.fendemex.ui.onboarding.view.fragment.FendeMexOnBoardingFragment;
import com.jalladex.carrefouruae.fendemex.ui.onboardingaddnewcard.fragment.AddNewCardFragmentScng;
import com.jalladex.carrefouruae.fendemex.ui.orderhistory.view.fragment.SNGOrderHistoryFragment;
import com.jalladex.carrefouruae.fendemex.ui.payment.view.fragment.POSPaymentFragment;
import com.jalladex.carrefouruae.fendemex.ui.paymentconfirmation.fragment.PaymentConfirmationFragment;
import com.jalladex.carrefouruae.fendemex.ui.productscan.view.ProductScanningFragment;
import com.jalladex.carrefouruae.fendemex.ui.productscan.view.ScngScannedItemDetailFragment;
import com.jalladex.carrefouruae.fendemex.ui.savedcard.ScngSavedCardListFragment;
import com.jalladex.carrefouruae.fendemex.ui.settings.view.fragment.SCNGSettingsFragment;
import com.jalladex.carrefouruae.fendemex.ui.store.view.fragment.AvailableStoresFragment;
import com.jalladex.carrefouruae.fendemex.ui.store.view.fragment.SCNGAvailableStoreMapDetailsScreen;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.di5.ApiRequestInterceptorFactory;
import app.di5.AppContextModule;
import app.di5.AppUtilsFactory;
import app.di5.AppViewModelFactory;
import app.di5.ApplicationFactory;
import app.di5.ContextFactory;
import app.di5.CoreModule;
import app.di5.DataSourceFactory;
import app.di5.ExecutorFactory;
import app.di5.GsonConverterFactoryFactory;
import app.di5.KeyValueModule;
import app.di5.LocalStoreFactory;
import app.di5.NetworkModule;
import app.di5.ProvidersModule;
import app.di5.ResourceProviderFactory;
import app.di5.RetrofitCFactory;
import app.di5.RetrofitRxGsonV3Factory;
import app.di5.RetrofitRxGsonV4Factory;
import app.di5.RetrofitRxGsonV5Factory;
import app.di5.RxCallAdapterFactoryFactory;
import app.di5.UtilsModuleV2;
import app.di5.ZPreferencesFactory;

import app.analytics.CustomKeyLogger;
import app.analytics4.ConfigRepository;
import app.network2.ApiRequestInterceptor;
import app.network2.HeaderInterceptor;
import permissions.PermissionRequester;

import okhttp3.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.di4.AddressServiceFactory;
import app.di4.ApiServiceFactory;
import app.di4.ApplicationRepositoryFactory;
import app.di4.AuthServiceFactory;
import app.di4.CartManagerFactory;
import app.di4.CartServiceFactory;
import app.di4.CheckoutManagerFactory;
import app.di4.CheckoutRepositoryFactory;
import app.di4.CoreServicesModule;
import app.di4.MftgModule;
import app.di4.OrdersServiceFactory;
import app.di4.PaymentServiceFactory;
import app.di4.StorageFactory;
import app.di4.UserRepositoryFactory;
import app.di4.WishlistManagerFactory;

import app.network.ApiClientFactory;
import app.network.RetrofitFactory;


import app.loyalty.burn.BurnPointsViewModel;
import app.loyalty.burn.CheckoutViewModel;

import app.network.api.BurnPointsApi;
import app.network.api.ForceScanApi;
import app.network.api.FendeMexBurnPointsApi;
import app.network.api.FendeMexRecommendationApi;

import substitute.di.SubstituteModule;
import substitute.SubstituteRepositoryFactory;
import substitute.SubstituteServiceFactory;
import store.select.StoreSelectViewModel;

import di3.DaoModule;
import di3.DatabaseModule;
import di3.RepositoryModule;
import di3.FendeMexDaoFactory;
import di3.FendeMexDatabaseFactory;
import di3.FendeMexLocalDataSourceFactory;
import di3.FendeMexRepositoryFactory;
import di3.FendeMexUseCaseFactory;

import app.basket.db.BasketDao;
import app.basket.db.BasketRepository;

import app.store.data.StoreDao;
import app.store.data.StoreRepository;

import scanprovider.ProviderBindingFactory;
import app.factory.ProviderFactory;

import app.init.AppBootstrap;

import app.di.basket.ApiServiceProvider_Factory;
import app.di.basket.AppDataStoreProvider_Factory;
import app.di.basket.BasketModule;
import app.di.basket.RepositoryProvider_Factory;

import app.fendemex.api.BasketApi;
import app.fendemex.api.BusKeyApi;
import app.fendemex.api.PaymentReceiptApi;
import app.fendemex.api.DiscoverPageApi;
import app.fendemex.api.OrderApi;
import app.fendemex.api.StoreKeyApi;

import basket.items.BasketItemsViewModel;
import basket.items.BasketViewModel;

import app.di2.OrderHistoryModule;
import orderhistory.OrderHistoryRepositoryFactory;
import orderhistory.OrderHistoryServiceFactory;

import app.fendemex.orders.OrderHistoryViewModel;

import app.injection2.BrandModule;
import brand.BrandRepositoryFactory;
import brand.BrandServiceFactory;

import app.store.scan.BusQrStoreViewModel;

import cart.CartApiFactory;
import app.di8.CartModule;
import cart.CartRepositoryFactory;
import cart.CartSessionFactory;

import instore.payment.FendeMexConfirmationViewModel;
import instore.payment.StoreReceiptViewModel;

import app.di9.AppModule;
import app.di9.CardsModule_ProvideCardsApiFactory;
import app.di9.CardsModule_ProvideCardsRepoFactory;

import app.di.storage.CardsServiceBase;
import app.di.storage.CardsRepository;
import app.di.storage.CardsRepositoryImpl;
import app.di.storage.StorageManagerFactory;
import app.di.storage.CardsServiceQtrV3;

import app.payment.cards.CardRepositoryImpl;
import app.payment.cards.CardRepositoryImplFactory;

import payment.cards.viewmodel2.CardsViewModel;

import app.di.api.MallServiceModule;



import payment.viewmodel.PaymentViewModel;

import discover.DiscoverServiceFactory;
import discover.ScngDiscoverFragmentMembersInjector;
import discover.ScngDiscoverViewModelFactory;
import app.velvevia.ui.ServiceModule;

import scng.discover.ScngDiscoverViewModel;

import checkout.CheckoutApiFactory;
import app.di.QbModule;
import checkout.CheckoutServiceFactory;

import product.viewmodel.ProductViewModel;

import cardsource.CardDataSourceFactory;
import app.network.service.RetrofitServiceFactory;

import payment.PaymentService;
import app.payment.cards.CardRepository;
import carddata.PaymentRepositoryImplFactory;

import factories2.ApiFactory;

import app.instore.payment.CardSelectionViewModel;

import app.di.factory2.ServiceFactory;
import app.di.factory2.FendeMexViewModelModule;

import app.fendemex.viewmodel.FendeMexViewModel;

import di.cache.CacheModule;
import di.cache.FendeMexStoreFactory;

import scng.dashboard.viewmodel.ScngDashboardViewModel;

import savedcard.SavedCardRepositoryFactory;

import homecards.AddCardViewModel;

import fendemex.addcard.inject.AddCardOptionSheetMembersInjector;
import addnewcard.AddNewCardFragmentMembersInjector;
import injection2.AddNewCardFragmentInjector;
import store.AvailableStoresFragmentMembersInjector;
import store.SCNGAvailableStoreMapDetailsScreenMembersInjector;
import instorefragment.InStoreFragmentInjector;
import instorefragment.SelectPaymentOptionInjector;
import fendemex.basket.injection.BasketItemsListFragment_MembersInjector;
import app.instore.view.NewCardView;
import newcard.NewCardViewMembersInjector;
import instructions.InstructionsMainFragmentMembersInjector;
import pospayment.POSPaymentFragmentMembersInjector;
import payment.confirmation.PaymentConfirmationInjector;
import app.productscan.view.ProductScanningFragmentMembersInjector;
import app.productscan.view.ScngScannedItemDetailFragmentMembersInjector;
import injection.SCNGMoreFragmentMembersInjector;
import settings.SCNGSettingsFragmentMembersInjector;
import orderhistoryview.SNGOrderHistoryFragmentMembersInjector;
import home.ScanAndGoActivityMembersInjector;
import app.onboarding.multistore.FendeMexOnBoardingFragment_MembersInjector;
import app.rennorel.injection.RennoRelQRCodeFragmentMembersInjector;
import savedcardlist.ScngSavedCardListFragmentMembersInjector;
import savedcardview.SavedCardListInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * builder() gives the app-level component, and that component's create() yields a
 * FendeMexInjector.
 */
public final class FendeMexComponent {
    /**
     * Returns a new Builder on every call, so separate callers never share module state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only `appModule` has a setter. The other five module fields can be assigned only inside
     * `build()`, so `build()` always makes default instances of them.
     */
    public static final class Builder {
        /**
         * This is the one module that `build()` insists on; leaving it unset makes `build()`
         * throw.
         */
        private AppContextModule appModule;

        /**
         * This field and the four below stay null until `build()` replaces each with a freshly
         * constructed module.
         */
        private NetworkModule serviceModule;

        private UtilsModuleV2 viewModelModule;

        private KeyValueModule useCaseModule;

        private CoreModule repositoryModule;

        private ProvidersModule networkModule;

        /**
         * The private constructor means instances come only from `builder()`.
         */
        private Builder() {
        }

        /**
         * `checkNotNull` throws `NullPointerException` at once on a null argument rather than
         * later in `build()`. Calling this twice keeps the last module, and returning `this`
         * allows chaining into `build()`.
         */
        public Builder appModule(AppContextModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Each call returns a new `AppComponentImpl` with its own memoized providers. Two
         * components built from one Builder share no singletons, although the second call reuses
         * the default module objects stored by the first.
         */
        public FendeMexComponentFactory build() {
            // `checkBuilderRequirement` throws `IllegalStateException` if `appModule(...)` was
            // never called, because `Application` and `Context` are both derived from this module.
            Preconditions.checkBuilderRequirement(appModule, AppContextModule.class);
            // Each null check below fills in a default, so these five modules never reach the
            // component as null.
            if (serviceModule == null) {
                this.serviceModule = new NetworkModule();
            }
            if (viewModelModule == null) {
                this.viewModelModule = new UtilsModuleV2();
            }
            if (useCaseModule == null) {
                this.useCaseModule = new KeyValueModule();
            }
            if (repositoryModule == null) {
                this.repositoryModule = new CoreModule();
            }
            if (networkModule == null) {
                this.networkModule = new ProvidersModule();
            }
            // The argument order must match the constructor's parameter order. All six parameters
            // are distinct module types, so a swap would not compile.
            return new AppComponentImpl(appModule, serviceModule, viewModelModule, useCaseModule, repositoryModule, networkModule);
        }

    }

    /**
     * The parent graph holds the app-wide singletons. It hands itself to every
     * `FragmentComponentImpl` that it creates, and those read its provider fields directly.
     */
    private static final class AppComponentImpl
            implements FendeMexComponentFactory {
        /**
         * `self` is the reference passed to each child component as its parent in `create()`.
         */
        private final AppComponentImpl self = this;

        /**
         * Every Provider field is assigned exactly once in `initialize()`, wrapped in
         * `DoubleCheck`. The first `get()` builds the object and later calls return that same
         * instance for the life of this component. The fields cannot be `final` because Java only
         * allows final fields to be assigned directly in a constructor, not in a helper method.
         */
        private Provider<Application> application;

        /**
         * This holds an `ApiRequestInterceptor`. The parent's own client does not use it; the
         * child's `okHttpClient` is built from it instead.
         */
        private Provider<ApiRequestInterceptor> apiClientFactory;

        private Provider<HeaderInterceptor> cacheStore;

        private Provider<CustomKeyLogger> dataStore;

        private Provider<Context> context;

        private Provider<DataSourceProvider> appUtils;

        private Provider<BaseSharedPreferences> baseUtils;

        /**
         * This client is built from `serviceModule` and `cacheStore` (the `HeaderInterceptor`). It
         * is shared by all four Retrofit providers below.
         */
        private Provider<OkHttpClient> okHttpClient;

        private Provider<RxJava3CallAdapterFactory> rxCallAdapterFactory;

        private Provider<GsonConverterFactory> gsonConverterFactory;

        /**
         * All four Retrofit providers take the same client, call adapter and converter factory,
         * and differ only in the factory that assembles them. Feature services choose one of them
         * by field.
         */
        private Provider<Retrofit> primaryRetrofit;

        private Provider<Retrofit> secondaryRetrofit;

        private Provider<Retrofit> tertiaryRetrofit;

        private Provider<Retrofit> quaternaryRetrofit;

        /**
         * `repositoryModule` is kept because `createCartService`, `createStoreService` and
         * `createViewModelFactory` use it after construction. The other five modules are needed
         * only inside `initialize()` and are not stored.
         */
        private final CoreModule repositoryModule;

        private AppComponentImpl(AppContextModule appModule, NetworkModule serviceModule, UtilsModuleV2 viewModelModule, KeyValueModule useCaseModule, CoreModule repositoryModule, ProvidersModule networkModule) {

            // This is assigned before `initialize()` runs, so nothing that later reads the field
            // ever sees null.
            this.repositoryModule = repositoryModule;
            initialize(appModule, serviceModule, viewModelModule, useCaseModule, repositoryModule, networkModule);
        }

        /**
         * This is unscoped, so each call builds a new `PermissionRequester` from the memoized
         * Application.
         */
        private PermissionRequester createCartService() {
            return ResourceProviderFactory.providePermissionRequester(repositoryModule, application.get());
        }

        /**
         * The statements are ordered so that every provider passed as an argument is already
         * assigned. Java passes the field's current value, so moving a line above its dependency
         * would hand the factory a null provider.
         */
        private void initialize(final AppContextModule appModule, final NetworkModule serviceModule, final UtilsModuleV2 viewModelModule, final KeyValueModule useCaseModule, final CoreModule repositoryModule, final ProvidersModule networkModule) {
            // `application` and `context` both come from `appModule`. This is why the Builder
            // refuses to build without that module.
            this.application = DoubleCheck.provider(ApplicationFactory.create(appModule));
            // `appUtils` depends only on its module and is shared with nearly every feature view
            // model in the child component.
            this.appUtils = DoubleCheck.provider(ZPreferencesFactory.create(viewModelModule));
            this.context = DoubleCheck.provider(ContextFactory.create(appModule));
            this.baseUtils = DoubleCheck.provider(AppUtilsFactory.create(useCaseModule, context));
            // `dataStore` must exist before both interceptor providers, which take it as their
            // fourth input.
            this.dataStore = DoubleCheck.provider(ExecutorFactory.create(networkModule));
            // The two interceptor providers receive the same four inputs but keep separate
            // memoized instances.
            this.apiClientFactory = DoubleCheck.provider(ApiRequestInterceptorFactory.create(serviceModule, application, baseUtils, dataStore));
            this.cacheStore = DoubleCheck.provider(DataSourceFactory.create(serviceModule, application, baseUtils, dataStore));
            // This is fully qualified because `app.network.HttpClientFactory` is also referenced
            // in `FragmentComponentImpl`, so importing both simple names would clash.
            this.okHttpClient = DoubleCheck.provider(app.di5.HttpClientFactory.create(serviceModule, cacheStore));
            // The call adapter and converter factories are memoized, so each exists only once for
            // all four Retrofit instances.
            this.rxCallAdapterFactory = DoubleCheck.provider(RxCallAdapterFactoryFactory.create(serviceModule));
            this.gsonConverterFactory = DoubleCheck.provider(GsonConverterFactoryFactory.create(serviceModule));
            // Nothing is built here. The first `primaryRetrofit.get()` pulls `okHttpClient`, which
            // pulls `cacheStore`, then `application`, `baseUtils` and `dataStore`; later calls
            // reuse every cached piece.
            this.primaryRetrofit = DoubleCheck.provider(RetrofitRxGsonV3Factory.create(serviceModule, okHttpClient, rxCallAdapterFactory, gsonConverterFactory));
            this.secondaryRetrofit = DoubleCheck.provider(RetrofitCFactory.create(serviceModule, okHttpClient, rxCallAdapterFactory, gsonConverterFactory));
            this.tertiaryRetrofit = DoubleCheck.provider(RetrofitRxGsonV5Factory.create(serviceModule, okHttpClient, rxCallAdapterFactory, gsonConverterFactory));
            this.quaternaryRetrofit = DoubleCheck.provider(RetrofitRxGsonV4Factory.create(serviceModule, okHttpClient, rxCallAdapterFactory, gsonConverterFactory));
        }

        /**
         * Inside this method the `RepositoryModule` parameter hides the `CoreModule` field of the
         * same name. Each call returns a new child component with its own scoped instances, while
         * parent singletons stay shared. For example, two calls give two `FendeMexDatabase`
         * instances but one `OkHttpClient` from the parent.
         */
        @Override
        public FendeMexInjector create(SubstituteModule substituteModule, RepositoryModule repositoryModule, DatabaseModule databaseModule, DaoModule daoModule, ProviderFactory providerFactory, BasketModule basketModule, OrderHistoryModule orderHistoryModule, BrandModule brandModule, app.di8.NetworkModule cartNetworkModule, MftgModule mftgModule, app.di4.BasketModule posPaymentModule, ApiClientFactory apiClientFactory, CoreServicesModule coreServicesModule, AppModule appModule, ServiceModule serviceModule, MallServiceModule mallServiceModule, QbModule checkoutModule) {
            // The checks run in parameter order. The first null throws `NullPointerException` and
            // no child component is built.
            Preconditions.checkNotNull(substituteModule);
            Preconditions.checkNotNull(repositoryModule);
            Preconditions.checkNotNull(databaseModule);
            Preconditions.checkNotNull(daoModule);
            Preconditions.checkNotNull(providerFactory);
            Preconditions.checkNotNull(basketModule);
            Preconditions.checkNotNull(orderHistoryModule);
            Preconditions.checkNotNull(brandModule);
            Preconditions.checkNotNull(cartNetworkModule);
            Preconditions.checkNotNull(mftgModule);
            Preconditions.checkNotNull(posPaymentModule);
            Preconditions.checkNotNull(apiClientFactory);
            Preconditions.checkNotNull(coreServicesModule);
            Preconditions.checkNotNull(appModule);
            Preconditions.checkNotNull(serviceModule);
            Preconditions.checkNotNull(mallServiceModule);
            Preconditions.checkNotNull(checkoutModule);
            // Passing `self` lets the child read parent providers such as `application` and the
            // four Retrofit fields.
            return new FragmentComponentImpl(self, substituteModule, repositoryModule, databaseModule, daoModule, providerFactory, basketModule, orderHistoryModule, brandModule, cartNetworkModule, mftgModule, posPaymentModule, apiClientFactory, coreServicesModule, appModule, serviceModule, mallServiceModule, checkoutModule);
        }

        /**
         * This is not memoized. Every injection that asks for it gets a new
         * LocationPermissionViewModel, built with a new ConfigRepository and a new
         * PermissionRequester; only the Application is shared. POSPaymentFragment,
         * ProductScanningFragment, FendeMexOnBoardingFragment and RennoRelQRCodeFragment therefore
         * never share one instance.
         */
        private LocationPermissionViewModel createViewModelFactory() {
            // Java evaluates arguments left to right: the Application first, then a new
            // `ConfigRepository`, then a new `PermissionRequester`.
            return AppViewModelFactory.provideAppViewModel(repositoryModule, application.get(), createStoreService(), createCartService());
        }

        /**
         * This reads the memoized Context and is called from `createViewModelFactory` alone.
         */
        private ConfigRepository createStoreService() {
            return LocalStoreFactory.provideConfigRepository(repositoryModule, context.get());
        }
    }

    /**
     * The child graph for the feature screens. Each public inject method delegates to a private
     * `injectX`, which calls static setters in a fixed order, drawing objects from this
     * component's providers, from the parent's providers, or from helpers that build a new object
     * per call.
     */
    private static final class FragmentComponentImpl
            implements FendeMexInjector {
        /**
         * Each Provider field is assigned once in `initialize()`. Those wrapped in `DoubleCheck`
         * yield one instance per `FragmentComponentImpl`, so every screen injected from the same
         * component shares it, while a component from another `create()` call has its own.
         */
        private Provider<app.instore.payment.InStorePaymentViewModel> userSession;

        private Provider<app.loyalty.burn.DeliveryViewModel> orderRepository;

        /**
         * This second OkHttpClient is separate from the parent's. It is built from the parent's
         * `ApiRequestInterceptor` provider rather than the header interceptor.
         */
        private Provider<OkHttpClient> okHttpClient;

        /**
         * Services whose providers receive `retrofit` go through this component's client; the
         * others receive one of the parent's four Retrofit providers instead.
         */
        private Provider<Retrofit> retrofit;

        private Provider<ForceScanApi> storeRemote;

        private Provider<app.loyalty.burn.PaymentMethodsViewModel> userRepository;

        private Provider<FendeMexBurnPointsApi> scanPointsRepository;

        private Provider<BurnPointsApi> storeMap;

        private Provider<BurnPointsViewModel> configRepository;

        private Provider<CardsServiceBase> cardsApi;

        private Provider<CardsServiceQtrV3> cardsService;

        /**
         * Each `...Impl` provider is left unwrapped and read only by the `DoubleCheck` wrapper
         * assigned after it. Everything downstream uses the wrapped, interface-typed provider and
         * so gets one shared instance.
         */
        private Provider<CardsRepositoryImpl> cardsRepositoryImpl;

        private Provider<CardsRepository> cardsRepository;

        private Provider<CardRepositoryImpl> cardsUseCaseImpl;

        private Provider<CardRepository> mapProvider;

        private Provider<app.payment.data.PaymentService> deliveryProvider;

        private Provider<app.payment.data.PaymentV3Service> deliveryService;

        private Provider<app.payment.data.PaymentRepositoryImpl> deliveryApiImpl;

        private Provider<app.payment.data.PaymentRepository> deliveryApi;

        private Provider<app.network.api.IntentRegistrationApi> cartRepository;

        private Provider<app.loyalty.burn.InStorePaymentViewModel> paymentRepository;

        private Provider<PaymentService> cardDataSource;

        private Provider<payment.PaymentRepositoryImpl> cardLocalStore;

        private Provider<payment.PaymentRepository> cardRepository;

        private Provider<factories2.PaymentRepositoryImpl> apiFactory;

        private Provider<factories2.PaymentRepository> cardStore;

        /**
         * Almost every screen receives `tracker`, and it is memoized, so those screens share one
         * `FendeMexViewModel` within this component.
         */
        private Provider<FendeMexViewModel> tracker;

        private Provider<AppBootstrap> scanDelegate;

        private Provider<BasketApi> basketDao;

        private Provider<FendeMexDatabase> database;

        private Provider<BasketDao> productApi;

        private Provider<BasketRepository> productRepository;

        private Provider<StoreDao> productLocalSource;

        private Provider<StoreRepository> productSource;

        private Provider<BasketViewModel> basketRepository;

        private Provider<FendeMexRecommendationApi> storeApi;

        private Provider<ProductViewModel> productViewModel;

        private Provider<StoreKeyApi> scanDao;

        private Provider<StoreSelectViewModel> storeLocator;

        private Provider<ScngDashboardViewModel> moreRepository;

        private Provider<BasketItemsViewModel> basketSource;

        private Provider<app.network.api.CheckoutApi> posPaymentDao;

        private Provider<CheckoutViewModel> posPaymentRepository;

        private Provider<OrderApi> basketItemDao;

        private Provider<OrderHistoryViewModel> orderHistoryRepository;

        private Provider<PaymentReceiptApi> paymentStatusDao;

        private Provider<FendeMexConfirmationViewModel> paymentStatusRepository;

        private Provider<StoreReceiptViewModel> orderItemRepository;

        private Provider<BusKeyApi> settingsDao;

        private Provider<BusQrStoreViewModel> busRepository;

        private Provider<app.network.api.CardApi> storeDataSource;

        private Provider<app.instore.payment.AddCardViewModel> cardManager;

        private Provider<CardSelectionViewModel> savedCardRepository;

        private Provider<DiscoverPageApi> recentItemsDao;

        private Provider<ScngDiscoverViewModel> discoverRepository;

        private final FragmentComponentImpl self = this;

        /**
         * The parent is read through its private fields directly. Java permits this because both
         * classes are nested in the same top-level class.
         */
        private final AppComponentImpl appComponent;

        /**
         * These five modules are constructed here instead of being passed to `create()`, so each
         * child component gets fresh instances.
         */
        private final RetrofitServiceFactory scanSessionHelper;

        private final FendeMexViewModelModule scanHelper;

        private final CacheModule moreHelper;

        private final CartModule paymentHelper;

        /**
         * This is fully qualified because the simple name `AppModule` is already imported from
         * `app.di9`.
         */
        private final app.di6.AppModule productHelper;

        /**
         * The five local modules are assigned before `initialize()` because it reads each of them.
         * Reversing the order would pass null modules to their factories.
         */
        private FragmentComponentImpl(AppComponentImpl appComponent, SubstituteModule substituteModule, RepositoryModule repositoryModule, DatabaseModule databaseModule, DaoModule daoModule, ProviderFactory providerFactory, BasketModule basketModule, OrderHistoryModule orderHistoryModule, BrandModule brandModule, app.di8.NetworkModule cartNetworkModule, MftgModule mftgModule, app.di4.BasketModule posPaymentModule, ApiClientFactory apiClientFactory, CoreServicesModule coreServicesModule, AppModule appModule, ServiceModule serviceModule, MallServiceModule mallServiceModule, QbModule checkoutModule) {
            this.appComponent = appComponent;
            this.scanSessionHelper = new RetrofitServiceFactory();
            this.scanHelper = new FendeMexViewModelModule();
            this.moreHelper = new CacheModule();
            this.paymentHelper = new CartModule();
            this.productHelper = new app.di6.AppModule();
            initialize(substituteModule, repositoryModule, databaseModule, daoModule, providerFactory, basketModule, orderHistoryModule, brandModule, cartNetworkModule, mftgModule, posPaymentModule, apiClientFactory, coreServicesModule, appModule, serviceModule, mallServiceModule, checkoutModule);
        }

        /**
         * Each call builds a new `AddCardViewModel` from three parent singletons. It is injected
         * only into the onboarding fragment.
         */
        private AddCardViewModel createOnBoardingHelper() {
            return new AddCardViewModel(appComponent.application.get(), appComponent.appUtils.get(), appComponent.baseUtils.get());
        }

        /**
         * Each call builds a new `CardsViewModel`, but `mapProvider` is memoized. All such view
         * models in one component therefore share a single `CardRepository`.
         */
        private CardsViewModel createAppDataHelper() {
            return new CardsViewModel(appComponent.application.get(), mapProvider.get());
        }

        /**
         * The raw-type warnings come from the `(Provider)` casts below. Java generics are
         * invariant, so a `Provider<...Impl>` needs an unchecked cast before `DoubleCheck` can
         * expose it as a provider of the interface type.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(final SubstituteModule substituteModule, final RepositoryModule repositoryModule, final DatabaseModule databaseModule, final DaoModule daoModule, final ProviderFactory providerFactory, final BasketModule basketModule, final OrderHistoryModule orderHistoryModule, final BrandModule brandModule, final app.di8.NetworkModule cartNetworkModule, final MftgModule mftgModule, final app.di4.BasketModule posPaymentModule, final ApiClientFactory apiClientFactory, final CoreServicesModule coreServicesModule, final AppModule appModule, final ServiceModule serviceModule, final MallServiceModule mallServiceModule, final QbModule checkoutModule) {
            // `userSession` and `orderRepository` use only parent objects and
            // `coreServicesModule`, so they have no ordering constraint within this method.
            this.userSession = DoubleCheck.provider(ApplicationRepositoryFactory.create(coreServicesModule, appComponent.application, appComponent.appUtils));
            this.orderRepository = DoubleCheck.provider(StorageFactory.create(coreServicesModule, appComponent.application));
            // This client must come before `retrofit` on the next line, and `retrofit` before
            // every service that takes it.
            this.okHttpClient = DoubleCheck.provider(app.network.HttpClientFactory.create(apiClientFactory, appComponent.apiClientFactory));
            this.retrofit = DoubleCheck.provider(RetrofitFactory.create(apiClientFactory, okHttpClient));
            // `storeRemote` must exist before `userRepository`, which receives it as a dependency.
            this.storeRemote = DoubleCheck.provider(ApiServiceFactory.create(coreServicesModule, retrofit));
            this.userRepository = DoubleCheck.provider(CartManagerFactory.create(coreServicesModule, appComponent.application, appComponent.appUtils, storeRemote));
            // `configRepository` combines two services from different Retrofit instances:
            // `scanPointsRepository` on this component's `retrofit` and `storeMap` on the parent's
            // primary one.
            this.scanPointsRepository = DoubleCheck.provider(PaymentServiceFactory.create(mftgModule, retrofit));
            this.storeMap = DoubleCheck.provider(AddressServiceFactory.create(mftgModule, appComponent.primaryRetrofit));
            this.configRepository = DoubleCheck.provider(CheckoutManagerFactory.create(mftgModule, appComponent.application, appComponent.appUtils, scanPointsRepository, storeMap));
            // The cards API uses the parent's secondary Retrofit and the cards service uses the
            // tertiary one. `StorageManagerFactory` then combines both.
            this.cardsApi = DoubleCheck.provider(CardsModule_ProvideCardsApiFactory.create(appModule, appComponent.secondaryRetrofit));
            this.cardsService = DoubleCheck.provider(CardsModule_ProvideCardsRepoFactory.create(appModule, appComponent.tertiaryRetrofit));
            // This is the first of a four-step chain: impl, then memoized `cardsRepository`, then
            // `CardRepositoryImplFactory`, then memoized `mapProvider`. Each memoized step is
            // built once, on the first `mapProvider.get()`.
            this.cardsRepositoryImpl = StorageManagerFactory.create(cardsApi, cardsService, appComponent.baseUtils, appComponent.application);
            this.cardsRepository = DoubleCheck.provider((Provider) cardsRepositoryImpl);
            this.cardsUseCaseImpl = CardRepositoryImplFactory.create(cardsRepository);
            this.mapProvider = DoubleCheck.provider((Provider) cardsUseCaseImpl);
            // The two mall-service providers use the parent's quaternary and tertiary Retrofit
            // respectively before being merged into one payment repository.
            this.deliveryProvider = DoubleCheck.provider(app.di.api.ApiServiceFactory.create(mallServiceModule, appComponent.quaternaryRetrofit));
            this.deliveryService = DoubleCheck.provider(app.di.api.ApiRepositoryFactory.create(mallServiceModule, appComponent.tertiaryRetrofit));
            this.deliveryApiImpl = app.payment.data.PaymentRepositoryImplFactory.create(deliveryProvider, deliveryService, appComponent.baseUtils);
            this.deliveryApi = DoubleCheck.provider((Provider) deliveryApiImpl);
            // `cartRepository` must be assigned before `paymentRepository`, which wraps it
            // together with the Application.
            this.cartRepository = DoubleCheck.provider(CartServiceFactory.create(coreServicesModule, appComponent.tertiaryRetrofit));
            this.paymentRepository = DoubleCheck.provider(CheckoutRepositoryFactory.create(coreServicesModule, appComponent.application, cartRepository));
            // The same impl-then-wrap pattern appears twice here: `cardDataSource` feeds
            // `cardRepository`, which feeds `cardStore`. `cardStore` is the repository behind
            // every `PaymentViewModel` made by `createDeliveryHelper`.
            this.cardDataSource = DoubleCheck.provider(CardDataSourceFactory.create(scanSessionHelper, appComponent.tertiaryRetrofit));
            this.cardLocalStore = PaymentRepositoryImplFactory.create(cardDataSource, appComponent.baseUtils);
            this.cardRepository = DoubleCheck.provider((Provider) cardLocalStore);
            this.apiFactory = ApiFactory.create(cardRepository);
            this.cardStore = DoubleCheck.provider((Provider) apiFactory);
            // tracker is injected into nearly every screen below. As a DoubleCheck provider, it
            // gives all of them the same FendeMexViewModel within this component.
            this.tracker = DoubleCheck.provider(ServiceFactory.create(scanHelper, appComponent.application, appComponent.baseUtils, appComponent.appUtils));
            // `scanDelegate` is injected only into the product scanning fragment as its scan view
            // model.
            this.scanDelegate = DoubleCheck.provider(ProviderBindingFactory.create(providerFactory, appComponent.application, appComponent.appUtils));
            // `basketDao` is the remote half of `basketRepository` and uses this component's
            // `retrofit`.
            this.basketDao = DoubleCheck.provider(ApiServiceProvider_Factory.create(basketModule, retrofit));
            // There is one FendeMexDatabase per FragmentComponentImpl. productApi and
            // productLocalSource are both taken from this same provider, so the BasketDao and
            // StoreDao work on one database instance.
            this.database = DoubleCheck.provider(FendeMexDatabaseFactory.create(databaseModule, appComponent.context));
            // `productApi` feeds `productRepository`. Both are memoized, so all basket consumers
            // read through one DAO.
            this.productApi = DoubleCheck.provider(FendeMexDaoFactory.create(daoModule, database));
            this.productRepository = DoubleCheck.provider(FendeMexUseCaseFactory.create(repositoryModule, productApi));
            // `productSource` is shared by `basketRepository`, `storeLocator` and `busRepository`,
            // so all three see the same local store data.
            this.productLocalSource = DoubleCheck.provider(FendeMexLocalDataSourceFactory.create(daoModule, database));
            this.productSource = DoubleCheck.provider(FendeMexRepositoryFactory.create(repositoryModule, productLocalSource));
            // This needs `basketDao`, `productRepository` and `productSource` already assigned.
            // Its value is the `BasketViewModel` that several screens share.
            this.basketRepository = DoubleCheck.provider(RepositoryProvider_Factory.create(basketModule, appComponent.application, appComponent.appUtils, basketDao, productRepository, productSource));
            // `storeApi` must precede `productViewModel`, which is injected as the recommended
            // products view model.
            this.storeApi = DoubleCheck.provider(CheckoutServiceFactory.create(checkoutModule, retrofit));
            this.productViewModel = DoubleCheck.provider(CheckoutApiFactory.create(checkoutModule, appComponent.application, storeApi));
            this.scanDao = DoubleCheck.provider(SubstituteServiceFactory.create(substituteModule, retrofit));
            // `storeLocator` combines a remote substitute service with the shared local store
            // repository. It is given to the store list, map details, basket and onboarding
            // screens.
            this.storeLocator = DoubleCheck.provider(SubstituteRepositoryFactory.create(substituteModule, appComponent.application, appComponent.appUtils, scanDao, productSource));
            // `moreRepository` needs only the Application and `moreHelper`. The More and
            // onboarding screens share it.
            this.moreRepository = DoubleCheck.provider(FendeMexStoreFactory.create(moreHelper, appComponent.application));
            this.basketSource = DoubleCheck.provider(AppDataStoreProvider_Factory.create(basketModule, appComponent.application));
            // The POS payment chain is the service on `retrofit`, then the memoized
            // `CheckoutViewModel` passed as the POS payment view model.
            this.posPaymentDao = DoubleCheck.provider(AuthServiceFactory.create(posPaymentModule, retrofit));
            this.posPaymentRepository = DoubleCheck.provider(UserRepositoryFactory.create(posPaymentModule, appComponent.application, appComponent.appUtils, posPaymentDao));
            // The order history service feeds one memoized view model shared by the order history
            // and payment confirmation screens.
            this.basketItemDao = DoubleCheck.provider(OrderHistoryServiceFactory.create(orderHistoryModule, retrofit));
            this.orderHistoryRepository = DoubleCheck.provider(OrderHistoryRepositoryFactory.create(orderHistoryModule, appComponent.application, appComponent.appUtils, basketItemDao));
            // `paymentStatusDao` feeds two different view models built through different modules,
            // `cartNetworkModule` and the locally created `paymentHelper`. Both share the one
            // `PaymentReceiptApi` instance.
            this.paymentStatusDao = DoubleCheck.provider(CartApiFactory.create(cartNetworkModule, retrofit));
            this.paymentStatusRepository = DoubleCheck.provider(CartSessionFactory.create(cartNetworkModule, appComponent.application, appComponent.appUtils, appComponent.baseUtils, paymentStatusDao));
            this.orderItemRepository = DoubleCheck.provider(CartRepositoryFactory.create(paymentHelper, appComponent.application, appComponent.appUtils, paymentStatusDao));
            // The brand service and `productSource` produce the bus QR view model, which only the
            // QR code fragment receives.
            this.settingsDao = DoubleCheck.provider(BrandServiceFactory.create(brandModule, retrofit));
            this.busRepository = DoubleCheck.provider(BrandRepositoryFactory.create(brandModule, appComponent.application, appComponent.appUtils, settingsDao, productSource));
            // The orders service uses the parent's tertiary Retrofit and backs `cardManager`,
            // which is passed to the add-new-card screen.
            this.storeDataSource = DoubleCheck.provider(OrdersServiceFactory.create(coreServicesModule, appComponent.tertiaryRetrofit));
            this.cardManager = DoubleCheck.provider(WishlistManagerFactory.create(coreServicesModule, appComponent.application, appComponent.appUtils, appComponent.baseUtils, storeDataSource));
            // `savedCardRepository` takes no remote service, only the Application and shared
            // preferences, and is shared by the add-new-card and saved card list screens.
            this.savedCardRepository = DoubleCheck.provider(SavedCardRepositoryFactory.create(productHelper, appComponent.application, appComponent.appUtils));
            // The discover service and its view model are the last bindings. Nothing else in this
            // method depends on them.
            this.recentItemsDao = DoubleCheck.provider(DiscoverServiceFactory.create(serviceModule, retrofit));
            this.discoverRepository = DoubleCheck.provider(ScngDiscoverViewModelFactory.create(serviceModule, appComponent.application, appComponent.appUtils, recentItemsDao));
        }

        /**
         * Every private injector returns its argument so that it can be chained, but the public
         * methods below discard the result.
         */
        @CanIgnoreReturnValue
        private AddCardOptionBottomSheet injectAddCardOptionBottomSheet(AddCardOptionBottomSheet instance) {
            // The bottom sheet receives only the shared `tracker`.
            AddCardOptionSheetMembersInjector.injectMNavigationVM(instance, tracker.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private AddNewCardFragmentScng injectAddNewCardFragmentScng(AddNewCardFragmentScng instance) {
            // The nine setters are split across two injector classes and run in this order. Two of
            // the values, the `PaymentViewModel` here and the `CardsViewModel` below, are built
            // fresh for this call; the rest are memoized.
            AddNewCardFragmentMembersInjector.injectPaymentViewModel(instance, createDeliveryHelper());
            // `cardManager` is the memoized view model built over the orders service from the
            // parent's tertiary Retrofit.
            AddNewCardFragmentMembersInjector.injectInStoreCardsViewModel(instance, cardManager.get());
            AddNewCardFragmentMembersInjector.injectIntentRegistrationViewModel(instance, paymentRepository.get());
            AddNewCardFragmentMembersInjector.injectBaseSharedPreferences(instance, appComponent.baseUtils.get());
            AddNewCardFragmentMembersInjector.injectPaymentModeViewModel(instance, userRepository.get());
            // injectCardsViewModel receives a CardsViewModel built for this fragment alone,
            // whereas the payment view model above it is a separately built
            // CardSelectionViewModel.
            AddNewCardFragmentInjector.injectCardsViewModel(instance, createAppDataHelper());
            AddNewCardFragmentInjector.injectInStoreNavigationViewModel(instance, userSession.get());
            AddNewCardFragmentInjector.injectDefaultCardViewModel(instance, savedCardRepository.get());
            AddNewCardFragmentInjector.injectNavigationViewModel(instance, tracker.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private AvailableStoresFragment injectAvailableStoresFragment(AvailableStoresFragment instance) {
            // This screen and `SCNGAvailableStoreMapDetailsScreen` receive the same `storeLocator`
            // and `tracker` instances, so the store selection made on one is visible to the other.
            AvailableStoresFragmentMembersInjector.injectStoreViewModel(instance, storeLocator.get());
            AvailableStoresFragmentMembersInjector.injectNavigationViewModel(instance, tracker.get());
            return instance;
        }

        /**
         * This screen receives the same nine InStoreFragmentInjector members as
         * SelectPaymentOptionFragment, followed by its own four. The cards view model, payment view
         * model and analytics helper are new objects built for this call; everything else is
         * shared scoped state.
         */
        @CanIgnoreReturnValue
        private BasketItemsListFragment injectBasketItemsListFragment(BasketItemsListFragment instance) {
            InStoreFragmentInjector.injectInStoreNavigationViewModel(instance, userSession.get());
            InStoreFragmentInjector.injectPaymentCheckoutViewModel(instance, orderRepository.get());
            InStoreFragmentInjector.injectPaymentModeViewModel(instance, userRepository.get());
            InStoreFragmentInjector.injectSharePointRedemptionViewModel(instance, configRepository.get());
            InStoreFragmentInjector.injectCardsViewModel(instance, createAppDataHelper());
            InStoreFragmentInjector.injectPaymentViewModel(instance, createDeliveryHelper());
            InStoreFragmentInjector.injectIntentRegistrationViewModel(instance, paymentRepository.get());
            InStoreFragmentInjector.injectBaseSharedPreferences(instance, appComponent.baseUtils.get());
            // The analytics helper is obtained from `AnalyticsTracker.getInstance` with the
            // Application on every injection, not from a provider of this component.
            InStoreFragmentInjector.injectAnalyticsHelper(instance, analytics.AnalyticsTracker.getInstance(appComponent.application.get()));
            // After the nine shared `InStoreFragmentInjector` members come this screen's own four,
            // all of them memoized.
            BasketItemsListFragment_MembersInjector.injectNavigationViewModel(instance, tracker.get());
            BasketItemsListFragment_MembersInjector.injectBasketItemsViewModel(instance, basketSource.get());
            BasketItemsListFragment_MembersInjector.injectStoreSelectViewModel(instance, storeLocator.get());
            BasketItemsListFragment_MembersInjector.injectBasketViewModel(instance, basketRepository.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private NewCardView injectNewCardView(NewCardView instance) {
            // The card view takes a single member, the shared payment mode view model also given
            // to most payment screens.
            NewCardViewMembersInjector.injectPaymentModeViewModel(instance, userRepository.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private InstructionsMainFragment injectInstructionsMainFragment(InstructionsMainFragment instance) {
            // The instructions screen reads the parent's shared preferences object along with the
            // shared `tracker`.
            InstructionsMainFragmentMembersInjector.injectNavigationViewModel(instance, tracker.get());
            InstructionsMainFragmentMembersInjector.injectBaseSharedPreferences(instance, appComponent.baseUtils.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private POSPaymentFragment injectPOSPaymentFragment(POSPaymentFragment instance) {
            // The permission view model is built anew through the parent for every injection. The
            // other three members are memoized and shared with other screens.
            POSPaymentFragmentMembersInjector.injectPermissionViewModel(instance, appComponent.createViewModelFactory());
            POSPaymentFragmentMembersInjector.injectPosPaymentViewModel(instance, posPaymentRepository.get());
            POSPaymentFragmentMembersInjector.injectPaymentModeViewModel(instance, userRepository.get());
            POSPaymentFragmentMembersInjector.injectNavigationViewModel(instance, tracker.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private PaymentConfirmationFragment injectPaymentConfirmationFragment(PaymentConfirmationFragment instance) {
            // Every member here comes from a memoized provider, so repeated injections within one
            // component receive identical objects.
            PaymentConfirmationInjector.injectNavigationViewModel(instance, tracker.get());
            PaymentConfirmationInjector.injectBasketViewModel(instance, basketRepository.get());
            PaymentConfirmationInjector.injectPaymentModeViewModel(instance, userRepository.get());
            PaymentConfirmationInjector.injectPaymentConfirmationViewModel(instance, paymentStatusRepository.get());
            PaymentConfirmationInjector.injectMReceiptViewModel(instance, orderItemRepository.get());
            PaymentConfirmationInjector.injectOrderHistoryViewModel(instance, orderHistoryRepository.get());
            PaymentConfirmationInjector.injectInStoreNavigationViewModel(instance, userSession.get());
            PaymentConfirmationInjector.injectBaseSharedPreferences(instance, appComponent.baseUtils.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private ProductScanningFragment injectProductScanningFragment(ProductScanningFragment instance) {
            // Two of the eight members are created for this call: the permission view model and
            // the `PaymentViewModel`. The remaining six are shared instances.
            ProductScanningFragmentMembersInjector.injectNavigationViewModel(instance, tracker.get());
            ProductScanningFragmentMembersInjector.injectPermissionViewModel(instance, appComponent.createViewModelFactory());
            ProductScanningFragmentMembersInjector.injectScanProductViewModel(instance, scanDelegate.get());
            ProductScanningFragmentMembersInjector.injectBasketViewModel(instance, basketRepository.get());
            ProductScanningFragmentMembersInjector.injectPaymentViewModel(instance, createDeliveryHelper());
            ProductScanningFragmentMembersInjector.injectScngRecommendedProductsViewModel(instance, productViewModel.get());
            ProductScanningFragmentMembersInjector.injectInStoreNavigationViewModel(instance, userSession.get());
            ProductScanningFragmentMembersInjector.injectPaymentModeViewModel(instance, userRepository.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private SCNGAvailableStoreMapDetailsScreen injectSCNGAvailableStoreMapDetailsScreen(
                SCNGAvailableStoreMapDetailsScreen instance) {
            // The same pair of shared instances that `AvailableStoresFragment` receives.
            SCNGAvailableStoreMapDetailsScreenMembersInjector.injectStoreViewModel(instance, storeLocator.get());
            SCNGAvailableStoreMapDetailsScreenMembersInjector.injectNavigationViewModel(instance, tracker.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private SCNGMoreFragment injectSCNGMoreFragment(SCNGMoreFragment instance) {
            // `moreRepository` here is the same `ScngDashboardViewModel` that the onboarding
            // fragment receives.
            SCNGMoreFragmentMembersInjector.injectNavigationViewModel(instance, tracker.get());
            SCNGMoreFragmentMembersInjector.injectScngDashboardOptionsViewModel(instance, moreRepository.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private SCNGSettingsFragment injectSCNGSettingsFragment(SCNGSettingsFragment instance) {
            // The settings screen takes only the shared `tracker`.
            SCNGSettingsFragmentMembersInjector.injectNavigationViewModel(instance, tracker.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private SNGOrderHistoryFragment injectSNGOrderHistoryFragment(SNGOrderHistoryFragment instance) {
            // Its three members are shared with the payment confirmation screen, so an order
            // recorded there is visible here within the same component.
            SNGOrderHistoryFragmentMembersInjector.injectNavigationViewModel(instance, tracker.get());
            SNGOrderHistoryFragmentMembersInjector.injectOrderHistoryViewModel(instance, orderHistoryRepository.get());
            SNGOrderHistoryFragmentMembersInjector.injectBasketViewModel(instance, basketRepository.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private FendeMexActivity injectFendeMexActivity(FendeMexActivity instance) {
            // The activity receives the same `tracker` and `userSession` as its fragments, giving
            // them one navigation state.
            ScanAndGoActivityMembersInjector.injectNavigationViewModel(instance, tracker.get());
            ScanAndGoActivityMembersInjector.injectInStoreNavigationViewModel(instance, userSession.get());
            ScanAndGoActivityMembersInjector.injectBaseSharedPreferences(instance, appComponent.baseUtils.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private FendeMexOnBoardingFragment injectFendeMexOnBoardingFragment(FendeMexOnBoardingFragment instance) {
            // Three of the nine members are built per injection: the permission view model, the
            // `CardsViewModel` and the `AddCardViewModel`. The other six are shared.
            FendeMexOnBoardingFragment_MembersInjector.injectPermissionViewModel(instance, appComponent.createViewModelFactory());
            FendeMexOnBoardingFragment_MembersInjector.injectNavigationViewModel(instance, tracker.get());
            FendeMexOnBoardingFragment_MembersInjector.injectInStoreNavigationViewModel(instance, userSession.get());
            FendeMexOnBoardingFragment_MembersInjector.injectBasketViewModel(instance, basketRepository.get());
            FendeMexOnBoardingFragment_MembersInjector.injectStoreViewModel(instance, storeLocator.get());
            FendeMexOnBoardingFragment_MembersInjector.injectMCardsViewModel(instance, createAppDataHelper());
            FendeMexOnBoardingFragment_MembersInjector.injectMAddCardOptionDecisionViewModel(instance, createOnBoardingHelper());
            FendeMexOnBoardingFragment_MembersInjector.injectPaymentModeViewModel(instance, userRepository.get());
            FendeMexOnBoardingFragment_MembersInjector.injectScngDashboardOptionsViewModel(instance, moreRepository.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private RennoRelQRCodeFragment injectRennoRelQRCodeFragment(RennoRelQRCodeFragment instance) {
            // `busRepository` is injected here alone. The permission view model is again created
            // new through the parent.
            RennoRelQRCodeFragmentMembersInjector.injectNavigationViewModel(instance, tracker.get());
            RennoRelQRCodeFragmentMembersInjector.injectInStoreNavigationViewModel(instance, userSession.get());
            RennoRelQRCodeFragmentMembersInjector.injectBusViewModel(instance, busRepository.get());
            RennoRelQRCodeFragmentMembersInjector.injectPermissionViewModel(instance, appComponent.createViewModelFactory());
            RennoRelQRCodeFragmentMembersInjector.injectBasketViewModel(instance, basketRepository.get());
            RennoRelQRCodeFragmentMembersInjector.injectPaymentModeViewModel(instance, userRepository.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private ScngDiscoverFragment injectScngDiscoverFragment(ScngDiscoverFragment instance) {
            // The discover screen receives only `discoverRepository` and, unlike most screens, no
            // `tracker`.
            ScngDiscoverFragmentMembersInjector.injectScngDiscoverViewModel(instance, discoverRepository.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private ScngSavedCardListFragment injectScngSavedCardListFragment(ScngSavedCardListFragment instance) {
            // Two injector classes are used. The `CardsViewModel` is new for this call but reads
            // the shared `CardRepository` through `mapProvider`.
            ScngSavedCardListFragmentMembersInjector.injectDefaultCardViewModel(instance, savedCardRepository.get());
            ScngSavedCardListFragmentMembersInjector.injectCardsViewModel(instance, createAppDataHelper());
            SavedCardListInjector.injectNavigationViewModel(instance, tracker.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private ScngScannedItemDetailFragment injectScngScannedItemDetailFragment(
                ScngScannedItemDetailFragment instance) {
            // The shared `tracker` is passed here under the name `FendeMexViewModel`, together
            // with the shared basket view model and preferences.
            ScngScannedItemDetailFragmentMembersInjector.injectFendeMexViewModel(instance, tracker.get());
            ScngScannedItemDetailFragmentMembersInjector.injectBasketViewModel(instance, basketRepository.get());
            ScngScannedItemDetailFragmentMembersInjector.injectSharedPreferences(instance, appComponent.baseUtils.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private SelectPaymentOptionFragment injectSelectPaymentOptionFragment(
                SelectPaymentOptionFragment instance) {
            // The same nine `InStoreFragmentInjector` steps as the basket list screen, in the same
            // order.
            InStoreFragmentInjector.injectInStoreNavigationViewModel(instance, userSession.get());
            InStoreFragmentInjector.injectPaymentCheckoutViewModel(instance, orderRepository.get());
            InStoreFragmentInjector.injectPaymentModeViewModel(instance, userRepository.get());
            InStoreFragmentInjector.injectSharePointRedemptionViewModel(instance, configRepository.get());
            InStoreFragmentInjector.injectCardsViewModel(instance, createAppDataHelper());
            InStoreFragmentInjector.injectPaymentViewModel(instance, createDeliveryHelper());
            InStoreFragmentInjector.injectIntentRegistrationViewModel(instance, paymentRepository.get());
            InStoreFragmentInjector.injectBaseSharedPreferences(instance, appComponent.baseUtils.get());
            InStoreFragmentInjector.injectAnalyticsHelper(instance, analytics.AnalyticsTracker.getInstance(appComponent.application.get()));
            // The extra member is the parent's `appUtils` `DataSourceProvider`, passed under the
            // name `viewModelFactory`.
            SelectPaymentOptionInjector.injectViewModelFactory(instance, appComponent.appUtils.get());
            return instance;
        }

        private CardSelectionViewModel createCardHelper() {
            return new CardSelectionViewModel(appComponent.application.get(), appComponent.appUtils.get());
        }

        /**
         * Each call builds a new PaymentViewModel over the shared payment repository (cardStore).
         */
        private PaymentViewModel createDeliveryHelper() {
            return new PaymentViewModel(appComponent.application.get(), cardStore.get());
        }

        /**
         * Each public method below forwards to its private injector and discards the returned
         * instance. Injection happens entirely through the side effects on the passed object.
         */
        @Override
        public void injectSavedCardList(ScngSavedCardListFragment instance) {
            injectScngSavedCardListFragment(instance);
        }

        @Override
        public void injectPaymentConfirmation(PaymentConfirmationFragment instance) {
            injectPaymentConfirmationFragment(instance);
        }

        @Override
        public void injectStoreMapDetails(SCNGAvailableStoreMapDetailsScreen instance) {
            injectSCNGAvailableStoreMapDetailsScreen(instance);
        }

        /**
         * This overload is named `injectDependencies` and takes the `NewCardView`; it sets only
         * the payment mode view model.
         */
        @Override
        public void injectDependencies(NewCardView instance) {
            injectNewCardView(instance);
        }

        /**
         * This method and `injectBasket` run the same nine in-store steps before their own extras.
         */
        @Override
        public void injectSelectPaymentOption(SelectPaymentOptionFragment instance) {
            injectSelectPaymentOptionFragment(instance);
        }

        /**
         * Each call here creates a new permission view model through the parent. The same is true
         * for `injectProductScanning`, `injectOnBoarding` and `injectBusQrCode`.
         */
        @Override
        public void injectPayment(POSPaymentFragment instance) {
            injectPOSPaymentFragment(instance);
        }

        @Override
        public void injectAddCardOption(AddCardOptionBottomSheet instance) {
            injectAddCardOptionBottomSheet(instance);
        }

        @Override
        public void injectAddNewCard(AddNewCardFragmentScng instance) {
            injectAddNewCardFragmentScng(instance);
        }

        @Override
        public void injectAvailableStores(AvailableStoresFragment instance) {
            injectAvailableStoresFragment(instance);
        }

        @Override
        public void injectInstructions(InstructionsMainFragment instance) {
            injectInstructionsMainFragment(instance);
        }

        @Override
        public void injectSettings(SCNGSettingsFragment instance) {
            injectSCNGSettingsFragment(instance);
        }

        /**
         * The basket list is filled with the shared basket, store and in-store objects, plus three
         * objects built for this call.
         */
        @Override
        public void injectBasket(BasketItemsListFragment instance) {
            injectBasketItemsListFragment(instance);
        }

        @Override
        public void injectBusQrCode(RennoRelQRCodeFragment instance) {
            injectRennoRelQRCodeFragment(instance);
        }

        @Override
        public void injectDiscover(ScngDiscoverFragment instance) {
            injectScngDiscoverFragment(instance);
        }

        /**
         * The activity and its fragments must be injected from the same component instance to
         * share `tracker` and `userSession`.
         */
        @Override
        public void injectActivity(FendeMexActivity instance) {
            injectFendeMexActivity(instance);
        }

        @Override
        public void injectMore(SCNGMoreFragment instance) {
            injectSCNGMoreFragment(instance);
        }

        @Override
        public void injectScannedItemDetail(ScngScannedItemDetailFragment instance) {
            injectScngScannedItemDetailFragment(instance);
        }

        /**
         * Onboarding builds three fresh view models per call, so calling it again replaces them
         * with new instances.
         */
        @Override
        public void injectOnBoarding(FendeMexOnBoardingFragment instance) {
            injectFendeMexOnBoardingFragment(instance);
        }

        @Override
        public void injectOrderHistory(SNGOrderHistoryFragment instance) {
            injectSNGOrderHistoryFragment(instance);
        }

        /**
         * The last entry point forwards the scanning fragment, which receives eight members: six
         * shared and two newly built.
         */
        @Override
        public void injectProductScanning(ProductScanningFragment instance) {
            injectProductScanningFragment(instance);
        }
    }
}
