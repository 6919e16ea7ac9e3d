/*
 * Renders each page child component as a card with an image, up to three text lines, colours, a
 * background and click handling. It claims every item it is offered. onCreateViewHolder inflates
 * the layout and clips it. onBindViewHolder passes the item and the shared click listener to
 * PageComponentViewHolder.bind. bind sets everything from the item's fields, and each text line
 * falls back to R.color.blackTextColor when a colour is needed. The background is either a tint on
 * the layout's gradient drawable or a remote image loaded after the current bind returns.
 */
package app.cms.pagecomponent

import adapter.AdapterDelegate
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.components.databinding.DealsComponentItemV2Binding
import app.ui.binding.UiHelpers
import app.ui.listener2.ItemClickListener
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.utils.ImageLoader
import app.locale.LocaleHelper

class PageComponentDelegate(private val itemClickListener: ItemClickListener<PageChildComponent>) :
    AdapterDelegate<PageChildComponent, PageChildComponent, PageComponentDelegate.PageComponentViewHolder>() {

    /**
     * Ignores the item, list and position, so this delegate matches every position it is asked
     * about.
     */
    override fun isForViewType(item: PageChildComponent, items: List<PageChildComponent>, position: Int): Boolean {
        return true
    }

    /**
     * Payloads are ignored, so every bind, including a partial update, redoes the full bind.
     */
    override fun onBindViewHolder(item: PageChildComponent, viewHolder: PageComponentViewHolder, payloads: List<Any>) {
        viewHolder.bind(item, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): PageComponentViewHolder {
        val view = DealsComponentItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Clipping to the outline keeps child views, such as the banner image, inside the shape of
        // the root layout's background.
        view.rootLayout.clipToOutline = true
        return PageComponentViewHolder(view)
    }

    /**
     * Keeps no state of its own beyond the binding, so each bind must set every view it relies on.
     */
    class PageComponentViewHolder(private val binding: DealsComponentItemV2Binding): RecyclerView.ViewHolder(binding.root) {


        fun bind(item: PageChildComponent, onItemClickListener: ItemClickListener<PageChildComponent>) {
            ImageLoader.loadImg(binding.rootLayout.context, item.media, binding.bannerImage)
            // All three colours are resolved first, each with R.color.blackTextColor passed as the
            // fallback.
            val textFontColorInt = UiHelpers.parseColorOrDefault(item.textFontColor, R.color.blackTextColor)
            val subtitleFontColorInt = UiHelpers.parseColorOrDefault(item.subTitleFontColor, R.color.blackTextColor)
            val titleFontColorInt = UiHelpers.parseColorOrDefault(item.titleFontColor, R.color.blackTextColor)
            // mutate() gives this view its own drawable state, so tinting it below does not
            // recolour other views that share the same background resource.
            val background = binding.rootLayout.background?.mutate()
            val isGradientDrawable = background is GradientDrawable
            // This is null when the root has no background or the background is not a
            // GradientDrawable; in either case the colour branch below leaves the background
            // untouched.
            val gradientDrawable = if (isGradientDrawable) background as GradientDrawable else null
            // Title, subtitle and text are applied only when non-empty. An empty field hides that
            // view.
            if (!item.title.isNullOrEmpty()) {
                binding.titleText.text = item.title
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.setTextColor(titleFontColorInt)
            } else {
                // GONE removes the view from the layout, so a missing title leaves no empty gap.
                binding.titleText.visibility = View.GONE
            }

            if (!item.subtitle.isNullOrEmpty()) {
                binding.subtitleText.text = item.subtitle
                binding.subtitleText.visibility = View.VISIBLE
                // Apply custom baseline offset for RTL languages to align text to top
                if (LocaleHelper.isRtl(binding.root.context)) {
                    binding.subtitleText.apply {
                        // An extra spacing of 0 with a multiplier of 0.7 sets lines to 70% of
                        // their normal height.
                        setLineSpacing(0f, 0.7f)
                        includeFontPadding = false
                        setFirstBaselineToTopHeight(0)
                        with(UiHelpers.ViewHelpers) {
                            // This negative top margin works with the zero first-baseline height
                            // to pull the subtitle up against the view above it.
                            setMarginsRes(top = R.dimen.negative_dp_8)
                        }
                    }

                }
                binding.subtitleText.setTextColor(subtitleFontColorInt)
            } else {
                binding.subtitleText.visibility = View.GONE
            }

            // Gets the same RTL spacing as the subtitle, while the title gets none.
            if (!item.text.isNullOrEmpty()) {
                binding.contentText.text = item.text

                binding.contentText.visibility = View.VISIBLE
                // Apply custom baseline offset for RTL languages to align text to top
                if (LocaleHelper.isRtl(binding.root.context)) {
                    binding.contentText.apply {
                        setLineSpacing(0f, 0.7f)
                        includeFontPadding = false
                        setFirstBaselineToTopHeight(0)
                        with(UiHelpers.ViewHelpers) {
                            setMarginsRes(top = R.dimen.negative_dp_8)
                        }
                    }
                }
                binding.contentText.setTextColor(textFontColorInt)
            } else {
                binding.contentText.visibility = View.GONE
            }

            when {
                // Only the first matching branch runs, so a colour overrides an image. Example:
                // renderBackgroundColor true, backgroundColor "#FF0000" and an image URL set
                // applies only the tint. If the background is not a GradientDrawable, nothing is
                // applied and the image is still skipped. A renderBackgroundColor of null or false
                // falls through to the image.
                item.renderBackgroundColor == true && !item.backgroundColor.isNullOrEmpty() -> {
                    if (isGradientDrawable) {
                        // Unlike the text colours, this parse has no fallback value.
                        val backgroundInt = UiHelpers.parseColor(item.backgroundColor)
                        gradientDrawable?.setColor(backgroundInt)
                    }
                }

                // post runs the load later on the root's message queue, after bind has returned.
                !item.backgroundImageForItem.isNullOrEmpty() -> binding.root.post {
                    binding.apply {
                        // The URL is resized for 288×166 dp converted to pixels; for example, at
                        // density 3.0 that is 864×498.
                        backgroundImage.context.also { context ->
                            UiHelpers.resizeImageUrl(
                                item.backgroundImageForItem,
                                UiHelpers.dpToPxFloat(backgroundImage.context, 288).toInt(),
                                UiHelpers.dpToPxFloat(backgroundImage.context, 166).toInt()
                            ).also {
                                // The component id and the original, unresized URL are passed with
                                // the load as a map.
                                ImageLoader.loadImgWithGlide(
                                    context,
                                    it,
                                    binding.backgroundImage,
                                    mapOf("component_id" to item.id, "image_url" to item.backgroundImageForItem)
                                )
                            }
                        }
                    }
                }
            }

            // bindingAdapterPosition is read when the click happens, so it reflects the holder's
            // position at that moment, which may be RecyclerView.NO_POSITION.
            binding.root.setOnClickListener { view->
                onItemClickListener.onItemClick(view, item, bindingAdapterPosition)
            }
        }
    }
}
