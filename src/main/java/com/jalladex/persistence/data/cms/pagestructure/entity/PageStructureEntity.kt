package com.jalladex.persistence.data.cms.pagestructure.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure

/**
 * The cached page structure of one page, keyed by its cache key.
 */
@Keep
@Entity(tableName = "tabs_page_structure")
data class PageStructureEntity(
    @ColumnInfo(name = "uniqueId") @PrimaryKey var pageId: String,
    @ColumnInfo(name = "page_structure") var pageStructure: List<PageStructure>? = null
)
