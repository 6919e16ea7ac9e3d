/*
 * Shows an area feed's name in a row built from the shared city/area feed layout.
 */
package app.cityarea

import android.content.Context
import app.databinding3.CityAreaFeedBinding
import com.jalladex.carrefouruae.R
import com.jalladex.persistence.data.cityarea.AreaFeed

class AreaFeedViewHolder(dataBinding: CityAreaFeedBinding) : BaseBindingViewHolder<CityAreaFeedBinding>(dataBinding.root) {

    init {
        // The context initializer below reads binding.root, so this init block must stay above it;
        // Kotlin runs initializers in declaration order.
        binding = dataBinding
    }

    private val context: Context = binding.root.context

    override val layout: Int
        get() = R.layout.item_city_area_feed

    fun bindAreaFeed(areaFeed: AreaFeed) {
        binding.cityAreaText.text = areaFeed.name
    }
}
