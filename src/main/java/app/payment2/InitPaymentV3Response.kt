/*
 * AcceptableResponse giving an action, a URL and a name-to-value HashMap of string parameters,
 * each of them nullable.
 */
package app.payment2

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class InitPaymentV3Response(
    @SerializedName("action")
    val action: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("params")
    val params: HashMap<String, String>?,
) : AcceptableResponse
