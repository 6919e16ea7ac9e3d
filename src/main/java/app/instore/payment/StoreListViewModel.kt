/*
 * Keeps the last store list, plus map points for the stores that have both coordinates.
 * updateStores replaces both lists together. areAllStoresFartherThan reads the stored list and
 * partitionStores reads the list it is given, and neither changes any state.
 */
package app.instore.payment

import android.app.Application
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import wrapper.maps.GeoPoint
import app.store.Stores

open class StoreListViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider
) : DataViewModel(application, schedulerProvider) {

    val stores: MutableList<Stores> = mutableListOf()
    val storeCoordinates: MutableList<GeoPoint> = mutableListOf()

    fun areAllStoresFartherThan(distance: Long): Boolean {
        // Stores without a parsable distance never count as farther away
        val storesMapped = stores.filter { store ->
            val storeDistance = (store.distanceFromStore ?: "").toLongOrNull() ?: -1
            // With distance 10, a store at "12" counts, while "8", "abc" or null do not, so one
            // such store makes the result false; an empty list also gives false.
            storeDistance > -1 && storeDistance > distance
        }
        return stores.isNotEmpty() && storesMapped.size == stores.size
    }

    fun updateStores(response: List<Stores>?) {
        // A null response leaves both lists as they were.
        response?.let {
            stores.clear()
            stores.addAll(it)

            val validCoordinates = stores.filter {
                !it.storeLattitude.isNullOrBlank() && !it.storeLongitude.isNullOrBlank()
            }

            storeCoordinates.clear()
            storeCoordinates.addAll(
                validCoordinates.map {
                    GeoPoint(
                        it.storeLattitude?.toDoubleOrNull() ?: 0.0,
                        it.storeLongitude?.toDoubleOrNull() ?: 0.0
                    )
                }
            )
        }
    }

    fun partitionStores(stores: List<Stores>, predicate: (Stores) -> Boolean):
            Pair<List<Stores>, List<Stores>> {
        // Stores with a blank name or key are dropped before the split; the first list holds those
        // matching predicate.
        val validStores = stores.filter { it.storeName.isNullOrBlank().not() && it.storeKey.isNullOrBlank().not() }
        return validStores.partition(predicate)
    }

    companion object
}
