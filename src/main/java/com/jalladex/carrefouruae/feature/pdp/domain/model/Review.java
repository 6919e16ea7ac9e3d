/*
 * One product review read from JSON and exposed through ReviewContract; it can also travel in a
 * Parcel. Gson fills the fields by serialized name, and the setters let code build or edit a
 * review by hand. The parcel constructor and writeToParcel must keep the same field order.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ReviewContract;
import com.google.gson.annotations.Expose;
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Principal;
import com.google.gson.annotations.SerializedName;

public class Review implements ReviewContract {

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
     * Stored as a primitive double, so an absent JSON rating leaves 0.0 rather than null.
     */
    @SerializedName("rating")
    @Expose
    private double rating;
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
     * Needed because declaring the parcel constructor removes the implicit no-argument one.
     */
    public Review() {}

    /**
     * 
     * @return
     *     The id
     */
    @Override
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
    @Override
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

    @Override
    public Principal getPrincipal() {
        return principal;
    }

    /**
     * Autoboxes the primitive field, so the returned Double is never null even though its type
     * allows null.
     */
    @Override
    public Double getRating() {
        return rating;
    }


    /**
     * Unboxes the Integer and widens it to double, so 4 is stored as 4.0; passing null throws
     * NullPointerException.
     */
    public void setRating(Integer rating) {
        this.rating = rating;
    }



    /**
     * 
     * @return
     *     The date
     */
    @Override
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

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * Mirrors writeToParcel's order; rating uses readDouble to match writeDouble, and a readInt
     * here would misalign every later field.
     */
    protected Review(Parcel in) {
        id = in.readString();
        headline = in.readString();
        comment = in.readString();
        rating = in.readDouble();
        date = in.readString();
        alias = in.readString();
        principal = in.readParcelable(Principal.class.getClassLoader());
    }

    public static final Creator<Review> CREATOR = new Creator<Review>() {
        @Override
        public Review createFromParcel(Parcel in) {
            return new Review(in);
        }

        @Override
        public Review[] newArray(int size) {
            return new Review[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(headline);
        dest.writeString(comment);
        dest.writeDouble(rating);
        dest.writeString(date);
        dest.writeString(alias);
        dest.writeParcelable(principal, flags);
    }
}
