/*
 * Assembles the dependencies of two fragment types from getters on a supplied AppComponent and
 * from two modules. The Builder takes the AppComponent, fills in the modules and hands all three
 * to ComponentImpl. Each inject call then runs a private injector that sets fields through static
 * injector helpers. Every view model comes from a chain of private factory methods that ends at
 * AppComponent getters such as the Retrofit instances, shared preferences and the app database.
 * Every getter result passes through checkNotNullFromComponent, so a null from AppComponent throws
 * during injection rather than being stored in a field.
 */
package callbacks;

import app.deliveryslot.DeliverySlotApi;
import app.deliveryslot.DeliverySlotDataSource;
import app.di.providers2.ClpApiProvider;
import app.di.providers2.ClpUseCaseProvider;
import app.di.providers2.ComponentsUseCaseProvider;
import app.di.providers2.DeliveryInfoApiProvider;
import app.di.providers2.DeliverySlotApiProvider;
import app.di.providers2.DeliverySlotDataSourceProvider;
import app.di.providers2.LandingPageModule;
import app.di.providers2.PageStructureDaoProvider;
import app.di.providers2.PageStructureUseCaseProvider;
import app.di.providers2.ProfileUseCaseProvider;
import di.AppComponent;
import flutter.home.HomeFragment;
import app.home.HomeViewModel;
import app.pagecache.PageComponentsService;
import app.pagecache.PageStructureService;
import app.pagestructure.PageFeedInteractor;
import app.pagestructure.TopNavigationSlotInteractor;
import app.profile.GetProfileUseCaseFactory;
import app.profile.UserProfileModule;
import app.profile.UserProfileServiceFactory;
import app.profile.UserProfileServiceV2Factory;
import app.profile.UserProfileServiceV3Factory;
import app.referral.api.DeliveryInfoApi;
import app.singlesource.CategoryPageViewModel;
import app.ui.injection.AdtechActivityInjector;
import app.ui.injection.PageComponentsFragment;
import catalog.api.CategoryApi;
import com.jalladex.persistence.data.cms.pagestructure.PageStructureDAO;
import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.cysanex.base.feature.criteo.domain.CriteoUseCase;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.teldatec.identity.data.repository.profile.UserProfileRepository;
import com.teldatec.identity.data.repository.profile.UserProfileService;
import com.teldatec.identity.data.repository.profile.UserProfileServiceV2;
import com.teldatec.identity.data.repository.profile.UserProfileServiceV3;
import com.teldatec.identity.domain.profile.GetProfileUseCase;
import flutter.home.AddressFragmentInjector;
import network.api.PageComponentsApi;
import dagger.internal.Preconditions;

/**
 * Builds the IdentityComponent. Nothing in the component is cached, so every create or provide call
 * below constructs a fresh object tree over the AppComponent getters.
 */
public final class DaggerIdentityComponent {
  /**
   * Use this builder to construct an instance of {@link IdentityComponent}
   */
  public static Builder builder() {
    // Each call returns a new, empty Builder, and builders share no state.
    return new Builder();
  }

  /**
   * Use this builder to construct an instance of {@link IdentityComponent}
   */
  public static final class Builder {
    /**
     * Only appComponent can be set from outside; build() fills in the two modules while they are
     * still null.
     */
    private LandingPageModule featureModule;

    private UserProfileModule profileModule;

    /**
     * Stays null until appComponent(...) is called, and build() refuses to continue while it is
     * null.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * @param appComponent the module that provides the base {@link AppComponent} dependencies
     * @return this builder
     */
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws here, at the setter, instead of later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Calling build() twice on one builder reuses the modules made by the first call, since they
     * are no longer null. appComponent goes through Preconditions.checkBuilderRequirement before any ComponentImpl is created.
     */
    public IdentityComponent build() {
      // The Builder has no setters for the two modules, so the first build() creates both here.
      if (featureModule == null) {
        this.featureModule = new LandingPageModule();
      }
      if (profileModule == null) {
        this.profileModule = new UserProfileModule();
      }
      // Runs after the modules are created, so a build() that throws for a missing appComponent
      // still leaves both modules set on the builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ComponentImpl(featureModule, profileModule, appComponent);
    }
  }

  private static final class ComponentImpl implements IdentityComponent {
    private final ComponentImpl self = this;

    private final LandingPageModule featureModule;

    private final AppComponent appComponent;

    private final UserProfileModule profileModule;

    private ComponentImpl(LandingPageModule featureModuleParam, UserProfileModule profileModuleParam,
        AppComponent appComponentParam) {
      this.featureModule = featureModuleParam;
      this.appComponent = appComponentParam;
      this.profileModule = profileModuleParam;
    }

