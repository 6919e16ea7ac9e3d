package viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.belrenix.FtgBaseViewModel
import app.impression.getContextString
import com.jalladex.carrefouruae.mobilefoodtogo.R
import common.FtgInstructionEvent
import common.FtgNavigationEvent
import content.ContentController
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import onboardingmodel.OnboardingStep

/**
 * The food-to-go instructions screen: its three steps, and what "continue" leads to (sign-in
 * first for a signed-out user, then the landing screen). Going on is requested once until reset().
 */
class FtgInstructionViewModel @Inject constructor(contentController: ContentController) :
    FtgBaseViewModel(contentController) {

    private val eventChannel = Channel<FtgInstructionEvent>(Channel.BUFFERED)
    val events: Flow<FtgInstructionEvent> = eventChannel.receiveAsFlow()

    private val navigationChannel = Channel<FtgNavigationEvent>(Channel.BUFFERED)
    val navigationEvents: Flow<FtgNavigationEvent> = navigationChannel.receiveAsFlow()

    private var handling = false

    fun reset() {
        handling = false
    }

    /**
     * The intent is the host activity's own; a signed-out user is sent to sign-in, whose OK result
     * brings the screen back here.
     */
    fun handleIntent(activity: Activity, intent: Intent) {
        if (handling) return
        printMessage("FtgInstructionViewModel handleIntent ---> $intent")
        if (config.isLoggedIn()) {
            handling = true
            viewModelScope.launch { eventChannel.send(FtgInstructionEvent.LetsStart) }
        } else {
            config.createIntent(activity)?.let { signIn ->
                viewModelScope.launch { eventChannel.send(FtgInstructionEvent.Launch(signIn)) }
            }
        }
    }

    /** The male or female animation of steps one and three follows isFemale. */
    fun buildInstructions(context: Context, isFemale: Boolean): List<OnboardingStep> = listOf(
        OnboardingStep(
            if (isFemale) R.raw.mftg_instruction_one_female else R.raw.mftg_instruction_one_male,
            "lottie",
            context.getContextString(R.string.ftg_instruction_title_1),
            context.getContextString(R.string.ftg_instruction_description_1)
        ),
        OnboardingStep(
            R.raw.mftg_instruction_two,
            "lottie",
            context.getContextString(R.string.ftg_instruction_title_2),
            context.getContextString(R.string.ftg_instruction_description_2)
        ),
        OnboardingStep(
            if (isFemale) R.raw.mftg_instruction_three_female else R.raw.mftg_instruction_three_male,
            "lottie",
            context.getContextString(R.string.ftg_instruction_title_3),
            context.getContextString(R.string.ftg_instruction_description_3)
        )
    )
}
