/*
 * Gson-mapped holder that reads "technical_issue" into technicalIssue, which stays null when the
 * key is missing.
 */
package com.cysanex.base.feature.featuretoggle.lottiefiles.model

import com.google.gson.annotations.SerializedName

data class GenericErrorConfigData(
    @SerializedName("technical_issue") var technicalIssue: String? = null
)
