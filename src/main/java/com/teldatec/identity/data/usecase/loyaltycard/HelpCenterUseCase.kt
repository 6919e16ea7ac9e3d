/*
 * Fetches help-center information for the store ID and language read from shared preferences, and
 * passes the repository's status, success and error results straight on to the caller's matching
 * callbacks.
 */
package com.teldatec.identity.data.usecase.loyaltycard

import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.models.loyalty.HelpCenterResposne
import com.teldatec.identity.data.repository.loyaltycard.ShareCardRepository

class HelpCenterUseCase(
    private val shareCardRepository: ShareCardRepository,
    var isShareSupported: Boolean,
    var baseSharedPreferences: BaseSharedPreferences,
) {
    suspend operator fun invoke(
        onStatus: (Boolean) -> Unit,
        onHelpCenterSuccess: (helpCenterResposne: HelpCenterResposne) -> Unit,
        onError: (error: ErrorEntity) -> Unit,
    ) {
        val storeId = baseSharedPreferences.getStoreID()
        val language = baseSharedPreferences.getCurrentLanguage()

        // The lambdas go in status, success, error order, and each one only forwards its argument,
        // so the repository decides when and how often each callback fires.
        shareCardRepository.getHelpCenterInfo(storeId, language, {
            onStatus.invoke(it)
        }, {
            onHelpCenterSuccess.invoke(it)

        }, {
            onError.invoke(it)
        })
    }
}
