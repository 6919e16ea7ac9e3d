/*
 * Builds the injectors for content view holders from two inputs: a LifecycleRegistryFactory and an
 * AppComponent. Each plus(module) returns an injector whose inject step first runs base(holder).
 * It then sets the view model and any extra fields the holder takes. The view models' inputs come
 * from small accessors that go back to the app component on every call and store nothing. So each
 * injection gets its own API proxy, repository, tracker and directly constructed view model.
 */
package app.di;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.cms.components.ComponentsImpl;
import com.jalladex.persistence.data.cms.components.ComponentsRepository;

import app.analytics6.BrazeCategoryTracker;
import app.banner.BannerPageViewHolder;
import app.cms.banner.BannerComponentViewHolder;
import app.cms.banner.BannerPageComponentViewHolder;
import app.cms.banner.BannerPageComponentViewHolder2;
import app.cms.brand.BrandComponentViewHolder;
import app.cms.dealscomponent.DealsComponentViewHolder;
import app.cms.dealscomponent.di.DealsComponentSubcomponent;
import app.cms.dorvoza.DorvoZaViewHolder;
import app.cms.forconvenience.ForYourConvenienceViewHolder;
import app.cms.fourinone.FourInOneComponent;
import app.cms.leaflet.LeafletPageViewHolder;
import app.cms.pagechild.PageChildViewModel;
import app.cms.paragraph.ParagraphComponentViewHolder;
import app.cms.sixinone.SixInOneViewHolder;
import app.components.di3.ComponentsListener;
import app.components.di3.ComponentsModule;
import app.components.modules.ListenerRegistry;
import app.components.modules.ServiceModule;
import app.components2.ComponentDecorator;
import app.components2.ComponentDecoratorSubcomponent;
import app.criteo.CriteoDraviTra;
import app.di.components.ComponentsLiteModule;
import app.di.components.ComponentsLiteSubcomponent;
import app.di.components.ComponentsSubcomponent;
import app.di.preferences.PreferencesListener;
import app.di.preferences.PreferencesModule;
import app.fenraria.FenraRiaViewHolder;
import app.fenraria.FenraRiaViewModel;
import app.myclub.viewholder.MyClubPointsViewHolder;
import app.myclub.viewholder.SollaNexCartViewHolder;
import app.home.viewmodel.ExpressStoreStatusViewModel;
import app.home.viewmodel.MyClubHomeViewModel;
import appnavigation.AppNavigationComponentViewHolder;
import brandlogo.BrandLogoViewHolder;
import categorycircle.CategoryCircleViewModel;
import cms.criteo.viewholder.CriteoAdViewHolder;
import cms.criteo.viewholder.GoogleAdsMonetizationViewHolder;
import cms.pagecomponent.PageComponentViewHolder;
import cms.specialcategories.SpecialCategoriesViewHolder;
import com.jalladex.cms.feature.categorycircle.viewholder.CategoryCircleComponentViewHolder;
import components.ComponentsResultListener;
import components.viewmodel.ComponentsViewModel;
import criteo.CriteoComponentsViewModel;
import daldanor.viewholder.DaldaNorViewHolder;
import dagger.internal.Preconditions;
import di.CategoryCircleModule;
import di.CategoryCircleSubcomponent;
import di.AppComponent;
import di.FenraRiaModule;
import di.FenraRiaSubcomponent;
import di.modules.BannerComponentDelegate;
import di.modules.BannerComponentSubcomponent;
import disclaimer.ui.DisclaimerViewHolder;
import disclaimer.viewmodel.DisclaimerViewModel;
import eldano.adapter.WishlistComponentViewHolder;
import eldano.viewholder.RichCategoryCardCarouselViewHolder;
import foryourconveniencedi.ForYourConvenienceModule;
import foryourconveniencedi.ForYourConvenienceSubcomponent;
import injection.PageComponentSubcomponent;
import module.GoogleAdsMonetizationModule;
import module.GoogleAdsMonetizationSubcomponent;
import modules.CriteoAdModule;
import modules.CriteoAdSubcomponent;
import modules.FourInOneModule;
import modules.FourInOneSubcomponent;
import modules.ModuleSpecialCategoriesV2;
import modules.SpecialCategoriesSubcomponent;
import monetization.MonetizationSectionViewHolder;
import network.api.CitrusBannerApi;
import network.api.CmsApi;
import network.api.PageComponentsApi;
import network.api.WalletApi;
import page.viewmodel.PageViewModel;
import tabs.TabsComponentViewHolder;
import tabs.TabsViewModel;
import videocomponent.VideoComponentViewHolder;
import viewmodel.FourInOneViewModel;
import viewmodel.GoogleAdsMonetizationViewModel;
import aggregator.AggregatorViewModel;

