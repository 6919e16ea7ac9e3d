/*
 * Assembles a ClubCardComponent: the builder must receive both a ClubCardModule and an
 * AppComponent, and build() passes them to ClubCardComponentImpl. The impl wraps the module's view
 * factory in DoubleCheck.provider, so the first inject creates one CPayCreateMyClubCardView and
 * later injects on the same component get that same view. inject() hands the fragment to
 * injectHost, which sets the view through the fragment's members injector.
 */
package app.clubcard.injection;

import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcomecreatemyclubcard.CPayCreateMyClubCardFragment;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcomecreatemyclubcard.CPayCreateMyClubCardFragmentMembersInjector;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcomecreatemyclubcard.CPayCreateMyClubCardView;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import app.injection5.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerClubCardComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ClubCardModule clubCardModule;

        private AppComponent dependencies;

        private Builder() {
        }

        public Builder clubCardModule(ClubCardModule clubCardModule) {
            // A null module fails here at once, not later at build().
            this.clubCardModule = Preconditions.checkNotNull(clubCardModule);
            return this;
        }

        public Builder dependencies(AppComponent dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * Both the module and the AppComponent must be set before build. Each is passed to Preconditions.checkBuilderRequirement
         * with its class.
         */
        public ClubCardComponent build() {
            Preconditions.checkBuilderRequirement(clubCardModule, ClubCardModule.class);
            Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
            return new ClubCardComponentImpl(clubCardModule, dependencies);
        }
    }

    private static final class ClubCardComponentImpl implements ClubCardComponent {
        private final ClubCardComponentImpl clubCardComponentImpl = this;

        /**
         * Set once in initialize and shared by every inject call on this component.
         */
        private Provider<CPayCreateMyClubCardView> provideClubCardHelperProvider;

        private ClubCardComponentImpl(ClubCardModule clubCardModuleParam,
                                      AppComponent dependenciesParam) {

            initialize(clubCardModuleParam, dependenciesParam);
        }

        private void initialize(final ClubCardModule clubCardModuleParam,
                                final AppComponent dependenciesParam) {
            // DoubleCheck memoizes the first get(), so the module's new-view-per-call behaviour
            // runs only once per component.
            this.provideClubCardHelperProvider = DoubleCheck.provider(ProvideClubCardHelperFactory.create(clubCardModuleParam));
        }

        @CanIgnoreReturnValue
        private CPayCreateMyClubCardFragment injectHost(CPayCreateMyClubCardFragment instance) {
            // Each inject call sets the view on the given fragment; the returned instance only
            // allows chaining, and inject discards it.
            CPayCreateMyClubCardFragmentMembersInjector.injectView(instance, provideClubCardHelperProvider.get());
            return instance;
        }

        @Override
        public void inject(CPayCreateMyClubCardFragment host) {
            injectHost(host);
        }
    }
}
