/*
 * Wraps the card-list reply: the JSON "data" array becomes cardList and "result" carries the flag,
 * and either may be null.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

data class CardListResponse(
    @SerializedName("data") val cardList: List<CardInfo>?,
    @SerializedName("result") val result: Boolean?
) :
    AcceptableResponse
