package com.jalladex.persistence.data.address

import com.jalladex.persistence.data.base.IAcceptableResponse

class AddressResponse(var addresses: List<Address>): IAcceptableResponse {

    /**
     * The first address flagged as default, or null when none is flagged.
     */
    val defaultAddress: Address?
        get() = addresses.firstOrNull { it.defaultAddress }

    // The first address when there is only one or none is flagged as default; otherwise the default one.
    val defaultOrFirst: Address?
        get() = if (addresses.size == 1 || addresses.count { it.defaultAddress == false } == addresses.size) {
            addresses.firstOrNull()
        } else {
            defaultAddress
        }

    /**
     * Matches by id only; other fields may differ.
     */
    fun isAddressExist(address: Address): Boolean {
        return addresses.any { it.id == address.id }
    }
}
