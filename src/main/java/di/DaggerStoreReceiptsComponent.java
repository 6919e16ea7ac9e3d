/*
 * Builds the store receipts fragment's presenter and view from a required app component and
 * activity module. Both must be set on the builder before build. Each inject call creates a
 * LoyaltyReceiptsApi from the app component's Rx Retrofit and passes it, with the app component's
 * data source provider, into the module's interactor. That interactor goes into the module's
 * presenter. The presenter and the module's screen view are then set on the fragment, and no
 * result is kept between calls.
 */
package di;

import com.jalladex.carrefouruae.feature.storereceiptslist.StoreReceiptsFragment;
import com.jalladex.carrefouruae.feature.storereceiptslist.StoreReceiptsFragment_MembersInjector;

import app.loyalty2.LoyaltyReceiptsApi;
import dagger.internal.Preconditions;

/**
 * The store receipts screen's component: the activity module's objects on the app component's
 * Rx Retrofit and schedulers, injected into the fragment.
 */
public final class DaggerStoreReceiptsComponent {

    private final DaggerAppComponent.AppComponentImpl appComponent;

    private final ActivityModule activityModule;

    private DaggerStoreReceiptsComponent(DaggerAppComponent.AppComponentImpl appComponent, ActivityModule activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(StoreReceiptsFragment fragment) {
        // Retrofit's create builds a new proxy for the interface each time inject runs.
        LoyaltyReceiptsApi api = appComponent.rxRetrofit().create(LoyaltyReceiptsApi.class);
        StoreReceiptsFragment_MembersInjector.injectPresenter(fragment,
                activityModule.providePresenter(activityModule.provideInteractor(api, appComponent.dataSourceProvider())));
        StoreReceiptsFragment_MembersInjector.injectView(fragment, activityModule.provideScreenView());
    }

    public static final class Builder {
        private DaggerAppComponent.AppComponentImpl appComponent;

        private ActivityModule activityModule;

        private Builder() {
        }

        public Builder appComponent(DaggerAppComponent.AppComponentImpl appComponent) {
            // A null argument throws NullPointerException at once, so a null never reaches the
            // field.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public DaggerStoreReceiptsComponent build() {
            // Throws IllegalStateException if either setter was never called, since the
            // constructor has no fallback for a missing part.
            Preconditions.checkBuilderRequirement(appComponent, DaggerAppComponent.AppComponentImpl.class);
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new DaggerStoreReceiptsComponent(appComponent, activityModule);
        }
    }
}
