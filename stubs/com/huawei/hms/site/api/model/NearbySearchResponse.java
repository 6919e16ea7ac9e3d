// Stand-in for Huawei Site Kit's NearbySearchResponse (com.huawei.hms:site).
package com.huawei.hms.site.api.model;

import java.util.List;

public final class NearbySearchResponse {
    private List<Site> sites;

    public List<Site> getSites() {
        return sites;
    }
}
