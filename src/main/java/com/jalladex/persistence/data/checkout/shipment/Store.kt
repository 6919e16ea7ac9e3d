/*
 * Gson model of a store's name and display name, both defaulting to empty strings.
 */
package com.jalladex.persistence.data.checkout.shipment

import com.google.gson.annotations.SerializedName

class Store(@SerializedName("name") var name: String = "",
            @SerializedName("displayName") var displayName: String = "")
