/*
 * Creates and binds one tile per PageChildComponent. The delegate inflates the tile layout and
 * passes each item, plus the click listener, to the view holder. Binding sizes the tile with
 * applyColumnLayout, then picks one of two looks depending on whether a next available slot
 * exists. It then loads the image, wires the click and fills the texts. Holders are recycled, so
 * each branch sets visibility, gravity and background colour again, and no look from an earlier
 * item survives.
 */
package app.cms.forconvenience

import adapter.AdapterDelegate
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ad.criteo.applyColumnLayout
import app.components.databinding.FrameLayoutConvenienceItemBinding
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.listener2.ItemClickListener
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.utils.ImageLoader

class ForYourConvenienceDelegate(
    private val onItemClickListener : ItemClickListener<PageChildComponent>
) : AdapterDelegate<PageChildComponent, PageChildComponent, ForYourConvenienceDelegate.ForYourConvenienceViewHolder>() {

    /**
     * Accepts every item at every position, so in an adapter using this delegate every row becomes
     * this tile.
     */
    override fun isForViewType(item: PageChildComponent, items: List<PageChildComponent>, position: Int): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): ForYourConvenienceViewHolder {
        val binding = FrameLayoutConvenienceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Clips the card and its children to the outline of its background, so the image
            // cannot draw past the card's shape.
            this.cvForYourConvenience.clipToOutline = true
        }
        return ForYourConvenienceViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: PageChildComponent,
        holder: ForYourConvenienceViewHolder,
        payloads: List<Any>
    ) = holder.bind(item, onItemClickListener)

    class ForYourConvenienceViewHolder(
        private val binding : FrameLayoutConvenienceItemBinding
    ) : RecyclerView.ViewHolder(binding.root){
        fun bind(
            item: PageChildComponent,
            onItemClickListener : ItemClickListener<PageChildComponent>
        ) {

            with(binding){

                with(cvForYourConvenience){
                    // The column count comes from the item's viewHolderType, and the view-all flag
                    // is always passed as true here.
                    applyColumnLayout(
                        constraintLayout = this,
                        imageView = ivForYourConvenience,
                        titleTextView = tvForYourConvenienceTitle,
                        subTitleTextView = tvForYourConvenienceSubtitle,
                        columns = item.viewHolderType,
                        isViewAllVisible = true
                    )
                }

                // With a slot, the image is hidden and the slot description is shown on the item's
                // background colour, while the card itself takes a fixed colour.
                if (item.nextAvailableSlot != null) {
                    ivForYourConvenience.hide()
                    tvNextSlotInfo.show()
                    tvNextSlotInfo.apply {
                        text = item.nextAvailableSlot?.description
                        setBackgroundColor(
                            UiHelpers.parseColorOrDefault(item.backgroundColor)
                        )
                    }
                    // Gravity is set in both branches because a recycled holder would otherwise
                    // keep the previous item's alignment.
                    tvForYourConvenienceTitle.gravity = Gravity.CENTER

                    (cvForYourConvenience.background as? GradientDrawable)?.setColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_A0BEDC
                        )
                    )
                } else {
                    ivForYourConvenience.show()
                    tvNextSlotInfo.hide()
                    tvForYourConvenienceTitle.gravity = Gravity.START

                    (cvForYourConvenience.background as? GradientDrawable)?.setColor(
                        UiHelpers.parseColorOrDefault(item.backgroundColor)
                    )
                }

                // The image loads even when the slot branch hid it. The URL is resized to the
                // width26 dimension, and the map carries the component id and the unresized media
                // URL.
                ImageLoader.loadImgWithGlide(
                    ivForYourConvenience.context,
                    UiHelpers.resizeImageUrl(
                        item.media,
                        root.resources.getDimensionPixelOffset(com.jalladex.carrefouruae.landeria.R.dimen.width26)
                    ),
                    ivForYourConvenience,
                    mapOf(
                        "component_id" to item.id, "image_url" to item.media
                    )
                )

                // adapterPosition is read when the click happens, not at bind time, so it reflects
                // the holder's current position. It can be RecyclerView.NO_POSITION if the row is
                // being removed.
                cvForYourConvenience.setOnClickListener { v ->
                    onItemClickListener.onItemClick(v, item, adapterPosition)
                }

                // A null or empty title falls back to the item's type, so a title of "" shows the
                // type instead.
                if(item.title.isNullOrEmpty()){
                    tvForYourConvenienceTitle.text = item.type
                }else{
                    tvForYourConvenienceTitle.text = item.title
                }
                // Assigned even when null, which empties the text rather than leaving a recycled
                // row's subtitle.
                tvForYourConvenienceSubtitle.text = item.subtitle
                // Without a description, the contentDescription is cleared so a recycled row's
                // label does not stay.
                cvForYourConvenience.contentDescription = item.description
            }
        }
    }
}
