/*
 * Declares three void callbacks: activity routing, delivery header setup, and starting an address
 * activity with three boolean flags.
 */
package com.cysanex.base.feature.address.viewmodel;

public interface IAddressBroadcast {
    void callActivitiesRouter();

    void setDeliveryHeader();

    void startAddressActivity(boolean checkCountry, boolean backToPDP, boolean isFromSmartList);

}
