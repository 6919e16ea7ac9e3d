/*
 * Renders CMS page components of view types 24 and 215 as banner rows, as one delegate in an
 * adapter-delegate RecyclerView setup. onCreateViewHolder inflates the row, and each bind goes
 * through BannerViewHolder.bind. That method picks between a Criteo ad image (bannerType 2) and a
 * regular banner with background, image, title and subtitle, and then handles the countdown timer.
 * The timer view is built lazily inside the holder, added to the root layout and positioned once,
 * then reused by later binds of the recycled row. Image loads are skipped once parentLifecycle is
 * DESTROYED, and row clicks go to itemClickListener.
 */
package banner

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.cms.timer.TimerComposeView
import app.components.databinding.BannerComponentItemBinding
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

/**
 * parentLifecycle is only read to skip Glide image loads once the host is destroyed;
 * itemClickListener receives every row click together with the holder's adapter position at click
 * time.
 */
class CmsBannerDelegate(
    private val parentLifecycle: Lifecycle,
    private val itemClickListener: ItemClickListener<PageChildComponent>,
) : AdapterDelegate<PageChildComponent, PageChildComponent, CmsBannerDelegate.BannerViewHolder>() {


    override fun isForViewType(
        item: PageChildComponent,
        items: List<PageChildComponent>,
        postion: Int,
    ): Boolean {
        // 24: plain banner, 215: banner with a countdown timer
        return item.viewHolderType == 24 || item.viewHolderType == 215
    }

    override fun onCreateViewHolder(parent: ViewGroup): BannerViewHolder {
        val binding = BannerComponentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Clips the row's children to the root's outline, so the images and the timer are cut to
        // the shape of the root background.
        binding.rootLayout.clipToOutline = true
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: PageChildComponent,
        viewHolder: BannerViewHolder,
        payloads: MutableList<Any>,
    ) {
        // payloads are ignored, so every bind redraws the whole row.
        viewHolder.bind(item, itemClickListener)
    }

    inner class BannerViewHolder(private val binding: BannerComponentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created at most once per holder, on the first timer bind whose item has both start and
         * end times, and then kept for every later item bound to this recycled row.
         */
        private var countdownView: TimerComposeView? = null

        private fun bindTimer(component: PageChildComponent) {
            if (component.viewHolderType == 215) {
                // An IllegalStateException from building, positioning or starting the timer is
                // logged so the rest of the row stays bound; other exceptions propagate.
                try {
                    showTimer(component)
                } catch (e: IllegalStateException) {
                    Logger2.logError(e)
                }
            } else {
                // A null end time cancels the ticker and drops the pending restart, so the old
                // countdown is not started again when the recycled row is attached.
                countdownView?.startCountDown(null, null, null, null)
            }
        }

        private fun showTimer(component: PageChildComponent) {
            // Example: a type 215 item with timeStartAt set but timerEndAt null creates no view,
            // so if no earlier item built one, the show and startCountDown calls below do nothing.
            if (countdownView == null && component.timeStartAt != null && component.timerEndAt != null) {
                // The view is placed using this first item's timerPosition only; a later item with
                // a different position reuses the existing placement.
                countdownView = TimerComposeView(binding.root.context, null).apply {
                    // A generated id is needed because ConstraintSet addresses views by id, and
                    // addView must come before positionTimer clones the layout so the timer is
                    // part of the set.
                    id = View.generateViewId()
                    binding.rootLayout.addView(this)
                }.also { positionTimer(it, component.timerPosition) }
            }
            // Restarts the shared timer with this item's end time and colours on every type 215
            // bind, including when the view was built for an earlier item.
            countdownView?.show()
            countdownView?.startCountDown(
                component.timerEndAt,
                component.timerDigitsColor,
                component.timerTextColor,
                component.timerBackgroundColor
            )
        }

        private fun bindBanner(component: PageChildComponent) {
            // adImage is hidden first because a recycled holder may last have shown a Criteo ad,
            // whose branch makes it visible.
            binding.adImage.hide()
            (binding.rootLayout.background as? GradientDrawable)?.apply {
                // The colour is applied only when the root background is a GradientDrawable; a
                // null or empty backgroundColor sets it transparent instead of keeping the
                // previous row's colour.
                if (component.backgroundColor.isNullOrEmpty()) {
                    setColor(Color.TRANSPARENT)
                } else {
                    setColor(UiHelpers.parseColorOrDefault(component.backgroundColor))
                }
            }
            // Only the Glide loads are skipped once the host lifecycle is DESTROYED; title and
            // subtitle below are still bound.
            if (parentLifecycle.currentState != Lifecycle.State.DESTROYED) {
                // The background image URL is resized to the full screen width in pixels and the
                // banner image to half, e.g. 1080 and 540 on a 1080-pixel-wide screen;
                // Resources.getSystem() gives the device display, not this view's width.
                ImageLoader.loadImgWithGlide(
                    binding.ivBackgroundImage.context, UiHelpers.resizeImageUrl(
                        component.backgroundImage, Resources.getSystem().displayMetrics.widthPixels
                    ), binding.ivBackgroundImage, hashMapOf(
                        "component_id" to component.id,
                        "image_url" to component.backgroundImage
                    )
                )

                ImageLoader.loadImgWithGlide(
                    binding.bannerImage.context, UiHelpers.resizeImageUrl(
                        component.media, Resources.getSystem().displayMetrics.widthPixels / 2
                    ), binding.bannerImage, hashMapOf(
                        "component_id" to component.id,
                        "image_url" to component.media
                    )
                )
                ViewAnimator.animateScaleType(
                    binding.bannerImage, ImageView.ScaleType.FIT_END, ImageView.ScaleType.FIT_START
                )
            }
            // Title and subtitle are made VISIBLE for a non-empty value and hidden for an empty
            // one.
            if (!component.title.isNullOrEmpty()) {
                binding.bannerTitle.text = component.title
                binding.bannerTitle.visibility = View.VISIBLE
                // parseColorOrDefault falls back to R.color.blackTextColor when fontColor can't be
                // used; the subtitle uses the same colour.
                binding.bannerTitle.setTextColor(
                    UiHelpers.parseColorOrDefault(
                        component.fontColor,
                        R.color.blackTextColor
                    )
                )
            } else {
                binding.bannerTitle.visibility = View.GONE
            }
            if (!component.subtitle.isNullOrEmpty()) {
                binding.bannerSubtitle.text = component.subtitle
                binding.bannerSubtitle.visibility = View.VISIBLE
                binding.bannerSubtitle.setTextColor(
                    UiHelpers.parseColorOrDefault(
                        component.fontColor,
                        R.color.blackTextColor
                    )
                )
            } else {
                binding.bannerSubtitle.visibility = View.GONE
            }
        }

        /**
         * Used only for Criteo ads; the URL goes to adImage as given, not resized, under the same
         * DESTROYED guard as bindBanner.
         */
        private fun loadImage(imageUrl: String, componentId: String?) {
            if (parentLifecycle.currentState != Lifecycle.State.DESTROYED) {
                ImageLoader.loadImgWithGlide(
                    binding.adImage.context,
                    imageUrl,
                    binding.adImage,
                    hashMapOf(
                        "component_id" to componentId,
                        "image_url" to imageUrl
                    )
                )
            }
        }

        private fun setClickListener(component: PageChildComponent) {
            // adapterPosition is read when the click happens, not at bind time, so it follows
            // later moves of the row; it can be RecyclerView.NO_POSITION if the row was removed.
            binding.rootLayout.setOnClickListener { v ->
                itemClickListener.onItemClick(v, component, adapterPosition)
            }
        }

        fun bind(item: PageChildComponent, onItemClickListener: ItemClickListener<PageChildComponent>) {
            when (item.bannerType) {
                // Criteo ad banner
                2 -> {
                    // Missing criteo data or a missing imageUrl gives loadImage an empty string.
                    loadImage(item.criteo?.imageUrl.orEmpty(), item.id)
                    setClickListener(item)
                    binding.adImage.show()
                }

                else -> {
                    // Default case
                    bindBanner(item)
                    setClickListener(item)
                }
            }
            // Runs after both branches, so a Criteo item of view type 215 also gets a timer.
            bindTimer(item)
        }

        /**
         * The timer is always pinned to the start edge. "BOTTOM" pins it to the bottom, and any
         * other value, null included, pins it to the top, with the title placed below it (a fixed
         * 40 above the title left its labels under it). At the bottom the subtitle keeps 40 below it.
         */
        private fun positionTimer(timer: TimerComposeView, position: String?){
            ConstraintSet().apply {
                // Cloning copies the current constraints of every child, so only the timer's and
                // the title's connections change.
                clone(binding.rootLayout)
                connect(timer.id, ConstraintSet.START, binding.rootLayout.id, ConstraintSet.START, binding.root.context.resources.getDimensionPixelSize(R.dimen.layoutMargin16))
                when (position) {
                    "BOTTOM" -> {
                        connect(timer.id, ConstraintSet.BOTTOM, binding.rootLayout.id, ConstraintSet.BOTTOM, binding.root.context.resources.getDimensionPixelSize(R.dimen.layoutMargin16))
                        // applyTo comes before setMarginsDp because it writes the cloned margins
                        // back into the views' layout params and would undo margins set earlier.
                        applyTo(binding.rootLayout)

                        with(UiHelpers) {
                            // In the bottom case the title keeps its existing top constraint, and
                            // its top margin is cleared to 0.
                            binding.bannerTitle.setMarginsDp(top = 0f)
                            binding.bannerSubtitle.setMarginsDp(bottom = 40f)
                        }
                    }
                    else -> {
                        connect(timer.id, ConstraintSet.TOP, binding.rootLayout.id, ConstraintSet.TOP, binding.root.context.resources.getDimensionPixelSize(R.dimen.layoutMargin16))
                        // Chains the title under the timer with no constraint margin; the 8dp gap
                        // comes from the top margin set just below.
                        connect(binding.bannerTitle.id, ConstraintSet.TOP, timer.id, ConstraintSet.BOTTOM)
                        applyTo(binding.rootLayout)
                        with(UiHelpers) {
                            binding.bannerTitle.setMarginsDp(top = 8f)
                            binding.bannerSubtitle.setMarginsDp(bottom = 0f)
                        }
                    }
                }
            }
        }
    }

    companion object
}
