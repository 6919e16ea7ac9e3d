/*
 * Gson fills these nullable fields from the JSON keys named in each annotation; a missing key
 * leaves its field null, and times and colors stay unparsed strings.
 */
package com.cysanex.base.feature.zenrerio

import com.google.gson.annotations.SerializedName

data class Timer(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("start_at") val startAt: String? = null,
    @SerializedName("end_at") val endAt: String? = null,
    @SerializedName("background_color") val backgroundColor: String? = null,
    @SerializedName("font_color") val fontColor: String? = null,
    @SerializedName("timer_text_color") val timerTextColor: String? = null,
    @SerializedName("timer_digits_color") val timerDigitsColor: String? = null
)
