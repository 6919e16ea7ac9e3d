// Stand-in for Huawei Map Kit's CameraUpdate (com.huawei.hms:maps): a camera move to a position.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
