/*
 * Loads loyalty offers for the stored store ID and language and turns them into one list of
 * LoyaltyOfferData for the caller. The isShareSupported flag picks the source: share offers from
 * ShareCardRepository or club coupons from MyClubRepository. In both cases the status and error
 * callbacks pass straight through. The success callback gets the list only after every returned
 * item has been converted, and missing text fields become empty strings.
 */
package com.teldatec.identity.data.usecase.loyaltycard

import androidx.compose.runtime.mutableStateOf
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DateUtils
import app.picker.toBooleanOrFalse
import com.teldatec.identity.data.encodeUrl
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.data.repository.loyaltycard.MyClubRepository
import com.teldatec.identity.data.repository.loyaltycard.ShareCardRepository

class LoyaltyCardOffersUseCase(
    private val shareCardRepository: ShareCardRepository,
    private val myClubRepository: MyClubRepository,
    var isShareSupported: Boolean,
    var baseSharedPreferences: BaseSharedPreferences,
) {
    suspend operator fun invoke(
        onStatus: (Boolean) -> Unit,
        onLoyaltyOfferSuccess: (loyaltyOfferDataList: ArrayList<LoyaltyOfferData>) -> Unit,
        onError: (error: ErrorEntity) -> Unit,
    ) {
        val storeId = baseSharedPreferences.getStoreID()
        val language = baseSharedPreferences.getCurrentLanguage()
        // Whichever branch runs fills this single list, which is created fresh on each invocation.
        val loyaltyOfferDataList: ArrayList<LoyaltyOfferData> = ArrayList()

        // The flag is read at call time, and because it is a var, changing it switches the source
        // for later calls.
        if (isShareSupported) {
            // A share coupon's numeric id becomes the offer id, and it gets an empty offer code.
            // Its end date is parsed as yyyy-MM-dd'T'HH:mm:ssXXX and shown as dd MMM in the app
            // locale. If that conversion returns null, the date falls back to an empty string.
            shareCardRepository.listAllShareOffers(storeId, language, {
                onStatus.invoke(it)
            }, { shareCouponsResponse ->
                shareCouponsResponse.shareCoupons?.forEach { shareCoupon ->
                    loyaltyOfferDataList.add(
                        LoyaltyOfferData(
                            shareCoupon.id.toString(),
                            title = shareCoupon.offerName ?: "",
                            subTitle = shareCoupon.subtitle ?: "", imageUrl = (shareCoupon.mobileImage ?: "").encodeUrl(),
                            expirationDate = DateUtils.convertDateFormatWithAppLocale(shareCoupon.endDate,
                                "yyyy-MM-dd'T'HH:mm:ssXXX", "dd MMM") ?: "",
                            isActivated = mutableStateOf(shareCoupon.action.accepted ?: false),
                            description = shareCoupon.offerDescription,
                            offerCode = "",
                            terms = shareCoupon.extraData?.terms ?: ""
                        )
                    )
                }
                // This runs after the loop, so when shareCoupons is null the caller still gets
                // success with an empty list.
                onLoyaltyOfferSuccess.invoke(loyaltyOfferDataList)


            }, { error -> onError.invoke(error) })
        } else {
            myClubRepository.listAllClubOffers(storeId, language, {
                onStatus.invoke(it)
            }, { couponsData ->
                couponsData.couponList?.forEach {
                    // A club coupon uses numvouchers as the offer id and fills the value, unit,
                    // percentage, uid and server fields that the share branch does not pass. It
                    // counts as activated only when availability is exactly "3".
                    loyaltyOfferDataList.add(
                        LoyaltyOfferData(
                            it.numvouchers ?: "",
                            subTitle = it.name ?: "",
                            title = it.title ?: "", imageUrl = (it.imageUrl ?: "").encodeUrl(),
                            expirationDate = if(!it.expiration_date.isNullOrBlank()){
                                // A null or blank expiration_date skips conversion and gives an
                                // empty string. Otherwise yyyy-MM-dd HH:mm:ss is shown as MMM dd,
                                // the reverse of the share branch's day-month order.
                                DateUtils.convertDateFormatWithAppLocale(it.expiration_date, "yyyy-MM-dd HH:mm:ss", "MMM dd") }else {""} ,
                            isActivated = mutableStateOf(it.availability == "3"),
                            description = it.description ?: "",
                            offerCode = it.xml_ean ?: "",
                            couponMinvalue = it.minvalue ?: "",
                            couponPointsValue = it.amount ?: "",
                            couponUnity = it.unity ?: "",
                            percentageValue = it.precentageValue ?: "",
                            uidAction = it.uidAction ?: "",
                            uid = it.uid ?: "",
                            numServer = it.numServer ?: "",
                            isPercentage = it.percentage.toBooleanOrFalse(),

                        )
                    )

                }
                // As in the share branch, a null couponList still reaches this call and delivers
                // an empty list.
                onLoyaltyOfferSuccess.invoke(loyaltyOfferDataList)
            }, { error -> onError.invoke(error) })
        }


    }
}
