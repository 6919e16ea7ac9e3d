package common

import android.content.Intent

/**
 * What the food-to-go instructions screen is asked to do: go on to the landing screen, or start
 * an activity first (sign-in) and come back with its result.
 */
sealed class FtgInstructionEvent {
    object LetsStart : FtgInstructionEvent()

    data class Launch(val intent: Intent) : FtgInstructionEvent()
}
