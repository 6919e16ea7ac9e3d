/*
 * Builds, in two levels, the injector that fills several product-list, carousel and video-ad view
 * holders. ActivityComponentBuilder needs both an app component and a LifecycleRegistryFactory
 * before build. The component it builds keeps one lazily made LifecycleRegistry and hands it, with
 * the app component, to every scoped injector that its create method returns. A scoped injector
 * builds its collaborators through private create methods on each call, taking application, data
 * source, shared preferences and Retrofit from the app component and the rest from the
 * FeatureModule given to create. Each public inject method delegates to a private one that calls
 * the holder's setters in a fixed order.
 */
package app.di11;

import com.jalladex.carrefouruae.feature.sponsorListing.api.SponsorListingService;
import com.jalladex.persistence.data.cms.components.ComponentsDao;
import com.jalladex.persistence.data.cms.components.ComponentsRepository;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import di.DaggerAppComponent;
import androidx.lifecycle.LifecycleRegistry;
import com.jalladex.persistence.AppDatabase;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import network.api.PageComponentsApi;
import app.api.ProductsApi;
import app.api.RelevanceApi;
import app.cart2.ProductImpressionTracker;
import app.category.productlist.AdtechBrandShelfViewHolder;
import app.category.productlist.CategoryCarouselViewHolder;
import app.category.productlist.CategoryProductListViewHolder;
import app.category.productlist.CollectionsComponentViewHolder;
import app.category.productlist.ProductCarouselHolder;
import app.category.productlist.SingleSourceCarouselViewHolder;
import app.category.productlist.SponsoredCarouselViewHolder;
import app.di.LifecycleRegistryFactory;
import app.di12.ConfigFactory;
import app.di12.FeatureModule;
import app.di12.SponsorCacheFactory;
import app.di3.ConfigServiceFactory;
import app.di3.OrderServiceModule;
import app.di3.RemoteApiFactory;
import app.di3.RemoteApiProviderFactory;
import app.flagship.FlagshipViewModel;
import app.personalization.service.PersonalizationServiceImpl;
import app.plp.ProductListingViewModel;
import product.filters.FilterModelFactory;
import app.product.mapping.FlagshipResponseMapper;
import app.product.mapping.ProductDataMapper;
import app.singlesource.ComponentPageViewModel;
import app.singlesource.FlagshipProductsViewModel;
import app.singlesource.SingleSourceViewModel;
import carousel2.CarouselViewModel;
import network.api2.CategoryApi;
import recommendation.RecommendationRepository;
import videoads.VideoAdsRecyclerViewHolder;

/**
 * Holds no state; create is the only way to reach the builder, whose constructor is private.
 */
public final class ActivityComponentFactory {
  /**
   * Each call returns a new builder with both fields unset.
   */
  public static ActivityComponentBuilder create() {
    return new ActivityComponentBuilder();
  }

  public static final class ActivityComponentBuilder {
    /**
     * Holds the LifecycleRegistryFactory passed to withNetworkModule; it stays null until that
     * call, and build rejects null.
     */
    private LifecycleRegistryFactory commonModule;

    /**
     * Holds the app component passed to withCommonModule; build rejects it if still null.
     */
    private DaggerAppComponent.AppComponentImpl networkModule;

    private ActivityComponentBuilder() {
    }

    /**
     * Stores the app component in networkModule. build later passes it to the implementation,
     * where it becomes commonModule.
     */
    public ActivityComponentBuilder withCommonModule(DaggerAppComponent.AppComponentImpl commonModule) {
      // checkNotNull throws NullPointerException on a null argument, so the failure shows at this
      // setter rather than later in build.
      this.networkModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * The factory passed here supplies, through createLifecycleRegistry, the one LifecycleRegistry
     * that the built component shares; a null argument throws at once.
     */
    public ActivityComponentBuilder withNetworkModule(LifecycleRegistryFactory networkModule) {
      this.commonModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Both fields go to Preconditions.checkBuilderRequirement with their class before construction.
     * The constructor takes the LifecycleRegistryFactory first, then the app component.
     */
    public ScreenFactory build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when its setter was
      // never called, so both setters must run, in either order, before build.
      Preconditions.checkBuilderRequirement(commonModule, LifecycleRegistryFactory.class);
      Preconditions.checkBuilderRequirement(networkModule, DaggerAppComponent.AppComponentImpl.class);
      // Every build call makes a new component, and so a new cached LifecycleRegistry that is
      // separate from those of other components.
      return new ActivityComponentImpl(commonModule, networkModule);
    }
  }

