/*
 * Pairs an optional page components feed with a mutable flag, false by default, that marks whether
 * the components should be refreshed from remote.
 */
package com.jalladex.persistence.data.cms.basecms

import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsFeedEntity

data class Components(
        val feed: PageComponentsFeedEntity? = null,
        var toRefreshComponentsFromRemote: Boolean = false
)
