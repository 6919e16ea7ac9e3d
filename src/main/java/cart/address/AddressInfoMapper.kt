/*
 * Turns a persisted address, or the lack of one, into the three-string delivery record sent to
 * Flutter for the cart. buildLabelPair decides whether a title and description can be shown, and a
 * missing address falls back to the country's default location.
 */
package cart.address

import cart.CartUtils
import com.jalladex.persistence.data.address.Address
import com.cysanex.base.utils.StringUtils
import app.country.CountryConfigManager

/**
 * Maps a domain [Address] model into a [CartDeliveryAddressInfo] Pigeon model
 * that can be sent to the Flutter layer over the platform channel.
 */
class AddressInfoMapper {

    /**
     * A non-null address that fails the label check keeps its id but gets an empty title and
     * description.
     */
    fun toDeliveryAddressInfo(address: Address?): CartDeliveryAddressInfo {
        var deliveryAddressInfo = CartDeliveryAddressInfo("","","")

        if (address != null) {
            val labelPair = buildLabelPair(address = address)
            deliveryAddressInfo = CartDeliveryAddressInfo(
                labelPair?.first.orEmpty(),
                labelPair?.second.orEmpty(),
                address.id.orEmpty()
            ) }
        else{
            // With no address, the description holds the default location with every "-" turned
            // into ",", so "a-b" becomes "a,b", and the id stays empty.
            deliveryAddressInfo = CartDeliveryAddressInfo(
                "",
                CountryConfigManager.getDefaultLocation().replace("-", ","),
                ""
            )
        }
        return  deliveryAddressInfo
    }

    private fun buildLabelPair(address: Address): Pair<String, String>? {
        // A pair is built only when StringUtils.isNullOrEmpty rejects none of the label, building
        // or apartment.
        return if (!StringUtils.isNullOrEmpty(address.addressLabel) &&
            !StringUtils.isNullOrEmpty(address.building) &&
            !StringUtils.isNullOrEmpty(address.apartment)
        ) {
            Pair(address.addressLabel, CartUtils.buildAddressLine(address))
        } else {
            null
        }
    }
}
