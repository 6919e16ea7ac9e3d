/*
 * Component that injects the club offers fragment. Its Builder collects the module and the app
 * component, and build() refuses to go on unless both were set. inject() then fills the fragment's
 * presenter and content view. The presenter wraps the club offers view model that the app
 * component exposes, and the module builds the content view from its own fragment.
 */
package offersinjection;

import com.jalladex.carrefouruae.titaniumfeatures.feature.mycluboffers.MyClubOffersFragment;
import com.jalladex.carrefouruae.titaniumfeatures.feature.mycluboffers.MyClubOffersFragmentMembersInjector;

import app.injection5.AppComponent;
import dagger.internal.Preconditions;

/**
 * Injects the club offers fragment from its module and the pay screens' component.
 */
public final class DaggerMyClubOffersComponent {

    private final MyClubOffersModule myClubOffersModule;
    private final AppComponent applicationComponent;

    private DaggerMyClubOffersComponent(MyClubOffersModule myClubOffersModule, AppComponent applicationComponent) {
        this.myClubOffersModule = myClubOffersModule;
        this.applicationComponent = applicationComponent;
    }

    /**
     * This is the only way to create the component, since the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets the presenter first, then the content view, and each call builds new instances of both.
     * The view model is checked for null before the module wraps it, so a missing view model fails
     * here and not inside the presenter.
     */
    public void inject(MyClubOffersFragment fragment) {
        MyClubOffersFragmentMembersInjector.injectPresenter(fragment, myClubOffersModule.providePresenter(
                Preconditions.checkNotNullFromComponent(applicationComponent.getMyClubOffersViewModel())));
        MyClubOffersFragmentMembersInjector.injectContentView(fragment, myClubOffersModule.provideContentView());
    }

    public static final class Builder {
        private MyClubOffersModule myClubOffersModule;
        private AppComponent applicationComponent;

        private Builder() {
        }

        public Builder myClubOffersModule(MyClubOffersModule myClubOffersModule) {
            // Rejects a null module at once with a NullPointerException.
            this.myClubOffersModule = Preconditions.checkNotNull(myClubOffersModule);
            return this;
        }

        public Builder applicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public DaggerMyClubOffersComponent build() {
            // Throws IllegalStateException naming the missing type when either setter was never
            // called.
            Preconditions.checkBuilderRequirement(myClubOffersModule, MyClubOffersModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            return new DaggerMyClubOffersComponent(myClubOffersModule, applicationComponent);
        }
    }
}
