/*
 * Creates the payment and PIN-update view models directly from their arguments. create() returns a
 * new module that needs no configuration.
 */
package modules;

import android.app.Application;

import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.updatepin.UpdatePinViewModel;
import com.cysanex.base.utils.SchedulerProvider;

import api.PayApi;
import payment.PaymentViewModel;
import promotions.pdf.UpdatePinZionViewModel;

/**
 * The PIN creation screen's view models: a new instance on every call.
 */
public class PaymentModule {

    public static PaymentModule create() {
        return new PaymentModule();
    }

    public PaymentViewModel providePaymentViewModel(Application application, PayApi service, SchedulerProvider schedulers) {
        // The same PayApi instance fills both the second and the fourth constructor parameter.
        return new PaymentViewModel(application, service, schedulers, service);
    }

    public UpdatePinViewModel provideUpdatePinViewModel(UpdatePinZionViewModel repository) {
        return new UpdatePinViewModel(repository);
    }
}
