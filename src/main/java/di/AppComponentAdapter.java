package di;

import android.app.Application;

import com.jalladex.carrefouruae.app.CarrefourApplication;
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
import com.jalladex.carrefouruae.feature.customercare.CustomerCareActionActivity;
import com.jalladex.carrefouruae.feature.customercare.CustomerCareActivity;
import com.jalladex.carrefouruae.feature.customercare.HelpCenterSearchActivity;
import com.jalladex.carrefouruae.feature.customercare.fragment.ArticleDetailFragment;
import com.jalladex.carrefouruae.feature.deeplink.view.BannerExternalLinkWebActivity;
import com.jalladex.carrefouruae.feature.sysarix.SysaRixActivity;
import com.jalladex.carrefouruae.feature.login.bottomsheet.CompleteProfileFragment;
import com.jalladex.carrefouruae.feature.login.view.OtpFragment;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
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
import com.jalladex.carrefouruae.feature.splash.view.activity.SplashActivity;
import com.jalladex.carrefouruae.feature.nortavia.NortaViaActivity;
import com.jalladex.carrefouruae.feature.sponsorListing.api.SponsorListingService;
import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.clpcomponent.PageComponentsRepository;
import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.cysanex.base.feature.criteo.data.ICriteoRepository;
import com.cysanex.base.feature.criteo.domain.CriteoUseCase;
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.cysanex.base.utils.Labeled;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;
import com.teldatec.identity.di.LoginModuleV2;
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel;
import com.teldatec.identity.ui.location.viewmodel.SwitchCountryViewModel;

import core.base.BaseCoreActivity;
import retrofit2.Retrofit;

import app.address2.AddressFormViewModel;
import app.address2.AddressViewModel2;
import app.adapter.CategoryProductAdapter;
import app.adapter.ProductListAdapter;
import app.analytics4.AreaLocationParamsProvider;
import app.analytics4.AreaLocationSource;
import app.referral3.ReferralViewModel;
import com.jalladex.carrefouruae.app.AppIconManager;
import com.jalladex.carrefouruae.app.AppStartupHelper;
import home.HomeViewModel;
import homedata.HomeDataProvider;
import videoads.VideoPlaybackViewModel;
import viewmodel.AppViewModel;
import app.cart.CheckoutCartViewModel;
import app.cart.sheets.OutOfStockBottomSheet;
import app.cart7.CartViewModel;
import app.cart2.ProductImpressionTracker;
import app.cart6.CheckoutAnalytics;
import app.cart6.CheckoutAnalyticsImpl;
import app.dialogs.PhoneVerificationDialogFragment;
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
import app.listing2.ListingViewInjector;
import app.listing2.ProductListFragment;
import app.login.di.MoreFragment;
import app.login.di.ProfileFragment;
import app.login.injection.LoginActivityInjector;
import app.plp.ProductListingViewModel;
import app.postorder.viewmodel.EditOrderViewModel;
import app.productcarousel.ProductCarouselViewHolder;
import app.singlesource.CoachMarkViewModel;
import app.splash.SplashViewModel;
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
import app.core.CoordinatorImpl;
import flutter.home.HomePageFlutterFragment;
import identity.loyalty.di.LoyaltyCardActivityInjector;
import identity.loyalty.di.LoyaltyCardModule;
import app.places.PlaceSearchViewModel;
import notifyme.NotifyMeRepository;
import profile.viewmodel.ProfileViewModel;
import warranty.ExtendedWarrantyBottomSheet;

/**
 * The application's component as {@link AppComponent}, the interface the screens reach it by
 * (through {@code CarrefourApplication.mainAppComponent}): the members the start needs come from
 * {@link DaggerAppComponent.AppComponentImpl}, which the application builds, and the others are
 * built here on its application, preferences, schedulers and Retrofit clients, as the modules of
 * the screens' packages build them. Objects are new per call unless the impl keeps one. It is
 * also the fendetra card screen's component (FendetraCardComponent extends AppComponent).
 */
public final class AppComponentAdapter implements FendetraCardComponent {

  private static AppComponentAdapter adapter;

  private final DaggerAppComponent.AppComponentImpl impl;

  private AppComponentAdapter(DaggerAppComponent.AppComponentImpl impl) {
    this.impl = impl;
  }

  /** One adapter per component the application holds. */
  public static synchronized AppComponentAdapter of(DaggerAppComponent.AppComponentImpl impl) {
    if (adapter == null || adapter.impl != impl) {
      adapter = new AppComponentAdapter(impl);
    }
    return adapter;
  }

  private BaseSharedPreferences prefs() {
    return impl.baseSharedPreferences();
  }

