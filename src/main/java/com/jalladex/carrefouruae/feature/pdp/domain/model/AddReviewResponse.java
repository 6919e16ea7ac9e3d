/*
 * Response wrapper on BaseModel whose JSON "data" object Gson maps to one AddReviewData.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model;

import com.cysanex.base.model.data.BaseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddReviewResponse extends BaseModel {

    @SerializedName("data")
    @Expose
    private AddReviewData addReviewData = null;

    /**
     * 
     * @return
     *     The addReviewData
     */
    public AddReviewData getAddReviewData() {
        return addReviewData;
    }

    /**
     * 
     * @param addReviewData
     *     The addReviewData
     */
    public void setAddReviewData(AddReviewData addReviewData) {
        this.addReviewData = addReviewData;
    }

}