  /**
   * Holds the app component and a single lifecycle registry provider, both shared by every scoped
   * injector made from this component.
   */
  private static final class ActivityComponentImpl implements ScreenFactory {
    /**
     * A reference to this instance, handed to each scoped injector by create.
     */
    private final ActivityComponentImpl self = this;

    /**
     * App component from the builder; scoped injectors read it directly for application, data
     * source, shared preferences and Retrofit.
     */
    private final DaggerAppComponent.AppComponentImpl commonModule;

    /**
     * Assigned once, by initProviders in the constructor; because of the DoubleCheck wrapper,
     * every get returns the same LifecycleRegistry.
     */
    private Provider<LifecycleRegistry> viewModelProvider;

    private ActivityComponentImpl(LifecycleRegistryFactory networkModuleParam,
        DaggerAppComponent.AppComponentImpl commonModuleParam) {
      this.commonModule = commonModuleParam;
      // Only the provider is built here; createLifecycleRegistry does not run until the first get.
      initProviders(networkModuleParam, commonModuleParam);
    }

    private void initProviders(LifecycleRegistryFactory networkModuleParam,
        DaggerAppComponent.AppComponentImpl commonModuleParam) {
      // DoubleCheck.provider calls the inner get at most once and caches the result, locking so
      // that concurrent first calls still see one instance. For example, eight holders injected
      // through three scoped injectors of this component all receive the same LifecycleRegistry.
      this.viewModelProvider = DoubleCheck.provider(new Provider<LifecycleRegistry>() {
        @Override
        public LifecycleRegistry get() {
          // The factory parameter is captured by this closure and is not stored in any field.
          return networkModuleParam.createLifecycleRegistry();
        }
      });
    }

    /**
     * Every call returns a new scoped injector with its own OrderServiceModule. All of them share
     * this component's provider and app component.
     */
    @Override
    public ScreenEventHandler create(FeatureModule featuresModuleParam) {
      // A null module throws NullPointerException before any injector is made.
      Preconditions.checkNotNull(featuresModuleParam);
      return new ActivityScopedImpl(self, featuresModuleParam);
    }
  }

  /**
   * Fills view holders for one FeatureModule. Its private create methods call their factories or
   * constructors again on each call and store nothing, while the LifecycleRegistry comes from the
   * parent's cached provider.
   */
  private static final class ActivityScopedImpl implements ScreenEventHandler {
    private final ActivityScopedImpl self = this;

    /**
     * Parent component: source of the shared LifecycleRegistry provider and of the app component.
     */
    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Supplies APIs, the DAO, the repository, the filter and listing managers and several
     * view-model factories through its provide methods.
     */
    private final FeatureModule featuresModule;

    /**
     * Created once per injector in the constructor, then passed to RemoteApiProviderFactory,
     * RemoteApiFactory and ConfigServiceFactory.
     */
    private final OrderServiceModule liveDataReceiverModule;

    private ActivityScopedImpl(ActivityComponentImpl activityComponentImplParam,
        FeatureModule featuresModuleParam) {
      this.activityComponentImpl = activityComponentImplParam;
      this.featuresModule = featuresModuleParam;
      this.liveDataReceiverModule = new OrderServiceModule();
    }

    private FlagshipResponseMapper createFeatureCache() {
      // A new ProductDataMapper and FlagshipResponseMapper on each call; only createPresenter uses
      // it.
      return new FlagshipResponseMapper(new ProductDataMapper());
    }

    private ProductImpressionTracker createRequestFactory() {
      // Combines the feature module with application, data source and shared preferences from the
      // app component; checkNotNullFromComponent throws NullPointerException if any of those
      // getters returns null.
      return ConfigFactory.provideProductImpressionTracker(featuresModule, Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.application()), Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.dataSourceProvider()), Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
    }

    private ProductsApi createTrackingStore() {
      // Uses the same Retrofit source as createAnalyticsTracker, but a different factory and API
      // type; both feed createEventDispatcher.
      return RemoteApiProviderFactory.provideApi(liveDataReceiverModule, Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.rxRetrofit()));
    }

