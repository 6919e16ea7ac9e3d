/*
 * Room row for one category block: a title, a link and its CmsCategories list, keyed by the
 * uniqueId that CategoriesDao queries.
 */
package com.jalladex.persistence.data.cms.categories.feed

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalladex.persistence.data.cms.basecms.CmsCategories

@Entity
data class CategoriesEntity(

    @PrimaryKey
    val uniqueId: String,
    var title: String? = null,
    var linkUrl: String? = null,
    var categoriesList: List<CmsCategories>? = null

)
