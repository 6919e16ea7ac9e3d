/*
 * Builds the injector for the store receipt detail fragment. The Builder takes the app component
 * and a detail module, and build() checks that both were set. Only the module is handed to the
 * component. Each inject() call then asks that module for a presenter and a receipt view and
 * writes them into the fragment.
 */
package di;

import com.jalladex.carrefouruae.feature.storereceiptsdetails.StoreReceiptsDetailFragment;
import com.jalladex.carrefouruae.feature.storereceiptsdetails.StoreReceiptsDetailFragmentMembersInjector;

import dagger.internal.Preconditions;

/**
 * The store receipt detail screen's component: the detail module's presenter and receipt view,
 * injected into the fragment.
 */
public final class StoreReceiptsDetailComponent {

    /**
     * Source of everything inject() hands out; because the module builds a new object per call,
     * each inject() call gets a fresh presenter and view.
     */
    private final StoreReceiptsDetailModule module;

    private StoreReceiptsDetailComponent(StoreReceiptsDetailModule module) {
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The presenter is set before the controller; calling this again on the same fragment replaces
     * both with new instances rather than reusing the earlier ones.
     */
    public void inject(StoreReceiptsDetailFragment fragment) {
        StoreReceiptsDetailFragmentMembersInjector.injectPresenter(fragment, module.providePresenter());
        StoreReceiptsDetailFragmentMembersInjector.injectController(fragment, module.provideReceiptView());
    }

    public static final class Builder {
        private DaggerAppComponent.AppComponentImpl appComponent;

        private StoreReceiptsDetailModule module;

        private Builder() {
        }

        /**
         * checkNotNull rejects null here with a NullPointerException, so a null argument fails at
         * this call rather than at build().
         */
        public Builder appComponent(DaggerAppComponent.AppComponentImpl appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(StoreReceiptsDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException for any input whose setter was
         * never called, so both appComponent() and module() must run before this.
         */
        public StoreReceiptsDetailComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, DaggerAppComponent.AppComponentImpl.class);
            Preconditions.checkBuilderRequirement(module, StoreReceiptsDetailModule.class);
            return new StoreReceiptsDetailComponent(module);
        }
    }
}
