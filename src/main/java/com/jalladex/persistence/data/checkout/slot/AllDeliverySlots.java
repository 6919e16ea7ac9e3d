/*
 * Gson model for a JSON entry made of a string key and a DeliverySlotLevel1 value. Its getters and
 * setters only read and write those two fields.
 */
package com.jalladex.persistence.data.checkout.slot;

import com.google.gson.annotations.SerializedName;

public class AllDeliverySlots {

    @SerializedName("key")
    private String key;
    /**
     * Holds the day's list of slots. DeliverySlotLevel1 derives the date and day name from the
     * first slot in it.
     */
    @SerializedName("value")
    private DeliverySlotLevel1 value;


    public String getKey() {
        return key;
    }

    public DeliverySlotLevel1 getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(DeliverySlotLevel1 value) {
        this.value = value;
    }
}
