/*
 * Builds and hands out the object graph for the food-to-go feature in the Dagger style, on top of
 * a required parent AddressComponent that supplies the Application, shared preferences, app utils
 * and several Retrofit instances. ComponentBuilder gathers the parent, fills every module with a
 * default and constructs FtgComponentImpl, whose initialize method wires a chain of providers in
 * dependency order. Providers wrapped in DoubleCheck build their object on the first get and
 * return that same object afterwards, so such objects are shared by everything this component
 * injects. The inject overloads then push those objects, or freshly built view models, into
 * fragments, the main activity and one custom view. initialize runs inside the constructor, so
 * every provider exists before any inject or viewModelFactory call.
 */
package di2;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.jalladex.carrefour.instore.ui.fragment.payment.SelectPaymentOptionFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.addons.ui.FtgAddOnsBottomSheetFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.address.ui.FtgOrderCollectionPreferenceFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.cards.addnew.ui.FtgAddNewCardFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.cards.list.ui.FtgPaymentCardsListFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.cart.ui.FtgCartFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.discover.MftgDiscoverFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.home.ui.FtgHomeFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.instruction.ui.FtgInstructionsFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.intermediate.ui.FtgCreateBasketFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.landing.ui.FtgLandingFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.more.ui.FtgMoreFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.orderdetails.ui.FtgOrderDetailsFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.orders.ui.FtgOrdersFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.productlist.ui.GarriRixListFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.store.ui.FtgMapDetailFragment;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.store.ui.FtgStoreListFragment;
import com.cysanex.base.utils.DataSourceProvider;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.di4.MftgModule;
import app.di4.CheckoutManagerFactory;

import app.analytics.CustomKeyLogger;

import elbelia.StoreRepository;
import elbelia.StoreRepositoryFactory;

import okhttp3.OkHttpClient;

import java.util.Map;

import javax.inject.Provider;

import analytics.AnalyticsTracker;
import instorefragment.InStoreFragmentInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import app.loyalty.burn.PaymentMethodsViewModel;
import app.loyalty.burn.BurnPointsViewModel;

import retrofit2.Retrofit;

import app.socket.SocketViewModel;

import app.ftg.cart.ProductViewModelFactory;
import app.ftg.cart.ViewModelMapFactory;

/**
 * Offers only the static newBuilder entry point; the builder's constructor is private, so a
 * component can be made only through newBuilder and build.
 */
public final class FtgComponent {
  /**
   * Each call returns an independent builder with no parent and no modules set.
   */
  public static ComponentBuilder newBuilder() {
    return new ComponentBuilder();
  }

  /**
   * Module fields start null and build replaces each null with a new default; the parent
   * component, set through appComponent, is the one value without a default.
   */
  public static final class ComponentBuilder {
    private data.network.RetrofitServiceFactory networkModule;

    private app.network.ApiClientFactory cartModule;

    private app.di4.CoreServicesModule paymentModule;

    private MftgModule authModule;

    private app.di9.AppModule locationModule;

    private app.di.api.MallServiceModule basketModule;

    private app.di6.AppModule storageModule;

    private app.socket.SocketModule sessionModule;

    private app.network.service.RetrofitServiceFactory checkoutModule;

    /**
     * Required: build refuses to construct the component while this is still null.
     */
    private address.component.AddressComponent appComponentHolder;

    /**
     * checkNotNull throws NullPointerException right away on a null argument, so a null parent
     * fails here rather than in build; returning this allows chained calls.
     */
    public ComponentBuilder appComponent(address.component.AddressComponent appComponent) {
      this.appComponentHolder = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Every unset module gets a new default instance, so separate builds never share default
     * modules. The parent component has no default; it is passed with its class to Preconditions.checkBuilderRequirement
     * before construction.
     */
    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new data.network.RetrofitServiceFactory();
      }
      if (cartModule == null) {
        this.cartModule = new app.network.ApiClientFactory();
      }
      if (paymentModule == null) {
        this.paymentModule = new app.di4.CoreServicesModule();
      }
      if (authModule == null) {
        this.authModule = new MftgModule();
      }
      if (locationModule == null) {
        this.locationModule = new app.di9.AppModule();
      }
      if (basketModule == null) {
        this.basketModule = new app.di.api.MallServiceModule();
      }
      if (storageModule == null) {
        this.storageModule = new app.di6.AppModule();
      }
      if (sessionModule == null) {
        this.sessionModule = new app.socket.SocketModule();
      }
      if (checkoutModule == null) {
        this.checkoutModule = new app.network.service.RetrofitServiceFactory();
      }
      // Throws IllegalStateException naming AddressComponent when appComponent was never called,
      // so no half-wired component is ever returned.
      Preconditions.checkBuilderRequirement(appComponentHolder, address.component.AddressComponent.class);
      // Arguments follow the constructor's parameter order; the two RetrofitServiceFactory types
      // come from different packages, so a swap would not compile, but the two AppModule types
      // need the same care.
      return new FtgComponentImpl(
          networkModule,
          cartModule,
          paymentModule,
          authModule,
          locationModule,
          basketModule,
          storageModule,
          sessionModule,
          checkoutModule,
          appComponentHolder);
    }

