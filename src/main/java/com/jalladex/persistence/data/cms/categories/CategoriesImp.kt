/*
 * Repository that forwards each call straight to CategoriesDao; unlike the aggregator repository,
 * reads here return the entity directly rather than LiveData.
 */
package com.jalladex.persistence.data.cms.categories

import com.jalladex.persistence.data.cms.categories.feed.CategoriesEntity

class CategoriesImp(private val cmsComponentDAO: CategoriesDao) : CategoriesRepository {

    override fun insertCmsComponent(cmsComponent: CategoriesEntity) {
        cmsComponentDAO.insert(cmsComponent)
    }

    override fun getCmsComponent(uniqueId: String?): CategoriesEntity {
        return cmsComponentDAO.getData(uniqueId)
    }

    override fun clearDb() {
        cmsComponentDAO.clearTable()
    }
}
