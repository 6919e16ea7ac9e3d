/*
 * Declares the application's dependency-injection surface. Inject overloads fill the members of
 * screens, fragments, adapters and views that already exist, and provision methods hand out shared
 * objects such as view models, repositories, the database, preferences and several Retrofit
 * clients. It extends dagger.android's AndroidInjector for BaseCoreActivity, so it also inherits
 * inject(BaseCoreActivity). Three factory methods each take a module and return a narrower
 * injector or component. Two default methods build the wishlist subcomponent by passing this
 * component to WishlistComponentImpl.of. Callers work through an instance of an implementing
 * class, and the interface itself holds no state.
 */
package di;

import android.app.Application;

import com.jalladex.carrefouruae.app.AppIconManager;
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
import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.clpcomponent.PageComponentsRepository;
import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.cysanex.base.feature.criteo.data.ICriteoRepository;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;
import com.teldatec.identity.di.LoginModuleV2;
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel;
import com.teldatec.identity.ui.location.viewmodel.SwitchCountryViewModel;

import core.base.BaseCoreActivity;
import dagger.android.AndroidInjector;
import retrofit2.Retrofit;

import app.address2.AddressViewModel2;
import app.adapter.CategoryProductAdapter;
import app.adapter.ProductListAdapter;
import app.analytics4.AreaLocationSource;
import app.referral3.ReferralViewModel;
import com.jalladex.carrefouruae.app.AppStartupHelper;
import home.HomeViewModel;
import homedata.HomeDataProvider;
import videoads.VideoPlaybackViewModel;
import viewmodel.AppViewModel;
import app.cart.CheckoutCartViewModel;
import app.cart.sheets.OutOfStockBottomSheet;
import app.cart7.CartViewModel;
import app.cart2.ProductImpressionTracker;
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
import app.listing.ProductListingFragment;
import app.listing2.OOSSimilarItemsFragment;
import app.listing2.ProductListFragment;
import app.login.di.MoreFragment;
import app.login.di.ProfileFragment;
import app.login.injection.LoginActivityInjector;
import app.postorder.viewmodel.EditOrderViewModel;
import app.productcarousel.ProductCarouselViewHolder;
import app.singlesource.CoachMarkViewModel;
import app.splash.SplashViewModel;
import app.wishlist2.WishlistViewModel2;
import address.bottomsheet.HorizontalAddressFragment;
import address.ui.AddAddressView;
import account.profile.UserProfileViewModel;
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
 * Application-wide component: members-injection methods for screens and views,
 * plus provision methods for shared dependencies.
 */
public interface AppComponent extends AndroidInjector<BaseCoreActivity> {
    /** The referral screens' dependencies. */
    ReferralViewModel getDependencies();

    /**
     * Java picks among the inject overloads by the argument's compile-time type. A reference
     * declared as CarrefourApplication selects inject(CarrefourApplication) further down, while
     * the same object held in an Application variable lands here, so the call site's declared type
     * decides which members are filled.
     */
    void inject(Application application);

    // The home screen's (HomeActivityV2) and the video ads' dependencies.
    AppViewModel appViewModel();

    /**
     * Provision methods like this take no argument and return an object from the graph; whether
     * repeated calls share one instance is decided by the implementing class, since this
     * declaration carries no scope.
     */
    HomeDataProvider homeDataProvider();

    HomeViewModel homeViewModel();

    AppStartupHelper appStartupHelper();

    VideoPlaybackViewModel videoPlaybackViewModel();

    /**
     * Members injection works on an instance the caller already created: its injectable members
     * stay unset until this returns, so the call has to come before any of them are read.
     */
    void inject(VouchersDetailsActivity activity);

    LoginViewModel loginViewModel();

    void inject(CompleteProfileFragment fragment);

    void inject(CategoriesMultiProductListingFragment fragment);

    void inject(PromotionActivity activity);

    BarcodeSearchViewModel barcodeSearchViewModel();

    void inject(BannerExternalLinkWebActivity activity);

    // several distinct Retrofit bindings are exposed
    Retrofit retrofit();

    void inject(ServiceListFragment fragment);

    AddressViewModel addressViewModel();

    void inject(CarrefourAssistantActivity activity);

    void inject(PromotionDetailFragment fragment);

    AddressViewModel2 addressViewModel2();

