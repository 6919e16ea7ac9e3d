/*
 * Converts product-detail delivery data into display models: buildDosDetail turns each
 * DeliveryPromise into a DosInfo that carries the same doorStepName, and selectPrice picks which
 * price string to show.
 */
package app.pdp.delivery

import com.jalladex.carrefouruae.feature.pdp.domain.contract.PdpPriceContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.DeliveryPromise
import com.jalladex.carrefouruae.feature.pdp.domain.model.DosDetail
import com.jalladex.carrefouruae.feature.pdp.domain.model.DosInfo

class PdpDosMapper {

    fun buildDosDetail(dos: List<DeliveryPromise>?, doorStepName: String?): DosDetail {
        val items = ArrayList<DosInfo>()
        // A null list yields a DosDetail with no items.
        dos?.forEach {
            items.add(DosInfo(it.type, doorStepName, it.promise))
        }

        return DosDetail(items)
    }

    fun selectPrice(priceData: PdpPriceContract, isMinBuyQty: Boolean): String? {
        return if (isMinBuyQty)
            priceData.minBuyingValue
        else
            priceData.priceValue
    }
}
