/*
 * Wires the country and language selector screens to their dependencies with Dagger's runtime
 * helpers. A Builder collects five modules, requires only the context module and creates defaults
 * for the rest, then builds a parent component. The parent's initialize step chains providers from
 * application and context through shared preferences, header interceptor, OkHttp client, call
 * adapter and Gson converter to two Retrofit instances. plus() creates a child component that
 * reads the parent's providers through static accessors, adds its own language, address and
 * view-model providers, and fills fields on one activity and two fragments. Most providers are
 * wrapped in DoubleCheck so each value is made once per component; the rest are not cached by the
 * component.
 */
package com.teldatec.identity.ui.location.di.component;

import android.app.Application;
import android.content.Context;

import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.ContextUtilsFactory;
import com.cysanex.base.utils.DataSourceProvider;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.teldatec.identity.data.repository.location.BrazeCountrySelectRepo;
import com.teldatec.identity.data.repository.location.LanguageService;
import com.teldatec.identity.data.repository.location.SwitchCountryServices;
import com.teldatec.identity.ui.location.CountryAndLanguageSelectorActivity;
import com.teldatec.identity.ui.location.CountryAndLanguageSelectorActivity_MembersInjector;
import com.teldatec.identity.ui.location.analytics.ICountrySelectorAnalytics;
import com.teldatec.identity.ui.location.di.module.CountrySelectorModule;
import com.teldatec.identity.ui.location.di.module.CountrySelectorModule_FetchLatLngAddressFactory;
import com.teldatec.identity.ui.location.di.module.CountrySelectorModule_LanguageServiceFactory;
import com.teldatec.identity.ui.location.di.module.CountrySelectorModule_ProvideCountryLanguageSelectorViewModelFactory;
import com.teldatec.identity.ui.location.di.module.SwitchCountryModule;
import com.teldatec.identity.ui.location.di.module.SwitchCountryModule_GetCountrySelectorAnalyticsFactory;
import com.teldatec.identity.ui.location.di.module.SwitchCountryModule_GetSwitchCountryServicesFactory;
import com.teldatec.identity.ui.location.di.module.SwitchCountryModule_GetSwitchCountryViewModelFactory;
import com.teldatec.identity.ui.location.fragment.CountryAndLanguageSelectorFragment;
import com.teldatec.identity.ui.location.fragment.CountryAndLanguageSelectorFragment_MembersInjector;
import com.teldatec.identity.ui.location.fragment.SelectCountryFragment;
import com.teldatec.identity.ui.location.fragment.SelectCountryFragment_MembersInjector;
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel;
import com.teldatec.identity.ui.location.viewmodel.SwitchCountryViewModel;

import app.analytics.CustomKeyLogger;
import app.analytics4.ConfigRepository;
import app.di5.AppContextModule;
import app.di5.AppViewModelFactory;
import app.di5.ApplicationFactory;
import app.di5.ContextFactory;
import app.di5.CoreModule;
import app.di5.DataSourceFactory;
import app.di5.ExecutorFactory;
import app.di5.GsonConverterFactoryFactory;
import app.di5.HttpClientFactory;
import app.di5.LocalStoreFactory;
import app.di5.NetworkModule;
import app.di5.ProvidersModule;
import app.di5.ResourceProviderFactory;
import app.di5.RetrofitRxGsonV2Factory;
import app.di5.RetrofitRxGsonV3Factory;
import app.di5.RxCallAdapterFactoryFactory;
import app.di5.UtilsModuleV2;
import app.di5.ZPreferencesFactory;
import app.location.address.AddressResolver;
import app.network2.HeaderInterceptor;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import permissions.PermissionRequester;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Entry point for building the component graph; the private constructor means the class is never
 * instantiated, and builder() is the only way in.
 */
public final class DaggerModuleComponent {
  private DaggerModuleComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null through checkNotNull, which throws NullPointerException, and returns
   * this for chaining; calling a setter twice keeps the last module given.
   */
  public static final class Builder {
    private AppContextModule contextModule;

