/*
 * Room data access for page_components_entity rows keyed by category id: observable and direct
 * reads of one row, plus a whole-table delete.
 */
package com.jalladex.persistence.data.clpcomponent

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalladex.persistence.data.base.BaseDao
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsFeedEntity

@Keep
@Dao
abstract class PageComponentsDao : BaseDao<PageComponentsFeedEntity> {
    // LiveData only delivers its value while it is observed
    @Transaction
    @Query("SELECT * FROM page_components_entity WHERE category_id = :pageId")
    abstract fun getPageComponents(pageId: String?): LiveData<PageComponentsFeedEntity?>

    /**
     * Reads on the calling thread, not through LiveData; a null pageId returns null, since SQL
     * equality with NULL matches no row.
     */
    @Transaction
    @Query("SELECT * FROM page_components_entity WHERE category_id = :pageId")
    abstract fun getTabsPageComponents(pageId: String?): PageComponentsFeedEntity?

    @Query("DELETE FROM page_components_entity")
    abstract fun clearTable()
}
