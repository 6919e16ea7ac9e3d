/*
 * Contract for storing, reading and removing in-store product feed entries by their unique id.
 */
package com.jalladex.persistence.data.cms.instore

import com.jalladex.persistence.data.cms.instore.feed.InStoreProductsFeedEntity

interface InStoreProductsRepository {
    fun clearDb(tableName: String?)
    fun getCmsComponent(uniqueId: String?): InStoreProductsFeedEntity?
    fun insertCmsComponent(inStoreProductsFeedEntity: InStoreProductsFeedEntity)
}
