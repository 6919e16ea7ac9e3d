package app.di11;

import com.jalladex.carrefouruae.feature.sponsorListing.api.SponsorListingService;
import com.jalladex.persistence.data.cms.components.ComponentsDao;
import com.jalladex.persistence.data.cms.components.ComponentsRepository;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import address.component.AddressComponent;
import app.api.ProductsApi;
import app.api.RelevanceApi;
import app.cart2.ProductImpressionTracker;
import app.category.productlist.AdtechBrandShelfViewHolder;
import app.category.productlist.CarouselInjector_MembersInjector;
import app.category.productlist.CategoryCarouselInjector_MembersInjector;
import app.category.productlist.CategoryCarouselViewHolder;
import app.category.productlist.CategoryListInjector_MembersInjector;
import app.category.productlist.CategoryProductListViewHolder;
import app.category.productlist.CollectionsComponentViewHolder;
import app.category.productlist.ImpressionTrackerInjector;
import app.category.productlist.ProductCarouselHolder;
import app.category.productlist.SingleSourceCarouselViewHolder;
import app.category.productlist.SingleSourceInjector_MembersInjector;
import app.category.productlist.SponsoredCarouselInjector_MembersInjector;
import app.category.productlist.SponsoredCarouselViewHolder;
import app.di.LifecycleRegistryFactory;
import app.di.LifecycleRegistryModule;
import app.di.PreferencesInjector;
import app.di.ViewInjector;
import app.di12.AddressSourceModule;
import app.di12.CategoryApiModule;
import app.di12.ComponentPageModule;
import app.di12.ComponentsDaoModule;
import app.di12.ComponentsRepositoryModule;
import app.di12.ConfigFactory;
import app.di12.FeatureModule;
import app.di12.FilterModelModule;
import app.di12.SponsorCacheFactory;
import app.di12.SponsorListingServiceModule;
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
import videoads.VideoAdsInjector;
import videoads.VideoAdsRecyclerViewHolder;

/**
 * Hand-built component graph. The builder collects two modules, the component holds activity-wide
 * state, and each create call yields a scoped injector for view holders.
 */
public final class ActivityComponentFactory {
  public static ActivityComponentBuilder create() {
    return new ActivityComponentBuilder();
  }

  public static final class ActivityComponentBuilder {
    private LifecycleRegistryFactory commonModule;

    private AddressComponent networkModule;

    private ActivityComponentBuilder() {
    }

    /**
     * Stores the AddressComponent in networkModule. build later passes it to the implementation,
     * where it becomes commonModule.
     */
    public ActivityComponentBuilder withCommonModule(AddressComponent commonModule) {
      this.networkModule = zn0.g_2.b(commonModule);
      return this;
    }

    /**
     * Stores the LifecycleRegistryFactory in commonModule. build passes it first, as the source
     * for the view model provider.
     */
    public ActivityComponentBuilder withNetworkModule(LifecycleRegistryFactory networkModule) {
      this.commonModule = zn0.g_2.b(networkModule);
      return this;
    }

    /**
     * Both fields go to zn0.g_2.a with their class before construction. The constructor takes the
     * LifecycleRegistryFactory first, then the AddressComponent.
     */
    public ScreenFactory build() {
      zn0.g_2.a(commonModule, LifecycleRegistryFactory.class);
      zn0.g_2.a(networkModule, AddressComponent.class);
      return new ActivityComponentImpl(commonModule, networkModule);
    }
  }

  /**
   * Holds the AddressComponent and a single view model provider, both shared by every scoped
   * injector made from this component.
   */
  private static final class ActivityComponentImpl implements ScreenFactory {
    private final ActivityComponentImpl self = this;

    private final AddressComponent commonModule;

    /**
     * Created once in initProviders. Each injection calls get() on this same provider instead of
     * building a new one.
     */
    private Provider<androidx.lifecycle.e0_2> viewModelProvider;