/**
 * The view holder graph (ViewHolderComponent): one component per holder, built over the app component and
 * the holder's LifecycleRegistryFactory. Each plus() gives the subcomponent that injects the holders passing
 * that module: the holder's lifecycle registry, its view model (from the module where it provides one) and
 * the other fields the holder asks for.
 */
public final class DaggerViewHolderComponent {
  /**
   * Private, so the component can only be made through builder().
   */
  private DaggerViewHolderComponent() {
  }

  /**
   * Each call starts an empty builder; both setters must be called before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Source of a fresh LifecycleRegistry for every injected holder.
     */
    private LifecycleRegistryFactory lifecycleRegistryFactory;

    /**
     * Parent graph that supplies the application, schedulers, preferences and Retrofit instance.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder lifecycleRegistryFactory(LifecycleRegistryFactory lifecycleRegistryFactory) {
      // checkNotNull throws right here on null, so a bad argument fails at the setter rather than
      // at build().
      this.lifecycleRegistryFactory = Preconditions.checkNotNull(lifecycleRegistryFactory);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ViewHolderComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing type when its
      // setter was never called.
      Preconditions.checkBuilderRequirement(lifecycleRegistryFactory, LifecycleRegistryFactory.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The builder's values pass on by reference, so calling build() twice gives two components
      // over the same factory and app component.
      return new ViewHolderComponentImpl(lifecycleRegistryFactory, appComponent);
    }
  }

  private static final class ViewHolderComponentImpl implements ViewHolderComponent {
    private final LifecycleRegistryFactory registryFactory;

    private final AppComponent app;

    private ViewHolderComponentImpl(LifecycleRegistryFactory registryFactory,
        AppComponent app) {
      this.registryFactory = registryFactory;
      this.app = app;
    }

    /**
     * These accessors read the app component on each call and store no result, so they can be
     * called freely in every injector.
     */
    private Application application() {
      return app.application();
    }

    private DataSourceProvider schedulers() {
      return app.dataSourceProvider();
    }

    private BaseSharedPreferences preferences() {
      return app.baseSharedPreferences();
    }

    private PageComponentsApi pageComponentsApi() {
      // Each call creates a new Retrofit proxy for the page components API from the app
      // component's rxRetrofit.
      return app.rxRetrofit().create(PageComponentsApi.class);
    }

    private ComponentsRepository repository() {
      // Each call makes a new ComponentsImpl around the components DAO of the database that
      // AppDatabase.getDatabase returns for the application.
      return new ComponentsImpl(AppDatabase.Companion.getDatabase(application()).componentsDao());
    }

    /** The registry and, for the promotion holders, the shared preferences every holder takes. */
    private void base(BaseViewHolder<?> holder) {
      // Each injection creates a new registry, so a holder injected twice ends up with the second
      // one.
      holder.setLifecycleRegistry(registryFactory.createLifecycleRegistry());
      if (holder instanceof PromotionViewHolder) {
        ((PromotionViewHolder<?>) holder).setSharedPreferences(preferences());
      }
    }

    @Override
    public app.components.di.ComponentsListener plus(app.components.di.ComponentsModule module) {
      // The returned interface has one method, so a lambda serves as the injector; the module is
      // captured and read again on each injection.
      return holder -> {
        // base runs first in every injector here, so a holder already has its registry when its
        // view model is set.
        base(holder);
        // Unlike repository(), this repository comes from the module. The module provides the DAO
        // from the database and wraps it in a repository. The store then gets that repository with
        // the usual inputs.
        holder.setViewModel(module.provideComponentsStore(application(), schedulers(),
            module.provideComponentsRepository(module.provideComponentsDao(AppDatabase.Companion.getDatabase(application()))),
            pageComponentsApi(), preferences()));
      };
    }

