/*
 * Required request body for updating a card, serialized as cardNickName and isDefault.
 */
package cards

import com.google.gson.annotations.SerializedName

data class UpdateCardRequest(
    @SerializedName("cardNickName")
    val cardNickName: String,

    @SerializedName("isDefault")
    val isDefault: Boolean
)
