/*
 * Declares one hook through which a caller configures a banner page component view holder.
 */
package app.components.di2

import app.cms.banner.BannerPageComponentViewHolder

interface ComponentsInitializer {
    fun configure(viewHolder: BannerPageComponentViewHolder)
}