    @Override
    public ComponentsListener plus(ComponentsModule module) {
      return holder -> {
        base(holder);
        // Same module-built repository chain as the previous injector, ending in
        // provideComponentsService instead.
        holder.setViewModel(module.provideComponentsService(application(), schedulers(),
            module.provideComponentsRepository(module.provideComponentsDao(AppDatabase.Companion.getDatabase(application()))),
            pageComponentsApi(), preferences()));
      };
    }

    @Override
    public ComponentsResultListener plus(components.ComponentsModule module) {
      return holder -> {
        base(holder);
        holder.setViewModel(module.provideComponentsController(application(), schedulers(),
            module.provideComponentsRepository(module.provideComponentsDao(AppDatabase.Companion.getDatabase(application()))),
            pageComponentsApi(), preferences()));
      };
    }

    @Override
    public PreferencesListener plus(PreferencesModule module) {
      return holder -> {
        base(holder);
        // The tabs view model takes only the application and preferences, with no API or
        // repository.
        holder.setViewModel(new TabsViewModel(application(), preferences()));
      };
    }

    @Override
    public ListenerRegistry plus(ServiceModule module) {
      // ListenerRegistry has two methods, so an anonymous class stands in for the lambda used
      // elsewhere.
      return new ListenerRegistry() {
        @Override
        public void registerCmsListener(RichCategoryCardCarouselViewHolder holder) {
          base(holder);
          // Both holders of this registry get their main view model from provideComponentsSyncer,
          // each time with a new repository and API proxy.
          holder.setViewModel(module.provideComponentsSyncer(application(), schedulers(), repository(),
              pageComponentsApi(), preferences()));
          // A second, holder-specific state object from the module, set alongside the main view
          // model.
          holder.setRichCategoryCardStateViewModel(module.provideDefaultHandler());
        }

        @Override
        public void registerPageListener(AppNavigationComponentViewHolder holder) {
          base(holder);
          holder.setViewModel(module.provideComponentsSyncer(application(), schedulers(), repository(),
              pageComponentsApi(), preferences()));
          // This holder takes three objects: the synced components view model, a local cache state
          // object and a club view model.
          holder.setAppNavigationStateViewModel(module.provideLocalCache());
          // The cms manager also needs the wallet and CMS APIs, each a new proxy from rxRetrofit,
          // on top of the usual inputs.
          holder.setMyClubViewModel(module.provideCmsManager(application(), schedulers(),
              app.rxRetrofit().create(WalletApi.class), app.rxRetrofit().create(CmsApi.class), repository(),
              pageComponentsApi(), preferences()));
        }
      };
    }

    @Override
    public FenraRiaSubcomponent plus(FenraRiaModule module) {
      return holder -> {
        base(holder);
        // As with the tabs injector, only the application and preferences reach this view model.
        holder.setViewModel(new FenraRiaViewModel(application(), preferences()));
      };
    }

    @Override
    public app.cms.di2.ComponentsCallback plus(app.cms.di2.ComponentsModule module) {
      return holder -> {
        base(holder);
        // Module-built DAO and repository again; only the final provide method differs from the
        // other module-based injectors.
        holder.setViewModel(module.provideCmsComponentsViewModel(application(), schedulers(),
            module.provideComponentsRepository(module.provideComponentsDao(AppDatabase.Companion.getDatabase(application()))),
            pageComponentsApi(), preferences()));
      };
    }

    @Override
    public cms.di.ComponentsLoadedListener plus(cms.di.CmsDataModule module) {
      return holder -> {
        base(holder);
        holder.setViewModel(module.provideCmsViewModel(application(), schedulers(),
            module.provideComponentsRepository(module.provideComponentsDao(AppDatabase.Companion.getDatabase(application()))),
            pageComponentsApi(), preferences()));
      };
    }

