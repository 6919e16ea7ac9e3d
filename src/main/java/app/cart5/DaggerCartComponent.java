package app.cart5;

import app.analytics.substitution.SubstitutionAnalyticsTrackerImpl;
import app.api.ProductsApi;
import app.api.RelevanceApi;
import app.cart7.AddUpdateCartViewModel;
import app.di11.AppComponent;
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

/**
 * The cart component that injects AddRemoveProductInCartView and AddRemoveProductViewV2. Obtain it
 * through builder().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCartComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RepositoryProvider networkModule;

    private CartModule cartModule;

    private RetrofitApiFactory serviceModule;

    private OrderServiceModule checkoutModule;

    private AppComponent appComponent;

    private Builder() {
    }

    @Deprecated
    public Builder setNavigationModule(LegacyApiModule navigationModule) {
      zn0.g_2.b(navigationModule);
      return this;
    }

    public Builder setNetworkModule(RepositoryProvider networkModule) {
      this.networkModule = zn0.g_2.b(networkModule);
      return this;
    }

    public Builder cartModule(CartModule cartModule) {
      this.cartModule = zn0.g_2.b(cartModule);
      return this;
    }

    public Builder setServiceModule(RetrofitApiFactory serviceModule) {
      this.serviceModule = zn0.g_2.b(serviceModule);
      return this;
    }

    public Builder setCheckoutModule(OrderServiceModule checkoutModule) {
      this.checkoutModule = zn0.g_2.b(checkoutModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = zn0.g_2.b(appComponent);
      return this;
    }

    /**
     * Every module except AppComponent gets a default instance when unset. AppComponent has no
     * default and goes through zn0.g_2.a before use.
     */
    public AddRemoveProductListener build() {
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
      zn0.g_2.a(appComponent, AppComponent.class);
      return new CartComponentImpl(cartModule, serviceModule, networkModule, checkoutModule, appComponent);
    }
  }

  // Holds no scoped state. Each provide method builds its graph again, so every view injection
  // gets its own view models, trackers and repositories.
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

    private SubstitutionApi provideCartStore() {
      // Uses getRetrofitInstance. The APIs below use getRetrofitBuilder, getRetrofitClient and
      // getRetrofitService, so changing a getter moves only the APIs bound to it.
      return SubstitutionApiFactory.provideSubstitutionApi(serviceModule, zn0.g_2.e(appComponent.getRetrofitInstance()));
    }

    private AddToCartApi provideCartApiService() {
      return CartServiceFactory.provideCartService(cartModule, zn0.g_2.e(appComponent.getRetrofitBuilder()));
    }

    private CartMutationApi provideCartApi() {
      // Uses the same getRetrofitClient as provideCartLocalSource.
      return CartApiFactory.provideCartApi(cartModule, zn0.g_2.e(appComponent.getRetrofitClient()));
    }

    private PreOrderSubstitutionViewModel provideCartPresenterDeps() {
      // A new SubstitutionApi and a new tracker are built for each view model.
      return new PreOrderSubstitutionViewModel(zn0.g_2.e(appComponent.getApplication()), zn0.g_2.e(appComponent.getPreferenceUtils()), zn0.g_2.e(appComponent.getDeviceUtils()), provideCartStore(), provideCartTracker());
    }

    private SubstitutionAnalyticsTrackerImpl provideCartTracker() {
      return new SubstitutionAnalyticsTrackerImpl(zn0.g_2.e(appComponent.getApplication()));
    }

    private BundledProductsViewModel provideCartActions() {
      return BundledProductsProvider.provideBundledProducts(networkModule, zn0.g_2.e(appComponent.getApplication()), zn0.g_2.e(appComponent.getDeviceUtils()), provideCartEventBus());
    }

    private PersonalizationServiceImpl provideCartEventBus() {
      return new PersonalizationServiceImpl(provideCartEventSource());
    }

    private RecommendationRepository provideCartEventSource() {
      // Combines a RelevanceApi and a ProductsApi, each drawn from a different Retrofit getter.
      return new RecommendationRepository(provideCartLocalSource(), provideCartSessionService(), zn0.g_2.e(appComponent.getDeviceUtils()));
    }

    private ProductsApi provideCartSessionService() {
      return RemoteApiProviderFactory.provideApi(checkoutModule, zn0.g_2.e(appComponent.getRetrofitService()));
    }

    private RelevanceApi provideCartLocalSource() {
      return RemoteApiFactory.provideRemoteApi(checkoutModule, zn0.g_2.e(appComponent.getRetrofitClient()));
    }

    private AddUpdateCartViewModel provideCartRepository() {
      // provideCartUpdateCall runs on every repository build and this component keeps no loader.
      // Two views share a loader only if createConcurrencyHelper returns a shared one.
      return CartRepositoryFactory.provideCartRepository(cartModule, zn0.g_2.e(appComponent.getDeviceUtils()), provideCartApi(), provideCartApiService(), zn0.g_2.e(appComponent.getApplication()), CartUpdateCallFactory.provideCartUpdateCall(cartModule));
    }

    @Override
    public void onCartViewBound(AddRemoveProductInCartView cartProductView) {
      injectCartView(cartProductView);
    }

    @CanIgnoreReturnValue
    private AddRemoveProductInCartView injectCartView(AddRemoveProductInCartView instance) {
      AddRemoveProductInCartViewMembersInjector.injectCartRepository(instance, provideCartPresenterDeps());
      AddRemoveProductInCartViewMembersInjector.injectCurrencyHelper(instance, zn0.g_2.e(appComponent.getDeviceUtils()));
      AddRemoveProductInCartViewMembersInjector.injectNavigator(instance, provideCartRepository());
      AddRemoveProductInCartViewMembersInjector.injectPdpViewModel(instance, zn0.g_2.e(appComponent.getVnProvider()));
      AddRemoveProductInCartViewMembersInjector.injectQuantityViewModel(instance, zn0.g_2.e(appComponent.getProductQuantityViewModel()));
      AddRemoveProductInCartViewMembersInjector.injectPriceFormatter(instance, provideCartActions());
      return instance;
    }

    @Override
    public void onProductViewBound(AddRemoveProductViewV2 cartProductView) {
      injectCartViewV2(cartProductView);
    }

    @CanIgnoreReturnValue
    private AddRemoveProductViewV2 injectCartViewV2(AddRemoveProductViewV2 instance) {
      // Unlike injectCartView, the V2 view gets no currency helper; the other five injections
      // match.
      AddRemoveProductViewV2MembersInjector.injectCartRepository(instance, provideCartPresenterDeps());
      AddRemoveProductViewV2MembersInjector.injectNavigator(instance, provideCartRepository());
      AddRemoveProductViewV2MembersInjector.injectPdpViewModel(instance, zn0.g_2.e(appComponent.getVnProvider()));
      AddRemoveProductViewV2MembersInjector.injectQuantityViewModel(instance, zn0.g_2.e(appComponent.getProductQuantityViewModel()));
      AddRemoveProductViewV2MembersInjector.injectPriceFormatter(instance, provideCartActions());
      return instance;
    }
  }
}
