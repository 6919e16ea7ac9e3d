/*
 * RecyclerView adapter for monetization banners. submitList replaces the list and redraws all
 * tiles, and each BannerViewHolder fills an image, a title and a subtitle from one CmsChildren and
 * sets its tap handler on bind.
 */
package com.jalladex.cms.feature.monetization.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener2.ItemClickListener
import com.cysanex.base.utils.ImageLoader
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.CmsChildren

/**
 * The sponsored banners of a monetization section, one tile each (image, title, subtitle); a tap
 * goes to the listener with the banner and its position.
 */
class MonetizationAdapter(
    private val listener: ItemClickListener<CmsChildren>
) : RecyclerView.Adapter<MonetizationAdapter.BannerViewHolder>() {

    private var items: List<CmsChildren> = emptyList()

    fun submitList(list: List<CmsChildren>) {
        items = list
        // There is no diffing, so every tile is rebound without item animations.
        notifyDataSetChanged()
    }

    fun clearList() {
        // Clearing submits an empty list, so getItemCount drops to zero and all tiles go.
        submitList(emptyList())
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
        BannerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_one_monetization_item, parent, false)
        )

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A view the layout lacks is null, and each step in bind that needs it is skipped.
         */
        private val image: ImageView? = itemView.findViewById(R.id.icon)
        private val title: TextView? = itemView.findViewById(R.id.title_text)
        private val subtitle: TextView? = itemView.findViewById(R.id.subtitle_text)

        fun bind(child: CmsChildren) {
            title?.text = child.title
            // A null subtitleText sets null text, which shows as empty.
            subtitle?.text = child.subtitleText?.text
            // The image loads only when the view exists; a null media or URL is still passed to
            // ImageLoader.
            image?.let { ImageLoader.loadImg(itemView.context, child.mediaMobile?.url, it) }
            itemView.contentDescription = child.contentDescription
            // The listener is set on every bind, so it holds the current child.
            // bindingAdapterPosition is read at tap time and can be NO_POSITION (-1) once the
            // holder is detached.
            itemView.setOnClickListener { view -> listener.onItemClick(view, child, bindingAdapterPosition) }
        }
    }
}
