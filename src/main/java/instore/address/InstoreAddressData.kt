/*
 * Pairs a displayed address with its pin drawable, defaulting to the map pin.
 */
package instore.address

import com.jalladex.carrefour.instore.style.R

data class InstoreAddressData(
    val address: String,
    val pinId: Int = R.drawable.instore_ic_map_pin
)
