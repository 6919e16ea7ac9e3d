/*
 * One store receipt as Jackson reads it: header values as strings, its item sections, a Summary of
 * tax totals and a list of Payment entries. Unknown JSON properties are ignored, and a missing
 * numberOfItems leaves 0.
 */
package com.cysanex.base.model.data.store_receipts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreReceipt implements Serializable {

    public String totalPointsEarned;
    public String trxEndDatetime;
    public String iconURL;
    public String trxSalAmtWtax;
    public String type;
    public String currency;
    public String cashierId;
    public String ticketKey;
    public String storeKey;
    public List<ItemsByCategories> itemsByCategories ;
    public Summary summary;
    public List<Payment> payment;
    public int numberOfItems;
}
