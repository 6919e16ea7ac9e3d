package com.jalladex.carrefouruae.feature.address.deatils.view.activity;

import app.address2.AddressViewModel2;

import dagger.MembersInjector;

public final class MyAddressActivity_MembersInjector implements MembersInjector<MyAddressActivity> {
    /**
     * Assigns the view model directly, so the field must stay non-private.
     */
    public static void injectAddressViewModel(
            MyAddressActivity instance,
            AddressViewModel2 addressViewModel
    ) {
        instance.addressViewModel = addressViewModel;
    }
}
