package di;

import com.cysanex.base.feature.criteo.data.ICriteoRepository;
import com.cysanex.base.feature.criteo.di.CriteoModule;
import app.auth.token.AuthTokenViewModel;
import app.di12.RipplModule;
import app.nortavia.NortaViaRepositoryImpl;
import com.cysanex.base.utils.RipplAuthRepositoryImpl;
import network.api.RipplAuthApi;
import nortavia.NortaViaViewModel;
import showsapi.VideoShowsApi;
import android.app.Application;

import app.base.AppComponentHolder;
import app.di.identity.ApplicationEnvFactory;
import app.di.identity.IdentityModule;
import app.di.identity.ProfileApiFactory;
import app.di.identity.ProfileRepositoryFactory;
import app.di12.LinkDispatcherInjector;
import app.injection4.ApplicationMembersInjector;
import app.injection4.BaseInjectingApplication;
import app.coachmark.usecase.CoachMarkUseCase;
import app.dalmedex.DalmeDexApi;
import app.dalmedex.DalmeDexRepositoryImpl;
import app.di5.CoreModule;
import app.singlesource.CoachMarkViewModel;
import app.splash.SplashViewModel;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;
import com.jalladex.carrefouruae.app.AppStartupHelper;
import com.teldatec.identity.data.repository.country.UserCountryRepository;
import com.teldatec.identity.data.repository.country.UserCountryService;
import com.teldatec.identity.ui.location.di.module.CountrySelectorModule;
import com.teldatec.identity.ui.location.di.module.SwitchCountryModule;
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel;
import com.teldatec.identity.ui.location.viewmodel.SwitchCountryViewModel;
import home.HomeViewModel;
import homedata.HomeDataProvider;
import viewmodel.AppViewModel;
import app.splash2.SplashScreenUseCase;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalladex.carrefouruae.app.CarrefourApplication;
import com.jalladex.carrefouruae.feature.deeplink.view.LinkDispatcherActivity;
import com.jalladex.carrefouruae.feature.splash.view.activity.SplashActivity;
import com.teldatec.features.payment.giftcard.view.activity.GiftCardActivity;
import com.teldatec.features.payment.giftcard.view.fragment.RedeemGiftCardFragment;
import com.teldatec.features.payment.giftcard.view.fragment.ValidateGiftCardFragment;
import app.di.usecase.PaymentRemoteRepository;
import app.di7.AppModule;
import app.giftcard.viewmodel.GiftCardRedemptionViewModel;
import app.giftcard.viewmodel.GiftCardViewModel;
import com.cysanex.base.presentation.BaseDataBindingActivityMembersInjector;
import giftcard.GiftCardRepositoryImplFactory;
import giftcard.injection.GiftCardActivityInjector;
import giftcard.injection2.RedeemGiftCardFragment_MembersInjector;
import giftcard.injection2.ValidateGiftCardFragment_MembersInjector;

