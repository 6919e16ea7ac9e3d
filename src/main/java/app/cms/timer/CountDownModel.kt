/*
 * Holds a countdown as zero-padded unit strings and renders only its largest nonzero units.
 */
package app.cms.timer

/**
 * POJO model for counting down time.
 */
data class CountDownModel(val days: String, val hours: String, val minutes: String,
                          val seconds: String) {

    /**
     * Days "02" and hours "05" give "02d : 05h"; if every unit is "00", the result is "00s".
     */
    fun formatDisplay() = when {

        days != "00" -> "${days}d : ${hours}h"

        hours != "00" -> "${hours}h : ${minutes}m : ${seconds}s"

        minutes != "00" -> "${minutes}m : ${seconds}s"

        else -> "${seconds}s"
    }
}
