/*
 * Gson-mapped entry holding only a name, read from the JSON key "name".
 */
package com.jalladex.persistence.data.cityarea

import com.google.gson.annotations.SerializedName

data class Pos(
    @SerializedName("name")
    var name: String? = null
)
