// Stand-in for the Google Places SDK's FindAutocompletePredictionsRequest
// (com.google.android.libraries.places:places).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;

public final class FindAutocompletePredictionsRequest {
    private final Builder builder;

    /**
     * The request keeps the builder itself, so setters called after build() change requests
     * already built, while the SDK's requests stay fixed once built.
     */
    private FindAutocompletePredictionsRequest(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return builder.query;
    }

    public static final class Builder {
        private LatLng origin;
        private TypeFilter typeFilter;
        private String country;
        private String query;
        private AutocompleteSessionToken sessionToken;

        public Builder setOrigin(LatLng origin) {
            this.origin = origin;
            return this;
        }

        public Builder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
