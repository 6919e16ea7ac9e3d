/*
 * Envelope for a club reply: Gson maps "data" to a MyClubUser and "meta" to MetaData. Either one
 * stays null when its key is missing from the JSON.
 */
package com.jalladex.carrefouruae.api.model.myclub;

import com.cysanex.base.model.data.MetaData;
import com.google.gson.annotations.SerializedName;

public class MyClubResponse {
    @SerializedName("data")
    private MyClubUser myClubUser;
    @SerializedName("meta")
    private MetaData metaData;

    public MetaData getMetaData() {
        return metaData;
    }

    public MyClubUser getMyClubUser() {
        return myClubUser;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public void setMyClubUser(MyClubUser myClubUser) {
        this.myClubUser = myClubUser;
    }
}
