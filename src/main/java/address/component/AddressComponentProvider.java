/*
 * Wires the object graph behind AddressComponent by hand with Dagger's internal helpers. The
 * builder fills in default modules, then the component's initialize step links a chain of
 * memoizing providers. The application context and preferences feed a header interceptor, the
 * interceptor feeds one HTTP client shared by every Retrofit, and each Retrofit backs one or more
 * API interfaces that the view models take. A getter either reads one of those memoized providers,
 * so the instance lives as long as the component, or calls a module's provide method directly on
 * each call.
 */
package address.component;

import android.app.Application;
import android.content.Context;

import app.analytics.CustomKeyLogger;
import app.analytics4.ConfigRepository;
import app.analytics4.TrackingUrlSender2;
import app.delivery.di.DeliveryModule;
import app.delivery.di.DeliverySlotApiModule;
import app.delivery.di.DeliverySlotViewModelFactory;
import app.deliveryslot.DeliverySlotApi;
import deliveryslot.DeliverySlotViewModel;
import app.di5.AddressAnalyticsFactory;
import app.di5.AddressApiFactory;
import app.di5.AddressModule;
import app.di5.AddressOtpViewModelFactory;
import app.di5.AddressPhoneNumberVerificationFactory;
import app.di5.AddressVerifyOtpFactory;
import app.di5.AddressViewModelFactory;
import app.di5.AppContextModule;
import app.di5.AppDatabaseFactory;
import app.di5.AppUtilsFactory;
import app.di5.AppViewModelFactory;
import app.di5.ApplicationFactory;
import app.di5.BaseRetrofitFactory;
import app.di5.CheckPhoneNumberStatusApiFactory;
import app.di5.CityAreaViewModelFactory;
import app.di5.ContextFactory;
import app.di5.CoreModule;
import app.di5.DataSourceFactory;
import app.di5.DatabaseModule;
import app.di5.DeliverAreaApiQatarFactory;
import app.di5.DeliveryAreaApiFactory;
import app.di5.ExecutorFactory;
import app.di5.FeatureToggleModule;
import app.di5.FeatureToggleViewModelFactory;
import app.di5.GsonConverterFactoryFactory;
import app.di5.KeyValueModule;
import app.di5.LocalStoreFactory;
import app.di5.LocationApiFactory;
import app.di5.LoyaltyApiFactory;
import app.di5.NetworkHttpClientFactory;
import app.di5.NetworkModule;
import app.di5.ProvidersModule;
import app.di5.ResourceProviderFactory;
import app.di5.RetrofitCFactory;
import app.di5.RetrofitRxGsonFactory;
import app.di5.RetrofitRxGsonV2Factory;
import app.di5.RetrofitRxGsonV3Factory;
import app.di5.RetrofitRxGsonV4Factory;
import app.di5.RetrofitRxGsonV5Factory;
import app.di5.RetrofitSFactory;
import app.di5.RxCallAdapterFactoryFactory;
import app.di5.StoreFactory;
import app.di5.UtilsModuleV2;
import app.di5.ZPreferencesFactory;
import app.http.HttpClient;
import app.network2.HeaderInterceptor;
import app.permission.PermissionRequester;
import app.reward.RewardWidgetViewModel;
import app.reward.data.FeatureRepository;
import app.reward.di.FeatureModule;
import app.reward.di.FeatureRepositoryFactory;
import app.reward.di.RewardWidgetViewModelFactory;

import com.jalladex.persistence.AppDatabase;
import com.cysanex.base.feature.address.analytics.IAddressAnalytics;
import com.cysanex.base.feature.address.remote.AddressApi;
import com.cysanex.base.feature.address.remote.AddressPhoneNumberVerification;
import com.cysanex.base.feature.address.remote.AddressVerifyOTPV3;
import com.cysanex.base.feature.address.remote.CheckPhoneNumberStatusAPI;
import com.cysanex.base.feature.address.remote.LocationApi;
import com.cysanex.base.feature.address.remote.LoyaltyApi;
import com.cysanex.base.feature.address.viewmodel.AddressOtpViewModel;
import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.cysanex.base.feature.cityarea.remote.DeliverAreaApiQatar;
import com.cysanex.base.feature.cityarea.remote.DeliveryAreaApi;
import com.cysanex.base.feature.cityarea.viewmodel.CityAreaViewModel;
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;

