/*
 * Carries three point and money values from JSON as strings, so any arithmetic requires the caller
 * to parse them first.
 */
package com.teldatec.identity.domain.loyaltycard.coupon;

import com.google.gson.annotations.SerializedName;

public class CouponsPoints {

    /**
     * The field keeps the JSON key's snake_case name, which is why its accessors are named
     * getConverted_points and setConverted_points.
     */
    @SerializedName("converted_points")
    private String converted_points;
    @SerializedName("money")
    private String money;
    @SerializedName("points")
    private String points;

    public String getConverted_points() {
        return converted_points;
    }

    public String getMoney() {
        return money;
    }

    public String getPoints() {
        return points;
    }

    public void setConverted_points(String converted_points) {
        this.converted_points = converted_points;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
