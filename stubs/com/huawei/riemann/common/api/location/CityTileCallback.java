// Stand-in for Huawei's city tile callback (com.huawei.riemann location SDK): hands out tile data
// by key.
package com.huawei.riemann.common.api.location;

public interface CityTileCallback {
    byte[] get(long key);
}
