// Stand-in for Google Maps' CameraUpdate (com.google.android.gms:play-services-maps): a camera move
// to a position, which the maps-compose stand-in reads back.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    private final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    public CameraPosition getCameraPosition() {
        return position;
    }
}
