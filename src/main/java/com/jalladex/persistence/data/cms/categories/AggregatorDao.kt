/*
 * Room queries for the aggregator table, keyed by uniqueId; inserting comes from BaseDao.
 */
package com.jalladex.persistence.data.cms.categories

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.jalladex.persistence.data.base.BaseDao
import com.jalladex.persistence.data.cms.categories.feed.AggregatorEntity

@Dao
abstract class AggregatorDao : BaseDao<AggregatorEntity> {

    /**
     * Room re-runs this query and emits again whenever the table changes, so observers see later
     * inserts and clears.
     */
    @Query("SELECT * FROM AggregatorEntity WHERE uniqueId = :uniqueId")
    abstract fun getData(uniqueId: String?): LiveData<AggregatorEntity>

    @Query("SELECT * FROM AggregatorEntity WHERE uniqueId = :uniqueId")
    abstract fun getPlainData(uniqueId: String): AggregatorEntity

    @Query("Delete FROM AggregatorEntity")
    abstract fun clearTable()

}
