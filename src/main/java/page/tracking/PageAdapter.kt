/*
 * Shows one carousel in a RecyclerView, and picks and loads its content when the view holder is
 * created rather than when it is bound. The tracking tag is read only in onCreateViewHolder, so
 * setTrackingTag must be called before the RecyclerView creates its holder.
 */
package page.tracking

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.productcarousel.PersonalizationCarouselHolder

class PageAdapter(
        private val selectedPage: String,
        private val analyticsScreenPage: String,
        private val noResultMessage: String? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemCount = 1

    override fun getItemCount() = itemCount

    /**
     * The view type equals the position, so with a single item the only type ever requested is 0.
     */
    override fun getItemViewType(position: Int) = position

    fun setTrackingTag(trackingTag: String) {
        this.trackingTag = trackingTag
    }

    private var trackingTag:String = ""

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return PersonalizationCarouselHolder(viewGroup, analyticsScreenPage, false).apply {
            setScreenType(trackingTag)
            // The no-result message is loaded only for "search_no_result_page" with a non-null
            // message. Any other case loads a placement for the selected page name.
            if (selectedPage == "search_no_result_page" && noResultMessage != null) {
                loadSearchNoResult(noResultMessage)
            }else {
                loadPlacementByType(selectedPage, null)
            }
        }
    }

    /**
     * Nothing is bound here because the content was already loaded when the holder was created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
