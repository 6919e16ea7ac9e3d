/*
 * Room queries for component feed rows keyed by componentId, with inserts from BaseDao.
 */
package com.jalladex.persistence.data.cms.components

import androidx.room.Dao
import androidx.room.Query
import com.jalladex.persistence.data.base.BaseDao
import com.jalladex.persistence.data.cms.components.feed.ComponentsFeedEntity

@Dao
abstract class ComponentsDao : BaseDao<ComponentsFeedEntity> {

    @Query("SELECT * FROM ComponentsFeedEntity WHERE componentId = :uid")
    abstract fun getData(uid: String): ComponentsFeedEntity

    /**
     * Removes only the rows for one componentId, while clearTable below empties every row.
     */
    @Query("Delete FROM ComponentsFeedEntity WHERE componentId = :uid")
    abstract fun deleteComponents(uid: String)

    @Query("Delete FROM ComponentsFeedEntity")
    abstract fun clearTable()

}
