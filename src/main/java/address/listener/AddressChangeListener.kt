/*
 * Callback contract for reporting an added or updated address, with an integer type.
 */
package address.listener

import com.jalladex.persistence.data.address.Address

interface AddressChangeListener {
    fun onAddressAdded(address: Address, type: Int)
    fun onAddressUpdated(address: Address, type: Int)
}
