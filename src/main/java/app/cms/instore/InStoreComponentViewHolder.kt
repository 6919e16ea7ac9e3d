package app.cms.instore

import android.view.ViewGroup
import app.cms.fiveinone.FiveInOneViewHolder

/**
 * The CMS in-store component's carousel row (type 214). Its header (title, icon, see-all link) and its children, each
 * opening its link: the same row as the five-in-one component's.
 */
class InStoreComponentViewHolder(parent: ViewGroup, screenType: String, listId: String? = null) :
    FiveInOneViewHolder(parent, screenType, listId)