  private DataSourceProvider schedulers() {
    return impl.dataSourceProvider();
  }

  private <T> T api(Class<T> service) {
    return impl.rxRetrofit().create(service);
  }

  private <T> T apiV2(Class<T> service) {
    return impl.rxRetrofitAlt().create(service);
  }

  private Labeled phoneNumberRepo() {
    return impl.phoneNumberRepo();
  }

  // The members the impl holds.

  @Override
  public void inject(BaseCoreActivity activity) {
    impl.inject(activity);
  }

  @Override
  public void inject(Application application) {
    if (application instanceof CarrefourApplication) {
      impl.inject((CarrefourApplication) application);
    }
  }

  @Override
  public void inject(CarrefourApplication application) {
    impl.inject(application);
  }

  @Override
  public void inject(SplashActivity activity) {
    impl.inject(activity);
  }

  @Override
  public void inject(OtpFragment fragment) {
    impl.inject(fragment);
  }

  @Override
  public void inject(CompleteProfileFragment fragment) {
    impl.inject(fragment);
  }

  @Override
  public void inject(PhoneVerificationDialogFragment fragment) {
    impl.inject(fragment);
  }

  @Override
  public void inject(CustomerCareActionActivity activity) {
    impl.inject(activity);
  }

  @Override
  public AppViewModel appViewModel() {
    return impl.appViewModel();
  }

  @Override
  public HomeDataProvider homeDataProvider() {
    return impl.homeDataProvider();
  }

  @Override
  public HomeViewModel homeViewModel() {
    return impl.homeViewModel();
  }

  @Override
  public AppStartupHelper appStartupHelper() {
    return impl.appStartupHelper();
  }

  @Override
  public LoginViewModel loginViewModel() {
    return impl.loginViewModel();
  }

  @Override
  public Retrofit retrofit() {
    return impl.retrofit();
  }

  @Override
  public AddressViewModel addressViewModel() {
    return impl.addressViewModel();
  }

  @Override
  public AddressViewModel2 addressViewModel2() {
    return impl.addressViewModel2();
  }

  @Override
  public ProfileViewModel profileViewModel() {
    return impl.profileViewModel();
  }

  @Override
  public ICriteoRepository criteoRepository() {
    return impl.criteoRepository();
  }

  @Override
  public CountryLanguageSelectorViewModel countryLanguageSelectorViewModel() {
    return impl.countryLanguageSelectorViewModel();
  }

  @Override
  public SwitchCountryViewModel switchCountryViewModel() {
    return impl.switchCountryViewModel();
  }

  @Override
  public Application application() {
    return impl.application();
  }

  @Override
  public DataSourceProvider dataSourceProvider() {
    return impl.dataSourceProvider();
  }

  @Override
  public BaseSharedPreferences baseSharedPreferences() {
    return impl.baseSharedPreferences();
  }

  @Override
  public CoordinatorImpl coordinator() {
    return impl.coordinator();
  }

  @Override
  public CoachMarkViewModel coachMarkViewModel() {
    return impl.coachMarkViewModel();
  }

  @Override
  public LocationPermissionViewModel locationPermissionViewModel() {
    return impl.locationPermissionViewModel();
  }

  @Override
  public SplashViewModel splashViewModel() {
    return impl.splashViewModel();
  }

  private app.di.providers.FendeMexViewModel fendeMexViewModel;

  /** The Scan & Go availability poller (MoreActivity): one instance, so a stop ends the polling a start began. */
  @Override
  public synchronized app.di.providers.FendeMexViewModel fendeMexViewModel() {
    if (fendeMexViewModel == null) {
      app.di.providers.FendeMexModule module = new app.di.providers.FendeMexModule();
      fendeMexViewModel = module.provideFendeMexViewModel(impl.application(), impl.baseSharedPreferences(),
          module.provideFendeMexApi(impl.retrofit()));
    }
    return fendeMexViewModel;
  }

  // The Retrofit clients: the V1 Rx client, and the V2 one for the client/backend accessors.

  @Override
  public Retrofit apiRetrofit() {
    return impl.rxRetrofit();
  }

  @Override
  public Retrofit serviceRetrofit() {
    return impl.rxRetrofit();
  }

  @Override
  public Retrofit clientRetrofit() {
    return impl.rxRetrofitAlt();
  }

  @Override
  public Retrofit backendRetrofit() {
    return impl.rxRetrofitAlt();
  }

  @Override
  public Retrofit rxRetrofit() {
    return impl.rxRetrofit();
  }

  // Shared objects.

  @Override
  public AppDatabase appDatabase() {
    return AppDatabase.Companion.getDatabase(application());
  }

