package app.beacon2;

import org.altbeacon.beacon.Region;

/**
 * Listener for region events; every callback carries the Region it concerns, so one listener can
 * serve several regions.
 */
public interface BeaconRegionCallback {
    /**
     * @param state State determined for the region
     * @param region Region for which the state is determined
     */
    void onDeterminedState(int state, Region region);

    /**
     * @param region Region that was entered
     */
    void onRegionEnter(Region region);

    /**
     * @param region Region that was exited
     */
    void onRegionExit(Region region);
}
