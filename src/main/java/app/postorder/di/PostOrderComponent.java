/*
 * Builds a two-level object graph for the post-order screens. The Builder checks the required app
 * module and fills in defaults for the rest. PostOrderComponentImpl then wires the app-wide
 * providers: Context, Application, preferences, two OkHttpClient chains, five Retrofit instances
 * and the Criteo pieces. Each create call returns a PostOrderSubcomponentImpl that derives APIs,
 * repositories, trackers and view models from those parent providers. Activities, fragments,
 * bottom sheets and ForegroundServiceActiveOrder pass themselves to the subcomponent's inject
 * methods, which set their fields through static injector helpers. Providers wrapped in
 * DoubleCheck compute once and cache, so parent-level ones are shared by all subcomponents and
 * subcomponent-level ones only within one; the call order is builder(), setAppModule, build(),
 * create, then inject.
 */
package app.postorder.di;

import android.app.Application;
import android.content.Context;

import com.jalladex.persistence.data.postorder.CancelledShipmentDao;
import com.jalladex.persistence.data.postorder.CancelledShipmentsRepo;
import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.cysanex.base.feature.criteo.data.ICriteoRepository;
import com.cysanex.base.feature.criteo.di.CriteoModule;
import com.cysanex.base.feature.criteo.di.CriteoModule_ProvideAdtechViewModelFactory;
import com.cysanex.base.feature.criteo.di.CriteoModule_ProvideCriteoRepoFactory;
import com.cysanex.base.feature.criteo.di.CriteoModule_ProvideCriteoService$base_releaseFactory;
import com.cysanex.base.feature.criteo.di.CriteoModule_ProvideCriteoServiceV2$base_releaseFactory;
import com.cysanex.base.feature.criteo.domain.CriteoUseCase;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.ContextUtilsFactory;
import com.cysanex.base.utils.DataSourceProvider;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.teldatec.features.postorder.buyagain.fragments.FragmentBuyAgainPostOrder;
import com.teldatec.features.postorder.buyagain.viewmodel.BuyAgainViewModel;
import com.teldatec.features.postorder.detail.view.activity.TrackingWebViewActivity;
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3;
import com.teldatec.features.postorder.myorders.fragments.ItemReturnMoreDetailsFragment;
import com.teldatec.features.postorder.myorders.fragments.MyOrdersListFragment;
import com.teldatec.features.postorder.myorders.fragments.OrderSummaryBottomSheetFragment;
import com.teldatec.features.postorder.myorders.fragments.PaymentRefundModeFragment;
import com.teldatec.features.postorder.myorders.fragments.ReturnConfirmedFragment;
import com.teldatec.features.postorder.myorders.fragments.ReturnMethodsFragment;
import com.teldatec.features.postorder.myorders.fragments.ReturnQuantityBottomSheet;
import com.teldatec.features.postorder.myorders.fragments.ReturnQuantityInfoBottomSheet;
import com.teldatec.features.postorder.myorders.fragments.ReturnReasonsBottomSheet;
import com.teldatec.features.postorder.myorders.fragments.ReturnStoresListBottomSheet;
import com.teldatec.features.postorder.myorders.fragments.ReturnableItemsFragment;
import com.teldatec.features.postorder.myorders.fragments.ReviewReturnFragment;
import com.teldatec.features.postorder.myorders.fragments.ShipmentDetailsFragment;
import com.teldatec.features.postorder.myorders.fragments.ShipmentItemDetailsFragment;
import com.teldatec.features.postorder.widgets.services.ForegroundServiceActiveOrder;

import app.activeorder.ServiceInjector;

import app.di5.AddressModule;
import app.di5.AppContextModule;
import app.di5.ApplicationFactory;
import app.di5.ContextFactory;
import app.di5.DataSourceFactory;
import app.di5.ExecutorFactory;
import app.di5.GsonConverterFactoryFactory;
import app.di5.HttpClientFactory;
import app.di5.NetworkModule;
import app.di5.OkHttpClientFactory;
import app.di5.ProvidersModule;
import app.di5.RetrofitGsonFactory;
import app.di5.RetrofitGsonV2Factory;
import app.di5.RetrofitRxGsonV3Factory;
import app.di5.RetrofitRxGsonV4Factory;
import app.di5.RetrofitRxGsonV5Factory;
import app.di5.RxCallAdapterFactoryFactory;
import app.di5.SecurityFactory;
import app.di5.UtilsModuleV2;
import app.di5.ZPreferencesFactory;

import app.buyagain.QuantityPickerFragmentInjector;

import app.analytics5.BuyAgainTracker;

import network.api.CriteoCarouselApi;
import network.api.CriteoTrackingApi;

import app.lorletix.di.CoreWalletApiFactory;
import app.lorletix.di.LorleTixDatabaseFactory;
import app.lorletix.di.LorleTixServiceModule;
import app.lorletix.di.PaymentApiFromCoreFactory;

import app.di.session.LorleTixRepositoryImpl;
import app.di.session.SessionBundleFactory;

import app.lorletix.repository.LorleTixServiceImpl;
import app.lorletix.repository.PresenterFactory;

import app.lorletix.LorleTixViewModel;

import app.network2.HeaderInterceptor;

import app.analytics.CustomKeyLogger;

import app.myorders.MyOrdersActivityInjector;
import app.orderhistory2.OrderHistoryPagingSource;

import okhttp3.OkHttpClient;

import postorder.repository.OrderHistoryRepositoryImpl;

import app.postorder.orderdetails.OrderDetailsViewModel;
import app.postorder.orderdetails.PostOrderViewModel;

import app.network.orders.BuyAgainApi;
import app.network.orders.CartAddItemsApi;
import app.network.orders.ReturnsApi;

import app.postorder.remote.BuyAgainDataSourceImpl;
import app.postorder.remote.BuyAgainRemoteDataManagerImpl;
import app.postorder.remote.OrderApiService;
import app.postorder.remote.OrderDataSourceImpl;
import app.postorder.remote.ReturnCreationDataSourceImpl;
import app.postorderdata.ReturnCreationDataSourceImplFactory;
import app.postorder.remote.ReturnCreationRepository;
import app.postorderdata.ReturnCreationRepositoryFactory;

