/*
 * Builds and holds the application's dependency graph. Callers take a Builder, must set an
 * AppContextModule, may supply some other modules, and call build(), which fills in default
 * modules and constructs AppComponentImpl. That constructor runs initialize() once, creating one
 * provider per binding in dependency order; all but one are wrapped in DoubleCheck, so each object
 * is made on first request and reused for the component's lifetime. The AppComponent getters read
 * those providers, while the inject methods set members either from cached providers or from
 * helper objects built fresh on each call.
 */
package app.injection5;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.CustomKeyLogger;
import app.base.AppComponentHolder;
import base.AppComponentHolderMembersInjector;
import app.barcode.viewmodel.BarCodeViewModel;
import payment.PaymentViewModel;
import app.di5.AppContextModule;
import app.di5.AppDatabaseFactory;
import app.di5.ApplicationFactory;
import core.ConfigProviderFactory;
import app.di5.ContextFactory;
import app.di5.DataSourceFactory;
import app.di5.ExecutorFactory;
import app.di5.GsonConverterFactoryFactory;
import app.di5.HttpClientFactory;
import app.di5.HttpInterceptorModule;
import core.InterceptedHttpClientFactory;
import app.di5.InterceptorFactory;
import app.di5.NetworkModule;
import app.di5.ProvidersModule;
import app.di5.RetrofitRxGsonV3Factory;
import app.di5.RetrofitRxGsonV5Factory;
import app.di5.RxCallAdapterFactoryFactory;
import app.di5.UtilsModuleV2;
import app.di5.ZPreferencesFactory;
import app.injection4.ApplicationMembersInjector;
import app.injection4.BaseInjectingApplication;
import interceptor.ConfigHeaderInterceptor;
import app.network2.HeaderInterceptor;
import app.network2.TokenRefreshInterceptor;
import app.persistence.di.BarCodeDao_Factory;
import app.persistence.di.BarCodeRepository_Factory;
import app.persistence.di.DatabaseModule;
import app.persistence.di.PdfDao_Factory;
import app.persistence.di.PdfDataRepository_Factory;
import app.persistence.di.RepositoryModule;
import app.persistence.di.SharedPreferences_Factory;

import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.aboutbarcode.CPayAboutBarcodeActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.aboutbarcode.CPayAboutBarcodeActivityMembersInjector;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcome.CPayWelcomeView;
import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.barcode.BarCodeDao;
import com.jalladex.persistence.data.barcode.BarCodeRepository;
import com.jalladex.persistence.data.pdf.PdfDao;
import com.jalladex.persistence.data.pdf.PdfDataRepository;
import com.cysanex.base.utils.BarcodeGenerator;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.ContextUtilsFactory;
import com.cysanex.base.utils.DataSourceProvider;
import com.cysanex.base.utils.SchedulerProvider;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import modules.AboutBarCodesViewModelFactory;
import modules.ApiModule;
import modules.SyreVexApiFactory;
import modules.SyreVexRxApiFactory;
import modules.CheckLoyalityViewModelFactory;
import modules.CheckPinViewModelFactory;
import modules.DataModule;
import modules.MyClubOffersViewModelFactory;
import modules.PinViewModelFactory;
import modules.PromotionsBarCodeViewModelFactory;
import modules.PromotionsPdfApiFactory;
import modules.PromotionsPdfListUseCaseFactory;
import modules.RetrofitFactory;
import modules.UpdatePinViewModelFactory;
import modules.UpdatePinZionViewModelFactory;

import api.PayApi;
import api.PromotionsPdfApi;

import generator.BarcodeGeneratorFactory;
import generator.BarcodeModule;


import cpay.MainCPViewModel;

import config.ConfigProvider;

import interactor.BarcodeInteractor;

import javax.inject.Provider;