    private ActivityComponentImpl(LifecycleRegistryFactory networkModuleParam,
        AddressComponent commonModuleParam) {
      this.commonModule = commonModuleParam;
      initProviders(networkModuleParam, commonModuleParam);
    }

    /**
     * The LifecycleRegistryFactory is used only here and is not kept as a field.
     */
    private void initProviders(LifecycleRegistryFactory networkModuleParam,
        AddressComponent commonModuleParam) {
      this.viewModelProvider = zn0.c_2.a(LifecycleRegistryModule.provideLifecycleRegistry(networkModuleParam));
    }

    /**
     * Every call returns a new scoped injector with its own OrderServiceModule. All of them share
     * this component's provider and AddressComponent.
     */
    @Override
    public ScreenEventHandler create(FeatureModule featuresModuleParam) {
      zn0.g_2.b(featuresModuleParam);
      return new ActivityScopedImpl(self, featuresModuleParam);
    }
  }

  /**
   * Nothing here is cached. Each create method builds a fresh object graph per call, so two
   * injections never share view models, repositories or API wrappers.
   */
  private static final class ActivityScopedImpl implements ScreenEventHandler {
    private final ActivityScopedImpl self = this;

    private final ActivityComponentImpl activityComponentImpl;

    private final FeatureModule featuresModule;

    private final OrderServiceModule liveDataReceiverModule;

    private ActivityScopedImpl(ActivityComponentImpl activityComponentImplParam,
        FeatureModule featuresModuleParam) {
      this.activityComponentImpl = activityComponentImplParam;
      this.featuresModule = featuresModuleParam;
      // One OrderServiceModule per scoped injector, reused by every API and carousel view model it
      // creates.
      this.liveDataReceiverModule = new OrderServiceModule();
    }

    private FlagshipResponseMapper createFeatureCache() {
      return new FlagshipResponseMapper(new ProductDataMapper());
    }

