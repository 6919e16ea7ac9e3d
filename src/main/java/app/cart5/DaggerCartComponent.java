/*
 * Builds the component that injects dependencies into the add/remove product views. The Builder
 * collects modules and the required AppComponent, fills in default modules, and returns a
 * CartComponentImpl behind the AddRemoveProductListener interface. When a view is bound,
 * onCartViewBound or onProductViewBound runs member injection. Each injected object is assembled
 * on the spot from the modules and from AppComponent accessors, and no field in the component
 * caches it. appComponent() must be called before build(); the other setters are optional.
 */
package app.cart5;

import dagger.internal.Preconditions;

import app.analytics.substitution.SubstitutionAnalyticsTrackerImpl;
import app.api.ProductsApi;
import app.api.RelevanceApi;
import app.cart7.AddUpdateCartViewModel;
import di.AppComponent;
import app.di3.OrderServiceModule;
import app.di3.RemoteApiFactory;
import app.di3.RemoteApiProviderFactory;
import app.network3.RetrofitApiFactory;
import app.network3.SubstitutionApiFactory;
import app.personalization.service.PersonalizationServiceImpl;
import app.plp.BundledProductsViewModel;
import app.preorder.substitution.PreOrderSubstitutionViewModel;
import app.provider.BundledProductsProvider;
import app.provider.RepositoryProvider;
import app.substitution.api.SubstitutionApi;
import app.tracking.api.AddToCartApi;
import cart.api.CartMutationApi;
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductInCartView;
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductInCartViewMembersInjector;
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductViewV2;
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductViewV2MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import di.legacy.LegacyApiModule;
import recommendation.RecommendationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCartComponent {
  // Returns a new Builder on each call, so separate builders never share modules.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * If never set, build() creates a default RepositoryProvider.
     */
    private RepositoryProvider networkModule;

    private CartModule cartModule;

    private RetrofitApiFactory serviceModule;

    private OrderServiceModule checkoutModule;

    private AppComponent appComponent;

    private Builder() {
    }

    @Deprecated
    public Builder setNavigationModule(LegacyApiModule navigationModule) {
      Preconditions.checkNotNull(navigationModule);
      return this;
    }

    /**
     * Each setter rejects null at once, so a bad argument fails at the setter call rather than at
     * build().
     */
    public Builder setNetworkModule(RepositoryProvider networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder cartModule(CartModule cartModule) {
      this.cartModule = Preconditions.checkNotNull(cartModule);
      return this;
    }

    public Builder setServiceModule(RetrofitApiFactory serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder setCheckoutModule(OrderServiceModule checkoutModule) {
      this.checkoutModule = Preconditions.checkNotNull(checkoutModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Every module except AppComponent gets a default instance when unset. AppComponent has no
     * default and goes through Preconditions.checkBuilderRequirement before use.
     */
    public AddRemoveProductListener build() {
      // Defaults apply only to modules that were never set; a module passed to a setter is kept as
      // it is.
      if (cartModule == null) {
        this.cartModule = new CartModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new RetrofitApiFactory();
      }
      if (networkModule == null) {
        this.networkModule = new RepositoryProvider();
      }
      if (checkoutModule == null) {
        this.checkoutModule = new OrderServiceModule();
      }
      // Throws IllegalStateException naming AppComponent if appComponent() was never called; the
      // check runs after the defaults are filled in, so it fails even though every module has a
      // value.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The modules and AppComponent are fixed from here on; the component has no setters.
      return new CartComponentImpl(cartModule, serviceModule, networkModule, checkoutModule, appComponent);
    }
  }

  // Holds the builder's modules and AppComponent and builds every injected object anew on each
  // injection call.
  private static final class CartComponentImpl implements AddRemoveProductListener {
    private final OrderServiceModule checkoutModule;

    private final RepositoryProvider networkModule;

    private final CartModule cartModule;

    private final AppComponent appComponent;

    private final RetrofitApiFactory serviceModule;

    private final CartComponentImpl cartComponentImpl = this;

    private CartComponentImpl(CartModule cartModuleParam,
        RetrofitApiFactory serviceModuleParam, RepositoryProvider networkModuleParam,
        OrderServiceModule checkoutModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.serviceModule = serviceModuleParam;
      this.cartModule = cartModuleParam;
      this.networkModule = networkModuleParam;
      this.checkoutModule = checkoutModuleParam;
    }

    /**
     * Builds the SubstitutionApi from appComponent.rxRetrofit(); checkNotNullFromComponent throws
     * if the component returns null.
     */
    private SubstitutionApi provideCartStore() {
      return SubstitutionApiFactory.provideSubstitutionApi(serviceModule, Preconditions.checkNotNullFromComponent(appComponent.rxRetrofit()));
    }

    /**
     * Uses rxRetrofit(), while provideCartApi below uses retrofit(), so the two API clients may
     * come from differently configured Retrofit instances.
     */
    private AddToCartApi provideCartApiService() {
      return CartServiceFactory.provideCartService(cartModule, Preconditions.checkNotNullFromComponent(appComponent.rxRetrofit()));
    }

    private CartMutationApi provideCartApi() {
      return CartApiFactory.provideCartApi(cartModule, Preconditions.checkNotNullFromComponent(appComponent.retrofit()));
    }

    private PreOrderSubstitutionViewModel provideCartPresenterDeps() {
      // Each call creates a new SubstitutionApi and a new analytics tracker as well as the view
      // model.
      return new PreOrderSubstitutionViewModel(Preconditions.checkNotNullFromComponent(appComponent.application()), Preconditions.checkNotNullFromComponent(appComponent.dataSourceProvider()), Preconditions.checkNotNullFromComponent(appComponent.baseSharedPreferences()), provideCartStore(), provideCartTracker());
    }

    private SubstitutionAnalyticsTrackerImpl provideCartTracker() {
      // A new tracker on each call, bound to the application from AppComponent.
      return new SubstitutionAnalyticsTrackerImpl(Preconditions.checkNotNullFromComponent(appComponent.application()));
    }

    private BundledProductsViewModel provideCartActions() {
      // Builds BundledProductsViewModel through BundledProductsProvider with a personalization
      // chain: PersonalizationServiceImpl wraps RecommendationRepository, which combines
      // RelevanceApi, ProductsApi and preferences.
      return BundledProductsProvider.provideBundledProducts(networkModule, Preconditions.checkNotNullFromComponent(appComponent.application()), Preconditions.checkNotNullFromComponent(appComponent.baseSharedPreferences()), provideCartEventBus());
    }

    private PersonalizationServiceImpl provideCartEventBus() {
      return new PersonalizationServiceImpl(provideCartEventSource());
    }

    private RecommendationRepository provideCartEventSource() {
      // Both API clients come from OrderServiceModule with appComponent.retrofit() and are
      // requested again on every call.
      return new RecommendationRepository(provideCartLocalSource(), provideCartSessionService(), Preconditions.checkNotNullFromComponent(appComponent.baseSharedPreferences()));
    }

    private ProductsApi provideCartSessionService() {
      return RemoteApiProviderFactory.provideApi(checkoutModule, Preconditions.checkNotNullFromComponent(appComponent.retrofit()));
    }

    private RelevanceApi provideCartLocalSource() {
      return RemoteApiFactory.provideRemoteApi(checkoutModule, Preconditions.checkNotNullFromComponent(appComponent.retrofit()));
    }

    private AddUpdateCartViewModel provideAddUpdateCartViewModel() {
      // Calls the static factory methods directly rather than factory instances, so the
      // CartMutationApi, AddToCartApi and CoalescingLoader are requested anew for each view that
      // is injected.
      return CartRepositoryFactory.provideAddUpdateCartViewModel(cartModule, Preconditions.checkNotNullFromComponent(appComponent.baseSharedPreferences()), provideCartApi(), provideCartApiService(), Preconditions.checkNotNullFromComponent(appComponent.application()), CartUpdateCallFactory.provideCartUpdateCall(cartModule));
    }

    @Override
    public void onCartViewBound(AddRemoveProductInCartView cartProductView) {
      injectCartView(cartProductView);
    }

    @CanIgnoreReturnValue
    private AddRemoveProductInCartView injectCartView(AddRemoveProductInCartView instance) {
      AddRemoveProductInCartViewMembersInjector.injectPreOrderSubstitutionViewModel(instance, provideCartPresenterDeps());
      AddRemoveProductInCartViewMembersInjector.injectSharedPreference(instance, Preconditions.checkNotNullFromComponent(appComponent.baseSharedPreferences()));
      // This gets the locally built AddUpdateCartViewModel, while the next injection gets
      // appComponent.cartViewModel(); the two come from different sources.
      AddRemoveProductInCartViewMembersInjector.injectAddUpdateCoRoutineViewModel(instance, provideAddUpdateCartViewModel());
      AddRemoveProductInCartViewMembersInjector.injectAddUpdateViewModel(instance, Preconditions.checkNotNullFromComponent(appComponent.cartViewModel()));
      AddRemoveProductInCartViewMembersInjector.injectProductQuantityViewModel(instance, Preconditions.checkNotNullFromComponent(appComponent.productQuantityViewModel()));
      // The BundledProductsViewModel and its personalization chain are rebuilt here for every
      // bound view.
      AddRemoveProductInCartViewMembersInjector.injectProductListingViewModel(instance, provideCartActions());
      return instance;
    }

    @Override
    public void onProductViewBound(AddRemoveProductViewV2 cartProductView) {
      injectCartViewV2(cartProductView);
    }

    @CanIgnoreReturnValue
    private AddRemoveProductViewV2 injectCartViewV2(AddRemoveProductViewV2 instance) {
      // Unlike injectCartView, the V2 view gets no shared preference; the other five injections
      // match.
      AddRemoveProductViewV2MembersInjector.injectPreOrderSubstitutionViewModel(instance, provideCartPresenterDeps());
      AddRemoveProductViewV2MembersInjector.injectAddUpdateCoRoutineViewModel(instance, provideAddUpdateCartViewModel());
      AddRemoveProductViewV2MembersInjector.injectAddUpdateViewModel(instance, Preconditions.checkNotNullFromComponent(appComponent.cartViewModel()));
      AddRemoveProductViewV2MembersInjector.injectProductQuantityViewModel(instance, Preconditions.checkNotNullFromComponent(appComponent.productQuantityViewModel()));
      AddRemoveProductViewV2MembersInjector.injectProductListingViewModel(instance, provideCartActions());
      return instance;
    }
  }
}