import promotions.pdf.AboutBarCodesViewModel;
import promotions.pdf.CheckPinViewModel;
import promotions.pdf.CheckLoyalityViewModel;
import promotions.pdf.MyClubOffersViewModel;
import promotions.pdf.PinViewModel;
import promotions.pdf.PromotionsPdfListUseCase;
import promotions.pdf.UpdatePinViewModel;
import promotions.pdf.UpdatePinZionViewModel;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import pay.PayFeature;
import pay.PayFeatureMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {

  // Each call returns a new builder with no modules set.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances before build(); fields stay null until a setter or build() assigns
  // them.
  public static final class Builder {
    private AppContextModule appContextModule;

    private DatabaseModule databaseModule;

    private HttpInterceptorModule httpInterceptorModule;

    private DataModule dataModule;

    private RepositoryModule repositoryModule;

    private UtilsModuleV2 utilsModuleV2;

    private BarcodeModule barcodeModule;

    private ApiModule apiModule;

    private AppModule appModule;

    private NetworkModule networkModule;

    /**
     * Distinct from the persistence DatabaseModule above: this one supplies the AppDatabase, while
     * the other turns it into DAOs and SharedPreferences.
     */
    private app.di5.DatabaseModule appDatabaseModule;

    private ProvidersModule providersModule;

    private Builder() {
    }

    /**
     * Each setter passes its argument through Preconditions.checkNotNull and returns the builder
     * for chaining. This one stores the AppContextModule, the only module build() requires.
     */
    public Builder setApplicationModule(AppContextModule appContextModule) {
      this.appContextModule = Preconditions.checkNotNull(appContextModule);
      return this;
    }

    /**
     * Stores a DatabaseModule.
     */
    public Builder setDatabaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Stores an HttpInterceptorModule.
     */
    public Builder setHttpInterceptorModule(HttpInterceptorModule httpInterceptorModule) {
      this.httpInterceptorModule = Preconditions.checkNotNull(httpInterceptorModule);
      return this;
    }

    public Builder setRepositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder setUtilsModuleV2(UtilsModuleV2 utilsModuleV2) {
      this.utilsModuleV2 = Preconditions.checkNotNull(utilsModuleV2);
      return this;
    }

    public Builder setDataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Stores a BarcodeModule; NetworkModule has no setter.
     */
    public Builder setBarcodeModule(BarcodeModule barcodeModule) {
      this.barcodeModule = Preconditions.checkNotNull(barcodeModule);
      return this;
    }

    /**
     * Fails unless AppContextModule was set. Any other module left unset is replaced with a new
     * instance. ApiModule, AppModule, NetworkModule, app.di5.DatabaseModule and ProvidersModule have no
     * setter, so they are always new defaults.
     */
    public AppComponent build() {
      // Throws IllegalStateException when setApplicationModule was never called, before any
      // default module is created.
      Preconditions.checkBuilderRequirement(appContextModule, AppContextModule.class);
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (httpInterceptorModule == null) {
        this.httpInterceptorModule = new HttpInterceptorModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (utilsModuleV2 == null) {
        this.utilsModuleV2 = new UtilsModuleV2();
      }
      if (barcodeModule == null) {
        this.barcodeModule = new BarcodeModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (appDatabaseModule == null) {
        this.appDatabaseModule = new app.di5.DatabaseModule();
      }
      if (providersModule == null) {
        this.providersModule = new ProvidersModule();
      }
      // Each build() call creates a separate component with its own providers, so objects are
      // shared only within one component.
      return new AppComponentImpl(appContextModule, databaseModule, httpInterceptorModule, dataModule, repositoryModule, utilsModuleV2, barcodeModule, apiModule, appModule, networkModule, appDatabaseModule, providersModule);
    }
  }

  // Implements AppComponent by holding one provider per binding. Fields are assigned only in
  // initialize(), so every getter and inject method relies on the constructor having finished.
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Supplies the Context from AppContextModule; the config lookup, the intercepted client, the
     * database, the PDF use case, the offers view model and both shared-preferences kinds derive
     * from it.
     */
    private Provider<Context> contextProvider;

    private Provider<Application> applicationProvider;

    /**
     * Read only by the config header interceptor.
     */
    private Provider<ConfigProvider> configProvider;

    private Provider<ConfigHeaderInterceptor> configInterceptorProvider;

    /**
     * Client built with the config header interceptor; only retrofitProvider, and through it
     * syreVexApiProvider, uses it.
     */
    private Provider<okhttp3.OkHttpClient> interceptedHttpClientProvider;

    /**
     * Schedulers passed to most view models, the PDF use case, the barcode interactor and
     * PayFeature; also returned by getSchedulers.
     */
    private Provider<DataSourceProvider> dataSourceProvider;

    private Provider<Retrofit> retrofitProvider;

    /**
     * Read by eight view-model factories and by getApiService.
     */
    private Provider<PayApi> syreVexApiProvider;

    private Provider<promotions.pdf.BarCodeViewModel> promotionsBarCodeViewModelProvider;

    private Provider<AboutBarCodesViewModel> aboutBarCodesViewModelProvider;

    private Provider<AppDatabase> appDatabaseProvider;

    private Provider<BarCodeDao> barCodeDaoProvider;

    /**
     * One repository instance, shared by the app BarCodeViewModel, the barcode interactor and
     * getBarCodeRepository.
     */
    private Provider<BarCodeRepository> barCodeRepositoryProvider;

    private Provider<BarCodeViewModel> barCodeViewModelProvider;

    /**
     * The only provider not wrapped in DoubleCheck, so it is not cached here; it is read only
     * while building the header interceptor.
     */
    private Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    /**
     * Cached key logger, read only by the header interceptor.
     */
    private Provider<CustomKeyLogger> customKeyLoggerProvider;

    /**
     * Client built around headerInterceptorProvider; both Rx Retrofit instances share it.
     */
    private Provider<okhttp3.OkHttpClient> httpClientProvider;

    private Provider<HeaderInterceptor> headerInterceptorProvider;

    private Provider<RxJava3CallAdapterFactory> rxCallAdapterFactoryProvider;

    private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

    private Provider<Retrofit> retrofitRxGsonV3Provider;

    private Provider<PromotionsPdfApi> promotionsPdfApiProvider;

    private Provider<PromotionsPdfListUseCase> promotionsPdfListUseCaseProvider;

    private Provider<PdfDao> pdfDaoProvider;

    private Provider<PdfDataRepository> pdfDataRepositoryProvider;

    private Provider<BarcodeGenerator> provideBarcodeGeneratorProvider;

    private Provider<MyClubOffersViewModel> myClubOffersViewModelProvider;

    private Provider<CheckLoyalityViewModel> checkLoyalityViewModelProvider;

    private Provider<PinViewModel> pinViewModelProvider;

    private Provider<UpdatePinViewModel> updatePinViewModelProvider;

    private Provider<UpdatePinZionViewModel> updatePinZionViewModelProvider;

    private Provider<CheckPinViewModel> checkPinViewModelProvider;

    private Provider<Retrofit> retrofitKProvider;

    private Provider<PayApi> syreVexRxApiProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<MainCPViewModel> mainCPViewModelProvider;

    private Provider<BarcodeInteractor> barcodeInteractorProvider;

    /**
     * The DoubleCheck providers build nothing until their first get(), so construction cost moves
     * to the first getter or inject call.
     */
    private AppComponentImpl(AppContextModule appContextModuleParam,
        DatabaseModule databaseModuleParam, HttpInterceptorModule httpInterceptorModuleParam,
        DataModule dataModuleParam, RepositoryModule repositoryModuleParam,
        UtilsModuleV2 utilsModuleV2Param, BarcodeModule barcodeModuleParam, ApiModule apiModuleParam,
        AppModule appModuleParam, NetworkModule networkModuleParam,
        app.di5.DatabaseModule appDatabaseModuleParam, ProvidersModule providersModuleParam) {

      initialize(appContextModuleParam, databaseModuleParam, httpInterceptorModuleParam, dataModuleParam, repositoryModuleParam, utilsModuleV2Param, barcodeModuleParam, apiModuleParam, appModuleParam, networkModuleParam, appDatabaseModuleParam, providersModuleParam);

    }

    /**
     * Builds a new TokenRefreshInterceptor on each call, with its own new BaseSharedPreferences
     * from createUtilsHelper rather than a cached one.
     */
    private TokenRefreshInterceptor createMetricsHelper() {
      return new TokenRefreshInterceptor(applicationProvider.get(), createUtilsHelper());
    }

    /**
     * Creates a new BaseSharedPreferences from the cached Context on every call; nothing here
     * caches it.
     */
    private BaseSharedPreferences createUtilsHelper() {
      return new BaseSharedPreferences(contextProvider.get());
    }

    /**
     * Both maps are empty, so the returned injector has no Android injector factories registered;
     * a new one is built per call.
     */
    private DispatchingAndroidInjector<Object> createInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppContextModule appContextModuleParam,
        final DatabaseModule databaseModuleParam, final HttpInterceptorModule httpInterceptorModuleParam,
        final DataModule dataModuleParam, final RepositoryModule repositoryModuleParam,
        final UtilsModuleV2 utilsModuleV2Param, final BarcodeModule barcodeModuleParam,
        final ApiModule apiModuleParam, final AppModule appModuleParam,
        final NetworkModule networkModuleParam, final app.di5.DatabaseModule appDatabaseModuleParam,
        final ProvidersModule providersModuleParam) {
      // Providers are created in dependency order: each create() call captures the current value
      // of the fields it is given, so a field passed before its own assignment would be captured
      // as null. Wrapping in DoubleCheck defers construction until the first get() and returns the
      // same instance afterwards.
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(appContextModuleParam));
      this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(appContextModuleParam));
      // Config lookup uses the Context; the interceptor on the next line reads it.
      this.configProvider = DoubleCheck.provider(ConfigProviderFactory.create(httpInterceptorModuleParam, contextProvider));
      this.configInterceptorProvider = DoubleCheck.provider(InterceptorFactory.create(httpInterceptorModuleParam, configProvider));
      // The intercepted client needs both the config interceptor and the Context, so it follows
      // them.
      this.interceptedHttpClientProvider = DoubleCheck.provider(InterceptedHttpClientFactory.create(httpInterceptorModuleParam, configInterceptorProvider, contextProvider));
      this.dataSourceProvider = DoubleCheck.provider(ZPreferencesFactory.create(utilsModuleV2Param));
      // This Retrofit uses the config-intercepted client and backs syreVexApiProvider, plus
      // the view models built from it.
      this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(dataModuleParam, interceptedHttpClientProvider, dataSourceProvider));
      // Resolving this API the first time builds the config-intercepted client and its Retrofit.
      this.syreVexApiProvider = DoubleCheck.provider(SyreVexApiFactory.create(dataModuleParam, retrofitProvider));
      this.promotionsBarCodeViewModelProvider = DoubleCheck.provider(PromotionsBarCodeViewModelFactory.create(apiModuleParam, syreVexApiProvider, dataSourceProvider));
      this.aboutBarCodesViewModelProvider = DoubleCheck.provider(AboutBarCodesViewModelFactory.create(apiModuleParam, syreVexApiProvider, dataSourceProvider));
      // The database is built from the Context; the barcode and PDF DAOs both derive from this one
      // cached instance.
      this.appDatabaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(appDatabaseModuleParam, contextProvider));
      this.barCodeDaoProvider = DoubleCheck.provider(BarCodeDao_Factory.create(databaseModuleParam, appDatabaseProvider));
      // The repository wraps the barcode DAO, which in turn comes from the shared database.
      this.barCodeRepositoryProvider = DoubleCheck.provider(BarCodeRepository_Factory.create(repositoryModuleParam, barCodeDaoProvider));
      // Combines the two API-backed view models with the schedulers and the barcode repository;
      // cached, so the about-barcode activity and getBarCodeViewModel receive one shared instance.
      this.barCodeViewModelProvider = DoubleCheck.provider(PaymentServiceFactory.create(appModuleParam, promotionsBarCodeViewModelProvider, aboutBarCodesViewModelProvider, dataSourceProvider, barCodeRepositoryProvider));
      this.baseSharedPreferencesProvider = ContextUtilsFactory.create(contextProvider);
      this.customKeyLoggerProvider = DoubleCheck.provider(ExecutorFactory.create(providersModuleParam));
      // The header interceptor needs the application, the uncached BaseSharedPreferences provider
      // and the key logger, so those three are assigned above it.
      this.headerInterceptorProvider = DoubleCheck.provider(DataSourceFactory.create(networkModuleParam, applicationProvider, baseSharedPreferencesProvider, customKeyLoggerProvider));
      // This client carries the header interceptor, not the config interceptor used by
      // interceptedHttpClientProvider.
      this.httpClientProvider = DoubleCheck.provider(HttpClientFactory.create(networkModuleParam, headerInterceptorProvider));
      // The call adapter and converter factories are cached and shared by both Rx Retrofit
      // instances.
      this.rxCallAdapterFactoryProvider = DoubleCheck.provider(RxCallAdapterFactoryFactory.create(networkModuleParam));
      this.gsonConverterFactoryProvider = DoubleCheck.provider(GsonConverterFactoryFactory.create(networkModuleParam));
      // Rx Retrofit on the header-intercepted client; it backs the PDF API and
      // MyClubOffersViewModel.
      this.retrofitRxGsonV3Provider = DoubleCheck.provider(RetrofitRxGsonV3Factory.create(networkModuleParam, httpClientProvider, rxCallAdapterFactoryProvider, gsonConverterFactoryProvider));
      this.promotionsPdfApiProvider = DoubleCheck.provider(PromotionsPdfApiFactory.create(dataModuleParam, retrofitRxGsonV3Provider));
      // The PDF list use case combines the PDF API, the schedulers and the Context and is injected
      // into PayFeature.
      this.promotionsPdfListUseCaseProvider = DoubleCheck.provider(PromotionsPdfListUseCaseFactory.create(dataModuleParam, promotionsPdfApiProvider, dataSourceProvider, contextProvider));
      this.pdfDaoProvider = DoubleCheck.provider(PdfDao_Factory.create(databaseModuleParam, appDatabaseProvider));
      // The PDF repository wraps the PDF DAO and is injected into PayFeature alongside the use
      // case.
      this.pdfDataRepositoryProvider = DoubleCheck.provider(PdfDataRepository_Factory.create(repositoryModuleParam, pdfDaoProvider));
      this.provideBarcodeGeneratorProvider = DoubleCheck.provider(BarcodeGeneratorFactory.create(barcodeModuleParam));
      // Takes the Retrofit itself rather than a typed API, plus the Context and schedulers.
      this.myClubOffersViewModelProvider = DoubleCheck.provider(MyClubOffersViewModelFactory.create(dataModuleParam, contextProvider, retrofitRxGsonV3Provider, dataSourceProvider));
      this.checkLoyalityViewModelProvider = DoubleCheck.provider(CheckLoyalityViewModelFactory.create(apiModuleParam, syreVexApiProvider, dataSourceProvider));
      // One cached PinViewModel; MainCPViewModel and BarcodeInteractor below both receive this
      // same instance.
      this.pinViewModelProvider = DoubleCheck.provider(PinViewModelFactory.create(apiModuleParam, syreVexApiProvider, dataSourceProvider));
      // The update and check-pin factories take the schedulers before the API, the reverse of the
      // pin and loyalty factories above.
      this.updatePinViewModelProvider = DoubleCheck.provider(UpdatePinViewModelFactory.create(apiModuleParam, dataSourceProvider, syreVexApiProvider));
      this.updatePinZionViewModelProvider = DoubleCheck.provider(UpdatePinZionViewModelFactory.create(apiModuleParam, dataSourceProvider, syreVexApiProvider));
      // All view models built from syreVexApiProvider share that one cached API instance.
      this.checkPinViewModelProvider = DoubleCheck.provider(CheckPinViewModelFactory.create(apiModuleParam, dataSourceProvider, syreVexApiProvider));
      // A second Retrofit on the same client and factories as retrofitRxGsonV3Provider. It backs
      // syreVexRxApiProvider, the second pay API given to PaymentViewModel.
      this.retrofitKProvider = DoubleCheck.provider(RetrofitRxGsonV5Factory.create(networkModuleParam, httpClientProvider, rxCallAdapterFactoryProvider, gsonConverterFactoryProvider));
      this.syreVexRxApiProvider = DoubleCheck.provider(SyreVexRxApiFactory.create(dataModuleParam, retrofitKProvider));
      // syreVexApiProvider must come first and syreVexRxApiProvider second. Both have
      // the same type, so swapping them still compiles.
      this.paymentViewModelProvider = DoubleCheck.provider(TransactionServiceFactory.create(appModuleParam, applicationProvider, syreVexApiProvider, dataSourceProvider, syreVexRxApiProvider));
      // Android SharedPreferences from the persistence DatabaseModule, returned by
      // getSharedPreferences; a different object from the BaseSharedPreferences built by
      // createUtilsHelper.
      this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferences_Factory.create(databaseModuleParam, contextProvider));
      this.mainCPViewModelProvider = DoubleCheck.provider(BarcodeViewModelFactory.create(appModuleParam, pinViewModelProvider));
      // Built last because it needs the pin, repository and schedulers providers, all assigned
      // above.
      this.barcodeInteractorProvider = DoubleCheck.provider(BarcodeInteractorFactory.create(appModuleParam, pinViewModelProvider, barCodeRepositoryProvider, dataSourceProvider));
    }

    @Override
    public void injectPayFeature(PayFeature fragment) {
      injectPayFeature2(fragment);
    }

    @Override
    public void injectCPayBase(AppComponentHolder appComponentHolder) {
      // Gives the holder a fresh injector, a fresh BaseSharedPreferences and a fresh
      // TokenRefreshInterceptor on every call.
      injectBase(appComponentHolder);
    }

    @Override
    public void inject(BaseInjectingApplication injectingApplication) {
      // Sets only the application's Android injector.
      injectDagger(injectingApplication);
    }

    @Override
    public void injectAboutBarcode(CPayAboutBarcodeActivity barcodeActivity) {
      injectAboutBarcode2(barcodeActivity);
    }

    @Override
    public void injectWelcome(CPayWelcomeView welcome) {
      // The welcome view has no members to inject.
    }

    @Override
    public BarCodeViewModel getBarCodeViewModel() {
      // The first call may also build the promotions and about-barcodes view models, the pay API,
      // the database and the repository.
      return barCodeViewModelProvider.get();
    }

    @Override
    public PayApi getApiService() {
      // Same cached PayApi the pin and barcode view models use, not the one from the second
      // Retrofit.
      return syreVexApiProvider.get();
    }

    @Override
    public BarCodeRepository getBarCodeRepository() {
      return barCodeRepositoryProvider.get();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
      return sharedPreferencesProvider.get();
    }

    @Override
    public Application getApplication() {
      return applicationProvider.get();
    }

    /**
     * The SchedulerProvider comes from dataSourceProvider.
     */
    @Override
    public SchedulerProvider getSchedulers() {
      // Returns the same cached object the view models and PayFeature receive as schedulers.
      return dataSourceProvider.get();
    }

    @Override
    public PaymentViewModel getPaymentViewModel() {
      // The first call builds the payment view model, which in turn builds both Retrofit chains if
      // they do not exist yet.
      return paymentViewModelProvider.get();
    }

    @Override
    public MyClubOffersViewModel getMyClubOffersViewModel() {
      return myClubOffersViewModelProvider.get();
    }

    @Override
    public UpdatePinZionViewModel getUpdatePinZionViewModel() {
      return updatePinZionViewModelProvider.get();
    }

    @Override
    public BarcodeInteractor getBarcodeInteractor() {
      // Shares its PinViewModel and barcode repository with the objects from getMainCPViewModel
      // and getBarCodeViewModel.
      return barcodeInteractorProvider.get();
    }

    @Override
    public MainCPViewModel getMainCPViewModel() {
      // Resolving this also builds the cached PinViewModel, and with it the primary pay API, on
      // first use.
      return mainCPViewModelProvider.get();
    }

    @CanIgnoreReturnValue
    private AppComponentHolder injectBase(AppComponentHolder instance) {
      // Sets the Android injector through ApplicationMembersInjector, the helper also used for the
      // application itself.
      ApplicationMembersInjector.injectAndroidInjector(instance, createInjector());
      AppComponentHolderMembersInjector.injectSharedPreferences(instance, createUtilsHelper());
      // The TokenRefreshInterceptor carries its own BaseSharedPreferences, separate from the one
      // set on the previous line.
      AppComponentHolderMembersInjector.injectTokenRefresh(instance, createMetricsHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private PayFeature injectPayFeature2(PayFeature instance) {
      // Each provider is cached, so repeated injections hand PayFeature the same use case,
      // repository and schedulers.
      PayFeatureMembersInjector.injectPromotionsPdfUseCase(instance, promotionsPdfListUseCaseProvider.get());
      PayFeatureMembersInjector.injectPdfDataRepository(instance, pdfDataRepositoryProvider.get());
      PayFeatureMembersInjector.injectSchedulers(instance, dataSourceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseInjectingApplication injectDagger(BaseInjectingApplication instance) {
      ApplicationMembersInjector.injectAndroidInjector(instance, createInjector());
      return instance;
    }

    /**
     * Sets only the view model, taken from barCodeViewModelProvider, which getBarCodeViewModel also
     * reads.
     */
    @CanIgnoreReturnValue
    private CPayAboutBarcodeActivity injectAboutBarcode2(CPayAboutBarcodeActivity instance) {
      CPayAboutBarcodeActivityMembersInjector.injectViewModel(instance, barCodeViewModelProvider.get());
      return instance;
    }
  }
}
