/*
 * Receipt tax totals kept as strings plus a numeric discount; when discountValue is absent from
 * the JSON it stays 0.0.
 */
package com.cysanex.base.model.data.store_receipts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Summary implements Serializable {
    public String trxVatAmt;
    public String trxSalAmtWtax;
    public String vatPercentage;
    public String trxSalAmtXtax;
    public float discountValue;

}
