/*
 * Wires CreatePinActivity's two view models and its preferences. builder() returns a Builder, and
 * build() uses a new PaymentModule when none was given and takes the AppComponent from
 * TitaniumComponentHolder. inject then asks the module for each view model, passing dependencies
 * read from that AppComponent. Each dependency is checked as it is read, so a missing binding
 * throws during inject rather than later inside the activity.
 */
package component;

import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.updatepin.CreatePinActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.updatepin.CreatePinActivityInjector;

import app.injection5.AppComponent;
import appinjection.TitaniumComponentHolder;
import dagger.internal.Preconditions;
import modules.PaymentModule;

/**
 * Injects the PIN creation screen from its module and the pay screens' component.
 */
public final class PaymentComponent {

    private final PaymentModule paymentModule;
    private final AppComponent appComponent;

    private PaymentComponent(PaymentModule paymentModule, AppComponent appComponent) {
        this.paymentModule = paymentModule;
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call asks the module again, and this component keeps no view model instances of its
     * own.
     */
    public void inject(CreatePinActivity activity) {
        CreatePinActivityInjector.injectViewModel(activity, paymentModule.provideUpdatePinViewModel(
                Preconditions.checkNotNullFromComponent(appComponent.getUpdatePinZionViewModel())));
        CreatePinActivityInjector.injectPaymentViewModel(activity, paymentModule.providePaymentViewModel(
                Preconditions.checkNotNullFromComponent(appComponent.getApplication()),
                Preconditions.checkNotNullFromComponent(appComponent.getApiService()),
                Preconditions.checkNotNullFromComponent(appComponent.getSchedulers())));
        CreatePinActivityInjector.injectPreferences(activity,
                Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()));
    }

    public static final class Builder {
        private PaymentModule paymentModule;

        private Builder() {
        }

        public Builder paymentModule(PaymentModule paymentModule) {
            // A null module is rejected at once; leaving this setter uncalled is what selects the
            // default module.
            this.paymentModule = Preconditions.checkNotNull(paymentModule);
            return this;
        }

        public PaymentComponent build() {
            if (paymentModule == null) {
                paymentModule = new PaymentModule();
            }
            // The AppComponent is read when build() runs, so TitaniumComponentHolder must already
            // hold it by then.
            return new PaymentComponent(paymentModule, TitaniumComponentHolder.getComponent());
        }
    }
}
