/*
 * Holds starch-bag flags and details parsed by Gson; the barcode and price arrive as nullable
 * strings, so numeric use needs parsing.
 */
package com.jalladex.persistence.data.switchcountry

import com.google.gson.annotations.SerializedName

data class ScngStarchBag(
    @SerializedName("isStarchBagPopupSupported")
    val isStarchBagPopupSupported: Boolean?,
    @SerializedName("isStarchBagComponentSupported")
    val isStarchBagComponentSupported: Boolean?,
    @SerializedName("starchBagBarcode")
    val starchBagBarcode: String?,
    @SerializedName("starchBagPrice")
    val starchBagPrice: String?,
)
