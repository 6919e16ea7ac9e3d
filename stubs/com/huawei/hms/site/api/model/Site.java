// Stand-in for Huawei Site Kit's Site (com.huawei.hms:site): a place found by a search.
package com.huawei.hms.site.api.model;

public final class Site {
    private String formatAddress;
    private AddressDetail address = new AddressDetail();
    private Coordinate location = new Coordinate(0.0, 0.0);

    public String getFormatAddress() {
        return formatAddress;
    }

    public AddressDetail getAddress() {
        return address;
    }

    public Coordinate getLocation() {
        return location;
    }
}
