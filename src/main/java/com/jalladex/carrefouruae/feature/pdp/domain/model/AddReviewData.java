/*
 * Holds the review returned after a review is posted, filled from JSON by Gson through the
 * serialized names and passed between Android components as a Parcelable. Of the seven fields,
 * only id, comment, rating and date have accessors. The parcel constructor and writeToParcel move
 * all seven in one fixed order.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Principal;
import com.google.gson.annotations.SerializedName;

public class AddReviewData implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("headline")
    @Expose
    private String headline;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Whole-number rating, unlike Review's double; Gson fails on a fractional JSON rating for this
     * int field.
     */
    @SerializedName("rating")
    @Expose
    private int rating;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("alias")
    @Expose
    private String alias;
    @SerializedName("principal")
    @Expose
    private Principal principal;

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * 
     * @param comment
     *     The comment
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * 
     * @return
     *     The rating
     */
    public int getRating() {
        return rating;
    }

    /**
     * 
     * @param rating
     *     The rating
     */
    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; parcels carry no field names,
     * so reordering either side shifts every later value into the wrong field.
     */
    protected AddReviewData(Parcel in) {
        id = in.readString();
        headline = in.readString();
        comment = in.readString();
        rating = in.readInt();
        date = in.readString();
        alias = in.readString();
        // Uses Principal's class loader to rebuild the nested Parcelable; a principal written as
        // null reads back as null.
        principal = in.readParcelable(Principal.class.getClassLoader());
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances; newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<AddReviewData> CREATOR = new Creator<AddReviewData>() {
        @Override
        public AddReviewData createFromParcel(Parcel in) {
            return new AddReviewData(in);
        }

        @Override
        public AddReviewData[] newArray(int size) {
            return new AddReviewData[size];
        }
    };

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(headline);
        dest.writeString(comment);
        dest.writeInt(rating);
        dest.writeString(date);
        dest.writeString(alias);
        // Flags are forwarded so the nested Principal writes itself under the same parcel
        // settings.
        dest.writeParcelable(principal, flags);
    }
}
