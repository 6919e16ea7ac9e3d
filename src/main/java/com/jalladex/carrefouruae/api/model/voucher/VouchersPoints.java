/*
 * Holds the points summary nested in VouchersData under "points", with converted_points, money and
 * points each kept as the raw string from the server.
 */
package com.jalladex.carrefouruae.api.model.voucher;

import com.google.gson.annotations.SerializedName;

public class VouchersPoints {

    /**
     * These are strings rather than numbers, so any arithmetic needs explicit parsing. A null or
     * non-numeric value then fails at that parsing step rather than when the JSON is read.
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
