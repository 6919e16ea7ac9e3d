/*
 * Room queries for the categories table keyed by uniqueId, with inserts inherited from BaseDao.
 */
package com.jalladex.persistence.data.cms.categories

import androidx.room.Dao
import androidx.room.Query
import com.jalladex.persistence.data.base.BaseDao
import com.jalladex.persistence.data.cms.categories.feed.CategoriesEntity

@Dao
abstract class CategoriesDao : BaseDao<CategoriesEntity> {

    /**
     * This lookup blocks and is not observable, so callers must run it off the main thread.
     */
    @Query("SELECT * FROM CategoriesEntity WHERE uniqueId = :uniqueId")
    abstract fun getData(uniqueId: String?): CategoriesEntity

    @Query("Delete FROM CategoriesEntity")
    abstract fun clearTable()

}
