// Stand-in for Huawei Map Kit's BitmapDescriptorFactory (com.huawei.hms:maps): wraps a bitmap as a
// marker icon.
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
