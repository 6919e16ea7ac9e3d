/*
 * Repository implementation that forwards every call straight to PageComponentsDao, adding no
 * caching or threading of its own.
 */
package com.jalladex.persistence.data.clpcomponent

import androidx.lifecycle.LiveData
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsFeedEntity

class PageComponentsImpl(private val pageComponentsDao: PageComponentsDao) : PageComponentsRepository {

    override fun clearDb() {
        pageComponentsDao.clearTable()
    }

    override fun getPageComponents(pageId: String?): LiveData<PageComponentsFeedEntity?> {
        return pageComponentsDao.getPageComponents(pageId)
    }

    override fun getTabsPageComponents(pageId: String?): PageComponentsFeedEntity? {
        // Hits the database on the calling thread, which Room rejects on the main thread unless
        // the database allows main-thread queries.
        return pageComponentsDao.getTabsPageComponents(pageId)
    }

    override fun insertPageComponents(pageComponentsFeedEntity: PageComponentsFeedEntity) {
        pageComponentsDao.insertOrUpdate(pageComponentsFeedEntity)
    }

    override fun clearLocalPageComponent(pageId: String) {
        // Only categoryId, the primary key, is filled in; plainId and pageComponents keep their
        // null defaults.
        val entity = PageComponentsFeedEntity(categoryId = pageId)
        pageComponentsDao.delete(entity)
    }
}
