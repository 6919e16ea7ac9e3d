/*
 * Contract for loading a CoachMark, reporting loading, success and failure through callbacks
 * instead of a return value.
 */
package app.dalmedex

import app.dalmedex.model.CoachMark
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences

interface DalmeDexRepository {
    suspend fun loadDalmeDex(
        preferences : BaseSharedPreferences,
        onLoading : (isLoading: Boolean) -> Unit,
        onSuccess: (output: CoachMark) -> Unit,
        onError: (errorEntity: ErrorEntity) -> Unit,
        uuid: String?
    )
}