    /**
     * Combines four AppComponent getters with a newly built CriteoUseCase that wraps the
     * criteoRepository getter.
     */
    private AdtechViewModel createAdtechViewModel() {
      return new AdtechViewModel(Preconditions.checkNotNullFromComponent(appComponent.application()), Preconditions.checkNotNullFromComponent(appComponent.dataSourceProvider()), createCriteoUseCase(), Preconditions.checkNotNullFromComponent(appComponent.baseSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.areaLocationSource()));
    }

    private CriteoUseCase createCriteoUseCase() {
      return new CriteoUseCase(Preconditions.checkNotNullFromComponent(appComponent.criteoRepository()));
    }

    /**
     * Each GetProfileUseCase gets its own UserProfileRepository, and that repository builds three
     * profile services, so one call reaches three different Retrofit getters.
     */
    private GetProfileUseCase createGetProfileUseCase() {
      return GetProfileUseCaseFactory.provideGetProfileUseCase(profileModule, createUserProfileRepository(), Preconditions.checkNotNullFromComponent(appComponent.baseSharedPreferences()));
    }

    private UserProfileRepository createUserProfileRepository() {
      // The arguments are the V1, V2 and V3 services, built over apiRetrofit, clientRetrofit and
      // backendRetrofit respectively.
      return new UserProfileRepository(createUserProfileService(), createUserProfileServiceV2(), createUserProfileServiceV3());
    }

    private UserProfileService createUserProfileService() {
      // Each profile service factory also receives profileModule, which build() guarantees is
      // non-null.
      return UserProfileServiceFactory.provideUserProfileService(profileModule, Preconditions.checkNotNullFromComponent(appComponent.apiRetrofit()));
    }

    private UserProfileServiceV2 createUserProfileServiceV2() {
      return UserProfileServiceV2Factory.provideUserProfileServiceV2(profileModule, Preconditions.checkNotNullFromComponent(appComponent.clientRetrofit()));
    }

    private UserProfileServiceV3 createUserProfileServiceV3() {
      return UserProfileServiceV3Factory.provideUserProfileServiceV3(profileModule, Preconditions.checkNotNullFromComponent(appComponent.backendRetrofit()));
    }

    /**
     * The ClpUseCaseProvider call returns the CategoryPageViewModel itself, and that view model
     * receives its own CategoryApi and PageComponentsApi, not shared with any interactor built in
     * the same injection.
     */
    private CategoryPageViewModel provideCategoryPageViewModel() {
      return ClpUseCaseProvider.provideClpUseCase(featureModule, Preconditions.checkNotNullFromComponent(appComponent.application()), Preconditions.checkNotNullFromComponent(appComponent.dataSourceProvider()), provideCategoryApi(), provideClpApi(), Preconditions.checkNotNullFromComponent(appComponent.pageComponentsRepository()), Preconditions.checkNotNullFromComponent(appComponent.baseSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.areaLocationSource()));
    }

    /**
     * Builds a PageComponentsService, which makes one more PageComponentsApi over apiRetrofit, and
     * a fresh CategoryApi over serviceRetrofit.
     */
    private PageFeedInteractor providePageFeedInteractor() {
      return new PageFeedInteractor(providePageComponentsService(), provideCategoryApi(), Preconditions.checkNotNullFromComponent(appComponent.baseSharedPreferences()));
    }

    /**
     * Worked count for one call: provideClpApi runs twice, once through the page structure service
     * and once through the page components service. The call also creates one CategoryApi, one
     * DeliveryInfoApi, one DeliverySlotApi, one PageStructureDAO, and a UserProfileRepository with
     * three services.
     */
    private HomeViewModel provideHomeViewModel() {
      return ProfileUseCaseProvider.provideProfileUseCase(featureModule, Preconditions.checkNotNullFromComponent(appComponent.application()), Preconditions.checkNotNullFromComponent(appComponent.dataSourceProvider()), provideTopNavigationSlotInteractor(), providePageFeedInteractor(), Preconditions.checkNotNullFromComponent(appComponent.baseSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.areaLocationSource()), createGetProfileUseCase());
    }

    private TopNavigationSlotInteractor provideTopNavigationSlotInteractor() {
      return new TopNavigationSlotInteractor(providePageStructureService(), provideDeliverySlotDataSource(), Preconditions.checkNotNullFromComponent(appComponent.baseSharedPreferences()));
    }

    /**
     * The data source combines two APIs from different Retrofit getters: DeliveryInfoApi over
     * apiRetrofit and DeliverySlotApi over clientRetrofit.
     */
    private DeliverySlotDataSource provideDeliverySlotDataSource() {
      return DeliverySlotDataSourceProvider.provideDeliverySlotDataSource(featureModule, provideDeliveryInfoApi(), provideDeliverySlotApi(), Preconditions.checkNotNullFromComponent(appComponent.baseSharedPreferences()));
    }

