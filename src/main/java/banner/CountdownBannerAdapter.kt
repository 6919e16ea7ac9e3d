/*
 * Renders a slim banner cell that can carry a countdown timer, for items whose viewHolderType is
 * 307. Binding chooses content by bannerType: 2 shows one ad image over the item's background
 * color, 0 fills the background and banner images and two texts, and any other value changes no
 * content. Every bind then runs the timer step, which lazily adds one TimerComposeView to the root
 * ConstraintLayout, positions it with a ConstraintSet and restarts its countdown. Clicks on the
 * root go to the supplied ItemClickListener.
 */
package banner

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.cms.timer.TimerComposeView
import app.components.databinding.SlimBannerItemBinding
import app.impression.ViewAnimator
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.listener2.ItemClickListener
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.utils.ImageLoader
import adapter.AdapterDelegate
import app.logging.Logger2

class CountdownBannerAdapter(
    private val lifecycle: Lifecycle,
    private val onItemClickListener: ItemClickListener<PageChildComponent>
) :
    AdapterDelegate<PageChildComponent, PageChildComponent, CountdownBannerAdapter.BannerViewHolder>() {

    override fun isForViewType(item: PageChildComponent, items: List<PageChildComponent>, position: Int): Boolean {
        return item.viewHolderType == 307
    }

    override fun onBindViewHolder(item: PageChildComponent, viewHolder: BannerViewHolder, payloads: List<Any>) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): BannerViewHolder {
        val binding = SlimBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            rootLayout.clipToOutline = true
        }
        return BannerViewHolder(binding)
    }

    inner class BannerViewHolder(private val binding: SlimBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created at most once per holder and kept across rebinds; stays null until an item with
         * both timer timestamps is bound.
         */
        private var timer: TimerComposeView? = null

        fun bind(item: PageChildComponent) {
            when (item.bannerType) {
                // Banner type 2 shows a Criteo ad image
                2 -> {
                    binding.adImage.show()
                    setBackgroundColor(item.backgroundColor)
                    loadImage(item.criteo?.imageUrl ?: "", item.id)
                    setClickListener(item)
                }
                0 -> {
                    bindBanner(item)
                    setClickListener(item)
                }
            }
            // Runs for every bannerType, including values that matched neither branch above.
            bindTimer(item)
        }

        private fun bindTimer(item: PageChildComponent) {
            // Only items with viewHolderType 307 get a timer.
            if (item.viewHolderType == 307) {
                // An IllegalStateException from creating, laying out or starting the timer is
                // logged and swallowed, so the rest of the cell still shows.
                try {
                    setupTimer(item)
                } catch (exp: IllegalStateException) {
                    Logger2.logException(exp)
                }
            }
        }

        private fun setupTimer(item: PageChildComponent) {
            // The view is built and positioned only on the first qualifying bind; later binds skip
            // this block, so the position set by that first item stays and only the countdown
            // below is restarted.
            if (timer == null && item.timeStartAt != null && item.timerEndAt != null) {
                timer = TimerComposeView(binding.root.context, null)
                // ConstraintSet refers to views by id, so the new view needs a unique id before
                // layoutTimer connects it.
                timer!!.id = View.generateViewId()
                binding.rootLayout.addView(timer)
                layoutTimer(timer!!, item.timerPosition)
            }
            // The safe call means nothing starts when no timer was created, for example when the
            // item lacks a start or end time.
            timer?.startCountDown(
                item.timerEndAt, item.timerDigitsColor, item.timerTextColor,
                item.timerBackgroundColor
            )
        }

        private fun bindBanner(item: PageChildComponent) {
            binding.adImage.hide()
            setBackgroundColor(item.backgroundColor)
            // Only the image loads and the scale animation are skipped after DESTROYED; the
            // background color and texts are still bound.
            if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                // Widths come from the full device screen: on a 1080 px screen the background is
                // requested at 1080 px and the banner image at 540 px.
                ImageLoader.loadImgWithGlide(
                    binding.backgroundImage.context,
                    UiHelpers.resizeImageUrl(item.backgroundImage, Resources.getSystem().displayMetrics.widthPixels),
                    binding.backgroundImage,
                    hashMapOf("component_id" to item.id, "image_url" to item.backgroundImage)
                )
                ImageLoader.loadImgWithGlide(
                    binding.bannerImage.context, UiHelpers.resizeImageUrl(item.media, Resources.getSystem().displayMetrics.widthPixels / 2),
                    binding.bannerImage, hashMapOf("component_id" to item.id, "image_url" to item.media)
                )
                ViewAnimator.animateScaleType(binding.bannerImage, ImageView.ScaleType.FIT_END, ImageView.ScaleType.FIT_START)
            }
            // Title and subtitle share fontColor with blackTextColor as fallback; empty text hides
            // the view with GONE so it takes no space.
            if (item.title.isNullOrEmpty().not()) {
                binding.bannerTitle.text = item.title
                binding.bannerTitle.visibility = View.VISIBLE
                binding.bannerTitle.setTextColor(UiHelpers.parseColorOrDefault(item.fontColor, R.color.blackTextColor))
            } else {
                binding.bannerTitle.visibility = View.GONE
            }
            if (item.subtitle.isNullOrEmpty().not()) {
                binding.bannerSubtitle.text = item.subtitle
                binding.bannerSubtitle.visibility = View.VISIBLE
                binding.bannerSubtitle.setTextColor(UiHelpers.parseColorOrDefault(item.fontColor, R.color.blackTextColor))
            } else {
                binding.bannerSubtitle.visibility = View.GONE
            }
        }

        private fun loadImage(url: String, id: String?) {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
            ImageLoader.loadImgWithGlide(
                binding.adImage.context, url, binding.adImage,
                hashMapOf("component_id" to id, "image_url" to url)
            )
        }

        private fun setBackgroundColor(color: String?) {
            val drawable = binding.rootLayout.background as? GradientDrawable
            // A null or empty color sets 0, fully transparent, so a recycled holder drops the
            // previous color; a background that is not a GradientDrawable is left untouched.
            if (!color.isNullOrEmpty()) {
                drawable?.setColor(UiHelpers.parseColor(color))
            } else {
                drawable?.setColor(0)
            }
        }

        private fun setClickListener(item: PageChildComponent) {
            binding.rootLayout.setOnClickListener {
                // adapterPosition is read at click time, not bind time, so it reflects any move
                // since binding.
                onItemClickListener.onItemClick(it, item, adapterPosition)
            }
        }

        // Pins the timer to the bottom or top of the banner and shifts the texts to make room for it
        private fun layoutTimer(timer: TimerComposeView, position: String?) {
            // Cloning copies the root's current constraints, so applying the set keeps the
            // existing layout and only adds the timer's connections.
            val layout = ConstraintSet()
            layout.clone(binding.rootLayout)
            layout.connect(
                timer.id,
                ConstraintSet.START,
                binding.rootLayout.id,
                ConstraintSet.START,
                binding.root.context.resources.getDimensionPixelSize(R.dimen.layoutMargin16)
            )
            // Only the exact string BOTTOM pins the timer to the bottom; null or any other value
            // places it at the top. The texts then get 40 dp on the timer's side and 0 on the
            // other: bottom gives the subtitle a 40 dp bottom margin, top gives the title a 40 dp
            // top margin.
            if (position == "BOTTOM") {
                layout.connect(
                    timer.id,
                    ConstraintSet.BOTTOM,
                    binding.rootLayout.id,
                    ConstraintSet.BOTTOM,
                    binding.root.context.resources.getDimensionPixelSize(R.dimen.layoutMargin16)
                )
                layout.applyTo(binding.rootLayout)
                UiHelpers.run { binding.bannerTitle.setMarginsDp(top = 0f) }
                UiHelpers.run { binding.bannerSubtitle.setMarginsDp(bottom = 40f) }
            } else {
                layout.connect(
                    timer.id,
                    ConstraintSet.TOP,
                    binding.rootLayout.id,
                    ConstraintSet.TOP,
                    binding.root.context.resources.getDimensionPixelSize(R.dimen.layoutMargin16)
                )
                layout.applyTo(binding.rootLayout)
                UiHelpers.run { binding.bannerTitle.setMarginsDp(top = 40f) }
                UiHelpers.run { binding.bannerSubtitle.setMarginsDp(bottom = 0f) }
            }
        }

    }

    companion object

}
