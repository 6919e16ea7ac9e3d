/*
 * Static setters that each assign one package-private @Inject field of CreatePinActivity: the
 * payment view model, the PIN view model or the shared preferences. This lets code in this package
 * supply those values from outside the activity.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.updatepin;

import android.content.SharedPreferences;

import payment.PaymentViewModel;

public final class CreatePinActivityInjector {
    public static void injectPaymentViewModel(CreatePinActivity createPinActivity, PaymentViewModel paymentViewModel) {
        createPinActivity.paymentViewModel = paymentViewModel;
    }

    public static void injectViewModel(CreatePinActivity createPinActivity, UpdatePinViewModel updatePinViewModel) {
        createPinActivity.viewModel = updatePinViewModel;
    }

    public static void injectPreferences(CreatePinActivity createPinActivity, SharedPreferences sharedPreferences) {
        createPinActivity.preferences = sharedPreferences;
    }
}