    @Override
    public cms.components.di.ComponentsCallback plus(cms.components.di.ComponentsModule module) {
      return holder -> {
        base(holder);
        holder.setViewModel(module.provideComponentsInteractor(application(), schedulers(),
            module.provideComponentsRepository(module.provideComponentsDao(AppDatabase.Companion.getDatabase(application()))),
            pageComponentsApi(), preferences()));
      };
    }

    @Override
    public DealsComponentSubcomponent plus(app.cms.dealscomponent.di.PageComponentViewHolderFactory module) {
      return holder -> {
        base(holder);
        // Built with new, so each injected deals holder gets its own ComponentsViewModel.
        holder.setViewModel(new ComponentsViewModel(application(), schedulers(), repository(), pageComponentsApi(),
            preferences()));
        // A new tracker per injection, so holders never share one.
        holder.setCmsBrazeRepo(new BrazeCategoryTracker());
      };
    }

    @Override
    public ForYourConvenienceSubcomponent plus(ForYourConvenienceModule module) {
      return holder -> {
        base(holder);
        holder.setViewModel(new PageChildViewModel(application(), schedulers(), repository(), pageComponentsApi(),
            preferences()));
      };
    }

    @Override
    public ComponentDecoratorSubcomponent plus(ComponentDecorator module) {
      return holder -> {
        base(holder);
        // The decorated holder gets a Criteo components view model built from the usual inputs.
        holder.setViewModel(new CriteoComponentsViewModel(application(), schedulers(), repository(),
            pageComponentsApi(), preferences()));
      };
    }

    @Override
    public app.components.legacy.ComponentsListener plus(app.components.legacy.ComponentsModule module) {
      return holder -> {
        base(holder);
        holder.setViewModel(module.provideComponentListViewModel(application(), schedulers(),
            module.provideComponentsRepository(module.provideComponentsDao(AppDatabase.Companion.getDatabase(application()))),
            pageComponentsApi(), preferences()));
      };
    }

    @Override
    public FourInOneSubcomponent plus(FourInOneModule module) {
      return holder -> {
        base(holder);
        holder.setViewModel(new FourInOneViewModel(application(), schedulers(), repository(), pageComponentsApi(),
            preferences()));
      };
    }

    @Override
    public app.components.di2.ComponentsInitializer plus(app.components.di2.ComponentsModule module) {
      return holder -> {
        base(holder);
        holder.setViewModel(module.provideComponentsController(application(), schedulers(),
            module.provideComponentsRepository(module.provideComponentsDao(AppDatabase.Companion.getDatabase(application()))),
            pageComponentsApi(), preferences()));
      };
    }

    @Override
    public BannerComponentSubcomponent plus(BannerComponentDelegate module) {
      // Four holder types share this subcomponent, so it is an anonymous class with one inject
      // overload per type.
      return new BannerComponentSubcomponent() {
        // Builds a fresh banner view model on every call; the three banner holders use it, the
        // monetization holder does not.
        private CriteoDraviTra bannerViewModel() {
          return new CriteoDraviTra(application(), schedulers(), repository(), pageComponentsApi(), preferences());
        }

        @Override
        public void inject(BannerPageComponentViewHolder2 holder) {
          base(holder);
          holder.setViewModel(bannerViewModel());
          holder.setCmsBrazeRepo(new BrazeCategoryTracker());
        }

        @Override
        public void inject(BannerComponentViewHolder holder) {
          base(holder);
          holder.setViewModel(bannerViewModel());
          holder.setCmsBrazeRepo(new BrazeCategoryTracker());
        }

        @Override
        public void inject(BannerPageViewHolder holder) {
          base(holder);
          holder.setViewModel(bannerViewModel());
          holder.setCmsBrazeRepo(new BrazeCategoryTracker());
        }

        @Override
        public void inject(MonetizationSectionViewHolder holder) {
          base(holder);
          // The monetization holder instead gets an aggregator view model over the Citrus banner
          // API, with no components repository.
          holder.setViewModel(new AggregatorViewModel(application(), schedulers(),
              app.rxRetrofit().create(CitrusBannerApi.class), preferences()));
          holder.setCmsBrazeRepo(new BrazeCategoryTracker());
          // This holder also takes preferences through its own setter, separately from what base()
          // does.
          holder.setBaseSharedPreferences(preferences());
        }
      };
    }

