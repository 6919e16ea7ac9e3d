/*
 * Customer name and phone, sent under additional_data and written by Gson as first_name, last_name
 * and phone keys.
 */
package com.cysanex.base.model.data.gamificationmodels

import com.google.gson.annotations.SerializedName

data class UserData(  @SerializedName("first_name")
                      val firstName: String,  @SerializedName("last_name")
                      val lastName: String,  @SerializedName("phone")
                      val phone: String)
