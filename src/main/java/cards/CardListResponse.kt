/*
 * Gson model for a card-list reply; "data" holds the cards and "result" holds a flag, both
 * nullable.
 */
package cards

import com.google.gson.annotations.SerializedName
import com.teldatec.features.payment.cards.data.model.CardInfo

data class CardListResponse(
    @SerializedName("data")
    val cardList: List<CardInfo>?,
    @SerializedName("result")
    val result: Boolean?
)
