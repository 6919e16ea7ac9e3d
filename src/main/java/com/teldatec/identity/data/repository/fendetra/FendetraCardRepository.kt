/*
 * Callback-based contract for loading a suggestion model by page id, reporting loading changes,
 * success or an error entity.
 */
package com.teldatec.identity.data.repository.fendetra

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.models.essad.FendetraSuggestionModel

interface FendetraCardRepository {

    suspend fun getFendetraSuggestionList(
        pageId: String?, onLoading: (Boolean) -> Unit, onSuccess: (FendetraSuggestionModel) -> Unit,
        onError: (ErrorEntity) -> Unit
    )
}
