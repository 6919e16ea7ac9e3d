/*
 * Repository backed directly by AggregatorDao: each method forwards one call and adds no caching
 * or threading of its own.
 */
package com.jalladex.persistence.data.cms.categories

import androidx.lifecycle.LiveData
import com.jalladex.persistence.data.cms.categories.feed.AggregatorEntity

class AggregatorImp(private val cmsComponentDAO: AggregatorDao) : AggregatorRepository {


    override fun insertCmsComponent(cmsComponent: AggregatorEntity) {
        cmsComponentDAO.insert(cmsComponent)
    }

    /**
     * A null id matches no row in SQL.
     */
    override fun getCmsComponentLiveData(uniqueId: String?): LiveData<AggregatorEntity> {
        return cmsComponentDAO.getData(uniqueId)
    }

    override fun clearDb() {
        cmsComponentDAO.clearTable()
    }
}
