/*
 * Sealed result type whose only case carries a fetched address response.
 */
package com.cysanex.base.helper.core

import com.jalladex.persistence.data.address.AddressResponse

sealed class AddressViewState {
    data class FetchAddressesViewState(val addressResponse: AddressResponse) : AddressViewState()
}