    private UtilsModuleV2 rxModule;

    private NetworkModule baseNetworkModule;

    private CoreModule permissionModule;

    private ProvidersModule analyticsModule;

    private Builder() {
    }

    public Builder contextModule(AppContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder rxModule(UtilsModuleV2 rxModule) {
      this.rxModule = Preconditions.checkNotNull(rxModule);
      return this;
    }

    public Builder baseNetworkModule(NetworkModule baseNetworkModule) {
      this.baseNetworkModule = Preconditions.checkNotNull(baseNetworkModule);
      return this;
    }

    public Builder permissionModule(CoreModule permissionModule) {
      this.permissionModule = Preconditions.checkNotNull(permissionModule);
      return this;
    }

    public Builder analyticsModule(ProvidersModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * Only contextModule is mandatory: checkBuilderRequirement throws IllegalStateException if it
     * was never set. The other four fall back to fresh no-argument instances, so a caller passes
     * them only to replace the defaults.
     */
    public ModuleComponent build() {
      Preconditions.checkBuilderRequirement(contextModule, AppContextModule.class);
      if (rxModule == null) {
        rxModule = new UtilsModuleV2();
      }
      if (baseNetworkModule == null) {
        baseNetworkModule = new NetworkModule();
      }
      if (permissionModule == null) {
        permissionModule = new CoreModule();
      }
      if (analyticsModule == null) {
        analyticsModule = new ProvidersModule();
      }
      return new ModuleComponentImpl(contextModule, rxModule, baseNetworkModule, permissionModule, analyticsModule);
    }
  }

  /**
   * Parent component holding the app-wide providers; the self reference is handed to every child
   * created by plus() so children can reach these providers.
   */
  private static final class ModuleComponentImpl implements ModuleComponent {
    private final ModuleComponentImpl moduleComponentImpl = this;

    /**
     * Kept as a field because the permission objects are built on demand by the private helper
     * methods, not through stored providers.
     */
    private final CoreModule permissionModule;

    private Provider<Application> getApplicationProvider;

    private Provider<DataSourceProvider> schedulerProvider;

    private Provider<Context> contextProvider;

    private Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private Provider<HeaderInterceptor> getHeaderInterceptorProvider;

    private Provider<OkHttpClient> baseOkHttpBuilderProvider;

    private Provider<RxJava3CallAdapterFactory> createRxJava2CallAdapterFactoryProvider;

    private Provider<GsonConverterFactory> createGsonConverterFactoryProvider;

    private Provider<CustomKeyLogger> provideCrashlyticsTrackingHelperProvider;

    private Provider<Retrofit> provideRetrofitApigeeV2WithAuthenticatorProvider;

    private Provider<Retrofit> retrofitApigeeProvider;

    private ModuleComponentImpl(AppContextModule contextModule, UtilsModuleV2 rxModule,
        NetworkModule baseNetworkModule, CoreModule permissionModule,
        ProvidersModule analyticsModule) {
      this.permissionModule = permissionModule;

      initialize(contextModule, rxModule, baseNetworkModule, permissionModule, analyticsModule);
    }

    /**
     * These static accessors let the child component read the parent's private provider fields;
     * the child calls get() itself, so caching still follows the DoubleCheck wrapping done in
     * initialize.
     */
    static Provider<Context> getContextProvider(ModuleComponentImpl impl) {
      return impl.contextProvider;
    }

    static Provider<Application> getApplicationProvider(ModuleComponentImpl impl) {
      return impl.getApplicationProvider;
    }

    static Provider<Retrofit> getRetrofitApigeeV2WithAuthenticatorProvider(ModuleComponentImpl impl) {
      return impl.provideRetrofitApigeeV2WithAuthenticatorProvider;
    }

    static Provider<Retrofit> getRetrofitApigeeProvider(ModuleComponentImpl impl) {
      return impl.retrofitApigeeProvider;
    }

    static Provider<DataSourceProvider> getSchedulerProvider(ModuleComponentImpl impl) {
      return impl.schedulerProvider;
    }

    /**
     * Returns a new LocationPermissionViewModel on every call, since permissionViewModel is not
     * cached.
     */
    static LocationPermissionViewModel getPermissionViewModel(ModuleComponentImpl impl) {
      return impl.permissionViewModel();
    }

    private PermissionRequester iLocationHelper() {
      return ResourceProviderFactory.providePermissionRequester(permissionModule, getApplicationProvider.get());
    }

    private ConfigRepository permissionHelper() {
      return LocalStoreFactory.provideConfigRepository(permissionModule, contextProvider.get());
    }

    /**
     * Each call builds a fresh ConfigRepository and PermissionRequester for the view model; only
     * the Application comes from the cached provider.
     */
    private LocationPermissionViewModel permissionViewModel() {
      return AppViewModelFactory.provideAppViewModel(permissionModule, getApplicationProvider.get(), permissionHelper(), iLocationHelper());
    }

    /**
     * Order matters: each provider is passed by reference into later factories, so it must be
     * assigned first. For example, the header interceptor factory takes the application,
     * preferences and logging providers, and the OkHttp factory then takes the interceptor
     * provider; reordering would hand a null provider to a factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppContextModule contextModule, final UtilsModuleV2 rxModule,
        final NetworkModule baseNetworkModule, final CoreModule permissionModule,
        final ProvidersModule analyticsModule) {
      this.getApplicationProvider = DoubleCheck.provider(ApplicationFactory.create(contextModule));
      this.schedulerProvider = DoubleCheck.provider(ZPreferencesFactory.create(rxModule));
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(contextModule));
      // Not wrapped in DoubleCheck, so the component does not cache this value between get()
      // calls.
      this.baseSharedPreferencesProvider = ContextUtilsFactory.create(contextProvider);
      // The logging provider is created before the header interceptor because the interceptor
      // factory takes it as an input.
      this.provideCrashlyticsTrackingHelperProvider = DoubleCheck.provider(ExecutorFactory.create(analyticsModule));
      this.getHeaderInterceptorProvider = DoubleCheck.provider(DataSourceFactory.create(baseNetworkModule, getApplicationProvider, baseSharedPreferencesProvider, provideCrashlyticsTrackingHelperProvider));
      this.baseOkHttpBuilderProvider = DoubleCheck.provider(HttpClientFactory.create(baseNetworkModule, getHeaderInterceptorProvider));
      this.createRxJava2CallAdapterFactoryProvider = DoubleCheck.provider(RxCallAdapterFactoryFactory.create(baseNetworkModule));
      this.createGsonConverterFactoryProvider = DoubleCheck.provider(GsonConverterFactoryFactory.create(baseNetworkModule));
      // Both Retrofit instances share the same cached OkHttp client, call adapter and converter;
      // they differ only in the factory that assembles them.
      this.provideRetrofitApigeeV2WithAuthenticatorProvider = DoubleCheck.provider(RetrofitRxGsonV2Factory.create(baseNetworkModule, baseOkHttpBuilderProvider, createRxJava2CallAdapterFactoryProvider, createGsonConverterFactoryProvider));
      this.retrofitApigeeProvider = DoubleCheck.provider(RetrofitRxGsonV3Factory.create(baseNetworkModule, baseOkHttpBuilderProvider, createRxJava2CallAdapterFactoryProvider, createGsonConverterFactoryProvider));
    }

    /**
     * Both modules must be non-null or checkNotNull throws. Each call returns a new child with its
     * own cached providers, so two children never share a CountryLanguageSelectorViewModel.
     */
    @Override
    public CountrySelectorComponent plus(CountrySelectorModule countrySelectorModule,
        SwitchCountryModule switchCountryModule) {
      Preconditions.checkNotNull(countrySelectorModule);
      Preconditions.checkNotNull(switchCountryModule);
      return new CountrySelectorComponentImpl(moduleComponentImpl, countrySelectorModule, switchCountryModule);
    }
  }

  /**
   * Child component for the selector screens; it creates its own BrazeCountrySelectRepoModule
   * instead of taking one from the caller, and depends on the parent for context, application,
   * scheduler source and Retrofit.
   */
  private static final class CountrySelectorComponentImpl implements CountrySelectorComponent {
    private final SwitchCountryModule switchCountryModule;

    private final CountrySelectorComponentImpl countrySelectorComponentImpl = this;

    private final ModuleComponentImpl moduleComponentImpl;

    private final BrazeCountrySelectRepoModule brazeCountrySelectRepoModule;

    private Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private Provider<BrazeCountrySelectRepo> getCountrySelectBrazeModuleProvider;

    private Provider<LanguageService> languageServiceProvider;

    private Provider<AddressResolver> fetchLatLngAddressProvider;

    private Provider<CountryLanguageSelectorViewModel> provideCountryLanguageSelectorViewModelProvider;

    private CountrySelectorComponentImpl(ModuleComponentImpl moduleComponentImpl,
        CountrySelectorModule countrySelectorModule, SwitchCountryModule switchCountryModule) {
      this.moduleComponentImpl = moduleComponentImpl;
      // Set before initialize runs, because initialize passes this module to the repo provider
      // factory.
      this.brazeCountrySelectRepoModule = new BrazeCountrySelectRepoModule();
      this.switchCountryModule = switchCountryModule;

      initialize(countrySelectorModule, switchCountryModule);
    }

    /**
     * Builds a new BaseSharedPreferences from the parent's cached Context on every call, separate
     * from baseSharedPreferencesProvider, which only feeds the selector view model.
     */
    private BaseSharedPreferences baseSharedPreferences() {
      return new BaseSharedPreferences(ModuleComponentImpl.getContextProvider(moduleComponentImpl).get());
    }

    /**
     * Creates a new analytics object on each call, using the parent's cached Context.
     */
    private ICountrySelectorAnalytics iCountrySelectorAnalytics() {
      return SwitchCountryModule_GetCountrySelectorAnalyticsFactory.getCountrySelectorAnalytics(switchCountryModule, ModuleComponentImpl.getContextProvider(moduleComponentImpl).get());
    }

    /**
     * Uses the parent's second Retrofit instance, not the one the language service uses; a new
     * services object is made on each call.
     */
    private SwitchCountryServices switchCountryServices() {
      return SwitchCountryModule_GetSwitchCountryServicesFactory.getSwitchCountryServices(switchCountryModule, ModuleComponentImpl.getRetrofitApigeeProvider(moduleComponentImpl).get());
    }

    /**
     * Not cached: each injection gets a new SwitchCountryViewModel with new services, analytics
     * and preferences, while the Application and scheduler source are the parent's shared
     * instances.
     */
    private SwitchCountryViewModel switchCountryViewModel() {
      return SwitchCountryModule_GetSwitchCountryViewModelFactory.getSwitchCountryViewModel(switchCountryModule, ModuleComponentImpl.getApplicationProvider(moduleComponentImpl).get(), ModuleComponentImpl.getSchedulerProvider(moduleComponentImpl).get(), switchCountryServices(), iCountrySelectorAnalytics(), baseSharedPreferences());
    }

    /**
     * The language and address providers must be assigned before the view-model provider, which
     * receives them as inputs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CountrySelectorModule countrySelectorModule,
        final SwitchCountryModule switchCountryModule) {
      this.baseSharedPreferencesProvider = ContextUtilsFactory.create(ModuleComponentImpl.getContextProvider(moduleComponentImpl));
      this.getCountrySelectBrazeModuleProvider = BrazeCountrySelectRepoModule_GetCountrySelectBrazeModuleFactory.create(brazeCountrySelectRepoModule);
      this.languageServiceProvider = DoubleCheck.provider(CountrySelectorModule_LanguageServiceFactory.create(countrySelectorModule, ModuleComponentImpl.getRetrofitApigeeV2WithAuthenticatorProvider(moduleComponentImpl)));
      this.fetchLatLngAddressProvider = DoubleCheck.provider(CountrySelectorModule_FetchLatLngAddressFactory.create(countrySelectorModule, ModuleComponentImpl.getApplicationProvider(moduleComponentImpl)));
      // Cached with DoubleCheck, so the activity and both fragments injected by the same child
      // receive one shared CountryLanguageSelectorViewModel; for example, injecting the activity
      // and then SelectCountryFragment hands both the same instance.
      this.provideCountryLanguageSelectorViewModelProvider = DoubleCheck.provider(CountrySelectorModule_ProvideCountryLanguageSelectorViewModelFactory.create(countrySelectorModule, ModuleComponentImpl.getApplicationProvider(moduleComponentImpl), ModuleComponentImpl.getSchedulerProvider(moduleComponentImpl), baseSharedPreferencesProvider, getCountrySelectBrazeModuleProvider, languageServiceProvider, fetchLatLngAddressProvider));
    }

    @Override
    public void inject(CountryAndLanguageSelectorActivity activity) {
      injectCountryAndLanguageSelectorActivity(activity);
    }

    @Override
    public void inject(CountryAndLanguageSelectorFragment fragment) {
      injectCountryAndLanguageSelectorFragment(fragment);
    }

    @Override
    public void inject(SelectCountryFragment fragment) {
      injectSelectCountryFragment(fragment);
    }

    /**
     * The return value exists for chaining and may be ignored. The shared selector view model is
     * injected along with a new SwitchCountryViewModel, BaseSharedPreferences and
     * FeatureToggleViewModel on every call.
     */
    @CanIgnoreReturnValue
    private CountryAndLanguageSelectorActivity injectCountryAndLanguageSelectorActivity(
        CountryAndLanguageSelectorActivity instance) {
      CountryAndLanguageSelectorActivity_MembersInjector.injectCountryLanguageSelectorViewModel(instance, provideCountryLanguageSelectorViewModelProvider.get());
      CountryAndLanguageSelectorActivity_MembersInjector.injectSwitchCountryViewModel(instance, switchCountryViewModel());
      CountryAndLanguageSelectorActivity_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferences());
      CountryAndLanguageSelectorActivity_MembersInjector.injectFeatureToggleViewModel(instance, new FeatureToggleViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private CountryAndLanguageSelectorFragment injectCountryAndLanguageSelectorFragment(
        CountryAndLanguageSelectorFragment instance) {
      CountryAndLanguageSelectorFragment_MembersInjector.injectCountryLanguageSelectorViewModel(instance, provideCountryLanguageSelectorViewModelProvider.get());
      // Each fragment injection gets its own LocationPermissionViewModel, because the parent
      // builds one per call.
      CountryAndLanguageSelectorFragment_MembersInjector.injectPermissionViewModel(instance, ModuleComponentImpl.getPermissionViewModel(moduleComponentImpl));
      // The repo comes from calling the module factory's static method directly, not from
      // getCountrySelectBrazeModuleProvider, so this path does not go through the stored provider.
      CountryAndLanguageSelectorFragment_MembersInjector.injectBrazeCountrySelectRepo(instance, BrazeCountrySelectRepoModule_GetCountrySelectBrazeModuleFactory.getCountrySelectBrazeModule(brazeCountrySelectRepoModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private SelectCountryFragment injectSelectCountryFragment(SelectCountryFragment instance) {
      // This fragment receives only the shared selector view model, so it sees the same state as
      // the activity injected by this child.
      SelectCountryFragment_MembersInjector.injectCountryLanguageSelectorViewModel(instance, provideCountryLanguageSelectorViewModelProvider.get());
      return instance;
    }
  }
}
