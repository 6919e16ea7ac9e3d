/*
 * Decides what the product page's delivery section shows, based on a product and its
 * delivery-promise data. The two DosInfo getters pass non-empty promise lists to the standard or
 * express extractors in the utils package. The boolean checks either read the main offer's first
 * delivery promise or combine PdpSoldByViewLogic's sold-and-fulfilled result with its seller-name
 * test. No state is held, so calls can come in any order.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.viewLogic

import com.jalladex.carrefouruae.feature.pdp.domain.contract.OfferContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.DosDetail
import com.jalladex.carrefouruae.feature.pdp.domain.model.DosInfo
import com.jalladex.carrefouruae.feature.pdp.domain.utils.ProductServiceConstant
import com.jalladex.carrefouruae.feature.pdp.domain.utils.getExpressDeliveryTimeFromDos
import com.jalladex.carrefouruae.feature.pdp.domain.utils.getStandardDeliveryTimeFromDos
import com.jalladex.persistence.data.product.contract.MainOfferContract

class PdpDeliverySectionViewLogic {

    fun getExpectedDelivery(
        productDetail: ProductContract, dosDetail: DosDetail?
    ): DosInfo? {
        // Pre-order products, a null detail and an empty or missing promise list all give null.
        return if (!(productDetail.isPreOrder) && !dosDetail?.deliveryPromises.isNullOrEmpty() && dosDetail != null) getStandardDeliveryTimeFromDos(dosDetail) else null
    }

    fun getExpressDelivery(dosDetail: DosDetail?): DosInfo? {
        return if (!dosDetail?.deliveryPromises.isNullOrEmpty() && dosDetail != null) {
            return getExpressDeliveryTimeFromDos(dosDetail)
        } else {
            null
        }
    }

    fun isOnlyNowProduct(productDetail: ProductContract?): Boolean {
        val mainOffer = productDetail?.mainOffer
        // Only an OfferContract whose first promise type equals EXPRESS, ignoring case, counts; an
        // empty promise list gives false.
        return ((mainOffer is OfferContract) && ProductServiceConstant.EXPRESS.equals(
            mainOffer.deliveryInfo?.deliveryPromises?.getOrNull(
                0
            )?.type, ignoreCase = true
        ))
    }

    fun isSFBC(mainOffer: MainOfferContract?): Boolean {
        val viewlogic = PdpSoldByViewLogic()
        // A null result from isSoldAndFulfilled counts as false.
        val soldAndFulfilled =
            viewlogic.isSoldAndFulfilled(mainOffer) == true
        return if (soldAndFulfilled) viewlogic.isCarrefour(
            mainOffer?.shopName ?: ""
        ) else false
    }


}
