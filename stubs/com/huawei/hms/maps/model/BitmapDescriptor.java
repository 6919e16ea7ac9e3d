// Stand-in for Huawei Map Kit's BitmapDescriptor (com.huawei.hms:maps): a marker icon.
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
