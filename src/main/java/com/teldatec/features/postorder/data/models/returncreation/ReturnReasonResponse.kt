/*
 * Gson wrapper for the "returnReasons" array; the list stays null when the key is absent.
 */
package com.teldatec.features.postorder.data.models.returncreation

import com.google.gson.annotations.SerializedName

class ReturnReasonResponse {
    @SerializedName("returnReasons") var returnReasons: ArrayList<ReturnReason>? = null
}
