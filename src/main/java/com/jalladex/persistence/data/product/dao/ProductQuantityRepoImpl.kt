package com.jalladex.persistence.data.product.dao

import kotlinx.coroutines.flow.Flow

class ProductQuantityRepoImpl(val productQuantityDao: ProductQuantityDao) :
    ProductQuantityRepo {
    override fun getAllProductsQuantity(): Flow<List<ProductQuantityEntity>> {
        return productQuantityDao.getGetAllPersistedProductQuantity()
    }

    /**
     * Insert product quantities (clear and add new products to the DB)
     */
    override suspend fun insertBatch(entities: List<ProductQuantityEntity>) {
        // These are two separate DAO calls, so if the insert fails, the table stays cleared.
        removeAll()
        insertProducts(entities)
    }

    /**
     * Insert products quantity (add new product to the DB)
     */
    override suspend fun insertProduct(entity: ProductQuantityEntity) {
        // With REPLACE, this also updates the quantity of an existing row that has the same three
        // keys.
        productQuantityDao.insert(entity)
    }

    /**
     * Insert products quantity (add new products to the DB)
     */
    override suspend fun insertProducts(entities: List<ProductQuantityEntity>) {
        productQuantityDao.insertAll(entities)
    }


    /**
     * Remove all persisted products quantities
     */
    override suspend fun removeAll() {
        productQuantityDao.clearAll()
    }

    /**
     * Remove product
     */
    override suspend fun remove(productId: String,deliveryPromise: String, offerId: String) {
        productQuantityDao.remove(productId, deliveryPromise, offerId)
    }

}
