package app.di;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.jalladex.persistence.AppDatabase;

import app.cms.di2.ComponentsCallback;
import app.cms.di2.ComponentsModule;
import app.cms.paragraph.ParagraphComponentViewHolder;
import dagger.internal.Preconditions;
import di.DaggerAppComponent;
import network.api.PageComponentsApi;

/**
 * The view holder graph: one component per holder, built over the app component and the holder's
 * LifecycleRegistryFactory; each subcomponent injects the holders that ask for it.
 */
public final class DaggerViewHolderComponent {
  private DaggerViewHolderComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LifecycleRegistryFactory lifecycleRegistryFactory;

    private DaggerAppComponent.AppComponentImpl appComponent;

    private Builder() {
    }

    public Builder lifecycleRegistryFactory(LifecycleRegistryFactory lifecycleRegistryFactory) {
      this.lifecycleRegistryFactory = Preconditions.checkNotNull(lifecycleRegistryFactory);
      return this;
    }

    public Builder appComponent(DaggerAppComponent.AppComponentImpl appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ViewHolderComponent build() {
      Preconditions.checkBuilderRequirement(lifecycleRegistryFactory, LifecycleRegistryFactory.class);
      Preconditions.checkBuilderRequirement(appComponent, DaggerAppComponent.AppComponentImpl.class);
      return new ViewHolderComponentImpl(lifecycleRegistryFactory, appComponent);
    }
  }

  private static final class ViewHolderComponentImpl implements ViewHolderComponent {
    private final LifecycleRegistryFactory lifecycleRegistryFactory;

    private final DaggerAppComponent.AppComponentImpl appComponent;

    private ViewHolderComponentImpl(LifecycleRegistryFactory lifecycleRegistryFactory,
        DaggerAppComponent.AppComponentImpl appComponent) {
      this.lifecycleRegistryFactory = lifecycleRegistryFactory;
      this.appComponent = appComponent;
    }

    @Override
    public ComponentsCallback createSubcomponent(ComponentsModule module) {
      return new ComponentsCallbackImpl(this, Preconditions.checkNotNull(module));
    }
  }

  /**
   * Gives the paragraph holder its registry, a new CmsComponentsViewModel over the components DAO
   * and the page components API, and the shared preferences.
   */
  private static final class ComponentsCallbackImpl implements ComponentsCallback {
    private final ViewHolderComponentImpl parent;

    private final ComponentsModule module;

    private ComponentsCallbackImpl(ViewHolderComponentImpl parent, ComponentsModule module) {
      this.parent = parent;
      this.module = module;
    }

    @Override
    public void onPageComponents(ParagraphComponentViewHolder viewHolder) {
      DaggerAppComponent.AppComponentImpl app = parent.appComponent;
      BaseSharedPreferences preferences = app.baseSharedPreferences();
      viewHolder.setLifecycleRegistry(parent.lifecycleRegistryFactory.createLifecycleRegistry());
      viewHolder.setViewModel(module.providePresenter(
          app.application(),
          app.dataSourceProvider(),
          module.provideComponentsRepository(
              module.provideComponentsDao(AppDatabase.Companion.getDatabase(app.application()))),
          app.rxRetrofit().create(PageComponentsApi.class),
          preferences));
      viewHolder.setSharedPreferences(preferences);
    }
  }
}
