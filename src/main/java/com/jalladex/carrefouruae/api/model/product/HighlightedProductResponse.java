/*
 * Wraps a response envelope: Gson parses its data key into a HighlightedProduct and its meta key
 * into MetaData, filling the fields directly, while the setters let callers build or change one
 * without JSON.
 */
package com.jalladex.carrefouruae.api.model.product;

import com.jalladex.carrefouruae.api.model.MetaData;
import com.jalladex.persistence.data.base.IAcceptableResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Highlighted product response model.
 */

public class HighlightedProductResponse implements IAcceptableResponse {

    @SerializedName("data")
    private HighlightedProduct highlightedProduct;

    @SerializedName("meta")
    private MetaData metaData;

    public HighlightedProduct getHighlightedProduct() {
        return highlightedProduct;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public void setHighlightedProduct(HighlightedProduct highlightedProduct) {
        this.highlightedProduct = highlightedProduct;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }
}
