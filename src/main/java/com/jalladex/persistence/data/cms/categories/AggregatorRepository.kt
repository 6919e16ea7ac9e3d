/*
 * Contract for storing, observing and wiping aggregator entries; AggregatorImp fulfils it by
 * delegating to AggregatorDao.
 */
package com.jalladex.persistence.data.cms.categories

import androidx.lifecycle.LiveData
import com.jalladex.persistence.data.cms.categories.feed.AggregatorEntity

interface AggregatorRepository {

    fun insertCmsComponent(cmsComponent: AggregatorEntity)

    fun getCmsComponentLiveData(uniqueId: String?): LiveData<AggregatorEntity>

    fun clearDb()

}
