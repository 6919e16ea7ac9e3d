/*
 * Gson fills the single "profile" object into a MyClubUserProfile, which is exposed only through a
 * getter.
 */
package com.jalladex.carrefouruae.api.model.myclub;

import com.google.gson.annotations.SerializedName;

public class MyClubUser {
    @SerializedName("profile")
    private MyClubUserProfile myClubUserProfile;

    public MyClubUserProfile getMyClubUserProfile() {
        return myClubUserProfile;
    }
}
