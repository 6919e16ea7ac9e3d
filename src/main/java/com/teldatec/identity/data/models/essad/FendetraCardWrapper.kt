/*
 * Gson reads a JSON "components" array into a list of FendetraCardData cards.
 */
package com.teldatec.identity.data.models.essad

import com.google.gson.annotations.SerializedName

data class FendetraCardWrapper (
    @SerializedName("components") val listOfFendetraData : List<FendetraCardData>
)
