/*
 * Shows a countdown in a text view. startCountdown turns minutes and seconds into one total, then
 * subscribes to a one-second interval that lowers the total and writes each value through a
 * string-resource format. It posts started, alert and finished values as single live events. Any
 * running countdown is cleared before a new one starts, and ticking stops when the count finishes
 * or the view is detached. The companion start splits raw seconds into minutes and seconds before
 * starting.
 */
package com.jalladex.carrefouruae.landeria.counter

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.viewmodel.SingleLiveEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import io.reactivex.rxjava3.schedulers.Schedulers
import schedulers.SchedulerProvider

@Suppress("StringFormatInvalid")
class CounterView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    /**
     * Only the sum in seconds is used, so a seconds value above 59 still counts fully.
     */
    data class TimeToCount(val minute: Int, val seconds: Int)

    val compositeDisposable = CompositeDisposable()
    val format: String by lazy { context.getString(R.string.counter_formatter) }
    private val _counterStartedEvent = SingleLiveEvent<Boolean>()
    private val _counterFinishedEvent = SingleLiveEvent<Boolean>()
    private val _counterAlertEvent = SingleLiveEvent<Boolean>()
    val counterStartedEvent: LiveData<Boolean> get() = _counterStartedEvent
    val counterFinishedEvent: LiveData<Boolean> get() = _counterFinishedEvent
    val counterAlertEvent: LiveData<Boolean> get() = _counterAlertEvent


    var showMinutesSign: Boolean = false

    /**
     * Compared with the remaining seconds after each decrement; the count never goes below 0, so
     * the default -1 never matches.
     */
    var alertAt: Int = -1

    init {
        if (isInEditMode) {
            text = "00:30"
        }
    }

    private fun cancelTicks() {
        compositeDisposable.clear()
    }

    fun resetDisplay() {
        val sign = if (showMinutesSign) AndroidUtils.toSpanned(context.getString(R.string.counter_minutes_sign)) else ""
        text = String.format(format, 0, sign, 0)
    }

    private fun setTimeText(secondsLeft: Int) {
        //if we can represent it in minutes, represent it in minutes
        val minutes = secondsLeft / 60
        // For 125 seconds, minutes is 2 and seconds is 125 - 120 = 5; the format receives minutes,
        // then the optional sign, then seconds.
        val seconds = abs(secondsLeft - (minutes * 60))
        val sign = if (showMinutesSign) AndroidUtils.toSpanned(context.getString(R.string.counter_minutes_sign)) else ""
        text = String.format(format, minutes, sign, seconds)
    }

    fun updateShowMinutesSign(show: Boolean) {
        showMinutesSign = show
    }

    fun startCountdown(timeToCount: TimeToCount) {
        // Clearing the old subscription first ensures only one ticker changes the text.
        if (compositeDisposable.size() > 0) {
            cancelTicks()
            resetDisplay()
        }
        // For example, TimeToCount(2, 5) gives 125; a total of zero or less starts nothing and
        // posts no events.
        var countChange: Int = timeToCount.minute * 60 + timeToCount.seconds
        if (countChange > 0) {

            _counterStartedEvent.postValue(true)
            // interval emits its first value after one second, so the first text shown is the
            // total minus one, for example 2:04 for 125.
            val disposable = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe {
                        // Zero is checked before decrementing, so the finished event arrives one
                        // tick after 0 is displayed.
                        if (countChange == 0) {
                            cancelTicks()
                            //broadcast success
                            _counterFinishedEvent.postValue(true)
                            _counterStartedEvent.postValue(false)
                        } else {
                            --countChange
                            if(countChange == alertAt){
                                _counterAlertEvent.postValue(true)
                            }
                            setTimeText(countChange)
                        }
                    }
            compositeDisposable.add(disposable)

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticking without posting the finished event.
        cancelTicks()
    }

    companion object {

        /**
         * @param counterView instance of view to read and write data
         * @param seconds number of seconds to countdown
         */
        @JvmStatic
        fun start(counterView: CounterView, seconds: Int, showMinutesSign: Boolean) {
            if (seconds > 0) {
                var minutesLeft = 0
                var secondsLeft = seconds

                // Exactly 60 stays as 0 minutes and 60 seconds; the total is unchanged because
                // startCountdown sums the two. For 150, the split is 2 minutes and 30 seconds.
                if (secondsLeft > 60) {
                    minutesLeft = seconds / 60
                    secondsLeft -= (minutesLeft * 60)
                }
                counterView.updateShowMinutesSign(showMinutesSign)
                val counterValue = TimeToCount(minutesLeft, secondsLeft)
                counterView.startCountdown(counterValue)
            }
        }
    }
}
