/*
 * Fetches the generic club offers for the stored store ID and language, and turns each returned
 * coupon into a LoyaltyOfferData. The use case is called like a function. Loading and error
 * callbacks go straight to the repository, while the success callback is wrapped to do the
 * conversion before passing the list on.
 */
package com.teldatec.identity.data.usecase.loyaltycard

import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DateUtils
import com.teldatec.identity.data.encodeUrl
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.data.repository.loyaltycard.MyClubRepository
import app.picker.toBooleanOrFalse

class LoyaltyGenericOffersUseCase(private val myClubRepository: MyClubRepository, var baseSharedPreferences: BaseSharedPreferences) {
    suspend operator fun invoke(
        onLoading: (Boolean) -> Unit,
        onSuccess: (ArrayList<LoyaltyOfferData>?) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {

        val storeId = baseSharedPreferences.getStoreID()
        val language =  baseSharedPreferences.getCurrentLanguage()

        // A new list is created on each call and filled only inside the success callback. A null
        // couponList leaves it empty, so onSuccess receives an empty list, not null.
        val clubOffers = ArrayList<LoyaltyOfferData>()

        // Each nullable coupon field falls back to an empty string. A non-blank end date is
        // reformatted from yyyy-MM-dd HH:mm:ss to MMM dd in the app locale, and the image URL is
        // encoded even when empty.
        myClubRepository.listAllGenericClubOffers(
            storeId,language, onLoading,
            { response ->

                response.couponList?.forEach { coupon ->

                    clubOffers.add(LoyaltyOfferData(id = coupon.numOffer ?: "",
                        title = coupon.title ?: "",
                        subTitle = coupon.subTitle ?: "",
                        imageUrl = (coupon.imageUrl ?: "").encodeUrl(),
                        expirationDate = if (coupon.offerEndDate.isNullOrBlank()) "" else
                            DateUtils.convertDateFormatWithAppLocale(
                                coupon.offerEndDate,
                                "yyyy-MM-dd HH:mm:ss", "MMM dd"
                            ),
                        description = coupon.description ?: "", offerCode = coupon.xml_ean ?: "",
                        percentageValue = coupon.precentageValue ?: "",
                        couponMinvalue = coupon.minvalue ?: "", couponPointsValue = coupon.amount ?: "",
                        couponUnity = coupon.unity ?: "", isPercentage = coupon.percentage.toBooleanOrFalse()))

                }

                onSuccess(clubOffers)

            }, onError
        )

    }
}
