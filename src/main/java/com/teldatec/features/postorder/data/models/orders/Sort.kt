/*
 * One sort option for the order history, read from JSON, with a method that maps its code to a
 * localized label.
 */
package com.teldatec.features.postorder.data.models.orders

import android.content.Context
import app.impression.getContextString
import com.google.gson.annotations.SerializedName
import com.teldatec.features.postorder.R
import java.util.Locale

class Sort(
    @SerializedName("code")
    var code: String,

    @SerializedName("name")
    var name: Any? = null,

    @SerializedName("selected")
    var selected: Boolean ?= null
) {
    companion object{
         val BY_ORDER_NUMBER = "byordernumber"
         val BY_DATE = "bydate"
    }

    /**
     * The code is lowercased with the default locale and then matched against the lowercase
     * constants, so "ByDate" gives the by-date string. Any other code gives "", and name is not
     * used.
     */
    fun getTranslatedName(context: Context) : String{
        return when(code.lowercase(Locale.getDefault())){
            BY_DATE -> context.getContextString(R.string.order_sort_by_date)
            BY_ORDER_NUMBER -> context.getContextString(R.string.order_sort_by_order_number)
            else -> ""
        }
    }
}
