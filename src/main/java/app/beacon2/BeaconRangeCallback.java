/*
 * Callback contract that receives the beacons ranged within a Region.
 */
package app.beacon2;

import java.util.Collection;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Region;

public interface BeaconRangeCallback {

    void onBeaconsRanged(Collection<Beacon> beacons, Region region);
}
