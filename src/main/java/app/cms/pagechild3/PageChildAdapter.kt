/*
 * Renders CMS page child components as promotional cards in a RecyclerView delegate list.
 * onCreateViewHolder inflates one card layout per holder, and bindViewHolder hands each item and
 * the shared click listener to PageChildViewHolder.bind. That method fills the text, colors, both
 * images, the background color and click handling, then sets up the countdown. The timer view is
 * created lazily on the first bind of an item with both timer values and is reused by later binds
 * of that holder.
 */
package app.cms.pagechild3

import adapter.ListItemDelegate
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.cms.timer.TimerComposeView
import app.components.databinding.PromotionalBinding
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.listener2.ItemClickListener
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.utils.ImageLoader
import app.logging.Logger2

/**
 * Adapter delegate for CMS page child components.
 */
class PageChildAdapter(
    private val clickListener: ItemClickListener<PageChildComponent>
) : ListItemDelegate<PageChildComponent, PageChildAdapter.PageChildViewHolder, List<PageChildComponent>>() {

    /**
     * Returns true for any item, so this delegate takes every item it is offered.
     */
    protected override fun shouldDisplay(item: PageChildComponent, items: List<PageChildComponent>, position: Int): Boolean {
        return true
    }

    protected override fun bindViewHolder(item: PageChildComponent, viewHolder: PageChildViewHolder, payloads: List<Any>) {
        viewHolder.bind(item, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): PageChildViewHolder {
        val binding = PromotionalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Clips children such as the background image to the root view's outline.
        binding.rootLayout.clipToOutline = true
        return PageChildViewHolder(binding)
    }

    companion object {

        class PageChildViewHolder(private val binding: PromotionalBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Kept for the life of this holder so recycled binds reuse one TimerComposeView
             * instead of adding another to timerContainer.
             */
            private var timerView: TimerComposeView? = null

            fun bind(item: PageChildComponent, onItemClickListener: ItemClickListener<PageChildComponent>) {
                // The one parsed color is shared by the title and the subtitle.
                val itemTextColor = UiHelpers.parseColorOrDefault(item.fontColor)
                binding.monetizationTitle.text = item.title
                binding.monetizationTitle.setTextColor(itemTextColor)
                val monetizationSubtitle = binding.monetizationSubtitle
                // Null and empty subtitles are both hidden. The else branch shows the view again
                // because a recycled holder may have hidden it for an earlier item.
                if (TextUtils.isEmpty(item.subtitle)) {
                    hide(monetizationSubtitle)
                } else {
                    show(monetizationSubtitle)
                    monetizationSubtitle.text = item.subtitle
                    monetizationSubtitle.setTextColor(itemTextColor)
                }
                // Requests half the device screen width, e.g. 540 px on a 1080 px display, while
                // the background below uses the full width. The props keep the original, unresized
                // URL.
                val imageUrl = UiHelpers.resizeImageUrl(item.media, Resources.getSystem().displayMetrics.widthPixels / 2)
                val props = mapOf("component_id" to item.id, "image_url" to item.media)
                ImageLoader.loadImgWithGlide(binding.monetizationImage.context, imageUrl, binding.monetizationImage, props)
                ImageLoader.loadImgWithGlide(binding.backgroundImage.context, UiHelpers.resizeImageUrl(item.backgroundImage, Resources.getSystem().displayMetrics.widthPixels), binding.backgroundImage,
                    mapOf(
                        "component_id" to item.id,
                        "image_url" to item.backgroundImage
                    ))
                // The safe cast skips the color when the background is not a GradientDrawable.
                val layoutBackground = binding.rootLayout.background as? GradientDrawable
                layoutBackground?.setColor(UiHelpers.parseColorOrDefault(item.backgroundColor))
                // adapterPosition is read when the click happens, not when the item is bound.
                binding.rootLayout.setOnClickListener { onItemClickListener.onItemClick(it, item, adapterPosition) }
                // An IllegalStateException from the timer setup is logged and swallowed, so the
                // rest of the bound card stays as set.
                try {
                    showTimer(item)
                } catch (ex: IllegalStateException) {
                    Logger2.d(ex)
                }
            }

            private fun showTimer(item: PageChildComponent) {
                // Either timestamp missing hides the container, but an existing timerView stays
                // attached for later items.
                if (item.timeStartAt == null || item.timerEndAt == null) {
                    hide(binding.timerContainer)
                    return
                }
                if (timerView == null) {
                    val context = binding.root.context
                    timerView = TimerComposeView(context, null).apply {
                        id = View.generateViewId()
                    }
                    binding.timerContainer.addView(timerView)
                    show(binding.timerContainer)
                    // The position is applied only when the view is created, so a later item with
                    // a different timerPosition keeps the first layout.
                    applyTimerPosition(item.timerPosition)
                }
                // Shown again because an earlier item bound to this holder may have hidden it.
                show(binding.timerContainer)
                timerView?.setCountDown(
                    item.timerEndAt,
                    item.timerDigitsColor,
                    item.timerTextColor,
                    item.timerBackgroundColor
                )
            }

            // Only "BOTTOM" changes the layout: the timer is anchored below the subtitle
            private fun applyTimerPosition(position: String?) {
                // Cloning copies the current constraints, so only the connections changed below
                // differ.
                val set = ConstraintSet()
                set.clone(binding.rootLayout)
                when (position) {
                    "BOTTOM" -> {
                        set.connect(binding.monetizationTitle.id, ConstraintSet.TOP, binding.rootLayout.id, ConstraintSet.TOP)
                        set.connect(binding.timerContainer.id, ConstraintSet.TOP, binding.monetizationSubtitle.id, ConstraintSet.BOTTOM)
                        set.connect(binding.timerContainer.id, ConstraintSet.BOTTOM, binding.rootLayout.id, ConstraintSet.BOTTOM)
                        // Together with the timer's top link, this ties the subtitle and the timer
                        // to each other vertically.
                        set.connect(binding.monetizationSubtitle.id, ConstraintSet.BOTTOM, binding.timerContainer.id, ConstraintSet.TOP)
                    }
                }
                // For any value other than "BOTTOM", this reapplies the cloned constraints
                // unchanged.
                set.applyTo(binding.rootLayout)
            }
        }
    }
}
