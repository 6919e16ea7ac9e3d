/*
 * Recovers from DataStore corruption by returning the value the given function builds from the
 * exception, and DataStore uses that value as the replacement data.
 */
package corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ProducingCorruptionHandler<T>(
    private val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {
    override suspend fun handleCorruption(cause: CorruptionException): T {
        return produceNewData(cause)
    }
}