import app.di15.AppProvidersModule;
import app.di15.CancelledShipmentDaoFactory;
import app.di15.CancelledShipmentsRepoFactory;
import app.di15.ConfigDatabaseFactory;
import app.di15.InvoiceApiFactory;
import app.di15.LocalStoreFactory;
import app.di15.ManagerModule;
import app.di15.NotificationFactory;
import app.di15.OrderApiFactory;
import app.di15.PreferencesFactory;
import app.di15.PrimaryDatabaseFactory;
import app.di15.ReturnApiFactory;
import app.di15.SecondaryDatabaseFactory;
import app.di15.ShipmentApiFactory;
import app.di15.SyncRepositoryFactory;

import postorder.returns.state.ReturnCreationViewModel;
import postorder.returns.state.ReturnRequestState;

import shipment.analytics.ShipmentViewTracker;

import postorder.returns.analytics.OrderTracker;
import postorder.returns.analytics.ReturnTracker;
import postorder.returns.analytics.ShipmentTracker;

import app.tracking.injection.TrackingWebViewInjector;

import paymentapi.CarrefourWalletApi;
import paymentapi.WalletApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import shipment.details.ItemReturnMoreDetailsInjector;
import shipment.details.MyOrdersListInjector;
import shipment.details.OrderSummaryInjector;
import shipment.details.PaymentRefundModeInjector;
import shipment.details.ReturnConfirmedInjector;
import shipment.details.ReturnMethodsInjector;
import shipment.details.ReturnQuantityInfoInjector;
import shipment.details.ReturnQuantityInjector;
import shipment.details.ReturnReasonsInjector;
import shipment.details.ReturnStoresListInjector;
import shipment.details.ReturnableItemsInjector;
import shipment.details.ReviewReturnInjector;
import shipment.details.ShipmentDetailsInjector;
import shipment.details.ShipmentItemDetailsInjector;

/**
 * Holds only the static entry point; the object graph itself lives in the nested Builder and
 * PostOrderComponentImpl.
 */
public final class PostOrderComponent {
    /**
     * Returns a new Builder on each call, so module choices made on one builder never carry over
     * to another graph.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the six modules handed to PostOrderComponentImpl. Only appModule has a setter here,
     * so the other five fields stay null until build() assigns default instances to them.
     */
    public static final class Builder {
        /**
         * Passed to initialize as retrofitModuleParam; it feeds both OkHttpClient chains, the Gson
         * converter, the Rx call adapter, the header interceptor and every Retrofit provider.
         */
        private NetworkModule retrofitModule;

        /**
         * Becomes repositoryModuleParam and is read by exactly one factory, ExecutorFactory, which
         * yields the CustomKeyLogger.
         */
        private ProvidersModule repositoryModule;

        /**
         * The one required module, and the source of the Context and Application providers that
         * both component levels reuse.
         */
        private AppContextModule appModule;

        /**
         * PostOrderComponentImpl keeps this module after initialization, because
         * createAdtechViewModel reads it again on each call.
         */
        private CriteoModule criteoModule;

        /**
         * Becomes servicesModuleParam and is read only by ZPreferencesFactory, which produces the
         * DataSourceProvider.
         */
        private UtilsModuleV2 servicesModule;

        /**
         * PostOrderComponentImpl stores it as networkModuleInstance and gives it to
         * SecurityFactory.provideSecurity each time an AdtechViewModel is built.
         */
        private AddressModule networkModule;

        /**
         * Private, so only code inside PostOrderComponent can create a builder, and it does so
         * through builder().
         */
        private Builder() {
        }

        public Builder setAppModule(AppContextModule module) {
            // The module passes through Preconditions.checkNotNull before it is stored. Returning this lets calls
            // chain.
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Calling build() twice on one builder reuses the default modules made by the first call,
         * because the null checks then find them set. Each call still yields a separate
         * PostOrderComponentImpl with its own providers and caches.
         */
        public PostOrderComponentFactory build() {
            // Unlike the five modules below, appModule gets no default. It is handed to Preconditions.checkBuilderRequirement with
            // its class before anything else is built.
            Preconditions.checkBuilderRequirement(appModule, AppContextModule.class);
            if (criteoModule == null) {
                this.criteoModule = new CriteoModule();
            }
            if (networkModule == null) {
                this.networkModule = new AddressModule();
            }
            if (servicesModule == null) {
                this.servicesModule = new UtilsModuleV2();
            }
            if (retrofitModule == null) {
                this.retrofitModule = new NetworkModule();
            }
            if (repositoryModule == null) {
                this.repositoryModule = new ProvidersModule();
            }
            // Constructing the implementation runs initialize at once, so every parent provider
            // field is assigned before build() returns. DoubleCheck still defers creating the
            // actual objects until the first get().
            return new PostOrderComponentImpl(appModule, criteoModule, networkModule, servicesModule, retrofitModule, repositoryModule);
        }
    }

    /**
     * Parent graph: owns the application-wide providers and acts as the factory for post-order
     * subcomponents through create.
     */
    private static final class PostOrderComponentImpl implements PostOrderComponentFactory {
        /**
         * Reference to this instance that create passes to each subcomponent as its parent.
         */
        private final PostOrderComponentImpl self = this;

        /**
         * Shared Context source. Subcomponents reach it through getContextProvider to build
         * preferences, the BuyAgainTracker provider and all five tracker helpers.
         */
        private Provider<Context> contextProvider;

        /**
         * Cached Application, handed to the header interceptor and to the Adtech, PostOrder,
         * ReturnCreation, LorleTix, BuyAgain and OrderDetails view models.
         */
        private Provider<Application> applicationProvider;

        /**
         * DataSourceProvider from ZPreferencesFactory; its consumers are createAdtechViewModel and
         * getOrderDetailsProvider.
         */
        private Provider<DataSourceProvider> utilsProvider;

        /**
         * Yields the OkHttpClient from OkHttpClientFactory. It backs only retrofitProvider and
         * criteoServiceV2RetrofitProvider, not the V3, V4 and V5 Retrofits.
         */
        private Provider<OkHttpClient> gsonProvider;

