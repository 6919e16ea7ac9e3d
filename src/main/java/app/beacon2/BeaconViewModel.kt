/*
 * Holds the beacon collection and the beacon count as lazily created LiveData, and each getter
 * returns that same instance, so callers both set and observe values through it.
 */
package app.beacon2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.altbeacon.beacon.Beacon

class BeaconViewModel: ViewModel() {
    private val countData by lazy {
        MutableLiveData<Int>()
    }

    private val beaconsData by lazy {
        MutableLiveData<Collection<Beacon>>()
    }

    val beacons: MutableLiveData<Collection<Beacon>>
        get() = beaconsData

    val count: MutableLiveData<Int>
        get() = countData
}
