/*
 * Describes one sort option with a server default (selected) and a user choice (userSelection)
 * that a screen can edit and then commit or roll back. saveCheckState snapshots the current choice
 * into checkBackup, cancel restores that snapshot, and reset returns to the server default. Only
 * code, name and userSelection go through the Parcel, so selected and checkBackup come back as
 * null and false.
 */
package com.jalladex.carrefouruae.api.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.annotations.SerializedName;

/**
 * Tells Jackson to skip unknown JSON keys instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Sort implements Parcelable {
    @SerializedName("code")
    private String code;

    private boolean checkBackup;

    @SerializedName("name")
    private String name;

    @SerializedName("selected")
    private Boolean selected;

    private Boolean userSelection;

    public Sort(String code, String name, Boolean userSelection) {
        this.code = code;
        this.name = name;
        this.userSelection = userSelection;
    }

    /**
     * Before any saveCheckState call, checkBackup is false, so cancel then sets userSelection to
     * false rather than null.
     */
    public void cancel() {
        userSelection = checkBackup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return this.code;
    }

    public Boolean getDefaultSelection() {
        return selected;
    }

    public String getName() {
        return this.name;
    }

    public Boolean getSelected() {
        return this.selected;
    }

    public Boolean getUserSelection() {
        return this.userSelection;
    }

    public void reset() {
        userSelection = selected;
    }

    /**
     * Falls back to the default when the user has not chosen yet; if selected is also null,
     * unboxing into the primitive checkBackup throws NullPointerException.
     */
    public void saveCheckState() {
        if (userSelection == null)
            userSelection = selected;

        checkBackup = userSelection;
    }

    public void setCode(String paramString) {
        this.code = paramString;
    }

    public void setName(String paramString) {
        this.name = paramString;
    }

    public void setSelected(Boolean paramBoolean) {
        this.selected = paramBoolean;
    }

    public void setUserSelection(Boolean paramBoolean) {
        this.userSelection = paramBoolean;
    }

    /**
     * userSelection is packed into one byte as 0 for null, 1 for true and 2 for false, and the
     * Parcel constructor maps it back, so that 2 becomes false.
     */
    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        paramParcel.writeString(this.code);
        paramParcel.writeString(this.name);
        paramParcel.writeByte(this.userSelection == null ? (byte) 0 : this.userSelection
                ? (byte) 1 : (byte) 2);
    }

    public Sort() {
    }

    protected Sort(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        byte userSelectionVal = in.readByte();
        this.userSelection = userSelectionVal == 0 ? null : userSelectionVal == 1;
    }

    public static final Creator<Sort> CREATOR = new Creator<Sort>() {
        @Override
        public Sort createFromParcel(Parcel source) {
            return new Sort(source);
        }

        @Override
        public Sort[] newArray(int size) {
            return new Sort[size];
        }
    };
}
