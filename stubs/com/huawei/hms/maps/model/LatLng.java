// Stand-in for Huawei Map Kit's LatLng (com.huawei.hms:maps): a latitude and longitude pair.
package com.huawei.hms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
