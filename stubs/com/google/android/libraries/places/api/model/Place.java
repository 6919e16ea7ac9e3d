// Stand-in for the Google Places SDK's Place (com.google.android.libraries.places:places).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    private final LatLng latLng;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * Lists only four of the SDK's many fields.
     */
    public enum Field {
        ID, NAME, LAT_LNG, ADDRESS_COMPONENTS
    }
}
