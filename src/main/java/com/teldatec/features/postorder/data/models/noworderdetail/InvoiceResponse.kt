/*
 * Models a JSON invoice response: a nullable list of invoices, each with an order number,
 * consignment number and file data kept as a string, read from capitalised keys.
 */
package com.teldatec.features.postorder.data.models.noworderdetail

import com.jalladex.persistence.data.base.AcceptableResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

/**
 * Jackson skips unknown JSON keys rather than failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class InvoiceResponse(

    @SerializedName("Invoices")
    var invoices: List<Invoice>?
) : AcceptableResponse {

    data class Invoice(
        @SerializedName("OrderNo")
        var orderNo: String?,

        @SerializedName("ConsignmentNo")
        var consignmentNo: String?,

        @SerializedName("FileDataBytes")
        var fileDataBytes: String?
    )
}
