/*
 * Turns a flagship response into view data by mapping its customFs and carousel sections the same
 * way, and hands each product to the injected ProductDataMapper.
 */
package app.product.mapping

import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.jalladex.persistence.data.criteo.toCriteo
import com.cysanex.base.model.data.adtech.FlagshipData
import com.cysanex.base.model.data.adtech.FlagshipResponseData
import com.cysanex.base.model.data.flagshipmodels.CarrefourProductData
import app.flagship2.FlagshipViewData
import app.flagship2.FlagshipViewItem
import javax.inject.Inject

class FlagshipResponseMapper @Inject constructor(
    private val dataMapper: ProductDataMapper
) {
    fun map(srcObject: FlagshipResponseData): FlagshipViewData = FlagshipViewData(
        customFs = mapData(srcObject.customFs),
        carousel = mapData(srcObject.carousel)
    )

    /**
     * A null section still yields a FlagshipViewItem whose products and rendering are null, so the
     * view data always holds both items.
     */
    private fun mapData(data: FlagshipData?): FlagshipViewItem =
        FlagshipViewItem(
            products = mapProducts(data?.products),
            rendering = data?.rendering?.toCriteo()
        )

    /**
     * A null list stays null; otherwise the order and size are kept.
     */
    private fun mapProducts(list: List<CarrefourProductData>?): List<SingleSourceProduct>? =
        list?.map { dataMapper.map(it) }
}