    @Override
    public ComponentsSubcomponent plus(app.di.components.ComponentsModule module) {
      return holder -> {
        base(holder);
        // The club points view model needs the wallet and CMS APIs on top of the usual repository
        // and page components inputs.
        holder.setViewModel(new MyClubHomeViewModel(application(), schedulers(),
            app.rxRetrofit().create(WalletApi.class), app.rxRetrofit().create(CmsApi.class), repository(),
            pageComponentsApi(), preferences()));
        // Preferences are set here in addition to being passed into the view model.
        holder.setBaseSharedPreferences(preferences());
      };
    }

    @Override
    public ComponentsLiteSubcomponent plus(ComponentsLiteModule module) {
      return holder -> {
        base(holder);
        // The express cart holder gets a store status view model built from the usual inputs.
        holder.setViewModel(new ExpressStoreStatusViewModel(application(), schedulers(), repository(),
            pageComponentsApi(), preferences()));
      };
    }

    @Override
    public app.components.ComponentsCallback plus(app.components.ComponentsModule module) {
      return holder -> {
        base(holder);
        holder.setViewModel(module.provideComponentsViewModel(application(), schedulers(),
            module.provideComponentsRepository(module.provideComponentsDao(AppDatabase.Companion.getDatabase(application()))),
            pageComponentsApi(), preferences()));
      };
    }

    @Override
    public PageComponentSubcomponent plus(injection.PageComponentViewHolderFactory module) {
      return holder -> {
        base(holder);
        // Same injection as the deals holder: a new ComponentsViewModel and a new tracker.
        holder.setViewModel(new ComponentsViewModel(application(), schedulers(), repository(), pageComponentsApi(),
            preferences()));
        holder.setCmsBrazeRepo(new BrazeCategoryTracker());
      };
    }

    @Override
    public SpecialCategoriesSubcomponent plus(ModuleSpecialCategoriesV2 module) {
      return holder -> {
        base(holder);
        // Special categories holders get a page components view model, then preferences, then an
        // analytics tracker.
        holder.setViewModel(new app.pagecomponents.PageComponentsViewModel(application(), schedulers(), repository(),
            pageComponentsApi(), preferences()));
        holder.setBaseSharedPreferences(preferences());
        holder.setAnalyticsTracker(new BrazeCategoryTracker());
      };
    }

    @Override
    public GoogleAdsMonetizationSubcomponent plus(GoogleAdsMonetizationModule module) {
      return holder -> {
        base(holder);
        holder.setViewModel(new GoogleAdsMonetizationViewModel(application(), schedulers(), repository(),
            pageComponentsApi(), preferences()));
      };
    }

    @Override
    public CriteoAdSubcomponent plus(CriteoAdModule module) {
      return holder -> {
        base(holder);
        // This view model takes only the application, the schedulers and the API, with no
        // repository or preferences.
        holder.setViewModel(new PageViewModel(application(), schedulers(), pageComponentsApi()));
      };
    }

    @Override
    public app.components.injection.ComponentsCallback plus(app.components.injection.ComponentsModule module) {
      return holder -> {
        base(holder);
        holder.setViewModel(module.providePresenter(application(), schedulers(),
            module.provideComponentsRepository(module.provideComponentsDao(AppDatabase.Companion.getDatabase(application()))),
            pageComponentsApi(), preferences()));
      };
    }

    @Override
    public app.components.di4.ComponentsSubcomponent plus(app.components.di4.ComponentsModule module) {
      return holder -> {
        base(holder);
        // The disclaimer holder gets only its view model and the base fields.
        holder.setViewModel(new DisclaimerViewModel(application(), schedulers(), repository(), pageComponentsApi(),
            preferences()));
      };
    }

    @Override
    public CategoryCircleSubcomponent plus(CategoryCircleModule module) {
      return holder -> {
        base(holder);
        holder.setViewModel(new CategoryCircleViewModel(application(), schedulers(), repository(),
            pageComponentsApi(), preferences()));
        // Category circle holders get a fresh tracker, like the deals and banner holders.
        holder.setCmsBrazeRepo(new BrazeCategoryTracker());
      };
    }
  }
}