  @Override
  public PageComponentsRepository pageComponentsRepository() {
    app.persistence.di.DatabaseModule module = new app.persistence.di.DatabaseModule();
    return module.providePageComponentsRepository(module.providePageComponentsDao(appDatabase()));
  }

  @Override
  public AreaLocationSource areaLocationSource() {
    return new AreaLocationParamsProvider();
  }

  @Override
  public ProductImpressionTracker productImpressionTracker() {
    return new ProductImpressionTracker(schedulers(), application(), prefs());
  }

  @Override
  public EventTracker eventTracker() {
    return new AlgoliaAnalyticsTracker(new FeatureToggleViewModel(), prefs(), api(analytics2.ReportingApi.class));
  }

  @Override
  public AppIconManager appIconManager() {
    return new AppIconManager(application(), prefs());
  }

  @Override
  public ReferralViewModel getDependencies() {
    return new ReferralViewModel(application(), schedulers(), api(referral.ReferralProgramService.class), prefs());
  }

  @Override
  public VideoPlaybackViewModel videoPlaybackViewModel() {
    return new VideoPlaybackViewModel();
  }

  @Override
  public BarcodeSearchViewModel barcodeSearchViewModel() {
    return new BarcodeSearchViewModel(application(), schedulers());
  }

  @Override
  public FlagshipLoadingViewModel flagshipLoadingViewModel() {
    return new FlagshipLoadingViewModel(application());
  }

  @Override
  public PlaceSearchViewModel locationRepository() {
    return new PlaceSearchViewModel(application(), schedulers(),
        new app.location.address.AddressResolver(application()));
  }

  @Override
  public UserProfileViewModel userProfileViewModel() {
    return new UserProfileViewModel(application(), schedulers(), api(app.remote.api.ProfileApi.class),
        new repository.ProfileRepository(), prefs());
  }

  @Override
  public CartViewModel cartViewModel() {
    return new CartViewModel(application(), schedulers(), prefs(), api(cart.api.CartRxApi.class),
        api(app.remote.api.GuestCheckoutApi.class), api(app.tracking.api.AddToCartApi.class),
        api(app.cart4.CartApi.class), api(app.cart.substitution.OosSubstitutionService.class));
  }

  /** The cart view model of app.cart, which the warranty, quantity and promo sheets take. */
  private app.cart.CartViewModel basketViewModel() {
    return new app.cart.CartViewModel(application(), schedulers(), prefs(), api(cart.api.CartRxApi.class),
        api(app.cart4.CartApi.class));
  }

  @Override
  public CheckoutCartViewModel checkoutCartViewModel() {
    return new CheckoutCartViewModel(application(), schedulers(), api(cart.api.CartQueryApi.class), prefs(),
        api(cart.api.CartRxApi.class), areaLocationSource(), api(app.cart4.CartApi.class),
        api(app.cart.substitution.OosSubstitutionService.class));
  }

  @Override
  public EditOrderViewModel editOrderViewModel() {
    return new EditOrderViewModel(application(),
        new editorder.EditOrdersRepositoryImpl(api(app.postorder.amend.AmendOrderApi.class), prefs()), prefs());
  }

  @Override
  public WishlistViewModel2 wishlistViewModel() {
    com.jalladex.carrefouruae.feature.wishlistv2.data.remote.WishlistRemoteServiceImpl remote =
        new com.jalladex.carrefouruae.feature.wishlistv2.data.remote.WishlistRemoteServiceImpl(
            api(com.jalladex.carrefouruae.feature.wishlistv2.data.remote.WishlistApiService.class),
            api(network.api2.SearchApi.class), api(app.api.ProductsApi.class), prefs());
    return new WishlistViewModel2(new com.jalladex.carrefouruae.feature.wishlistv2.data.WishlistRepoImpl(remote,
        new com.jalladex.carrefouruae.feature.wishlistv2.data.model.WishlistApiMapper(), prefs(), null), application());
  }

  @Override
  public ProductQuantityViewModel productQuantityViewModel() {
    app.persistence.di.DatabaseModule module = new app.persistence.di.DatabaseModule();
    return new ProductQuantityViewModel(new com.jalladex.persistence.data.product.dao.ProductQuantityRepoImpl(
        module.provideProductQuantityDao(appDatabase())), prefs(), application());
  }

  @Override
  public CarouselViewModel carouselViewModel() {
    return new CarouselViewModel(application(), new app.personalization.service.PersonalizationServiceImpl(
        new recommendation.RecommendationRepository(api(app.api.RelevanceApi.class), api(app.api.ProductsApi.class),
            prefs())), prefs());
  }

  @Override
  public NotifyMeRepository notifyMeRepository() {
    return new app.di14.DataModule().provideNotifyMeRepository(application(), schedulers(),
        api(app.remote.api.NotifyMeApi.class), prefs());
  }

