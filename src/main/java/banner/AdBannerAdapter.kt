/*
 * Renders a two-in-one banner cell for a delegated RecyclerView list. Each bind picks a layout by
 * bannerType: type 2 loads one ad image into adImage, and any other type hides adImage and fills a
 * background color, two images and two texts from the item. Both paths set a root click listener
 * that forwards to the supplied ItemClickListener, and image loads are skipped once the given
 * Lifecycle is DESTROYED.
 */
package banner

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.components.databinding.BannerTwoInOneBinding
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.listener2.ItemClickListener
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.utils.ImageLoader
import adapter.AdapterDelegate

class AdBannerAdapter(private val lifecycle: Lifecycle, private val onItemClickListener: ItemClickListener<PageChildComponent>) :
    AdapterDelegate<PageChildComponent, PageChildComponent, AdBannerAdapter.AdViewHolder>() {

    /**
     * Matches on list size alone: when the list holds exactly two items every position goes to
     * this delegate, for any other size none does, and the item itself is not inspected.
     */
    override fun isForViewType(item: PageChildComponent, items: List<PageChildComponent>, position: Int) = items.size == 2

    override fun onBindViewHolder(item: PageChildComponent, viewHolder: AdViewHolder, payloads: List<Any>) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): AdViewHolder {
        val binding = BannerTwoInOneBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            rootLayout.clipToOutline = true
        }
        return AdViewHolder(binding)
    }

    /**
     * Declared inner so it can read the outer adapter's lifecycle and click listener.
     */
    inner class AdViewHolder(private val binding: BannerTwoInOneBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PageChildComponent) {
            when (item.bannerType) {
                // Banner type 2 shows a Criteo ad image
                2 -> {
                    // A missing criteo block or URL becomes an empty string, which is still handed
                    // to the loader.
                    loadBackground(item.criteo?.imageUrl ?: "")
                    setClickListener(item)
                    binding.adImage.show()
                }
                else -> {
                    bindAd(item)
                    setClickListener(item)
                }
            }
        }

        private fun bindAd(item: PageChildComponent) {
            binding.adImage.hide()
            // Returning here also skips the background color and both texts, so the holder keeps
            // its previous content apart from the hidden adImage.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
            // If the root background is not a GradientDrawable no color is applied; a null or
            // empty backgroundColor sets 0, fully transparent, so a recycled holder drops the
            // previous item's color.
            val drawable = binding.rootLayout.background as? GradientDrawable
            if (!item.backgroundColor.isNullOrEmpty()) {
                drawable?.setColor(UiHelpers.parseColor(item.backgroundColor))
            } else {
                drawable?.setColor(0)
            }
            // Widths come from the whole device screen, not the parent: on a 1080 px screen the
            // background is requested at 540 px and the media at 270 px.
            ImageLoader.loadImgWithGlide(
                binding.thirdImage.context, UiHelpers.resizeImageUrl(item.backgroundImage, Resources.getSystem().displayMetrics.widthPixels / 2),
                binding.thirdImage, hashMapOf("component_id" to item.id, "image_url" to item.backgroundImage)
            )
            ImageLoader.loadImgWithGlide(
                binding.secondImage.context, UiHelpers.resizeImageUrl(item.media, Resources.getSystem().displayMetrics.widthPixels / 4),
                binding.secondImage, hashMapOf("component_id" to item.id, "image_url" to item.media)
            )
            if (item.title.isNullOrEmpty().not()) {
                binding.secondTitle.text = item.title
                binding.secondTitle.visibility = View.VISIBLE
                binding.secondTitle.setTextColor(UiHelpers.parseColorOrDefault(item.fontColor, R.color.blackTextColor))
            } else {
                binding.secondTitle.visibility = View.GONE
            }
            if (item.subtitle.isNullOrEmpty().not()) {
                binding.firstTitle.text = item.subtitle
                binding.firstTitle.visibility = View.VISIBLE
                binding.firstTitle.setTextColor(UiHelpers.parseColorOrDefault(item.fontColor, R.color.blackTextColor))
            } else {
                binding.firstTitle.visibility = View.GONE
            }
        }

        private fun loadBackground(url: String) {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
            ImageLoader.loadImgWithGlide(binding.adImage.context, url, binding.adImage, null)
        }

        private fun setClickListener(item: PageChildComponent) {
            binding.rootLayout.setOnClickListener {
                // adapterPosition is read when the click happens, so it reflects any move since
                // binding.
                onItemClickListener.onItemClick(it, item, adapterPosition)
            }
        }
    }

}
