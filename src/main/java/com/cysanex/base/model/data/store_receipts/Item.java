/*
 * One receipt line as Jackson reads it, ignoring unknown JSON keys; prices and quantities are kept
 * as strings, not parsed numbers.
 */
package com.cysanex.base.model.data.store_receipts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Item implements Serializable {
    public String itemNameEng;
    public String sellPrice;
    public String soldQty;
    public String saleAmountWithTax;
    public String soldQtyUp;
    public String Currency;
    public  boolean isChecked;
    public  int index;
}
