// Stand-in for Huawei Site Kit's AddressDetail (com.huawei.hms:site): the parts of a site's address.
package com.huawei.hms.site.api.model;

/**
 * Nothing here sets these fields, so every getter gives null, unlike Site Kit.
 */
public final class AddressDetail {
    private String adminArea;
    private String subAdminArea;
    private String locality;
    private String subLocality;
    private String thoroughfare;
    private String countryCode;
    private String country;

    public String getAdminArea() {
        return adminArea;
    }

    public String getSubAdminArea() {
        return subAdminArea;
    }

    public String getLocality() {
        return locality;
    }

    public String getSubLocality() {
        return subLocality;
    }

    public String getThoroughfare() {
        return thoroughfare;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountry() {
        return country;
    }
}
