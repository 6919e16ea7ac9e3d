/*
 * Holds a component template's id, title, type and uid, each nullable and read by Gson from the
 * same-named JSON keys.
 */
package com.jalladex.persistence.data.cms.basecms

import com.google.gson.annotations.SerializedName

data class ComponentTemplate(
        @SerializedName("id")
        val id: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("uid")
        val uid: String?
)
