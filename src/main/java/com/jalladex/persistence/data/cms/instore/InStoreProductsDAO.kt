/*
 * Room queries for InStoreProductsFeedEntity rows keyed by uniqueId; inserts come from BaseDao.
 */
package com.jalladex.persistence.data.cms.instore

import androidx.room.Dao
import androidx.room.Query
import com.jalladex.persistence.data.base.BaseDao
import com.jalladex.persistence.data.cms.instore.feed.InStoreProductsFeedEntity

@Dao
abstract class InStoreProductsDAO : BaseDao<InStoreProductsFeedEntity?> {

    /**
     * The argument is matched against uniqueId, so this deletes only the row with that id, not the
     * whole table.
     */
    @Query("DELETE FROM inStoreProductsFeedEntity WHERE uniqueId = :tableName")
    abstract fun clearTable(tableName: String?)

    /**
     * Returns null when no row matches; since uniqueId is the primary key, at most one row can.
     */
    @Query("SELECT * FROM InStoreProductsFeedEntity WHERE uniqueId=:uniqueId")
    abstract fun getData(uniqueId: String?): InStoreProductsFeedEntity?
}
