/*
 * Turns the suspending Retrofit suggestion call into callbacks. retryCall wraps the call and
 * yields a flow of view states. Each emitted state is sent to the matching callback: loading,
 * failure or success.
 */
package com.teldatec.identity.data.repository.fendetra

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.models.essad.FendetraSuggestionModel
import app.delivery.state.ViewState
import app.delivery.state.retryCall

class FendetraCardRepositoryImpl(private val apiService: FendetraApiServices) :
    FendetraCardRepository {
    override suspend fun getFendetraSuggestionList(
        pageId: String?,
        onLoading: (Boolean) -> Unit,
        onSuccess: (FendetraSuggestionModel) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        val flow = retryCall { apiService.getSuggestionList(pageId) }
        // collect suspends until the flow completes, so this method returns only after every
        // emitted state has reached its callback.
        flow.collect {
            when (it) {
                is ViewState.Loading -> {
                    onLoading(it.loading)
                }
                is ViewState.RenderFailure -> {
                    onError(it.errorEntity)
                }
                is ViewState.RenderSuccess -> {
                    onSuccess(it.output)
                }
            }
        }
    }
}
