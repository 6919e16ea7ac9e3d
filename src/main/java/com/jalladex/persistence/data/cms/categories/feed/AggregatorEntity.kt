/*
 * Room row that stores one list of CmsCategories under the uniqueId primary key used by
 * AggregatorDao lookups.
 */
package com.jalladex.persistence.data.cms.categories.feed

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalladex.persistence.data.cms.basecms.CmsCategories

@Entity
data class AggregatorEntity(

    @PrimaryKey
    val uniqueId: String,
    var aggregatorList: List<CmsCategories>? = null

)
