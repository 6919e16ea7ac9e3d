/*
 * Contract for saving, reading and wiping category entries, implemented by CategoriesImp over
 * CategoriesDao.
 */
package com.jalladex.persistence.data.cms.categories

import com.jalladex.persistence.data.cms.categories.feed.CategoriesEntity

interface CategoriesRepository {

    fun insertCmsComponent(cmsComponent: CategoriesEntity)

    fun getCmsComponent(uniqueId: String?): CategoriesEntity

    fun clearDb()

}
