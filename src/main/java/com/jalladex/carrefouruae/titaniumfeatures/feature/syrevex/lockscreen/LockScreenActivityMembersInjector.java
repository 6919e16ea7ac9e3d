package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.lockscreen;

import pin.LockScreenViewModel;
import dagger.MembersInjector;

/**
 * Assigns the package-private viewModel field directly, so that field must stay non-private.
 */
public final class LockScreenActivityMembersInjector implements MembersInjector<LockScreenActivity> {

    public static void injectViewModel(LockScreenActivity instance, LockScreenViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