    /**
     * Returns WishlistViewModel2 although the method name has no suffix, so code looking for that
     * type has to call wishlistViewModel().
     */
    WishlistViewModel2 wishlistViewModel();

    /**
     * The wishlist screens' subcomponent, on this component's objects (one per component). It
     * is built here from the provision methods above, so AppComponentImpl need not name the
     * wishlist screens.
     */
    default com.jalladex.carrefouruae.feature.wishlistv2.di.WishlistComponent wishlistComponent() {
        // Every call goes through WishlistComponentImpl.of(this), and whether that hands back a
        // cached or a fresh component is up to of, so a caller that needs one shared component
        // should keep the result rather than call again.
        return com.jalladex.carrefouruae.feature.wishlistv2.di.WishlistComponentImpl.of(this);
    }

    /** The wishlist sheets' name for the wishlist subcomponent. */
    default com.jalladex.carrefouruae.feature.wishlistv2.di.WishlistComponent fragmentComponent() {
        // Delegating to wishlistComponent() instead of calling of directly makes both names return
        // the same thing, including when an implementing class overrides wishlistComponent().
        return wishlistComponent();
    }

    void inject(CategoryProductAdapter adapter);

    void inject(PhoneVerificationDialogFragment fragment);

    void inject(SysaRixActivity activity);

    /**
     * Written fully qualified because the type is not among the imports; the later fully qualified
     * parameter types for the checkout, Flutter and help-center search screens are written that
     * way for the same reason.
     */
    void inject(com.jalladex.carrefouruae.feature.deal.DealsActivity activity);

    void inject(LinkShareCardActivity activity);

    void inject(CouponsActivity activity);

    void inject(CategoryProductListingActivity activity);

    void inject(VerifyCardActivity activity);

    void inject(SearchBarCodeBottomSheet bottomSheet);

    void inject(ProductDetailActivity activity);

    void inject(HelpCenterSearchActivity activity);

    ProfileViewModel profileViewModel();

    void inject(ServiceActivity activity);

    void inject(CartSuggestedProductsView view);

    void inject(AddAddressView view);

    void inject(ExtendedWarrantyBottomSheet bottomSheet);

    /**
     * Six methods here return Retrofit with no qualifier on the interface, so the method name is
     * the only way to ask for a particular client; which base URL and adapters each one carries is
     * set by the implementing class.
     */
    Retrofit apiRetrofit();

    void inject(ArticleDetailFragment fragment);

    void inject(NotificationControlFragment fragment);

    void inject(EditAddressActivity activity);

    /**
     * Unlike the plain provision methods, this one takes a module that the caller builds, and the
     * caller then injects through the returned LoginActivityInjector rather than through this
     * component.
     */
    LoginActivityInjector loginActivityInjector(LoginModuleV2 module);

    void inject(MyClubCouponDetailsActivity activity);

    void inject(FilterSortBottomSheetActivity activity);

    void inject(VouchersActivity activity);

    EventTracker eventTracker();

    ICriteoRepository criteoRepository();

    void inject(NortaViaActivity activity);

    void inject(SplashActivity activity);

    UserProfileViewModel userProfileViewModel();

    void inject(MyProfileActivity activity);

    EditOrderViewModel editOrderViewModel();

    CountryLanguageSelectorViewModel countryLanguageSelectorViewModel();

    void inject(AirtleDetailRedirectActivity activity);

    void inject(MyAddressActivity activity);

    PageComponentsRepository pageComponentsRepository();

    /**
     * Hands out the Application itself, unlike inject(Application), which fills the members of one
     * that is passed in.
     */
    Application application();

    void inject(OtpFragment fragment);

    DataSourceProvider dataSourceProvider();

    BaseSharedPreferences baseSharedPreferences();

    ProductQuantityViewModel productQuantityViewModel();

    /**
     * Chosen over inject(Application) whenever the argument's static type is CarrefourApplication,
     * so an inject(this) call written inside CarrefourApplication reaches this overload.
     */
    void inject(CarrefourApplication application);

    Retrofit serviceRetrofit();

    /**
     * Same pattern as loginActivityInjector: each call needs a FendetraCardModule, and the caller
     * injects from the returned FendetraCardComponent.
     */
    FendetraCardComponent fendetraCardComponent(FendetraCardModule module);

