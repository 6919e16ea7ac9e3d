/*
 * Holds the app's address channels in one shared singleton, so one part of the app publishes on a
 * subject or event and subscribers elsewhere react. The PublishSubject channels give each value
 * only to observers subscribed when it is emitted, with no replay. Observers must therefore
 * subscribe before the matching onNext. Private channels are reached only through getter
 * functions, which return the same instance on every call.
 */
package com.cysanex.base.helper.core

import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.address.AddressResponse
import com.cysanex.base.viewmodel.SingleLiveEvent2
import io.reactivex.rxjava3.subjects.PublishSubject

object AddressController {

    val addressHasChangedPublishSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    private val selectedAddressSubject: PublishSubject<Address> = PublishSubject.create<Address>()

    fun getSelectedAddressEvent() = selectedAddressSubject

    private val addressesFetchedSingleLiveEvent: SingleLiveEvent2<AddressResponse> = SingleLiveEvent2<AddressResponse>()

    fun getAddressesFetchedEvent(): SingleLiveEvent2<AddressResponse> = addressesFetchedSingleLiveEvent

    val loginOrRegisterLiveEvent: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    private val deleteAddressSubject: PublishSubject<String> = PublishSubject.create<String>()

    fun getDeleteAddressEvent(): PublishSubject<String> = deleteAddressSubject

    private val addAddressLiveData: PublishSubject<Address> = PublishSubject.create<Address>()

    fun getAddAddressEvent(): PublishSubject<Address> = addAddressLiveData

    private val fetchAddresses: SingleLiveEvent2<Boolean> = SingleLiveEvent2<Boolean>()

    /**
     * Returns the shared event object itself; calling this function starts no fetch.
     */
    fun fetchAllAddresses(): SingleLiveEvent2<Boolean> {
        return fetchAddresses
    }

    private val ifUserHasNoAddressLiveData: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    fun ifUserHasNoAddressEvent(): PublishSubject<Boolean> {
        return ifUserHasNoAddressLiveData
    }
}
