package com.jalladex.carrefouruae.feature.address.deatils.view.activity;

import app.address2.AddressViewModel2;

/**
 * Sets the address screen's injected member, a package-private field, for the app component.
 */
public final class MyAddressActivity_MembersInjector {
    private MyAddressActivity_MembersInjector() {
    }

    public static void injectAddressViewModel(MyAddressActivity instance, AddressViewModel2 addressViewModel) {
        instance.addressViewModel = addressViewModel;
    }
}
