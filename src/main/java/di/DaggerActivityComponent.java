/*
 * Injects the in-store pay home activity. build() requires both an AppComponent and an
 * ActivityModule. inject() fills five members straight away: the view models and preferences come
 * from the app component, and the two dialogs come from the module's activity. The home view model
 * and preferences are whatever the app component returns, while the card view model and both
 * dialogs are built anew on each inject call.
 */
package di;

import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.payinstore.CPayHomeActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.payinstore.CPayHomeActivity_MembersInjector;

import app.base.AppComponentHolder;
import app.injection5.AppComponent;
import dagger.internal.Preconditions;
import viewmodel.CardViewModel;

/**
 * Injects the pay home screen from its activity module and the pay screens' component.
 */
public final class DaggerActivityComponent {

    private final AppComponent appComponent;
    private final ActivityModule activityModule;

    private DaggerActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CPayHomeActivity activity) {
        // checkNotNullFromComponent throws NullPointerException if the app component returns null,
        // so a missing binding fails during injection instead of later in the screen.
        CPayHomeActivity_MembersInjector.injectHomeViewModel(activity,
                Preconditions.checkNotNullFromComponent(appComponent.getBarCodeViewModel()));
        // The card view model's preferences come from the global AppComponentHolder, not from
        // appComponent, so the holder is set up before this runs.
        CPayHomeActivity_MembersInjector.injectCardViewModel(activity, new CardViewModel(
                Preconditions.checkNotNullFromComponent(appComponent.getApplication()),
                Preconditions.checkNotNullFromComponent(appComponent.getApiService()),
                Preconditions.checkNotNullFromComponent(appComponent.getSchedulers()),
                AppComponentHolder.get().getBaseSharedPreferences()));
        // Needs the module built on the activity. Its fragment constructor leaves activity null,
        // and both dialogs are constructed on that activity.
        CPayHomeActivity_MembersInjector.injectLockManager(activity, activityModule.provideOptionsDialog());
        CPayHomeActivity_MembersInjector.injectCardListManager(activity, activityModule.provideCardsDialog());
        CPayHomeActivity_MembersInjector.injectSharedPreferences(activity,
                Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ActivityModule activityModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Setters reject null at once with NullPointerException, so a null argument fails at
            // the call that passed it.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public DaggerActivityComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when its
            // setter was never called.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new DaggerActivityComponent(appComponent, activityModule);
        }
    }
}
