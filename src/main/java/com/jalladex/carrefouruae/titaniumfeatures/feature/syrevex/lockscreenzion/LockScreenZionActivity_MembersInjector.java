/*
 * Static setters that each assign one dependency to the matching package-visible @Inject field of
 * LockScreenZionActivity. They do no checks, so a null argument leaves that field null.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.lockscreenzion;

import android.content.SharedPreferences;

import com.jalladex.persistence.data.barcode.BarCodeRepository;

import payment.PaymentViewModel;
import titanium.syrevex.cards.CardsViewModel;
import interactor.BarcodeInteractor;


/**
 * Direct assignment only works while these fields stay non-private and in the same package.
 */
public final class LockScreenZionActivity_MembersInjector {
    public static void injectViewModel(LockScreenZionActivity instance, BarcodeInteractor viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectPayViewModel(LockScreenZionActivity instance, PaymentViewModel payViewModel) {
        instance.payViewModel = payViewModel;
    }

    public static void injectBarCodeRepository(LockScreenZionActivity instance, BarCodeRepository barCodeRepository) {
        instance.barCodeRepository = barCodeRepository;
    }

    public static void injectPinResetViewModel(LockScreenZionActivity instance, CardsViewModel pinResetViewModel) {
        instance.pinResetViewModel = pinResetViewModel;
    }

    public static void injectSharedPreferences(LockScreenZionActivity instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }
}
