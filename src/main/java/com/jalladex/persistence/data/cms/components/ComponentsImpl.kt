/*
 * Repository that forwards each call to ComponentsDao; clearTable is not exposed, so callers can
 * only delete one componentId at a time.
 */
package com.jalladex.persistence.data.cms.components

import com.jalladex.persistence.data.cms.components.feed.ComponentsFeedEntity

class ComponentsImpl(private val componentsDao: ComponentsDao) : ComponentsRepository {

    override fun insertComponents(data: ComponentsFeedEntity) {
        componentsDao.insert(data)
    }

    override fun getComponents(uid: String): ComponentsFeedEntity {
        return componentsDao.getData(uid)
    }

    override fun deleteComponents(uid: String) {
        componentsDao.deleteComponents(uid)
    }
}
