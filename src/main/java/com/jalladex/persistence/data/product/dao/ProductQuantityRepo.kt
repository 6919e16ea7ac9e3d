/*
 * Coroutine-facing contract over the product quantity table: reads come back as a Flow and writes
 * are suspend calls.
 */
package com.jalladex.persistence.data.product.dao

import kotlinx.coroutines.flow.Flow

interface ProductQuantityRepo {
    fun getAllProductsQuantity(): Flow<List<ProductQuantityEntity>>
    suspend fun insertProducts(entities: List<ProductQuantityEntity>)
    suspend fun insertProduct(entity: ProductQuantityEntity)
    suspend fun removeAll()
    suspend fun remove(productId: String,deliveryPromise: String, offerId: String)
    /**
     * The shown implementation clears the table, then inserts the given list.
     */
    suspend fun insertBatch(entities: List<ProductQuantityEntity>)


}
