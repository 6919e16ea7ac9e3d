/*
 * One payment entry of a receipt, with its amount and identifiers kept as strings; unknown JSON
 * keys are skipped.
 */
package com.cysanex.base.model.data.store_receipts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Payment implements Serializable {

    public String tenderCode;
    public String iconURL;
    public String paymentAmount;
    public String paymentId;
}
