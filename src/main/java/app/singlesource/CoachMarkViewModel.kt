package app.singlesource

import android.app.Application
import app.dalmedex.model.CoachMark
import app.coachmark.usecase.CoachMarkUseCase
import app.logging.Logger
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.BooleanLiveData

// the basic CoachMarkViewModel holds a single instance of coach mark returned
// by the use case.
// it handles both the "main" coach mark
// and coach marks which are fetched by UUID
class CoachMarkViewModel(
        application: Application,
        private val coachMarkUseCase: CoachMarkUseCase,
        val sharedPreferences: BaseSharedPreferences
) : ApplicationViewModel(application) {

    // this is the main coach mark data exposure
    private var coachMarkData = BooleanLiveData<CoachMark>()
    val coachMark: BooleanLiveData<CoachMark>
        get() {
            return coachMarkData
        }

    /**
     * This class only ever sets this flag to true; it is never reset here.
     */
    private var fetchFailedData = BooleanLiveData<Boolean>()
    val fetchFailed: BooleanLiveData<Boolean>
        get() {
            return fetchFailedData
        }

    // loads the "main" coach mark
    fun loadCoachMark() {
        launchJob {
            coachMarkUseCase.showCoachMark(sharedPreferences, {}, {
                coachMarkData.value = it
            }, {
                // signal as failure
                fetchFailedData.value = true
            }, "main")
        }
    }

    // for a coach mark fetched by UUID - the given lambda expression is called on success
    fun fetchCoachMark(coachMarkUUID: String, onSuccess: (CoachMark) -> Unit) {
        launchJob {
            // A fetched coach mark goes only to onSuccess and never replaces the main coachMark
            // value.
            coachMarkUseCase.showCoachMark(sharedPreferences, {}, {
                Logger.info("Coach mark $coachMarkUUID fetched successfully from API.")
                onSuccess(it)
            }, {
                Logger.error(
                        "Coach mark $coachMarkUUID error to fetch from API.")
                fetchFailedData.value = true
            }, coachMarkUUID)
        }
    }
}