  @Override
  public LoginActivityInjector loginActivityInjector(LoginModuleV2 module) {
    return new LoginActivityInjectorImpl(this, module);
  }

  @Override
  public LoyaltyCardActivityInjector loyaltyCardActivityInjector(LoyaltyCardModule module) {
    return activity -> injectLoyaltyCardActivity(module, activity);
  }

  /** The fendetra card screen's component is this one; the module holds nothing it reads. */
  @Override
  public FendetraCardComponent fendetraCardComponent(FendetraCardModule module) {
    return this;
  }

  /** The fendetra card screen declares no injected members. */
  @Override
  public void inject(com.jalladex.carrefouruae.feature.fendetra.activity.FendetraCardActivity activity) {
  }

  /** The login screen's guest checkout view model (app.cart.viewmodel's cart). */
  app.cart.viewmodel.CartViewModel guestCheckoutViewModel() {
    return new app.cart.viewmodel.CartViewModel(application(), schedulers(), api(cart.api.CartRxApi.class), prefs(),
        areaLocationSource(), api(app.cart4.CartApi.class));
  }

  // View models several screens take.

  private ProductListingViewModel productListingViewModel() {
    app.di12.FeatureModule module = new app.di12.FeatureModule();
    return new ProductListingViewModel(application(), schedulers(), api(network.api2.CategoryApi.class),
        module.provideFilterManager(prefs()), module.provideListingManagerInstance(),
        api(app.mall.network.MallShopsApi.class),
        new app.product.mapping.FlagshipResponseMapper(new app.product.mapping.ProductDataMapper()),
        api(SponsorListingService.class));
  }

  private AdtechViewModel adtechViewModel() {
    return new AdtechViewModel(application(), schedulers(), new CriteoUseCase(criteoRepository()), prefs(),
        areaLocationSource());
  }

  private HelpCenterViewModelFactory helpCenterViewModelFactory() {
    return new HelpCenterViewModelFactory(application(), schedulers(), api(app.remote.api.HelpCenterApi.class));
  }

  private ContactUsViewModel2 contactUsViewModel() {
    return new ContactUsViewModel2(application(), api(app.remote.api.HelpCenterApi.class));
  }

  private CheckoutAnalytics checkoutAnalytics() {
    return new CheckoutAnalyticsImpl(application(), prefs());
  }

  private analytics.event.AnalyticsEventHandler analyticsEventHandler() {
    return new analytics.event.FirebaseAnalyticsTracker(application(), prefs());
  }

  private promotion.leaflet.PromotionLeafletViewModel promotionLeafletViewModel() {
    return new promotion.leaflet.PromotionLeafletViewModel(application(), schedulers(), api(fp.ApiService.class), prefs());
  }

  private app.coupons.ShareCouponViewModel shareCouponViewModel() {
    return new app.coupons.ShareCouponViewModel(application(), schedulers(), api(app.loyalty.CouponApi.class));
  }

  private app.coupons.VoucherViewModel voucherViewModel() {
    return new app.coupons.VoucherViewModel(application(), schedulers(), api(app.loyalty.VoucherApi.class));
  }

  private app.cart3.PlaceOrderViewModel placeOrderViewModel() {
    return new app.cart3.PlaceOrderViewModel(application(), schedulers(), api(checkout.api.CreateOrderApi.class),
        api(checkout.api.PlaceOrderApi.class), prefs(), areaLocationSource(), api(SponsorListingService.class));
  }

  private app.cart3.CartShipmentViewModel cartShipmentViewModel() {
    return new app.cart3.CartShipmentViewModel(application(), schedulers(), api(cart.api.CartExpressApi.class), prefs());
  }

  private app.searchstate.SearchViewModel searchViewModel() {
    app.persistence.di.DatabaseModule database = new app.persistence.di.DatabaseModule();
    return new app.searchstate.SearchViewModel(application(), schedulers(), api(app.remote.api.TrendingSearchApi.class),
        api(network.api2.SearchApi.class), api(SponsorListingService.class),
        app.di12.SearchHistoryFactory.provideSearchHistory(new app.di12.FeatureModule2()),
        new app.di12.FeatureModule().provideFilterManager(prefs()), prefs(),
        new com.jalladex.persistence.data.search.SearchHistoryImpl(database.provideSearchHistoryDao(appDatabase())),
        areaLocationSource(), new app.product.mapping.FlagshipResponseMapper(new app.product.mapping.ProductDataMapper()));
  }

