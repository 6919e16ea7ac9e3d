/*
 * Builds the object graph that supplies CMS views and view holders with a lifecycle owner, view
 * models, shared preferences and helper dependencies. DaggerAppComponent.builder() takes a
 * LifecycleRegistryFactory and an AddressComponent and returns an AppComponentImpl. That root
 * turns the AddressComponent's accessors into Providers and keeps one memoized e0_2. Its
 * create*Component methods each hand back a new subcomponent bound to a caller-supplied module. A
 * view calls inject(view) on that subcomponent, which sets the view's fields through the injector
 * helpers. DAOs, repositories and view models come either from DoubleCheck providers built once
 * per subcomponent or from factory calls repeated on every injection.
 */
package app.di;

import android.app.Application;

import address.component.AddressComponent;
import androidx.lifecycle.e0_2;
import cms.banner.di.ComponentsBannerComponent;
import cms.banner.di.ComponentsBannerModule;
import cms.banner.di.ComponentsBannerModule_ProvideComponentsDaoFactory;
import cms.banner.di.ComponentsBannerModule_ProvideComponentsRepositoryFactory;
import cms.banner.di.ComponentsBannerModule_ProvideViewModelFactory;
import cms.banner.view.ComponentsBanner;
import cms.banner.viewmodel.BannerViewModel;
import cms.card.di.ComponentsCardComponent;
import cms.card.di.ComponentsCardModule;
import cms.card.di.ComponentsCardModule_ProvideComponentsDaoFactory;
import cms.card.di.ComponentsCardModule_ProvideComponentsRepositoryFactory;
import cms.card.di.ComponentsCardModule_ProvideViewModelFactory;
import cms.card.view.ComponentsPager;
import cms.card.viewmodel.PagerViewModel;
import cms.carousel.view.ComponentsCarousel;
import cms.carousel.view.ComponentsCarouselInjector;
import cms.carousel.viewmodel.CarouselViewModel;
import cms.categorycircle.di.CategoryCircleComponent;
import cms.categorycircle.di.CategoryCircleModule;
import cms.categorycircle.di.CategoryCircleModule_ProvideComponentsDaoFactory;
import cms.categorycircle.di.CategoryCircleModule_ProvideComponentsRepositoryFactory;
import cms.categorycircle.di.CategoryCircleModule_ProvideViewModelFactory;
import cms.categorycircle.inject.CategoryCircleViewHolderInjector;
import cms.categorycircle.viewmodel.CategoryCircleViewModel;
import cms.components.di.ComponentsComponent;
import cms.components.di.ComponentsModule;
import cms.components.di.ComponentsModule_ProvideComponentsDaoFactory;
import cms.components.di.ComponentsModule_ProvideComponentsRepositoryFactory;
import cms.components.di.ComponentsModule_ProvideViewModelFactory;
import cms.components.view.ComponentsGroupView;
import cms.components.view.ComponentsGroupViewInjector;
import components.viewmodel.ComponentsViewModel;
import cms.criteo.di.CriteoComponent;
import cms.criteo.di.CriteoModule;
import cms.criteo.di.CriteoModule_ProvideAdViewModelFactory;
import cms.criteo.di.CriteoModule_ProvideComponentsDaoFactory;
import cms.criteo.di.CriteoModule_ProvideComponentsRepositoryFactory;
import cms.criteo.di.CriteoModule_ProvideViewModelFactory;
import cms.criteo.view.CriteoAdView;
import cms.criteo.viewmodel.CriteoAdViewModel;
import cms.dialog.di.ComponentsDialogComponent;
import cms.dialog.di.ComponentsDialogModule;
import cms.dialog.di.ComponentsDialogModule_ProvideComponentsDaoFactory;
import cms.dialog.di.ComponentsDialogModule_ProvideComponentsRepositoryFactory;
import cms.dialog.di.ComponentsDialogModule_ProvideViewModelFactory;
import cms.dialog.view.ComponentsDialog;
import cms.dialog.viewmodel.DialogViewModel;
import cms.drawer.di.ComponentsDrawerComponent;
import cms.drawer.di.ComponentsDrawerModule;
import cms.drawer.di.ComponentsDrawerModule_ProvideComponentsDaoFactory;
import cms.drawer.di.ComponentsDrawerModule_ProvideComponentsRepositoryFactory;
import cms.drawer.di.ComponentsDrawerModule_ProvideViewModelFactory;
import cms.drawer.view.ComponentsWidget;
import cms.drawer.viewmodel.WidgetViewModel;
import cms.filter.di.ComponentsSliderComponent;
import cms.filter.di.ComponentsSliderModule;
import cms.filter.di.ComponentsSliderModule_ProvideComponentsDaoFactory;
import cms.filter.di.ComponentsSliderModule_ProvideComponentsRepositoryFactory;
import cms.filter.di.ComponentsSliderModule_ProvideViewModelFactory;
import cms.filter.di.FilterComponent;
import cms.filter.di.FilterModule;
import cms.filter.di.FilterModule_ProvideComponentsDaoFactory;
import cms.filter.di.FilterModule_ProvideComponentsRepositoryFactory;
import cms.filter.di.FilterModule_ProvideViewModelFactory;
import cms.filter.view.ComponentsFilter;
import cms.filter.view.ComponentsFilterInjector;
import cms.filter.view.ComponentsSlider;
import cms.filter.viewmodel.FilterViewModel;
import cms.filter.viewmodel.SliderViewModel;
import cms.footer.di.ComponentsFooterComponent;
import cms.footer.di.ComponentsFooterModule;
import cms.footer.di.ComponentsFooterModule_ProvideViewModelFactory;
import cms.footer.view.ComponentsFooter;
import cms.footer.view.FooterViewModel;
import cms.fragment.di.ComponentsFragmentComponent;
import cms.fragment.di.ComponentsFragmentModule;
import cms.fragment.di.ComponentsFragmentModule_ProvideComponentsDaoFactory;
import cms.fragment.di.ComponentsFragmentModule_ProvideComponentsRepositoryFactory;
import cms.fragment.view.CategoryFragment;
import cms.grid.di.ComponentsGridComponent;
import cms.grid.di.ComponentsGridModule;
import cms.grid.di.ComponentsGridModule_ProvideComponentsDaoFactory;
import cms.grid.di.ComponentsGridModule_ProvideComponentsRepositoryFactory;
import cms.grid.di.ComponentsGridModule_ProvideViewModelFactory;
import cms.grid.view.ComponentsGrid;
import cms.grid.viewmodel.GridViewModel;
import cms.header.di.ComponentsHeaderComponent;
import cms.header.di.ComponentsHeaderModule;
import cms.header.di.ComponentsHeaderModule_ProvideComponentsDaoFactory;
import cms.header.di.ComponentsHeaderModule_ProvideComponentsRepositoryFactory;
import cms.header.di.ComponentsHeaderModule_ProvideViewModelFactory;
import cms.header.view.ComponentsHeader;
import cms.header.view.ComponentsHeaderInjector;
import cms.header.viewmodel.HeaderViewModel;
import cms.hint.di.ComponentsHintComponent;
import cms.hint.di.ComponentsHintModule;
import cms.hint.di.ComponentsHintModule_ProvideComponentsDaoFactory;
import cms.hint.di.ComponentsHintModule_ProvideComponentsRepositoryFactory;
import cms.hint.di.ComponentsHintModule_ProvideViewModelFactory;
import cms.hint.view.ComponentsHint;
import cms.hint.viewmodel.HintViewModel;
import cms.list.di.ComponentsListModule;
import cms.list.di.ComponentsListModule_ProvideComponentsDaoFactory;
import cms.list.di.ComponentsListModule_ProvideComponentsRepositoryFactory;
import cms.list.di.ComponentsListModule_ProvideViewModelFactory;
import cms.list.di.ListComponent;
import cms.list.view.ComponentsList;
import cms.list.viewmodel.ListViewModel;
import cms.map.di.ComponentsViewComponent;
import cms.map.di.ComponentsViewModule;
import cms.map.di.ComponentsViewModule_ProvideComponentsDaoFactory;
import cms.map.di.ComponentsViewModule_ProvideComponentsRepositoryFactory;
import cms.map.di.ComponentsViewModule_ProvideViewModelFactory;
import cms.map.view.ComponentsMap;
import cms.map.viewmodel.MapViewModel;
import cms.menu.di.ComponentsMenuComponent;
import cms.menu.di.ComponentsMenuModule;
import cms.menu.di.ComponentsMenuModule_ProvideComponentsDaoFactory;
import cms.menu.di.ComponentsMenuModule_ProvideComponentsRepositoryFactory;
import cms.menu.di.ComponentsMenuModule_ProvideViewModelFactory;
import cms.menu.view.ComponentsMenuItem;
import cms.menu.viewmodel.MenuViewModel;
import cms.preferences.di.PreferencesComponent;
import app.di.preferences.PreferencesModule;
import cms.preferences.di.PreferencesModule_ProvideViewModelFactory;
import cms.preferences.view.ComponentsPreferences;
import cms.preferences.view.PreferencesViewModel;
import cms.presenter.di.ComponentsPresenterComponent;
import cms.presenter.di.ComponentsPresenterModule;
import cms.presenter.di.ComponentsPresenterModule_ProvideComponentsDaoFactory;
import cms.presenter.di.ComponentsPresenterModule_ProvideComponentsRepositoryFactory;
import cms.presenter.di.ComponentsPresenterModule_ProvideViewModelFactory;
import cms.presenter.view.ComponentsPresenter;
import cms.presenter.view.PresenterHeaderView;
import cms.presenter.view.PresenterHeaderViewInjector;
import cms.presenter.view.PresenterItemView;
import cms.presenter.view.PresenterItemViewInjector;
import cms.presenter.viewmodel.PresenterViewModel;
import cms.rating.di.ComponentsRatingComponent;
import cms.rating.di.ComponentsRatingModule;
import cms.rating.di.ComponentsRatingModule_ProvideComponentsDaoFactory;
import cms.rating.di.ComponentsRatingModule_ProvideComponentsRepositoryFactory;
import cms.rating.di.ComponentsRatingModule_ProvideViewModelFactory;
import cms.rating.summary.RatingSummaryView;
import cms.rating.summary.RatingSummaryViewInjector;
import cms.rating.view.ComponentsRating;
import cms.rating.view.ComponentsRatingInjector;
import cms.rating.viewmodel.RatingViewModel;
import cms.result.handler.ResultHandler;
import cms.route.di.ComponentsRouteComponent;
import cms.route.di.ComponentsRouteModule;
import cms.route.di.ComponentsRouteModule_ProvideComponentsDaoFactory;
import cms.route.di.ComponentsRouteModule_ProvideComponentsRepositoryFactory;
import cms.route.di.ComponentsRouteModule_ProvideViewModelFactory;
import cms.route.view.ComponentsRoute;
import cms.route.viewmodel.RouteViewModel;
import cms.search.di.ComponentsSearchComponent;
import cms.search.di.ComponentsSearchModule;
import cms.search.di.ComponentsSearchModule_ProvideComponentsDaoFactory;
import cms.search.di.ComponentsSearchModule_ProvideComponentsRepositoryFactory;
import cms.search.di.ComponentsSearchModule_ProvideFilterViewModelFactory;
import cms.search.di.ComponentsSearchModule_ProvideResultHandlerFactory;
import cms.search.di.ComponentsSearchModule_ProvideSearchHandlerFactory;
import cms.search.di.ComponentsSearchModule_ProvideViewModelFactory;
import cms.search.handler.SearchHandler;
import cms.search.result.SearchResultView;
import cms.search.result.SearchResultViewInjector;
import cms.search.view.ComponentsSearch;
import cms.search.view.ComponentsSearchInjector;
import cms.search.viewmodel.SearchViewModel;
import cms.section.di.ComponentsSectionComponent;
import cms.section.di.ComponentsSectionModule;
import cms.section.di.ComponentsSectionModule_ProvideComponentsDaoFactory;
import cms.section.di.ComponentsSectionModule_ProvideComponentsRepositoryFactory;
import cms.section.di.ComponentsSectionModule_ProvideViewModelFactory;
import cms.section.view.ComponentsSection;
import cms.section.viewmodel.SectionViewModel;
import cms.shared.di.ViewHolderModule;
import cms.shared.di.ViewHolderModule_ProvideDependencyFactory;
import cms.sheet.di.ComponentsSheetComponent;
import cms.sheet.di.ComponentsSheetModule;
import cms.sheet.di.ComponentsSheetModule_ProvideComponentsDaoFactory;
import cms.sheet.di.ComponentsSheetModule_ProvideComponentsRepositoryFactory;
import cms.sheet.di.ComponentsSheetModule_ProvideViewModelFactory;
import cms.sheet.view.ComponentsSheet;
import cms.sheet.viewmodel.SheetViewModel;
import cms.sponsored.view.SponsoredBannerView;
import cms.sponsored.view.SponsoredComponentView;
import cms.sponsored.viewmodel.SponsoredViewModel;
import cms.tab.di.ComponentsTabModule;
import cms.tab.di.ComponentsTabModule_ProvideComponentsDaoFactory;
import cms.tab.di.ComponentsTabModule_ProvideComponentsRepositoryFactory;
import cms.tab.di.ComponentsTabModule_ProvideViewModelFactory;
import cms.tab.di.TabComponent;
import cms.tab.view.ComponentsTab;
import cms.tab.viewmodel.TabViewModel;
import cms.toolbar.di.ComponentsToolbarComponent;
import cms.toolbar.di.ComponentsToolbarModule;
import cms.toolbar.di.ComponentsToolbarModule_ProvideComponentsDaoFactory;
import cms.toolbar.di.ComponentsToolbarModule_ProvideComponentsRepositoryFactory;
import cms.toolbar.di.ComponentsToolbarModule_ProvideViewModelFactory;
import cms.toolbar.view.ComponentsToolbar;
import cms.toolbar.viewmodel.ToolbarViewModel;
import com.jalladex.cms.feature.categorycircle.viewholder.CategoryCircleComponentViewHolder;
import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.cms.components.ComponentsDao;
import com.jalladex.persistence.data.cms.components.ComponentsRepository;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.api.CitrusBannerApi;
import network.api.PageComponentsApi;

