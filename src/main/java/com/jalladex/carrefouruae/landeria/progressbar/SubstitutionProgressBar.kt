/*
 * Shows a substitution timer as a bar that drains once a second. For its last 60 seconds the bar
 * empties and its background blinks between red and pink every 3 seconds until time runs out.
 * startTimer resets the bar and starts one-second ticks, and onTick hands over to startCountdown
 * at the threshold. Every subscription lives in one CompositeDisposable that stopTimer clears.
 * Detaching stops the ticks but keeps remainingSeconds, and reattaching resumes in whichever phase
 * that value calls for.
 */
package com.jalladex.carrefouruae.landeria.progressbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.jalladex.carrefouruae.landeria.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

class SubstitutionProgressBar(context: Context, attributeSet: AttributeSet?) :
    ProgressBar(context, attributeSet) {

    private var remainingSeconds = 0
    private var blinkOn = false
    private var warningThreshold = 0
    private var maxTimeSeconds = 0
    /**
     * Read once at construction, after the superclass has applied XML attributes, so reset can
     * restore it.
     */
    private val defaultBackgroundTint = progressBackgroundTintList
    private val disposables = CompositeDisposable()
    private val slowThreshold = 60

    private fun startCountdown() {
        progressBackgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_red_timer))
        disposables.add(
            Observable.interval(3, TimeUnit.SECONDS).observeOn(SchedulerProvider.mainThread())
                .subscribeOn(SchedulerProvider.io())
                .subscribe {
                    // Each emission counts as 3 seconds, so 60 remaining seconds take 20 blink
                    // ticks to reach zero.
                    remainingSeconds -= 3
                    if (blinkOn) {
                        blinkOn = false
                        progressBackgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_red_timer))
                    } else {
                        blinkOn = true
                        progressBackgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_pink_timer))
                    }
                    if (remainingSeconds <= 0) {
                        stopTimer()
                    }
                })
    }

    /**
     * With maxTime 120, after 30 ticks remainingSeconds is 90 and progress is 75. On the tick that
     * reaches 60, the bar drops to 0 and the one-second subscription is replaced by the blinking
     * one. A maxTime of 60 or less switches on the first tick.
     */
    private fun onTick(maxTime: Int) {
        --remainingSeconds
        if (remainingSeconds > slowThreshold) {
            progress = remainingSeconds * 100 / maxTime
        } else {
            progress = 0
            stopTimer()
            startCountdown()
        }
    }

    /**
     * clear disposes every subscription but leaves the composite usable, so later add calls still
     * run.
     */
    private fun stopTimer() {
        disposables.clear()
    }

    private fun reset() {
        blinkOn = false
        progressBackgroundTintList = defaultBackgroundTint
        progress = 100
    }

    /**
     * Restarts only when nothing is running and time remains, choosing the phase from
     * remainingSeconds so a reattached bar continues where it stopped.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (disposables.size() == 0 && remainingSeconds > 0) {
            if (remainingSeconds > slowThreshold) {
                disposables.add(
                    Observable.interval(1, TimeUnit.SECONDS).observeOn(SchedulerProvider.mainThread())
                        .subscribeOn(SchedulerProvider.io())
                        .subscribe {
                            onTick(maxTimeSeconds)
                        })
            } else {
                startCountdown()
            }
        }
    }

    override fun onDetachedFromWindow() {
        stopTimer()
        super.onDetachedFromWindow()
    }

    companion object {
        @JvmStatic
        fun startIfPositive(substitutionProgressBar: SubstitutionProgressBar, maxTimeValue: Int) {
            if (maxTimeValue > 0) {
                substitutionProgressBar.startTimer(maxTimeValue)
            }
        }

    }

    /**
     * Any running subscription is cleared first so a second interval does not decrement alongside
     * it; a maxTime of 0 or less leaves the bar full with no timer.
     */
    fun startTimer(maxTime: Int) {
        if (disposables.size() > 0) {
            stopTimer()
        }
        reset()
        progress = 100
        remainingSeconds = maxTime
        maxTimeSeconds = maxTime
        if (remainingSeconds > warningThreshold) {

            disposables.add(
                Observable.interval(1, TimeUnit.SECONDS).observeOn(SchedulerProvider.mainThread())
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe {
                        onTick(maxTime)
                    })
        }

    }
}
