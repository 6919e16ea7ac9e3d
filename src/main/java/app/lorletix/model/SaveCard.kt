/*
 * Card-saving options: a nullable nickname and a non-null default flag.
 */
package app.lorletix.model

import com.google.gson.annotations.SerializedName

data class SaveCard(
    @SerializedName("nickName") val nickName: String?,
    @SerializedName("setAsDefault") val setAsDefault: Boolean
)
