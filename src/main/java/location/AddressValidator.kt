package location

import android.content.Context
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.address.DeliveryArea

/**
 * Checks of a saved address before checkout.
 */
object AddressValidator {

    /** An address saved without a map pin has no latitude or longitude. */
    fun isMapLocationMissing(address: Address): Boolean =
        address.latitude.isNullOrBlank() || address.longitude.isNullOrBlank()

    /** The area picker can offer only an area that has a code. */
    fun isAreaSupported(context: Context, area: DeliveryArea?): Boolean =
        !area?.code.isNullOrBlank()
}
