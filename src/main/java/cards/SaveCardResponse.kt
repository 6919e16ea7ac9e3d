/*
 * Gson model of a card-save reply that holds only a nullable "result" flag.
 */
package cards

import com.google.gson.annotations.SerializedName

data class SaveCardResponse(
    @SerializedName("result")
    val result: Boolean?
)
