package com.cysanex.base.helper.core

import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.address.AddressResponse
import com.cysanex.base.viewmodel.SingleLiveEvent2
import yq0.b_2

/**
 * One process-wide object, so every caller shares the same event instances for the app's lifetime.
 */
object AddressController {

    val addressHasChangedPublishSubject: b_2<Boolean> = b_2.d<Boolean>()

    private val selectedAddressSubject: b_2<Address> = b_2.d<Address>()

    fun getSelectedAddressEvent() = selectedAddressSubject

    /**
     * Kept private; callers reach this only through getAddressesFetchedEvent().
     */
    private val addressesFetchedSingleLiveEvent: SingleLiveEvent2<AddressResponse> = SingleLiveEvent2<AddressResponse>()

    fun getAddressesFetchedEvent(): SingleLiveEvent2<AddressResponse> = addressesFetchedSingleLiveEvent

    val loginOrRegisterLiveEvent: b_2<Boolean> = b_2.d<Boolean>()

    private val deleteAddressSubject: b_2<String> = b_2.d<String>()

    fun getDeleteAddressEvent(): b_2<String> = deleteAddressSubject

    private val addAddressLiveData: b_2<Address> = b_2.d<Address>()

    fun getAddAddressEvent(): b_2<Address> = addAddressLiveData

    private val fetchAddresses: SingleLiveEvent2<Boolean> = SingleLiveEvent2<Boolean>()

    /**
     * Only returns the shared instance; calling this does not start any fetch.
     */
    fun fetchAllAddresses(): SingleLiveEvent2<Boolean> {
        return fetchAddresses
    }

    private val ifUserHasNoAddressLiveData: b_2<Boolean> = b_2.d<Boolean>()

    fun ifUserHasNoAddressEvent(): b_2<Boolean> {
        return ifUserHasNoAddressLiveData
    }
}
