// Stand-in for Huawei Map Kit's OnMapReadyCallback (com.huawei.hms:maps).
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
