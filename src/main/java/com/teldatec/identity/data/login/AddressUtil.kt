/*
 * Reports whether the cached address is flagged as default, but only when the caller says an
 * address is selected; otherwise, or if reading it throws, the answer is false.
 */
package com.teldatec.identity.data.login

import com.cysanex.base.feature.address.AddressUtils
import app.logging.Logger
import app.picker.toBooleanOrFalse

class AddressUtil {
    companion object {
        fun isDefaultAddressSelected(hasSelectedAddress: Boolean): Boolean {
            var isDefault = false
            try {
                if (hasSelectedAddress) {
                    val address = AddressUtils.cachedAddress
                    isDefault = address?.getDefaultAddress().toBooleanOrFalse()
                }
            } catch (exception: Exception) {
                // Errors are logged rather than rethrown, so callers get false instead of an
                // exception.
                Logger.logError(exception)
            }
            return isDefault
        }
    }
}
