// Stand-in for Huawei Site Kit's SearchServiceFactory (com.huawei.hms:site): there are no Huawei
// Mobile Services here, so every search answers with an error.
package com.huawei.hms.site.api;

import android.content.Context;

import com.huawei.hms.site.api.model.SearchStatus;

public final class SearchServiceFactory {

    private SearchServiceFactory() {
    }

    public static SearchService create(Context context, String apiKey) {
        return (request, listener) ->
                listener.onSearchError(new SearchStatus("907135000", "HMS Core not available"));
    }
}
