package app.clubcard.injection;

import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcomecreatemyclubcard.CPayCreateMyClubCardFragment;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcomecreatemyclubcard.CPayCreateMyClubCardFragmentMembersInjector;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcomecreatemyclubcard.CPayCreateMyClubCardView;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import app.injection5.AppComponent;
import zn0.c_2;
import zn0.g_2;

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
            this.clubCardModule = g_2.b(clubCardModule);
            return this;
        }

        public Builder dependencies(AppComponent dependencies) {
            this.dependencies = g_2.b(dependencies);
            return this;
        }

        /**
         * Both the module and the AppComponent must be set before build. Each is passed to g_2.a
         * with its class.
         */
        public ClubCardComponent build() {
            g_2.a(clubCardModule, ClubCardModule.class);
            g_2.a(dependencies, AppComponent.class);
            return new ClubCardComponentImpl(clubCardModule, dependencies);
        }
    }

    private static final class ClubCardComponentImpl implements ClubCardComponent {
        private final ClubCardComponentImpl clubCardComponentImpl = this;

        private Provider<CPayCreateMyClubCardView> provideClubCardHelperProvider;

        private ClubCardComponentImpl(ClubCardModule clubCardModuleParam,
                                      AppComponent dependenciesParam) {

            initialize(clubCardModuleParam, dependenciesParam);
        }

        private void initialize(final ClubCardModule clubCardModuleParam,
                                final AppComponent dependenciesParam) {
            // The provider is set up once per component, so every inject call on this component
            // goes through the same wrapped factory.
            this.provideClubCardHelperProvider = c_2.a(ProvideClubCardHelperFactory.create(clubCardModuleParam));
        }

        @CanIgnoreReturnValue
        private CPayCreateMyClubCardFragment injectHost(CPayCreateMyClubCardFragment instance) {
            // The view is requested only at injection time, after the component is built. That is
            // when the module reads its host's context.
            CPayCreateMyClubCardFragmentMembersInjector.injectView(instance, provideClubCardHelperProvider.get());
            return instance;
        }

        @Override
        public void inject(CPayCreateMyClubCardFragment host) {
            injectHost(host);
        }
    }
}