    private PageComponentsService providePageComponentsService() {
      return ComponentsUseCaseProvider.provideComponentsUseCase(featureModule, provideClpApi(), Preconditions.checkNotNullFromComponent(appComponent.pageComponentsRepository()), Preconditions.checkNotNullFromComponent(appComponent.baseSharedPreferences()));
    }

    /**
     * Takes both a PageComponentsApi and a PageStructureDAO on appDatabase, so it depends on both
     * the network and the database getters.
     */
    private PageStructureService providePageStructureService() {
      return PageStructureUseCaseProvider.providePageStructureUseCase(featureModule, provideClpApi(), providePageStructureDao(), Preconditions.checkNotNullFromComponent(appComponent.baseSharedPreferences()));
    }

    private PageStructureDAO providePageStructureDao() {
      // The DAO is built over the appDatabase getter on every call, so each PageStructureService
      // gets its own DAO object.
      return PageStructureDaoProvider.providePageStructureDao(featureModule, Preconditions.checkNotNullFromComponent(appComponent.appDatabase()));
    }

    /**
     * Unlike the other providers, this calls the module method directly and wraps its result in
     * checkNotNullFromProvides, so a null CategoryApi throws here. It is the only serviceRetrofit
     * use in this component.
     */
    private CategoryApi provideCategoryApi() {
      return Preconditions.checkNotNullFromProvides(featureModule.provideAutomaticCategoriesApi(Preconditions.checkNotNullFromComponent(appComponent.serviceRetrofit())));
    }

    /**
     * Uses the same apiRetrofit getter as provideDeliveryInfoApi and createUserProfileService.
     */
    private PageComponentsApi provideClpApi() {
      return ClpApiProvider.provideClpApi(featureModule, Preconditions.checkNotNullFromComponent(appComponent.apiRetrofit()));
    }

    private DeliverySlotApi provideDeliverySlotApi() {
      return DeliverySlotApiProvider.provideDeliverySlotApi(featureModule, Preconditions.checkNotNullFromComponent(appComponent.clientRetrofit()));
    }

    private DeliveryInfoApi provideDeliveryInfoApi() {
      return DeliveryInfoApiProvider.provideDeliveryInfoApi(featureModule, Preconditions.checkNotNullFromComponent(appComponent.apiRetrofit()));
    }

    @CanIgnoreReturnValue
    private PageComponentsFragment injectPageComponentsFragment(PageComponentsFragment instance) {
      // Each call builds its own CategoryPageViewModel, HomeViewModel and AdtechViewModel; none is
      // shared with the HomeFragment injection.
      AdtechActivityInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.dataSourceProvider()));
      // injectViewModel receives the CategoryPageViewModel and injectPageStructureViewModel
      // receives the HomeViewModel, so keep each value with its setter when editing.
      AdtechActivityInjector.injectViewModel(instance, provideCategoryPageViewModel());
      AdtechActivityInjector.injectPageStructureViewModel(instance, provideHomeViewModel());
      AdtechActivityInjector.injectAdtechViewModel(instance, createAdtechViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // The pageComponentsViewModel slot receives a CategoryPageViewModel, built fresh on each injection.
      AddressFragmentInjector.injectPageComponentsViewModel(instance, provideCategoryPageViewModel());
      // Only the CategoryPageViewModel and the AdtechViewModel are built by this component; the
      // edit-order view model and both address view models come straight from AppComponent
      // getters.
      AddressFragmentInjector.injectEditOrderViewModel(instance, Preconditions.checkNotNullFromComponent(appComponent.editOrderViewModel()));
      AddressFragmentInjector.injectMSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.dataSourceProvider()));
      AddressFragmentInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.baseSharedPreferences()));
      // addressViewModel2 feeds injectAddressViewModel and addressViewModel feeds
      // injectAddressViewModelWithMap, so keep this pairing when editing.
      AddressFragmentInjector.injectAddressViewModel(instance, Preconditions.checkNotNullFromComponent(appComponent.addressViewModel2()));
      AddressFragmentInjector.injectAddressViewModelWithMap(instance, Preconditions.checkNotNullFromComponent(appComponent.addressViewModel()));
      AddressFragmentInjector.injectAdtechViewModel(instance, createAdtechViewModel());
      return instance;
    }

    @Override
    public void inject(PageComponentsFragment fragment) {
      // The injector's return value, the same fragment, is dropped, which @CanIgnoreReturnValue
      // allows.
      injectPageComponentsFragment(fragment);
    }

    @Override
    public void inject(HomeFragment fragment) {
      // Running inject again on the same fragment overwrites every field set here with newly
      // obtained values.
      injectHomeFragment(fragment);
    }
  }
}
