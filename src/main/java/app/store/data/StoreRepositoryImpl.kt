/*
 * Adapts StoreDao to StoreRepository by wrapping inserts and clears in Completables. The DAO
 * therefore runs only on subscription, on whatever scheduler the subscriber chooses.
 */
package app.store.data

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class StoreRepositoryImpl(private val storeDao: StoreDao) : StoreRepository {


  override fun insertStoreData(storeEntity: StoreEntity): Completable {
    return Completable.fromCallable {
      storeDao.insertStore(storeEntity)
    }
  }

  override  fun getAllPfxCode(): Flowable<List<String>> {
    return storeDao.getAllPfxCode()
  }

  override fun clearTable(): Completable {
    return Completable.fromCallable {
      storeDao.clearTable()
      // Completable ignores this value and signals only completion or an error.
      true
    }
  }
}
