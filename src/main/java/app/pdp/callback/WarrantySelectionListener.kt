package app.pdp.callback

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ServiceProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.WarrantyType

/**
 * Receives warranty choices; the service variant also reports which product was picked (null when
 * the choice is cleared, as the service list reports it).
 */
interface WarrantySelectionListener {
    fun onServiceWarrantySelected(item: ServiceProductContract?, warrantyType: WarrantyType?)
    fun onWarrantyTypeSelected(warrantyType: WarrantyType)
}
