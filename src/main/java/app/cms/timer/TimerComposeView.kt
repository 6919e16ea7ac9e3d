/*
 * Compose-backed view that counts down to a UTC time and then can switch to a Bambuser live
 * thumbnail. startCountDown either starts a CountDownTicker or shows the end state at once. The
 * ticker writes Compose state on each tick, and Content recomposes from that state. pendingStart
 * keeps the last running request, so a view detached mid-countdown restarts against the current
 * clock when it is attached again.
 */
package app.cms.timer

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.cysanex.base.feature.zenrerio.Bambuser
import com.cysanex.base.utils.DateUtils
import timer.component.CountDownView

/**
 * Custom view that shows a countdown timer, or a live thumbnail when a Bambuser item is set.
 */
class TimerComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0,
                                                 private val keepVisible: Boolean = false) : AbstractComposeView(context, attrs, defStyleAttr) {

    @Composable
    override fun Content() {

        // Bambuser state takes priority. The elvis branch runs only when no Bambuser is set,
        // because the let returns Unit.
        bambuserState.value?.let {

            LiveThumbnailView(bambuser = bambuserState.value)

        } ?: countDown?.let {

            CountDownView(time = countDown!!, timerDigitsColor, timerTextFontColor,
                timerBackgroundColor, dividerWidth = dividerVisibility)
        }
    }

    /**
     * The setter ignores null, so assigning null keeps the last shown digits.
     */
    private var countDown: CountDownModel?
        get() = countDownState.value
        set(value) {
            value?.let { countDownState.value = it }
        }

    private var countDownTimer: CountDownTimer? = null

    /**
     * Re-runs the last future startCountDown call. It is cleared once the countdown has finished
     * or has nothing to count.
     */
    private var pendingStart: (() -> Unit)? = null

    /**
     * Starts at all "00" and is shown until the first tick arrives.
     */
    private val countDownState = mutableStateOf(CountDownModel("00", "00", "00", "00"))

    private val bambuserState = mutableStateOf<Bambuser?>(null)

    private val dividerVisibilityState = mutableStateOf(1.0F)

    private var dividerVisibility: Float
        get() = dividerVisibilityState.value
        set(value) {
            dividerVisibilityState.value = value
        }

    var timerTextFontColor: String? = null
    var timerDigitsColor: String? = null
    var timerBackgroundColor: String? = null

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The timer is cancelled on detach, so this restarts it after re-attachment. pendingStart
        // recomputes the remaining time from the date, rather than resuming from the old tick.
        if (countDownTimer == null) {
            pendingStart?.invoke()
        }
    }

    override fun onDetachedFromWindow() {
        cancelTimer()
        super.onDetachedFromWindow()
    }

    private fun startTimer(millisUntilFinished: Long, bambuser: Bambuser?,
                           function: ((Bambuser) -> Unit)?) {
        // Cancelling first ensures that only one ticker writes to the state.
        cancelTimer()
        countDownTimer = CountDownTicker(millisUntilFinished, bambuser, function).start()
    }

    fun startCountDown(dateTime: String?, timerDigitsColor: String?, timerTextFontColor: String?,
                       timerBackgroundColor: String?, bambuser: Bambuser? = null,
                       function: ((Bambuser) -> Unit)? = null) {

        // A time one hour ahead gives about 3,600,000 ms, which ticks once per second.
        val millis = CountDownUtils.millisUntil(dateTime)
        if (millis > 0L) {
            this.timerDigitsColor = timerDigitsColor
            this.timerTextFontColor = timerTextFontColor
            this.timerBackgroundColor = timerBackgroundColor
            visibility = VISIBLE
            bambuserState.value = null
            pendingStart = { startCountDown(dateTime, timerDigitsColor, timerTextFontColor,
                timerBackgroundColor, bambuser, function) }
            startTimer(millis, bambuser, function)
        } else {

            // There is nothing to count down, so re-attaching must not restart the timer.
            pendingStart = null
            cancelTimer()
            if (bambuser != null) {
                visibility = VISIBLE
                bambuserState.value = bambuser
            } else {
                visibility = GONE
            }
        }
    }

    inner class CountDownTicker constructor(millisUntilFinished: Long, private val bambuser: Bambuser?,
                                            private val function: ((Bambuser) -> Unit)?
    ) : CountDownTimer(millisUntilFinished, 1000) {

        override fun onFinish() {

            pendingStart = null
            // With keepVisible set, the view stays visible at its final state after the countdown
            // ends.
            if (!keepVisible) {
                visibility = GONE
            }
            // Nulling countDown has no effect here; the thumbnail takes over because bambuserState
            // is set. The callback then receives the same Bambuser.
            bambuser?.let {
                countDown = null
                bambuserState.value = it
                function?.invoke(bambuser)
            }
        }

        override fun onTick(millisUntilFinished: Long) {

            val seconds = DateUtils.formatSeconds("%02d", millisUntilFinished)

            // This alternates the divider between 1 and 0 each second; "07" gives 1.0 and "08"
            // gives 0.0.
            dividerVisibility = seconds.toFloat() % 2
            countDown = CountDownModel(DateUtils.formatDays("%02d", millisUntilFinished),
                DateUtils.formatHours("%02d", millisUntilFinished),
                DateUtils.formatMinutes("%02d", millisUntilFinished), seconds)
        }
    }
}
