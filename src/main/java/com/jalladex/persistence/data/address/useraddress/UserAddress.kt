/*
 * Row read and written by UserAddressDao: an id plus an optional address list.
 */
package com.jalladex.persistence.data.address.useraddress

import com.jalladex.persistence.data.address.Address

data class UserAddress(
        var addressId: Int = 0,
        var userAddresses: List<Address>? = null)