/**
 * Entry point only. Nothing is built until builder() and then Builder.build() are called, and
 * neither the class nor AppComponentImpl keeps any static state, so separate builds give fully
 * separate graphs.
 */
public final class DaggerAppComponent {
    /**
     * Hands out a fresh, empty Builder on every call. Both setters must be called on it before
     * build() or build() fails.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two inputs the root component cannot make for itself. The setters can be called
     * in either order and again to replace a value; only the values present at build() time are
     * used.
     */
    public static final class Builder {
        /**
         * Source of the shared e0_2 lifecycle owner. It is passed to
         * LifecycleRegistryModule.create in AppComponentImpl.initialize and is not kept after
         * that.
         */
        private LifecycleRegistryFactory appModule;

        /**
         * Parent component that supplies the Application, database, scheduler, APIs, filter data
         * and shared preferences. AppComponentImpl keeps this reference for its whole life and
         * asks it again whenever a dependency is needed.
         */
        private AddressComponent dependencies;

        /**
         * Rejects null at once with a NullPointerException from Preconditions.checkNotNull, so a
         * missing parent is reported here rather than at first injection. Returns this so calls
         * can be chained.
         */
        public Builder setDependencies(AddressComponent dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * Same null rule as setDependencies. A null factory fails here with NullPointerException
         * instead of being stored.
         */
        public Builder setAppModule(LifecycleRegistryFactory appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Returns the root as the ViewHolderComponent interface, so callers only reach it through
         * the create*Component methods.
         */
        public ViewHolderComponent build() {
            // Dagger's checkBuilderRequirement throws IllegalStateException naming the class when
            // the field is still null. Calling build() without setAppModule therefore fails before
            // any provider exists; the second check does the same for setDependencies.
            Preconditions.checkBuilderRequirement(appModule, LifecycleRegistryFactory.class);
            Preconditions.checkBuilderRequirement(dependencies, AddressComponent.class);
            // Each build() makes a new AppComponentImpl. Two builds from the same Builder share
            // the same inputs but get separate memoized lifecycle owners.
            return new AppComponentImpl(appModule, dependencies);
        }

        /**
         * Private so that builder() is the only way to get a Builder.
         */
        private Builder() {}
    }

    /**
     * Root of the graph. It stores the parent AddressComponent and wraps each parent accessor in a
     * small Provider class. It exposes those providers to the nested subcomponents through static
     * accessors and creates one subcomponent per create*Component call. Only the lifecycle owner
     * is memoized here; every other provider asks the parent again on each get().
     */
    private static final class AppComponentImpl implements ViewHolderComponent {
        /**
         * Wrapped in DoubleCheck, so the first get() builds the e0_2 and every later get() from
         * any subcomponent of this root returns that same instance.
         */
        private Provider<e0_2> lifecycleOwnerProvider;

        /**
         * Not memoized. Each get() calls dependencies.application() again and null-checks the
         * result.
         */
        private Provider<Application> applicationProvider;

        private Provider<SchedulerProvider> baseUtilsProvider;

        private Provider<AppDatabase> appDatabaseProvider;

        /**
         * Despite its name, this supplies PageComponentsApi from dependencies.pageComponentsApi().
         * Subcomponents reach it through getRepositoryProvider and pass it to view model factories
         * as the page API argument.
         */
        private Provider<PageComponentsApi> repositoryProvider;

        /**
         * Passed as a Provider to the grid, header and search view model factories, which read it
         * lazily. Other subcomponents call getBaseSharedPreferences() on the parent directly
         * instead.
         */
        private Provider<BaseSharedPreferences> sharedPreferencesProvider;

        /**
         * Wraps dependencies.citrusBannerApi() the same way as the other parent-backed providers.
         * ComponentsCarouselSubcomponent reads the banner API straight from the parent rather than
         * through this field.
         */
        private Provider<CitrusBannerApi> configProvider;

        private final AppComponentImpl appComponent = this;

        /**
         * Final and set in the constructor before initialize runs, so the static accessors below
         * never see it unset once construction finishes.
         */
        private final AddressComponent dependencies;

        /**
         * Static accessors let the nested subcomponent classes read the root's private fields
         * through a reference they hold. Subcomponents use this one to call parent accessors
         * directly, with a null check at every use.
         */
        static AddressComponent getDependencies(AppComponentImpl instance) {
            return instance.dependencies;
        }

        /**
         * Returns a raw Provider, so callers rely on the factory they pass it to for the element
         * type. The DAO providers in subcomponents take it as the database source when they are
         * first built.
         */
        static Provider getAppDatabaseProvider(AppComponentImpl instance) {
            return instance.appDatabaseProvider;
        }

        static Provider getApplicationProvider(AppComponentImpl instance) {
            return instance.applicationProvider;
        }

        static Provider getSharedPreferencesProvider(AppComponentImpl instance) {
            return instance.sharedPreferencesProvider;
        }

        static Provider getBaseUtilsProvider(AppComponentImpl instance) {
            return instance.baseUtilsProvider;
        }

        /**
         * Also raw, which is why every inject helper casts the result of get() to e0_2. Because
         * the field is DoubleCheck-wrapped, all subcomponents of one root receive the same
         * lifecycle owner.
         */
        static Provider getLifecycleOwnerProvider(AppComponentImpl instance) {
            return instance.lifecycleOwnerProvider;
        }

        static Provider getRepositoryProvider(AppComponentImpl instance) {
            return instance.repositoryProvider;
        }

        /**
         * Runs once from the constructor and fills all provider fields. Subcomponents read these
         * fields when they are created, so no create*Component call may happen before this
         * finishes; the private constructor guarantees that order.
         */
        private void initialize(final LifecycleRegistryFactory appModuleParam,
                final AddressComponent dependenciesParam) {
            // DoubleCheck memoizes the provider from LifecycleRegistryModule.create, so
            // LifecycleRegistryFactory is consulted at most once per root. Later get() calls
            // return the cached e0_2, with locking for concurrent first access.
            this.lifecycleOwnerProvider = DoubleCheck.provider(LifecycleRegistryModule.create(appModuleParam));
            // The remaining providers are left unwrapped, so any caching of the Application,
            // database or APIs is up to the AddressComponent, not this root.
            this.applicationProvider = new ApplicationProvider(dependenciesParam);
            this.baseUtilsProvider = new BaseUtilsProvider(dependenciesParam);
            this.appDatabaseProvider = new AppDatabaseProvider(dependenciesParam);
            this.repositoryProvider = new RepositoryProvider(dependenciesParam);
            this.sharedPreferencesProvider = new SharedPreferencesProvider(dependenciesParam);
            this.configProvider = new ConfigProvider(dependenciesParam);
        }

        /**
         * Each create*Component method follows the same shape. A null module fails at once with
         * NullPointerException, and a new subcomponent is returned with this root and the module.
         * Scoped DAO and repository providers therefore live per returned subcomponent: calling
         * createTabComponent twice gives two independent repository caches.
         */
        @Override
        public TabComponent createTabComponent(ComponentsTabModule componentsTabModule) {
            Preconditions.checkNotNull(componentsTabModule);
            return new ComponentsTabSubcomponent(appComponent, componentsTabModule);
        }

        @Override
        public ListComponent createListComponent(ComponentsListModule componentsListModule) {
            Preconditions.checkNotNull(componentsListModule);
            return new ComponentsListSubcomponent(appComponent, componentsListModule);
        }

        @Override
        public CriteoComponent createCriteoComponent(CriteoModule criteoModule) {
            Preconditions.checkNotNull(criteoModule);
            return new ComponentsCriteoSubcomponent(appComponent, criteoModule);
        }

        @Override
        public PreferencesComponent createPreferencesComponent(PreferencesModule preferencesModule) {
            Preconditions.checkNotNull(preferencesModule);
            return new ComponentsPreferencesSubcomponent(appComponent, preferencesModule);
        }

        @Override
        public CategoryCircleComponent createCategoryCircleComponent(CategoryCircleModule categoryCircleModule) {
            Preconditions.checkNotNull(categoryCircleModule);
            return new CategoryCircleSubcomponent(appComponent, categoryCircleModule);
        }

        @Override
        public FilterComponent createFilterComponent(FilterModule filterModule) {
            Preconditions.checkNotNull(filterModule);
            return new ComponentsFilterSubcomponent(appComponent, filterModule);
        }

        /**
         * The generic ComponentsComponent interface is backed by ComponentsCarouselSubcomponent.
         * That class injects the carousel, group view and both presenter view types.
         */
        @Override
        public ComponentsComponent createComponentsComponent(ComponentsModule componentsModule) {
            Preconditions.checkNotNull(componentsModule);
            return new ComponentsCarouselSubcomponent(appComponent, componentsModule);
        }

        @Override
        public ComponentsPresenterComponent createPresenterComponent(
                ComponentsPresenterModule componentsPresenterModule) {
            Preconditions.checkNotNull(componentsPresenterModule);
            return new ComponentsPresenterSubcomponent(appComponent, componentsPresenterModule);
        }

        /**
         * ComponentsViewComponent is backed by ComponentsMapSubcomponent, which injects
         * ComponentsMap.
         */
        @Override
        public ComponentsViewComponent createViewComponent(ComponentsViewModule componentsViewModule) {
            Preconditions.checkNotNull(componentsViewModule);
            return new ComponentsMapSubcomponent(appComponent, componentsViewModule);
        }

        /**
         * ComponentsRouteComponent is backed by ComponentsActivitySubcomponent, which injects
         * ComponentsRoute. It builds its DAO, repository and view model fresh on each injection.
         */
        @Override
        public ComponentsRouteComponent createRouteComponent(ComponentsRouteModule componentsRouteModule) {
            Preconditions.checkNotNull(componentsRouteModule);
            return new ComponentsActivitySubcomponent(appComponent, componentsRouteModule);
        }

        @Override
        public ComponentsSheetComponent createSheetComponent(ComponentsSheetModule componentsSheetModule) {
            Preconditions.checkNotNull(componentsSheetModule);
            return new ComponentsSheetSubcomponent(appComponent, componentsSheetModule);
        }

        @Override
        public ComponentsFragmentComponent createFragmentComponent(ComponentsFragmentModule componentsFragmentModule) {
            Preconditions.checkNotNull(componentsFragmentModule);
            return new ComponentsFragmentSubcomponent(appComponent, componentsFragmentModule);
        }

        @Override
        public ComponentsMenuComponent createMenuComponent(ComponentsMenuModule componentsMenuModule) {
            Preconditions.checkNotNull(componentsMenuModule);
            return new ComponentsMenuSubcomponent(appComponent, componentsMenuModule);
        }

        @Override
        public ComponentsDialogComponent createDialogComponent(ComponentsDialogModule componentsDialogModule) {
            Preconditions.checkNotNull(componentsDialogModule);
            return new ComponentsDialogSubcomponent(appComponent, componentsDialogModule);
        }

        @Override
        public ComponentsBannerComponent createBannerComponent(ComponentsBannerModule componentsBannerModule) {
            Preconditions.checkNotNull(componentsBannerModule);
            return new ComponentsBannerSubcomponent(appComponent, componentsBannerModule);
        }

        /**
         * ComponentsCardComponent is backed by ComponentsPagerSubcomponent, which injects
         * ComponentsPager.
         */
        @Override
        public ComponentsCardComponent createCardComponent(ComponentsCardModule componentsCardModule) {
            Preconditions.checkNotNull(componentsCardModule);
            return new ComponentsPagerSubcomponent(appComponent, componentsCardModule);
        }

        /**
         * ComponentsDrawerComponent is backed by ComponentsWidgetSubcomponent, which injects
         * ComponentsWidget.
         */
        @Override
        public ComponentsDrawerComponent createDrawerComponent(ComponentsDrawerModule componentsDrawerModule) {
            Preconditions.checkNotNull(componentsDrawerModule);
            return new ComponentsWidgetSubcomponent(appComponent, componentsDrawerModule);
        }

        @Override
        public ComponentsGridComponent createGridComponent(ComponentsGridModule componentsGridModule) {
            Preconditions.checkNotNull(componentsGridModule);
            return new ComponentsGridSubcomponent(appComponent, componentsGridModule);
        }

        @Override
        public ComponentsHeaderComponent createHeaderComponent(ComponentsHeaderModule componentsHeaderModule) {
            Preconditions.checkNotNull(componentsHeaderModule);
            return new ComponentsHeaderSubcomponent(appComponent, componentsHeaderModule);
        }

        @Override
        public ComponentsSliderComponent createSliderComponent(ComponentsSliderModule componentsSliderModule) {
            Preconditions.checkNotNull(componentsSliderModule);
            return new ComponentsSliderSubcomponent(appComponent, componentsSliderModule);
        }

        @Override
        public ComponentsFooterComponent createFooterComponent(ComponentsFooterModule componentsFooterModule) {
            Preconditions.checkNotNull(componentsFooterModule);
            return new ComponentsFooterSubcomponent(appComponent, componentsFooterModule);
        }

        @Override
        public ComponentsRatingComponent createRatingComponent(ComponentsRatingModule componentsRatingModule) {
            Preconditions.checkNotNull(componentsRatingModule);
            return new ComponentsRatingSubcomponent(appComponent, componentsRatingModule);
        }

        @Override
        public ComponentsToolbarComponent createToolbarComponent(ComponentsToolbarModule componentsToolbarModule) {
            Preconditions.checkNotNull(componentsToolbarModule);
            return new ComponentsToolbarSubcomponent(appComponent, componentsToolbarModule);
        }

        @Override
        public ComponentsSearchComponent createSearchComponent(ComponentsSearchModule componentsSearchModule) {
            Preconditions.checkNotNull(componentsSearchModule);
            return new ComponentsSearchSubcomponent(appComponent, componentsSearchModule);
        }

        @Override
        public ComponentsSectionComponent createSectionComponent(ComponentsSectionModule componentsSectionModule) {
            Preconditions.checkNotNull(componentsSectionModule);
            return new ComponentsSectionSubcomponent(appComponent, componentsSectionModule);
        }

        @Override
        public ComponentsHintComponent createHintComponent(ComponentsHintModule componentsHintModule) {
            Preconditions.checkNotNull(componentsHintModule);
            return new ComponentsHintSubcomponent(appComponent, componentsHintModule);
        }

        /**
         * Stores the parent before initialize. initialize also receives it as a parameter, but the
         * static getDependencies accessor used later by subcomponents reads this field.
         */
        private AppComponentImpl(LifecycleRegistryFactory appModuleParam,
                AddressComponent dependenciesParam) {

            // Assigned first so that the object is complete before initialize builds the providers
            // and before any subcomponent can read it.
            this.dependencies = dependenciesParam;
            initialize(appModuleParam, dependenciesParam);
        }

        /**
         * Adapter from the parent's accessor to Provider<Application>. It holds only the parent
         * reference and does no caching, so a parent that returns a different Application later
         * would be seen on the next get().
         */
        private static final class ApplicationProvider implements Provider<Application> {
            private final AddressComponent dependencies;

            ApplicationProvider(AddressComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Application get() {
                // checkNotNullFromComponent throws NullPointerException when the parent returns
                // null, so a null never reaches a view model factory.
                return Preconditions.checkNotNullFromComponent(dependencies.application());
            }
        }

        /**
         * Same adapter pattern for AppDatabase. Subcomponent DAO providers call get() on it only
         * when their own memoized DAO is first requested.
         */
        private static final class AppDatabaseProvider implements Provider<AppDatabase> {
            private final AddressComponent dependencies;

            AppDatabaseProvider(AddressComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppDatabase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.appDatabase());
            }
        }

        /**
         * Adapts the parent's schedulerProvider() accessor. The name differs from the type it
         * supplies; getBaseUtilsProvider exposes it.
         */
        private static final class BaseUtilsProvider implements Provider<SchedulerProvider> {
            private final AddressComponent dependencies;

            BaseUtilsProvider(AddressComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SchedulerProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider());
            }
        }

        /**
         * Adapts the parent's pageComponentsApi() accessor, with the same null check and no
         * caching.
         */
        private static final class RepositoryProvider implements Provider<PageComponentsApi> {
            private final AddressComponent dependencies;

            RepositoryProvider(AddressComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PageComponentsApi get() {
                return Preconditions.checkNotNullFromComponent(dependencies.pageComponentsApi());
            }
        }

        /**
         * Adapts the parent's citrusBannerApi() accessor to Provider<CitrusBannerApi>.
         */
        private static final class ConfigProvider implements Provider<CitrusBannerApi> {
            private final AddressComponent dependencies;

            ConfigProvider(AddressComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CitrusBannerApi get() {
                return Preconditions.checkNotNullFromComponent(dependencies.citrusBannerApi());
            }
        }

        /**
         * Adapts the parent's getBaseSharedPreferences() accessor. It is passed lazily to the
         * grid, header and search view model factories.
         */
        private static final class SharedPreferencesProvider implements Provider<BaseSharedPreferences> {
            private final AddressComponent dependencies;

            SharedPreferencesProvider(AddressComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public BaseSharedPreferences get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getBaseSharedPreferences());
            }
        }
    }

    /**
     * Injects ComponentsPager. It keeps one DAO and one repository per subcomponent through
     * DoubleCheck, but builds the PagerViewModel again through the module on every injection. For
     * example, three pagers injected through one instance share one repository yet trigger three
     * provideViewModel calls.
     */
    private static final class ComponentsPagerSubcomponent implements ComponentsCardComponent {
        private Provider<ComponentsDao> componentsDaoProvider;

        private Provider<ComponentsRepository> componentsRepositoryProvider;

        private final ComponentsPagerSubcomponent componentsPagerSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsCardModule module;

        /**
         * The DAO provider must be assigned before the repository provider, because the repository
         * factory captures the componentsDaoProvider reference at creation. Swapping the two lines
         * would hand it a null provider.
         */
        private void initialize(final ComponentsCardModule moduleParam) {
            this.componentsDaoProvider = DoubleCheck.provider(ComponentsCardModule_ProvideComponentsDaoFactory.create(moduleParam,
                    AppComponentImpl.getAppDatabaseProvider(appComponentImpl)));
            // The repository is built on the first componentsRepositoryProvider.get(), which pulls
            // the memoized DAO; later gets return the same repository.
            this.componentsRepositoryProvider = DoubleCheck.provider(ComponentsCardModule_ProvideComponentsRepositoryFactory.create(moduleParam, componentsDaoProvider));
        }

        @CanIgnoreReturnValue
        private ComponentsPager injectPager(ComponentsPager instance) {
            // The cast is needed because the accessor returns a raw Provider. It cannot fail as
            // long as the field stays a Provider<e0_2>.
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        /**
         * Despite the name, this returns a view model, not a factory. It reads the Application,
         * scheduler, page API and preferences from the parent on each call, with a
         * NullPointerException if any is null, plus the subcomponent's memoized repository.
         */
        private PagerViewModel createViewModelFactory() {
            return ComponentsCardModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    componentsRepositoryProvider.get(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        /**
         * Public entry point required by ComponentsCardComponent. It discards the returned
         * instance, since the view is mutated in place.
         */
        @Override
        public void inject(ComponentsPager componentsPager) {
            injectPager(componentsPager);
        }

        /**
         * appComponentImpl must be set before initialize, because initialize passes it to
         * getAppDatabaseProvider. Moving initialize above that assignment would throw
         * NullPointerException.
         */
        private ComponentsPagerSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsCardModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
            initialize(moduleParam);
        }
    }

    /**
     * Injects CategoryFragment. It memoizes DAO and repository like the pager subcomponent, but
     * builds its PresenterViewModel with a direct constructor call, so the module is used only to
     * create the DAO and repository providers.
     */
    private static final class ComponentsFragmentSubcomponent implements ComponentsFragmentComponent {
        private Provider<ComponentsDao> componentsDaoProvider;

        private Provider<ComponentsRepository> componentsRepositoryProvider;

        private final ComponentsFragmentSubcomponent componentsFragmentSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        /**
         * A new PresenterViewModel per call, built from the parent's Application, scheduler, page
         * API and preferences plus the memoized repository. Two fragments injected through one
         * subcomponent get two view models over one repository.
         */
        private PresenterViewModel createViewModelFactory() {
            return new PresenterViewModel(
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    componentsRepositoryProvider.get(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        /**
         * Same ordering rule as the other initialize methods: the repository provider captures the
         * already-assigned DAO provider.
         */
        private void initialize(final ComponentsFragmentModule moduleParam) {
            this.componentsDaoProvider = DoubleCheck.provider(ComponentsFragmentModule_ProvideComponentsDaoFactory.create(moduleParam,
                    AppComponentImpl.getAppDatabaseProvider(appComponentImpl)));
            this.componentsRepositoryProvider = DoubleCheck.provider(ComponentsFragmentModule_ProvideComponentsRepositoryFactory.create(moduleParam, componentsDaoProvider));
        }

        @CanIgnoreReturnValue
        private CategoryFragment injectFragment(CategoryFragment instance) {
            // Lifecycle owner first, then view model, then shared preferences. The view model call
            // is where the repository, and through it the DAO and database, are first created.
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        @Override
        public void inject(CategoryFragment categoryFragment) {
            injectFragment(categoryFragment);
        }

        /**
         * The module is not stored because nothing after initialize needs it. initialize must
         * still run after appComponentImpl is set.
         */
        private ComponentsFragmentSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsFragmentModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            initialize(moduleParam);
        }
    }

    /**
     * Injects ComponentsRoute with no memoized providers. Each injection runs
     * createViewModelFactory, which calls createComponentsRepository, which calls
     * createComponentsDao, so the DAO and repository chain is rebuilt every time.
     */
    private static final class ComponentsActivitySubcomponent implements ComponentsRouteComponent {
        private final ComponentsActivitySubcomponent componentsActivitySubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsRouteModule module;

        /**
         * Reads appDatabase() from the parent on every call and throws NullPointerException on
         * null before it reaches the module.
         */
        private ComponentsDao createComponentsDao() {
            return ComponentsRouteModule_ProvideComponentsDaoFactory.provideComponentsDao(module, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).appDatabase()));
        }

        /**
         * Builds a repository over a DAO requested just for it. Repositories made by separate
         * calls do not share a DAO through this class.
         */
        private ComponentsRepository createComponentsRepository() {
            return ComponentsRouteModule_ProvideComponentsRepositoryFactory.provideComponentsRepository(module, createComponentsDao());
        }

        @CanIgnoreReturnValue
        private ComponentsRoute injectActivity(ComponentsRoute instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        /**
         * Returns a RouteViewModel from the module. With the helpers above, one injection makes
         * one DAO request, one repository request and one view model request.
         */
        private RouteViewModel createViewModelFactory() {
            return ComponentsRouteModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    createComponentsRepository(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        @Override
        public void inject(ComponentsRoute componentsRoute) {
            injectActivity(componentsRoute);
        }

        /**
         * Only stores references; nothing is built until the first inject call. That is why there
         * is no initialize method.
         */
        private ComponentsActivitySubcomponent(AppComponentImpl appComponentImpl,
                ComponentsRouteModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
        }
    }

    /**
     * Injects ComponentsMenuItem with the same unmemoized chain as the route subcomponent.
     * Injecting five menu items through one instance calls createComponentsDao and
     * createComponentsRepository five times each.
     */
    private static final class ComponentsMenuSubcomponent implements ComponentsMenuComponent {
        private final ComponentsMenuSubcomponent componentsMenuSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsMenuModule module;

        private ComponentsDao createComponentsDao() {
            return ComponentsMenuModule_ProvideComponentsDaoFactory.provideComponentsDao(module, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).appDatabase()));
        }

        private ComponentsRepository createComponentsRepository() {
            return ComponentsMenuModule_ProvideComponentsRepositoryFactory.provideComponentsRepository(module, createComponentsDao());
        }

        @CanIgnoreReturnValue
        private ComponentsMenuItem injectMenuItem(ComponentsMenuItem instance) {
            // Same three-step order as the other view injections: lifecycle owner, a view model
            // built by the module with a repository requested for this call, then null-checked
            // shared preferences.
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        private MenuViewModel createViewModelFactory() {
            return ComponentsMenuModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    createComponentsRepository(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        @Override
        public void inject(ComponentsMenuItem componentsMenuItem) {
            injectMenuItem(componentsMenuItem);
        }

        private ComponentsMenuSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsMenuModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
        }
    }

    /**
     * Injects CategoryCircleComponentViewHolder. It memoizes DAO and repository per subcomponent,
     * builds a new view model request per holder, and adds a dependency from its own
     * ViewHolderModule through a fourth injector call.
     */
    private static final class CategoryCircleSubcomponent implements CategoryCircleComponent {
        private Provider<ComponentsDao> componentsDaoProvider;

        private Provider<ComponentsRepository> componentsRepositoryProvider;

        private final CategoryCircleSubcomponent categoryCircleSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final CategoryCircleModule module;

        private final ViewHolderModule viewHolderModule;

        /**
         * Combines the parent's four accessors with the memoized repository, so all holders
         * injected through one subcomponent read through one repository.
         */
        private CategoryCircleViewModel createViewModelFactory() {
            return CategoryCircleModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    componentsRepositoryProvider.get(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        /**
         * The repository factory captures componentsDaoProvider, so this assignment order must be
         * kept.
         */
        private void initialize(final CategoryCircleModule moduleParam) {
            this.componentsDaoProvider = DoubleCheck.provider(CategoryCircleModule_ProvideComponentsDaoFactory.create(moduleParam,
                    AppComponentImpl.getAppDatabaseProvider(appComponentImpl)));
            this.componentsRepositoryProvider = DoubleCheck.provider(CategoryCircleModule_ProvideComponentsRepositoryFactory.create(moduleParam, componentsDaoProvider));
        }

        @CanIgnoreReturnValue
        private CategoryCircleComponentViewHolder injectViewHolder(CategoryCircleComponentViewHolder instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            // provideDependency is called on every injection with the subcomponent's single
            // ViewHolderModule. Whether holders share the returned object depends on that module,
            // not on this class.
            CategoryCircleViewHolderInjector.injectDependency(instance, ViewHolderModule_ProvideDependencyFactory.provideDependency(viewHolderModule));
            return instance;
        }

        @Override
        public void inject(CategoryCircleComponentViewHolder categoryCircleComponentViewHolder) {
            injectViewHolder(categoryCircleComponentViewHolder);
        }

        private CategoryCircleSubcomponent(AppComponentImpl appComponentImpl,
                CategoryCircleModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
            // The ViewHolderModule is created here rather than passed in, so callers of
            // createCategoryCircleComponent cannot supply their own. It must exist before any
            // injection calls provideDependency.
            this.viewHolderModule = new ViewHolderModule();
            initialize(moduleParam);
        }
    }

    /**
     * Injects ComponentsBanner using memoized DAO and repository providers and a BannerViewModel
     * requested from the module on each injection.
     */
    private static final class ComponentsBannerSubcomponent implements ComponentsBannerComponent {
        private Provider<ComponentsDao> componentsDaoProvider;

        private Provider<ComponentsRepository> componentsRepositoryProvider;

        private final ComponentsBannerSubcomponent componentsBannerSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsBannerModule module;

        /**
         * Pulls the memoized repository through componentsRepositoryProvider.get(). The first
         * banner injected therefore triggers the database read and DAO creation.
         */
        private BannerViewModel createViewModelFactory() {
            return ComponentsBannerModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    componentsRepositoryProvider.get(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        /**
         * The DAO provider is assigned before the repository provider, because the repository
         * factory captures it.
         */
        private void initialize(final ComponentsBannerModule moduleParam) {
            this.componentsDaoProvider = DoubleCheck.provider(ComponentsBannerModule_ProvideComponentsDaoFactory.create(moduleParam,
                    AppComponentImpl.getAppDatabaseProvider(appComponentImpl)));
            this.componentsRepositoryProvider = DoubleCheck.provider(ComponentsBannerModule_ProvideComponentsRepositoryFactory.create(moduleParam, componentsDaoProvider));
        }

        @CanIgnoreReturnValue
        private ComponentsBanner injectBanner(ComponentsBanner instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        @Override
        public void inject(ComponentsBanner componentsBanner) {
            injectBanner(componentsBanner);
        }

        private ComponentsBannerSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsBannerModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
            initialize(moduleParam);
        }
    }

    /**
     * Serves three view types with two view model sources. CriteoAdView and SponsoredBannerView
     * share one memoized CriteoAdViewModel per subcomponent, while SponsoredComponentView gets a
     * SponsoredViewModel built again on each injection over a freshly requested repository.
     */
    private static final class ComponentsCriteoSubcomponent implements CriteoComponent {
        private Provider<CriteoAdViewModel> adViewModelProvider;

        private final ComponentsCriteoSubcomponent componentsCriteoSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final CriteoModule module;

        /**
         * Unmemoized. Each call reads appDatabase() from the parent and asks the module for a DAO,
         * and only createComponentsRepository calls it.
         */
        private ComponentsDao createComponentsDao() {
            return CriteoModule_ProvideComponentsDaoFactory.provideComponentsDao(module, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).appDatabase()));
        }

        private ComponentsRepository createComponentsRepository() {
            return CriteoModule_ProvideComponentsRepositoryFactory.provideComponentsRepository(module, createComponentsDao());
        }

        /**
         * Used only by injectComponentView. Each call runs the full DAO, repository and view model
         * chain and reads four values from the parent with null checks.
         */
        private SponsoredViewModel createViewModelFactory() {
            return CriteoModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    createComponentsRepository(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        /**
         * The CriteoAdViewModel provider receives the root's application, scheduler and page API
         * providers, not their values. Those are read when the ad view model is first requested,
         * and DoubleCheck then keeps that instance.
         */
        private void initialize(final CriteoModule moduleParam) {
            this.adViewModelProvider = DoubleCheck.provider(CriteoModule_ProvideAdViewModelFactory.create(moduleParam,
                    AppComponentImpl.getApplicationProvider(appComponentImpl),
                    AppComponentImpl.getBaseUtilsProvider(appComponentImpl),
                    AppComponentImpl.getRepositoryProvider(appComponentImpl)));
        }

        @CanIgnoreReturnValue
        private CriteoAdView injectAdView(CriteoAdView instance) {
            // CriteoAdView receives no shared preferences from this helper, unlike
            // SponsoredComponentView below.
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            // Every CriteoAdView and SponsoredBannerView injected through this subcomponent
            // receives the same CriteoAdViewModel object, so state held in it is shared between
            // those views.
            BaseInjector.injectViewModel(instance, adViewModelProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private SponsoredBannerView injectBannerView(SponsoredBannerView instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            // Same shared ad view model as injectAdView. The banner view and the ad view are set
            // up identically apart from their type.
            BaseInjector.injectViewModel(instance, adViewModelProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private SponsoredComponentView injectComponentView(SponsoredComponentView instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            // A new SponsoredViewModel request per view. Two sponsored component views do not
            // share a view model through this subcomponent.
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        /**
         * Three inject overloads are chosen by the static type of the argument. A
         * SponsoredBannerView passed as its own type goes to injectBannerView.
         */
        @Override
        public void inject(SponsoredBannerView sponsoredBannerView) {
            injectBannerView(sponsoredBannerView);
        }

        @Override
        public void inject(CriteoAdView criteoAdView) {
            injectAdView(criteoAdView);
        }

        @Override
        public void inject(SponsoredComponentView sponsoredComponentView) {
            injectComponentView(sponsoredComponentView);
        }

        private ComponentsCriteoSubcomponent(AppComponentImpl appComponentImpl,
                CriteoModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
            initialize(moduleParam);
        }
    }

    /**
     * Injects ComponentsCarousel, ComponentsGroupView, PresenterItemView and PresenterHeaderView
     * without memoizing anything. The carousel uses a CarouselViewModel built directly over the
     * banner API. The other three get a ComponentsViewModel from the module over a repository
     * requested per call. All four receive a dependency from one ViewHolderModule.
     */
    private static final class ComponentsCarouselSubcomponent implements ComponentsComponent {
        private final ComponentsCarouselSubcomponent componentsCarouselSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsModule module;

        private final ViewHolderModule viewHolderModule;

        /**
         * Returns a ComponentsViewModel, not a factory. Each call builds a fresh DAO and
         * repository chain, so group, item and header views injected together get separate
         * repositories.
         */
        private ComponentsViewModel createViewModelFactory() {
            return ComponentsModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    createComponentsRepository(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        /**
         * Built with a direct constructor call and no repository. It takes the parent's
         * Application, scheduler, CitrusBannerApi and shared preferences, each null-checked on
         * this call.
         */
        private CarouselViewModel createCarouselViewModel() {
            return new CarouselViewModel(
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).citrusBannerApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        private ComponentsDao createComponentsDao() {
            return ComponentsModule_ProvideComponentsDaoFactory.provideComponentsDao(module, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).appDatabase()));
        }

        private ComponentsRepository createComponentsRepository() {
            return ComponentsModule_ProvideComponentsRepositoryFactory.provideComponentsRepository(module, createComponentsDao());
        }

        @CanIgnoreReturnValue
        private ComponentsCarousel injectCarousel(ComponentsCarousel instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            // The carousel is the only view here whose view model skips the components repository.
            BaseInjector.injectViewModel(instance, createCarouselViewModel());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            // The carousel receives the same parent preferences twice: once through
            // BaseSharedPreferencesInjector and once through its own injector. Both are read and
            // null-checked separately.
            ComponentsCarouselInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            // provideDependency runs once per injected view against the single ViewHolderModule
            // made in the constructor.
            ComponentsCarouselInjector.injectDependency(instance, ViewHolderModule_ProvideDependencyFactory.provideDependency(viewHolderModule));
            return instance;
        }

        @CanIgnoreReturnValue
        private ComponentsGroupView injectGroupView(ComponentsGroupView instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            // Shares the module-built view model path with the item and header views below; each
            // of the three helpers makes its own call.
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            ComponentsGroupViewInjector.injectDependency(instance, ViewHolderModule_ProvideDependencyFactory.provideDependency(viewHolderModule));
            return instance;
        }

        @CanIgnoreReturnValue
        private PresenterItemView injectItemView(PresenterItemView instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            PresenterItemViewInjector.injectDependency(instance, ViewHolderModule_ProvideDependencyFactory.provideDependency(viewHolderModule));
            return instance;
        }

        @CanIgnoreReturnValue
        private PresenterHeaderView injectHeaderView(PresenterHeaderView instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            PresenterHeaderViewInjector.injectDependency(instance, ViewHolderModule_ProvideDependencyFactory.provideDependency(viewHolderModule));
            return instance;
        }

        @Override
        public void inject(ComponentsCarousel componentsCarousel) {
            injectCarousel(componentsCarousel);
        }

        @Override
        public void inject(PresenterHeaderView presenterHeaderView) {
            injectHeaderView(presenterHeaderView);
        }

        @Override
        public void inject(ComponentsGroupView componentsGroupView) {
            injectGroupView(componentsGroupView);
        }

        @Override
        public void inject(PresenterItemView presenterItemView) {
            injectItemView(presenterItemView);
        }

        private ComponentsCarouselSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
            // No initialize method runs, because every DAO, repository and view model here is
            // created on demand during injection.
            this.viewHolderModule = new ViewHolderModule();
        }
    }

    /**
     * Injects ComponentsWidget. DAO and repository are memoized per subcomponent, and a
     * WidgetViewModel is requested from the module on each injection.
     */
    private static final class ComponentsWidgetSubcomponent implements ComponentsDrawerComponent {
        private Provider<ComponentsDao> componentsDaoProvider;

        private Provider<ComponentsRepository> componentsRepositoryProvider;

        private final ComponentsWidgetSubcomponent componentsWidgetSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsDrawerModule module;

        private WidgetViewModel createViewModelFactory() {
            return ComponentsDrawerModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    componentsRepositoryProvider.get(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        /**
         * Same capture-order rule: componentsDaoProvider must exist before the repository factory
         * is created with it.
         */
        private void initialize(final ComponentsDrawerModule moduleParam) {
            this.componentsDaoProvider = DoubleCheck.provider(ComponentsDrawerModule_ProvideComponentsDaoFactory.create(moduleParam,
                    AppComponentImpl.getAppDatabaseProvider(appComponentImpl)));
            this.componentsRepositoryProvider = DoubleCheck.provider(ComponentsDrawerModule_ProvideComponentsRepositoryFactory.create(moduleParam, componentsDaoProvider));
        }

        @CanIgnoreReturnValue
        private ComponentsWidget injectWidget(ComponentsWidget instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        @Override
        public void inject(ComponentsWidget componentsWidget) {
            injectWidget(componentsWidget);
        }

        private ComponentsWidgetSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsDrawerModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
            initialize(moduleParam);
        }
    }

    /**
     * Injects ComponentsTab. It follows the same memoized-repository and per-injection view model
     * pattern as the widget subcomponent.
     */
    private static final class ComponentsTabSubcomponent implements TabComponent {
        private Provider<ComponentsDao> componentsDaoProvider;

        private Provider<ComponentsRepository> componentsRepositoryProvider;

        private final ComponentsTabSubcomponent componentsTabSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsTabModule module;

        private TabViewModel createViewModelFactory() {
            return ComponentsTabModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    componentsRepositoryProvider.get(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        /**
         * The repository provider wraps the memoized DAO, so all tabs injected through one
         * subcomponent see one DAO and one repository.
         */
        private void initialize(final ComponentsTabModule moduleParam) {
            this.componentsDaoProvider = DoubleCheck.provider(ComponentsTabModule_ProvideComponentsDaoFactory.create(moduleParam,
                    AppComponentImpl.getAppDatabaseProvider(appComponentImpl)));
            this.componentsRepositoryProvider = DoubleCheck.provider(ComponentsTabModule_ProvideComponentsRepositoryFactory.create(moduleParam, componentsDaoProvider));
        }

        @CanIgnoreReturnValue
        private ComponentsTab injectTab(ComponentsTab instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        @Override
        public void inject(ComponentsTab componentsTab) {
            injectTab(componentsTab);
        }

        private ComponentsTabSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsTabModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
            initialize(moduleParam);
        }
    }

    /**
     * Injects ComponentsSlider with no memoization. Each injection rebuilds the DAO and repository
     * before asking the module for a SliderViewModel.
     */
    private static final class ComponentsSliderSubcomponent implements ComponentsSliderComponent {
        private final ComponentsSliderSubcomponent componentsSliderSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsSliderModule module;

        private ComponentsDao createComponentsDao() {
            return ComponentsSliderModule_ProvideComponentsDaoFactory.provideComponentsDao(module, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).appDatabase()));
        }

        private ComponentsRepository createComponentsRepository() {
            return ComponentsSliderModule_ProvideComponentsRepositoryFactory.provideComponentsRepository(module, createComponentsDao());
        }

        @CanIgnoreReturnValue
        private ComponentsSlider injectSlider(ComponentsSlider instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        /**
         * Reads four parent values with null checks and a freshly built repository on each call. A
         * null from any parent accessor stops the injection with NullPointerException.
         */
        private SliderViewModel createViewModelFactory() {
            return ComponentsSliderModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    createComponentsRepository(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        @Override
        public void inject(ComponentsSlider componentsSlider) {
            injectSlider(componentsSlider);
        }

        private ComponentsSliderSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsSliderModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
        }
    }

    /**
     * Injects ComponentsFilter. Its view model also needs the parent's filterDataSource() and
     * filterSettings(), and the DAO and repository are rebuilt per injection.
     */
    private static final class ComponentsFilterSubcomponent implements FilterComponent {
        private final ComponentsFilterSubcomponent componentsFilterSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final FilterModule module;

        private ComponentsDao createComponentsDao() {
            return FilterModule_ProvideComponentsDaoFactory.provideComponentsDao(module, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).appDatabase()));
        }

        private ComponentsRepository createComponentsRepository() {
            return FilterModule_ProvideComponentsRepositoryFactory.provideComponentsRepository(module, createComponentsDao());
        }

        @CanIgnoreReturnValue
        private ComponentsFilter injectFilter(ComponentsFilter instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            // The filter view receives the parent preferences twice, through the base injector and
            // through its own, mirroring the carousel and header views.
            ComponentsFilterInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        /**
         * Seven inputs are passed in the order the module expects: Application, scheduler, filter
         * data source, filter settings, repository, page API and shared preferences. Reordering
         * them would only compile if neighbouring types matched, so keep the order.
         */
        private FilterViewModel createViewModelFactory() {
            return FilterModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).filterDataSource()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).filterSettings()),
                    createComponentsRepository(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        @Override
        public void inject(ComponentsFilter componentsFilter) {
            injectFilter(componentsFilter);
        }

        private ComponentsFilterSubcomponent(AppComponentImpl appComponentImpl,
                FilterModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
        }
    }

    /**
     * Injects ComponentsList. DAO and repository are memoized per subcomponent, and a
     * ListViewModel is requested from the module on each injection.
     */
    private static final class ComponentsListSubcomponent implements ListComponent {
        private Provider<ComponentsDao> componentsDaoProvider;

        private Provider<ComponentsRepository> componentsRepositoryProvider;

        private final ComponentsListSubcomponent componentsListSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsListModule module;

        /**
         * Runs from the constructor after appComponentImpl is set. The DAO provider comes first
         * because the repository factory captures it.
         */
        private void initialize(final ComponentsListModule moduleParam) {
            this.componentsDaoProvider = DoubleCheck.provider(ComponentsListModule_ProvideComponentsDaoFactory.create(moduleParam,
                    AppComponentImpl.getAppDatabaseProvider(appComponentImpl)));
            this.componentsRepositoryProvider = DoubleCheck.provider(ComponentsListModule_ProvideComponentsRepositoryFactory.create(moduleParam, componentsDaoProvider));
        }

        @CanIgnoreReturnValue
        private ComponentsList injectList(ComponentsList instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        private ListViewModel createViewModelFactory() {
            return ComponentsListModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    componentsRepositoryProvider.get(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        @Override
        public void inject(ComponentsList componentsList) {
            injectList(componentsList);
        }

        private ComponentsListSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsListModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
            initialize(moduleParam);
        }
    }

    /**
     * Injects ComponentsToolbar with memoized DAO and repository and a ToolbarViewModel requested
     * per injection.
     */
    private static final class ComponentsToolbarSubcomponent implements ComponentsToolbarComponent {
        private Provider<ComponentsDao> componentsDaoProvider;

        private Provider<ComponentsRepository> componentsRepositoryProvider;

        private final ComponentsToolbarSubcomponent componentsToolbarSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsToolbarModule module;

        private ToolbarViewModel createViewModelFactory() {
            return ComponentsToolbarModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    componentsRepositoryProvider.get(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        /**
         * Same ordering requirement as the other scoped subcomponents: DAO provider first, then
         * the repository provider built over it.
         */
        private void initialize(final ComponentsToolbarModule moduleParam) {
            this.componentsDaoProvider = DoubleCheck.provider(ComponentsToolbarModule_ProvideComponentsDaoFactory.create(moduleParam,
                    AppComponentImpl.getAppDatabaseProvider(appComponentImpl)));
            this.componentsRepositoryProvider = DoubleCheck.provider(ComponentsToolbarModule_ProvideComponentsRepositoryFactory.create(moduleParam, componentsDaoProvider));
        }

        @CanIgnoreReturnValue
        private ComponentsToolbar injectToolbar(ComponentsToolbar instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        @Override
        public void inject(ComponentsToolbar componentsToolbar) {
            injectToolbar(componentsToolbar);
        }

        private ComponentsToolbarSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsToolbarModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
            initialize(moduleParam);
        }
    }

    /**
     * Injects ComponentsDialog with nothing memoized. createViewModelFactory pulls a new
     * repository through createComponentsRepository every time a dialog is injected.
     */
    private static final class ComponentsDialogSubcomponent implements ComponentsDialogComponent {
        private final ComponentsDialogSubcomponent componentsDialogSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsDialogModule module;

        private DialogViewModel createViewModelFactory() {
            return ComponentsDialogModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    createComponentsRepository(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        /**
         * Reads the parent database on each call, which is why this subcomponent needs no
         * initialize step.
         */
        private ComponentsDao createComponentsDao() {
            return ComponentsDialogModule_ProvideComponentsDaoFactory.provideComponentsDao(module, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).appDatabase()));
        }

        private ComponentsRepository createComponentsRepository() {
            return ComponentsDialogModule_ProvideComponentsRepositoryFactory.provideComponentsRepository(module, createComponentsDao());
        }

        @CanIgnoreReturnValue
        private ComponentsDialog injectDialog(ComponentsDialog instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        @Override
        public void inject(ComponentsDialog componentsDialog) {
            injectDialog(componentsDialog);
        }

        private ComponentsDialogSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsDialogModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
        }
    }

    /**
     * Injects ComponentsMap. The module for ComponentsViewComponent provides its DAO, repository
     * and MapViewModel, and the DAO and repository are memoized per subcomponent.
     */
    private static final class ComponentsMapSubcomponent implements ComponentsViewComponent {
        private Provider<ComponentsDao> componentsDaoProvider;

        private Provider<ComponentsRepository> componentsRepositoryProvider;

        private final ComponentsMapSubcomponent componentsMapSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsViewModule module;

        /**
         * Builds the two scoped providers. The DAO is created lazily on the first repository get,
         * which happens inside the first createViewModelFactory call.
         */
        private void initialize(final ComponentsViewModule moduleParam) {
            this.componentsDaoProvider = DoubleCheck.provider(ComponentsViewModule_ProvideComponentsDaoFactory.create(moduleParam,
                    AppComponentImpl.getAppDatabaseProvider(appComponentImpl)));
            this.componentsRepositoryProvider = DoubleCheck.provider(ComponentsViewModule_ProvideComponentsRepositoryFactory.create(moduleParam, componentsDaoProvider));
        }

        @CanIgnoreReturnValue
        private ComponentsMap injectMap(ComponentsMap instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        private MapViewModel createViewModelFactory() {
            return ComponentsViewModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    componentsRepositoryProvider.get(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        @Override
        public void inject(ComponentsMap componentsMap) {
            injectMap(componentsMap);
        }

        private ComponentsMapSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsViewModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
            initialize(moduleParam);
        }
    }

    /**
     * Injects ComponentsRating and RatingSummaryView. Both share one memoized repository per
     * subcomponent, get a RatingViewModel request each, and take a dependency from the
     * subcomponent's ViewHolderModule.
     */
    private static final class ComponentsRatingSubcomponent implements ComponentsRatingComponent {
        private Provider<ComponentsDao> componentsDaoProvider;

        private Provider<ComponentsRepository> componentsRepositoryProvider;

        private final ComponentsRatingSubcomponent componentsRatingSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsRatingModule module;

        private final ViewHolderModule viewHolderModule;

        /**
         * Each call asks the module for a RatingViewModel. A rating view and its summary view
         * therefore do not share a view model through this class unless the module returns the
         * same one.
         */
        private RatingViewModel createViewModelFactory() {
            return ComponentsRatingModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    componentsRepositoryProvider.get(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        private void initialize(final ComponentsRatingModule moduleParam) {
            this.componentsDaoProvider = DoubleCheck.provider(ComponentsRatingModule_ProvideComponentsDaoFactory.create(moduleParam,
                    AppComponentImpl.getAppDatabaseProvider(appComponentImpl)));
            this.componentsRepositoryProvider = DoubleCheck.provider(ComponentsRatingModule_ProvideComponentsRepositoryFactory.create(moduleParam, componentsDaoProvider));
        }

        @CanIgnoreReturnValue
        private ComponentsRating injectRating(ComponentsRating instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            ComponentsRatingInjector.injectDependency(instance, ViewHolderModule_ProvideDependencyFactory.provideDependency(viewHolderModule));
            return instance;
        }

        @CanIgnoreReturnValue
        private RatingSummaryView injectRatingSummary(RatingSummaryView instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            // Uses the same createViewModelFactory path as injectRating; the two helpers differ
            // only in the injector used for the dependency.
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            RatingSummaryViewInjector.injectDependency(instance, ViewHolderModule_ProvideDependencyFactory.provideDependency(viewHolderModule));
            return instance;
        }

        @Override
        public void inject(RatingSummaryView ratingSummaryView) {
            injectRatingSummary(ratingSummaryView);
        }

        @Override
        public void inject(ComponentsRating componentsRating) {
            injectRating(componentsRating);
        }

        private ComponentsRatingSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsRatingModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
            // The ViewHolderModule must be set before initialize and before any injection, since
            // both rating helpers call provideDependency on it.
            this.viewHolderModule = new ViewHolderModule();
            initialize(moduleParam);
        }
    }

    /**
     * Injects ComponentsPresenter with nothing memoized. Each injection builds DAO, repository and
     * a PresenterViewModel through the module, unlike the fragment subcomponent, which calls the
     * PresenterViewModel constructor itself.
     */
    private static final class ComponentsPresenterSubcomponent implements ComponentsPresenterComponent {
        private final ComponentsPresenterSubcomponent componentsPresenterSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsPresenterModule module;

        private ComponentsDao createComponentsDao() {
            return ComponentsPresenterModule_ProvideComponentsDaoFactory.provideComponentsDao(module, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).appDatabase()));
        }

        private ComponentsRepository createComponentsRepository() {
            return ComponentsPresenterModule_ProvideComponentsRepositoryFactory.provideComponentsRepository(module, createComponentsDao());
        }

        /**
         * Goes through the module's provideViewModel, so whatever set-up that module applies also
         * applies here, while CategoryFragment's presenter view model skips it.
         */
        private PresenterViewModel createViewModelFactory() {
            return ComponentsPresenterModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    createComponentsRepository(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        @CanIgnoreReturnValue
        private ComponentsPresenter injectPresenter(ComponentsPresenter instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        @Override
        public void inject(ComponentsPresenter componentsPresenter) {
            injectPresenter(componentsPresenter);
        }

        private ComponentsPresenterSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsPresenterModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
        }
    }

    /**
     * Injects ComponentsSection with memoized DAO and repository and a SectionViewModel requested
     * per injection.
     */
    private static final class ComponentsSectionSubcomponent implements ComponentsSectionComponent {
        private Provider<ComponentsDao> componentsDaoProvider;

        private Provider<ComponentsRepository> componentsRepositoryProvider;

        private final ComponentsSectionSubcomponent componentsSectionSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsSectionModule module;

        private SectionViewModel createViewModelFactory() {
            return ComponentsSectionModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    componentsRepositoryProvider.get(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        /**
         * The repository factory captures componentsDaoProvider, so this order must stay.
         */
        private void initialize(final ComponentsSectionModule moduleParam) {
            this.componentsDaoProvider = DoubleCheck.provider(ComponentsSectionModule_ProvideComponentsDaoFactory.create(moduleParam,
                    AppComponentImpl.getAppDatabaseProvider(appComponentImpl)));
            this.componentsRepositoryProvider = DoubleCheck.provider(ComponentsSectionModule_ProvideComponentsRepositoryFactory.create(moduleParam, componentsDaoProvider));
        }

        @CanIgnoreReturnValue
        private ComponentsSection injectSection(ComponentsSection instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        @Override
        public void inject(ComponentsSection componentsSection) {
            injectSection(componentsSection);
        }

        private ComponentsSectionSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsSectionModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
            initialize(moduleParam);
        }
    }

    /**
     * Injects ComponentsFooter with a view model built only from the parent's Application and
     * shared preferences. No DAO, repository or scheduler is involved, and the footer gets no
     * separate shared preferences injection.
     */
    private static final class ComponentsFooterSubcomponent implements ComponentsFooterComponent {
        private final ComponentsFooterSubcomponent componentsFooterSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsFooterModule module;

        /**
         * Two null-checked parent reads per call; a new FooterViewModel request is made for each
         * footer injected.
         */
        private FooterViewModel createViewModelFactory() {
            return ComponentsFooterModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        @CanIgnoreReturnValue
        private ComponentsFooter injectFooter(ComponentsFooter instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            // The footer's injection stops after the view model, so any BaseSharedPreferences it
            // needs must come from the view model rather than from this helper.
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            return instance;
        }

        @Override
        public void inject(ComponentsFooter componentsFooter) {
            injectFooter(componentsFooter);
        }

        private ComponentsFooterSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsFooterModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
        }
    }

    /**
     * Injects ComponentsPreferences. Like the footer, its view model needs only the Application
     * and shared preferences, and no preferences are injected directly into the view.
     */
    private static final class ComponentsPreferencesSubcomponent implements PreferencesComponent {
        private final ComponentsPreferencesSubcomponent componentsPreferencesSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final PreferencesModule module;

        @CanIgnoreReturnValue
        private ComponentsPreferences injectPreferences(ComponentsPreferences instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            return instance;
        }

        /**
         * Calls the module's provideViewModel with the parent's Application and shared
         * preferences; either being null throws NullPointerException before the module is reached.
         */
        private PreferencesViewModel createViewModelFactory() {
            return PreferencesModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        @Override
        public void inject(ComponentsPreferences componentsPreferences) {
            injectPreferences(componentsPreferences);
        }

        private ComponentsPreferencesSubcomponent(AppComponentImpl appComponentImpl,
                PreferencesModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
        }
    }

    /**
     * Injects ComponentsSheet with memoized DAO and repository and a SheetViewModel requested from
     * the module per injection.
     */
    private static final class ComponentsSheetSubcomponent implements ComponentsSheetComponent {
        private Provider<ComponentsDao> componentsDaoProvider;

        private Provider<ComponentsRepository> componentsRepositoryProvider;

        private final ComponentsSheetSubcomponent componentsSheetSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsSheetModule module;

        /**
         * DAO provider first, then repository provider, for the same capture reason as in the
         * other scoped subcomponents.
         */
        private void initialize(final ComponentsSheetModule moduleParam) {
            this.componentsDaoProvider = DoubleCheck.provider(ComponentsSheetModule_ProvideComponentsDaoFactory.create(moduleParam,
                    AppComponentImpl.getAppDatabaseProvider(appComponentImpl)));
            this.componentsRepositoryProvider = DoubleCheck.provider(ComponentsSheetModule_ProvideComponentsRepositoryFactory.create(moduleParam, componentsDaoProvider));
        }

        @CanIgnoreReturnValue
        private ComponentsSheet injectSheet(ComponentsSheet instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        private SheetViewModel createViewModelFactory() {
            return ComponentsSheetModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    componentsRepositoryProvider.get(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        @Override
        public void inject(ComponentsSheet componentsSheet) {
            injectSheet(componentsSheet);
        }

        private ComponentsSheetSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsSheetModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
            initialize(moduleParam);
        }
    }

    /**
     * Injects ComponentsSearch and SearchResultView. Five providers are memoized per subcomponent:
     * DAO, repository, SearchViewModel, SearchHandler and ResultHandler. Only the FilterViewModel
     * given to ComponentsSearch is requested again on every injection.
     */
    private static final class ComponentsSearchSubcomponent implements ComponentsSearchComponent {
        private Provider<ComponentsDao> componentsDaoProvider;

        private Provider<ComponentsRepository> componentsRepositoryProvider;

        private Provider<SearchViewModel> searchViewModelProvider;

        private Provider<SearchHandler> searchHandlerProvider;

        private Provider<ResultHandler> resultHandlerProvider;

        private final ComponentsSearchSubcomponent componentsSearchSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsSearchModule module;

        /**
         * The assignment order is a chain. The DAO provider feeds the repository provider, which
         * feeds the search view model provider, so each must be assigned before the line that
         * captures it. The two handler providers depend only on the module.
         */
        private void initialize(final ComponentsSearchModule moduleParam) {
            this.componentsDaoProvider = DoubleCheck.provider(ComponentsSearchModule_ProvideComponentsDaoFactory.create(moduleParam,
                    AppComponentImpl.getAppDatabaseProvider(appComponentImpl)));
            this.componentsRepositoryProvider = DoubleCheck.provider(ComponentsSearchModule_ProvideComponentsRepositoryFactory.create(moduleParam, componentsDaoProvider));
            // Receives providers rather than values, so the Application, scheduler, page API and
            // shared preferences are read from the parent once, when the SearchViewModel is first
            // requested. After that, DoubleCheck returns the cached view model.
            this.searchViewModelProvider = DoubleCheck.provider(ComponentsSearchModule_ProvideViewModelFactory.create(moduleParam,
                    AppComponentImpl.getApplicationProvider(appComponentImpl),
                    AppComponentImpl.getBaseUtilsProvider(appComponentImpl),
                    componentsRepositoryProvider,
                    AppComponentImpl.getRepositoryProvider(appComponentImpl),
                    AppComponentImpl.getSharedPreferencesProvider(appComponentImpl)));
            // Each handler is built at most once per subcomponent. Injecting two ComponentsSearch
            // views through one instance hands both the same SearchHandler.
            this.searchHandlerProvider = DoubleCheck.provider(ComponentsSearchModule_ProvideSearchHandlerFactory.create(moduleParam));
            this.resultHandlerProvider = DoubleCheck.provider(ComponentsSearchModule_ProvideResultHandlerFactory.create(moduleParam));
        }

        @CanIgnoreReturnValue
        private ComponentsSearch injectSearch(ComponentsSearch instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            // The search view and any SearchResultView injected through the same subcomponent
            // receive one shared SearchViewModel, which lets results and search input work on the
            // same view model object.
            BaseInjector.injectViewModel(instance, searchViewModelProvider.get());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            // Unlike the search view model, the filter view model is requested anew here, though
            // it reads the shared memoized repository.
            ComponentsSearchInjector.injectFilterViewModel(instance, createFilterViewModel());
            ComponentsSearchInjector.injectSearchHandler(instance, searchHandlerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private SearchResultView injectSearchResult(SearchResultView instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            // Same SearchViewModel instance as injectSearch receives, fetched from the memoized
            // provider.
            BaseInjector.injectViewModel(instance, searchViewModelProvider.get());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            // Result views share one ResultHandler per subcomponent, through the memoized
            // provider.
            SearchResultViewInjector.injectResultHandler(instance, resultHandlerProvider.get());
            return instance;
        }

        /**
         * Mirrors FilterModule's seven arguments but goes through ComponentsSearchModule and uses
         * this subcomponent's memoized repository instead of one built per call.
         */
        private FilterViewModel createFilterViewModel() {
            return ComponentsSearchModule_ProvideFilterViewModelFactory.provideFilterViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).filterDataSource()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).filterSettings()),
                    componentsRepositoryProvider.get(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        @Override
        public void inject(SearchResultView searchResultView) {
            injectSearchResult(searchResultView);
        }

        @Override
        public void inject(ComponentsSearch componentsSearch) {
            injectSearch(componentsSearch);
        }

        private ComponentsSearchSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsSearchModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
            initialize(moduleParam);
        }
    }

    /**
     * Injects ComponentsGrid with a memoized GridViewModel, so all grids injected through one
     * subcomponent share one view model and one repository. The module is used only during
     * initialize and the grid gets no direct shared preferences injection.
     */
    private static final class ComponentsGridSubcomponent implements ComponentsGridComponent {
        private Provider<ComponentsDao> componentsDaoProvider;

        private Provider<ComponentsRepository> componentsRepositoryProvider;

        private Provider<GridViewModel> gridViewModelProvider;

        private final ComponentsGridSubcomponent componentsGridSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private void initialize(final ComponentsGridModule moduleParam) {
            this.componentsDaoProvider = DoubleCheck.provider(ComponentsGridModule_ProvideComponentsDaoFactory.create(moduleParam,
                    AppComponentImpl.getAppDatabaseProvider(appComponentImpl)));
            this.componentsRepositoryProvider = DoubleCheck.provider(ComponentsGridModule_ProvideComponentsRepositoryFactory.create(moduleParam, componentsDaoProvider));
            // As with search, the view model provider takes the root's providers and the
            // repository provider. Parent values are read once, on the first grid injection.
            this.gridViewModelProvider = DoubleCheck.provider(ComponentsGridModule_ProvideViewModelFactory.create(moduleParam,
                    AppComponentImpl.getApplicationProvider(appComponentImpl),
                    AppComponentImpl.getBaseUtilsProvider(appComponentImpl),
                    componentsRepositoryProvider,
                    AppComponentImpl.getRepositoryProvider(appComponentImpl),
                    AppComponentImpl.getSharedPreferencesProvider(appComponentImpl)));
        }

        @CanIgnoreReturnValue
        private ComponentsGrid injectGrid(ComponentsGrid instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            // Hands every grid from this subcomponent the same GridViewModel.
            BaseInjector.injectViewModel(instance, gridViewModelProvider.get());
            return instance;
        }

        @Override
        public void inject(ComponentsGrid componentsGrid) {
            injectGrid(componentsGrid);
        }

        /**
         * The module is passed to initialize but not kept, since no later method needs it.
         */
        private ComponentsGridSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsGridModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            initialize(moduleParam);
        }
    }

    /**
     * Injects ComponentsHint with memoized DAO and repository and a HintViewModel requested from
     * the module per injection.
     */
    private static final class ComponentsHintSubcomponent implements ComponentsHintComponent {
        private Provider<ComponentsDao> componentsDaoProvider;

        private Provider<ComponentsRepository> componentsRepositoryProvider;

        private final ComponentsHintSubcomponent componentsHintSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ComponentsHintModule module;

        private HintViewModel createViewModelFactory() {
            return ComponentsHintModule_ProvideViewModelFactory.provideViewModel(module,
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).application()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).schedulerProvider()),
                    componentsRepositoryProvider.get(),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).pageComponentsApi()),
                    Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
        }

        /**
         * DAO provider first, then repository provider, which captures it.
         */
        private void initialize(final ComponentsHintModule moduleParam) {
            this.componentsDaoProvider = DoubleCheck.provider(ComponentsHintModule_ProvideComponentsDaoFactory.create(moduleParam,
                    AppComponentImpl.getAppDatabaseProvider(appComponentImpl)));
            this.componentsRepositoryProvider = DoubleCheck.provider(ComponentsHintModule_ProvideComponentsRepositoryFactory.create(moduleParam, componentsDaoProvider));
        }

        @CanIgnoreReturnValue
        private ComponentsHint injectHint(ComponentsHint instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, createViewModelFactory());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            return instance;
        }

        @Override
        public void inject(ComponentsHint componentsHint) {
            injectHint(componentsHint);
        }

        private ComponentsHintSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsHintModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.module = moduleParam;
            initialize(moduleParam);
        }
    }

    /**
     * Injects ComponentsHeader with a memoized HeaderViewModel shared by all headers from one
     * subcomponent. Headers also get shared preferences through two injectors and a dependency
     * from the subcomponent's ViewHolderModule.
     */
    private static final class ComponentsHeaderSubcomponent implements ComponentsHeaderComponent {
        private Provider<ComponentsDao> componentsDaoProvider;

        private Provider<ComponentsRepository> componentsRepositoryProvider;

        private Provider<HeaderViewModel> headerViewModelProvider;

        private final ComponentsHeaderSubcomponent componentsHeaderSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ViewHolderModule viewHolderModule;

        private void initialize(final ComponentsHeaderModule moduleParam) {
            this.componentsDaoProvider = DoubleCheck.provider(ComponentsHeaderModule_ProvideComponentsDaoFactory.create(moduleParam,
                    AppComponentImpl.getAppDatabaseProvider(appComponentImpl)));
            this.componentsRepositoryProvider = DoubleCheck.provider(ComponentsHeaderModule_ProvideComponentsRepositoryFactory.create(moduleParam, componentsDaoProvider));
            // The header view model is built on the first header injection from the root's lazily
            // read providers and the memoized repository, then cached by DoubleCheck.
            this.headerViewModelProvider = DoubleCheck.provider(ComponentsHeaderModule_ProvideViewModelFactory.create(moduleParam,
                    AppComponentImpl.getApplicationProvider(appComponentImpl),
                    AppComponentImpl.getBaseUtilsProvider(appComponentImpl),
                    componentsRepositoryProvider,
                    AppComponentImpl.getRepositoryProvider(appComponentImpl),
                    AppComponentImpl.getSharedPreferencesProvider(appComponentImpl)));
        }

        @CanIgnoreReturnValue
        private ComponentsHeader injectHeader(ComponentsHeader instance) {
            BaseInjector.injectLifecycleOwner(instance, (e0_2) AppComponentImpl.getLifecycleOwnerProvider(appComponentImpl).get());
            BaseInjector.injectViewModel(instance, headerViewModelProvider.get());
            BaseSharedPreferencesInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            // The same parent preferences are read and null-checked a second time for the header's
            // own injector.
            ComponentsHeaderInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getDependencies(appComponentImpl).getBaseSharedPreferences()));
            ComponentsHeaderInjector.injectDependency(instance, ViewHolderModule_ProvideDependencyFactory.provideDependency(viewHolderModule));
            return instance;
        }

        @Override
        public void inject(ComponentsHeader componentsHeader) {
            injectHeader(componentsHeader);
        }

        /**
         * The ViewHolderModule is created before initialize, although only injectHeader uses it.
         * The module is not stored because only initialize needs it.
         */
        private ComponentsHeaderSubcomponent(AppComponentImpl appComponentImpl,
                ComponentsHeaderModule moduleParam) {
            this.appComponentImpl = appComponentImpl;
            this.viewHolderModule = new ViewHolderModule();
            initialize(moduleParam);
        }
    }
}
