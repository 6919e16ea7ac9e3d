/*
 * Describes one delivery time slot as Gson reads it: date, begin and end time, weekday, a
 * selection marker, and expired and available flags. It can travel between Android components as a
 * Parcel. convertToDeliverySlotLevel2 copies the date and time fields into a DeliverySlotLevel2
 * for code that works with that type.
 */
package com.jalladex.carrefouruae.api.model.placeorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalladex.persistence.data.checkout.slot.DeliverySlotLevel2;
import com.google.gson.annotations.SerializedName;

public class TimeSlot implements Parcelable {

    @SerializedName("deliveryDate")
    private String deliveryDate;

    /**
     * The JSON key is "beginTime", while the field and its accessors use startTime; both names
     * refer to the same value.
     */
    @SerializedName("beginTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("dayOfWeek")
    private String dayOfWeek;

    /**
     * The selection marker comes from the "selected" key as a String, not a boolean, so callers
     * must compare its text rather than test a flag.
     */
    @SerializedName("selected")
    private String isSelected;

    @SerializedName("expired")
    private boolean isExpired;

    @SerializedName("isAvailable")
    private boolean isAvailable;

    /**
     * Fields are read in exactly the order writeToParcel writes them: five strings, then the
     * expired byte and the available byte. Any byte other than 0 reads as true.
     */
    protected TimeSlot(Parcel in) {
        deliveryDate = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        dayOfWeek = in.readString();
        isSelected = in.readString();
        isExpired = in.readByte() != 0;
        isAvailable = in.readByte() != 0;
    }

    public static final Creator<TimeSlot> CREATOR = new Creator<TimeSlot>() {
        @Override
        public TimeSlot createFromParcel(Parcel in) {
            return new TimeSlot(in);
        }

        @Override
        public TimeSlot[] newArray(int size) {
            return new TimeSlot[size];
        }
    };

    /**
     * Only deliveryDate, startTime, endTime and dayOfWeek are copied. The selection marker and the
     * expired and available flags are not passed on to the new object.
     */
    public DeliverySlotLevel2 convertToDeliverySlotLevel2(){
        DeliverySlotLevel2 level2 = new DeliverySlotLevel2();
        level2.setBeginTime(startTime);
        level2.setEndTime(endTime);
        level2.setDayOfWeek(dayOfWeek);
        level2.setDeliveryDate(deliveryDate);
        return level2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deliveryDate);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(dayOfWeek);
        dest.writeString(isSelected);
        // Each boolean is written as one byte, 1 for true and 0 for false, matching the != 0 test
        // in the parcel constructor.
        dest.writeByte((byte) (isExpired ? 1 : 0));
        dest.writeByte((byte) (isAvailable ? 1 : 0));
    }
}
