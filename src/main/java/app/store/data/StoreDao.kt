/*
 * Room DAO for the store table that replaces rows on key conflict, streams every pfxCode value and
 * deletes all rows.
 */
package app.store.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable

@Dao
abstract class StoreDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertStore(storeEntity: StoreEntity): Long?


    @Query("SELECT pfxCode FROM store")
    abstract fun getAllPfxCode(): Flowable<List<String>>
    @Query("DELETE FROM store")
    abstract fun clearTable()
}