import base.AppComponentHolderMembersInjector;
import app.address2.AddressViewModel2;
import app.core.ApiServiceImpl;
import app.core.CoordinatorImpl;
import app.di.identity.SplashActivityMembersInjector;
import app.remote.api.AddressApi2;
import app.remote.api.ApiInterface;
import com.cysanex.base.feature.address.analytics.AddressAnalyticsImpl;
import com.cysanex.base.feature.address.remote.AddressApi;
import com.cysanex.base.feature.address.remote.CheckPhoneNumberStatusAPI;
import com.cysanex.base.feature.address.remote.LocationApi;
import com.cysanex.base.feature.address.remote.LoyaltyApi;
import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel;
import com.cysanex.base.utils.DataSourceProvider;
import com.cysanex.base.utils.DataSourceProviderImpl;
import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.address.useraddress.UserAddressImpl;
import com.teldatec.identity.data.repository.profile.UserProfileRepository;
import com.teldatec.identity.data.repository.profile.UserProfileService;
import com.teldatec.identity.data.repository.profile.UserProfileServiceV2;
import com.teldatec.identity.data.repository.profile.UserProfileServiceV3;
import com.teldatec.identity.domain.profile.GetProfileUseCase;
import com.teldatec.identity.domain.profile.UpdateProfileUseCase;
import com.teldatec.identity.domain.profile.UpdateUserPhoneNumberUseCase;
import com.teldatec.identity.ui.location.di.component.BrazeCountrySelectRepoModule;
import com.teldatec.identity.ui.location.di.component.BrazeCountrySelectRepoModule_GetCountrySelectBrazeModuleFactory;
import com.teldatec.identity.ui.location.di.module.CountrySelectorModule;
import com.teldatec.identity.ui.location.di.module.CountrySelectorModule_FetchLatLngAddressFactory;
import com.teldatec.identity.ui.location.di.module.CountrySelectorModule_LanguageServiceFactory;
import com.teldatec.identity.ui.location.di.module.CountrySelectorModule_ProvideCountryLanguageSelectorViewModelFactory;
import com.teldatec.identity.ui.location.di.module.SwitchCountryModule;
import com.teldatec.identity.ui.location.di.module.SwitchCountryModule_GetCountrySelectorAnalyticsFactory;
import com.teldatec.identity.ui.location.di.module.SwitchCountryModule_GetSwitchCountryServicesFactory;
import com.teldatec.identity.ui.location.di.module.SwitchCountryModule_GetSwitchCountryViewModelFactory;
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel;
import com.teldatec.identity.ui.location.viewmodel.SwitchCountryViewModel;
import delivery.api.DeliverySlotApi;
import identity.profile.di.CountryApi;
import profile.viewmodel.ProfileViewModel;
import app.analytics.CrashlyticsKeyLogger;
import app.di5.NetworkModule;
import app.network2.HeaderInterceptor;
import app.network2.TokenRefreshInterceptor;
import core.base.BaseCoreActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import app.config.AuthTokenStore;
import app.dialogs.PhoneVerificationDialogFragment;
import app.profile.complete.CompleteProfileViewModel;
import com.jalladex.carrefouruae.feature.login.bottomsheet.CompleteProfileFragment;
import com.teldatec.identity.ui.profile.CompleteProfileAnalytics;
import app.password.PasswordStrengthViewModel;
import app.phone.api.CountryPhoneCodeApi;
import app.remote.api.ProfileApi;
import auth.api.CustomerTokenService;
import auth.api.LoginService2;
import auth.api.OtpService2;
import auth.api.PasswordRecoveryService;
import auth.api.RefreshTokenService;
import com.cysanex.base.utils.Labeled;
import com.jalladex.carrefouruae.feature.customercare.CustomerCareActionActivity;
import app.helpcenter.SendMessageFragment;
import app.helpcenter.viewmodel.ContactUsViewModel;
import app.remote.api.HelpCenterApi;
import com.jalladex.carrefouruae.feature.login.view.OtpFragment;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.jalladex.carrefouruae.feature.login.viewmodel.NewPasswordViewModel;
import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel;
import com.teldatec.identity.data.login.AuthenticationHelperImpl;
import com.teldatec.identity.data.repository.registration.RegistrationServicesV1;
import com.teldatec.identity.data.repository.registration.RegistrationServicesV2;
import com.teldatec.identity.data.repository.registration.RegistrationServicesV3;
import com.teldatec.identity.ui.login.analytics.LoginAnalytics;
import com.teldatec.identity.ui.registration.analytics.RegisterAnalytics;
import countries.CountriesViewModel;
import registration.RegistrationViewModel2;
import ui.password.PasswordViewModel;
import splash.SplashRepository;
import splash.SplashService;
import api.PayApi;
import cpay.MainCPViewModel;
import promotions.pdf.PinViewModel;

