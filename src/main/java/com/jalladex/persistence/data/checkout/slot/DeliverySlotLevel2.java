/*
 * One delivery time slot as parsed by Gson. Several getters merge two alternative JSON fields into
 * one answer: the day name, the slot code and availability. Two formatters build display strings
 * from the times and date. DeliverySlotLevel1 reads getDeliveryDate and getDayOfWeek from its
 * first slot, and combines getIsAvailable with getExpired to decide whether a day has an open
 * slot.
 */
package com.jalladex.persistence.data.checkout.slot;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class DeliverySlotLevel2 {
    @SerializedName("beginTime")
    private String beginTime;
    @SerializedName("dayOfWeek")
    private String dayOfWeek;
    @SerializedName("day")
    private String day;
    @SerializedName("deliverySlotCode")
    private String deliverySlotCode;

    @SerializedName("slotId")
    private String slotId;

    @SerializedName("deliveryDate")
    private String deliveryDate;
    @SerializedName("deliveryMessage")
    private String deliveryMessage;
    @SerializedName("expressDeliveryMessage")
    private String expressDeliveryMessage;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("expired")
    private boolean expired;
    @SerializedName("isAvailable")
    private boolean isAvailable;
    @SerializedName("slotAvailable")
    private boolean slotAvailable;
    @SerializedName("feeConfig")
    private FeeConfig feeConfig;
    @SerializedName("selected")
    private boolean selected;

    public FeeConfig getFeeConfig() {
        return feeConfig;
    }

    public void setFeeConfig(FeeConfig feeConfig) {
        this.feeConfig = feeConfig;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * Prefers the "day" field whenever it is non-empty and falls back to "dayOfWeek" otherwise.
     * For example, day "Mon" with dayOfWeek "Monday" returns "Mon".
     */
    public String getDayOfWeek() {
        if (!TextUtils.isEmpty(day) && day.length() > 0) {
            return day;
        }
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    /**
     * A non-empty slotId takes priority over deliverySlotCode, so callers get whichever identifier
     * the JSON supplied.
     */
    public String getDeliverySlotCode() {
        if (!TextUtils.isEmpty(slotId)) {
            return slotId;
        }
        return deliverySlotCode;
    }

    public void setDeliverySlotCode(String deliverySlotCode) {
        this.deliverySlotCode = deliverySlotCode;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryMessage() {
        return deliveryMessage;
    }

    public String getExpressDeliveryMessage() {
        return expressDeliveryMessage;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean getExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    /**
     * A slot counts as available if either the "isAvailable" or the "slotAvailable" flag is true.
     * Expiry is checked separately through getExpired.
     */
    public boolean getIsAvailable() {
        if (isAvailable)
            return true;
        else
            return slotAvailable;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * Plain concatenation, so a missing time prints as "null". For example, "09:00" and "11:00"
     * give "09:00 - 11:00".
     */
    public String getFormattedSlot() {
        return beginTime + " - " + endTime;
    }


    /**
     * Reads the raw dayOfWeek field rather than getDayOfWeek, so "day" is not used here. It
     * returns "" if any of the four parts is null; otherwise it produces text such as "Monday,
     * 12/05, 09:00 - 11:00".
     */
    public String getFormattedDate() {
        return dayOfWeek != null && deliveryDate != null && beginTime != null && endTime != null ?
                dayOfWeek + ", " + deliveryDate + ", " + beginTime + " - " + endTime : "";
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    @SerializedName("pos")
    private String pos;


}
