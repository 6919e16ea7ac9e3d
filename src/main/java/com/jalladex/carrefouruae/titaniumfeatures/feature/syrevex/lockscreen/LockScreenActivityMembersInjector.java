package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.lockscreen;

import pin.LockScreenViewModel;
import wn0.b_2;

/**
 * Assigns the package-private viewModel field directly, so that field must stay non-private.
 */
public final class LockScreenActivityMembersInjector implements b_2<LockScreenActivity> {

    public static void injectViewModel(LockScreenActivity instance, LockScreenViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
