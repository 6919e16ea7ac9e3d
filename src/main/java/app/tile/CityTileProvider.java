/*
 * Supplies city map tiles for one fixed store position to a Huawei location callback, handing each
 * get request to a TileSource built from the stored latitude and longitude.
 */
package app.tile;

import com.huawei.riemann.common.api.location.CityTileCallback;

import tiles.TileSource;

/**
 * City tile provider
 */
public class CityTileProvider implements CityTileCallback {
    private int storeLatitude;
    private int storeLongitude;
    private TileSource tileSource;

    public CityTileProvider(int storeLatitude, int storeLongitude) {
        this.storeLatitude = storeLatitude;
        this.storeLongitude = storeLongitude;
        this.tileSource = new TileSource(storeLatitude, storeLongitude);
    }

    @Override
    public byte[] get(long temp) {
        // Recreate the tile source if it is missing
        if (tileSource == null) {
            tileSource = new TileSource(storeLatitude, storeLongitude);
        }
        return tileSource.getTile(temp);
    }
}
