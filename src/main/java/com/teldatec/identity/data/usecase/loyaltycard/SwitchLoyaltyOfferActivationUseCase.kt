/*
 * Toggles a loyalty offer's activation for the signed-in user and chooses one of two backends on
 * each call. invoke reads the user reference and hashed value from the shared preferences. When
 * isShareSupported is set, it sends one activate-or-deactivate request, keyed by the offer id, to
 * the share-card repository. Otherwise it calls the club repository's activate or deactivate
 * method with a one-entry coupon list from createRequest. Results, status and errors come back
 * only through the three callbacks, which are passed straight to the chosen repository.
 */
package com.teldatec.identity.data.usecase.loyaltycard

import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.models.loyalty.CouponActivateDeactivateData
import com.teldatec.identity.data.models.loyalty.CouponActivationDeactivateRequest
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.data.repository.loyaltycard.MyClubRepository
import com.teldatec.identity.data.repository.loyaltycard.ShareCardRepository
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCouponActivateDeactivationRequest

class SwitchLoyaltyOfferActivationUseCase(
    private val shareCardRepository: ShareCardRepository,
    private val myClubRepository: MyClubRepository,
    var isShareSupported: Boolean,
    var baseSharedPreferences: BaseSharedPreferences,
) {


    /**
     * Wraps the single offer in a one-element list of its uid, uidAction and numServer, because
     * the club request takes a list of coupons.
     */
    private fun createRequest(data: LoyaltyOfferData): List<CouponActivateDeactivateData> {
        var list = ArrayList<CouponActivateDeactivateData>()
        list.add(CouponActivateDeactivateData(data.uid, data.uidAction, data.numServer))
        return list
    }

    suspend operator fun invoke(
        isActivate: Boolean,
        data: LoyaltyOfferData,
        onResult: (Boolean) -> Unit,
        onStatus: (Boolean) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    ) {
        // Both values must be non-null, since every branch below unwraps them with !!, which
        // throws NullPointerException if either is missing.
        val userReference = baseSharedPreferences.getUserReference()
        val userHashedValue = baseSharedPreferences.getUserHashedValue()
        if (isShareSupported) {
            shareCardRepository.activateOrDeactivateCoupons(
                userReference!!,
                userHashedValue!!,
                ShareCouponActivateDeactivationRequest(
                    isActivate,
                    data.id.toLong()
                ),
                onResult,
                onStatus,
                onError
            )
        } else if (isActivate)
            myClubRepository.activateMyClubCoupons(
                userReference!!,
                userHashedValue!!,
                CouponActivationDeactivateRequest(createRequest(data)),
                onResult,
                onStatus,
                onError
            )
        else
            myClubRepository.deactivateMyClubCoupons(
                userReference!!,
                userHashedValue!!,
                CouponActivationDeactivateRequest(createRequest(data)),
                onResult,
                onStatus,
                onError
            )
    }
}
