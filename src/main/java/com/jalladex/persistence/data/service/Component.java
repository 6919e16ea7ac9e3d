/*
 * Carries one CMS service component from Gson's JSON into Android parcels and back. Gson fills the
 * annotated fields. writeToParcel and the Parcel constructor move the same six fields in one fixed
 * order, and CREATOR uses that constructor to rebuild the object.
 */
package com.jalladex.persistence.data.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One component of a CMS service page: an image or a paragraph, placed by its position.
 */
public class Component implements Parcelable {
    @SerializedName("typeCode")
    private String typeCode;

    @SerializedName("position")
    private int position;

    @SerializedName("nameLoc")
    private String nameLoc;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("paragraphContent")
    private String paragraphContent;

    @SerializedName("media")
    private MediaData mediaData;

    /**
     * Reads in exactly the order that writeToParcel writes; changing one without the other shifts
     * every later field.
     */
    protected Component(Parcel in) {
        typeCode = in.readString();
        position = in.readInt();
        nameLoc = in.readString();
        subtitle = in.readString();
        paragraphContent = in.readString();
        // Uses MediaData's class loader so the nested parcelable can be rebuilt; a null mediaData
        // written by writeParcelable comes back as null.
        mediaData = in.readParcelable(MediaData.class.getClassLoader());
    }

    public String getTypeCode() {
        return typeCode;
    }

    public int getPosition() {
        return position;
    }

    public String getNameLoc() {
        return nameLoc;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getParagraphContent() {
        return paragraphContent;
    }

    public MediaData getMediaData() {
        return mediaData;
    }

    /**
     * The only setter, so after parsing only the media can be replaced; the other fields stay as
     * read.
     */
    public void setMediaData(MediaData mediaData) {
        this.mediaData = mediaData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeCode);
        dest.writeInt(position);
        dest.writeString(nameLoc);
        dest.writeString(subtitle);
        dest.writeString(paragraphContent);
        dest.writeParcelable(mediaData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Component> CREATOR = new Creator<Component>() {
        @Override
        public Component createFromParcel(Parcel in) {
            return new Component(in);
        }

        @Override
        public Component[] newArray(int size) {
            return new Component[size];
        }
    };
}
