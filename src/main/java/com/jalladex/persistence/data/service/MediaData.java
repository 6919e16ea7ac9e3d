/*
 * Holds one media URL and moves it through Android parcels as a single string; Gson fills url by
 * its JSON name, and the public constructor builds one in code.
 */
package com.jalladex.persistence.data.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The media (an image URL) of a CMS service component.
 */
public class MediaData implements Parcelable {
    @SerializedName("url")
    private String url;

    public MediaData(String url) {
        this.url = url;
    }

    /**
     * Reads the one string that writeToParcel writes, so a null url survives the round trip.
     */
    protected MediaData(Parcel in) {
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaData> CREATOR = new Creator<MediaData>() {
        @Override
        public MediaData createFromParcel(Parcel in) {
            return new MediaData(in);
        }

        @Override
        public MediaData[] newArray(int size) {
            return new MediaData[size];
        }
    };
}
