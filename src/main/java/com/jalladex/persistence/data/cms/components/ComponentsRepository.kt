/*
 * Contract for inserting, reading and deleting component feed entries by componentId, implemented
 * by ComponentsImpl.
 */
package com.jalladex.persistence.data.cms.components

import com.jalladex.persistence.data.cms.components.feed.ComponentsFeedEntity

interface ComponentsRepository {

    fun insertComponents(data: ComponentsFeedEntity)

    fun deleteComponents(uid: String)

    fun getComponents(uid: String): ComponentsFeedEntity
}
