/*
 * Room DAO for the ProductQuantity table: inserts overwrite rows with the same key, a Flow streams
 * the whole table, and the deletes either clear it or drop one row.
 */
package com.jalladex.persistence.data.product.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ProductQuantityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<ProductQuantityEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: ProductQuantityEntity)

    @Query("SELECT * FROM ProductQuantity")
    fun getGetAllPersistedProductQuantity(): Flow<List<ProductQuantityEntity>>

    @Query("DELETE FROM ProductQuantity")
    fun clearAll()

    /**
     * Matches all three composite key columns, so it removes at most one row.
     */
    @Query("DELETE FROM ProductQuantity WHERE productId = :productId AND deliveryPromise = :deliveryPromise AND offerId = :offerId")
    fun remove(productId: String, deliveryPromise: String, offerId: String)

}
