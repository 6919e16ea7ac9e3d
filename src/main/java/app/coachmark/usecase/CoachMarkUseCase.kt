/*
 * Passes a coach mark request to the repository's loadDalmeDex with the preferences, tour id and
 * three callbacks. The caller gets results only through those callbacks, and nothing is returned.
 */
package app.coachmark.usecase

import app.dalmedex.DalmeDexRepository
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import app.dalmedex.model.CoachMark
import javax.inject.Inject

class CoachMarkUseCase @Inject constructor(
    private val iCoachMarkRepository : DalmeDexRepository
) {
    suspend fun showCoachMark(
        baseSharedPreferences: BaseSharedPreferences,
        onPanelEmpty : (isPanelEmpty : Boolean) -> Unit,
        onSuccess : (dalmeDex : CoachMark) -> Unit,
        onError : (message:ErrorEntity) -> Unit,
        coachMarkTourId : String
    ) {
        iCoachMarkRepository.loadDalmeDex(baseSharedPreferences,onPanelEmpty,{ onSuccess(it) },{ onError(it) }, coachMarkTourId)
    }
}
