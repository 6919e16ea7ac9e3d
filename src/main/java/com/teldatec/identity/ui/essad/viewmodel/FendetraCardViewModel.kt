/*
 * Holds state for the card-sharing screens: three boolean flags kept in private MutableStateFlows,
 * and a Compose state with the latest suggestion model. getFendetraSuggestionList starts the use
 * case in viewModelScope and returns at once. The use case's success result replaces
 * fendetraSuggestionList, while its loading and error reports go straight to the caller's
 * callbacks. buildUrl builds a share link from Endpoints.fendetraWebUrl and its arguments.
 */
package com.teldatec.identity.ui.essad.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.models.essad.FendetraSuggestionModel
import com.teldatec.identity.domain.fendetra.FendetraCardUseCase
import f80.Endpoints
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Exposes three one-way flags and the Fendetra suggestion list to the Fendetra card screens. Each flag
 * is set through its matching setter below.
 */
class FendetraCardViewModel(val fendetraCardUseCase: FendetraCardUseCase) : ViewModel() {
    /**
     * A StateFlow emits only when its value changes, so setting the same flag value twice in a row
     * gives collectors no second event.
     */
    private val subscribeToShareSuccessEvent = MutableStateFlow(false)
    val subscribeToShareSuccess: StateFlow<Boolean> = subscribeToShareSuccessEvent
    private val subscribeToShareErrorEvent = MutableStateFlow(false)
    val subscribeToShareError: StateFlow<Boolean> = subscribeToShareErrorEvent
    private val loaderEvent = MutableStateFlow(false)
    val loader: StateFlow<Boolean> = loaderEvent
    /**
     * Screens that read this before the first successful load see a model built with null. Each
     * success replaces the whole model.
     */
    val fendetraSuggestionList = mutableStateOf(FendetraSuggestionModel(null))
    var functionCall = false

    /**
     * The method and the private flow share a name, and inside the method the bare name refers to
     * the flow.
     */
    fun subscribeToShareSuccessEvent(value: Boolean) {
        subscribeToShareSuccessEvent.value = value
    }

    fun subscribeToShareErrorEvent(value: Boolean) {
        subscribeToShareErrorEvent.value = value
    }

    fun loaderEvent(value: Boolean) {
        loaderEvent.value = value
    }

    /**
     * Adds token, share_id and lang as query parameters, in that order, with values appended as
     * given. Example: token "t1", card "55", lang "en" gives
     * "<fendetraWebUrl>?token=t1&share_id=55&lang=en".
     */
    fun buildUrl(token: String, sharedCardNumber: String, lang: String) = Endpoints.fendetraWebUrl +
            "?" +
            "token=" +
            token +
            "&" +
            "share_id=" +
            sharedCardNumber +
            "&" +
            "lang=" +
            lang

    /**
     * The result arrives through fendetraSuggestionList, not through a return value.
     */
    fun getFendetraSuggestionList(
            pageId: String,
            onError: (errorEntity: ErrorEntity?) -> Unit,
            onLoading: (Boolean) -> Unit
    ) {
        // Any null ErrorEntity from the use case is passed on unchanged.
        val error = fun(errorEntity: ErrorEntity?) {
            onError(errorEntity)
        }
        val onListDataReceived = fun (suggestionModel: FendetraSuggestionModel) {
            fendetraSuggestionList.value = suggestionModel
        }

        // Each call starts a new coroutine, and calls are not deduplicated, so the response that
        // finishes last wins. The scope is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            fendetraCardUseCase.getEarnMoreSuggestionList(
                pageId,
                onLoading,
                onSuccess = onListDataReceived,
                onError = error
            )
        }
    }

}
