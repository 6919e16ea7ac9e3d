/*
 * Passes a request for earn-more suggestions straight through to the repository together with the
 * caller's callbacks.
 */
package com.teldatec.identity.domain.fendetra

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.models.essad.FendetraSuggestionModel
import com.teldatec.identity.data.repository.fendetra.FendetraCardRepository
import javax.inject.Inject

class FendetraCardUseCase @Inject constructor(
    private val repository: FendetraCardRepository
) {
    /**
     * The success callback is wrapped in a new lambda. The transactionId, which may be null, and
     * the loading and error callbacks go through unchanged. This method returns whatever the
     * repository call returns.
     */
    suspend fun getEarnMoreSuggestionList(
        transactionId: String?,
        onLoading: (Boolean) -> Unit,
        onSuccess: (FendetraSuggestionModel) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) = repository.getFendetraSuggestionList(transactionId, onLoading, { onSuccess(it) }, onError)
}
