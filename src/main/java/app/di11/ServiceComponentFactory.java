/*
 * Builds an injector for two carousel view holders from a ViewHolderStore and an app component.
 * The builder needs both before build and makes its own ListingRepositoryModule. The component
 * takes most values straight from the app component and builds only the ProductListingViewModel
 * locally, with a new mapper each time. Each holder's lifecycle registry comes from
 * serviceModule.createViewModelStore, called once per injection.
 */
package app.di11;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;
import di.AppComponent;

import app.di12.CacheManagerFactory;
import app.di12.ListingRepositoryModule;
import app.di12.ViewHolderStore;
import app.product.mapping.FlagshipResponseMapper;
import app.product.mapping.ProductDataMapper;
import app.plp.ProductListingViewModel;
import app.productcarousel.PersonalizationCarouselHolder;
import caldavel.CaldaVelViewHolder;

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

    /**
     * Required; a null argument throws NullPointerException at once, and build throws
     * IllegalStateException if this was never called.
     */
    public ServiceComponentBuilder withModule(ViewHolderStore serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * No setter assigns networkModule, so build always creates a fresh ListingRepositoryModule.
     * serviceModule and dependencies first go to Preconditions.checkBuilderRequirement with their class.
     */
    public EventListener build() {
      Preconditions.checkBuilderRequirement(serviceModule, ViewHolderStore.class);
      if (networkModule == null) {
        this.networkModule = new ListingRepositoryModule();
      }
      // This check runs after the module is created, so a missing app component fails only after
      // that step, with IllegalStateException.
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      return new ServiceComponentImpl(serviceModule, networkModule, dependencies);
    }

    /**
     * Required; can be called before or after withModule, and a null argument throws
     * NullPointerException.
     */
    public ServiceComponentBuilder withDependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * Stores nothing but its three inputs; every inject call asks the app component and
   * serviceModule again.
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
      // Called once per CaldaVelViewHolder injection, so each such holder gets its own
      // ProductListingViewModel and FlagshipResponseMapper.
      return CacheManagerFactory.provideProductListingViewModel(networkModule, Preconditions.checkNotNullFromComponent(dependencies.application()), Preconditions.checkNotNullFromComponent(dependencies.dataSourceProvider()), createCommonHelper());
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
      // Most values come from app-component getters wrapped by checkNotNullFromComponent, which
      // throws NullPointerException when a getter returns null; the product data source is built
      // locally instead.
      instance.setPersonalizationViewModelSingleSource(Preconditions.checkNotNullFromComponent(dependencies.carouselViewModel()));
      instance.setProductDataSource(createDataPresenter());
      instance.setAddUpdateViewModel(Preconditions.checkNotNullFromComponent(dependencies.cartViewModel()));
      instance.setAmendOrderViewModel(Preconditions.checkNotNullFromComponent(dependencies.editOrderViewModel()));
      instance.setLifecycleRegistry(serviceModule.createViewModelStore());
      instance.setSharedPreferences(Preconditions.checkNotNullFromComponent(dependencies.baseSharedPreferences()));
      instance.setImpressionHelper(Preconditions.checkNotNullFromComponent(dependencies.productImpressionTracker()));
      instance.setSearchTracker(Preconditions.checkNotNullFromComponent(dependencies.eventTracker()));
      instance.setProductQuantityViewModel(Preconditions.checkNotNullFromComponent(dependencies.productQuantityViewModel()));
      return instance;
    }

    @CanIgnoreReturnValue
    private PersonalizationCarouselHolder injectPersonalizationCarouselHolder(
        PersonalizationCarouselHolder instance) {
      // Gets only three values: the carousel view model, a registry from serviceModule, and the
      // shared preferences, which go to setAnalyticsHelper.
      instance.setPersonalizationViewModelSingleSource(Preconditions.checkNotNullFromComponent(dependencies.carouselViewModel()));
      instance.setLifecycleRegistry(serviceModule.createViewModelStore());
      instance.setAnalyticsHelper(Preconditions.checkNotNullFromComponent(dependencies.baseSharedPreferences()));
      return instance;
    }
  }
}
