/*
 * Gson wrapper whose "data" key holds a PageComponentsResponseData; it stays null when the key is
 * missing.
 */
package com.jalladex.persistence.data.clpcomponent.feed

import androidx.annotation.Keep
import com.jalladex.persistence.data.base.PersistenceBaseResponse
import com.google.gson.annotations.SerializedName

@Keep
data class PageComponentsResponse(@SerializedName(value = "data") val data: PageComponentsResponseData? = null) : PersistenceBaseResponse
