/*
 * Loads coach-mark data through DalmeDexApi, taking the store ID and language from the supplied
 * preferences on every call. The API call is wrapped in retryCall, and the ViewState stream it
 * yields is collected and turned into onSuccess or onError callbacks.
 */
package app.dalmedex

import app.dalmedex.model.CoachMark
import app.delivery.state.ViewState
import app.delivery.state.retryCall
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import javax.inject.Inject

class DalmeDexRepositoryImpl @Inject constructor(
    private val dalmeDexApi: DalmeDexApi
) :  DalmeDexRepository {
    override suspend fun loadDalmeDex(
        preferences : BaseSharedPreferences,
        onLoading : (isLoading: Boolean) -> Unit,
        onSuccess: (output: CoachMark) -> Unit,
        onError: (errorEntity: ErrorEntity) -> Unit,
        uuid: String?
    ) {
       // collect suspends until the flow from retryCall completes, so loadDalmeDex returns only
       // after every state has been dispatched.
       retryCall {
           dalmeDexApi.getDalmeDex(
               storeId = preferences.tryToGetStoreID(),
               lang = preferences.getCurrentLanguage(),
               uuid = uuid
           )
       }.collect{ result ->
           when(result) {
               is ViewState.Loading -> {
                   // loading state is not reported to the caller
               }
               is ViewState.RenderSuccess -> {
                   // Receives the parsed CoachMark carried by the success state.
                   onSuccess(result.output)
               }
               is ViewState.RenderFailure -> {
                   // Passes the ErrorEntity from the failure state to the caller unchanged.
                   onError(result.errorEntity)
               }
           }
       }
    }

}
