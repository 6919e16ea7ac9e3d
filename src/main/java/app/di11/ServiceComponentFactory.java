package app.di11;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.di12.CacheManagerFactory;
import app.di12.ListingRepositoryModule;
import app.di12.ViewHolderStore;
import app.di12.ViewHolderStoreModule;
import app.product.mapping.FlagshipResponseMapper;
import app.product.mapping.ProductDataMapper;
import app.plp.ProductListingViewModel;
import app.productcarousel.PersonalizationCarouselHolder;
import app.productcarousel.ProductGridInjector;
import caldavel.CaldaVelInjector;
import caldavel.CaldaVelViewHolder;

/**
 * Builds the service-scoped injector for the frequently-bought and personalization carousel
 * holders from a ViewHolderStore and an AppComponent.
 */
public final class ServiceComponentFactory {
  public static ServiceComponentBuilder create() {
    return new ServiceComponentBuilder();
  }

  public static final class ServiceComponentBuilder {
    private ViewHolderStore serviceModule;

    private ListingRepositoryModule networkModule;

    private AppComponent dependencies;

    private ServiceComponentBuilder() {
    }

    public ServiceComponentBuilder withModule(ViewHolderStore serviceModule) {
      this.serviceModule = zn0.g_2.b(serviceModule);
      return this;
    }

    /**
     * No setter assigns networkModule, so build always creates a fresh ListingRepositoryModule.
     * serviceModule and dependencies first go to zn0.g_2.a with their class.
     */
    public EventListener build() {
      zn0.g_2.a(serviceModule, ViewHolderStore.class);
      if (networkModule == null) {
        this.networkModule = new ListingRepositoryModule();
      }
      zn0.g_2.a(dependencies, AppComponent.class);
      return new ServiceComponentImpl(serviceModule, networkModule, dependencies);
    }

    public ServiceComponentBuilder withDependencies(AppComponent dependencies) {
      this.dependencies = zn0.g_2.b(dependencies);
      return this;
    }
  }

  /**
   * Shared objects come from dependencies. The ProductListingViewModel and its response mapper are
   * created new for each injection.
   */
  private static final class ServiceComponentImpl implements EventListener {
    private final ServiceComponentImpl self = this;

    private final AppComponent dependencies;

    private final ViewHolderStore serviceModule;

    private final ListingRepositoryModule networkModule;

    private ServiceComponentImpl(ViewHolderStore serviceModuleParam,
        ListingRepositoryModule networkModuleParam, AppComponent dependenciesParam) {
      this.dependencies = dependenciesParam;
      this.serviceModule = serviceModuleParam;
      this.networkModule = networkModuleParam;
    }

    private FlagshipResponseMapper createCommonHelper() {
      return new FlagshipResponseMapper(new ProductDataMapper());
    }

    private ProductListingViewModel createDataPresenter() {
      return CacheManagerFactory.provideCacheManager(networkModule, zn0.g_2.e(dependencies.getApplication()), zn0.g_2.e(dependencies.getPreferenceUtils()), createCommonHelper());
    }

    @Override
    public void inject(CaldaVelViewHolder instance) {
      injectCaldaVelViewHolder(instance);
    }

    @Override
    public void inject(PersonalizationCarouselHolder instance) {
      injectPersonalizationCarouselHolder(instance);
    }

    @CanIgnoreReturnValue
    private CaldaVelViewHolder injectCaldaVelViewHolder(
        CaldaVelViewHolder instance) {
      CaldaVelInjector.setProductListener(instance, zn0.g_2.e(dependencies.getProductListener()));
      CaldaVelInjector.setProductListingViewModel(instance, createDataPresenter());
      CaldaVelInjector.setCartHelper(instance, zn0.g_2.e(dependencies.getCartHelper()));
      CaldaVelInjector.setTrackingHelper(instance, zn0.g_2.e(dependencies.getTrackingHelper()));
      // The view model store is requested from serviceModule on every injection rather than held
      // in a field.
      CaldaVelInjector.setViewModelStore(instance, ViewHolderStoreModule.provideViewModelStore(serviceModule));
      CaldaVelInjector.setDeviceUtils(instance, zn0.g_2.e(dependencies.getDeviceUtils()));
      CaldaVelInjector.setNavigator(instance, zn0.g_2.e(dependencies.getNavigator()));
      CaldaVelInjector.setWishlistRepository(instance, zn0.g_2.e(dependencies.getWishlistRepository()));
      CaldaVelInjector.setProductQuantityViewModel(instance, zn0.g_2.e(dependencies.getProductQuantityViewModel()));
      return instance;
    }

    @CanIgnoreReturnValue
    private PersonalizationCarouselHolder injectPersonalizationCarouselHolder(
        PersonalizationCarouselHolder instance) {
      // This holder gets only the listener, the view model store and DeviceUtils, none of the
      // per-injection view models.
      ProductGridInjector.injectListener(instance, zn0.g_2.e(dependencies.getProductListener()));
      ProductGridInjector.injectPresenter(instance, ViewHolderStoreModule.provideViewModelStore(serviceModule));
      ProductGridInjector.injectTracker(instance, zn0.g_2.e(dependencies.getDeviceUtils()));
      return instance;
    }
  }
}
