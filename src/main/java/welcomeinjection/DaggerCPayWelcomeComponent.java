/*
 * Dagger component for the CPay welcome fragment: the Builder collects the module and the app
 * component, build() checks that both were set, and inject() asks the module for a view and hands
 * it to the fragment's members injector.
 */
package welcomeinjection;

import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcome.CPayWelcomeFragment;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcome.CPayWelcomeFragmentMembersInjector;

import app.injection5.AppComponent;
import dagger.internal.Preconditions;

/**
 * Injects the welcome fragment's view from its module.
 */
public final class DaggerCPayWelcomeComponent {

    private final CPayWelcomeModule cPayWelcomeModule;

    private DaggerCPayWelcomeComponent(CPayWelcomeModule cPayWelcomeModule) {
        this.cPayWelcomeModule = cPayWelcomeModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CPayWelcomeFragment fragment) {
        // provideView() works on the module's own fragment, not on the one passed here, and makes
        // a new view on every call; its requireActivity() throws if that fragment is not attached.
        CPayWelcomeFragmentMembersInjector.injectView(fragment, cPayWelcomeModule.provideView());
    }

    public static final class Builder {
        private CPayWelcomeModule cPayWelcomeModule;
        private AppComponent applicationComponent;

        private Builder() {
        }

        public Builder cPayWelcomeModule(CPayWelcomeModule cPayWelcomeModule) {
            // checkNotNull rejects a null module here, before build() runs.
            this.cPayWelcomeModule = Preconditions.checkNotNull(cPayWelcomeModule);
            return this;
        }

        public Builder applicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public DaggerCPayWelcomeComponent build() {
            Preconditions.checkBuilderRequirement(cPayWelcomeModule, CPayWelcomeModule.class);
            // The app component must be set, even though only the module is kept.
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            return new DaggerCPayWelcomeComponent(cPayWelcomeModule);
        }
    }
}
