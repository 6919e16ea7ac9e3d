/*
 * Room row caching one page's components under its category id, the primary key; the component
 * list column can be stored only through a Room type converter.
 */
package com.jalladex.persistence.data.clpcomponent.feed

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalladex.persistence.data.cms.basecms.PageComponent

@Keep
@Entity(tableName = "page_components_entity")
data class PageComponentsFeedEntity(
        @ColumnInfo(name = "category_id") @PrimaryKey var categoryId: String,
        @ColumnInfo(name = "plain_id") var plainId: String? = null,
        @ColumnInfo(name = "page_components") var pageComponents: List<PageComponent>? = null
)
