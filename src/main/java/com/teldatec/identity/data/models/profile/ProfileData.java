/*
 * Gson model that maps the JSON key "profile" onto a MyProfileDataDetails, which is read through
 * its getter.
 */
package com.teldatec.identity.data.models.profile;

import com.google.gson.annotations.SerializedName;

public class ProfileData {

    @SerializedName("profile")
    private MyProfileDataDetails profileDataDetails;

    public MyProfileDataDetails getProfileDataDetails() {
        return profileDataDetails;
    }

}
