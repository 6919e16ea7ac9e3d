/*
 * Keeps its own list of service components and shows each as a card with its localized name and
 * image. submit replaces or extends that list, redraws every card and then tells the callback that
 * the items changed. A tap reports to the callback the component at the holder's position when the
 * tap happens.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback2.ItemListener
import app.databinding3.ServiceItemBinding
import com.cysanex.base.utils.StringUtils
import com.jalladex.persistence.data.service.Component
import com.cysanex.base.R as BaseR
import com.cysanex.base.utils.ImageLoader

/**
 * The store's services (CMS components) as cards: each shows the component's name and image and
 * reports taps to the callback set with setCallback.
 */
class ServiceAdapter : RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {

    /**
     * The adapter's own copy: submit adds the given components into it, so later changes to the
     * caller's list do not show here.
     */
    private val items = ArrayList<Component>()
    /**
     * Null until setCallback, and until then taps and update notices go nowhere.
     */
    private var callback: ItemListener<Component>? = null

    fun setCallback(callback: ItemListener<Component>) {
        this.callback = callback
    }

    /** With clearExisting false the components are appended after the current ones. */
    fun submit(components: List<Component>, clearExisting: Boolean) {
        if (clearExisting) {
            items.clear()
        }
        items.addAll(components)
        // Redraws every card, even when the components are only appended.
        notifyDataSetChanged()
        callback?.onItemsUpdated()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder =
        ServiceViewHolder(ServiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val item = items[position]
        holder.binding.labelText.text = StringUtils.getNonNullString(item.nameLoc)
        // Resets to the placeholder first, so a recycled card does not keep the previous
        // component's image when this one has no url.
        holder.binding.iconImage.setImageResource(BaseR.drawable.ic_placeholder)
        item.mediaData?.url?.let {
            ImageLoader.loadImgWithPlaceHolderGlide(holder.itemView.context, it, BaseR.drawable.ic_placeholder, holder.binding.iconImage)
        }
        holder.itemView.setOnClickListener {
            // Read at tap time rather than captured at bind, so the tap still finds the right
            // component after items shift; NO_POSITION, as during a removal, ignores the tap.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                callback?.onItemTapped(items[current], current)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    class ServiceViewHolder(val binding: ServiceItemBinding) : RecyclerView.ViewHolder(binding.root)
}
