package di;

import android.app.Activity;

import app.payment.ui.PaymentCardsDialog;
import app.payment.ui.PaymentOptionsDialog;

/**
 * The pay home screen's bottom sheets, made on its activity.
 */
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    PaymentOptionsDialog provideOptionsDialog() {
        return new PaymentOptionsDialog(activity);
    }

    PaymentCardsDialog provideCardsDialog() {
        return new PaymentCardsDialog(activity);
    }
}
