/*
 * Models a video show that Gson reads from JSON, and decides whether it is live by comparing the
 * current time with its start and end times, both parsed from UTC timestamps with millisecond
 * precision.
 */
package com.cysanex.base.feature.showspage

import com.cysanex.base.utils.DateUtils
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class VideoShow(
    @SerializedName("cta_url_mobile")
    val ctaUrlMobile: String? = null,
    @SerializedName("cta_url_web")
    val ctaUrlWeb: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("show_end_at")
    var showEndAt: String? = null,
    @SerializedName("show_id")
    val showId: String? = null,
    @SerializedName("show_start_at")
    val showStartAt: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("live_thumbnail")
    val liveThumbnail: String? = null
) {
    /**
     * The show is live when now lies between start and end, with both ends included, so start
     * 1000, end 2000 and now 2000 counts as live.
     */
    fun isLive(): Boolean {
        val startTime = showStartMillis()
        val endTime = showEndMillis()
        val calendar = Calendar.getInstance()
        val now = calendar.timeInMillis
        return startTime <= now && now <= endTime
    }

    /**
     * Parses showEndAt with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z' through DateUtils, whose
     * handling of null or malformed input decides the result.
     */
    fun showEndMillis(): Long {
        return DateUtils
            .parseUtcToMillis(
                showEndAt,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            ).toLong()
    }

    fun showStartMillis(): Long {
        return DateUtils
            .parseUtcToMillis(
                showStartAt,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            ).toLong()
    }
}