    AppDatabase appDatabase();

    void inject(OOSSimilarItemsFragment fragment);

    void inject(HomePageFlutterFragment fragment);

    void inject(com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomePageFlutterActivity activity);

    void inject(CategoryActivityV2 activity);

    void inject(CLPComponentActivity activity);

    /**
     * Named locationRepository but returns PlaceSearchViewModel; no method named after that type
     * exists, so callers have to use this name.
     */
    PlaceSearchViewModel locationRepository();

    void inject(ShareCouponDetailsActivity activity);

    void inject(CustomerCareFragment fragment);

    void inject(QuantityPickerFragment fragment);

    void inject(CheckoutOrderActivity activity);

    void inject(PromoCodeBottomSheet bottomSheet);

    /**
     * Exposes the concrete CoordinatorImpl class, so callers depend on that implementation type
     * directly.
     */
    CoordinatorImpl coordinator();

    void inject(ProductListingFragment fragment);

    void inject(ProductListFragment fragment);

    void inject(HorizontalAddressFragment fragment);

    void inject(EnvironmentActivity activity);

    void inject(CustomerCareActivity activity);

    CartViewModel cartViewModel();

    void inject(PromotionListFragment fragment);

    void inject(MoreFragment fragment);

    Retrofit clientRetrofit();

    void inject(CustomerCareActionActivity activity);

    /**
     * AndroidInjector also contributes inject(BaseCoreActivity), so a screen referenced through a
     * BaseCoreActivity variable goes to that inherited method and not to an overload declared for
     * its own class.
     */
    void inject(SearchBaseActivity activity);

    CheckoutCartViewModel checkoutCartViewModel();

    void inject(HelpCenterArticleFragment fragment);

    /**
     * The fully qualified return type selects app.di.providers.FendeMexViewModel, a different
     * class from the imported app.fendemex.viewmodel.FendeMexViewModel that shares its simple
     * name.
     */
    app.di.providers.FendeMexViewModel fendeMexViewModel();

    void inject(BarCodeScanningFragment fragment);

    void inject(ProductCarouselViewHolder viewHolder);

    CoachMarkViewModel coachMarkViewModel();

    LocationPermissionViewModel locationPermissionViewModel();

    void inject(ProductListAdapter adapter);

    void inject(SearchProductListingActivity activity);

    void inject(ProfileFragment fragment);

    CarouselViewModel carouselViewModel();

    AppIconManager appIconManager();

    SplashViewModel splashViewModel();

    void inject(TelriRiaActivity activity);

    void inject(HelpCenterTopArticlesFragment fragment);

    SwitchCountryViewModel switchCountryViewModel();

    void inject(MoreQuestionsSectionFragment fragment);

    void inject(SendMessageBottomSheetFragment fragment);

    Retrofit backendRetrofit();

    /** NetworkModule's Rx Retrofit (the V1 URL with the RxJava call adapter). */
    Retrofit rxRetrofit();

    ProductImpressionTracker productImpressionTracker();

    /**
     * A third factory that takes a module: the caller supplies the LoyaltyCardModule and injects
     * through the returned LoyaltyCardActivityInjector.
     */
    LoyaltyCardActivityInjector loyaltyCardActivityInjector(LoyaltyCardModule module);

    void inject(MoreActivity activity);

    FlagshipLoadingViewModel flagshipLoadingViewModel();

    void inject(ArticleDetailActivity activity);

    void inject(CheckoutOrderActivityV2 activity);

    void inject(com.jalladex.carrefouruae.feature.checkout.CheckoutActivity activity);

    void inject(com.teldatec.features.postorder.myorders.MultiReturnsFlutterActivity activity);

    NotifyMeRepository notifyMeRepository();

    AreaLocationSource areaLocationSource();

    void inject(CashbackCouponDetailsActivity activity);

    void inject(OutOfStockBottomSheet bottomSheet);
    // account25
    void inject(app.helpcenter.SearchHelpCenterFragment fragment);

    void inject(com.jalladex.carrefouruae.feature.more.contactus.view.activity.ContactUsFlutterActivity activity);
    // search
    void inject(com.jalladex.carrefouruae.feature.more.about.warranty.view.activity.ExtendedWarrantyFlutterActivity activity);
}
