// Stand-in for Huawei Site Kit's SearchService (com.huawei.hms:site).
package com.huawei.hms.site.api;

import com.huawei.hms.site.api.model.NearbySearchRequest;
import com.huawei.hms.site.api.model.NearbySearchResponse;

public interface SearchService {
    void nearbySearch(NearbySearchRequest request, SearchResultListener<NearbySearchResponse> listener);
}