    /**
     * Private so that newBuilder is the only way to obtain a builder.
     */
    private ComponentBuilder() {}
  }

  /**
   * Holds one provider field per binding; a provider is created in initialize without calling get,
   * so objects are built lazily on first use and, for DoubleCheck-wrapped fields, at most once per
   * component.
   */
  private static final class FtgComponentImpl implements AppComponent {
    /**
     * Every read of the parent goes through Preconditions.checkNotNullFromComponent, which throws
     * NullPointerException when the parent returns null.
     */
    private final address.component.AddressComponent appComponent;

    private final FtgComponentImpl self = this;

    private Provider<app.network2.ApiRequestInterceptor> tokenProvider;

    /**
     * Holds the one OkHttpClient built from tokenProvider; retrofitBase is its only consumer.
     */
    private Provider<OkHttpClient> cookieJar;

    /**
     * The component's own Retrofit, built on the cached client; apiServiceA and apiServiceB both
     * read it, unlike the four Retrofit fields below, which come from the parent.
     */
    private Provider<Retrofit> retrofitBase;

    private Provider<app.network.api.ForceScanApi> apiServiceA;

    private Provider<PaymentMethodsViewModel> settingsStore;

    private Provider<Application> application;

    private Provider<DataSourceProvider> baseUtils;

    private Provider<app.instore.payment.InStorePaymentViewModel> cartManager;

    private Provider<com.cysanex.base.utils.BaseSharedPreferences> sharedPreferences;

    private Provider<app.loyalty.burn.DeliveryViewModel> analyticsTracker;

    private Provider<app.network.api.FendeMexBurnPointsApi> apiServiceB;

    private Provider<Retrofit> retrofitSecondary;

    private Provider<app.network.api.BurnPointsApi> apiServiceC;

    private Provider<BurnPointsViewModel> navigator;

    private Provider<app.network.api.CardApi> tokenInterceptor;

    private Provider<factories2.PaymentRepositoryImpl> checkoutMapper;

    private Provider<factories2.PaymentRepository> checkoutMapperProvider;

    private Provider<CustomKeyLogger> networkInfo;

    private Provider<Retrofit> retrofitThird;

    private Provider<app.di.storage.CardsServiceBase> locationRepo;

    private Provider<Retrofit> retrofitFourth;

    private Provider<app.di.storage.CardsServiceQtrV3> storeLocator;

    private Provider<app.di.storage.CardsRepositoryImpl> storeLocatorSource;

    private Provider<app.di.storage.CardsRepository> storeLocatorApi;

    private Provider<app.payment.cards.CardRepositoryImpl> mapSource;

    private Provider<app.payment.cards.CardRepository> mapRepository;

    private Provider<app.payment.data.PaymentService> cartDataSource;

    private Provider<app.payment.data.PaymentV3Service> cartApi;

    private Provider<app.payment.data.PaymentRepositoryImpl> cartRemoteSource;

    private Provider<app.payment.data.PaymentRepository> cartLocalSource;

    private Provider<app.network.api.IntentRegistrationApi> orderRetrofit;

    private Provider<app.loyalty.burn.InStorePaymentViewModel> basketRepository;

    private Provider<payment.PaymentService> checkoutDataSource;

    private Provider<payment.PaymentRepositoryImpl> checkoutRemote;

    private Provider<payment.PaymentRepository> checkoutLocal;

    private Provider<SocketViewModel> sessionManager;

    private Provider<app.elbelia.mapper.FtgResponseMapper> promoRepository;

    private Provider<Retrofit> retrofitFifth;

    private Provider<app.elbelia.ElbeLiaProductApi> orderRemoteSource;

    private Provider<elbelia.ProductRepository> orderApi;

    private Provider<app.elbelia.ElbeLiaCartApi> addressRemoteSource;

    private Provider<elbelia.FtgCartRepository> cartRepository;

    private Provider<app.elbelia.ElbeLiaStoreApi> storeRemoteSource;

    private Provider<StoreRepository> storeApi;

    private Provider<app.elbelia.ElbeLiaHomeApi> cardRemoteSource;

    private Provider<elbelia.FtgHomeRepository> cardApi;

    private Provider<app.elbelia.ElbeLiaOrderApi> favoriteRemoteSource;

    private Provider<elbelia.FtgOrdersRepository> favoriteApi;

    private Provider<content.ContentController> catalogRepository;

    private Provider<app.instore.payment.CardSelectionViewModel> userSession;

    private Provider<ProductViewModelFactory> viewModelFactoryProvider;

    /**
     * Maps each view model class to the provider that creates it; ViewModelMapFactory reads this
     * map to build the cached ProductViewModelFactory.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

    private Provider<app.galrilia.FtgCartViewModel> mainViewModelSource;

    private Provider<ftg.home.FtgHomeViewModel> landingViewModelSource;

    private Provider<app.jalvenex.FtgAddOnsViewModel> ordersViewModelSource;

    private Provider<dashboard.moreoptions.MoreOptionsViewModel> productViewModelSource;

    private Provider<app.order.basket.OrderBasketViewModel> storeViewModelSource;

    private Provider<app.injection3.OrderStatusViewModel> moreViewModelSource;

    private Provider<app.content.ContentViewModel> addOnsViewModelSource;

    private Provider<order.status.ActiveOrdersViewModel> instructionsViewModelSource;

    private Provider<viewmodel.FtgInstructionViewModel> instructionStepsViewModelSource;

    private Provider<app.instore.payment.AddCardViewModel> userRepository;

    /**
     * Not wrapped in DoubleCheck, so this component does no caching for it; catalogRepository is
     * its only consumer.
     */
    private Provider<app.userprefs.UserSessionImpl> productRepository4;

    private FtgComponentImpl(
        data.network.RetrofitServiceFactory networkModuleParam,
        app.network.ApiClientFactory cartModuleParam,
        app.di4.CoreServicesModule paymentModuleParam,
        MftgModule authModuleParam,
        app.di9.AppModule locationModuleParam,
        app.di.api.MallServiceModule basketModuleParam,
        app.di6.AppModule storageModuleParam,
        app.socket.SocketModule sessionModuleParam,
        app.network.service.RetrofitServiceFactory checkoutModuleParam,
        address.component.AddressComponent appComponentParam) {
      // Must be assigned before initialize, because initialize passes this field, not the
      // parameter, to the parent-backed providers; assigning it later would hand them null.
      this.appComponent = appComponentParam;

      // By this point build has replaced every null module with a default, so initialize never
      // sees a null module.
      initialize(
          networkModuleParam,
          cartModuleParam,
          paymentModuleParam,
          authModuleParam,
          locationModuleParam,
          basketModuleParam,
          storageModuleParam,
          sessionModuleParam,
          checkoutModuleParam,
          appComponentParam);
    }

    /**
     * Builds a new CardsViewModel on every call, pairing the parent's Application with the shared
     * card repository from mapRepository; it needs initialize to have run first.
     */
    private payment.cards.viewmodel2.CardsViewModel createStoreLocator() {
      return new payment.cards.viewmodel2.CardsViewModel(
          Preconditions.checkNotNullFromComponent(appComponent.getApplication()), mapRepository.get());
    }

    /**
     * Builds a new MoreOptionsViewModel per call around the shared content controller; this
     * instance is separate from the one the view model map creates through productViewModelSource.
     */
    private dashboard.moreoptions.MoreOptionsViewModel createCheckoutMapper() {
      return new dashboard.moreoptions.MoreOptionsViewModel(catalogRepository.get());
    }

    /**
     * Statements run in dependency order: each provider is assigned before any later provider that
     * takes it as an argument, so moving a line above its inputs would pass a null provider into a
     * factory.
     */
    private void initialize(
        final data.network.RetrofitServiceFactory networkModuleParam,
        final app.network.ApiClientFactory cartModuleParam,
        final app.di4.CoreServicesModule paymentModuleParam,
        final MftgModule authModuleParam,
        final app.di9.AppModule locationModuleParam,
        final app.di.api.MallServiceModule basketModuleParam,
        final app.di6.AppModule storageModuleParam,
        final app.socket.SocketModule sessionModuleParam,
        final app.network.service.RetrofitServiceFactory checkoutModuleParam,
        final address.component.AddressComponent appComponentParam) {
      // These four adapters ask the parent again on every get and cache nothing themselves.
      this.application = new ApplicationProvider(appComponent);
      this.baseUtils = new BaseUtilsProvider(appComponent);
      // DoubleCheck makes the first get build the object and every later get, from any thread,
      // return that same instance; cartManager is later shared by fillCart, fillSelectPayment and
      // fillMain.
      this.cartManager =
          DoubleCheck.provider(
              app.di4.ApplicationRepositoryFactory.create(
                  paymentModuleParam,
                  application,
                  baseUtils));
      // Cached with DoubleCheck; fillCart and fillSelectPayment receive this same instance.
      this.analyticsTracker =
          DoubleCheck.provider(
              app.di4.StorageFactory.create(
                  paymentModuleParam,
                  application));
      this.sharedPreferences = new SharedPrefsProvider(appComponent);
      this.networkInfo = new ConfigProvider(appComponent);
      // Unscoped; cookieJar is its only consumer here, and it is combined from the Application,
      // the preferences adapter and the parent's getHttpClient value.
      this.tokenProvider =
          app.network2.ApiRequestInterceptorFactory.create(application, sharedPreferences, networkInfo);
      this.cookieJar =
          DoubleCheck.provider(
              app.network.HttpClientFactory.create(
                  cartModuleParam,
                  tokenProvider));
      this.retrofitBase =
          DoubleCheck.provider(
              app.network.RetrofitFactory.create(
                  cartModuleParam,
                  cookieJar));
      // apiServiceA is created from the component's own Retrofit and is read only by
      // settingsStore.
      this.apiServiceA =
          DoubleCheck.provider(
              app.di4.ApiServiceFactory.create(
                  paymentModuleParam,
                  retrofitBase));
      // One cached PaymentMethodsViewModel, shared by fillAddNewCard, fillCart, fillSelectPayment
      // and fillNewCardView.
      this.settingsStore =
          DoubleCheck.provider(
              app.di4.CartManagerFactory.create(
                  paymentModuleParam,
                  application,
                  baseUtils,
                  apiServiceA));
      // Uses retrofitBase, the component's own Retrofit, while apiServiceC below uses the parent's
      // delivery Retrofit.
      this.apiServiceB =
          DoubleCheck.provider(
              app.di4.PaymentServiceFactory.create(
                  authModuleParam,
                  retrofitBase));
      // Backed by the parent's delivery Retrofit. It is used by apiServiceC and by all five
      // ElbeLia API providers below.
      this.retrofitSecondary = new MainRetrofitProvider(appComponent);
      // Cached BurnPointsApi from the parent's delivery Retrofit; navigator is its only consumer.
      this.apiServiceC =
          DoubleCheck.provider(
              app.di4.AddressServiceFactory.create(
                  authModuleParam,
                  retrofitSecondary));
      // navigator combines two APIs built on different Retrofit instances: apiServiceB on
      // retrofitBase and apiServiceC on retrofitSecondary.
      this.navigator =
          DoubleCheck.provider(
              CheckoutManagerFactory.create(
                  authModuleParam,
                  application,
                  baseUtils,
                  apiServiceB,
                  apiServiceC));
      // Delegates to the parent's getAuthRetrofit; locationRepo is its only consumer.
      this.retrofitThird = new ImageRetrofitProvider(appComponent);
      this.locationRepo =
          DoubleCheck.provider(
              app.di9.CardsModule_ProvideCardsApiFactory.create(
                  locationModuleParam,
                  retrofitThird));
      // Delegates to the parent's getOrderRetrofit and is the most used Retrofit here, feeding
      // storeLocator, cartApi, orderRetrofit, checkoutDataSource and tokenInterceptor.
      this.retrofitFourth = new ApiRetrofitProvider(appComponent);
      this.storeLocator =
          DoubleCheck.provider(
              app.di9.CardsModule_ProvideCardsRepoFactory.create(
                  locationModuleParam,
                  retrofitFourth));
      // Left unscoped on purpose of the pattern used below: the implementation provider is wrapped
      // once in the next statement, and only that wrapper is handed to consumers.
      this.storeLocatorSource =
          app.di.storage.StorageManagerFactory.create(
              locationRepo,
              storeLocator,
              sharedPreferences,
              application);
      // The raw cast lets the CardsRepositoryImpl provider serve the CardsRepository type, and
      // DoubleCheck makes every consumer of storeLocatorApi share one repository instance.
      this.storeLocatorApi =
          DoubleCheck.provider((Provider) storeLocatorSource);
      // Same two-step pattern: an unscoped CardRepositoryImpl provider over the cached
      // CardsRepository, then a cached CardRepository used by createStoreLocator.
      this.mapSource = app.payment.cards.CardRepositoryImplFactory.create(storeLocatorApi);
      this.mapRepository =
          DoubleCheck.provider((Provider) mapSource);
      // Delegates to the parent's getLocationRetrofit; cartDataSource is its only consumer.
      this.retrofitFifth = new AuthRetrofitProvider(appComponent);
      this.cartDataSource =
          DoubleCheck.provider(
              app.di.api.ApiServiceFactory.create(
                  basketModuleParam,
                  retrofitFifth));
      // Unlike cartDataSource, which uses retrofitFifth, this service is built on retrofitFourth,
      // so the payment repository below talks through two different Retrofit instances.
      this.cartApi =
          DoubleCheck.provider(
              app.di.api.ApiRepositoryFactory.create(
                  basketModuleParam,
                  retrofitFourth));
      // Unscoped implementation combining both payment services with the shared preferences; only
      // the cached wrapper in cartLocalSource exposes it.
      this.cartRemoteSource =
          app.payment.data.PaymentRepositoryImplFactory.create(
              cartDataSource,
              cartApi,
              sharedPreferences);
      this.cartLocalSource =
          DoubleCheck.provider((Provider) cartRemoteSource);
      // Cached IntentRegistrationApi on the order Retrofit; basketRepository is its only consumer.
      this.orderRetrofit =
          DoubleCheck.provider(
              app.di4.CartServiceFactory.create(
                  paymentModuleParam,
                  retrofitFourth));
      // One cached view model, injected by both fillAddNewCard and the two in-store fragment
      // methods.
      this.basketRepository =
          DoubleCheck.provider(
              app.di4.CheckoutRepositoryFactory.create(
                  paymentModuleParam,
                  application,
                  orderRetrofit));
      this.checkoutDataSource =
          DoubleCheck.provider(
              app.network.service.PaymentApiServiceFactory.create(
                  checkoutModuleParam,
                  retrofitFourth));
      // A four-step chain: this unscoped implementation, its cached interface wrapper, the
      // factories2 implementation built over it, and that one's cached wrapper, which
      // createBasketHelper reads.
      this.checkoutRemote =
          payment.PaymentRepositoryImplFactory.create(
              checkoutDataSource,
              sharedPreferences);
      this.checkoutLocal =
          DoubleCheck.provider((Provider) checkoutRemote);
      this.checkoutMapper =
          factories2.ApiFactory.create(
              checkoutLocal);
      this.checkoutMapperProvider =
          DoubleCheck.provider((Provider) checkoutMapper);
      // One cached SocketViewModel, so fillCreateBasket, fillHome, fillLanding, fillMain and
      // fillOrderDetails all receive the same instance within one component.
      this.sessionManager =
          DoubleCheck.provider(
              app.socket.SocketViewModelFactory.create(
                  sessionModuleParam,
                  application,
                  baseUtils));
      // The singleton from ServiceFactory.getInstance is passed through a raw cast;
      // promoRepository itself is unscoped and feeds only productRepository4.
      this.promoRepository =
          app.elbelia.mapper.FtgResponseMapperFactory.create((Provider) app.ftg.cart.ServiceFactory.getInstance());
      this.productRepository4 =
          app.userprefs.UserSessionFactory.create(
              sharedPreferences,
              application,
              promoRepository,
              (Provider) app.ftg.cart.ServiceFactory.getInstance());
      // Each of the five ElbeLia API providers, and each repository built on it, is unscoped and
      // read only by catalogRepository below.
      this.orderRemoteSource =
          data.network.ElbeLiaProductApiFactory.create(
              networkModuleParam,
              retrofitSecondary);
      this.orderApi =
          elbelia.ProductRepositoryFactory.create(orderRemoteSource);
      this.addressRemoteSource =
          data.network.ElbeLiaCartApiFactory.create(
              networkModuleParam,
              retrofitSecondary);
      this.cartRepository =
          elbelia.FtgCartRepositoryFactory.create(addressRemoteSource);
      this.storeRemoteSource =
          data.network.ElbeLiaStoreApiFactory.create(
              networkModuleParam,
              retrofitSecondary);
      this.storeApi =
          StoreRepositoryFactory.create(storeRemoteSource);
      this.cardRemoteSource =
          data.network.ElbeLiaHomeApiFactory.create(
              networkModuleParam,
              retrofitSecondary);
      this.cardApi =
          elbelia.FtgHomeRepositoryFactory.create(cardRemoteSource);
      this.favoriteRemoteSource =
          data.network.ElbeLiaOrderApiFactory.create(
              networkModuleParam,
              retrofitSecondary);
      this.favoriteApi =
          elbelia.FtgOrdersRepositoryFactory.create(favoriteRemoteSource);
      // Needs productRepository4 and the five ElbeLia repositories, so all must be set above, and
      // every view model provider below is built from it. The raw cast on productRepository4 skips
      // the generic type check.
      this.catalogRepository =
          DoubleCheck.provider(
              bs.ContentControllerFactory.create(
                  application,
                  (Provider) productRepository4,
                  orderApi,
                  cartRepository,
                  storeApi,
                  cardApi,
                  favoriteApi));
      // One cached CardSelectionViewModel shared by fillAddNewCard and fillPaymentCards.
      this.userSession =
          DoubleCheck.provider(
              app.di6.CardSelectionViewModelFactory.create(
                  storageModuleParam,
                  application,
                  baseUtils));
      // A cached CardApi built on the order Retrofit; userRepository is its only consumer.
      this.tokenInterceptor =
          DoubleCheck.provider(
              app.di4.OrdersServiceFactory.create(
                  paymentModuleParam,
                  retrofitFourth));
      // One cached AddCardViewModel; fillAddNewCard is its only consumer.
      this.userRepository =
          DoubleCheck.provider(
              app.di4.WishlistManagerFactory.create(
                  paymentModuleParam,
                  application,
                  baseUtils,
                  sharedPreferences,
                  tokenInterceptor));
      // All nine view model providers must exist before viewModelProviders is built from them.
      this.mainViewModelSource = app.galrilia.FtgCartViewModel_Factory.create(catalogRepository);
      // Like its neighbours, this provider is unscoped and built only from the cached content
      // controller, so every view model it creates shares that one ContentController.
      this.landingViewModelSource = ftg.home.FtgHomeViewModel_Factory.create(catalogRepository);
      this.ordersViewModelSource = app.jalvenex.FtgAddOnsViewModel_Factory.create(catalogRepository);
      // The map's MoreOptionsViewModel comes from this provider, while fillLanding gets its own
      // through createCheckoutMapper; both wrap the same content controller.
      this.productViewModelSource = dashboard.moreoptions.MoreOptionsViewModel_Factory.create(catalogRepository);
      this.storeViewModelSource = app.order.basket.OrderBasketViewModel_Factory.create(catalogRepository);
      // Built through ConverterFactory.fromProvider rather than a _Factory.create method, but from
      // the same catalogRepository input as the other eight.
      this.moreViewModelSource = app.injection3.ConverterFactory.fromProvider(catalogRepository);
      this.addOnsViewModelSource = app.content.ServiceFactory.create(catalogRepository);
      this.instructionsViewModelSource = order.status.ActiveOrdersViewModel_Factory.create(catalogRepository);
      this.instructionStepsViewModelSource = viewmodel.FtgInstructionViewModel_Factory.create(catalogRepository);
      // 9 matches the nine put entries below, so change both together. The raw casts mean a provider
      // whose type differs from its key class is not caught at compile time and surfaces only at
      // runtime as a ClassCastException where the value is used.
      this.viewModelProviders =
          (Provider) MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9)
              .put(app.galrilia.FtgCartViewModel.class, (Provider) mainViewModelSource)
              .put(ftg.home.FtgHomeViewModel.class, (Provider) landingViewModelSource)
              .put(app.jalvenex.FtgAddOnsViewModel.class, (Provider) ordersViewModelSource)
              .put(dashboard.moreoptions.MoreOptionsViewModel.class, (Provider) productViewModelSource)
              .put(app.order.basket.OrderBasketViewModel.class, (Provider) storeViewModelSource)
              .put(app.injection3.OrderStatusViewModel.class, (Provider) moreViewModelSource)
              .put(app.content.ContentViewModel.class, (Provider) addOnsViewModelSource)
              .put(order.status.ActiveOrdersViewModel.class, (Provider) instructionsViewModelSource)
              .put(viewmodel.FtgInstructionViewModel.class, (Provider) instructionStepsViewModelSource)
              .build();
      // The map provider itself is unscoped, but the ProductViewModelFactory built from it is
      // cached, so viewModelFactory returns the same factory on every call.
      this.viewModelFactoryProvider =
          DoubleCheck.provider(ViewModelMapFactory.create(viewModelProviders));
    }

    /**
     * Mixes two injectors: AddNewCardFragment_MembersInjector for five members and
     * ps.CardsFragment_MembersInjector for two; the PaymentViewModel and CardsViewModel are built
     * new per call, while the rest come from cached providers.
     */
    @CanIgnoreReturnValue
    private FtgAddNewCardFragment fillAddNewCard(FtgAddNewCardFragment instance) {
      app.addcard.AddNewCardFragment_MembersInjector.injectPaymentViewModel(
          instance, createBasketHelper());
      app.addcard.AddNewCardFragment_MembersInjector.injectInStoreCardsViewModel(
          instance, userRepository.get());
      app.addcard.AddNewCardFragment_MembersInjector.injectIntentRegistrationViewModel(
          instance, basketRepository.get());
      // Read straight from the parent instead of through the sharedPreferences adapter; both paths
      // end in the same parent call and null check.
      app.addcard.AddNewCardFragment_MembersInjector.injectBaseSharedPreferences(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getBaseSharedPreferences()));
      app.addcard.AddNewCardFragment_MembersInjector.injectPaymentModeViewModel(
          instance, settingsStore.get());
      // userSession and createStoreLocator are the same pair that fillPaymentCards injects, there
      // through BaseCardsFragment_MembersInjector.
      ps.CardsFragment_MembersInjector.injectDefaultCardViewModel(
          instance, userSession.get());
      ps.CardsFragment_MembersInjector.injectCardsViewModel(
          instance, createStoreLocator());
      return instance;
    }

    /**
     * Makes the same BaseFragment injections as fillSelectPayment, so keep the two lists in step.
     * createStoreLocator and createBasketHelper each build a new object per injection; the
     * fragment's analytics tracker is the app's.
     */
    @CanIgnoreReturnValue
    private FtgCartFragment fillCart(FtgCartFragment instance) {
      // Four cached view models come first; a fragment injected twice gets the same instances
      // again but a new CardsViewModel and PaymentViewModel.
      InStoreFragmentInjector.injectInStoreNavigationViewModel(instance, cartManager.get());
      InStoreFragmentInjector.injectPaymentCheckoutViewModel(instance, analyticsTracker.get());
      InStoreFragmentInjector.injectPaymentModeViewModel(
          instance, settingsStore.get());
      InStoreFragmentInjector.injectSharePointRedemptionViewModel(instance, navigator.get());
      InStoreFragmentInjector.injectCardsViewModel(
          instance, createStoreLocator());
      InStoreFragmentInjector.injectAnalyticsHelper(
          instance, AnalyticsTracker.getInstance(appComponent.getApplication()));
      InStoreFragmentInjector.injectIntentRegistrationViewModel(
          instance, basketRepository.get());
      InStoreFragmentInjector.injectBaseSharedPreferences(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getBaseSharedPreferences()));
      InStoreFragmentInjector.injectPaymentViewModel(
          instance, createBasketHelper());
      return instance;
    }

    /**
     * Sets only the shared SocketViewModel.
     */
    @CanIgnoreReturnValue
    private FtgCreateBasketFragment fillCreateBasket(FtgCreateBasketFragment instance) {
      gt.FtgCreateBasketFragment_MembersInjector.injectSocketViewModel(
          instance, sessionManager.get());
      return instance;
    }

    /**
     * The SocketViewModel is shared with the other socket users, while the PaymentViewModel is
     * newly built for this fragment.
     */
    @CanIgnoreReturnValue
    private FtgHomeFragment fillHome(FtgHomeFragment instance) {
      ct.FtgHomeFragment_MembersInjector.injectSessionManager(instance, sessionManager.get());
      ct.FtgHomeFragment_MembersInjector.injectPaymentViewModel(instance, createBasketHelper());
      return instance;
    }

    /**
     * Both values come from the parent; the view model factory here is the parent's
     * getViewModelFactory, not this component's viewModelFactory.
     */
    @CanIgnoreReturnValue
    private FtgInstructionsFragment fillInstructions(FtgInstructionsFragment instance) {
      app.ftg.instructions.FtgInstructionsFragment_MembersInjector.injectPermissionVM(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getViewModelFactory()));
      app.ftg.instructions.FtgInstructionsFragment_MembersInjector.injectMBaseSharedPreferences(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getBaseSharedPreferences()));
      return instance;
    }

    /**
     * Takes its view model factory from the parent, the shared SocketViewModel from this component
     * and a newly built MoreOptionsViewModel.
     */
    @CanIgnoreReturnValue
    private FtgLandingFragment fillLanding(FtgLandingFragment instance) {
      order.status.FtgLandingFragment_MembersInjector.injectPermissionVM(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getViewModelFactory()));
      order.status.FtgLandingFragment_MembersInjector.injectSocketViewModel(instance, sessionManager.get());
      order.status.FtgLandingFragment_MembersInjector.injectFtgMoreViewModel(
          instance, createCheckoutMapper());
      order.status.FtgLandingFragment_MembersInjector.injectBaseSharedPreferences(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getBaseSharedPreferences()));
      return instance;
    }

    /**
     * Gets the same cached SocketViewModel and navigation view model instances that the fragments
     * injected by this component receive.
     */
    @CanIgnoreReturnValue
    private FtgMainActivity fillMain(FtgMainActivity instance) {
      app.galrilia.FtgMainActivity_MembersInjector.injectSocketViewModel(instance, sessionManager.get());
      app.galrilia.FtgMainActivity_MembersInjector.injectInStoreNavigationViewModel(instance, cartManager.get());
      app.galrilia.FtgMainActivity_MembersInjector.injectBaseSharedPreferences(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getBaseSharedPreferences()));
      return instance;
    }

    /**
     * Sets only the shared SocketViewModel.
     */
    @CanIgnoreReturnValue
    private FtgOrderDetailsFragment fillOrderDetails(FtgOrderDetailsFragment instance) {
      ftg.orderdetails.ui.FtgOrderDetailsFragment_MembersInjector.injectSocketViewModel(instance, sessionManager.get());
      return instance;
    }

    /**
     * Injects only the card pair: the shared default-card view model and a fresh CardsViewModel.
     */
    @CanIgnoreReturnValue
    private FtgPaymentCardsListFragment fillPaymentCards(FtgPaymentCardsListFragment instance) {
      payment.cards.BaseCardsFragment_MembersInjector.injectDefaultCardViewModel(
          instance, userSession.get());
      payment.cards.BaseCardsFragment_MembersInjector.injectCardsViewModel(
          instance, createStoreLocator());
      return instance;
    }

    /**
     * The one non-fragment, non-activity target; it gets the same cached PaymentMethodsViewModel
     * the payment fragments use.
     */
    @CanIgnoreReturnValue
    private app.instore.view.NewCardView fillNewCardView(app.instore.view.NewCardView instance) {
      app.instore.view.NewCardView_MembersInjector.injectPaymentModeViewModel(instance, settingsStore.get());
      return instance;
    }

    /**
     * Repeats fillCart's BaseFragment injections, then adds the app utils taken from the parent's
     * getAppUtils.
     */
    @CanIgnoreReturnValue
    private SelectPaymentOptionFragment fillSelectPayment(
        SelectPaymentOptionFragment instance) {
      InStoreFragmentInjector.injectInStoreNavigationViewModel(instance, cartManager.get());
      InStoreFragmentInjector.injectPaymentCheckoutViewModel(instance, analyticsTracker.get());
      InStoreFragmentInjector.injectPaymentModeViewModel(
          instance, settingsStore.get());
      InStoreFragmentInjector.injectSharePointRedemptionViewModel(instance, navigator.get());
      InStoreFragmentInjector.injectCardsViewModel(
          instance, createStoreLocator());
      InStoreFragmentInjector.injectAnalyticsHelper(
          instance, AnalyticsTracker.getInstance(appComponent.getApplication()));
      InStoreFragmentInjector.injectIntentRegistrationViewModel(
          instance, basketRepository.get());
      InStoreFragmentInjector.injectBaseSharedPreferences(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getBaseSharedPreferences()));
      InStoreFragmentInjector.injectPaymentViewModel(
          instance, createBasketHelper());
      // getAppUtils is the same parent value that BaseUtilsProvider supplies to several view model
      // factories above.
      instorefragment.SelectPaymentOptionInjector.injectViewModelFactory(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getAppUtils()));
      return instance;
    }

    /**
     * Builds payment.viewmodel.PaymentViewModel. A new instance is built per call.
     */
    private payment.viewmodel.PaymentViewModel createBasketHelper() {
      // Each instance is new, but checkoutMapperProvider is cached, so all of them share one
      // payment repository.
      return new payment.viewmodel.PaymentViewModel(
          Preconditions.checkNotNullFromComponent(appComponent.getApplication()), checkoutMapperProvider.get());
    }

    @Override
    public void inject(FtgHomeFragment homeFragment) {
      // The fill methods are marked CanIgnoreReturnValue, so these overrides can drop the returned
      // instance; injection happens in place on the argument.
      fillHome(homeFragment);
    }

    @Override
    public void inject(FtgCreateBasketFragment ftgCreateBasketFragment) {
      fillCreateBasket(ftgCreateBasketFragment);
    }

    /**
     * This overload, like the other empty ones below, sets nothing on its argument.
     */
    @Override
    public void inject(FtgOrdersFragment ftgOrdersFragment) {}

    @Override
    public void inject(FtgStoreListFragment ftgStoreListFragment) {}

    @Override
    public void inject(app.instore.view.NewCardView newCardView) {
      fillNewCardView(newCardView);
    }

    @Override
    public void inject(FtgLandingFragment ftgLandingFragment) {
      fillLanding(ftgLandingFragment);
    }

    @Override
    public void inject(GarriRixListFragment garriRixListFragment) {}

    @Override
    public void inject(FtgAddNewCardFragment ftgAddNewCardFragment) {
      fillAddNewCard(ftgAddNewCardFragment);
    }

    @Override
    public void inject(FtgAddOnsBottomSheetFragment ftgAddOnsBottomSheetFragment) {}

    @Override
    public void inject(SelectPaymentOptionFragment paymentOptionFragment) {
      fillSelectPayment(paymentOptionFragment);
    }

    @Override
    public void inject(FtgInstructionsFragment ftgInstructionsFragment) {
      fillInstructions(ftgInstructionsFragment);
    }

    @Override
    public void inject(FtgMapDetailFragment ftgMapDetailFragment) {}

    @Override
    public void inject(
        FtgOrderCollectionPreferenceFragment ftgOrderCollectionPreferenceFragment) {}

    @Override
    public void inject(FtgPaymentCardsListFragment paymentCardsListFragment) {
      fillPaymentCards(paymentCardsListFragment);
    }

    @Override
    public void inject(FtgMoreFragment ftgMoreFragment) {}

    @Override
    public void inject(MftgDiscoverFragment mftgDiscoverFragment) {}

    @Override
    public ProductViewModelFactory viewModelFactory() {
      // Returns the one cached factory built over the nine-entry view model map.
      return viewModelFactoryProvider.get();
    }

    @Override
    public void inject(FtgOrderDetailsFragment ftgOrderDetailsFragment) {
      fillOrderDetails(ftgOrderDetailsFragment);
    }

    @Override
    public void inject(FtgCartFragment cartFragment) {
      fillCart(cartFragment);
    }

    @Override
    public void inject(FtgMainActivity ftgMainActivity) {
      fillMain(ftgMainActivity);
    }

    /**
     * Each get asks the parent again, and checkNotNullFromComponent throws NullPointerException if
     * the parent returns null; the other adapter classes below follow the same rule.
     */
    private static final class ApplicationProvider implements Provider<Application> {
      private final address.component.AddressComponent appComponent;

      ApplicationProvider(address.component.AddressComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getApplication());
      }
    }

    /**
     * Exposes the parent's getAppUtils value as a DataSourceProvider.
     */
    private static final class BaseUtilsProvider implements Provider<DataSourceProvider> {
      private final address.component.AddressComponent appComponent;

      BaseUtilsProvider(address.component.AddressComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataSourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppUtils());
      }
    }

    private static final class SharedPrefsProvider
        implements Provider<com.cysanex.base.utils.BaseSharedPreferences> {
      private final address.component.AddressComponent appComponent;

      SharedPrefsProvider(address.component.AddressComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public com.cysanex.base.utils.BaseSharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseSharedPreferences());
      }
    }

    /**
     * Exposes the parent's getHttpClient value under the CustomKeyLogger type; tokenProvider is
     * its only consumer.
     */
    private static final class ConfigProvider implements Provider<CustomKeyLogger> {
      private final address.component.AddressComponent appComponent;

      ConfigProvider(address.component.AddressComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CustomKeyLogger get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getHttpClient());
      }
    }

    /**
     * Every get reads getDeliveryRetrofit from the parent again, so this adapter keeps no Retrofit
     * of its own.
     */
    private static final class MainRetrofitProvider implements Provider<Retrofit> {
      private final address.component.AddressComponent appComponent;

      MainRetrofitProvider(address.component.AddressComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDeliveryRetrofit());
      }
    }

    /**
     * Returns the parent's getAuthRetrofit value.
     */
    private static final class ImageRetrofitProvider implements Provider<Retrofit> {
      private final address.component.AddressComponent appComponent;

      ImageRetrofitProvider(address.component.AddressComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAuthRetrofit());
      }
    }

    /**
     * Returns the parent's getOrderRetrofit value.
     */
    private static final class ApiRetrofitProvider implements Provider<Retrofit> {
      private final address.component.AddressComponent appComponent;

      ApiRetrofitProvider(address.component.AddressComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getOrderRetrofit());
      }
    }

    /**
     * Returns the parent's getLocationRetrofit value.
     */
    private static final class AuthRetrofitProvider implements Provider<Retrofit> {
      private final address.component.AddressComponent appComponent;

      AuthRetrofitProvider(address.component.AddressComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLocationRetrofit());
      }
    }
  }
}
