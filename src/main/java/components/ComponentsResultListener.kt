/*
 * Callback that hands a VideoComponentViewHolder back as a result.
 */
package components

import videocomponent.VideoComponentViewHolder

interface ComponentsResultListener {
    fun onResult(viewHolder: VideoComponentViewHolder)
}
