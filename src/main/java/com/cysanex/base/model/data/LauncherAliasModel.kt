/*
 * Holds three nullable strings, a start time, an end time and a date format, under @Keep.
 */
package com.cysanex.base.model.data

import androidx.annotation.Keep

@Keep
data class LauncherAliasModel(
    val startTime: String?,
    val endTime: String?,
    val dateFormat: String?
)
