/*
 * Gson model that holds one string under the JSON key "type".
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class TypeModel {

    @SerializedName("type")
    private String type;

    public TypeModel(String type) {
        this.type = type;
    }
}