        /**
         * One converter factory, cached and shared by all five Retrofit providers.
         */
        private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

        /**
         * First Criteo chain: a Retrofit built from gsonProvider and the converter, consumed only
         * by criteoServiceProvider.
         */
        private Provider<Retrofit> retrofitProvider;

        /**
         * CriteoTrackingApi created from retrofitProvider; it is one of the two APIs merged by the
         * Criteo repository.
         */
        private Provider<CriteoTrackingApi> criteoServiceProvider;

        /**
         * Second Retrofit over the same client and converter as retrofitProvider, built by
         * RetrofitGsonV2Factory for the CriteoCarouselApi.
         */
        private Provider<Retrofit> criteoServiceV2RetrofitProvider;

        private Provider<CriteoCarouselApi> criteoServiceV2Provider;

        /**
         * BaseSharedPreferences provider from ContextUtilsFactory, feeding both the Criteo
         * repository and the header interceptor.
         */
        private Provider<BaseSharedPreferences> utilsLoaderProvider;

        /**
         * Cached repository combining both Criteo APIs; each CriteoUseCase made by
         * createCriteoUseCase wraps this same instance.
         */
        private Provider<ICriteoRepository> criteoRepoProvider;

        /**
         * CustomKeyLogger from ExecutorFactory; its only consumer is the header interceptor.
         */
        private Provider<CustomKeyLogger> customKeyLoggerProvider;

        /**
         * Interceptor built from the Application, preferences and logger providers; besides the
         * module it is the only input HttpClientFactory receives.
         */
        private Provider<HeaderInterceptor> headerInterceptorProvider;

        /**
         * Second OkHttpClient, separate from gsonProvider, underlying the V3, V4 and V5 Retrofits.
         */
        private Provider<OkHttpClient> httpClientProvider;

        /**
         * RxJava3 call adapter shared by the V3, V4 and V5 Retrofits.
         */
        private Provider<RxJava3CallAdapterFactory> rxCallAdapterProvider;

        /**
         * Retrofit that the subcomponent uses for ReturnsApi, BuyAgainApi and OrderApiService.
         */
        private Provider<Retrofit> retrofitV4Provider;

        /**
         * Retrofit that the subcomponent uses only for WalletApi.
         */
        private Provider<Retrofit> retrofitV3Provider;

        /**
         * Retrofit that the subcomponent uses for CarrefourWalletApi and CartAddItemsApi.
         */
        private Provider<Retrofit> retrofitV5Provider;

        /**
         * Kept as a field because createAdtechViewModel needs this module again after initialize
         * has returned.
         */
        private final CriteoModule criteoModule;

        /**
         * AddressModule kept for SecurityFactory.provideSecurity, which runs on every
         * AdtechViewModel request.
         */
        private final AddressModule networkModuleInstance;

        /**
         * Obtains an AdtechViewModel from the Criteo factory on each call, with no caching at this
         * level. The Application and DataSourceProvider come from cached providers, while the use
         * case and preferences are built anew. So two calls share the Criteo repository but not
         * the preferences object.
         */
        private AdtechViewModel createAdtechViewModel() {
            return CriteoModule_ProvideAdtechViewModelFactory.provideAdtechViewModel(criteoModule, applicationProvider.get(), utilsProvider.get(), createCriteoUseCase(), createUtilsLoader(), SecurityFactory.provideSecurity(networkModuleInstance));
        }

        /**
         * Creates a new BaseSharedPreferences around the shared Context on every call, going
         * around utilsLoaderProvider and ContextUtilsFactory.
         */
        private BaseSharedPreferences createUtilsLoader() {
            return new BaseSharedPreferences(contextProvider.get());
        }

        /**
         * New use case on every call, always around the one cached ICriteoRepository.
         */
        private CriteoUseCase createCriteoUseCase() {
            return new CriteoUseCase(criteoRepoProvider.get());
        }