/**
 * The app component (di.AppComponent) as far as the start needs it: the application's own
 * injection, the Android injector that injects SplashActivity, and the splash screen's view model
 * with its use case, repository and service. Set the Application, then call build().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Application application;

    private IdentityModule identityModule;

    private Builder() {
    }

    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    public Builder identityModule(IdentityModule identityModule) {
      this.identityModule = Preconditions.checkNotNull(identityModule);
      return this;
    }

    /**
     * Fails unless the Application was set; an unset IdentityModule is a new one.
     */
    public AppComponentImpl build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      if (identityModule == null) {
        this.identityModule = new IdentityModule();
      }
      return new AppComponentImpl(identityModule, application);
    }
  }

  private static final class SplashActivitySubcomponentFactory implements AndroidInjector.Factory<SplashActivity> {
    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<SplashActivity> create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  private static final class SplashActivitySubcomponentImpl implements AndroidInjector<SplashActivity> {
    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SplashActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SplashActivity arg0) {
      appComponentImpl.injectSplashActivity(arg0);
    }
  }

  private static final class LinkDispatcherActivitySubcomponentFactory implements LinkDispatcherInjector.Builder {
    private final AppComponentImpl appComponentImpl;

    private LinkDispatcherActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LinkDispatcherInjector create(LinkDispatcherActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LinkDispatcherActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * LinkDispatcherActivity has no injected field: its injection does nothing.
   */
  private static final class LinkDispatcherActivitySubcomponentImpl implements LinkDispatcherInjector {
    private final AppComponentImpl appComponentImpl;

    private LinkDispatcherActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        LinkDispatcherActivity arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(LinkDispatcherActivity arg0) {
    }
  }

  private static final class GiftCardActivitySubcomponentFactory implements AndroidInjector.Factory<GiftCardActivity> {
    private final AppComponentImpl appComponentImpl;

    private GiftCardActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<GiftCardActivity> create(GiftCardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new GiftCardActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The gift card screen's graph (AppModule's bindings): one navigation view model for the
   * activity and its two fragments, which the fragments reach through the activity's injector.
   */
  private static final class GiftCardActivitySubcomponentImpl implements AndroidInjector<GiftCardActivity> {
    private final AppComponentImpl appComponentImpl;

    private final GiftCardRedemptionViewModel navigationViewModel;

    private GiftCardActivitySubcomponentImpl(AppComponentImpl appComponentImpl, GiftCardActivity arg0) {
      this.appComponentImpl = appComponentImpl;
      this.navigationViewModel = new AppModule().provideStorage(appComponentImpl.applicationProvider.get());
    }

    private GiftCardViewModel giftCardViewModel() {
      AppModule appModule = new AppModule();
      return appModule.provideAccountStore(appComponentImpl.applicationProvider.get(),
          new PaymentRemoteRepository(GiftCardRepositoryImplFactory.newInstance(
              appModule.provideApiService(appComponentImpl.retrofitProvider.get()),
              appComponentImpl.baseSharedPreferencesProvider.get())));
    }

    private DispatchingAndroidInjector<Object> fragmentInjector() {
      Provider<AndroidInjector.Factory<?>> validate = new Provider<AndroidInjector.Factory<?>>() {
        @Override
        public AndroidInjector.Factory<?> get() {
          return new AndroidInjector.Factory<ValidateGiftCardFragment>() {
            @Override
            public AndroidInjector<ValidateGiftCardFragment> create(ValidateGiftCardFragment fragment) {
              return instance -> ValidateGiftCardFragment_MembersInjector.create(
                  () -> navigationViewModel, () -> giftCardViewModel()).injectMembers(instance);
            }
          };
        }
      };
      Provider<AndroidInjector.Factory<?>> redeem = new Provider<AndroidInjector.Factory<?>>() {
        @Override
        public AndroidInjector.Factory<?> get() {
          return new AndroidInjector.Factory<RedeemGiftCardFragment>() {
            @Override
            public AndroidInjector<RedeemGiftCardFragment> create(RedeemGiftCardFragment fragment) {
              return instance -> RedeemGiftCardFragment_MembersInjector.create(
                  () -> navigationViewModel, () -> giftCardViewModel()).injectMembers(instance);
            }
          };
        }
      };
      return DispatchingAndroidInjector_Factory.newInstance(
          ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(ValidateGiftCardFragment.class, validate, RedeemGiftCardFragment.class, redeem),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(GiftCardActivity arg0) {
      BaseDataBindingActivityMembersInjector.injectMembers(arg0, fragmentInjector());
      GiftCardActivityInjector.create(() -> navigationViewModel).injectMembers(arg0);
    }
  }

  /**
   * Holds one provider per binding, all assigned in initialize() before any method can run.
   */
  public static final class AppComponentImpl implements AndroidInjector<BaseCoreActivity> {
    private final IdentityModule identityModule;

    private final AppComponentImpl appComponentImpl = this;

    private Provider<Application> applicationProvider;

    private Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<Retrofit> rxRetrofitProvider;

    private Provider<Retrofit> rxRetrofitAltProvider;

    private Provider<DataSourceProvider> dataSourceProvider;

    private Provider<SplashService> splashServiceProvider;

    private Provider<SplashRepository> splashRepositoryProvider;

    private Provider<SplashScreenUseCase> splashScreenUseCaseProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<AndroidInjector.Factory<?>> splashActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> linkDispatcherActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> giftCardActivitySubcomponentFactoryProvider;

    private AppComponentImpl(IdentityModule identityModuleParam, Application applicationParam) {
      this.identityModule = identityModuleParam;
      initialize(identityModuleParam, applicationParam);
    }

    /**
     * Order matters: a provider must be assigned before a line that passes it on.
     */
    private void initialize(final IdentityModule identityModuleParam, final Application applicationParam) {
      this.splashActivitySubcomponentFactoryProvider = new Provider<AndroidInjector.Factory<?>>() {
        @Override
        public AndroidInjector.Factory<?> get() {
          return new SplashActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.linkDispatcherActivitySubcomponentFactoryProvider = new Provider<AndroidInjector.Factory<?>>() {
        @Override
        public AndroidInjector.Factory<?> get() {
          return new LinkDispatcherActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.giftCardActivitySubcomponentFactoryProvider = new Provider<AndroidInjector.Factory<?>>() {
        @Override
        public AndroidInjector.Factory<?> get() {
          return new GiftCardActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.baseSharedPreferencesProvider = DoubleCheck.provider(new Provider<BaseSharedPreferences>() {
        @Override
        public BaseSharedPreferences get() {
          return new BaseSharedPreferences(applicationProvider.get());
        }
      });
      this.retrofitProvider = DoubleCheck.provider(new Provider<Retrofit>() {
        @Override
        public Retrofit get() {
          return createRetrofit();
        }
      });
      this.rxRetrofitProvider = DoubleCheck.provider(new Provider<Retrofit>() {
        @Override
        public Retrofit get() {
          return createRxRetrofit(false);
        }
      });
      this.rxRetrofitAltProvider = DoubleCheck.provider(new Provider<Retrofit>() {
        @Override
        public Retrofit get() {
          return createRxRetrofit(true);
        }
      });
      this.dataSourceProvider = DoubleCheck.provider(new Provider<DataSourceProvider>() {
        @Override
        public DataSourceProvider get() {
          return new DataSourceProviderImpl();
        }
      });
      this.splashServiceProvider = DoubleCheck.provider(ProfileApiFactory.create(identityModuleParam, retrofitProvider));
      this.splashRepositoryProvider = ProfileRepositoryFactory.create(identityModuleParam, splashServiceProvider, baseSharedPreferencesProvider);
      this.splashScreenUseCaseProvider = new Provider<SplashScreenUseCase>() {
        @Override
        public SplashScreenUseCase get() {
          return new SplashScreenUseCase(splashRepositoryProvider.get());
        }
      };
      this.splashViewModelProvider = ApplicationEnvFactory.create(identityModuleParam, applicationProvider, splashScreenUseCaseProvider);
    }

    /**
     * The default Retrofit of app.di5.NetworkModule (createRetrofitDefault: Endpoints.V1_URL, Gson) on
     * its createClient client (header interceptor with the 410/523 handling, cache, 30/30/15 s).
     */
    private Retrofit createRetrofit() {
      NetworkModule networkModule = new NetworkModule();
      HeaderInterceptor headerInterceptor = networkModule.createDataSource(
          applicationProvider.get(), baseSharedPreferencesProvider.get(), new CrashlyticsKeyLogger());
      return networkModule.createRetrofitDefault(
          networkModule.createClient(headerInterceptor), networkModule.createGsonConverterFactory());
    }

    /**
     * NetworkModule's Rx Retrofit (createRetrofitRx on V1_URL, or createRetrofitRxAlt on V2_URL as
     * the country selector's graph takes it) on the createClient client.
     */
    private Retrofit createRxRetrofit(boolean alt) {
      NetworkModule networkModule = new NetworkModule();
      okhttp3.OkHttpClient client = networkModule.createClient(networkModule.createDataSource(
          applicationProvider.get(), baseSharedPreferencesProvider.get(), new CrashlyticsKeyLogger()));
      return alt
          ? networkModule.createRetrofitRxAlt(client, networkModule.createRxCallAdapterFactory(), networkModule.createGsonConverterFactory())
          : networkModule.createRetrofitRx(client, networkModule.createRxCallAdapterFactory(), networkModule.createGsonConverterFactory());
    }

    /**
     * As AddressModule.provideAddressViewModel builds it; a new one per call.
     */
    public AddressViewModel addressViewModel() {
      Retrofit retrofit = rxRetrofitProvider.get();
      return new AddressViewModel(applicationProvider.get(), dataSourceProvider.get(),
          retrofit.create(AddressApi.class), retrofit.create(LocationApi.class),
          new AddressAnalyticsImpl(applicationProvider.get()), baseSharedPreferencesProvider.get(),
          retrofit.create(CheckPhoneNumberStatusAPI.class), retrofit.create(LoyaltyApi.class));
    }

    /**
     * As AppProvidersModule.provideAddressManager builds it, with the address table of the app's
     * database; a new one per call.
     */
    public AddressViewModel2 addressViewModel2() {
      Retrofit retrofit = rxRetrofitProvider.get();
      return new AddressViewModel2(applicationProvider.get(), dataSourceProvider.get(),
          retrofit.create(AddressApi2.class), retrofit.create(DeliverySlotApi.class),
          baseSharedPreferencesProvider.get(),
          new UserAddressImpl(AppDatabase.Companion.getDatabase(applicationProvider.get()).userAddressDao()),
          retrofit.create(CheckPhoneNumberStatusAPI.class));
    }

    /**
     * As AppProvidersModule.provideApiService builds it.
     */
    public ApiServiceImpl apiService() {
      return new ApiServiceImpl(applicationProvider.get(), dataSourceProvider.get(),
          rxRetrofitProvider.get().create(ApiInterface.class));
    }

    /**
     * As AppProvidersModule.provideCoordinator builds it, on the config requests that app.di12's
     * CoreModule factories make on the country API.
     */
    public CoordinatorImpl coordinator() {
      Retrofit retrofit = rxRetrofitProvider.get();
      app.di12.CoreModule coreModule = new app.di12.CoreModule();
      CountryApi countryApi = app.di12.ApiServiceFactory.provideInstance(coreModule, retrofit);
      return new CoordinatorImpl(
          app.di12.SetCountryFactory.provideInstance(coreModule, countryApi, dataSourceProvider.get(), baseSharedPreferencesProvider.get()),
          app.di12.CountrySpecificCardFactory.provideInstance(coreModule, countryApi, dataSourceProvider.get()),
          app.di12.CoreServiceFactory.provideInstance(coreModule, applicationProvider.get(), dataSourceProvider.get(), retrofit.create(ApiInterface.class)),
          baseSharedPreferencesProvider.get());
    }

    /**
     * The profile's use cases on the user profile services.
     */
    /**
     * As the country selector's graph (DaggerModuleComponent) builds it.
     */
    public CountryLanguageSelectorViewModel countryLanguageSelectorViewModel() {
      CountrySelectorModule module = new CountrySelectorModule();
      return CountrySelectorModule_ProvideCountryLanguageSelectorViewModelFactory.provideCountryLanguageSelectorViewModel(
          module, applicationProvider.get(), dataSourceProvider.get(), baseSharedPreferencesProvider.get(),
          BrazeCountrySelectRepoModule_GetCountrySelectBrazeModuleFactory.getCountrySelectBrazeModule(new BrazeCountrySelectRepoModule()),
          CountrySelectorModule_LanguageServiceFactory.languageService(module, rxRetrofitAltProvider.get()),
          CountrySelectorModule_FetchLatLngAddressFactory.fetchLatLngAddress(module, applicationProvider.get()));
    }

    /**
     * As the country selector's graph (DaggerModuleComponent) builds it.
     */
    public SwitchCountryViewModel switchCountryViewModel() {
      SwitchCountryModule module = new SwitchCountryModule();
      return SwitchCountryModule_GetSwitchCountryViewModelFactory.getSwitchCountryViewModel(module,
          applicationProvider.get(), dataSourceProvider.get(),
          SwitchCountryModule_GetSwitchCountryServicesFactory.getSwitchCountryServices(module, rxRetrofitAltProvider.get()),
          SwitchCountryModule_GetCountrySelectorAnalyticsFactory.getCountrySelectorAnalytics(module, applicationProvider.get()),
          baseSharedPreferencesProvider.get());
    }

    /**
     * The profile's use cases on the user profile services.
     */
    public ProfileViewModel profileViewModel() {
      Retrofit retrofit = rxRetrofitProvider.get();
      UserProfileRepository profiles = new UserProfileRepository(retrofit.create(UserProfileService.class),
          retrofit.create(UserProfileServiceV2.class), retrofit.create(UserProfileServiceV3.class));
      BaseSharedPreferences preferences = baseSharedPreferencesProvider.get();
      return new ProfileViewModel(new GetProfileUseCase(profiles, preferences),
          new UpdateProfileUseCase(profiles, preferences), new UpdateUserPhoneNumberUseCase(profiles), preferences);
    }

    private LoginViewModel loginViewModel;

    /**
     * As LoginModule.provideLoginViewModel builds it, its services on the V2 Rx Retrofit; one for
     * the component, so the OTP sheet and the OTP screen in it share the sent code's uuid.
     * LoginViewModel keeps the content-cards tracker and the address view model without reading
     * them.
     */
    public synchronized LoginViewModel loginViewModel() {
      if (loginViewModel == null) {
        loginViewModel = createLoginViewModel();
      }
      return loginViewModel;
    }

    private LoginViewModel createLoginViewModel() {
      Application app = applicationProvider.get();
      DataSourceProvider scheduler = dataSourceProvider.get();
      BaseSharedPreferences preferences = baseSharedPreferencesProvider.get();
      Retrofit retrofit = rxRetrofitAltProvider.get();
      analytics.AnalyticsTracker tracker = analytics.AnalyticsTracker.getInstance(app);
      LoginAnalytics loginAnalytics = new LoginAnalytics(tracker, preferences);
      RegisterAnalytics registerAnalytics = new RegisterAnalytics(tracker, preferences);
      PasswordRecoveryService recovery = retrofit.create(PasswordRecoveryService.class);
      AuthTokenStore tokenStore = new AuthTokenStore(preferences);
      return new LoginViewModel(app, scheduler, retrofit.create(CustomerTokenService.class),
          retrofit.create(LoginService2.class), preferences,
          new PasswordViewModel(app, scheduler, preferences), new NewPasswordViewModel(app, scheduler),
          new PasswordStrengthViewModel(app, scheduler, recovery),
          new OtpViewModel(app, scheduler, recovery, retrofit.create(OtpService2.class), loginAnalytics, registerAnalytics),
          new AuthenticationHelperImpl(tokenStore, app, preferences), recovery,
          retrofit.create(RefreshTokenService.class), loginAnalytics, registerAnalytics,
          retrofit.create(ProfileApi.class), tracker, tokenStore, addressViewModel(), profileViewModel());
    }

    /**
     * The phone label of the registration and OTP screens. UtilsModule's UserPhoneProvider reads it
     * from a preference no class holds; the phone checks these screens run (PhoneNumberUtils) do
     * not read it.
     */
    public Labeled phoneNumberRepo() {
      return new Labeled() {
        @Override
        public String getLabel() {
          return "";
        }
      };
    }

    /**
     * As RegistrationModule.provideRegistrationUseCase builds it; a new one per call.
     */
    public RegistrationViewModel2 registrationViewModel() {
      Application app = applicationProvider.get();
      BaseSharedPreferences preferences = baseSharedPreferencesProvider.get();
      Retrofit retrofit = rxRetrofitAltProvider.get();
      analytics.AnalyticsTracker tracker = analytics.AnalyticsTracker.getInstance(app);
      return new RegistrationViewModel2(app, dataSourceProvider.get(),
          retrofit.create(RegistrationServicesV2.class), retrofit.create(RegistrationServicesV1.class),
          retrofit.create(RegistrationServicesV3.class),
          new AuthenticationHelperImpl(new AuthTokenStore(preferences), app, preferences),
          new RegisterAnalytics(tracker, preferences), phoneNumberRepo(), tracker, preferences);
    }

    /**
     * The OTP screen's members: one login view model, whose OTP view model the screen also takes.
     */
    public void inject(OtpFragment fragment) {
      LoginViewModel login = loginViewModel();
      fragment.loginViewModel = login;
      fragment.otpViewModel = login.getOtpViewModel();
      fragment.registrationV3ViewModel = registrationViewModel();
      fragment.baseSharedPreferences = baseSharedPreferencesProvider.get();
      fragment.phoneNumberRepo = phoneNumberRepo();
      fragment.userProfileViewModel = profileViewModel();
      fragment.guestRegistrationViewModel = new CountriesViewModel(applicationProvider.get(),
          dataSourceProvider.get(), rxRetrofitAltProvider.get().create(CountryPhoneCodeApi.class));
    }

    /**
     * As IdentityModule.createProfileRepository builds it; a new one per call.
     */
    public CompleteProfileViewModel completeProfileViewModel() {
      Application app = applicationProvider.get();
      BaseSharedPreferences preferences = baseSharedPreferencesProvider.get();
      Retrofit profileRetrofit = rxRetrofitProvider.get();
      UserProfileRepository profiles = new UserProfileRepository(profileRetrofit.create(UserProfileService.class),
          profileRetrofit.create(UserProfileServiceV2.class), profileRetrofit.create(UserProfileServiceV3.class));
      Retrofit retrofit = rxRetrofitAltProvider.get();
      return new CompleteProfileViewModel(app, dataSourceProvider.get(), preferences,
          retrofit.create(CountryApi.class), new UpdateProfileUseCase(profiles, preferences), phoneNumberRepo(),
          new CompleteProfileAnalytics(app), retrofit.create(RefreshTokenService.class), new AuthTokenStore(preferences));
    }

    /**
     * The complete-profile sheet's members; its OTP view model is the login view model's.
     */
    public void inject(CompleteProfileFragment fragment) {
      LoginViewModel login = loginViewModel();
      fragment.addCompleteProfileViewModel = completeProfileViewModel();
      fragment.loginViewModel = login;
      fragment.otpViewModel = login.getOtpViewModel();
      fragment.baseSharedPreferences = baseSharedPreferencesProvider.get();
      fragment.phoneNumberRepo = phoneNumberRepo();
      fragment.registrationV3ViewModel = registrationViewModel();
    }

    public void inject(PhoneVerificationDialogFragment fragment) {
      fragment.otpViewModel = loginViewModel().getOtpViewModel();
    }

    /**
     * The customer care action screen has no injected members of its own; its send-message form
     * takes them through inject(SendMessageFragment).
     */
    public void inject(CustomerCareActionActivity activity) {
    }

    /**
     * The send-message form: its contact view model on the help center's API, and the phone rules.
     */
    public void inject(SendMessageFragment fragment) {
      fragment.viewModel = new ContactUsViewModel(applicationProvider.get(), dataSourceProvider.get(),
          baseSharedPreferencesProvider.get(), rxRetrofitProvider.get().create(HelpCenterApi.class));
      fragment.iPhoneNumberRepo = phoneNumberRepo();
    }

    private okhttp3.Cache cache;

    /**
     * The HTTP cache of NetworkModule's clients that take one: a folder of the app's cache.
     */
    public synchronized okhttp3.Cache getCache() {
      if (cache == null) {
        cache = new okhttp3.Cache(new java.io.File(applicationProvider.get().getCacheDir(), "http"), 10L * 1024 * 1024);
      }
      return cache;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider, LinkDispatcherActivity.class, (Provider) linkDispatcherActivitySubcomponentFactoryProvider, GiftCardActivity.class, (Provider) giftCardActivitySubcomponentFactoryProvider),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Required by AndroidInjector; sets the application's Android injector.
     */
    @Override
    public void inject(BaseCoreActivity arg0) {
      injectBaseInjectingApplication(arg0);
    }

    /**
     * Fills the application's own injected fields.
     */
    public void inject(CarrefourApplication application) {
      injectAppComponentHolder(application);
    }

    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    public Application application() {
      return applicationProvider.get();
    }

    public Retrofit retrofit() {
      return retrofitProvider.get();
    }

    public Retrofit rxRetrofit() {
      return rxRetrofitProvider.get();
    }

    /** NetworkModule's Rx Retrofit on the V2 URL (the country selector's and the login's client). */
    public Retrofit rxRetrofitAlt() {
      return rxRetrofitAltProvider.get();
    }

    public ICriteoRepository criteoRepository() {
      CriteoModule criteoModule = new CriteoModule();
      return criteoModule.provideCriteoRepo(criteoModule.provideCriteoService$base_release(retrofit()),
          criteoModule.provideCriteoServiceV2$base_release(retrofit()), baseSharedPreferences());
    }

    public DataSourceProvider dataSourceProvider() {
      return dataSourceProvider.get();
    }

    /** The app's Room database. */
    public AppDatabase getDatabase() {
      return AppDatabase.Companion.getDatabase(applicationProvider.get());
    }

    private app.fendemex.viewmodel.FendeMexViewModel deliverySlotViewModel;

    /**
     * The app-wide delivery events (slot selected, store changed, address changed), one instance as
     * FendeMexViewModelModule scopes it, so every screen observes the same events.
     */
    public synchronized app.fendemex.viewmodel.FendeMexViewModel deliverySlotViewModel() {
      if (deliverySlotViewModel == null) {
        deliverySlotViewModel = new app.di.factory2.FendeMexViewModelModule().provideFendeMexViewModel(
            applicationProvider.get(), baseSharedPreferencesProvider.get(), dataSourceProvider.get());
      }
      return deliverySlotViewModel;
    }

    /** The loyalty card's reward widget (MyClubActivity); its API on the Rx Retrofit. */
    public app.reward.RewardWidgetViewModel rewardWidgetViewModel() {
      return new app.reward.RewardWidgetViewModel(applicationProvider.get(), dataSourceProvider.get(),
          rxRetrofit().create(rewards.RewardWidgetApi.class), baseSharedPreferencesProvider.get());
    }

    public BaseSharedPreferences baseSharedPreferences() {
      return baseSharedPreferencesProvider.get();
    }

    public SplashViewModel splashViewModel() {
      return splashViewModelProvider.get();
    }

    /**
     * The video shows' view model (BannerExternalLinkWebActivity's), on the component's Retrofit.
     */
    public NortaViaViewModel nortaViaViewModel() {
      return new NortaViaViewModel(applicationProvider.get(),
          new NortaViaRepositoryImpl(baseSharedPreferencesProvider.get(), retrofitProvider.get().create(VideoShowsApi.class)));
    }

    /**
     * The Rippl token view model (BannerExternalLinkWebActivity's) as RipplModule builds it, on its
     * own Retrofit.
     */
    public AuthTokenViewModel authTokenViewModel() {
      RipplModule ripplModule = new RipplModule();
      RipplAuthApi ripplService = ripplModule.provideRipplService(
          ripplModule.provideRipplRetrofit(new NetworkModule().createDefaultClient()));
      return ripplModule.provideRipplManager(new RipplAuthRepositoryImpl(ripplService), baseSharedPreferencesProvider.get());
    }

    // The home screen's (HomeActivityV2) dependencies, as di.AppComponent names them.
    public AppViewModel appViewModel() {
      return new AppViewModel(applicationProvider.get(), baseSharedPreferencesProvider.get());
    }

    public HomeViewModel homeViewModel() {
      return new HomeViewModel(applicationProvider.get(), baseSharedPreferencesProvider.get());
    }

    /** The country-of-operation call (users/{storeId}/{language}/country) on the component's Retrofit. */
    public HomeDataProvider homeDataProvider() {
      return new HomeDataProvider(new UserCountryRepository(retrofitProvider.get().create(UserCountryService.class)),
          baseSharedPreferencesProvider.get());
    }

    public AppStartupHelper appStartupHelper() {
      return new AppStartupHelper();
    }

    /** Coach marks from frame/coach-marks/{uuid} on the component's Retrofit. */
    public CoachMarkViewModel coachMarkViewModel() {
      return new CoachMarkViewModel(applicationProvider.get(),
          new CoachMarkUseCase(new DalmeDexRepositoryImpl(retrofitProvider.get().create(DalmeDexApi.class))),
          baseSharedPreferencesProvider.get());
    }

    /**
     * The in-store pay (CPay) entry's view model (as the pay graph's AppModule builds it from the PIN use
     * case) on the pay API of the component's Rx Retrofit; a new one per call.
     */
    public MainCPViewModel getCPayMainViewModel() {
      return new MainCPViewModel(new PinViewModel(rxRetrofitProvider.get().create(PayApi.class), dataSourceProvider.get()));
    }

    /** As CoreModule builds it. */
    public LocationPermissionViewModel locationPermissionViewModel() {
      CoreModule coreModule = new CoreModule();
      Application application = applicationProvider.get();
      return coreModule.provideAppViewModel(application, coreModule.provideLocalStore(application),
          coreModule.provideResourceProvider(application));
    }

    @CanIgnoreReturnValue
    private BaseInjectingApplication injectBaseInjectingApplication(BaseInjectingApplication instance) {
      ApplicationMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @CanIgnoreReturnValue
    private AppComponentHolder injectAppComponentHolder(AppComponentHolder instance) {
      ApplicationMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AppComponentHolderMembersInjector.injectSharedPreferences(instance, baseSharedPreferencesProvider.get());
      AppComponentHolderMembersInjector.injectTokenRefresh(instance, new TokenRefreshInterceptor(applicationProvider.get(), baseSharedPreferencesProvider.get()));
      return instance;
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityMembersInjector.injectCoreSettings(instance, addressViewModel2());
      SplashActivityMembersInjector.injectAddressViewModel(instance, addressViewModel());
      SplashActivityMembersInjector.injectConfigStore(instance, apiService());
      SplashActivityMembersInjector.injectSessionStore(instance, coordinator());
      SplashActivityMembersInjector.injectCountryLanguageSelectorViewModel(instance, countryLanguageSelectorViewModel());
      SplashActivityMembersInjector.injectFeatureToggleViewModel(instance, new FeatureToggleViewModel());
      SplashActivityMembersInjector.injectBaseUtils(instance, baseSharedPreferencesProvider.get());
      SplashActivityMembersInjector.injectSwitchCountryViewModel(instance, switchCountryViewModel());
      SplashActivityMembersInjector.injectNavigator(instance, profileViewModel());
      return instance;
    }
  }
}
