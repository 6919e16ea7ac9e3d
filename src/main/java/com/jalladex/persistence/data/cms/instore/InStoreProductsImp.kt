/*
 * Implements InStoreProductsRepository by passing each call unchanged to InStoreProductsDAO, with
 * no caching or mapping in between.
 */
package com.jalladex.persistence.data.cms.instore

import com.jalladex.persistence.data.cms.instore.feed.InStoreProductsFeedEntity

class InStoreProductsImp(private val inStoreProductsDAO: InStoreProductsDAO) :
    InStoreProductsRepository {

    /**
     * Forwards the value to clearTable, which deletes just the row whose uniqueId equals it.
     */
    override fun clearDb(tableName: String?) {
        inStoreProductsDAO.clearTable(tableName)
    }

    override fun getCmsComponent(uniqueId: String?): InStoreProductsFeedEntity? {
        return inStoreProductsDAO.getData(uniqueId)
    }

    /**
     * Uses the insert inherited from BaseDao, so what happens to an existing uniqueId depends on
     * that insert.
     */
    override fun insertCmsComponent(inStoreProductsFeedEntity: InStoreProductsFeedEntity) {
        inStoreProductsDAO.insert(inStoreProductsFeedEntity)
    }
}
