/*
 * Shows a list of LocationData entries in a RecyclerView, one data-bound row per entry with the
 * location name and address. Callers push data through replaceLocations, which either appends to
 * or replaces the backing list and then redraws every row; getItemCount and onBindViewHolder both
 * read that same list.
 */
package app.coupon.share

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.LabelPairBinding
import com.jalladex.carrefouruae.R
import com.cysanex.base.utils.StringUtils
import com.teldatec.identity.domain.loyaltycard.coupon.LocationData

class LocationAdapter(context: Context) : RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {
    private val context: Context = context
    private val inflater = LayoutInflater.from(context)
    private val locations = ArrayList<LocationData>()

    override fun getItemCount(): Int {
        return locations.count()
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.bind(locations[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        // The non-null assertion throws if DataBindingUtil hands back no binding for this layout.
        val binding = DataBindingUtil.inflate<LabelPairBinding>(inflater, R.layout.item_share_coupon_available_location, parent, false)!!
        return LocationViewHolder(binding)
    }

    /**
     * With 3 rows shown and 2 new locations, clear=false leaves 5 rows and clear=true leaves 2;
     * either way every row is rebound.
     */
    fun replaceLocations(locations: List<LocationData>, clear: Boolean) {
        if (clear)
        this.locations.clear()
        this.locations.addAll(locations)
        notifyDataSetChanged()
    }

    class LocationViewHolder(private var binding: LabelPairBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LocationData) {
            // The name goes into priceView and the address into labelView.
            binding.priceView.text = StringUtils.safeString(item.locationName)
            binding.labelView.text = StringUtils.safeString(item.address)
        }
    }
}