import javax.inject.Provider;

import network.api.CitrusBannerApi;
import network.api.CmsApi;
import network.api.PageComponentsApi;
import network.api.WalletApi;
import network.api.di.CitrusBannerApiFactory;
import network.api.di.CmsApiFactory;
import network.api.di.PageComponentsApiFactory;
import network.api.di.TokenModule;
import network.api.di.WalletApiFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class AddressComponentProvider {

    /**
     * The builder's constructor is private, so this is the only way to get one; its build()
     * returns the AddressComponent.
     */
    public static AddressComponentBuilder newBuilder() {
        return new AddressComponentBuilder();
    }

    /**
     * Keeps as fields only the modules needed after initialization, by getters that call module
     * provide methods directly instead of reading a stored provider.
     */
    private static final class AddressComponentImpl implements AddressComponent {
        private final DeliveryModule repositoryModule;
        private final TokenModule tokenModule;
        private final AddressComponentImpl addressComponentImpl = this;
        private final CoreModule coreModule;
        private final FeatureModule featureModule;
        private Provider<AddressApi> addressApiProvider;
        private Provider<Application> applicationProvider;
        private Provider<LocationApi> locationApiProvider;
        private Provider<IAddressAnalytics> analyticsProvider;
        private Provider<AddressViewModel> addressViewModelProvider;
        private Provider<AddressPhoneNumberVerification> addressPhoneNumberVerificationProvider;
        private Provider<AddressVerifyOTPV3> addressVerifyOTPV3Provider;
        private Provider<AddressOtpViewModel> addressOtpViewModelProvider;
        private Provider<CityAreaViewModel> cityAreaViewModelProvider;
        private Provider<DeliveryAreaApi> deliveryAreaApiProvider;
        /**
         * DataSourceProvider from ZPreferencesFactory on the UtilsModuleV2; the address,
         * city-area, OTP, delivery-slot and reward view models all receive this same instance.
         */
        private Provider<DataSourceProvider> appUtilsProvider;
        private Provider<TrackingUrlSender2> provideAddressRepositoryProvider;
        private Provider<Context> provideContextProvider;
        /**
         * BaseSharedPreferences built from the memoized Context; it is also an input to the header
         * interceptor, so the HTTP client depends on it.
         */
        private Provider<BaseSharedPreferences> appUtilsProvider2;
        private Provider<CheckPhoneNumberStatusAPI> checkPhoneNumberStatusAPIProvider;
        private Provider<Retrofit> retrofitCProvider;
        private Provider<Retrofit> retrofitSProvider;
        private Provider<Retrofit> retrofitProvider;
        /**
         * Filled by RetrofitRxGsonV2Factory, not the V5 factory; it backs AddressApi and
         * DeliveryAreaApi.
         */
        private Provider<Retrofit> retrofitRxGsonV5Provider;
        private Provider<CmsApi> cmsApiProvider;
        private Provider<LoyaltyApi> loyaltyApiProvider;
        private Provider<Retrofit> retrofitRxGsonV3Provider;
        private Provider<AppDatabase> provideDatabaseProvider;
        private Provider<WalletApi> walletApiProvider;
        private Provider<Retrofit> retrofitRxGsonProvider;
        /**
         * Filled by RetrofitRxGsonV5Factory; it backs AddressVerifyOTPV3 and is what
         * getLoyaltyRetrofit returns.
         */
        private Provider<Retrofit> retrofitRxGsonV5Provider3;
        private Provider<DeliverAreaApiQatar> provideDeliveryAreaApiQatarProvider;
        private Provider<FeatureToggleViewModel> provideFeatureToggleViewModelProvider;
        /**
         * CustomKeyLogger from ExecutorFactory on the logging module; one of the three inputs to
         * the header interceptor.
         */
        private Provider<CustomKeyLogger> provideHttpClientProvider;
        private Provider<HeaderInterceptor> getAppUtilsProvider;
        /**
         * The one HttpClient that every Retrofit provider below is handed.
         */
        private Provider<HttpClient> provideHttpClientProvider2;
        private Provider<RxJava3CallAdapterFactory> rxCallAdapterV5Provider;
        private Provider<GsonConverterFactory> gsonConverterFactoryProvider;
        private Provider<Retrofit> retrofitRxGsonV4Provider2;

        /**
         * Keeps four of the twelve modules as fields and passes all twelve to initialize, which
         * must run here so every provider field is assigned before any getter can be called.
         */
        private AddressComponentImpl(CoreModule coreModule, KeyValueModule keyValueModule, AppContextModule appContextModule,
                                     DatabaseModule databaseModule, DeliveryModule repositoryModule,
                                     UtilsModuleV2 viewModelModuleV2, NetworkModule apiModule,
                                     TokenModule cacheModule, AddressModule authModule,
                                     ProvidersModule loggingModule, FeatureToggleModule deliveryModule, FeatureModule featureModule) {
            this.repositoryModule = repositoryModule;
            this.tokenModule = cacheModule;
            this.coreModule = coreModule;
            this.featureModule = featureModule;


            initialize(coreModule, keyValueModule, appContextModule, databaseModule, repositoryModule, viewModelModuleV2, apiModule, cacheModule, authModule, loggingModule, deliveryModule, featureModule);

        }


        private FeatureRepository getFeatureRepository() {
            // Not cached: each call goes through the module's provide method again, but always on
            // the same memoized V4 Retrofit.
            return FeatureRepositoryFactory.provideFeatureRepository(featureModule, retrofitRxGsonV4Provider2.get());
        }

        private PermissionRequester getPermissionRequester(){
            // Built afresh on each getViewModelFactory call, from the memoized Application.
            return ResourceProviderFactory.providePermissionRequester(coreModule,applicationProvider.get());
        }

        // Providers are created in dependency order; each one may only reference providers set before it.
        private void initialize(CoreModule coreModule, KeyValueModule keyValueModule, AppContextModule appContextModule,
                                DatabaseModule databaseModule, DeliveryModule repositoryModule,
                                UtilsModuleV2 viewModelModuleV2, NetworkModule apiModule,
                                TokenModule cacheModule, AddressModule authModule,
                                ProvidersModule loggingModule, FeatureToggleModule deliveryModule, FeatureModule featureModule) {
            // DoubleCheck.provider memoizes each factory, so every object below is created once
            // per component on its first get(), not here; initialize only links providers.
            this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(appContextModule));
            this.appUtilsProvider = DoubleCheck.provider(ZPreferencesFactory.create(viewModelModuleV2));
            this.provideContextProvider = DoubleCheck.provider(ContextFactory.create(appContextModule));
            this.appUtilsProvider2 = DoubleCheck.provider(AppUtilsFactory.create(keyValueModule, this.provideContextProvider));
            this.provideHttpClientProvider = DoubleCheck.provider(ExecutorFactory.create(loggingModule));
            // The interceptor joins the Application, preferences and logger, and the HTTP client
            // on the next line is built from it alone, so all network calls pass through this one
            // interceptor.
            this.getAppUtilsProvider = DoubleCheck.provider(DataSourceFactory.create(apiModule, this.applicationProvider, this.appUtilsProvider2, this.provideHttpClientProvider));
            this.provideHttpClientProvider2 = DoubleCheck.provider(NetworkHttpClientFactory.create(apiModule, this.getAppUtilsProvider));
            // The RxJava3 call adapter and Gson converter are single shared instances, passed to
            // every Retrofit factory except BaseRetrofitFactory.
            this.rxCallAdapterV5Provider = DoubleCheck.provider(RxCallAdapterFactoryFactory.create(apiModule));
            this.gsonConverterFactoryProvider = DoubleCheck.provider(GsonConverterFactoryFactory.create(apiModule));
            // The V4 Retrofit backs CmsApi, AddressPhoneNumberVerification, FeatureRepository and
            // DeliverySlotApi, and is returned by getCartRetrofit.
            this.retrofitRxGsonV4Provider2 = DoubleCheck.provider(RetrofitRxGsonV4Factory.create(apiModule, this.provideHttpClientProvider2, this.rxCallAdapterV5Provider, this.gsonConverterFactoryProvider));
            this.retrofitCProvider = DoubleCheck.provider(RetrofitCFactory.create(apiModule, this.provideHttpClientProvider2, this.rxCallAdapterV5Provider, this.gsonConverterFactoryProvider));
            // The V3 Retrofit backs WalletApi, CheckPhoneNumberStatusAPI, LoyaltyApi,
            // PageComponentsApi and CitrusBannerApi, and is returned by getDeliveryRetrofit.
            this.retrofitRxGsonV3Provider = DoubleCheck.provider(RetrofitRxGsonV3Factory.create(apiModule, this.provideHttpClientProvider2, this.rxCallAdapterV5Provider, this.gsonConverterFactoryProvider));
            this.retrofitRxGsonV5Provider3 = DoubleCheck.provider(RetrofitRxGsonV5Factory.create(apiModule, this.provideHttpClientProvider2, this.rxCallAdapterV5Provider, this.gsonConverterFactoryProvider));
            // Gets only the HTTP client provider, without the call adapter or converter;
            // getOrderRetrofit returns it.
            this.retrofitProvider = DoubleCheck.provider(BaseRetrofitFactory.create(apiModule, this.provideHttpClientProvider2));
            this.cmsApiProvider = DoubleCheck.provider(CmsApiFactory.create(cacheModule, this.retrofitRxGsonV4Provider2));
            this.retrofitSProvider = DoubleCheck.provider(RetrofitSFactory.create(apiModule, this.provideHttpClientProvider2, this.rxCallAdapterV5Provider, this.gsonConverterFactoryProvider));
            this.walletApiProvider = DoubleCheck.provider(WalletApiFactory.create(cacheModule, this.retrofitRxGsonV3Provider));
            // The AppDatabase is created from the Context on the first get() and then kept for the
            // component's life.
            this.provideDatabaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(databaseModule, this.provideContextProvider));
            this.retrofitRxGsonV5Provider = DoubleCheck.provider(RetrofitRxGsonV2Factory.create(apiModule, this.provideHttpClientProvider2, this.rxCallAdapterV5Provider, this.gsonConverterFactoryProvider));
            this.addressApiProvider = DoubleCheck.provider(AddressApiFactory.create(authModule, this.retrofitRxGsonV5Provider));
            this.retrofitRxGsonProvider = DoubleCheck.provider(RetrofitRxGsonFactory.create(apiModule, this.provideHttpClientProvider2, this.rxCallAdapterV5Provider, this.gsonConverterFactoryProvider));
            // LocationApi and, further down, DeliverAreaApiQatar both sit on the Retrofit from
            // RetrofitRxGsonFactory.
            this.locationApiProvider = DoubleCheck.provider(LocationApiFactory.create(authModule, this.retrofitRxGsonProvider));
            this.analyticsProvider = DoubleCheck.provider(AddressAnalyticsFactory.create(authModule, this.provideContextProvider));
            this.checkPhoneNumberStatusAPIProvider = DoubleCheck.provider(CheckPhoneNumberStatusApiFactory.create(authModule, this.retrofitRxGsonV3Provider));
            this.loyaltyApiProvider = DoubleCheck.provider(LoyaltyApiFactory.create(authModule, this.retrofitRxGsonV3Provider));
            // Handed eight providers rather than instances, so nothing here creates the APIs,
            // analytics or preferences; they are pulled when getAddressViewModel first runs, and
            // that one view model is then reused.
            this.addressViewModelProvider = DoubleCheck.provider(AddressViewModelFactory.create(authModule, this.applicationProvider, this.appUtilsProvider, this.addressApiProvider, this.locationApiProvider, this.analyticsProvider, this.appUtilsProvider2, this.checkPhoneNumberStatusAPIProvider, this.loyaltyApiProvider));
            this.deliveryAreaApiProvider = DoubleCheck.provider(DeliveryAreaApiFactory.create(authModule, this.retrofitRxGsonV5Provider));
            this.provideDeliveryAreaApiQatarProvider = DoubleCheck.provider(DeliverAreaApiQatarFactory.create(authModule, this.retrofitRxGsonProvider));
            // The city-area view model gets both delivery-area APIs, each built on a different
            // Retrofit: DeliveryAreaApi on the V2-factory one and DeliverAreaApiQatar on the
            // RxGson one.
            this.cityAreaViewModelProvider = DoubleCheck.provider(CityAreaViewModelFactory.create(authModule, this.applicationProvider, this.appUtilsProvider, this.deliveryAreaApiProvider, this.provideDeliveryAreaApiQatarProvider));
            this.addressPhoneNumberVerificationProvider = DoubleCheck.provider(AddressPhoneNumberVerificationFactory.create(authModule, this.retrofitRxGsonV4Provider2));
            this.addressVerifyOTPV3Provider = DoubleCheck.provider(AddressVerifyOtpFactory.create(authModule, this.retrofitRxGsonV5Provider3));
            // Phone-number verification uses the V4 Retrofit and OTP verification the V5 one; the
            // OTP view model receives both providers.
            this.addressOtpViewModelProvider = DoubleCheck.provider(AddressOtpViewModelFactory.create(authModule, this.applicationProvider, this.appUtilsProvider, this.addressPhoneNumberVerificationProvider, this.addressVerifyOTPV3Provider));
            this.provideFeatureToggleViewModelProvider = DoubleCheck.provider(FeatureToggleViewModelFactory.create(deliveryModule));
            // TrackingUrlSender2 comes from StoreFactory on the logging module;
            // getAddressRepository returns this single instance.
            this.provideAddressRepositoryProvider = DoubleCheck.provider(StoreFactory.create(loggingModule));

        }

        private ConfigRepository getConfigRepository() {
            // Built per call from the memoized Context; getViewModelFactory is its only caller.
            return LocalStoreFactory.provideConfigRepository(coreModule, provideContextProvider.get());
        }

        @Override
        public void inject(Application application) {
        }

        @Override
        public AddressViewModel getAddressViewModel() {
            return addressViewModelProvider.get();
        }

        @Override
        public DeliverySlotViewModel getAddressSyncRepository() {
            // Unlike the scoped view models, this calls the module's provide method on every call
            // with a newly built DeliverySlotApi, so any sharing between calls depends on
            // DeliverySlotViewModelFactory; the Application, DataSourceProvider and preferences
            // passed in are the memoized ones.
            return DeliverySlotViewModelFactory.provideDeliverySlotViewModel(repositoryModule, applicationProvider.get(), appUtilsProvider.get(), getDeliverySlotApi(), appUtilsProvider2.get());
        }

        private DeliverySlotApi getDeliverySlotApi() {
            // Built per call on the memoized V4 Retrofit.
            return DeliverySlotApiModule.provideDeliverySlotApi(repositoryModule, retrofitRxGsonV4Provider2.get());
        }


        @Override
        public TrackingUrlSender2 getAddressRepository() {
            return provideAddressRepositoryProvider.get();
        }

        @Override
        public AddressOtpViewModel getAddressOtpViewModel() {
            return addressOtpViewModelProvider.get();
        }

        @Override
        public CityAreaViewModel getCityAreaViewModel() {
            return cityAreaViewModelProvider.get();
        }


        @Override
        public Context context() {
            return provideContextProvider.get();
        }

        @Override
        public BaseSharedPreferences getBaseSharedPreferences() {
            return appUtilsProvider2.get();
        }

        @Override
        public Application getApplication() {
            return applicationProvider.get();
        }

        @Override
        public LocationPermissionViewModel getViewModelFactory() {
            // Assembled on every call from the memoized Application plus a new ConfigRepository
            // and PermissionRequester; the result is not stored in this component.
            return AppViewModelFactory.provideAppViewModel(coreModule,applicationProvider.get(),getConfigRepository(),getPermissionRequester());
        }


        @Override
        public RewardWidgetViewModel getProfileRepository() {
            // Same per-call pattern as getAddressSyncRepository, with a FeatureRepository from
            // getFeatureRepository on the V4 Retrofit.
            return RewardWidgetViewModelFactory.provideRewardWidgetViewModel(featureModule,applicationProvider.get(),appUtilsProvider.get(),getFeatureRepository(),appUtilsProvider2.get());
        }

        @Override
        public Retrofit getOrderRetrofit() {
            // Retrofit getters map as follows: order to BaseRetrofitFactory, delivery to V3,
            // location to RetrofitSFactory, cart to V4, auth to RetrofitCFactory and loyalty to
            // RetrofitRxGsonV5Factory.
            return retrofitProvider.get();
        }

        @Override
        public Retrofit getDeliveryRetrofit() {
            return retrofitRxGsonV3Provider.get();
        }

        @Override
        public Retrofit getLocationRetrofit() {
            return retrofitSProvider.get();
        }

        @Override
        public Retrofit getCartRetrofit() {
            return retrofitRxGsonV4Provider2.get();
        }

        @Override
        public Retrofit getAuthRetrofit() {
            return retrofitCProvider.get();
        }

        @Override
        public Retrofit getLoyaltyRetrofit() {
            return retrofitRxGsonV5Provider3.get();
        }

        @Override
        public CmsApi getCartApi() {
            return cmsApiProvider.get();
        }

        @Override
        public PageComponentsApi getOrderApi() {
            // Built per call on the V3 Retrofit, as is CitrusBannerApi below, while CmsApi and
            // WalletApi are cached.
            return PageComponentsApiFactory.providePageComponentsApi(tokenModule, retrofitRxGsonV3Provider.get());
        }

        @Override
        public CitrusBannerApi getLocationApi() {
            return CitrusBannerApiFactory.provideCitrusBannerApi(tokenModule, retrofitRxGsonV3Provider.get());
        }

    @Override
    public WalletApi getConfigApi() {
        return walletApiProvider.get();
    }

    @Override
    public CustomKeyLogger getHttpClient() {
        // The same CustomKeyLogger the header interceptor was built with.
        return provideHttpClientProvider.get();
    }

    @Override
    public DataSourceProvider getAppUtils() {
        // The same DataSourceProvider instance the view models receive.
        return appUtilsProvider.get();
    }

    @Override
    public AppDatabase getDatabase() {
        // Created on the first call; later calls return that same database object.
        return provideDatabaseProvider.get();
    }
}

    /**
     * Only AppContextModule, DatabaseModule and KeyValueModule have setters; every other module
     * field is always null until build() creates it with its no-argument constructor.
     */
    public static final class AddressComponentBuilder {
        /**
         * Holds the AppContextModule, which supplies the Application and Context; build() has no
         * default for it.
         */
        private AppContextModule networkModule;
        private KeyValueModule storageModule;
        private DatabaseModule analyticsModule;
        private CoreModule coreModule;
        private DeliveryModule repositoryModule;
        private UtilsModuleV2 viewModelModule;
        private NetworkModule apiModule;
        private AddressModule authModule;
        private ProvidersModule loggingModule;
        private FeatureToggleModule deliveryModule;
        private TokenModule cacheModule;
        private FeatureModule featureModule;

        private AddressComponentBuilder() {
        }

        public AddressComponentBuilder setNetworkModule(AppContextModule networkModule) {
            // A null argument throws NullPointerException here rather than reaching build().
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public AddressComponentBuilder setAnalyticsModule(DatabaseModule analyticsModule) {
            this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
            return this;
        }

        public AddressComponentBuilder setStorageModule(KeyValueModule storageModule) {
            this.storageModule = Preconditions.checkNotNull(storageModule);
            return this;
        }


        /**
         * Defaults fill only null fields, so a module set earlier is kept; a missing
         * AppContextModule makes checkBuilderRequirement throw IllegalStateException before any
         * provider is wired. Calling build() twice reuses the same module objects for both
         * components.
         */
        public AddressComponent build() {
            if (coreModule == null) {
                this.coreModule = new CoreModule();
            }
            if (storageModule == null) {
                this.storageModule = new KeyValueModule();
            }
            Preconditions.checkBuilderRequirement(this.networkModule, AppContextModule.class);
            if (analyticsModule == null) {
                this.analyticsModule = new DatabaseModule();
            }
            if (this.repositoryModule == null) {
                this.repositoryModule = new DeliveryModule();
            }
            if (this.viewModelModule == null) {
                this.viewModelModule = new UtilsModuleV2();
            }
            if (this.apiModule == null) {
                this.apiModule = new NetworkModule();
            }
            if (this.cacheModule == null) {
                this.cacheModule = new TokenModule();
            }
            if (this.authModule == null) {
                this.authModule = new AddressModule();
            }
            if (this.loggingModule == null) {
                this.loggingModule = new ProvidersModule();
            }

            if (this.deliveryModule == null) {
                this.deliveryModule = new FeatureToggleModule();
            }

            if (this.featureModule == null) {
                this.featureModule = new FeatureModule();
            }

            // Argument order follows the constructor's parameter types: the field named
            // storageModule goes in the KeyValueModule slot, networkModule in the AppContextModule
            // slot and analyticsModule in the DatabaseModule slot.
            return new AddressComponentImpl(coreModule, storageModule, networkModule, analyticsModule, repositoryModule, viewModelModule, apiModule, cacheModule, authModule, loggingModule, deliveryModule, featureModule);

        }
    }
}
