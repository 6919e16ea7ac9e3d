/*
 * Wraps a single identifier that Gson reads and writes under the JSON key loyaltyCardNumber rather
 * than under the field's own name.
 */
package com.cysanex.base.model.data.store_receipts;

import com.google.gson.annotations.SerializedName;

public class MyClubId {

    @SerializedName("loyaltyCardNumber")
    private String myClubId;

    public MyClubId(String myClubId) {
        this.myClubId = myClubId;
    }

    public String getMyClubId() {
        return myClubId;
    }

    public void setMyClubId(String myClubId) {
        this.myClubId = myClubId;
    }

}
