package com.jalladex.persistence.data.cms.pagestructure

import androidx.room.Dao
import androidx.room.Query
import com.jalladex.persistence.data.base.BaseDao
import com.jalladex.persistence.data.cms.pagestructure.entity.PageStructureEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PageStructureDAO : BaseDao<PageStructureEntity> {

    /**
     * Emits the row again whenever the table changes; null while no row has the id.
     */
    @Query("SELECT * FROM tabs_page_structure WHERE uniqueId = :uid")
    abstract fun getData(uid: String): Flow<PageStructureEntity?>
}
