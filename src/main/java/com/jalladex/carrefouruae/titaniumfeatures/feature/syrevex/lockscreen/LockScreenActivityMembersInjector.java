/*
 * Assigns the interactor into the lock screen's package-visible field, the way a generated members
 * injector does.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.lockscreen;

import interactor.BarcodeInteractor;

public final class LockScreenActivityMembersInjector {

    public static void injectViewModel(LockScreenActivity instance, BarcodeInteractor viewModel) {
        instance.viewModel = viewModel;
    }
}
