/*
 * Callback that hands a ParagraphComponentViewHolder to a listener.
 */
package app.cms.di2

import app.cms.paragraph.ParagraphComponentViewHolder

interface ComponentsCallback {
    fun onPageComponents(viewHolder: ParagraphComponentViewHolder)
}
