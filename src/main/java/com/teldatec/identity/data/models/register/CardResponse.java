/*
 * Gson wrapper that pairs the "data" object, parsed as a GeneratedCard, with the "meta" block;
 * getters and setters give mutable access to both.
 */
package com.teldatec.identity.data.models.register;

import com.cysanex.base.model.data.MetaData;
import com.google.gson.annotations.SerializedName;

public class CardResponse {

    /**
     * Stays null when the JSON has no "data" key.
     */
    @SerializedName("data")
    private GeneratedCard generatedCard;

    @SerializedName("meta")
    private MetaData metaData;

    public GeneratedCard getGeneratedCard() {
        return generatedCard;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public void setGeneratedCard(GeneratedCard generatedCard) {
        this.generatedCard = generatedCard;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }
}
