/*
 * Hosts a single carousel row whose holder type and content source are chosen once, when that
 * row's holder is created. For upsell and for the default case it uses a
 * PersonalizationCarouselHolder that loads a named placement. When isFrBought is true and the
 * carousel is not upsell, it builds a CaldaVelViewHolder that loads products for the tracked item
 * slots. The setters must run before creation, because onCreateViewHolder reads their values and
 * onBindViewHolder does nothing. Detached holders that implement Clearable are cleared.
 */
package productdetails.pdp.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart2.Clearable
import app.productcarousel.PersonalizationCarouselHolder
import caldavel.CaldaVelViewHolder
import session.RecommendationTracker

class ProductCarouselAdapter(
    private val productId: String,
    private val categoryId: String,
    private val isUpsell: Boolean,
    private val isFrBought: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var screenType = ""
    private var screenName = ""
    private var placementName: String? = null
    private var onHeightChanged: ((height: Int) -> Unit)? = null
    private val itemCount: Int = 1
    private var richRelevanceViewHolder: CaldaVelViewHolder? = null

    override fun getItemCount(): Int {
        return itemCount
    }

    /**
     * With a single row this is always 0, so the row gets its own view type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = PersonalizationCarouselHolder(parent, screenName, false)
        holder.setSourceId(productId)
        holder.setScreenType(screenType)
        if (isUpsell) {
            holder.loadPlacementByType("pdp_page_upsell_carousel", null)
        } else {
            if (isFrBought) {
                richRelevanceViewHolder =
                    CaldaVelViewHolder(parent, screenName, screenType)
                richRelevanceViewHolder?.apply {
                    setProductContext(productId, categoryId)
                    setSourceProductId(placementName)
                    // Reports a height of 8 to the listener before loading starts, then passes the
                    // listener to the holder for its later visibility changes.
                    onHeightChanged?.let { it(8) }
                    setVisibilityListener(onHeightChanged)
                    // For example, the item slots a and b become "a|b".
                    val itemIds = RecommendationTracker.getItemSlots().joinToString("|")
                    loadPersonalizedProducts(itemIds, productId)
                }
                // Kept in richRelevanceViewHolder so setupImpressionTracking can reach it later.
                return richRelevanceViewHolder as CaldaVelViewHolder
            } else {
                holder.loadPlacementByType("pdp_page", null)
            }
        }
        return holder
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Clears the holder before the base detach runs.
        if (holder is Clearable) holder.clear()
        super.onViewDetachedFromWindow(holder)
    }

    fun setScreenType(screenType: String) {
        this.screenType = screenType
    }

    fun setScreenName(screenName: String) {
        this.screenName = screenName
    }

    fun setPlacementName(placementName: String?) {
        this.placementName = placementName
    }

    fun setHeightListener(listener: ((Int) -> Unit)?) {
        onHeightChanged = listener
    }

    fun setupImpressionTracking() {
        // Does nothing unless the holder for the isFrBought case has been created.
        richRelevanceViewHolder?.setupImpressionTracking()
    }
}
