/*
 * Gson-mapped click-and-collect flag, read from the JSON key isEnable and false by default.
 */
package com.jalladex.persistence.data.checkout.shipment

import com.google.gson.annotations.SerializedName

class ClickAndCollectModel {
    @SerializedName("isEnable")
    var isEnable = false
}