    private RelevanceApi createAnalyticsTracker() {
      return RemoteApiFactory.provideRemoteApi(liveDataReceiverModule, Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.rxRetrofit()));
    }

    private SponsorListingService createSponsorListingService() {
      // Only createPresenter uses this service.
      return featuresModule.provideSponsorListingServiceInstance(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.rxRetrofit()));
    }

    private SingleSourceViewModel createBannerRequest() {
      // This, createPromoRequest, createMenuRequest and createListRequest take the same five
      // arguments in the same order: application, data source, a new ComponentsRepository, a
      // PageComponentsApi created from Retrofit, and shared preferences.
      return new SingleSourceViewModel(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.application()), Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.dataSourceProvider()), createComponentsRepository(), activityComponentImpl.commonModule.rxRetrofit().create(PageComponentsApi.class), Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
    }

    private FlagshipViewModel createPromoRequest() {
      // Only the video ads holder uses this view model.
      return new FlagshipViewModel(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.application()), Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.dataSourceProvider()), createComponentsRepository(), activityComponentImpl.commonModule.rxRetrofit().create(PageComponentsApi.class), Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
    }

    private FlagshipProductsViewModel createMenuRequest() {
      // Only the brand shelf holder uses this view model.
      return new FlagshipProductsViewModel(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.application()), Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.dataSourceProvider()), createComponentsRepository(), activityComponentImpl.commonModule.rxRetrofit().create(PageComponentsApi.class), Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
    }

    private ProductListingViewModel createPresenter() {
      // The deepest chain here: one call builds a filter manager, a listing manager, a
      // CategoryApi, a SponsorListingService and a new response mapper before SponsorCacheFactory
      // combines them. Three holders use it, and the category product list holder calls it twice.
      return SponsorCacheFactory.provideSponsorCache(featuresModule, Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.application()), Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.dataSourceProvider()), createFeedLoader(), featuresModule.provideListingManagerInstance(), createAddressSource(), createSponsorListingService(), createFeatureCache());
    }

    private CategoryApi createAddressSource() {
      return featuresModule.provideCategoryServiceV4ApiInstance(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.rxRetrofit()));
    }

    private ComponentsDao createComponentsDao() {
      // Gets the database from AppDatabase.Companion.getDatabase with the application on each
      // call, then asks the feature module for the DAO.
      return featuresModule.provideComponentsDao(AppDatabase.Companion.getDatabase(activityComponentImpl.commonModule.application()));
    }

    private ComponentsRepository createComponentsRepository() {
      // Each call makes a new DAO and repository, so each page view model built here receives its
      // own repository.
      return featuresModule.provideComponentsRepository(createComponentsDao());
    }

    private FilterModelFactory createFeedLoader() {
      // Builds the filter manager from shared preferences; only createPresenter uses it.
      return featuresModule.provideFilterManager(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
    }

    @CanIgnoreReturnValue
    private AdtechBrandShelfViewHolder injectAdtechBrandShelfViewHolder(
        AdtechBrandShelfViewHolder instance) {
      instance.setLifecycleRegistry(activityComponentImpl.viewModelProvider.get());
      instance.setViewModel(createMenuRequest());
      instance.setImpressionHelper(createRequestFactory());
      return instance;
    }

    /**
     * Here createCartLoader supplies the main view model, building a PersonalizationServiceImpl
     * over a RecommendationRepository that has two remote APIs.
     */
    @CanIgnoreReturnValue
    private CollectionsComponentViewHolder injectCollectionsComponentViewHolder(
        CollectionsComponentViewHolder instance) {
      instance.setLifecycleRegistry(activityComponentImpl.viewModelProvider.get());
      instance.setViewModel(createCartLoader());
      instance.setSharedPreferences(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
      return instance;
    }

    /**
     * Gets both a page-component view model and a carousel view model, each built with its own
     * collaborators, along with an impression tracker.
     */
    @CanIgnoreReturnValue
    private ProductCarouselHolder injectProductCarouselHolder(
        ProductCarouselHolder instance) {
      instance.setLifecycleRegistry(activityComponentImpl.viewModelProvider.get());
      // Two separate view models: a ComponentPageViewModel as the holder's view model and an
      // independently built CarouselViewModel as its personalization view model.
      instance.setViewModel(createListRequest());
      instance.setSharedPreferences(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
      instance.setPersonalizationViewModel(createCartLoader());
      // Shared preferences are set twice, on the base holder's field and the carousel's own,
      // both from the same source.
      instance.setBaeSharedPreferences(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
      instance.setImpressionHelper(createRequestFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private CategoryProductListViewHolder injectCategoryProductListViewHolder(
        CategoryProductListViewHolder instance) {
      instance.setLifecycleRegistry(activityComponentImpl.viewModelProvider.get());
      // createPresenter runs twice, so setViewModel and setCategoryProductListViewModel receive two distinct
      // ProductListingViewModel instances.
      instance.setViewModel(createPresenter());
      instance.setCategoryProductListViewModel(createPresenter());
      // Unlike the carousel holders, this holder gets no impression tracker and no personalization
      // view model.
      instance.setSharedPreferences(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
      return instance;
    }

    /**
     * Sets the shared registry, a new ProductListingViewModel, preferences, a new
     * CarouselViewModel, preferences again for the second setter, and a new impression tracker.
     */
    @CanIgnoreReturnValue
    private SingleSourceCarouselViewHolder injectSingleSourceCarouselViewHolder(
        SingleSourceCarouselViewHolder instance) {
      instance.setLifecycleRegistry(activityComponentImpl.viewModelProvider.get());
      instance.setViewModel(createPresenter());
      instance.setSharedPreferences(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
      instance.setPersonalizationViewModelSingleSource(createCartLoader());
      instance.setBaeSharedPreferences(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
      instance.setImpressionHelper(createRequestFactory());
      return instance;
    }

    /**
     * Same dependencies, in the same order, as injectSingleSourceCarouselViewHolder.
     */
    @CanIgnoreReturnValue
    private CategoryCarouselViewHolder injectCategoryCarouselViewHolder(
        CategoryCarouselViewHolder instance) {
      instance.setLifecycleRegistry(activityComponentImpl.viewModelProvider.get());
      instance.setViewModel(createPresenter());
      instance.setSharedPreferences(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
      instance.setPersonalizationViewModelSingleSource(createCartLoader());
      instance.setBaeSharedPreferences(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
      instance.setImpressionHelper(createRequestFactory());
      return instance;
    }

    /**
     * Gets a SingleSourceViewModel; setSharedPreferences and setSponsoredDataHelper both receive
     * the app component's shared preferences.
     */
    @CanIgnoreReturnValue
    private SponsoredCarouselViewHolder injectSponsoredCarouselViewHolder(
        SponsoredCarouselViewHolder instance) {
      instance.setLifecycleRegistry(activityComponentImpl.viewModelProvider.get());
      instance.setViewModel(createBannerRequest());
      instance.setSharedPreferences(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
      instance.setSponsoredDataHelper(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
      instance.setImpressionHelper(createRequestFactory());
      return instance;
    }

    /**
     * Gets a FlagshipViewModel; setSharedPreferences and setBaseHelper both receive the app
     * component's shared preferences.
     */
    @CanIgnoreReturnValue
    private VideoAdsRecyclerViewHolder injectVideoAdsRecyclerViewHolder(
        VideoAdsRecyclerViewHolder instance) {
      instance.setLifecycleRegistry(activityComponentImpl.viewModelProvider.get());
      instance.setViewModel(createPromoRequest());
      instance.setSharedPreferences(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
      instance.setBaseHelper(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
      instance.setImpressionHelper(createRequestFactory());
      return instance;
    }

    private ComponentPageViewModel createListRequest() {
      // Takes the same arguments as the three page view models above, but builds a
      // ComponentPageViewModel through the feature module's providePageComponentRepository.
      return featuresModule.providePageComponentRepository(Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.application()), Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.dataSourceProvider()), createComponentsRepository(), activityComponentImpl.commonModule.rxRetrofit().create(PageComponentsApi.class), Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
    }

    private CarouselViewModel createCartLoader() {
      // Each call runs the whole chain again: createEventSource, then createEventDispatcher, then
      // both remote API getters. Four holders call it, each building its own CarouselViewModel.
      return ConfigServiceFactory.provideCarouselViewModel(liveDataReceiverModule, Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.application()), createEventSource(), Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
    }

    private RecommendationRepository createEventDispatcher() {
      // Constructor order is the RelevanceApi, then the ProductsApi, then shared preferences.
      return new RecommendationRepository(createAnalyticsTracker(), createTrackingStore(), Preconditions.checkNotNullFromComponent(activityComponentImpl.commonModule.baseSharedPreferences()));
    }

    private PersonalizationServiceImpl createEventSource() {
      return new PersonalizationServiceImpl(createEventDispatcher());
    }

    /**
     * Each public inject overload only delegates to its private counterpart and drops the returned
     * instance; Java picks the overload by the argument's static type.
     */
    @Override
    public void inject(SponsoredCarouselViewHolder instance) {
      injectSponsoredCarouselViewHolder(instance);
    }

    @Override
    public void inject(SingleSourceCarouselViewHolder instance) {
      injectSingleSourceCarouselViewHolder(instance);
    }

    @Override
    public void inject(VideoAdsRecyclerViewHolder instance) {
      injectVideoAdsRecyclerViewHolder(instance);
    }

    @Override
    public void inject(CollectionsComponentViewHolder instance) {
      injectCollectionsComponentViewHolder(instance);
    }

    @Override
    public void inject(AdtechBrandShelfViewHolder instance) {
      injectAdtechBrandShelfViewHolder(instance);
    }

    @Override
    public void inject(CategoryProductListViewHolder instance) {
      injectCategoryProductListViewHolder(instance);
    }

    @Override
    public void inject(ProductCarouselHolder instance) {
      injectProductCarouselHolder(instance);
    }

    @Override
    public void inject(CategoryCarouselViewHolder instance) {
      injectCategoryCarouselViewHolder(instance);
    }
  }
}
