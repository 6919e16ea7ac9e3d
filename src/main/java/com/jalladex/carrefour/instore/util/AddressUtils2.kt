/*
 * Forwards address queries to AddressFormatter: a delivery label built with the "%s, %s" pattern
 * (empty when none comes back), map support, and the saved address.
 */
package com.jalladex.carrefour.instore.util

import android.content.Context
import app.address3.AddressFormatter
import com.jalladex.persistence.data.address.Address

object AddressUtils2 {



    fun getAddressText(context: Context) = AddressFormatter.getDeliveryLabel(context, "%s, %s") ?: ""



    fun isLocationEnabled(context: Context) = AddressFormatter.isMapSupported(context)

    fun getAddress(): Address? = AddressFormatter.getSavedAddress()

}
