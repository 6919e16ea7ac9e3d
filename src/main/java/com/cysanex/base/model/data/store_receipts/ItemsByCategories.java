/*
 * Groups receipt Item rows under one section key, with that section's total kept as a string;
 * Jackson skips unknown JSON keys.
 */
package com.cysanex.base.model.data.store_receipts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemsByCategories implements Serializable {
    public String sectionKey;
    public String totalPrice;
    public List<Item> items;
    public  int index;
    public  boolean isChecked;
}