    private ProductImpressionTracker createRequestFactory() {
      return ConfigFactory.provideConfig(featuresModule, zn0.g_2.e(activityComponentImpl.commonModule.getApplication()), zn0.g_2.e(activityComponentImpl.commonModule.getPreferenceUtils()), zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
    }

    private ProductsApi createTrackingStore() {
      return RemoteApiProviderFactory.provideApi(liveDataReceiverModule, zn0.g_2.e(activityComponentImpl.commonModule.getProductsRetrofit()));
    }

    private RelevanceApi createAnalyticsTracker() {
      return RemoteApiFactory.provideRemoteApi(liveDataReceiverModule, zn0.g_2.e(activityComponentImpl.commonModule.getRelevanceRetrofit()));
    }

    private SponsorListingService createSponsorListingService() {
      return SponsorListingServiceModule.provideSponsorListingService(featuresModule, zn0.g_2.e(activityComponentImpl.commonModule.getDeliveryRetrofit()));
    }

    /**
     * These three view models take the same five arguments, and each gets its own newly built
     * ComponentsRepository.
     */
    private SingleSourceViewModel createBannerRequest() {
      return new SingleSourceViewModel(zn0.g_2.e(activityComponentImpl.commonModule.getApplication()), zn0.g_2.e(activityComponentImpl.commonModule.getPreferenceUtils()), createComponentsRepository(), zn0.g_2.e(activityComponentImpl.commonModule.getConfiguration()), zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
    }

    private FlagshipViewModel createPromoRequest() {
      return new FlagshipViewModel(zn0.g_2.e(activityComponentImpl.commonModule.getApplication()), zn0.g_2.e(activityComponentImpl.commonModule.getPreferenceUtils()), createComponentsRepository(), zn0.g_2.e(activityComponentImpl.commonModule.getConfiguration()), zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
    }

    private FlagshipProductsViewModel createMenuRequest() {
      return new FlagshipProductsViewModel(zn0.g_2.e(activityComponentImpl.commonModule.getApplication()), zn0.g_2.e(activityComponentImpl.commonModule.getPreferenceUtils()), createComponentsRepository(), zn0.g_2.e(activityComponentImpl.commonModule.getConfiguration()), zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
    }

    /**
     * This is the heaviest chain. Each call builds a new filter model, address source,
     * CategoryApi, SponsorListingService and response mapper.
     */
    private ProductListingViewModel createPresenter() {
      return SponsorCacheFactory.provideSponsorCache(featuresModule, zn0.g_2.e(activityComponentImpl.commonModule.getApplication()), zn0.g_2.e(activityComponentImpl.commonModule.getPreferenceUtils()), createFeedLoader(), AddressSourceModule.provideAddressSource(featuresModule), createAddressSource(), createSponsorListingService(), createFeatureCache());
    }

    private CategoryApi createAddressSource() {
      return CategoryApiModule.provideCategoryApi(featuresModule, zn0.g_2.e(activityComponentImpl.commonModule.getOrderRetrofit()));
    }

    private ComponentsDao createComponentsDao() {
      return ComponentsDaoModule.provideComponentsDaoInstance(featuresModule, zn0.g_2.e(activityComponentImpl.commonModule.getRoomDb()));
    }

    /**
     * Creates a new ComponentsDao from the Room database on every call.
     */
    private ComponentsRepository createComponentsRepository() {
      return ComponentsRepositoryModule.provideComponentsRepositoryInstance(featuresModule, createComponentsDao());
    }

    private FilterModelFactory createFeedLoader() {
      return FilterModelModule.provideFilterModel(featuresModule, zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
    }

    /**
     * Fills the instance in place and returns it. The view model is a FlagshipProductsViewModel,
     * and the impression tracker is a fresh ProductImpressionTracker.
     */
    @CanIgnoreReturnValue
    private AdtechBrandShelfViewHolder injectAdtechBrandShelfViewHolder(
        AdtechBrandShelfViewHolder instance) {
      ViewInjector.setViewModelProvider(instance, activityComponentImpl.viewModelProvider.get());
      ViewInjector.setViewModel(instance, createMenuRequest());
      PreferencesInjector.injectSharedPreferences(instance, zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
      ImpressionTrackerInjector.injectImpressionTracker(instance, createRequestFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private CollectionsComponentViewHolder injectCollectionsComponentViewHolder(
        CollectionsComponentViewHolder instance) {
      ViewInjector.setViewModelProvider(instance, activityComponentImpl.viewModelProvider.get());
      ViewInjector.setViewModel(instance, createCartLoader());
      PreferencesInjector.injectSharedPreferences(instance, zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
      return instance;
    }

    @CanIgnoreReturnValue
    private ProductCarouselHolder injectProductCarouselHolder(
        ProductCarouselHolder instance) {
      ViewInjector.setViewModelProvider(instance, activityComponentImpl.viewModelProvider.get());
      // Two separate view models: a ComponentPageViewModel through ViewInjector and an
      // independently built CarouselViewModel through the carousel injector.
      ViewInjector.setViewModel(instance, createListRequest());
      PreferencesInjector.injectSharedPreferences(instance, zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
      CarouselInjector_MembersInjector.injectMCarouselViewModel(instance, createCartLoader());
      // Shared preferences are set twice, through PreferencesInjector and the carousel injector,
      // both from the same source.
      CarouselInjector_MembersInjector.injectMSharedPreferences(instance, zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
      CarouselInjector_MembersInjector.injectMImpressionTracker(instance, createRequestFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private CategoryProductListViewHolder injectCategoryProductListViewHolder(
        CategoryProductListViewHolder instance) {
      ViewInjector.setViewModelProvider(instance, activityComponentImpl.viewModelProvider.get());
      // createPresenter runs twice, so setViewModel and injectMPageViewModel receive two distinct
      // ProductListingViewModel instances.
      ViewInjector.setViewModel(instance, createPresenter());
      CategoryListInjector_MembersInjector.injectMPageViewModel(instance, createPresenter());
      CategoryListInjector_MembersInjector.injectMSharedPreferences(instance, zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
      return instance;
    }

    @CanIgnoreReturnValue
    private SingleSourceCarouselViewHolder injectSingleSourceCarouselViewHolder(
        SingleSourceCarouselViewHolder instance) {
      ViewInjector.setViewModelProvider(instance, activityComponentImpl.viewModelProvider.get());
      // The ProductListingViewModel and the CarouselViewModel here are built independently, so
      // neither shares its repositories or APIs with the other.
      ViewInjector.setViewModel(instance, createPresenter());
      PreferencesInjector.injectSharedPreferences(instance, zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
      SingleSourceInjector_MembersInjector.injectMCarouselViewModel(instance, createCartLoader());
      SingleSourceInjector_MembersInjector.injectMSharedPreferences(instance, zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
      SingleSourceInjector_MembersInjector.injectMImpressionTracker(instance, createRequestFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private CategoryCarouselViewHolder injectCategoryCarouselViewHolder(
        CategoryCarouselViewHolder instance) {
      ViewInjector.setViewModelProvider(instance, activityComponentImpl.viewModelProvider.get());
      ViewInjector.setViewModel(instance, createPresenter());
      PreferencesInjector.injectSharedPreferences(instance, zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
      CategoryCarouselInjector_MembersInjector.injectMCarouselViewModel(instance, createCartLoader());
      CategoryCarouselInjector_MembersInjector.injectMSharedPreferences(instance, zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
      CategoryCarouselInjector_MembersInjector.injectMImpressionTracker(instance, createRequestFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private SponsoredCarouselViewHolder injectSponsoredCarouselViewHolder(
        SponsoredCarouselViewHolder instance) {
      ViewInjector.setViewModelProvider(instance, activityComponentImpl.viewModelProvider.get());
      ViewInjector.setViewModel(instance, createBannerRequest());
      PreferencesInjector.injectSharedPreferences(instance, zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
      SponsoredCarouselInjector_MembersInjector.injectMSharedPreferences(instance, zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
      SponsoredCarouselInjector_MembersInjector.injectMImpressionTracker(instance, createRequestFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private VideoAdsRecyclerViewHolder injectVideoAdsRecyclerViewHolder(
        VideoAdsRecyclerViewHolder instance) {
      ViewInjector.setViewModelProvider(instance, activityComponentImpl.viewModelProvider.get());
      ViewInjector.setViewModel(instance, createPromoRequest());
      PreferencesInjector.injectSharedPreferences(instance, zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
      VideoAdsInjector.injectSharedPreferences(instance, zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
      VideoAdsInjector.injectImpressionTracker(instance, createRequestFactory());
      return instance;
    }

    private ComponentPageViewModel createListRequest() {
      return ComponentPageModule.provideComponentPage(featuresModule, zn0.g_2.e(activityComponentImpl.commonModule.getApplication()), zn0.g_2.e(activityComponentImpl.commonModule.getPreferenceUtils()), createComponentsRepository(), zn0.g_2.e(activityComponentImpl.commonModule.getConfiguration()), zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
    }

    /**
     * Each call builds a new PersonalizationServiceImpl, a new RecommendationRepository and both
     * remote APIs beneath it.
     */
    private CarouselViewModel createCartLoader() {
      return ConfigServiceFactory.provideConfigService(liveDataReceiverModule, zn0.g_2.e(activityComponentImpl.commonModule.getApplication()), createEventSource(), zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
    }

    private RecommendationRepository createEventDispatcher() {
      return new RecommendationRepository(createAnalyticsTracker(), createTrackingStore(), zn0.g_2.e(activityComponentImpl.commonModule.getBaseSharedPreferences()));
    }

    private PersonalizationServiceImpl createEventSource() {
      return new PersonalizationServiceImpl(createEventDispatcher());
    }

    /**
     * The public inject methods discard the returned instance, because the holder is filled in
     * place.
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