        // Providers are wired in dependency order: later ones are built from earlier ones.
        @SuppressWarnings("unchecked")
        private void initialize(final AppContextModule appModuleParam, final CriteoModule criteoModuleParam, final AddressModule networkModuleParam, final UtilsModuleV2 servicesModuleParam, final NetworkModule retrofitModuleParam, final ProvidersModule repositoryModuleParam) {
            // Context and Application both come from the required appModule and are cached, so
            // every consumer in either component level sees one instance of each.
            this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam));
            this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(appModuleParam));
            this.utilsProvider = DoubleCheck.provider(ZPreferencesFactory.create(servicesModuleParam));
            // The client and converter are assigned before the Retrofit providers that take them
            // as arguments. Passing a field that is still null would hand the factory a null
            // provider.
            this.gsonProvider = DoubleCheck.provider(OkHttpClientFactory.create(retrofitModuleParam));
            this.gsonConverterFactoryProvider = DoubleCheck.provider(GsonConverterFactoryFactory.create(retrofitModuleParam));
            this.retrofitProvider = DoubleCheck.provider(RetrofitGsonFactory.create(retrofitModuleParam, gsonProvider, gsonConverterFactoryProvider));
            // Taken as the factory returns it, without DoubleCheck.provider, like criteoServiceV2Provider and
            // utilsLoaderProvider below.
            this.criteoServiceProvider = CriteoModule_ProvideCriteoService$base_releaseFactory.create(criteoModuleParam, retrofitProvider);
            // Reuses gsonProvider and the converter, so both Criteo Retrofits send through the
            // same cached OkHttpClient.
            this.criteoServiceV2RetrofitProvider = DoubleCheck.provider(RetrofitGsonV2Factory.create(retrofitModuleParam, gsonProvider, gsonConverterFactoryProvider));
            this.criteoServiceV2Provider = CriteoModule_ProvideCriteoServiceV2$base_releaseFactory.create(criteoModuleParam, criteoServiceV2RetrofitProvider);
            // Not cached here; each get goes through ContextUtilsFactory using the cached Context.
            this.utilsLoaderProvider = ContextUtilsFactory.create(contextProvider);
            // Cached, so the two Criteo API providers and the preferences provider are resolved
            // once, on the first get of the repository.
            this.criteoRepoProvider = DoubleCheck.provider(CriteoModule_ProvideCriteoRepoFactory.create(criteoModuleParam, criteoServiceProvider, criteoServiceV2Provider, utilsLoaderProvider));
            this.customKeyLoggerProvider = DoubleCheck.provider(ExecutorFactory.create(repositoryModuleParam));
            // The interceptor depends on the Application, preferences and logger providers, all
            // assigned above; HttpClientFactory depends on the interceptor in turn.
            this.headerInterceptorProvider = DoubleCheck.provider(DataSourceFactory.create(retrofitModuleParam, applicationProvider, utilsLoaderProvider, customKeyLoggerProvider));
            this.httpClientProvider = DoubleCheck.provider(HttpClientFactory.create(retrofitModuleParam, headerInterceptorProvider));
            this.rxCallAdapterProvider = DoubleCheck.provider(RxCallAdapterFactoryFactory.create(retrofitModuleParam));
            // V4, V3 and V5 are built from identical inputs and only the factory class differs, so
            // whatever sets them apart lies inside those factories.
            this.retrofitV4Provider = DoubleCheck.provider(RetrofitRxGsonV4Factory.create(retrofitModuleParam, httpClientProvider, rxCallAdapterProvider, gsonConverterFactoryProvider));
            this.retrofitV3Provider = DoubleCheck.provider(RetrofitRxGsonV3Factory.create(retrofitModuleParam, httpClientProvider, rxCallAdapterProvider, gsonConverterFactoryProvider));
            this.retrofitV5Provider = DoubleCheck.provider(RetrofitRxGsonV5Factory.create(retrofitModuleParam, httpClientProvider, rxCallAdapterProvider, gsonConverterFactoryProvider));
        }

        /**
         * Assigns the two fields that createAdtechViewModel reads, then wires all providers. No
         * provider's get is called during construction, so building the component creates no
         * network or storage objects.
         */
        private PostOrderComponentImpl(AppContextModule appModuleParam, CriteoModule criteoModuleParam, AddressModule networkModuleParam, UtilsModuleV2 servicesModuleParam, NetworkModule retrofitModuleParam, ProvidersModule repositoryModuleParam) {
            this.criteoModule = criteoModuleParam;
            this.networkModuleInstance = networkModuleParam;
            initialize(appModuleParam, criteoModuleParam, networkModuleParam, servicesModuleParam, retrofitModuleParam, repositoryModuleParam);
        }

        @Override
        public PostOrderComponent2 create(AppProvidersModule subcomponentModule) {
            // The result of Preconditions.checkNotNull is discarded, and the module is stored as passed in. Each call
            // creates a fresh subcomponent with its own providers, while all of them share this
            // parent's providers.
            Preconditions.checkNotNull(subcomponentModule);
            return new PostOrderSubcomponentImpl(self, subcomponentModule);
        }

        /**
         * Child graph made per create call. It caches its own view models, APIs and repositories
         * on top of the parent's providers, which it reaches through the static accessors on
         * PostOrderComponentImpl.
         */
        private static final class PostOrderSubcomponentImpl implements PostOrderComponent2 {
            private final PostOrderSubcomponentImpl self = this;

            /**
             * Needed by initialize and by every helper that reads Context, Application or a
             * Retrofit, so the constructor assigns it before initialize runs.
             */
            private final PostOrderComponentImpl parentComponent;

            /**
             * Same ContextUtilsFactory wiring as the parent's utilsLoaderProvider but a separate,
             * uncached provider; it feeds the PostOrder view model and the return creation and
             * wallet repositories.
             */
            private Provider<BaseSharedPreferences> utilsLoaderProvider;

            /**
             * BuyAgainTracker provider from LocalStoreFactory, used only to build the
             * PostOrderViewModel.
             */
            private Provider<BuyAgainTracker> permissionProvider;

            /**
             * Cached PostOrderViewModel. Every screen injected here except the foreground service
             * and the tracking web view receives the same instance, so a value one screen sets on
             * it is visible to the others in the same subcomponent; a second subcomponent gets its
             * own.
             */
            private Provider<PostOrderViewModel> orderRepoProvider;

            /**
             * Cached ReturnRequestState from app.di15.ExecutorFactory, a different class from the
             * parent's app.di5.ExecutorFactory; it is shared across screens the same way as the
             * PostOrderViewModel.
             */
            private Provider<ReturnRequestState> orderSummaryProvider;

            /**
             * ReturnsApi on the V4 Retrofit; its sole consumer is the return creation repository.
             */
            private Provider<ReturnsApi> returnsApiProvider;

            /**
             * Uncached links of the return chain: the repository is built from preferences and
             * ReturnsApi, the data source from the repository, and the cached view model from the
             * data source.
             */
            private Provider<ReturnCreationRepository> returnCreationRepositoryProvider;

            private Provider<ReturnCreationDataSourceImpl> returnCreationDataSourceProvider;

            /**
             * Cached ReturnCreationViewModel, shared by the return flow screens of one
             * subcomponent.
             */
            private Provider<ReturnCreationViewModel> returnCreationViewModelProvider;

            private Provider<WalletApi> walletApiProvider;

            private Provider<CarrefourWalletApi> carrefourWalletApiProvider;

            /**
             * Uncached; combines preferences with both wallet APIs and feeds
             * lorleTixServiceProvider.
             */
            private Provider<LorleTixRepositoryImpl> lorleTixRepositoryProvider;

            private Provider<LorleTixServiceImpl> lorleTixServiceProvider;

            /**
             * Cached LorleTixViewModel, injected only into PaymentRefundModeFragment.
             */
            private Provider<LorleTixViewModel> lorleTixViewModelProvider;

            /**
             * BuyAgainApi runs over V4 and CartAddItemsApi over V5; both reach
             * BuyAgainRemoteDataManagerImpl through createOrderRepo.
             */
            private Provider<BuyAgainApi> buyAgainApiProvider;

            private Provider<CartAddItemsApi> cartAddItemsApiProvider;

            /**
             * Cached OrderApiService on V4, shared by the foreground service and by every
             * OrderDataSourceImpl that createReturnApi builds.
             */
            private Provider<OrderApiService> orderApiServiceProvider;

            /**
             * The DAO and the repository built on it are cached per subcomponent, so each
             * OrderDetailsViewModel receives the same CancelledShipmentsRepo.
             */
            private Provider<CancelledShipmentDao> cancelledShipmentDaoProvider;

            private Provider<CancelledShipmentsRepo> cancelledShipmentsRepoProvider;

            /**
             * Passed to every tracker factory and to the API, return view model and database
             * providers.
             */
            private final AppProvidersModule subcomponentModule;

            /**
             * Created in the constructor rather than supplied by the builder; initialize reads it
             * for the PostOrder view model and the ReturnRequestState.
             */
            private final ManagerModule zkNetworkModule;

            /**
             * Also created in the constructor; it drives the two wallet APIs and the LorleTix view
             * model.
             */
            private final LorleTixServiceModule zkInterceptorModule;

            /**
             * New preferences over the parent's Context on each call. The cast is needed because
             * the accessor returns a raw Provider.
             */
            private BaseSharedPreferences createUtilsLoader() {
                return new BaseSharedPreferences((Context) PostOrderComponentImpl.getContextProvider(parentComponent).get());
            }

            /**
             * Builds the buy-again data path bottom-up: fresh preferences and the two cached APIs
             * go into the remote manager, which is wrapped by the data source.
             */
            private BuyAgainDataSourceImpl createOrderRepoFactory() {
                return new BuyAgainDataSourceImpl(createOrderRepo());
            }

            private BuyAgainRemoteDataManagerImpl createOrderRepo() {
                return new BuyAgainRemoteDataManagerImpl(createUtilsLoader(), buyAgainApiProvider.get(), cartAddItemsApiProvider.get());
            }

            /**
             * Yields a ReturnTracker through PrimaryDatabaseFactory.provideReturnTracker. Nothing
             * caches the result, so each injection calls that method again.
             */
            private ReturnTracker provideCriteoHelper() {
                return PrimaryDatabaseFactory.provideReturnTracker(subcomponentModule, (Context) PostOrderComponentImpl.getContextProvider(parentComponent).get());
            }

            /**
             * OrderTracker via SecondaryDatabaseFactory, requested anew for MyOrdersActivityV3,
             * the order list and both shipment screens.
             */
            private OrderTracker provideTrackingHelper() {
                return SecondaryDatabaseFactory.provideOrderTracker(subcomponentModule, (Context) PostOrderComponentImpl.getContextProvider(parentComponent).get());
            }

            /**
             * ShipmentViewTracker via PreferencesFactory, used only by the tracking web view.
             */
            private ShipmentViewTracker provideWebViewHelper() {
                return PreferencesFactory.provideShipmentViewTracker(subcomponentModule, (Context) PostOrderComponentImpl.getContextProvider(parentComponent).get());
            }

            /**
             * Same factory class as permissionProvider, but called directly. The buy-again
             * fragment's tracker is therefore obtained outside the provider behind the
             * PostOrderViewModel.
             */
            private BuyAgainTracker provideOrderStatusHelper() {
                return LocalStoreFactory.provideBuyAgainTracker(subcomponentModule, (Context) PostOrderComponentImpl.getContextProvider(parentComponent).get());
            }

            /**
             * ShipmentTracker via ConfigDatabaseFactory for the two shipment detail screens.
             */
            private ShipmentTracker provideShipmentHelper() {
                return ConfigDatabaseFactory.provideShipmentTracker(subcomponentModule, (Context) PostOrderComponentImpl.getContextProvider(parentComponent).get());
            }

            /**
             * Runs after parentComponent and the two constructor-created modules are set, since
             * several lines read them. The raw Provider casts pass typed providers to factories
             * without a generic check, which is why unchecked warnings are suppressed.
             */
            @SuppressWarnings("unchecked")
            private void initialize(final AppProvidersModule subcomponentModuleParam) {
                this.utilsLoaderProvider = ContextUtilsFactory.create(PostOrderComponentImpl.getContextProvider(parentComponent));
                this.permissionProvider = LocalStoreFactory.create(subcomponentModuleParam, PostOrderComponentImpl.getContextProvider(parentComponent));
                this.orderRepoProvider = DoubleCheck.provider(NotificationFactory.create(zkNetworkModule, PostOrderComponentImpl.getApplicationProvider(parentComponent), utilsLoaderProvider, permissionProvider));
                this.orderSummaryProvider = DoubleCheck.provider(app.di15.ExecutorFactory.create(zkNetworkModule));
                this.returnsApiProvider = DoubleCheck.provider(ReturnApiFactory.create(subcomponentModuleParam, PostOrderComponentImpl.getRetrofitV4Provider(parentComponent)));
                // Order matters: the repository needs returnsApiProvider, the data source needs
                // the repository, and the view model that follows needs the data source.
                this.returnCreationRepositoryProvider = ReturnCreationRepositoryFactory.create(utilsLoaderProvider, returnsApiProvider);
                this.returnCreationDataSourceProvider = ReturnCreationDataSourceImplFactory.create(returnCreationRepositoryProvider);
                this.returnCreationViewModelProvider = DoubleCheck.provider(SyncRepositoryFactory.create(subcomponentModuleParam, PostOrderComponentImpl.getApplicationProvider(parentComponent), (Provider) returnCreationDataSourceProvider));
                // This wallet API comes from V3. The next line builds the second wallet API from
                // V5, and both feed lorleTixRepositoryProvider.
                this.walletApiProvider = DoubleCheck.provider(PaymentApiFromCoreFactory.create(zkInterceptorModule, PostOrderComponentImpl.getRetrofitV3Provider(parentComponent)));
                this.carrefourWalletApiProvider = DoubleCheck.provider(CoreWalletApiFactory.create(zkInterceptorModule, PostOrderComponentImpl.getRetrofitV5Provider(parentComponent)));
                // Both wallet providers must be assigned before this line, because the repository
                // captures them here.
                this.lorleTixRepositoryProvider = SessionBundleFactory.create(utilsLoaderProvider, walletApiProvider, carrefourWalletApiProvider);
                this.lorleTixServiceProvider = PresenterFactory.create((Provider) lorleTixRepositoryProvider);
                this.lorleTixViewModelProvider = DoubleCheck.provider(LorleTixDatabaseFactory.create(zkInterceptorModule, PostOrderComponentImpl.getApplicationProvider(parentComponent), (Provider) lorleTixServiceProvider));
                this.buyAgainApiProvider = DoubleCheck.provider(InvoiceApiFactory.create(subcomponentModuleParam, PostOrderComponentImpl.getRetrofitV4Provider(parentComponent)));
                this.cartAddItemsApiProvider = DoubleCheck.provider(ShipmentApiFactory.create(subcomponentModuleParam, PostOrderComponentImpl.getRetrofitV5Provider(parentComponent)));
                this.orderApiServiceProvider = DoubleCheck.provider(OrderApiFactory.create(subcomponentModuleParam, PostOrderComponentImpl.getRetrofitV4Provider(parentComponent)));
                // The DAO provider is created first, because the repository factory on the next
                // line takes it as an argument.
                this.cancelledShipmentDaoProvider = DoubleCheck.provider(CancelledShipmentDaoFactory.create(subcomponentModuleParam));
                this.cancelledShipmentsRepoProvider = DoubleCheck.provider(CancelledShipmentsRepoFactory.create(subcomponentModuleParam, cancelledShipmentDaoProvider));
            }

            /**
             * Each private inject method fills the instance's fields through static setters on a
             * per-type injector and returns the same instance. The public interface methods ignore
             * that result.
             */
            @CanIgnoreReturnValue
            private ForegroundServiceActiveOrder injectForegroundService(ForegroundServiceActiveOrder instance) {
                // Neither value needs Context, Application or a view model: one is the cached API
                // and the other is fresh preferences.
                ServiceInjector.setOrderApiService(instance, orderApiServiceProvider.get());
                ServiceInjector.setBaseSharedPreferences(instance, createUtilsLoader());
                return instance;
            }

            @CanIgnoreReturnValue
            private FragmentBuyAgainPostOrder injectBuyAgainFragment(FragmentBuyAgainPostOrder instance) {
                // BuyAgainViewModel is built fresh for this fragment, while the PostOrderViewModel
                // is the subcomponent's shared one.
                QuantityPickerFragmentInjector.setBuyAgainViewModel(instance, createBuyAgainViewModel());
                QuantityPickerFragmentInjector.setPostOrderViewModel(instance, orderRepoProvider.get());
                QuantityPickerFragmentInjector.setBuyAgainTracker(instance, provideOrderStatusHelper());
                return instance;
            }

            @CanIgnoreReturnValue
            private ItemReturnMoreDetailsFragment injectItemReturnMoreDetails(ItemReturnMoreDetailsFragment instance) {
                // Three of the five values are shared per subcomponent; the ReturnTracker and the
                // preferences are created for this fragment alone.
                ItemReturnMoreDetailsInjector.setPostOrderViewModel(instance, orderRepoProvider.get());
                ItemReturnMoreDetailsInjector.setReturnRequestState(instance, orderSummaryProvider.get());
                ItemReturnMoreDetailsInjector.setReturnTracker(instance, provideCriteoHelper());
                ItemReturnMoreDetailsInjector.setReturnCreationViewModel(instance, returnCreationViewModelProvider.get());
                ItemReturnMoreDetailsInjector.setBaseSharedPreferences(instance, createUtilsLoader());
                return instance;
            }

            @CanIgnoreReturnValue
            private MyOrdersActivityV3 injectMyOrdersActivity(MyOrdersActivityV3 instance) {
                // The activity gets the shared view model and return state, so fragments injected
                // later from the same subcomponent see the same objects.
                MyOrdersActivityInjector.setPostOrderViewModel(instance, orderRepoProvider.get());
                MyOrdersActivityInjector.setReturnRequestState(instance, orderSummaryProvider.get());
                MyOrdersActivityInjector.setOrderTracker(instance, provideTrackingHelper());
                MyOrdersActivityInjector.setBaseSharedPreferences(instance, createUtilsLoader());
                return instance;
            }

            @CanIgnoreReturnValue
            private MyOrdersListFragment injectMyOrdersList(MyOrdersListFragment instance) {
                // Gets its own OrderDetailsViewModel and AdtechViewModel, both requested anew,
                // alongside the shared PostOrder and ReturnCreation view models.
                MyOrdersListInjector.setOrderDetailsViewModel(instance, getOrderDetailsProvider());
                MyOrdersListInjector.setAdtechViewModel(instance, PostOrderComponentImpl.getAdtechViewModel(parentComponent));
                MyOrdersListInjector.setPostOrderViewModel(instance, orderRepoProvider.get());
                MyOrdersListInjector.setOrderTracker(instance, provideTrackingHelper());
                MyOrdersListInjector.setReturnCreationViewModel(instance, returnCreationViewModelProvider.get());
                return instance;
            }

            @CanIgnoreReturnValue
            private OrderSummaryBottomSheetFragment injectOrderSummary(OrderSummaryBottomSheetFragment instance) {
                // Like the quantity, quantity-info and reasons sheets, this one needs only the
                // shared PostOrderViewModel.
                OrderSummaryInjector.setPostOrderViewModel(instance, orderRepoProvider.get());
                return instance;
            }

            @CanIgnoreReturnValue
            private PaymentRefundModeFragment injectPaymentRefundMode(PaymentRefundModeFragment instance) {
                // The only screen that also receives the LorleTix view model, so only its
                // injection triggers the wallet chain's first get.
                PaymentRefundModeInjector.setPostOrderViewModel(instance, orderRepoProvider.get());
                PaymentRefundModeInjector.setReturnTracker(instance, provideCriteoHelper());
                PaymentRefundModeInjector.setReturnRequestState(instance, orderSummaryProvider.get());
                PaymentRefundModeInjector.setReturnCreationViewModel(instance, returnCreationViewModelProvider.get());
                PaymentRefundModeInjector.setLorleTixViewModel(instance, lorleTixViewModelProvider.get());
                PaymentRefundModeInjector.setBaseSharedPreferences(instance, createUtilsLoader());
                return instance;
            }

            @CanIgnoreReturnValue
            private ReturnConfirmedFragment injectReturnConfirmed(ReturnConfirmedFragment instance) {
                // Two shared objects plus fresh preferences and a fresh ReturnTracker.
                ReturnConfirmedInjector.setPostOrderViewModel(instance, orderRepoProvider.get());
                ReturnConfirmedInjector.setReturnRequestState(instance, orderSummaryProvider.get());
                ReturnConfirmedInjector.setBaseSharedPreferences(instance, createUtilsLoader());
                ReturnConfirmedInjector.setReturnTracker(instance, provideCriteoHelper());
                return instance;
            }

            @CanIgnoreReturnValue
            private ReturnMethodsFragment injectReturnMethods(ReturnMethodsFragment instance) {
                ReturnMethodsInjector.setPostOrderViewModel(instance, orderRepoProvider.get());
                ReturnMethodsInjector.setReturnRequestState(instance, orderSummaryProvider.get());
                ReturnMethodsInjector.setReturnCreationViewModel(instance, returnCreationViewModelProvider.get());
                ReturnMethodsInjector.setReturnTracker(instance, provideCriteoHelper());
                return instance;
            }

            @CanIgnoreReturnValue
            private ReturnQuantityBottomSheet injectReturnQuantity(ReturnQuantityBottomSheet instance) {
                ReturnQuantityInjector.setPostOrderViewModel(instance, orderRepoProvider.get());
                return instance;
            }

            @CanIgnoreReturnValue
            private ReturnQuantityInfoBottomSheet injectReturnQuantityInfo(ReturnQuantityInfoBottomSheet instance) {
                ReturnQuantityInfoInjector.setPostOrderViewModel(instance, orderRepoProvider.get());
                return instance;
            }

            @CanIgnoreReturnValue
            private ReturnReasonsBottomSheet injectReturnReasons(ReturnReasonsBottomSheet instance) {
                ReturnReasonsInjector.setPostOrderViewModel(instance, orderRepoProvider.get());
                return instance;
            }

            @CanIgnoreReturnValue
            private ReturnStoresListBottomSheet injectReturnStoresList(ReturnStoresListBottomSheet instance) {
                // Adds a ReturnTracker on top of the shared view model.
                ReturnStoresListInjector.setPostOrderViewModel(instance, orderRepoProvider.get());
                ReturnStoresListInjector.setReturnTracker(instance, provideCriteoHelper());
                return instance;
            }

            @CanIgnoreReturnValue
            private ReturnableItemsFragment injectReturnableItems(ReturnableItemsFragment instance) {
                // All three values are cached per subcomponent, so nothing new is built here once
                // each has been fetched.
                ReturnableItemsInjector.setPostOrderViewModel(instance, orderRepoProvider.get());
                ReturnableItemsInjector.setReturnRequestState(instance, orderSummaryProvider.get());
                ReturnableItemsInjector.setReturnCreationViewModel(instance, returnCreationViewModelProvider.get());
                return instance;
            }

            @CanIgnoreReturnValue
            private ReviewReturnFragment injectReviewReturn(ReviewReturnFragment instance) {
                ReviewReturnInjector.setPostOrderViewModel(instance, orderRepoProvider.get());
                ReviewReturnInjector.setReturnRequestState(instance, orderSummaryProvider.get());
                ReviewReturnInjector.setReturnCreationViewModel(instance, returnCreationViewModelProvider.get());
                ReviewReturnInjector.setReturnTracker(instance, provideCriteoHelper());
                ReviewReturnInjector.setBaseSharedPreferences(instance, createUtilsLoader());
                return instance;
            }

            @CanIgnoreReturnValue
            private ShipmentDetailsFragment injectShipmentDetails(ShipmentDetailsFragment instance) {
                // Seven setters: the OrderDetailsViewModel is newly constructed, and the three
                // trackers come straight from their factory methods.
                ShipmentDetailsInjector.setOrderDetailsViewModel(instance, getOrderDetailsProvider());
                ShipmentDetailsInjector.setPostOrderViewModel(instance, orderRepoProvider.get());
                ShipmentDetailsInjector.setOrderTracker(instance, provideTrackingHelper());
                ShipmentDetailsInjector.setReturnRequestState(instance, orderSummaryProvider.get());
                ShipmentDetailsInjector.setReturnCreationViewModel(instance, returnCreationViewModelProvider.get());
                ShipmentDetailsInjector.setShipmentTracker(instance, provideShipmentHelper());
                ShipmentDetailsInjector.setReturnTracker(instance, provideCriteoHelper());
                return instance;
            }

            @CanIgnoreReturnValue
            private ShipmentItemDetailsFragment injectShipmentItemDetails(ShipmentItemDetailsFragment instance) {
                // Eight setters, the most of any screen here: every dependency
                // ShipmentDetailsFragment gets, plus fresh preferences.
                ShipmentItemDetailsInjector.setPostOrderViewModel(instance, orderRepoProvider.get());
                ShipmentItemDetailsInjector.setOrderTracker(instance, provideTrackingHelper());
                ShipmentItemDetailsInjector.setReturnCreationViewModel(instance, returnCreationViewModelProvider.get());
                ShipmentItemDetailsInjector.setReturnRequestState(instance, orderSummaryProvider.get());
                ShipmentItemDetailsInjector.setReturnTracker(instance, provideCriteoHelper());
                ShipmentItemDetailsInjector.setOrderDetailsViewModel(instance, getOrderDetailsProvider());
                ShipmentItemDetailsInjector.setBaseSharedPreferences(instance, createUtilsLoader());
                ShipmentItemDetailsInjector.setShipmentTracker(instance, provideShipmentHelper());
                return instance;
            }

            @CanIgnoreReturnValue
            private TrackingWebViewActivity injectTrackingWebView(TrackingWebViewActivity instance) {
                // Unlike the other screens it receives no view model, only a ShipmentViewTracker.
                TrackingWebViewInjector.injectOrderHistoryAnalytics(instance, provideWebViewHelper());
                return instance;
            }

            /**
             * The OrderHistoryPagingSource gets its own OrderDataSourceImpl from createReturnApi.
             */
            private OrderHistoryPagingSource createReturnRepoFactory() {
                return new OrderHistoryPagingSource(createReturnApi());
            }

            /**
             * Calls createReturnApi twice, once through createReturnRepoFactory. So one
             * OrderDetailsViewModel yields two OrderDataSourceImpl objects and two
             * BaseSharedPreferences, all backed by the single cached OrderApiService.
             */
            private OrderHistoryRepositoryImpl createReturnRepo() {
                return new OrderHistoryRepositoryImpl(createReturnRepoFactory(), createReturnApi());
            }

            private OrderDataSourceImpl createReturnApi() {
                return new OrderDataSourceImpl(createUtilsLoader(), orderApiServiceProvider.get());
            }

            /**
             * New on each call, so two buy-again fragments never share one BuyAgainViewModel,
             * unlike the PostOrderViewModel.
             */
            private BuyAgainViewModel createBuyAgainViewModel() {
                return new BuyAgainViewModel((Application) PostOrderComponentImpl.getApplicationProvider(parentComponent).get(), createOrderRepoFactory());
            }

            @Override
            public OrderDetailsViewModel getOrderDetailsProvider() {
                return new OrderDetailsViewModel((Application) PostOrderComponentImpl.getApplicationProvider(parentComponent).get(), createReturnRepo(), cancelledShipmentsRepoProvider.get(), (DataSourceProvider) PostOrderComponentImpl.getUtilsProvider(parentComponent).get());
            }

            @Override
            public void injectItemReturnMoreDetailsFragment(ItemReturnMoreDetailsFragment itemmoredetails) {
                injectItemReturnMoreDetails(itemmoredetails);
            }

            @Override
            public void injectMyOrdersListFragment(MyOrdersListFragment carts) {
                injectMyOrdersList(carts);
            }

            @Override
            public void injectReturnConfirmedFragment(ReturnConfirmedFragment returnconfirmed) {
                injectReturnConfirmed(returnconfirmed);
            }

            @Override
            public void injectOrderSummaryBottomSheetFragment(OrderSummaryBottomSheetFragment paymentmethods) {
                injectOrderSummary(paymentmethods);
            }

            @Override
            public void injectShipmentItemDetailsFragment(ShipmentItemDetailsFragment returnsshipments) {
                injectShipmentItemDetails(returnsshipments);
            }

            @Override
            public void injectPaymentRefundModeFragment(PaymentRefundModeFragment paymentrefundmodes) {
                injectPaymentRefundMode(paymentrefundmodes);
            }

            @Override
            public void injectFragmentBuyAgainPostOrder(FragmentBuyAgainPostOrder buyagainforreturns) {
                injectBuyAgainFragment(buyagainforreturns);
            }

            @Override
            public void injectReturnQuantityBottomSheet(ReturnQuantityBottomSheet returnquantities) {
                injectReturnQuantity(returnquantities);
            }

            @Override
            public void injectReturnStoresListBottomSheet(ReturnStoresListBottomSheet returnstores) {
                injectReturnStoresList(returnstores);
            }

            @Override
            public void injectForegroundServiceActiveOrder(ForegroundServiceActiveOrder receiver) {
                injectForegroundService(receiver);
            }

            @Override
            public void injectMyOrdersActivityV3(MyOrdersActivityV3 returnshipment) {
                injectMyOrdersActivity(returnshipment);
            }

            @Override
            public void injectReturnQuantityInfoBottomSheet(ReturnQuantityInfoBottomSheet quantityinfobottomsheet) {
                injectReturnQuantityInfo(quantityinfobottomsheet);
            }

            @Override
            public void injectTrackingWebViewActivity(TrackingWebViewActivity webview) {
                injectTrackingWebView(webview);
            }

            @Override
            public void injectShipmentDetailsFragment(ShipmentDetailsFragment shipmentdetails) {
                injectShipmentDetails(shipmentdetails);
            }

            @Override
            public void injectReturnMethodsFragment(ReturnMethodsFragment returnmethods) {
                injectReturnMethods(returnmethods);
            }

            @Override
            public void injectReviewReturnFragment(ReviewReturnFragment reviewreturn) {
                injectReviewReturn(reviewreturn);
            }

            @Override
            public void injectReturnReasonsBottomSheet(ReturnReasonsBottomSheet returnreasons) {
                injectReturnReasons(returnreasons);
            }

            @Override
            public void injectReturnableItemsFragment(ReturnableItemsFragment returnableitems) {
                injectReturnableItems(returnableitems);
            }

            /**
             * The fields come first because initialize reads parentComponent, zkNetworkModule and
             * zkInterceptorModule; running it earlier would feed null into the factories.
             */
            private PostOrderSubcomponentImpl(final PostOrderComponentImpl parentComponentParam, final AppProvidersModule subcomponentModuleParam) {
                this.parentComponent = parentComponentParam;
                this.subcomponentModule = subcomponentModuleParam;
                // A new ManagerModule and LorleTixServiceModule per subcomponent; nothing outside
                // this constructor can replace them.
                this.zkNetworkModule = new ManagerModule();
                this.zkInterceptorModule = new LorleTixServiceModule();
                initialize(subcomponentModuleParam);
            }
        }

        // Accessors used by PostOrderSubcomponentImpl.
        static Provider getApplicationProvider(PostOrderComponentImpl instance) {
            // Returns the raw provider, so callers cast each get() result, as with the Application
            // and Context casts in the subcomponent.
            return instance.applicationProvider;
        }

        static Provider getContextProvider(PostOrderComponentImpl instance) {
            return instance.contextProvider;
        }

        static Provider getUtilsProvider(PostOrderComponentImpl instance) {
            return instance.utilsProvider;
        }

        static Provider getRetrofitV4Provider(PostOrderComponentImpl instance) {
            return instance.retrofitV4Provider;
        }

        static Provider getRetrofitV3Provider(PostOrderComponentImpl instance) {
            return instance.retrofitV3Provider;
        }

        static Provider getRetrofitV5Provider(PostOrderComponentImpl instance) {
            return instance.retrofitV5Provider;
        }

        /**
         * Unlike the other accessors this returns a built value, not a provider: each call runs
         * createAdtechViewModel.
         */
        static AdtechViewModel getAdtechViewModel(PostOrderComponentImpl instance) {
            return instance.createAdtechViewModel();
        }
    }
}
