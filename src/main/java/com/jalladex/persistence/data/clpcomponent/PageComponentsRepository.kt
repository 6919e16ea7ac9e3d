/*
 * Contract for storing and reading a page's components by page id, either as observable LiveData
 * or as a direct lookup, and for clearing them.
 */
package com.jalladex.persistence.data.clpcomponent

import androidx.lifecycle.LiveData
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsFeedEntity

interface PageComponentsRepository {
    fun getPageComponents(pageId: String?): LiveData<PageComponentsFeedEntity?>
    fun getTabsPageComponents(pageId: String?): PageComponentsFeedEntity?
    fun insertPageComponents(pageComponentsFeedEntity: PageComponentsFeedEntity)
    fun clearLocalPageComponent(pageId: String)
    fun clearDb()
}