  /**
   * The page-structure view model (app.home's) as the identity component builds it from
   * LandingPageModule: the top navigation over the page structure and delivery slots, the page feed
   * over the page components and categories, and the profile use case.
   */
  private app.home.HomeViewModel pageStructureViewModel() {
    app.di.providers2.LandingPageModule module = new app.di.providers2.LandingPageModule();
    BaseSharedPreferences preferences = prefs();
    network.api.PageComponentsApi pageApi = module.providePageComponentApi(apiRetrofit());
    app.pagestructure.TopNavigationSlotInteractor topNavigation = new app.pagestructure.TopNavigationSlotInteractor(
        module.providePageStructureRepository(pageApi, module.providePageStructureDao(appDatabase()), preferences),
        module.provideLocationRepository(module.provideLocationApiV1(apiRetrofit()), module.provideLocationApiV2(clientRetrofit()),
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
    return module.provideLandingPageViewModel(application(), schedulers(), topNavigation, pageFeed, preferences,
        areaLocationSource(), new com.teldatec.identity.domain.profile.GetProfileUseCase(profiles, preferences));
  }

  private countries.CountriesViewModel countriesViewModel() {
    return new countries.CountriesViewModel(application(), schedulers(), apiV2(app.phone.api.CountryPhoneCodeApi.class));
  }

  // The screens' members.

  @Override
  public void inject(VouchersDetailsActivity activity) {
    com.jalladex.carrefouruae.feature.loyalty.ui.activity.VouchersDetailsActivityMembersInjector.injectVoucherField(activity, voucherViewModel());
  }

  @Override
  public void inject(VouchersActivity activity) {
    com.jalladex.carrefouruae.feature.loyalty.ui.activity.VouchersActivityMembersInjector.injectVoucherField(activity, voucherViewModel());
  }

  @Override
  public void inject(CategoriesMultiProductListingFragment fragment) {
    app.di12.FeatureModule module = new app.di12.FeatureModule();
    fragment.setCategoriesMultiProductListingViewModel(new app.plp.CategoryFilterViewModel(application(), schedulers(),
        api(network.api2.CategoryApi.class), module.provideFilterManager(prefs()), prefs()));
  }

  @Override
  public void inject(PromotionActivity activity) {
    activity.setPromotionViewModel(promotionLeafletViewModel());
    activity.setPermissionViewModel(locationPermissionViewModel());
  }

  @Override
  public void inject(PromotionDetailFragment fragment) {
    fragment.setPromotionViewModel(promotionLeafletViewModel());
  }

  @Override
  public void inject(PromotionListFragment fragment) {
    fragment.setPromotionViewModel(promotionLeafletViewModel());
  }

  @Override
  public void inject(BannerExternalLinkWebActivity activity) {
    activity.setNortaViaViewModel(impl.nortaViaViewModel());
    activity.setBannerExternalLinkViewModel(impl.authTokenViewModel());
  }

  @Override
  public void inject(NortaViaActivity activity) {
    activity.setNortaViaViewModel(impl.nortaViaViewModel());
  }

  /** The list has no injected members. */
  @Override
  public void inject(ServiceListFragment fragment) {
  }

  /** The service screen has no injected members. */
  @Override
  public void inject(ServiceActivity activity) {
  }

  /** The listing screen has no injected members of its own. */
  @Override
  public void inject(CategoryProductListingActivity activity) {
  }

  /** The listing screen has no injected members of its own. */
  @Override
  public void inject(SearchProductListingActivity activity) {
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

  /** The CMS page screen takes its members through its own component. */
  @Override
  public void inject(CLPComponentActivity activity) {
  }

  @Override
  public void inject(CategoryProductAdapter adapter) {
    adapter.setProductDataSource(cartViewModel());
    adapter.setCategoryProductListViewModel(productListingViewModel());
    adapter.setSharedPreferences(prefs());
  }

  @Override
  public void inject(ProductListAdapter adapter) {
    app.adapter.ProductListAdapter_MembersInjector.injectWishlistRepository(adapter, wishlistViewModel());
    app.adapter.ProductListAdapter_MembersInjector.injectUserSession(adapter, prefs());
    app.adapter.ProductListAdapter_MembersInjector.injectDependencyService(adapter, cartViewModel());
  }

  @Override
  public void inject(SysaRixActivity activity) {
    activity.setMLeafletViewModel(new sysarix.SysaRixViewModel(application(), schedulers(),
        api(app.remote.api.LeafletApi.class)));
    activity.setViewModel2(locationPermissionViewModel());
  }

  @Override
  public void inject(LinkShareCardActivity activity) {
    com.jalladex.carrefouruae.feature.loyalty.ui.activity.LinkShareCardActivityMembersInjector.injectShareCardField(activity, impl.registrationViewModel());
  }

  @Override
  public void inject(CouponsActivity activity) {
    com.jalladex.carrefouruae.feature.loyalty.ui.activity.CouponsActivityMembersInjector.injectPresenter(activity, shareCouponViewModel());
    com.jalladex.carrefouruae.feature.loyalty.ui.activity.CouponsActivityMembersInjector.injectImageLoader(activity, prefs());
  }

  @Override
  public void inject(MyClubCouponDetailsActivity activity) {
    activity.setCouponViewModel(shareCouponViewModel());
  }

  @Override
  public void inject(ShareCouponDetailsActivity activity) {
    activity.setCouponViewModel(shareCouponViewModel());
    activity.setShareCouponAnalytics(new app.rewards.tracking.CouponTrackerImpl(application()));
  }

  @Override
  public void inject(CashbackCouponDetailsActivity activity) {
    activity.setSharedPreferences(prefs());
    activity.setCouponViewModel(shareCouponViewModel());
  }

  @Override
  public void inject(VerifyCardActivity activity) {
    com.jalladex.carrefouruae.feature.registration.v1.view.VerifyCardActivity_MembersInjector.injectViewModel(activity, impl.registrationViewModel());
    com.jalladex.carrefouruae.feature.registration.v1.view.VerifyCardActivity_MembersInjector.injectUserSession(activity, prefs());
  }

  @Override
  public void inject(SearchBarCodeBottomSheet bottomSheet) {
    bottomSheet.setSearchViewModel(searchViewModel());
    bottomSheet.setBaseSharedPref(prefs());
    bottomSheet.setSchedulersProvider(schedulers());
    bottomSheet.setAddUpdateViewModel(cartViewModel());
    bottomSheet.setAmendOrderViewModel(editOrderViewModel());
  }

  @Override
  public void inject(SearchBaseActivity activity) {
    activity.setViewModel(searchViewModel());
    activity.setAdsViewModel(adtechViewModel());
    activity.setSchedulersProvider(schedulers());
    activity.setAddressViewModelSource(addressViewModel());
    activity.setSharedPreferenceData(prefs());
  }

  @Override
  public void inject(ProductDetailActivity activity) {
    com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivityMembersInjector.injectPdpViewModel(activity, cartViewModel());
  }

  @Override
  public void inject(CartSuggestedProductsView view) {
    view.setImpressionHelper(productImpressionTracker());
    view.setSharedPreferences(prefs());
  }

  @Override
  public void inject(AddAddressView view) {
    view.setAddAddressValidationViewModel(new AddressFormViewModel(application(), schedulers(), phoneNumberRepo()));
    view.setAddressViewModel(addressViewModel2());
    view.setPhoneNumberRepo(phoneNumberRepo());
    view.setOtpViewModel(loginViewModel().getOtpViewModel());
    view.setBaseSharedPreferences(prefs());
  }

  @Override
  public void inject(ExtendedWarrantyBottomSheet bottomSheet) {
    bottomSheet.setAddUpdateViewModel(basketViewModel());
  }

  @Override
  public void inject(FilterSortBottomSheetActivity activity) {
    activity.setAddUpdateViewModel(cartViewModel());
  }

  @Override
  public void inject(QuantityPickerFragment fragment) {
    fragment.setAddUpdateViewModel(basketViewModel());
    fragment.setBaseSharedPreferences(prefs());
  }

  @Override
  public void inject(ArticleDetailFragment fragment) {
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
    fragment.setBaseSharedPreferences(prefs());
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
    fragment.setViewModel(contactUsViewModel());
    fragment.setFactory(helpCenterViewModelFactory());
  }

  @Override
  public void inject(SendMessageBottomSheetFragment fragment) {
    fragment.setViewModel(contactUsViewModel());
    fragment.setUiHelper(new feature.customercare.helper.SendMsgBottomSheetUiHelper());
    fragment.setIPhoneNumberRepo(phoneNumberRepo());
  }

  @Override
  public void inject(NotificationControlFragment fragment) {
    fragment.setNotificationSettingViewModel(new app.notification.NotificationSettingsViewModel(application(),
        schedulers(), api(notification.api.NotificationServices.class)));
  }

  @Override
  public void inject(EditAddressActivity activity) {
    activity.setAddressViewModel(addressViewModel2());
    activity.setCityAreaViewModel(new delivery.area.DeliveryAreaViewModel(application()));
    activity.setPhoneNumberRepo(phoneNumberRepo());
    activity.setOtpViewModel(loginViewModel().getOtpViewModel());
  }

  @Override
  public void inject(MyAddressActivity activity) {
    com.jalladex.carrefouruae.feature.address.deatils.view.activity.MyAddressActivity_MembersInjector.injectAddressViewModel(activity, addressViewModel2());
  }

  @Override
  public void inject(MyProfileActivity activity) {
    activity.setUserProfileViewModel(profileViewModel());
    activity.setSharedPreferences(prefs());
    activity.setOtpViewModel(loginViewModel().getOtpViewModel());
    activity.setPhoneNumberRepo(phoneNumberRepo());
    activity.setBrazeRepo(new app.di12.BrazeModule().provideBrazeTracker());
    activity.setGuestRegistrationViewModel(countriesViewModel());
  }

  @Override
  public void inject(OOSSimilarItemsFragment fragment) {
    fragment.setPersonlizationViewModel(carouselViewModel());
    fragment.setAddUpdateViewModel(cartViewModel());
    fragment.setAmendOrderViewModel(editOrderViewModel());
    fragment.setProductImpressionHelper(productImpressionTracker());
    fragment.setSimilarItemsViewModel(notifyMeRepository());
    fragment.setSharedPreferences(prefs());
  }

  @Override
  public void inject(CategoryActivityV2 activity) {
    app.categories2.CategoriesModule module = new app.categories2.CategoriesModule();
    aggregator.AggregatorFeedManager feed = new aggregator.AggregatorFeedManager(module.provideCategoriesRepository(
        api(network.api.CmsApi.class), module.provideAggregatorDao(appDatabase()), prefs()), prefs());
    activity.setCategoryV2ViewModel(module.provideCategoriesViewModel(application(), schedulers(), feed, prefs(),
        areaLocationSource()));
    activity.setPageStructureViewModel(pageStructureViewModel());
    activity.setAdtechViewModel(adtechViewModel());
    activity.setScrollViewModel(new categories.viewmodel.LoadingViewModel());
  }

  @Override
  public void inject(CheckoutOrderActivity activity) {
    com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectCheckoutViewModel(activity, checkoutCartViewModel());
    com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectOrderRepository(activity, placeOrderViewModel());
    com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectShipmentMapper(activity, cartShipmentViewModel());
    com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectLoyaltyViewModel(activity, new app.cart.LoyaltyPointsViewModel(application(), schedulers(),
        api(loyalty.api.LoyaltyPointApi.class), prefs()));
    com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectSessionHelper(activity, prefs());
    com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectOrderAnalyticsTracker(activity, checkoutAnalytics());
    com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectPurchaseTracker(activity, new app.di12.BrazeModule().provideBrazeTracker());
    com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectProductQuantityViewModel(activity, productQuantityViewModel());
    com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectAdtechViewModel(activity, adtechViewModel());
    com.jalladex.carrefouruae.feature.checkout.order.view.activity.CheckoutOrderActivityInjector.injectAnalyticsEventLogger(activity, analyticsEventHandler());
  }

  @Override
  public void inject(com.jalladex.carrefouruae.feature.checkout.CheckoutActivity activity) {
    activity.setCartViewModel(checkoutCartViewModel());
    activity.setPlaceOrderViewModel(placeOrderViewModel());
    activity.setPromoCodeViewModel(new app.cart3.PromoCodeViewModel(application(), schedulers(),
        api(checkout.api.VoucherApi.class), api(checkout.api.VoucherApi.class), prefs(), areaLocationSource()));
    activity.setPaymentModeViewModel(new app.cart3.PaymentModeViewModel(application(), schedulers(),
        api(checkout.api.PaymentModeApi.class)));
    activity.setCheckoutAnalytics(checkoutAnalytics());
    activity.setPreferences(prefs());
  }

  @Override
  public void inject(CheckoutOrderActivityV2 activity) {
    activity.setCartViewModel(basketViewModel());
    activity.setPlaceOrderViewModel(placeOrderViewModel());
    activity.setCartShipmentViewModel(cartShipmentViewModel());
    activity.setPointsEarnedViewModel(new app.cart.LoyaltyPointsViewModel(application(), schedulers(),
        api(loyalty.api.LoyaltyPointApi.class), prefs()));
    activity.setCheckoutAnalytics(checkoutAnalytics());
    activity.setMafTrackerAPI(analyticsEventHandler());
    activity.setBrazeRepo(new app.di12.BrazeModule().provideBrazeTracker());
    activity.setAdtechViewModel(adtechViewModel());
  }

  @Override
  public void inject(PromoCodeBottomSheet bottomSheet) {
    bottomSheet.setCartViewModel(basketViewModel());
    bottomSheet.setCartOOSAnalytics(checkoutAnalytics());
    bottomSheet.setBaseSharedPreferences(prefs());
  }

  @Override
  public void inject(HorizontalAddressFragment fragment) {
    fragment.setAddressViewModel(addressViewModel2());
    fragment.setSharedPreferences(prefs());
    fragment.setCartViewModel(checkoutCartViewModel());
    fragment.setCartOOSAnalytics(checkoutAnalytics());
  }

  @Override
  public void inject(OutOfStockBottomSheet bottomSheet) {
    bottomSheet.setCartViewModel(checkoutCartViewModel());
    bottomSheet.setCartOOSAnalytics(checkoutAnalytics());
  }

  @Override
  public void inject(ProductListingFragment fragment) {
    fragment.setCategoryProductListViewModel(productListingViewModel());
  }

  @Override
  public void inject(ProductListFragment fragment) {
    ListingViewInjector.injectRepository(fragment, productListingViewModel());
    ListingViewInjector.injectNavigator(fragment, cartViewModel());
    ListingViewInjector.injectEventSource(fragment, editOrderViewModel());
    ListingViewInjector.injectObserver(fragment, notifyMeRepository());
    ListingViewInjector.injectConfig(fragment, schedulers());
    ListingViewInjector.injectSession(fragment, prefs());
  }

  @Override
  public void inject(ProfileFragment fragment) {
    fragment.setOtpViewModel(loginViewModel().getOtpViewModel());
    fragment.setMyServicesViewModel(new myservices.viewmodel.MyServicesViewModel(application(), schedulers(),
        api(app.services.api.MyServicesApi.class), api(app.remote.api.ProfileApi.class)));
  }

  @Override
  public void inject(MoreActivity activity) {
    activity.setLoginViewModel(loginViewModel());
    activity.setSharedPreferences(prefs());
    activity.setCountryConfigurationViewModel(coordinator());
    activity.setBrazeRepo(new app.di12.BrazeModule().provideBrazeTracker());
  }

  @Override
  public void inject(CarrefourAssistantActivity activity) {
    app.di10.ServiceModule module = new app.di10.ServiceModule();
    ui.assistant.di.CarrefourAssistantActivityInjector.injectUserStore(activity, cartViewModel());
    ui.assistant.di.CarrefourAssistantActivityInjector.injectAssistantViewModel(activity, module.provideContextHelper(application()));
    ui.assistant.di.CarrefourAssistantActivityInjector.injectLocalization(activity, prefs());
    ui.assistant.di.CarrefourAssistantActivityInjector.injectNavigator(activity, eventTracker());
    ui.assistant.di.CarrefourAssistantActivityInjector.injectSessionStore(activity, module.provideRepository(application(),
        schedulers(), module.provideApi(impl.rxRetrofit()), prefs()));
  }

  // Screens whose classes hold no injected members yet.

  @Override
  public void inject(EnvironmentActivity activity) {
  }

  @Override
  public void inject(MoreFragment fragment) {
  }

  @Override
  public void inject(BarCodeScanningFragment fragment) {
  }

  @Override
  public void inject(ProductCarouselViewHolder viewHolder) {
  }

  @Override
  public void inject(TelriRiaActivity activity) {
  }

  // The subcomponents' members.

  /**
   * The loyalty card screen's use cases as its module builds them: the club repository on the V1
   * and V2 clients' club services, the share card repository on the share card services.
   */
  private void injectLoyaltyCardActivity(LoyaltyCardModule module, LoyaltyCardActivity activity) {
    BaseSharedPreferences preferences = prefs();
    com.teldatec.identity.data.repository.loyaltycard.MyClubRepository myClub = module.createMyClubRepository(
        module.providePaymentsService(impl.rxRetrofit()), module.providePaymentsServiceAlt(impl.rxRetrofitAlt()));
    com.teldatec.identity.data.repository.loyaltycard.ShareCardRepository shareCard = module.createShareCardRepository(
        module.provideShareCardService(impl.rxRetrofit()), module.provideShareCardServiceAlt(impl.rxRetrofitAlt()),
        module.provideShareCardServiceAlt2(impl.rxRetrofitAlt()));
    activity.setLoyaltyCardUseCases(module.createLoyaltyCardUseCases(myClub, shareCard, preferences));
    activity.setSwitchLoyaltyOfferActivationUseCase(module.createSwitchLoyaltyOfferActivationUseCase(myClub, shareCard, preferences));
    activity.setLoyaltyGenericOffersUseCase(module.createLoyaltyGenericOffersUseCase(myClub, preferences));
    activity.setLoyaltyCardOffersUseCase(module.createLoyaltyCardOffersUseCase(myClub, shareCard, preferences));
    activity.setHelpCenterUseCase(module.createHelpCenterUseCase(shareCard, preferences));
    activity.setBaseSharedPreferences(preferences);
  }
}
