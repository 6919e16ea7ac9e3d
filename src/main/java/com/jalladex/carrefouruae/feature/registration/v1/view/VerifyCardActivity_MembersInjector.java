/*
 * Static helpers that write the injected view model and session into the activity's
 * package-private fields.
 */
package com.jalladex.carrefouruae.feature.registration.v1.view;

import com.cysanex.base.utils.BaseSharedPreferences;

import registration.RegistrationViewModel2;

public final class VerifyCardActivity_MembersInjector {

    public static void injectViewModel(VerifyCardActivity instance, RegistrationViewModel2 viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectUserSession(VerifyCardActivity instance, BaseSharedPreferences userSession) {
        instance.userSession = userSession;
    }
}
