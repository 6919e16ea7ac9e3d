/*
 * Contract for saving, streaming and clearing store prefix codes, with writes returned as
 * Completables.
 */
package app.store.data

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface StoreRepository {
  fun insertStoreData(storeEntity: StoreEntity): Completable
  fun getAllPfxCode(): Flowable<List<String>>
  fun clearTable(): Completable
}
