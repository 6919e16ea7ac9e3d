/*
 * Gives the address API its own type that reuses Address's fields and parcel format and adds
 * nothing.
 */
package com.jalladex.carrefouruae.api.model.address;

import android.os.Parcel;

import com.jalladex.persistence.data.address.Address;

public class AddAddressData extends Address {

    protected AddAddressData(final Parcel in) {
        super(in);
    }

    public AddAddressData() {
        super();
    }
}
