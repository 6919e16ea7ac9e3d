/*
 * Wires the app's objects with Dagger's runtime helpers. Builder.build() creates AppComponentImpl,
 * whose initialize() assigns provider fields in dependency order. DoubleCheck providers hold one
 * of each Retrofit client, the preferences, the schedulers and the splash service for the
 * component's life. A few fields cache shared view models lazily, and every other object is built
 * new per call. Activity injection runs through a class-keyed dispatching injector of nested
 * subcomponent factories, and several inject methods register fragment lifecycle callbacks that
 * fill fragments' fields in onFragmentPreCreated.
 */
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
import app.di.login.LoginModule;
import app.di.identity.ProfileApiFactory;
import app.di.identity.ProfileRepositoryFactory;
import app.di12.LinkDispatcherInjector;
import app.cart5.CartActivitySubcomponent;
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity;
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
import com.jalladex.carrefouruae.feature.registration.v3.view.RegistrationV3Fragment;
import com.teldatec.identity.ui.profile.CompleteProfileAnalytics;
import app.phone.api.CountryPhoneCodeApi;
import app.remote.api.ProfileApi;
import auth.api.PasswordRecoveryService;
import auth.api.RefreshTokenService;
import com.cysanex.base.utils.Labeled;
import com.jalladex.carrefouruae.feature.customercare.CustomerCareActionActivity;
import app.helpcenter.SendMessageFragment;
import app.helpcenter.viewmodel.ContactUsViewModel;
import app.remote.api.HelpCenterApi;
import com.jalladex.carrefouruae.feature.login.view.OtpFragment;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.teldatec.identity.data.login.AuthenticationHelperImpl;
import com.teldatec.identity.data.repository.registration.RegistrationServicesV1;
import com.teldatec.identity.data.repository.registration.RegistrationServicesV2;
import com.teldatec.identity.data.repository.registration.RegistrationServicesV3;
import com.teldatec.identity.ui.login.analytics.LoginAnalytics;
import com.teldatec.identity.ui.registration.analytics.RegisterAnalytics;
import countries.CountriesViewModel;
import registration.RegistrationViewModel2;
import splash.SplashRepository;
import splash.SplashService;
import api.PayApi;
import cpay.MainCPViewModel;
import promotions.pdf.PinViewModel;
import com.jalladex.carrefouruae.app.base.SearchBaseActivity;
import com.jalladex.carrefouruae.feature.address.deatils.view.activity.MyAddressActivity;
import com.jalladex.carrefouruae.feature.address.edit.view.activity.EditAddressActivity;
import com.jalladex.carrefouruae.feature.assistant.CarrefourAssistantActivity;
import com.jalladex.carrefouruae.feature.braze.view.fragment.NotificationControlFragment;
import com.jalladex.carrefouruae.feature.categoryv2.activity.CategoryActivityV2;
import com.jalladex.carrefouruae.feature.clpcomponent.activity.CLPComponentActivity;
import com.jalladex.carrefouruae.feature.checkout.cart.view.customview.CartSuggestedProductsView;
import com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivity;
import com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityV2;
import com.jalladex.carrefouruae.feature.customercare.AirtleDetailRedirectActivity;
import com.jalladex.carrefouruae.feature.customercare.ArticleDetailActivity;
import com.jalladex.carrefouruae.feature.customercare.CustomerCareActivity;
import com.jalladex.carrefouruae.feature.customercare.HelpCenterSearchActivity;
import com.jalladex.carrefouruae.feature.customercare.fragment.ArticleDetailFragment;
import com.jalladex.carrefouruae.feature.deeplink.view.BannerExternalLinkWebActivity;
import com.jalladex.carrefouruae.feature.sysarix.SysaRixActivity;
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.CashbackCouponDetailsActivity;
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.CouponsActivity;
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.LinkShareCardActivity;
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.LoyaltyCardActivity;
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.MyClubCouponDetailsActivity;
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.ShareCouponDetailsActivity;
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.VouchersActivity;
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.VouchersDetailsActivity;
import com.jalladex.carrefouruae.feature.more.profile.view.activity.MyProfileActivity;
import com.jalladex.carrefouruae.feature.more.view.activity.EnvironmentActivity;
import com.jalladex.carrefouruae.feature.more.view.activity.MoreActivity;
import com.jalladex.carrefouruae.feature.telriRia.TelriRiaActivity;
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel;
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity;
import com.jalladex.carrefouruae.feature.product.list.view.activity.FilterSortBottomSheetActivity;
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchProductListingActivity;
import com.jalladex.carrefouruae.feature.product.list.view.fragment.CategoriesMultiProductListingFragment;
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity;
import com.jalladex.carrefouruae.feature.promotion.PromotionActivity;
import com.jalladex.carrefouruae.feature.promotion.ui.PromotionDetailFragment;
import com.jalladex.carrefouruae.feature.promotion.ui.PromotionListFragment;
import com.jalladex.carrefouruae.feature.registration.v1.view.VerifyCardActivity;
import com.jalladex.carrefouruae.feature.service.view.activity.ServiceActivity;
import com.jalladex.carrefouruae.feature.service.view.fragment.ServiceListFragment;
import com.jalladex.carrefouruae.feature.nortavia.NortaViaActivity;
import com.jalladex.carrefouruae.feature.sponsorListing.api.SponsorListingService;
import com.jalladex.persistence.data.clpcomponent.PageComponentsRepository;
import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.cysanex.base.feature.criteo.domain.CriteoUseCase;
import com.teldatec.identity.di.LoginModuleV2;
import app.address2.AddressFormViewModel;
import app.adapter.CategoryProductAdapter;
import app.adapter.ProductListAdapter;
import app.analytics4.AreaLocationParamsProvider;
import app.analytics4.AreaLocationSource;
import app.referral3.ReferralViewModel;
import com.jalladex.carrefouruae.app.AppIconManager;
import videoads.VideoPlaybackViewModel;
import app.cart.CheckoutCartViewModel;
import app.cart.sheets.OutOfStockBottomSheet;
import app.cart7.CartViewModel;
import app.cart2.ProductImpressionTracker;
import app.cart6.CheckoutAnalytics;
import app.cart6.CheckoutAnalyticsImpl;
import app.dialogs.QuantityPickerFragment;
import app.di.fendetra.FendetraCardComponent;
import app.di.fendetra.FendetraCardModule;
import app.fendemex.viewmodel.FendeMexViewModel;
import app.flagship.FlagshipLoadingViewModel;
import app.helpcenter.CustomerCareFragment;
import app.helpcenter.HelpCenterArticleFragment;
import app.helpcenter.HelpCenterTopArticlesFragment;
import app.helpcenter.MoreQuestionsSectionFragment;
import app.helpcenter.SendMessageBottomSheetFragment;
import app.helpcenter.viewmodel.ContactUsViewModel2;
import app.helpcenter.viewmodel.HelpCenterViewModelFactory;
import app.listing.ProductListingFragment;
import app.listing2.OOSSimilarItemsFragment;
import app.login.di.MoreFragment;
import app.login.di.ProfileFragment;
import app.login.injection.LoginActivityInjector;
import app.plp.ProductListingViewModel;
import app.postorder.viewmodel.EditOrderViewModel;
import app.productcarousel.ProductCarouselViewHolder;
import app.wishlist2.WishlistViewModel2;
import address.bottomsheet.HorizontalAddressFragment;
import address.ui.AddAddressView;
import account.profile.UserProfileViewModel;
import analytics2.AlgoliaAnalyticsTracker;
import analytics2.EventTracker;
import barcodesearch.BarCodeScanningFragment;
import barcodesearch.BarcodeSearchViewModel;
import barcodesearch.SearchBarCodeBottomSheet;
import carousel2.CarouselViewModel;
import syrevex.bottomsheet.PromoCodeBottomSheet;
import flutter.home.HomePageFlutterFragment;
import identity.loyalty.di.LoyaltyCardActivityInjector;
import identity.loyalty.di.LoyaltyCardModule;
import app.places.PlaceSearchViewModel;
import notifyme.NotifyMeRepository;
import warranty.ExtendedWarrantyBottomSheet;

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
  // No instances; builder() and the nested Builder are the only way in.
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each build() call makes a separate component with its own DoubleCheck singletons, so build
  // once and keep the result; two components would hold two preferences objects and two sets of
  // clients.
  public static final class Builder {
    private Application application;

    private IdentityModule identityModule;

    private Builder() {
    }

    public Builder application(Application application) {
      // Null is rejected here with NullPointerException, so an explicit null never reaches
      // build().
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
      // checkBuilderRequirement throws IllegalStateException naming Application when its setter
      // was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      if (identityModule == null) {
        this.identityModule = new IdentityModule();
      }
      // The constructor runs initialize(), so the returned component has every provider field
      // assigned before anyone can call it.
      return new AppComponentImpl(identityModule, application);
    }
  }

  // The dispatching injector maps SplashActivity.class to a provider of this factory. The Android
  // injection helper calls create with the activity, then inject on the result.
  private static final class SplashActivitySubcomponentFactory implements AndroidInjector.Factory<SplashActivity> {
    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<SplashActivity> create(SplashActivity arg0) {
      // A null activity fails here, before any subcomponent is made.
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Holds only the parent. inject passes the activity back to the parent's injectSplashActivity,
  // so the splash screen receives the parent's cached and shared objects.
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

  // Implements the screen's own builder interface instead of AndroidInjector.Factory. Its create
  // still yields an injector filed in the same map under LinkDispatcherActivity.class.
  private static final class LinkDispatcherActivitySubcomponentFactory implements LinkDispatcherInjector.Builder {
    private final AppComponentImpl appComponentImpl;

    private LinkDispatcherActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LinkDispatcherInjector create(LinkDispatcherActivity arg0) {
      // Null is rejected before the injector is made, as in the other factories.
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

  // The activity given to create is checked for null and then dropped; the subcomponent needs only
  // the parent to build the cart members.
  private static final class CartActivitySubcomponentFactory implements CartActivitySubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private CartActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<CartActivity> create(CartActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CartActivitySubcomponentImpl(appComponentImpl);
    }
  }

  /**
   * The cart screen's members, built as CartModule2 and the app component build them; view models
   * are new per field.
   */
  private static final class CartActivitySubcomponentImpl implements CartActivitySubcomponent {
    /**
     * The parent component. Every cart member below is built through its methods and providers, so
     * cached parent objects are shared with other screens.
     */
    private final AppComponentImpl c;

    private CartActivitySubcomponentImpl(AppComponentImpl appComponentImpl) {
      this.c = appComponentImpl;
    }

    /**
     * Builds a three-layer chain on each call: the preferences API on the parent's V1 Rx client,
     * the repository over it, and the data manager over that. inject calls it three times, so the
     * out-of-stock tracker, navigator and sustainability setters receive three separate view
     * models.
     */
    private app.stock.StockAlertViewModel stockAlertViewModel() {
      return new app.stock.StockAlertViewModel(c.application(), new datamanager.SubstituteBagDataManager(
          new app.preferences.CustomerPreferencesRepository(c.api(app.preferences.CustomerPreferencesApi.class))));
    }

    /**
     * Two classes named ZallaFenRepositoryImpl from different packages: the outer wraps the inner,
     * which takes the service and the shared preferences. A new chain is built per call, so the
     * two setters that use it get different instances.
     */
    private zallafen.viewmodel.ZallaFenViewModel zallaFenViewModel() {
      return new zallafen.viewmodel.ZallaFenViewModel(c.application(), new zallafen.ZallaFenRepositoryImpl(
          new app.zallafen.data.ZallaFenRepositoryImpl(c.api(app.zallafen.data.ZallaFenService.class), c.baseSharedPreferences())));
    }

    /**
     * Same layering as above. payment.PaymentRepositoryImpl sits on the service and preferences
     * and is wrapped by the factories2 one. The product helper and payment setters each get their
     * own view model.
     */
    private payment.viewmodel.PaymentViewModel paymentViewModel() {
      return new payment.viewmodel.PaymentViewModel(c.application(), new factories2.PaymentRepositoryImpl(
          new payment.PaymentRepositoryImpl(c.api(payment.PaymentService.class), c.baseSharedPreferences())));
    }

    /**
     * Setters come in pairs fed by the same parent method. A pair shares one object only where
     * that method caches it, as with checkoutCartViewModel, basketViewModel and the DoubleCheck'd
     * preferences; otherwise each setter receives its own instance.
     */
    @Override
    public void inject(CartActivity a) {
      a.setAdtechViewModel(c.adtechViewModel());
      a.setCartViewModel(c.checkoutCartViewModel());
      a.setCartController(c.checkoutCartViewModel());
      // The substitution view model is built inline on the schedulers, preferences and cart Rx
      // API, new for each injection.
      a.setSubstitutionViewModel(new app.cart.SubstitutionViewModel(c.application(), c.dataSourceProvider(),
          c.baseSharedPreferences(), c.api(cart.api.CartRxApi.class)));
      a.setCartAddUpdateViewModel(c.basketViewModel());
      a.setAddUpdateViewModel(c.basketViewModel());
      // Three calls give three view models, each with its own data manager and repository chain.
      a.setCartOOSAnalyticsTracker(stockAlertViewModel());
      a.setCartNavigator(stockAlertViewModel());
      a.setSustainabilityViewModel(stockAlertViewModel());
      // addressViewModel2() builds new per call, while addressViewModel() on the next line returns
      // the component's cached instance.
      a.setAddressStateViewModel(c.addressViewModel2());
      a.setAddressViewModel(c.addressViewModel());
      // searchViewModel() is not cached, so the provider and view model setters receive two
      // distinct instances, each with its own search history objects.
      a.setSearchViewModelProvider(c.searchViewModel());
      a.setSearchViewModel(c.searchViewModel());
      // Both setters get one BaseSharedPreferences object, since its provider is DoubleCheck'd.
      a.setCartPreferences(c.baseSharedPreferences());
      a.setSharedPreferences(c.baseSharedPreferences());
      // CheckoutAnalyticsImpl is new per call, so the tracker and the out-of-stock analytics are
      // two objects.
      a.setAnalyticsTracker(c.checkoutAnalytics());
      a.setCartOOSAnalytics(c.checkoutAnalytics());
      // carouselViewModel() builds per call, so the promotion helper and the personalization
      // source are separate view models.
      a.setCartPromotionHelper(c.carouselViewModel());
      a.setPersonalizationViewModelSingleSource(c.carouselViewModel());
      // The navigation helper is a full product listing view model, built new for this screen on
      // the category and mall shop APIs.
      a.setCartNavigationHelper(c.productListingViewModel());
      a.setCartDataViewModel(c.cartViewModel());
      // phoneNumberRepo() returns a new anonymous object each call.
      a.setPhoneNumberRepo(c.phoneNumberRepo());
      a.setSchedulerProvider(c.dataSourceProvider());
      // guestCheckoutViewModel() builds per call, so the delivery slot manager and the guest
      // checkout view model are separate objects.
      a.setDeliverySlotManager(c.guestCheckoutViewModel());
      a.setGuestCheckoutViewModel(c.guestCheckoutViewModel());
      a.setZallaFenViewModelProvider(zallaFenViewModel());
      a.setZallaFenViewModel(zallaFenViewModel());
      // A new product quantity view model on a new DAO from the app database.
      a.setProductQuantityViewModel(c.productQuantityViewModel());
      a.setCartProductHelper(paymentViewModel());
      a.setPaymentViewModel(paymentViewModel());
      // Two separate analytics instances, both on the application.
      a.setOfferHelper(new replacement.OosReplacementAnalyticsImpl(c.application()));
      a.setOosReplacementAnalytics(new replacement.OosReplacementAnalyticsImpl(c.application()));
      // cartGTM is a field the screen exposes and is assigned directly, not through a setter.
      a.cartGTM = new app.analytics3.CartAnalytics();
      a.setCartAnalytics(new app.cart.CartCoachMarkManager());
    }
  }

  private static final class GiftCardActivitySubcomponentFactory implements AndroidInjector.Factory<GiftCardActivity> {
    private final AppComponentImpl appComponentImpl;

    private GiftCardActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<GiftCardActivity> create(GiftCardActivity arg0) {
      // A null activity fails before the subcomponent exists.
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

    /**
     * Final and built in the constructor, so every provider lambda below returns this same object
     * for the subcomponent's life.
     */
    private final GiftCardRedemptionViewModel navigationViewModel;

    /**
     * The activity parameter is not kept; only the navigation view model is built here, once per
     * subcomponent.
     */
    private GiftCardActivitySubcomponentImpl(AppComponentImpl appComponentImpl, GiftCardActivity arg0) {
      this.appComponentImpl = appComponentImpl;
      // A throwaway AppModule builds the navigation view model on the Application bound in
      // initialize().
      this.navigationViewModel = new AppModule().provideGiftCardRedemptionViewModel(appComponentImpl.applicationProvider.get());
    }

    /**
     * Called once per fragment injection. Each call makes a new module, API service, repository
     * and view model, all on the component's single plain Retrofit and preferences.
     */
    private GiftCardViewModel giftCardViewModel() {
      AppModule appModule = new AppModule();
      return appModule.provideGiftCardViewModel(appComponentImpl.applicationProvider.get(),
          new PaymentRemoteRepository(GiftCardRepositoryImplFactory.newInstance(
              appModule.provideApiService(appComponentImpl.retrofitProvider.get()),
              appComponentImpl.baseSharedPreferencesProvider.get())));
    }

    /**
     * Builds a new dispatching injector per activity injection. It knows only the two gift card
     * fragments, so another fragment that asks this activity for injection makes the dispatching
     * injector throw.
     */
    private DispatchingAndroidInjector<Object> fragmentInjector() {
      Provider<AndroidInjector.Factory<?>> validate = new Provider<AndroidInjector.Factory<?>>() {
        @Override
        public AndroidInjector.Factory<?> get() {
          return new AndroidInjector.Factory<ValidateGiftCardFragment>() {
            @Override
            public AndroidInjector<ValidateGiftCardFragment> create(ValidateGiftCardFragment fragment) {
              // The members injector takes providers. The first returns the shared navigation view
              // model every time; the second builds a new gift card view model on each get.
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
              // Same pair of providers as the validate fragment, so both fragments share
              // navigation but not their gift card view models.
              return instance -> RedeemGiftCardFragment_MembersInjector.create(
                  () -> navigationViewModel, () -> giftCardViewModel()).injectMembers(instance);
            }
          };
        }
      };
      // The string-keyed map is empty, so lookup is by fragment class alone.
      return DispatchingAndroidInjector_Factory.newInstance(
          ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(ValidateGiftCardFragment.class, validate, RedeemGiftCardFragment.class, redeem),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(GiftCardActivity arg0) {
      // The activity first receives the fragment injector for its fragments, then its navigation
      // view model, both from this subcomponent.
      BaseDataBindingActivityMembersInjector.injectMembers(arg0, fragmentInjector());
      GiftCardActivityInjector.create(() -> navigationViewModel).injectMembers(arg0);
    }
  }

  private static final class SavedCardsActivitySubcomponentFactory implements AndroidInjector.Factory<com.teldatec.features.payment.cards.view.SavedCardsActivity> {
    private final AppComponentImpl appComponentImpl;

    private SavedCardsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<com.teldatec.features.payment.cards.view.SavedCardsActivity> create(com.teldatec.features.payment.cards.view.SavedCardsActivity arg0) {
      // A null activity fails before the subcomponent exists.
      Preconditions.checkNotNull(arg0);
      return new SavedCardsActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The saved cards screen's graph (app.di9.SavedCardsActivitySubcomponent): one navigation view
   * model for the activity and its list, add and edit fragments, which the fragments reach through
   * the activity's injector, and a cards view model per fragment on the cards API.
   */
  private static final class SavedCardsActivitySubcomponentImpl implements app.di9.SavedCardsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final payment.cards.viewmodel2.CardFlowViewModel navigationViewModel;

    /**
     * Builds the navigation view model at once; the activity parameter itself is not kept.
     */
    private SavedCardsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, com.teldatec.features.payment.cards.view.SavedCardsActivity arg0) {
      this.appComponentImpl = appComponentImpl;
      this.navigationViewModel = new payment.cards.viewmodel2.CardFlowViewModel(appComponentImpl.applicationProvider.get());
    }

    /**
     * Each call makes a new Retrofit and OkHttp client through cardsRetrofit(), then a base and a
     * V3 card service on it, a repository over both, and the view model. The application serves as
     * both context and repository argument.
     */
    private payment.cards.viewmodel2.CardsViewModel cardsViewModel() {
      Application context = appComponentImpl.applicationProvider.get();
      Retrofit retrofit = cardsRetrofit();
      return new payment.cards.viewmodel2.CardsViewModel(context,
          new app.payment.cards.CardRepositoryImpl(new app.di.storage.CardsRepositoryImpl(
              retrofit.create(app.di.storage.CardsServiceBase.class), retrofit.create(app.di.storage.CardsServiceQtrV3.class),
              appComponentImpl.baseSharedPreferencesProvider.get(), context)));
    }

    /** NetworkModule's Rx Retrofit on the host itself (createRetrofitC): the cards paths name their version. */
    private Retrofit cardsRetrofit() {
      NetworkModule networkModule = new NetworkModule();
      // A new NetworkModule and client per call, with a header interceptor built on the
      // application, the shared preferences and a new key logger.
      okhttp3.OkHttpClient client = networkModule.createClient(networkModule.createHeaderInterceptor(
          appComponentImpl.applicationProvider.get(), appComponentImpl.baseSharedPreferencesProvider.get(), new CrashlyticsKeyLogger()));
      return networkModule.createRetrofitC(client, networkModule.createRxCallAdapterFactory(), networkModule.createGsonConverterFactory());
    }

    private DispatchingAndroidInjector<Object> fragmentInjector() {
      // A provider lambda returns a factory lambda that returns an injector lambda, and the cast
      // names the fragment type. Each injection asks for a new cards view model but the shared
      // navigation one.
      Provider<AndroidInjector.Factory<?>> list = () -> (AndroidInjector.Factory<com.teldatec.features.payment.cards.view.CardsListFragment>) fragment -> instance -> {
        payment.cards.di.CardsListFragmentInjector.injectCardsViewModel(instance, cardsViewModel());
        payment.cards.di.CardsListFragmentInjector.injectNavigationViewModel(instance, navigationViewModel);
      };
      Provider<AndroidInjector.Factory<?>> add = () -> (AndroidInjector.Factory<com.teldatec.features.payment.cards.view.AddCardFragment>) fragment -> instance -> {
        payment.cards.di.AddCardFragmentInjector.injectCardsViewModel(instance, cardsViewModel());
        payment.cards.di.AddCardFragmentInjector.injectNavigationViewModel(instance, navigationViewModel);
      };
      Provider<AndroidInjector.Factory<?>> edit = () -> (AndroidInjector.Factory<com.teldatec.features.payment.cards.view.EditCardFragment>) fragment -> instance -> {
        payment.cards.di.EditCardFragmentInjector.injectCardsViewModel(instance, cardsViewModel());
        payment.cards.di.EditCardFragmentInjector.injectNavigationViewModel(instance, navigationViewModel);
      };
      // Three fragment classes are keyed. Any other class fails the lookup, as in the gift card
      // injector.
      return DispatchingAndroidInjector_Factory.newInstance(
          ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(
              com.teldatec.features.payment.cards.view.CardsListFragment.class, list,
              com.teldatec.features.payment.cards.view.AddCardFragment.class, add,
              com.teldatec.features.payment.cards.view.EditCardFragment.class, edit),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(com.teldatec.features.payment.cards.view.SavedCardsActivity arg0) {
      // The activity receives the fragment injector first, then the shared navigation view model.
      BaseDataBindingActivityMembersInjector.injectMembers(arg0, fragmentInjector());
      payment.cards.di.SavedCardsActivityInjector.injectNavigationViewModel(arg0, navigationViewModel);
    }
  }

  /**
   * Holds one provider per binding, all assigned in initialize() before any method can run. It is
   * the application's component as the screens reach it ({@link AppComponent}, through
   * {@code CarrefourApplication.mainAppComponent}), the fendetra card screen's component
   * (FendetraCardComponent extends AppComponent) and the address and post-order graphs' parent
   * ({@link address.component.AddressComponent}). Members no module here provides are built on its
   * application, preferences, schedulers and Retrofit clients, as the modules of the screens'
   * packages build them; objects are new per call unless a field keeps one.
   */
  public static final class AppComponentImpl implements FendetraCardComponent, address.component.AddressComponent {
    /**
     * Kept from the builder; initialize() works from its parameter rather than this field.
     */
    private final IdentityModule identityModule;

    /**
     * Lets the anonymous providers below name the component. Inside them, this would mean the
     * provider object.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Set in initialize() from InstanceFactory, which returns the same Application on every get.
     */
    private Provider<Application> applicationProvider;

    /**
     * DoubleCheck-wrapped: the first get builds one BaseSharedPreferences, and later gets from any
     * thread return that object.
     */
    private Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    /**
     * The plain V1 client, with the Gson converter and no Rx call adapter; one per component.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * The V1 client with the Rx call adapter, behind api() and the getters that return the V1 Rx
     * client.
     */
    private Provider<Retrofit> rxRetrofitProvider;

    /**
     * The V2 client with the Rx call adapter, behind apiV2(), login, registration and the country
     * selector.
     */
    private Provider<Retrofit> rxRetrofitAltProvider;

    /**
     * One scheduler source for the whole component.
     */
    private Provider<DataSourceProvider> dataSourceProvider;

    /**
     * One splash service, made by ProfileApiFactory on the plain V1 client.
     */
    private Provider<SplashService> splashServiceProvider;

    /**
     * Not wrapped in DoubleCheck here, so any reuse depends on the factory's own get.
     */
    private Provider<SplashRepository> splashRepositoryProvider;

    /**
     * Unscoped: each get makes a new use case over the repository provider's result.
     */
    private Provider<SplashScreenUseCase> splashScreenUseCaseProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    /**
     * Each of these five providers builds a new subcomponent factory per get. The factories hold
     * nothing but the parent, so making many of them keeps no extra state.
     */
    private Provider<AndroidInjector.Factory<?>> splashActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> linkDispatcherActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> giftCardActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> cartActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> savedCardsActivitySubcomponentFactoryProvider;

    /**
     * The field is set before initialize() runs, though initialize() reads its parameters.
     */
    private AppComponentImpl(IdentityModule identityModuleParam, Application applicationParam) {
      this.identityModule = identityModuleParam;
      initialize(identityModuleParam, applicationParam);
    }

    /**
     * Order matters: a provider must be assigned before a line that passes it on.
     */
    private void initialize(final IdentityModule identityModuleParam, final Application applicationParam) {
      // These five capture only appComponentImpl and build nothing until the dispatching injector
      // asks. They can come before the providers they never read.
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
      this.cartActivitySubcomponentFactoryProvider = new Provider<AndroidInjector.Factory<?>>() {
        @Override
        public AndroidInjector.Factory<?> get() {
          return new CartActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.savedCardsActivitySubcomponentFactoryProvider = new Provider<AndroidInjector.Factory<?>>() {
        @Override
        public AndroidInjector.Factory<?> get() {
          return new SavedCardsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // InstanceFactory.create throws NullPointerException on null; the builder has already
      // refused null.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Its get reads applicationProvider when first called, not now. For an anonymous provider,
      // only the field's value at that first get matters.
      this.baseSharedPreferencesProvider = DoubleCheck.provider(new Provider<BaseSharedPreferences>() {
        @Override
        public BaseSharedPreferences get() {
          return new BaseSharedPreferences(applicationProvider.get());
        }
      });
      // createRetrofit() runs once, at the first get, and reads the application and preferences
      // providers at that point.
      this.retrofitProvider = DoubleCheck.provider(new Provider<Retrofit>() {
        @Override
        public Retrofit get() {
          return createRetrofit();
        }
      });
      // false selects createRetrofitRx on the V1 base. The alt provider below passes true for V2.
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
      // DataSourceProviderImpl is created at the first get and reused.
      this.dataSourceProvider = DoubleCheck.provider(new Provider<DataSourceProvider>() {
        @Override
        public DataSourceProvider get() {
          return new DataSourceProviderImpl();
        }
      });
      // Unlike the anonymous providers, ProfileApiFactory receives retrofitProvider's value now.
      // Had this line come before the Retrofit assignment, the factory would hold null.
      this.splashServiceProvider = DoubleCheck.provider(ProfileApiFactory.create(identityModuleParam, retrofitProvider));
      // Takes the service and preferences providers as values, so both are assigned above.
      this.splashRepositoryProvider = ProfileRepositoryFactory.create(identityModuleParam, splashServiceProvider, baseSharedPreferencesProvider);
      this.splashScreenUseCaseProvider = new Provider<SplashScreenUseCase>() {
        @Override
        public SplashScreenUseCase get() {
          // Reads splashRepositoryProvider at each get, after initialize() has finished.
          return new SplashScreenUseCase(splashRepositoryProvider.get());
        }
      };
      // The splash view model's provider takes the module, the application provider and the use
      // case provider, so all three are assigned above.
      this.splashViewModelProvider = ApplicationEnvFactory.create(identityModuleParam, applicationProvider, splashScreenUseCaseProvider);
    }

    /**
     * The default Retrofit of app.di5.NetworkModule (createRetrofitDefault: Endpoints.V1_URL, Gson) on
     * its createClient client (header interceptor with the 410/523 handling, cache, 30/30/15 s).
     */
    private Retrofit createRetrofit() {
      // A new NetworkModule; only retrofitProvider's DoubleCheck calls this method, so it runs
      // once per component.
      NetworkModule networkModule = new NetworkModule();
      // This header interceptor belongs to the plain client alone; each Rx client builder makes
      // its own.
      HeaderInterceptor headerInterceptor = networkModule.createHeaderInterceptor(
          applicationProvider.get(), baseSharedPreferencesProvider.get(), new CrashlyticsKeyLogger());
      return networkModule.createRetrofitDefault(
          networkModule.createClient(headerInterceptor), networkModule.createGsonConverterFactory());
    }

    /**
     * NetworkModule's Rx Retrofit (createRetrofitRx on V1_URL, or createRetrofitRxAlt on V2_URL as
     * the country selector's graph takes it) on the createClient client.
     */
    private Retrofit createRxRetrofit(boolean alt) {
      // Called by the two Rx providers, each with its own client and interceptor instance.
      NetworkModule networkModule = new NetworkModule();
      okhttp3.OkHttpClient client = networkModule.createClient(networkModule.createHeaderInterceptor(
          applicationProvider.get(), baseSharedPreferencesProvider.get(), new CrashlyticsKeyLogger()));
      // alt true selects the V2 base URL and false selects V1. Both use the same call adapter and
      // converter kinds.
      return alt
          ? networkModule.createRetrofitRxAlt(client, networkModule.createRxCallAdapterFactory(), networkModule.createGsonConverterFactory())
          : networkModule.createRetrofitRx(client, networkModule.createRxCallAdapterFactory(), networkModule.createGsonConverterFactory());
    }

    /**
     * Null until addressViewModel() first runs; afterwards it holds the component's only
     * AddressViewModel.
     */
    private AddressViewModel addressViewModel;

    /**
     * As AddressModule.provideAddressViewModel builds it, once for the component (as the address
     * component's DoubleCheck holds it): an address that one screen loads is the one the address
     * screen it opens edits.
     */
    public AddressViewModel addressViewModel() {
      if (addressViewModel != null) return addressViewModel;
      // All four address services come from the one V1 Rx client.
      Retrofit retrofit = rxRetrofitProvider.get();
      // The assignment inside the return caches and returns the new instance in one step.
      return addressViewModel = new AddressViewModel(applicationProvider.get(), dataSourceProvider.get(),
          retrofit.create(AddressApi.class), retrofit.create(LocationApi.class),
          new AddressAnalyticsImpl(applicationProvider.get()), baseSharedPreferencesProvider.get(),
          retrofit.create(CheckPhoneNumberStatusAPI.class), retrofit.create(LoyaltyApi.class));
    }

    /**
     * As AppProvidersModule.provideAddressManager builds it, with the address table of the app's
     * database; a new one per call.
     */
    public AddressViewModel2 addressViewModel2() {
      // Not cached: splash, edit address, listings and other callers each get their own
      // AddressViewModel2.
      Retrofit retrofit = rxRetrofitProvider.get();
      // getDatabase is asked on each call, and the user address DAO comes from the database it
      // returns.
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
      // A new ApiServiceImpl per call, on the V1 Rx client's ApiInterface.
      return new ApiServiceImpl(applicationProvider.get(), dataSourceProvider.get(),
          rxRetrofitProvider.get().create(ApiInterface.class));
    }

    /**
     * As AppProvidersModule.provideCoordinator builds it, on the config requests that app.di12's
     * CoreModule factories make on the country API.
     */
    public CoordinatorImpl coordinator() {
      // A fresh CoordinatorImpl on each call, so the splash, More, home and club screens each hold
      // their own.
      Retrofit retrofit = rxRetrofitProvider.get();
      app.di12.CoreModule coreModule = new app.di12.CoreModule();
      // One CountryApi per call, shared by the set-country and country-card factories below.
      CountryApi countryApi = app.di12.ApiServiceFactory.provideInstance(coreModule, retrofit);
      // app.di12's CoreModule is used here; locationPermissionViewModel uses the app.di5
      // CoreModule, a different class.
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
      // The language service is on the V2 Rx client; the other pieces come from the application,
      // schedulers and preferences.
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
      // The switch-country services also use the V2 Rx client.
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
      // All three profile service versions are created on the V1 Rx client.
      // pageStructureViewModel, by contrast, puts the V2 version on the V2 client.
      Retrofit retrofit = rxRetrofitProvider.get();
      UserProfileRepository profiles = new UserProfileRepository(retrofit.create(UserProfileService.class),
          retrofit.create(UserProfileServiceV2.class), retrofit.create(UserProfileServiceV3.class));
      BaseSharedPreferences preferences = baseSharedPreferencesProvider.get();
      // One preferences object feeds both use cases and the view model; the phone number use case
      // takes only the repository.
      return new ProfileViewModel(new GetProfileUseCase(profiles, preferences),
          new UpdateProfileUseCase(profiles, preferences), new UpdateUserPhoneNumberUseCase(profiles), preferences);
    }

    /**
     * Guarded by the component's monitor through the synchronized accessor below.
     */
    private LoginViewModel loginViewModel;

    /**
     * LoginModule.provideLoginViewModel builds it, its services on the V2 Rx Retrofit; one for
     * the component, so the OTP sheet and the OTP screen in it share the sent code's uuid.
     * LoginViewModel keeps the content-cards tracker and the address view model without reading
     * them.
     */
    public synchronized LoginViewModel loginViewModel() {
      // Lazy under synchronized, so concurrent first calls still build one view model.
      if (loginViewModel == null) {
        loginViewModel = createLoginViewModel();
      }
      return loginViewModel;
    }

    /**
     * Only loginViewModel() calls it. Some parts appear more than once in the result: recovery
     * goes to the OTP and restore-password view models and to the login view model itself, and
     * tokenStore goes to the authentication helper and to the login view model.
     */
    private LoginViewModel createLoginViewModel() {
      Application app = applicationProvider.get();
      DataSourceProvider scheduler = dataSourceProvider.get();
      BaseSharedPreferences preferences = baseSharedPreferencesProvider.get();
      Retrofit retrofit = rxRetrofitAltProvider.get();
      // The tracker from getInstance is wrapped by both analytics objects below.
      analytics.AnalyticsTracker tracker = analytics.AnalyticsTracker.getInstance(app);
      LoginAnalytics loginAnalytics = new LoginAnalytics(tracker, preferences);
      RegisterAnalytics registerAnalytics = new RegisterAnalytics(tracker, preferences);
      // A new module per build; its provide methods construct each service on the V2 client.
      LoginModule module = new LoginModule();
      PasswordRecoveryService recovery = module.provideResetPasswordServicesV2(retrofit);
      AuthTokenStore tokenStore = module.provideAuth0Helper(preferences);
      // addressViewModel() returns the cached instance and profileViewModel() a new one, so the
      // login view model shares other screens' address view model but not their profile view
      // model.
      return module.provideLoginViewModel(app, scheduler, module.provideLoginService(retrofit), preferences,
          module.provideLoginSharePasswordViewModel(app, scheduler, preferences),
          module.provideOtpViewModel(app, scheduler, recovery, module.provideResetPasswordServicesV3(retrofit), loginAnalytics, registerAnalytics),
          module.provideNewPasswordViewModel(app, scheduler), addressViewModel(), profileViewModel(),
          module.provideRestorePasswordViewModel(app, scheduler, recovery), module.provideAuth0Service(retrofit),
          module.provideAuthenticationHelper(tokenStore, app, preferences), recovery, module.provideAuth0RefreshService(retrofit),
          loginAnalytics, registerAnalytics, retrofit.create(ProfileApi.class), new app.di12.BrazeModule().provideBrazeTracker(), tokenStore);
    }

    /**
     * The phone label of the registration and OTP screens. UtilsModule's UserPhoneProvider reads it
     * from a preference no class holds; the phone checks these screens run (PhoneNumberUtils) do
     * not read it.
     */
    public Labeled phoneNumberRepo() {
      // A new anonymous object per call; its label is a constant and does not depend on any stored
      // number.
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
      // Not cached: the OTP, complete-profile, login and card screens each receive a different
      // one. The three registration service versions are on the V2 client.
      Application app = applicationProvider.get();
      BaseSharedPreferences preferences = baseSharedPreferencesProvider.get();
      Retrofit retrofit = rxRetrofitAltProvider.get();
      analytics.AnalyticsTracker tracker = analytics.AnalyticsTracker.getInstance(app);
      // AuthTokenStore is new per call and wraps the shared preferences object.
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
      // loginViewModel() is cached, so the OTP view model this fragment takes is the same one the
      // login, profile, address and phone verification screens take.
      LoginViewModel login = loginViewModel();
      fragment.loginViewModel = login;
      fragment.otpViewModel = login.getOtpViewModel();
      // A new registration view model per injection, separate from the login activity's.
      fragment.registrationV3ViewModel = registrationViewModel();
      fragment.baseSharedPreferences = baseSharedPreferencesProvider.get();
      fragment.phoneNumberRepo = phoneNumberRepo();
      fragment.userProfileViewModel = profileViewModel();
      // The country phone codes API comes from the V2 client.
      fragment.guestRegistrationViewModel = new CountriesViewModel(applicationProvider.get(),
          dataSourceProvider.get(), rxRetrofitAltProvider.get().create(CountryPhoneCodeApi.class));
    }

    /**
     * identity.profile.di.IdentityModule.createProfileRepository builds it; a new one per call.
     */
    public CompleteProfileViewModel completeProfileViewModel() {
      // Built new on each call from two clients: profile services on the V1 Rx one, and the
      // country API and token refresh service on the V2 one.
      Application app = applicationProvider.get();
      BaseSharedPreferences preferences = baseSharedPreferencesProvider.get();
      Retrofit profileRetrofit = rxRetrofitProvider.get();
      UserProfileRepository profiles = new UserProfileRepository(profileRetrofit.create(UserProfileService.class),
          profileRetrofit.create(UserProfileServiceV2.class), profileRetrofit.create(UserProfileServiceV3.class));
      Retrofit retrofit = rxRetrofitAltProvider.get();
      identity.profile.di.IdentityModule module = new identity.profile.di.IdentityModule();
      // The module's createProfileRepository returns the view model itself; a new AuthTokenStore
      // wraps the shared preferences.
      return module.createProfileRepository(app, dataSourceProvider.get(), preferences,
          module.provideCountryApi(retrofit), new UpdateProfileUseCase(profiles, preferences), phoneNumberRepo(),
          new CompleteProfileAnalytics(app), retrofit.create(RefreshTokenService.class), new AuthTokenStore(preferences));
    }

    /**
     * The complete-profile sheet's members; its OTP view model is the login view model's.
     */
    public void inject(CompleteProfileFragment fragment) {
      // The login view model is fetched once and used for both fields, which ties the OTP view
      // model to it.
      LoginViewModel login = loginViewModel();
      fragment.addCompleteProfileViewModel = completeProfileViewModel();
      fragment.loginViewModel = login;
      fragment.otpViewModel = login.getOtpViewModel();
      fragment.baseSharedPreferences = baseSharedPreferencesProvider.get();
      fragment.phoneNumberRepo = phoneNumberRepo();
      fragment.registrationV3ViewModel = registrationViewModel();
    }

    public void inject(PhoneVerificationDialogFragment fragment) {
      // Only the OTP view model; the dialog receives nothing else.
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
      // A new contact view model per injection, with the help center API on the V1 Rx client.
      fragment.viewModel = new ContactUsViewModel(applicationProvider.get(), dataSourceProvider.get(),
          baseSharedPreferencesProvider.get(), rxRetrofitProvider.get().create(HelpCenterApi.class));
      fragment.iPhoneNumberRepo = phoneNumberRepo();
    }

    /**
     * Null until getCache() first runs; guarded by the component's monitor.
     */
    private okhttp3.Cache cache;

    /**
     * The HTTP cache of NetworkModule's clients that take one: a folder of the app's cache.
     */
    public synchronized okhttp3.Cache getCache() {
      if (cache == null) {
        // A folder named http under the app's cache dir with a maximum size of 10L * 1024 * 1024 =
        // 10,485,760 bytes (10 MiB). The long literal keeps the product in long.
        cache = new okhttp3.Cache(new java.io.File(applicationProvider.get().getCacheDir(), "http"), 10L * 1024 * 1024);
      }
      return cache;
    }

    /**
     * A new injector and map on each call, with six class keys: the splash, link, gift card, cart
     * and saved cards activities, and the age check sheet. The sheet's provider builds a new
     * factory each time it is read.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider, LinkDispatcherActivity.class, (Provider) linkDispatcherActivitySubcomponentFactoryProvider, GiftCardActivity.class, (Provider) giftCardActivitySubcomponentFactoryProvider, CartActivity.class, (Provider) cartActivitySubcomponentFactoryProvider,
              com.teldatec.features.payment.cards.view.SavedCardsActivity.class, (Provider) savedCardsActivitySubcomponentFactoryProvider,
              app.cart.sheets.TobaccoValidationBottomSheet.class, (Provider) (Provider<TobaccoValidationInjectorFactory>) () -> new TobaccoValidationInjectorFactory(this)),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Required by AndroidInjector; sets the application's Android injector.
     */
    @Override
    public void inject(BaseCoreActivity arg0) {
      // The parameter is declared BaseCoreActivity but passed as a BaseInjectingApplication, so it
      // receives a fresh dispatching injector of those six factories.
      injectBaseInjectingApplication(arg0);
    }

    /**
     * Fills the application's own injected fields.
     */
    public void inject(CarrefourApplication application) {
      // The application receives the dispatching injector, the shared preferences and a new token
      // refresh interceptor, in that order.
      injectAppComponentHolder(application);
    }

    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    public Application application() {
      // The same Application on every call, from the instance provider.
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
      // A new module and repository per call; both service versions are on the plain V1 client,
      // with the shared preferences.
      return criteoModule.provideCriteoRepo(criteoModule.provideCriteoService$base_release(retrofit()),
          criteoModule.provideCriteoServiceV2$base_release(retrofit()), baseSharedPreferences());
    }

    public DataSourceProvider dataSourceProvider() {
      return dataSourceProvider.get();
    }

    /** The app's Room database. */
    public AppDatabase getDatabase() {
      // Asked of AppDatabase.Companion on each call, as addressViewModel2() also does directly.
      return AppDatabase.Companion.getDatabase(applicationProvider.get());
    }

    /**
     * Null until first requested; guarded by the synchronized accessor below.
     */
    private app.fendemex.viewmodel.FendeMexViewModel deliverySlotViewModel;

    /**
     * The app-wide delivery events (slot selected, store changed, address changed), one instance as
     * FendeMexViewModelModule scopes it, so every screen observes the same events.
     */
    public synchronized app.fendemex.viewmodel.FendeMexViewModel deliverySlotViewModel() {
      if (deliverySlotViewModel == null) {
        // A new FendeMexViewModelModule builds it once, on the application, preferences and
        // schedulers.
        deliverySlotViewModel = new app.di.factory2.FendeMexViewModelModule().provideFendeMexViewModel(
            applicationProvider.get(), baseSharedPreferencesProvider.get(), dataSourceProvider.get());
      }
      return deliverySlotViewModel;
    }

    /** The loyalty card's reward widget (MyClubActivity); its API on the Rx Retrofit. */
    public app.reward.RewardWidgetViewModel rewardWidgetViewModel() {
      // New per call; the reward API is on the V1 Rx client.
      return new app.reward.RewardWidgetViewModel(applicationProvider.get(), dataSourceProvider.get(),
          rxRetrofit().create(rewards.RewardWidgetApi.class), baseSharedPreferencesProvider.get());
    }

    /** The session's state (signed in or a guest), as the More menu's rows read it. */
    public BaseSharedPreferences getSessionCache() {
      // Returns the same object as baseSharedPreferences().
      return baseSharedPreferences();
    }

    public BaseSharedPreferences baseSharedPreferences() {
      return baseSharedPreferencesProvider.get();
    }

    public SplashViewModel splashViewModel() {
      // Whatever splashViewModelProvider returns; that provider is not wrapped in DoubleCheck in
      // initialize().
      return splashViewModelProvider.get();
    }

    /**
     * The video shows' view model (BannerExternalLinkWebActivity's), on the component's Retrofit.
     */
    public NortaViaViewModel nortaViaViewModel() {
      // New view model and repository per call; the video shows API is on the plain V1 client.
      return new NortaViaViewModel(applicationProvider.get(),
          new NortaViaRepositoryImpl(baseSharedPreferencesProvider.get(), retrofitProvider.get().create(VideoShowsApi.class)));
    }

    /**
     * The Rippl token view model (BannerExternalLinkWebActivity's) as RipplModule builds it, on its
     * own Retrofit.
     */
    public AuthTokenViewModel authTokenViewModel() {
      RipplModule ripplModule = new RipplModule();
      // Uses createDefaultClient, which takes no header interceptor argument, unlike createClient.
      // A new client and Retrofit are built on each call.
      RipplAuthApi ripplService = ripplModule.provideRipplService(
          ripplModule.provideRipplRetrofit(new NetworkModule().createDefaultClient()));
      return ripplModule.provideRipplManager(new RipplAuthRepositoryImpl(ripplService), baseSharedPreferencesProvider.get());
    }

    // The home screen's (HomeActivityV2) dependencies, as di.AppComponent names them.
    public AppViewModel appViewModel() {
      // Both home view models here are new per call, on the application and preferences.
      return new AppViewModel(applicationProvider.get(), baseSharedPreferencesProvider.get());
    }

    public HomeViewModel homeViewModel() {
      return new HomeViewModel(applicationProvider.get(), baseSharedPreferencesProvider.get());
    }

    /** The country-of-operation call (users/{storeId}/{language}/country) on the component's Retrofit. */
    public HomeDataProvider homeDataProvider() {
      // A new repository and service per call, on the plain V1 client.
      return new HomeDataProvider(new UserCountryRepository(retrofitProvider.get().create(UserCountryService.class)),
          baseSharedPreferencesProvider.get());
    }

    public AppStartupHelper appStartupHelper() {
      // A new helper per call, built with no arguments.
      return new AppStartupHelper();
    }

    /** Coach marks from frame/coach-marks/{uuid} on the component's Retrofit. */
    public CoachMarkViewModel coachMarkViewModel() {
      // A new chain per call: API, repository, use case and view model.
      return new CoachMarkViewModel(applicationProvider.get(),
          new CoachMarkUseCase(new DalmeDexRepositoryImpl(retrofitProvider.get().create(DalmeDexApi.class))),
          baseSharedPreferencesProvider.get());
    }

    /**
     * The in-store pay (CPay) entry's view model (as the pay graph's AppModule builds it from the PIN use
     * case) on the pay API of the component's Rx Retrofit; a new one per call.
     */
    public MainCPViewModel getCPayMainViewModel() {
      // The PIN view model is nested inside the main one, and both are new per call.
      return new MainCPViewModel(new PinViewModel(rxRetrofitProvider.get().create(PayApi.class), dataSourceProvider.get()));
    }

    /** As CoreModule builds it. */
    public LocationPermissionViewModel locationPermissionViewModel() {
      // app.di5's CoreModule; its config repository and permission requester both take the
      // application.
      CoreModule coreModule = new CoreModule();
      Application application = applicationProvider.get();
      return coreModule.provideAppViewModel(application, coreModule.provideConfigRepository(application),
          coreModule.providePermissionRequester(application));
    }

    @CanIgnoreReturnValue
    private BaseInjectingApplication injectBaseInjectingApplication(BaseInjectingApplication instance) {
      // A new dispatching injector per call, so each injected application or activity holds its
      // own map.
      ApplicationMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @CanIgnoreReturnValue
    private AppComponentHolder injectAppComponentHolder(AppComponentHolder instance) {
      ApplicationMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The token refresh interceptor is new here, separate from any client's header interceptor.
      AppComponentHolderMembersInjector.injectSharedPreferences(instance, baseSharedPreferencesProvider.get());
      AppComponentHolderMembersInjector.injectTokenRefresh(instance, new TokenRefreshInterceptor(applicationProvider.get(), baseSharedPreferencesProvider.get()));
      return instance;
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // addressViewModel2() is new, while addressViewModel() is the cached instance later address
      // screens share.
      SplashActivityMembersInjector.injectAddressViewModel2(instance, addressViewModel2());
      SplashActivityMembersInjector.injectAddressViewModel(instance, addressViewModel());
      SplashActivityMembersInjector.injectApiServiceImpl(instance, apiService());
      // A new coordinator, with its own country API and factories.
      SplashActivityMembersInjector.injectCoordinatorImpl(instance, coordinator());
      // The country selector and switch-country view models both run on the V2 client.
      SplashActivityMembersInjector.injectCountryLanguageSelectorViewModel(instance, countryLanguageSelectorViewModel());
      // A new feature toggle view model per injection.
      SplashActivityMembersInjector.injectFeatureToggleViewModel(instance, new FeatureToggleViewModel());
      SplashActivityMembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
      SplashActivityMembersInjector.injectSwitchCountryViewModel(instance, switchCountryViewModel());
      // A new profile view model, separate from the one inside the login view model.
      SplashActivityMembersInjector.injectProfileViewModel(instance, profileViewModel());
      return instance;
    }

    /**
     * Each call returns a new service proxy from Retrofit.create, all on the one V1 Rx Retrofit
     * and therefore on one OkHttp client.
     */
    private <T> T api(Class<T> service) {
      return rxRetrofit().create(service);
    }

    /**
     * The same, on the V2 Rx client.
     */
    private <T> T apiV2(Class<T> service) {
      return rxRetrofitAlt().create(service);
    }

    // address.component.AddressComponent: the address and post-order graphs' parent. Its getters
    // give this component's objects; the address view models are built as AddressModule builds them.

    @Override
    public com.cysanex.base.feature.address.viewmodel.AddressViewModel getAddressViewModel() {
      // The cached instance, shared with the splash, login and search screens.
      return addressViewModel();
    }

    @Override
    public deliveryslot.DeliverySlotViewModel getAddressSyncRepository() {
      // Returns a new delivery slot view model, whatever the getter's name; its delivery info API
      // is on the V1 Rx client.
      app.delivery.di.DeliveryModule module = new app.delivery.di.DeliveryModule();
      return module.createDeliverySlotViewModel(application(), dataSourceProvider(), module.createDeliveryInfoApi(rxRetrofit()),
          baseSharedPreferences());
    }

    @Override
    public app.analytics4.TrackingUrlSender2 getAddressRepository() {
      // A new tracking URL sender per call.
      return new app.di5.ProvidersModule().provideTrackingUrlSender();
    }

    /** One for the component, as the address view model: the form hears the code its verification sheet checks. */
    private com.cysanex.base.feature.address.viewmodel.AddressOtpViewModel addressOtpViewModel;

    @Override
    public com.cysanex.base.feature.address.viewmodel.AddressOtpViewModel getAddressOtpViewModel() {
      // Returns the first instance built, so later callers share its state.
      if (addressOtpViewModel != null) return addressOtpViewModel;
      // Both verification APIs come from the V1 Rx client.
      addressOtpViewModel = new app.di5.AddressModule().provideAddressOtpViewModel(application(), dataSourceProvider(),
          api(com.cysanex.base.feature.address.remote.AddressPhoneNumberVerification.class),
          api(com.cysanex.base.feature.address.remote.AddressVerifyOTPV3.class));
      return addressOtpViewModel;
    }

    @Override
    public com.cysanex.base.feature.cityarea.viewmodel.CityAreaViewModel getCityAreaViewModel() {
      // New per call, with two delivery area APIs on the V1 Rx client.
      return new app.di5.AddressModule().provideCityAreaViewModel(application(), dataSourceProvider(),
          api(com.cysanex.base.feature.cityarea.remote.DeliveryAreaApi.class),
          api(com.cysanex.base.feature.cityarea.remote.DeliverAreaApiQatar.class));
    }

    /** The user's session, as the in-store screens ask for it (their userManager()). */
    public BaseSharedPreferences userManager() {
      // The same preferences object again.
      return baseSharedPreferences();
    }

    @Override
    public BaseSharedPreferences getBaseSharedPreferences() {
      return baseSharedPreferences();
    }

    @Override
    public Application getApplication() {
      return application();
    }

    @Override
    public android.content.Context context() {
      return application();
    }

    @Override
    public LocationPermissionViewModel getViewModelFactory() {
      // Returns a new location permission view model, whatever the getter's name.
      return locationPermissionViewModel();
    }

    @Override
    public app.reward.RewardWidgetViewModel getProfileRepository() {
      // A new reward widget view model per call.
      return rewardWidgetViewModel();
    }

    /** The plain client, without the Rx call adapter. */
    @Override
    public Retrofit getOrderRetrofit() {
      return retrofit();
    }

    @Override
    public Retrofit getDeliveryRetrofit() {
      // The delivery, location, cart and loyalty getters all return the single V1 Rx client.
      return rxRetrofit();
    }

    @Override
    public Retrofit getLocationRetrofit() {
      return rxRetrofit();
    }

    @Override
    public Retrofit getCartRetrofit() {
      return rxRetrofit();
    }

    /**
     * The food-to-go cards API's client (FtgComponent's only use of it): on the host itself, as the
     * cards screens' (the cards paths name their version; on the V1 client they went to /v1/v3/...).
     */
    @Override
    public Retrofit getAuthRetrofit() {
      // Not cached: a new NetworkModule, client and Retrofit on each call, built as
      // cardsRetrofit() builds them.
      NetworkModule networkModule = new NetworkModule();
      okhttp3.OkHttpClient client = networkModule.createClient(networkModule.createHeaderInterceptor(
          applicationProvider.get(), baseSharedPreferencesProvider.get(), new CrashlyticsKeyLogger()));
      return networkModule.createRetrofitC(client, networkModule.createRxCallAdapterFactory(), networkModule.createGsonConverterFactory());
    }

    @Override
    public Retrofit getLoyaltyRetrofit() {
      // The V1 Rx client, as for the other getters above.
      return rxRetrofit();
    }

    @Override
    public network.api.CmsApi getCartApi() {
      // These four getters each return a new proxy on the V1 Rx client; the return type, not the
      // getter's name, says which API.
      return api(network.api.CmsApi.class);
    }

    @Override
    public network.api.PageComponentsApi getOrderApi() {
      return api(network.api.PageComponentsApi.class);
    }

    @Override
    public network.api.CitrusBannerApi getLocationApi() {
      return api(network.api.CitrusBannerApi.class);
    }

    @Override
    public network.api.WalletApi getConfigApi() {
      return api(network.api.WalletApi.class);
    }

    @Override
    public app.analytics.CustomKeyLogger getHttpClient() {
      // A new key logger per call.
      return new app.di5.ProvidersModule().provideCustomKeyLogger();
    }

    @Override
    public DataSourceProvider getAppUtils() {
      // The same DoubleCheck'd scheduler source.
      return dataSourceProvider();
    }

    // The members di.AppComponent names under other names than the ones above.

    @Override
    public void inject(Application application) {
      // Any Application other than the app's own class is left uninjected, without an error.
      if (application instanceof CarrefourApplication) {
        inject((CarrefourApplication) application);
      }
    }

    /**
     * Guarded by the synchronized accessor; null until first use.
     */
    private app.di.providers.FendeMexViewModel fendeMexViewModel;

    /** The Scan & Go availability poller (MoreActivity): one instance, so a stop ends the polling a start began. */
    @Override
    public synchronized app.di.providers.FendeMexViewModel fendeMexViewModel() {
      if (fendeMexViewModel == null) {
        app.di.providers.FendeMexModule module = new app.di.providers.FendeMexModule();
        // The poll API is on the plain V1 client, not the Rx one.
        fendeMexViewModel = module.provideFendeMexViewModel(application(), baseSharedPreferences(),
            module.provideFendeMexApi(retrofit()));
      }
      return fendeMexViewModel;
    }

    // The Retrofit clients: the V1 Rx client, and the V2 one for the client/backend accessors.

    @Override
    public Retrofit apiRetrofit() {
      // The api and service accessors give the V1 Rx client.
      return rxRetrofit();
    }

    @Override
    public Retrofit serviceRetrofit() {
      return rxRetrofit();
    }

    @Override
    public Retrofit clientRetrofit() {
      // The client and backend accessors give the V2 Rx client.
      return rxRetrofitAlt();
    }

    @Override
    public Retrofit backendRetrofit() {
      return rxRetrofitAlt();
    }

    // Shared objects.

    @Override
    public AppDatabase appDatabase() {
      return getDatabase();
    }

    @Override
    public PageComponentsRepository pageComponentsRepository() {
      // A new module, DAO and repository per call.
      app.persistence.di.DatabaseModule module = new app.persistence.di.DatabaseModule();
      return module.providePageComponentsRepository(module.providePageComponentsDao(appDatabase()));
    }

    @Override
    public AreaLocationSource areaLocationSource() {
      // A new provider per call, so view models that take it each hold their own.
      return new AreaLocationParamsProvider();
    }

    @Override
    public ProductImpressionTracker productImpressionTracker() {
      // A new tracker per call, on the schedulers, application and preferences.
      return new ProductImpressionTracker(dataSourceProvider(), application(), baseSharedPreferences());
    }

    @Override
    public EventTracker eventTracker() {
      // A new feature toggle view model per tracker; the reporting API is on the V1 Rx client.
      return new AlgoliaAnalyticsTracker(new FeatureToggleViewModel(), baseSharedPreferences(), api(analytics2.ReportingApi.class));
    }

    @Override
    public AppIconManager appIconManager() {
      // A new manager per call, on the application and preferences.
      return new AppIconManager(application(), baseSharedPreferences());
    }

    @Override
    public ReferralViewModel getDependencies() {
      // Returns a new referral view model, whatever the getter's name.
      return new ReferralViewModel(application(), dataSourceProvider(), api(referral.ReferralProgramService.class), baseSharedPreferences());
    }

    @Override
    public VideoPlaybackViewModel videoPlaybackViewModel() {
      return new VideoPlaybackViewModel();
    }

    @Override
    public BarcodeSearchViewModel barcodeSearchViewModel() {
      return new BarcodeSearchViewModel(application(), dataSourceProvider());
    }

    @Override
    public FlagshipLoadingViewModel flagshipLoadingViewModel() {
      return new FlagshipLoadingViewModel(application());
    }

    @Override
    public PlaceSearchViewModel locationRepository() {
      // New per call, with its own address resolver on the application.
      return new PlaceSearchViewModel(application(), dataSourceProvider(),
          new app.location.address.AddressResolver(application()));
    }

    @Override
    public UserProfileViewModel userProfileViewModel() {
      // New per call; the profile API is on the V1 Rx client and the repository is built with no
      // arguments.
      return new UserProfileViewModel(application(), dataSourceProvider(), api(app.remote.api.ProfileApi.class),
          new repository.ProfileRepository(), baseSharedPreferences());
    }

    @Override
    public CartViewModel cartViewModel() {
      // app.cart7's CartViewModel, new per call, on five V1 Rx APIs; it is neither the cached
      // basket nor the checkout cart.
      return new CartViewModel(application(), dataSourceProvider(), baseSharedPreferences(), api(cart.api.CartRxApi.class),
          api(app.remote.api.GuestCheckoutApi.class), api(app.tracking.api.AddToCartApi.class),
          api(app.cart4.CartApi.class), api(app.cart.substitution.OosSubstitutionService.class));
    }

    /**
     * Null until basketViewModel() first runs.
     */
    private app.cart.CartViewModel basketViewModel;

    /**
     * The cart view model of app.cart, which the cart screen and its warranty, quantity and promo sheets
     * take: one for the app, as the quantity picker reads the entry the cart screen selected on it.
     */
    private app.cart.CartViewModel basketViewModel() {
      // Lazy: later calls return the same app.cart.CartViewModel.
      if (basketViewModel == null) {
        basketViewModel = new app.cart.CartViewModel(application(), dataSourceProvider(), baseSharedPreferences(),
            api(cart.api.CartRxApi.class), api(app.cart4.CartApi.class));
      }
      return basketViewModel;
    }

    /**
     * Null until first use; guarded by the synchronized accessor.
     */
    private CheckoutCartViewModel checkoutCartViewModel;

    /**
     * One for the app: the cart screen loads the cart through one of its names (cartController) and
     * checks it through the other (cartViewModel), the home screen's cart count reads the same cart, the
     * cart publishes its cart in it before checkout opens, and the order that checkout places
     * (setPlaceOrderData) is what the order confirmation reads.
     */
    @Override
    public synchronized CheckoutCartViewModel checkoutCartViewModel() {
      if (checkoutCartViewModel == null) {
        // Its eight arguments include areaLocationSource(), a new AreaLocationParamsProvider that
        // then stays with the cached view model for its whole life.
        checkoutCartViewModel = new CheckoutCartViewModel(application(), dataSourceProvider(), api(cart.api.CartQueryApi.class),
            baseSharedPreferences(), api(cart.api.CartRxApi.class), areaLocationSource(), api(app.cart4.CartApi.class),
            api(app.cart.substitution.OosSubstitutionService.class));
      }
      return checkoutCartViewModel;
    }

    @Override
    public EditOrderViewModel editOrderViewModel() {
      // A chain per call: the service on the V1 Rx client, the remote repository, the data manager
      // with preferences, then the view model.
      app.editorders.di.EditOrdersModule module = new app.editorders.di.EditOrdersModule();
      return module.provideEditOrdersViewModel(application(), module.provideEditOrdersDataManager(
          module.provideEditOrdersRemoteRepo(module.provideEditOrdersService(rxRetrofit())), baseSharedPreferences()),
          baseSharedPreferences());
    }

    /**
     * Caches the repository, not the view model.
     */
    private com.jalladex.carrefouruae.feature.wishlistv2.data.WishlistRepoImpl wishlistRepository;

    /**
     * One wishlist repository for the app: a product added or removed on one screen (a sheet, the
     * product screen, a listing) reaches the others through its flows and its cache.
     */
    @Override
    public synchronized WishlistViewModel2 wishlistViewModel() {
      // Synchronized, so concurrent first calls build one repository; its remote service uses
      // three APIs on the V1 Rx client.
      if (wishlistRepository == null) {
        com.jalladex.carrefouruae.feature.wishlistv2.data.remote.WishlistRemoteServiceImpl remote =
            new com.jalladex.carrefouruae.feature.wishlistv2.data.remote.WishlistRemoteServiceImpl(
                api(com.jalladex.carrefouruae.feature.wishlistv2.data.remote.WishlistApiService.class),
                api(network.api2.SearchApi.class), api(app.api.ProductsApi.class), baseSharedPreferences());
        wishlistRepository = new com.jalladex.carrefouruae.feature.wishlistv2.data.WishlistRepoImpl(remote,
            new com.jalladex.carrefouruae.feature.wishlistv2.data.model.WishlistApiMapper(), baseSharedPreferences(), null);
      }
      // A new view model wraps the shared repository on each call.
      return new WishlistViewModel2(wishlistRepository, application());
    }

    @Override
    public ProductQuantityViewModel productQuantityViewModel() {
      // A new module, DAO, repository and view model per call.
      app.persistence.di.DatabaseModule module = new app.persistence.di.DatabaseModule();
      return new ProductQuantityViewModel(new com.jalladex.persistence.data.product.dao.ProductQuantityRepoImpl(
          module.provideProductQuantityDao(appDatabase())), baseSharedPreferences(), application());
    }

    @Override
    public CarouselViewModel carouselViewModel() {
      // New per call: the relevance and products APIs feed the recommendation repository, which
      // the personalization service wraps.
      return new CarouselViewModel(application(), new app.personalization.service.PersonalizationServiceImpl(
          new recommendation.RecommendationRepository(api(app.api.RelevanceApi.class), api(app.api.ProductsApi.class),
              baseSharedPreferences())), baseSharedPreferences());
    }

    @Override
    public NotifyMeRepository notifyMeRepository() {
      // A new notify-me repository per call, from a new DataModule.
      return new app.di14.DataModule().provideNotifyMeRepository(application(), dataSourceProvider(),
          api(app.remote.api.NotifyMeApi.class), baseSharedPreferences());
    }

    @Override
    public LoginActivityInjector loginActivityInjector(LoginModuleV2 module) {
      // A new injector per call, holding this component and the given module.
      return new LoginActivityInjectorImpl(this, module);
    }

    @Override
    public LoyaltyCardActivityInjector loyaltyCardActivityInjector(LoyaltyCardModule module) {
      // A lambda that captures the module and forwards each activity to injectLoyaltyCardActivity.
      return activity -> injectLoyaltyCardActivity(module, activity);
    }

    /** The fendetra card screen's component is this one; the module holds nothing it reads. */
    @Override
    public FendetraCardComponent fendetraCardComponent(FendetraCardModule module) {
      // Returns this same component; FendetraCardComponent is one of the interfaces it implements.
      return this;
    }

    /**
     * The fendetra card screen's members, through its members injector: the preferences, and the use
     * case of FendetraCardModule's chain (services, repository, use case) on the V1 Retrofit.
     */
    @Override
    public void inject(com.jalladex.carrefouruae.feature.fendetra.activity.FendetraCardActivity activity) {
      FendetraCardModule module = new FendetraCardModule();
      app.fendetra.injection.FendetraCardActivityMembersInjector.injectBaseSharedPreferences(activity, baseSharedPreferences());
      // Each factory wraps the next as a provider. get() on the use case factory builds the whole
      // chain once, on retrofitProvider's DoubleCheck'd plain client, and only the use case it
      // returns is kept.
      app.fendetra.injection.FendetraCardActivityMembersInjector.injectFendetraCardUseCase(activity, app.di.fendetra.FendetraCardUseCaseFactory.create(module,
          app.di.fendetra.FendetraCardRepositoryFactory.create(module, app.di.fendetra.FendetraApiServicesFactory.create(module, retrofitProvider))).get());
    }

    /** The login screen's guest checkout view model (app.cart.viewmodel's cart). */
    app.cart.viewmodel.CartViewModel guestCheckoutViewModel() {
      // app.cart.viewmodel's cart view model, new per call, on two V1 Rx APIs and a new area
      // location source.
      return new app.cart.viewmodel.CartViewModel(application(), dataSourceProvider(), api(cart.api.CartRxApi.class), baseSharedPreferences(),
          areaLocationSource(), api(app.cart4.CartApi.class));
    }

    // View models several screens take.

    private ProductListingViewModel productListingViewModel() {
      // New per call; the filter manager reads the shared preferences, and the listing manager
      // comes from a new FeatureModule.
      app.di12.FeatureModule module = new app.di12.FeatureModule();
      return new ProductListingViewModel(application(), dataSourceProvider(), api(network.api2.CategoryApi.class),
          module.provideFilterManager(baseSharedPreferences()), module.provideListingManagerInstance(),
          api(app.mall.network.MallShopsApi.class),
          new app.product.mapping.FlagshipResponseMapper(new app.product.mapping.ProductDataMapper()),
          api(SponsorListingService.class));
    }

    private AdtechViewModel adtechViewModel() {
      // New per call; its use case wraps a new ad repository from the repository method above.
      return new AdtechViewModel(application(), dataSourceProvider(), new CriteoUseCase(criteoRepository()), baseSharedPreferences(),
          areaLocationSource());
    }

    private HelpCenterViewModelFactory helpCenterViewModelFactory() {
      // A new factory per call, on the help center API.
      return new HelpCenterViewModelFactory(application(), dataSourceProvider(), api(app.remote.api.HelpCenterApi.class));
    }

    private ContactUsViewModel2 contactUsViewModel() {
      // A new contact view model per call, on the same API.
      return new ContactUsViewModel2(application(), api(app.remote.api.HelpCenterApi.class));
    }

    private CheckoutAnalytics checkoutAnalytics() {
      // New per call, so the cart screen's two analytics setters get two objects.
      return new CheckoutAnalyticsImpl(application(), baseSharedPreferences());
    }

    private analytics.event.AnalyticsEventHandler analyticsEventHandler() {
      // New per call; only the checkout order screens use it.
      return new analytics.event.FirebaseAnalyticsTracker(application(), baseSharedPreferences());
    }

    private promotion.leaflet.PromotionLeafletViewModel promotionLeafletViewModel() {
      // New per call; the promotion screens share theirs through
      // promotionLeafletViewModel(fragment).
      return new promotion.leaflet.PromotionLeafletViewModel(application(), dataSourceProvider(), api(fp.ApiService.class), baseSharedPreferences());
    }

    private app.coupons.ShareCouponViewModel shareCouponViewModel() {
      // New per call, so each coupon screen gets its own.
      return new app.coupons.ShareCouponViewModel(application(), dataSourceProvider(), api(app.loyalty.CouponApi.class));
    }

    private app.coupons.VoucherViewModel voucherViewModel() {
      return new app.coupons.VoucherViewModel(application(), dataSourceProvider(), api(app.loyalty.VoucherApi.class));
    }

    private app.cart3.PlaceOrderViewModel placeOrderViewModel() {
      // New per call, on the create-order and place-order APIs with a new area location source.
      return new app.cart3.PlaceOrderViewModel(application(), dataSourceProvider(), api(checkout.api.CreateOrderApi.class),
          api(checkout.api.PlaceOrderApi.class), baseSharedPreferences(), areaLocationSource(), api(SponsorListingService.class));
    }

    private app.cart3.CartShipmentViewModel cartShipmentViewModel() {
      // New per call, on the express cart API.
      return new app.cart3.CartShipmentViewModel(application(), dataSourceProvider(), api(cart.api.CartExpressApi.class), baseSharedPreferences());
    }

    private app.searchstate.SearchViewModel searchViewModel() {
      // Each call makes two search history sources: the one FeatureModule2's factory provides, and
      // a database-backed one on the search history DAO.
      app.persistence.di.DatabaseModule database = new app.persistence.di.DatabaseModule();
      return new app.searchstate.SearchViewModel(application(), dataSourceProvider(), api(app.remote.api.TrendingSearchApi.class),
          api(network.api2.SearchApi.class), api(SponsorListingService.class),
          app.di12.SearchHistoryFactory.provideSearchHistory(new app.di12.FeatureModule2()),
          new app.di12.FeatureModule().provideFilterManager(baseSharedPreferences()), baseSharedPreferences(),
          new com.jalladex.persistence.data.search.SearchHistoryImpl(database.provideSearchHistoryDao(appDatabase())),
          areaLocationSource(), new app.product.mapping.FlagshipResponseMapper(new app.product.mapping.ProductDataMapper()));
    }

    /**
     * The page-structure view model (app.home's) as the identity component builds it from
     * LandingPageModule: the top navigation over the page structure and delivery slots, the page feed
     * over the page components and categories, and the profile use case.
     */
    private app.home.HomeViewModel pageStructureViewModel() {
      // Clients are mixed here. Page components and delivery info use apiRetrofit (V1 Rx),
      // delivery slots and the V2 profile service use clientRetrofit (V2 Rx), and automatic
      // categories use serviceRetrofit (V1 Rx).
      app.di.providers2.LandingPageModule module = new app.di.providers2.LandingPageModule();
      BaseSharedPreferences preferences = baseSharedPreferences();
      // One page component API serves both the structure repository and the page feed repository.
      network.api.PageComponentsApi pageApi = module.providePageComponentApi(apiRetrofit());
      app.pagestructure.TopNavigationSlotInteractor topNavigation = new app.pagestructure.TopNavigationSlotInteractor(
          module.providePageStructureRepository(pageApi, module.providePageStructureDao(appDatabase()), preferences),
          module.provideDeliverySlotDataSource(module.provideDeliveryInfoApi(apiRetrofit()), module.provideDeliverySlotApi(clientRetrofit()),
              preferences),
          preferences);
      app.pagestructure.PageFeedInteractor pageFeed = new app.pagestructure.PageFeedInteractor(
          module.providePageComponentRepository(pageApi, pageComponentsRepository(), preferences),
          module.provideAutomaticCategoriesApi(serviceRetrofit()), preferences);
      com.teldatec.identity.data.repository.profile.UserProfileRepository profiles =
          new com.teldatec.identity.data.repository.profile.UserProfileRepository(
              apiRetrofit().create(com.teldatec.identity.data.repository.profile.UserProfileService.class),
              clientRetrofit().create(com.teldatec.identity.data.repository.profile.UserProfileServiceV2.class),
              apiRetrofit().create(com.teldatec.identity.data.repository.profile.UserProfileServiceV3.class));
      // New per call, so the listing, product, deals and categories screens each build their own.
      return module.provideLandingPageViewModel(application(), dataSourceProvider(), topNavigation, pageFeed, preferences,
          areaLocationSource(), new com.teldatec.identity.domain.profile.GetProfileUseCase(profiles, preferences));
    }

    private countries.CountriesViewModel countriesViewModel() {
      // The phone codes API is on the V2 client.
      return new countries.CountriesViewModel(application(), dataSourceProvider(), apiV2(app.phone.api.CountryPhoneCodeApi.class));
    }

    // The screens' members.

    @Override
    public void inject(VouchersDetailsActivity activity) {
      // Each voucher screen gets its own voucher view model.
      com.jalladex.carrefouruae.feature.loyalty.ui.activity.VouchersDetailsActivityMembersInjector.injectVoucherField(activity, voucherViewModel());
    }

    @Override
    public void inject(VouchersActivity activity) {
      com.jalladex.carrefouruae.feature.loyalty.ui.activity.VouchersActivityMembersInjector.injectVoucherField(activity, voucherViewModel());
    }

    @Override
    public void inject(CategoriesMultiProductListingFragment fragment) {
      app.di12.FeatureModule module = new app.di12.FeatureModule();
      // A new filter manager and category filter view model per injection.
      fragment.setCategoriesMultiProductListingViewModel(new app.plp.CategoryFilterViewModel(application(), dataSourceProvider(),
          api(network.api2.CategoryApi.class), module.provideFilterManager(baseSharedPreferences()), baseSharedPreferences()));
    }

    @Override
    public void inject(PromotionActivity activity) {
      // A new leaflet view model and a new location permission view model.
      activity.setPromotionViewModel(promotionLeafletViewModel());
      activity.setPermissionViewModel(locationPermissionViewModel());
    }

    // The promotion screens share their activity's view model: a leaflet the list selects opens
    // the detail through PromotionActivity's observer.
    private promotion.leaflet.PromotionLeafletViewModel promotionLeafletViewModel(androidx.fragment.app.Fragment fragment) {
      // getActivity() is null before attach, and instanceof null is false. A fragment that is not
      // attached, or one under another host, gets a new unshared view model.
      return fragment.getActivity() instanceof PromotionActivity
          ? ((PromotionActivity) fragment.getActivity()).getPromotionViewModel() : promotionLeafletViewModel();
    }

    @Override
    public void inject(PromotionDetailFragment fragment) {
      fragment.setPromotionViewModel(promotionLeafletViewModel(fragment));
    }

    @Override
    public void inject(PromotionListFragment fragment) {
      fragment.setPromotionViewModel(promotionLeafletViewModel(fragment));
    }

    @Override
    public void inject(BannerExternalLinkWebActivity activity) {
      // Both view models are new per injection, and the token one builds its own client.
      activity.setNortaViaViewModel(nortaViaViewModel());
      activity.setBannerExternalLinkViewModel(authTokenViewModel());
    }

    @Override
    public void inject(NortaViaActivity activity) {
      activity.setNortaViaViewModel(nortaViaViewModel());
    }

    /** The list shares its screen's view model (it sets the image that the screen observes). */
    @Override
    public void inject(ServiceListFragment fragment) {
      // requireActivity throws IllegalStateException when the fragment is not attached; the view
      // model comes from the activity's ViewModelStore.
      fragment.setServiceViewModel$app(serviceViewModel(fragment.requireActivity()));
      fragment.setSchedulerProvider$app(dataSourceProvider());
    }

    /** The services screen's view model, one in the screen's view model store. */
    @Override
    public void inject(ServiceActivity activity) {
      activity.setServiceViewmodel$app(serviceViewModel(activity));
    }

    private cms.CmsDraviTra serviceViewModel(androidx.activity.ComponentActivity activity) {
      // ViewModelProvider returns the instance already in the activity's store if there is one.
      // The factory runs only on the first request for that class, so the screen and its list
      // share one per activity.
      return new androidx.lifecycle.ViewModelProvider(activity, new androidx.lifecycle.ViewModelProvider.Factory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
          // The cast holds because CmsDraviTra.class is the only class requested.
          return (T) new cms.CmsDraviTra(application(), dataSourceProvider(), api(service.ServiceApi.class), baseSharedPreferences());
        }
      }).get(cms.CmsDraviTra.class);
    }

    /** The listing screen has no injected members of its own. */
    @Override
    public void inject(CategoryProductListingActivity activity) {
    }

    /**
     * The listing screen has no injected members of its own; its listing fragment is injected as it is
     * created, as app.listing2.ListingScreenInjector names its fields.
     */
    @Override
    public void inject(SearchProductListingActivity activity) {
      // true makes the callback recursive, so a SearchProductListingFragment nested in another
      // fragment is injected too. onFragmentPreCreated fires before the fragment's onCreate, so
      // the fields are set before it uses them.
      activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentPreCreated(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, android.os.Bundle savedInstanceState) {
          if (f instanceof app.listing2.SearchProductListingFragment) {
            app.listing2.SearchProductListingFragment fragment = (app.listing2.SearchProductListingFragment) f;
            // Twelve fields, each from a component method. The wishlist one shares the cached
            // repository, the preferences and schedulers are the DoubleCheck'd ones, and the
            // others are new.
            app.listing2.ListingScreenInjector.injectAddUpdateViewModel(fragment, cartViewModel());
            app.listing2.ListingScreenInjector.injectAddressViewModel(fragment, addressViewModel2());
            app.listing2.ListingScreenInjector.injectAdtechViewModel(fragment, adtechViewModel());
            app.listing2.ListingScreenInjector.injectAmendOrderViewModel(fragment, editOrderViewModel());
            app.listing2.ListingScreenInjector.injectBrazeRepo(fragment, new app.di12.BrazeModule().provideBrazeTracker());
            app.listing2.ListingScreenInjector.injectPageStructureViewModel(fragment, pageStructureViewModel());
            app.listing2.ListingScreenInjector.injectPersonalizationViewModel(fragment, carouselViewModel());
            app.listing2.ListingScreenInjector.injectProductImpressionHelper(fragment, productImpressionTracker());
            app.listing2.ListingScreenInjector.injectSchedulersProvider(fragment, dataSourceProvider());
            app.listing2.ListingScreenInjector.injectSearchViewModel(fragment, searchViewModel());
            app.listing2.ListingScreenInjector.injectSharedPreferences(fragment, baseSharedPreferences());
            app.listing2.ListingScreenInjector.injectWishlistSharedViewModel(fragment, wishlistViewModel());
          }
        }
      }, true);
    }

    /** The help center search has no injected members. */
    @Override
    public void inject(HelpCenterSearchActivity activity) {
    }

    /** The redirect screen has no injected members. */
    @Override
    public void inject(AirtleDetailRedirectActivity activity) {
    }

    /** The flutter home page has no injected members. */
    @Override
    public void inject(HomePageFlutterFragment fragment) {
    }

    @Override
    public void inject(com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomePageFlutterActivity activity) {
      // loginViewModel() is the cached one; the coordinator and the country selector are new.
      app.inject.activity.HomePageFlutterActivityMembersInjector.injectSplashScreenVideoViewModel(activity, splashViewModel());
      app.inject.activity.HomePageFlutterActivityMembersInjector.injectSharedPreferences(activity, baseSharedPreferences());
      app.inject.activity.HomePageFlutterActivityMembersInjector.injectCountryLanguageSelectorViewModel(activity, countryLanguageSelectorViewModel());
      app.inject.activity.HomePageFlutterActivityMembersInjector.injectLoginViewModel(activity, loginViewModel());
      app.inject.activity.HomePageFlutterActivityMembersInjector.injectCountryConfigurationViewModel(activity, coordinator());
    }

    /** The CMS page screen takes its members through its own component. */
    @Override
    public void inject(CLPComponentActivity activity) {
    }

    @Override
    public void inject(CategoryProductAdapter adapter) {
      // New cart and listing view models per adapter.
      adapter.setProductDataSource(cartViewModel());
      adapter.setCategoryProductListViewModel(productListingViewModel());
      adapter.setSharedPreferences(baseSharedPreferences());
    }

    @Override
    public void inject(ProductListAdapter adapter) {
      // The wishlist view model wraps the cached repository.
      app.adapter.ProductListAdapter_MembersInjector.injectWishlistRepository(adapter, wishlistViewModel());
      app.adapter.ProductListAdapter_MembersInjector.injectUserSession(adapter, baseSharedPreferences());
      app.adapter.ProductListAdapter_MembersInjector.injectCartViewModel(adapter, cartViewModel());
    }

    /** The deals page's fragment is injected as it is created, as app.checkout.members.CheckoutMembersInjector names its fields. */
    @Override
    public void inject(com.jalladex.carrefouruae.feature.deal.DealsActivity activity) {
      // false means only fragments added to the activity's own FragmentManager match, not ones
      // nested inside other fragments.
      activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentPreCreated(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, android.os.Bundle savedInstanceState) {
          if (f instanceof app.checkout.members.DealsFragment) {
            app.checkout.members.DealsFragment fragment = (app.checkout.members.DealsFragment) f;
            // A new module per DealsFragment, used only for its two API services.
            app.di.providers2.LandingPageModule module = new app.di.providers2.LandingPageModule();
            app.checkout.members.CheckoutMembersInjector.injectDealsViewModel(fragment, cartViewModel());
            app.checkout.members.CheckoutMembersInjector.injectAddressViewModel(fragment, addressViewModel2());
            // The category page view model takes automatic categories on serviceRetrofit and page
            // components on apiRetrofit, both V1 Rx.
            app.checkout.members.CheckoutMembersInjector.injectPageComponentsViewModel(fragment, new app.singlesource.CategoryPageViewModel(application(),
                dataSourceProvider(), module.provideAutomaticCategoriesApi(serviceRetrofit()), module.providePageComponentApi(apiRetrofit()),
                pageComponentsRepository(), baseSharedPreferences(), areaLocationSource()));
            app.checkout.members.CheckoutMembersInjector.injectPageStructureViewModel(fragment, pageStructureViewModel());
            app.checkout.members.CheckoutMembersInjector.injectSchedulerProvider(fragment, dataSourceProvider());
            app.checkout.members.CheckoutMembersInjector.injectSharedPreferences(fragment, baseSharedPreferences());
          }
        }
      }, false);
    }

    @Override
    public void inject(SysaRixActivity activity) {
      // A new leaflet view model on the V1 Rx leaflet API, and a new permission view model.
      activity.setMLeafletViewModel(new sysarix.SysaRixViewModel(application(), dataSourceProvider(),
          api(app.remote.api.LeafletApi.class)));
      activity.setLocationPermissionViewModel(locationPermissionViewModel());
    }

    @Override
    public void inject(LinkShareCardActivity activity) {
      // A new registration view model, separate from those of the login screens.
      com.jalladex.carrefouruae.feature.loyalty.ui.activity.LinkShareCardActivityMembersInjector.injectRegistrationViewModel(activity, registrationViewModel());
    }

    @Override
    public void inject(CouponsActivity activity) {
      // The coupon view model and session helper; the helper is the shared preferences.
      com.jalladex.carrefouruae.feature.loyalty.ui.activity.CouponsActivityMembersInjector.injectCouponsViewModel(activity, shareCouponViewModel());
      com.jalladex.carrefouruae.feature.loyalty.ui.activity.CouponsActivityMembersInjector.injectSessionHelper(activity, baseSharedPreferences());
    }

    @Override
    public void inject(MyClubCouponDetailsActivity activity) {
      // A new coupon view model per screen.
      activity.setCouponViewModel(shareCouponViewModel());
    }

    @Override
    public void inject(ShareCouponDetailsActivity activity) {
      activity.setCouponViewModel(shareCouponViewModel());
      // A new coupon tracker on the application.
      activity.setShareCouponAnalytics(new app.rewards.tracking.CouponTrackerImpl(application()));
    }

    @Override
    public void inject(CashbackCouponDetailsActivity activity) {
      activity.setSharedPreferences(baseSharedPreferences());
      activity.setCouponViewModel(shareCouponViewModel());
    }

    @Override
    public void inject(VerifyCardActivity activity) {
      // A new registration view model and the shared preferences.
      com.jalladex.carrefouruae.feature.registration.v1.view.VerifyCardActivity_MembersInjector.injectViewModel(activity, registrationViewModel());
      com.jalladex.carrefouruae.feature.registration.v1.view.VerifyCardActivity_MembersInjector.injectUserSession(activity, baseSharedPreferences());
    }

    @Override
    public void inject(SearchBarCodeBottomSheet bottomSheet) {
      // Five fields; only the preferences and schedulers are shared objects.
      bottomSheet.setSearchViewModel(searchViewModel());
      bottomSheet.setBaseSharedPref(baseSharedPreferences());
      bottomSheet.setSchedulersProvider(dataSourceProvider());
      bottomSheet.setAddUpdateViewModel(cartViewModel());
      bottomSheet.setAmendOrderViewModel(editOrderViewModel());
    }

    @Override
    public void inject(SearchBaseActivity activity) {
      // MyClubActivity is a SearchBaseActivity. It gets its club members first and the common ones
      // below, so it carries two fragment callbacks, its own and the mall one.
      if (activity instanceof com.jalladex.carrefouruae.feature.loyalty.ui.activity.MyClubActivity) injectMyClubActivity((com.jalladex.carrefouruae.feature.loyalty.ui.activity.MyClubActivity) activity);
      activity.setViewModel(searchViewModel());
      activity.setAdsViewModel(adtechViewModel());
      activity.setSchedulersProvider(dataSourceProvider());
      // The cached address view model, shared with the splash and login screens.
      activity.setAddressViewModelSource(addressViewModel());
      activity.setSharedPreferenceData(baseSharedPreferences());
      // The mall fragments are injected as they are created (what app.di11.ActivityLifecycleInstaller, not in the
      // build, has done for them through app.di12.SubcomponentBinder2 and 3), with MallTenantModule's view model.
      activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentPreCreated(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, android.os.Bundle savedInstanceState) {
          // Both mall fragment types get the same three members, and each gets a new tenants view
          // model from a new module.
          if (f instanceof mall.MallLandingFragment) {
            mall.MallLandingFragment fragment = (mall.MallLandingFragment) f;
            fragment.setAddressViewModel(addressViewModel2());
            fragment.setSchedulerProvider(dataSourceProvider());
            fragment.setMallTenantsViewModel(new app.di13.MallTenantModule().provideMallTenantRepository(application(),
                dataSourceProvider(), api(app.mall.network.MallShopsApi.class), baseSharedPreferences()));
          } else if (f instanceof mall.ShopMallLandingFragment) {
            mall.ShopMallLandingFragment fragment = (mall.ShopMallLandingFragment) f;
            fragment.setAddressViewModel(addressViewModel2());
            fragment.setSchedulerProvider(dataSourceProvider());
            fragment.setMallTenantsViewModel(new app.di13.MallTenantModule().provideMallTenantRepository(application(),
                dataSourceProvider(), api(app.mall.network.MallShopsApi.class), baseSharedPreferences()));
          }
        }
      }, true);
    }

    @Override
    public void inject(ProductDetailActivity activity) {
      // Runs the SearchBaseActivity injection first, which also registers the mall callback, so
      // this screen ends up with two recursive fragment callbacks.
      inject((SearchBaseActivity) activity);
      // Its product detail field takes the app.cart7 cart view model, new per injection.
      com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivityMembersInjector.injectPdpViewModel(activity, cartViewModel());
      // The screen's product and error page fragments are injected as they are created, as the fragment callback of
      // app.di11.ActivityLifecycleInstaller (not in the build) does for ScreenLifecycle fragments
      // through their AndroidInjector (app.di12.SubcomponentBinder8).
      activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentPreCreated(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, android.os.Bundle savedInstanceState) {
          // Product detail fragments get the full field set. Of the other fragment types in this
          // callback, only the error page is touched.
          if (f instanceof com.jalladex.carrefouruae.feature.productdetails.pdpNew.ProductDetailFragment) {
            injectProductDetailFragment((com.jalladex.carrefouruae.feature.productdetails.pdpNew.ProductDetailFragment) f);
          } else if (f instanceof ui.ErrorPageFragment) {
            // Its AndroidInjector: app.di12.ErrorPageInjector.
            ((ui.ErrorPageFragment) f).setErrorViewModel(
                new ui.CategoriesViewModel(application(), api(network.api.CmsApi.class), baseSharedPreferences()));
          }
        }
      }, true);
    }

    /**
     * The login screen's members, as login.injection.LoginActivityInjector names them, and its
     * fragments' as they are created (as app.di11.ActivityLifecycleInstaller, not in the build, has
     * them injected), all with the one login view model.
     */
    public void inject(com.jalladex.carrefouruae.feature.login.view.LoginActivity activity) {
      // Fetched once and captured by the callback below, so the activity and every login fragment
      // share it.
      LoginViewModel viewModel = loginViewModel();
      login.injection.LoginActivityInjector.injectLoginViewModel(activity, viewModel);
      login.injection.LoginActivityInjector.injectRegistrationViewModel(activity, registrationViewModel());
      // A new config repository serves as the permission helper.
      login.injection.LoginActivityInjector.injectPermissionHelper(activity, new app.analytics4.ConfigRepository(application()));
      login.injection.LoginActivityInjector.injectBaseSharedPreferences(activity, baseSharedPreferences());
      login.injection.LoginActivityInjector.injectAddressViewModel(activity, addressViewModel());
      login.injection.LoginActivityInjector.injectGuestCheckoutViewModel(activity, guestCheckoutViewModel());
      login.injection.LoginActivityInjector.injectBrazeRepo(activity, new app.di12.BrazeModule().provideBrazeTracker());
      login.injection.LoginActivityInjector.injectFeatureToggleViewModel(activity, new FeatureToggleViewModel());
      // Recursive, so login fragments nested inside other fragments are injected too.
      activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentPreCreated(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, android.os.Bundle savedInstanceState) {
          if (f instanceof com.jalladex.carrefouruae.feature.login.view.LoginFragment) {
            com.jalladex.carrefouruae.feature.login.view.LoginFragment form = (com.jalladex.carrefouruae.feature.login.view.LoginFragment) f;
            login.injection.LoginFragmentInjector.injectLoginViewModel(form, viewModel);
            login.injection.LoginFragmentInjector.injectPhoneNumberRepo(form, phoneNumberRepo());
            // A new complete-profile view model per login form.
            login.injection.LoginFragmentInjector.injectCompleteProfileViewModel(form, completeProfileViewModel());
          } else if (f instanceof com.jalladex.carrefouruae.feature.login.view.PasswordFragment) {
            login.injection.PasswordFragmentInjector.injectLoginViewModel((com.jalladex.carrefouruae.feature.login.view.PasswordFragment) f, viewModel);
          } else if (f instanceof com.jalladex.carrefouruae.feature.login.view.ForgetPasswordFragment) {
            login.injection.ForgetPasswordFragmentInjector.injectLoginViewModel((com.jalladex.carrefouruae.feature.login.view.ForgetPasswordFragment) f, viewModel);
          } else if (f instanceof com.jalladex.carrefouruae.feature.login.view.NewPasswordFragment) {
            login.injection.NewPasswordFragmentInjector.injectLoginViewModel((com.jalladex.carrefouruae.feature.login.view.NewPasswordFragment) f, viewModel);
          } else if (f instanceof com.jalladex.carrefouruae.feature.login.view.EmailSentFragment) {
            // A new LoginModule supplies the restore-password utilities.
            login.injection.EmailSentFragmentInjector.injectEmailSentViewModel((com.jalladex.carrefouruae.feature.login.view.EmailSentFragment) f, new LoginModule().provideRestorePasswordUtils());
          } else if (f instanceof OtpFragment) {
            // Same path as the component's OTP injection, so the OTP view model is the cached
            // login view model's.
            inject((OtpFragment) f);
          } else if (f instanceof RegistrationV3Fragment) {
            // The activity's registration view model, whose completion the activity observes.
            RegistrationV3Fragment form = (RegistrationV3Fragment) f;
            // Reads the activity's field at the moment the fragment is pre-created, instead of
            // building a registration view model.
            form.registrationV3ViewModel = activity.registrationViewModel;
            form.otpViewModel = viewModel.getOtpViewModel();
            form.phoneNumberRepo = phoneNumberRepo();
            form.baseSharedPreferences = baseSharedPreferencesProvider.get();
            form.loginViewModel = viewModel;
            // Guest registration is a RegistrationV3Fragment subtype, so it gets the common fields
            // above plus the countries view model.
            if (form instanceof com.jalladex.carrefouruae.feature.registration.cityplus.guestregistration.GuestRegistrationFragment) {
              ((com.jalladex.carrefouruae.feature.registration.cityplus.guestregistration.GuestRegistrationFragment) form).guestRegistrationViewModel = countriesViewModel();
            }
          }
        }
      }, true);
    }

    /**
     * The product fragment's fields, as app.pdp.fragment.PdpNewMembersInjector names them.
     */
    private void injectProductDetailFragment(com.jalladex.carrefouruae.feature.productdetails.pdpNew.ProductDetailFragment fragment) {
      // Only ProductDetailActivity's callback calls it. Every field is a new object except the
      // wishlist view model's cached repository, the preferences and the schedulers.
      Application context = application();
      BaseSharedPreferences preferences = baseSharedPreferences();
      app.components.di3.ComponentsModule componentsModule = new app.components.di3.ComponentsModule();
      fragment.setPageStructureViewModel(pageStructureViewModel());
      fragment.setAddUpdateViewModel(cartViewModel());
      fragment.setCarouselViewModel(carouselViewModel());
      fragment.setAmendOrderViewModel(editOrderViewModel());
      fragment.setAddressViewModel(addressViewModel2());
      fragment.setSharedPreferences(preferences);
      fragment.setBrazeRepo(new app.di12.BrazeModule().provideBrazeTracker());
      fragment.setSchedulerProvider(dataSourceProvider());
      // The saved cards (the subscribe & save card's default card), through the cards screens' Retrofit on the host itself
      // (the cards paths name their version), as checkout gets them.
      NetworkModule networkModule = new NetworkModule();
      // A new client and Retrofit per fragment, built as cardsRetrofit() builds them.
      Retrofit cards = networkModule.createRetrofitC(networkModule.createClient(networkModule.createHeaderInterceptor(context,
          preferences, new CrashlyticsKeyLogger())), networkModule.createRxCallAdapterFactory(), networkModule.createGsonConverterFactory());
      fragment.setCardsViewModel(new payment.cards.viewmodel2.CardsViewModel(context,
          new app.payment.cards.CardRepositoryImpl(new app.di.storage.CardsRepositoryImpl(
              cards.create(app.di.storage.CardsServiceBase.class), cards.create(app.di.storage.CardsServiceQtrV3.class), preferences, context))));
      // LoyaltyShareApi is requested twice, which yields two proxies on the same client.
      fragment.setProductDetailViewModel(new productdetail.viewmodel.ProductDetailViewModel(context, dataSourceProvider(),
          api(app.remote.api.ProductUseCase.class), api(network.api2.LoyaltyShareApi.class),
          api(app.remote.api.ProductServiceApi.class), api(app.remote.api.NotifyMeApi.class), preferences,
          api(network.api2.LoyaltyShareApi.class)));
      // The sponsored view model wraps a flagship products view model on a new components DAO and
      // repository.
      fragment.setPdpSponsoredViewModel(new productdetail.PdpSponsoredViewModel(new app.singlesource.FlagshipProductsViewModel(
          context, dataSourceProvider(), componentsModule.provideComponentsRepository(componentsModule.provideComponentsDao(appDatabase())),
          api(network.api.PageComponentsApi.class), preferences)));
      fragment.setAdtechViewModel(adtechViewModel());
      fragment.setWishLisSharedViewModel(wishlistViewModel());
      fragment.setPromoBannerAnalytics(new banner.analytics.PromoBannerTrackerImpl(context));
      fragment.setAnalytics(new subscription.analytics.SubscriptionAnalyticsTracker(context, preferences));
      // A new subscription view model, not the one the subscribe and save screen shares with its
      // pages.
      fragment.setSubscribeNSavePdpViewModel(subscriptionViewModel());
    }

    /**
     * Subscribe & save's screen: its analytics, and its pages' (the subscribe sheet, the subscriptions, a
     * subscription's management and its products, the address and payment sheet) view model, one for the screen, analytics and
     * preferences, injected as they are created.
     */
    public void inject(com.jalladex.carrefouruae.feature.subscribeandsave.SubscribeNSaveActivity activity) {
      Application context = application();
      BaseSharedPreferences preferences = baseSharedPreferences();
      subscription.analytics.SubscriptionAnalytics analytics = new subscription.analytics.SubscriptionAnalyticsTracker(context, preferences);
      // viewModel and analytics are made once per inject and captured by the callback, so all five
      // page types receive the same two objects.
      subscription.SubscriptionViewModel viewModel = subscriptionViewModel();
      activity.setDependency(analytics);
      activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentPreCreated(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, android.os.Bundle savedInstanceState) {
          if (f instanceof com.jalladex.carrefouruae.feature.subscribeandsave.mysubscriptions.MySubscriptionsFragment) {
            com.jalladex.carrefouruae.feature.subscribeandsave.mysubscriptions.MySubscriptionsFragment fragment =
                (com.jalladex.carrefouruae.feature.subscribeandsave.mysubscriptions.MySubscriptionsFragment) f;
            fragment.setSubscribeNSavePdpViewModel(viewModel);
            fragment.setAnalytics(analytics);
          } else if (f instanceof com.jalladex.carrefouruae.feature.subscribeandsave.manage.ManageSubscriptionFragment) {
            com.jalladex.carrefouruae.feature.subscribeandsave.manage.ManageSubscriptionFragment fragment =
                (com.jalladex.carrefouruae.feature.subscribeandsave.manage.ManageSubscriptionFragment) f;
            fragment.setSubscribeNSavePdpViewModel(viewModel);
            fragment.setAnalytics(analytics);
            fragment.setBaseSharedPreferences(preferences);
          } else if (f instanceof com.jalladex.carrefouruae.feature.subscribeandsave.setup.SubscribeFragment) {
            com.jalladex.carrefouruae.feature.subscribeandsave.setup.SubscribeFragment fragment =
                (com.jalladex.carrefouruae.feature.subscribeandsave.setup.SubscribeFragment) f;
            fragment.setSubscribeNSavePdpViewModel(viewModel);
            fragment.setAnalytics(analytics);
            fragment.setBaseSharedPreferences(preferences);
          } else if (f instanceof com.jalladex.carrefouruae.feature.subscribeandsave.manage.edit.EditSubscriptionProductsFragment) {
            com.jalladex.carrefouruae.feature.subscribeandsave.manage.edit.EditSubscriptionProductsFragment fragment =
                (com.jalladex.carrefouruae.feature.subscribeandsave.manage.edit.EditSubscriptionProductsFragment) f;
            fragment.setSubscribeNSavePdpViewModel(viewModel);
            fragment.setAnalytics(analytics);
          } else if (f instanceof com.jalladex.carrefouruae.feature.subscribeandsave.setup.SubscribeNSaveAddAddressPaymentFragment) {
            com.jalladex.carrefouruae.feature.subscribeandsave.setup.SubscribeNSaveAddAddressPaymentFragment fragment =
                (com.jalladex.carrefouruae.feature.subscribeandsave.setup.SubscribeNSaveAddAddressPaymentFragment) f;
            // This page's setter is named setSubscribeViewModel, unlike the others.
            fragment.setSubscribeViewModel(viewModel);
            fragment.setAnalytics(analytics);
          }
        }
      }, true);
    }

    /** Subscribe & save: SubscriptionViewModel on the SubscriptionApi, as PresenterFactory builds its service. */
    subscription.SubscriptionViewModel subscriptionViewModel() {
      // New per call: the remote repository pairs the V1 Rx subscription API with the preferences,
      // and PresenterFactory builds the service from it.
      return new subscription.SubscriptionViewModel(application(), app.presentation.factory.PresenterFactory.newInstance(
          new app.presentation.remote.SubscriptionRemoteRepo(api(api.sns.SubscriptionApi.class), baseSharedPreferences())));
    }

    @Override
    public void inject(CartSuggestedProductsView view) {
      // A new impression tracker per view.
      view.setImpressionHelper(productImpressionTracker());
      view.setSharedPreferences(baseSharedPreferences());
    }

    @Override
    public void inject(AddAddressView view) {
      // A new form validation view model and another phone number object, separate from the one
      // set below.
      view.setAddAddressValidationViewModel(new AddressFormViewModel(application(), dataSourceProvider(), phoneNumberRepo()));
      view.setAddressViewModel(addressViewModel2());
      view.setPhoneNumberRepo(phoneNumberRepo());
      // The cached login view model's OTP view model.
      view.setOtpViewModel(loginViewModel().getOtpViewModel());
      view.setBaseSharedPreferences(baseSharedPreferences());
    }

    @Override
    public void inject(ExtendedWarrantyBottomSheet bottomSheet) {
      // The cached basket view model, the same one the cart screen holds.
      bottomSheet.setAddUpdateViewModel(basketViewModel());
    }

    @Override
    public void inject(FilterSortBottomSheetActivity activity) {
      // A new app.cart7 cart view model, not the basket.
      activity.setAddUpdateViewModel(cartViewModel());
    }

    @Override
    public void inject(QuantityPickerFragment fragment) {
      // The cached basket view model.
      fragment.setAddUpdateViewModel(basketViewModel());
      fragment.setBaseSharedPreferences(baseSharedPreferences());
    }

    @Override
    public void inject(ArticleDetailFragment fragment) {
      // Each help center screen gets its own factory from helpCenterViewModelFactory().
      fragment.setFactory(helpCenterViewModelFactory());
    }

    @Override
    public void inject(ArticleDetailActivity activity) {
      activity.setFactory(helpCenterViewModelFactory());
    }

    @Override
    public void inject(CustomerCareActivity activity) {
      activity.setFactory(helpCenterViewModelFactory());
    }

    @Override
    public void inject(CustomerCareFragment fragment) {
      fragment.setFactory(helpCenterViewModelFactory());
      fragment.setBaseSharedPreferences(baseSharedPreferences());
    }

    @Override
    public void inject(HelpCenterArticleFragment fragment) {
      fragment.setFactory(helpCenterViewModelFactory());
    }

    @Override
    public void inject(HelpCenterTopArticlesFragment fragment) {
      fragment.setFactory(helpCenterViewModelFactory());
    }

    @Override
    public void inject(MoreQuestionsSectionFragment fragment) {
      // A new contact view model and a new factory per injection.
      fragment.setViewModel(contactUsViewModel());
      fragment.setFactory(helpCenterViewModelFactory());
    }

    @Override
    public void inject(SendMessageBottomSheetFragment fragment) {
      fragment.setViewModel(contactUsViewModel());
      // A new UI helper and phone number object per sheet.
      fragment.setUiHelper(new feature.customercare.helper.SendMsgBottomSheetUiHelper());
      fragment.setIPhoneNumberRepo(phoneNumberRepo());
    }

    @Override
    public void inject(NotificationControlFragment fragment) {
      // A new notification settings view model on the V1 Rx notification API.
      app.braze.di.NotificationControlFragmentInjector.injectNotificationSettingViewModel(fragment, new app.notification.NotificationSettingsViewModel(application(),
          dataSourceProvider(), api(notification.api.NotificationServices.class)));
    }

    @Override
    public void inject(EditAddressActivity activity) {
      activity.setAddressViewModel(addressViewModel2());
      // A new delivery area view model, built on the application alone.
      activity.setCityAreaViewModel(new delivery.area.DeliveryAreaViewModel(application()));
      activity.setPhoneNumberRepo(phoneNumberRepo());
      activity.setOtpViewModel(loginViewModel().getOtpViewModel());
    }

    @Override
    public void inject(MyAddressActivity activity) {
      // A new AddressViewModel2, not the cached AddressViewModel.
      com.jalladex.carrefouruae.feature.address.deatils.view.activity.MyAddressActivity_MembersInjector.injectAddressViewModel(activity, addressViewModel2());
    }

    @Override
    public void inject(MyProfileActivity activity) {
      // New profile and countries view models; the OTP one comes from the cached login view model.
      activity.setUserProfileViewModel(profileViewModel());
      activity.setSharedPreferences(baseSharedPreferences());
      activity.setOtpViewModel(loginViewModel().getOtpViewModel());
      activity.setPhoneNumberRepo(phoneNumberRepo());
      activity.setBrazeRepo(new app.di12.BrazeModule().provideBrazeTracker());
      activity.setGuestRegistrationViewModel(countriesViewModel());
    }

    @Override
    public void inject(OOSSimilarItemsFragment fragment) {
      // Six fields; the notify-me repository and the personalization view model are new per
      // injection.
      fragment.setPersonlizationViewModel(carouselViewModel());
      fragment.setAddUpdateViewModel(cartViewModel());
      fragment.setAmendOrderViewModel(editOrderViewModel());
      fragment.setProductImpressionHelper(productImpressionTracker());
      fragment.setNotifyMeRepository(notifyMeRepository());
      fragment.setSharedPreferences(baseSharedPreferences());
    }

    @Override
    public void inject(CategoryActivityV2 activity) {
      // The categories chain: the CMS API and aggregator DAO go into a repository, a feed manager
      // sits over it, then the view model, with the same preferences object at each level.
      app.categories2.CategoriesModule module = new app.categories2.CategoriesModule();
      aggregator.AggregatorFeedManager feed = new aggregator.AggregatorFeedManager(module.provideCategoriesRepository(
          api(network.api.CmsApi.class), module.provideAggregatorDao(appDatabase()), baseSharedPreferences()), baseSharedPreferences());
      activity.setCategoryV2ViewModel(module.provideCategoriesViewModel(application(), dataSourceProvider(), feed, baseSharedPreferences(),
          areaLocationSource()));
      activity.setPageStructureViewModel(pageStructureViewModel());
      activity.setAdtechViewModel(adtechViewModel());
      // A new loading view model for the scroll field.
      activity.setScrollViewModel(new categories.viewmodel.LoadingViewModel());
    }

    @Override
    public void inject(CheckoutOrderActivity activity) {
      // The cached checkout cart view model; the other view models here are new.
      com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectCartViewModel(activity, checkoutCartViewModel());
      com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectPlaceOrderViewModel(activity, placeOrderViewModel());
      com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectShipmentViewModel(activity, cartShipmentViewModel());
      // A loyalty points view model on the V1 Rx points API, new per injection.
      com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectLoyaltyViewModel(activity, new app.cart.LoyaltyPointsViewModel(application(), dataSourceProvider(),
          api(loyalty.api.LoyaltyPointApi.class), baseSharedPreferences()));
      com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectSessionHelper(activity, baseSharedPreferences());
      com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectOrderAnalyticsTracker(activity, checkoutAnalytics());
      com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectPurchaseTracker(activity, new app.di12.BrazeModule().provideBrazeTracker());
      com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectProductQuantityViewModel(activity, productQuantityViewModel());
      com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectAdtechViewModel(activity, adtechViewModel());
      com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectAnalyticsEventLogger(activity, analyticsEventHandler());
    }

    @Override
    public void inject(com.jalladex.carrefouruae.feature.checkout.CheckoutActivity activity) {
      // The cached checkout cart and a new place order view model.
      activity.setCartViewModel(checkoutCartViewModel());
      activity.setPlaceOrderViewModel(placeOrderViewModel());
      // VoucherApi is requested twice, which gives two proxies on the same client.
      activity.setPromoCodeViewModel(new app.cart3.PromoCodeViewModel(application(), dataSourceProvider(),
          api(checkout.api.VoucherApi.class), api(checkout.api.VoucherApi.class), baseSharedPreferences(), areaLocationSource()));
      activity.setPaymentModeViewModel(new app.cart3.PaymentModeViewModel(application(), dataSourceProvider(),
          api(checkout.api.PaymentModeApi.class)));
      activity.setCheckoutAnalytics(checkoutAnalytics());
      activity.setPreferences(baseSharedPreferences());
      activity.setDeliverySlotApi(api(delivery.api.DeliverySlotApi.class));
      // The order summary's labels: the cart summary service (ServiceFactory's) through its repositories.
      activity.setOrderSummaryLabelsViewModel(new payment.cards.viewmodel.CardListViewModel(application(),
          app.di.provider.CoreServiceFactory.newInstance(cart.summary.ProviderFactory.newInstance(
              app.lorletix.network.ApiServiceFactory.provideService(new app.lorletix.network.ServiceFactory(), rxRetrofit()),
              baseSharedPreferences()))));
      // The saved cards, through the cards screens' Retrofit on the host itself (the cards paths name their version).
      NetworkModule networkModule = new NetworkModule();
      // A new client and Retrofit per injection, built as cardsRetrofit() builds them.
      Retrofit cards = networkModule.createRetrofitC(networkModule.createClient(networkModule.createHeaderInterceptor(application(),
          baseSharedPreferences(), new CrashlyticsKeyLogger())), networkModule.createRxCallAdapterFactory(), networkModule.createGsonConverterFactory());
      activity.setCardsViewModel(new payment.cards.viewmodel2.CardsViewModel(application(),
          new app.payment.cards.CardRepositoryImpl(new app.di.storage.CardsRepositoryImpl(cards.create(app.di.storage.CardsServiceBase.class),
              cards.create(app.di.storage.CardsServiceQtrV3.class), baseSharedPreferences(), application()))));
    }

    @Override
    public void inject(CheckoutOrderActivityV2 activity) {
      // The Flutter host's own members first: FlutterActivity.onCreate asks for the engine through them.
      activity.setFlutterChannelHandler(new app.config.FlutterChannelHandler(activity, baseSharedPreferences()));
      activity.setSharedPreferences(baseSharedPreferences());
      // The members injector receives providers (method references and lambdas), so each value is
      // built only when the injector calls get on it.
      new checkout.inject.CheckoutOrderActivityV2_MembersInjector(
          () -> new app.di12.BrazeModule().provideBrazeTracker(), this::checkoutCartViewModel, this::checkoutAnalytics,
          this::placeOrderViewModel, this::analyticsEventHandler,
          () -> new app.cart.LoyaltyPointsViewModel(application(), dataSourceProvider(), api(loyalty.api.LoyaltyPointApi.class),
              baseSharedPreferences()),
          this::cartShipmentViewModel, this::adtechViewModel).injectMembers(activity);
    }

    @Override
    public void inject(PromoCodeBottomSheet bottomSheet) {
      // The cached basket view model and a new checkout analytics.
      bottomSheet.setCartViewModel(basketViewModel());
      bottomSheet.setCartOOSAnalytics(checkoutAnalytics());
      bottomSheet.setBaseSharedPreferences(baseSharedPreferences());
    }

    /**
     * A Flutter screen's channel handler and preferences (BaseFlutterActivity's fields), filled
     * before FlutterActivity.onCreate asks the screen for its engine.
     */
    public void inject(app.config.BaseFlutterActivity activity) {
      // A new channel handler per injection, built on the activity and the preferences.
      activity.setFlutterChannelHandler(new app.config.FlutterChannelHandler(activity, baseSharedPreferences()));
      activity.setSharedPreferences(baseSharedPreferences());
    }

    // postorder: the multi-item returns' Flutter host members, as ContactUsFlutterActivity's
    @Override
    public void inject(com.teldatec.features.postorder.myorders.MultiReturnsFlutterActivity activity) {
      // Delegates to the BaseFlutterActivity injection.
      inject((app.config.BaseFlutterActivity) activity);
    }

    @Override
    public void inject(HorizontalAddressFragment fragment) {
      // Four fields; the cart is the cached checkout cart view model.
      fragment.setAddressViewModel(addressViewModel2());
      fragment.setSharedPreferences(baseSharedPreferences());
      fragment.setCartViewModel(checkoutCartViewModel());
      fragment.setCartOOSAnalytics(checkoutAnalytics());
    }

    @Override
    public void inject(OutOfStockBottomSheet bottomSheet) {
      // The cached checkout cart and a new analytics.
      bottomSheet.setCartViewModel(checkoutCartViewModel());
      bottomSheet.setCartOOSAnalytics(checkoutAnalytics());
    }

    @Override
    public void inject(ProductListingFragment fragment) {
      // A new product listing view model per fragment.
      fragment.setCategoryProductListViewModel(productListingViewModel());
    }

    @Override
    public void inject(app.listing2.ProductListFragment fragment) {
      // Six fields; the schedulers fill the app config helper field.
      app.listing2.ListingViewInjector.injectCategoryProductListViewModel(fragment, productListingViewModel());
      app.listing2.ListingViewInjector.injectAddUpdateViewModel(fragment, cartViewModel());
      app.listing2.ListingViewInjector.injectAmendOrderViewModel(fragment, editOrderViewModel());
      app.listing2.ListingViewInjector.injectNotifyMeRepository(fragment, notifyMeRepository());
      app.listing2.ListingViewInjector.injectAppConfigHelper(fragment, dataSourceProvider());
      app.listing2.ListingViewInjector.injectSharedPreferences(fragment, baseSharedPreferences());
    }

    @Override
    public void inject(ProfileFragment fragment) {
      // The cached login view model's OTP view model, and a new services view model on two V1 Rx
      // APIs.
      fragment.setOtpViewModel(loginViewModel().getOtpViewModel());
      fragment.setMyServicesViewModel(new myservices.viewmodel.MyServicesViewModel(application(), dataSourceProvider(),
          api(app.services.api.MyServicesApi.class), api(app.remote.api.ProfileApi.class)));
    }

    @Override
    public void inject(MoreActivity activity) {
      // The cached login view model and a new coordinator.
      activity.setLoginViewModel(loginViewModel());
      activity.setSharedPreferences(baseSharedPreferences());
      activity.setCountryConfigurationViewModel(coordinator());
      activity.setBrazeRepo(new app.di12.BrazeModule().provideBrazeTracker());
    }

    @Override
    public void inject(CarrefourAssistantActivity activity) {
      // A new service module supplies the analytics, the API and the view model.
      app.di10.ServiceModule module = new app.di10.ServiceModule();
      ui.assistant.di.CarrefourAssistantActivityInjector.injectCartViewModel(activity, cartViewModel());
      ui.assistant.di.CarrefourAssistantActivityInjector.injectAssistantAnalytics(activity, module.provideAssistantAnalytics(application()));
      ui.assistant.di.CarrefourAssistantActivityInjector.injectBaseSharedPreferences(activity, baseSharedPreferences());
      // A new event tracker, itself holding a new feature toggle view model.
      ui.assistant.di.CarrefourAssistantActivityInjector.injectEventTracker(activity, eventTracker());
      ui.assistant.di.CarrefourAssistantActivityInjector.injectAssistantViewModel(activity, module.provideAssistantViewModel(application(),
          dataSourceProvider(), module.provideApi(rxRetrofit()), baseSharedPreferences()));
    }

    // Screens whose classes hold no injected members yet.

    @Override
    public void inject(EnvironmentActivity activity) {
    }

    @Override
    public void inject(MoreFragment fragment) {
      // The same cached login view model as the More screen, and a new services view model.
      app.login.di.LoginMembersInjector.injectLoginViewModel(fragment, loginViewModel());
      app.login.di.LoginMembersInjector.injectSharedPreferences(fragment, baseSharedPreferences());
      app.login.di.LoginMembersInjector.injectMyServicesViewModel(fragment, new myservices.viewmodel.MyServicesViewModel(
          application(), dataSourceProvider(), api(app.services.api.MyServicesApi.class), api(app.remote.api.ProfileApi.class)));
    }

    @Override
    public void inject(BarCodeScanningFragment fragment) {
    }

    @Override
    public void inject(ProductCarouselViewHolder viewHolder) {
    }

    @Override
    public void inject(TelriRiaActivity activity) {
      // A new leaflet view model.
      activity.setTelriRiaViewModel(promotionLeafletViewModel());
    }

    // The subcomponents' members.

    /**
     * The loyalty card screen's use cases as its module builds them: the club repository on the V1
     * and V2 clients' club services, the share card repository on the share card services.
     */
    private void injectLoyaltyCardActivity(LoyaltyCardModule module, LoyaltyCardActivity activity) {
      // myClub and shareCard are built once per call, so every use case below that takes a
      // repository receives these same instances.
      BaseSharedPreferences preferences = baseSharedPreferences();
      // Each repository takes one V1 Rx service and one or two V2 ones.
      com.teldatec.identity.data.repository.loyaltycard.MyClubRepository myClub = module.createMyClubRepository(
          module.providePaymentsService(rxRetrofit()), module.providePaymentsServiceAlt(rxRetrofitAlt()));
      com.teldatec.identity.data.repository.loyaltycard.ShareCardRepository shareCard = module.createShareCardRepository(
          module.provideShareCardService(rxRetrofit()), module.provideShareCardServiceAlt(rxRetrofitAlt()),
          module.provideShareCardServiceAlt2(rxRetrofitAlt()));
      activity.setLoyaltyCardUseCases(module.createLoyaltyCardUseCases(myClub, shareCard, preferences));
      activity.setSwitchLoyaltyOfferActivationUseCase(module.createSwitchLoyaltyOfferActivationUseCase(myClub, shareCard, preferences));
      activity.setLoyaltyGenericOffersUseCase(module.createLoyaltyGenericOffersUseCase(myClub, preferences));
      activity.setLoyaltyCardOffersUseCase(module.createLoyaltyCardOffersUseCase(myClub, shareCard, preferences));
      activity.setHelpCenterUseCase(module.createHelpCenterUseCase(shareCard, preferences));
      activity.setBaseSharedPreferences(preferences);
    }

    // account25: the help centre's search results
    @Override
    public void inject(app.helpcenter.SearchHelpCenterFragment fragment) {
      fragment.setSearchViewModel(new app.helpcenter.viewmodel.HelpCenterSearchViewModel(application(), dataSourceProvider(),
          api(app.remote.api.HelpCenterApi.class)));
      fragment.setFactory(helpCenterViewModelFactory());
    }

    // account25: the Flutter contact form's host members, as CheckoutOrderActivityV2's
    @Override
    public void inject(com.jalladex.carrefouruae.feature.more.contactus.view.activity.ContactUsFlutterActivity activity) {
      activity.setFlutterChannelHandler(new app.config.FlutterChannelHandler(activity, baseSharedPreferences()));
      activity.setSharedPreferences(baseSharedPreferences());
    }

    // search: the product page's Flutter warranty info, the same host members
    @Override
    public void inject(com.jalladex.carrefouruae.feature.more.about.warranty.view.activity.ExtendedWarrantyFlutterActivity activity) {
      activity.setFlutterChannelHandler(new app.config.FlutterChannelHandler(activity, baseSharedPreferences()));
      activity.setSharedPreferences(baseSharedPreferences());
    }

    // loyalty25: the club screen's members (its own injector, app.di12.MyClubInjector, is in no component), with its
    // transaction history, redemption and transfer fragments injected as they are created.
    private void injectMyClubActivity(com.jalladex.carrefouruae.feature.loyalty.ui.activity.MyClubActivity activity) {
      // redemption is kept and captured by the callback, so the activity and its
      // RedemptionFragment share one.
      app.coupons.RedemptionViewModel redemption = new app.coupons.RedemptionViewModel(application(), dataSourceProvider(),
          api(app.loyalty.PointsReserveApi.class), baseSharedPreferences());
      activity.redemptionViewModel = redemption;
      activity.summaryViewModel = new app.coupons.MyClubViewModel(application(), dataSourceProvider(), api(app.loyalty.LoyaltyApi2.class),
          api(app.loyalty.LoyaltyInfoApi.class), baseSharedPreferences());
      // The loyalty card manager is the shared preferences, and the member repository is a new
      // coordinator.
      activity.loyaltyCardManager = baseSharedPreferences();
      activity.memberRepository = coordinator();
      activity.couponsViewModel = shareCouponViewModel();
      activity.analyticsTracker = new app.rewards.tracking.CouponTrackerImpl(application());
      activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentPreCreated(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, android.os.Bundle savedInstanceState) {
          // A new transaction history view model per fragment, on two V1 Rx APIs.
          if (f instanceof com.jalladex.carrefouruae.feature.loyalty.ui.fragment.TransactionHistoryFragment) {
            com.jalladex.carrefouruae.feature.loyalty.ui.fragment.TransactionHistoryFragmentMembersInjector.injectViewModel(
                (com.jalladex.carrefouruae.feature.loyalty.ui.fragment.TransactionHistoryFragment) f,
                new app.coupons.TransactionHistoryViewModel(application(), dataSourceProvider(), api(app.loyalty.TransactionHistoryApi.class),
                    api(app.loyalty.LoyaltyInfoApi.class)));
            com.jalladex.carrefouruae.feature.loyalty.ui.fragment.TransactionHistoryFragmentMembersInjector.injectHelper(
                (com.jalladex.carrefouruae.feature.loyalty.ui.fragment.TransactionHistoryFragment) f, baseSharedPreferences());
          } else if (f instanceof rewards.ui.RedemptionFragment) {
            rewards.ui.RedemptionFragmentMembersInjector.injectViewModel((rewards.ui.RedemptionFragment) f, redemption);
            rewards.ui.RedemptionFragmentMembersInjector.injectSessionUtils((rewards.ui.RedemptionFragment) f, baseSharedPreferences());
          } else if (f instanceof rewards.ui.TransferPointsFragment) {
            // orders27: the points transfer that the services card opens
            app.rewards.tracking.TransferPointsTracker tracker = new app.rewards.tracking.TransferPointsTrackerImpl(application());
            // One tracker goes to both the transfer view model and the fragment.
            rewards.ui.TransferPointsFragmentMembersInjector.injectViewModel((rewards.ui.TransferPointsFragment) f,
                new app.coupons.PointsTransferViewModel(application(), dataSourceProvider(), api(appapi.AppApiService.class), tracker));
            rewards.ui.TransferPointsFragmentMembersInjector.injectTracker((rewards.ui.TransferPointsFragment) f, tracker);
            rewards.ui.TransferPointsFragmentMembersInjector.injectSessionUtils((rewards.ui.TransferPointsFragment) f, baseSharedPreferences());
          }
        }
      }, true);
    }
  }

  /**
   * The age check sheet's injector (app.di12.TobaccoValidationInjector), which AndroidSupportInjection finds
   * through the application: the sheet's shared preferences.
   */
  private static final class TobaccoValidationInjectorFactory implements app.di12.TobaccoValidationInjector.Builder {
    /**
     * Holds the parent so that its preferences provider can be reached.
     */
    private final AppComponentImpl appComponentImpl;

    private TobaccoValidationInjectorFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<app.cart.sheets.TobaccoValidationBottomSheet> create(app.cart.sheets.TobaccoValidationBottomSheet arg0) {
      // A null sheet fails here.
      Preconditions.checkNotNull(arg0);
      // ViewMembersInjector.create takes the provider itself, so the preferences are read from the
      // DoubleCheck when injectMembers runs.
      return (app.di12.TobaccoValidationInjector) instance ->
          app.cart.sheets.ViewMembersInjector.create(appComponentImpl.baseSharedPreferencesProvider).injectMembers(instance);
    }
  }
}
