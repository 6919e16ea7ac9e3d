/*
 * Rethrows each DataStore corruption exception unchanged, so no replacement data is produced and
 * the caller gets the failure.
 */
package corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ThrowingCorruptionHandler<T> : CorruptionHandler<T> {
    override suspend fun handleCorruption(cause: CorruptionException): T {
        throw cause
    }
}
