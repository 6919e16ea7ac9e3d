/*
 * Shows a single ad image in a page list row when the first component of the bound list has
 * bannerType 2, and otherwise collapses the row to zero size. initView must run before bind,
 * because bind uses the binding that initView sets. Each bind sends clickSubject a pair: whether
 * an image was loaded, and the type given to setBannerType. Nothing is sent until that type has
 * been set. A click fires the ad's click tracking and then opens its ctaUrl through
 * DeepLinkNavigator.
 */
package cms.criteo.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import app.components.databinding.SingleImageBinding
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.utils.ImageLoader
import com.cysanex.base.utils.fireClickTracking
import com.cysanex.base.utils.fireViewTracking
import modules.CriteoAdModule
import destinations.DeepLinkNavigator
import page.viewmodel.PageViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.di.BaseViewHolder
import app.di.ViewHolderComponent

class CriteoAdViewHolder(parent: ViewGroup) : BaseViewHolder<PageViewModel>(R.layout.item_google_ad_monetization_listing, parent) {

    private lateinit var binding: SingleImageBinding
    private var trackingParams: Map<String, String>? = null
    private val clickSubject: PublishSubject<Pair<Boolean, Int>> = PublishSubject.create()
    val clickEvents: PublishSubject<Pair<Boolean, Int>> = clickSubject
    /**
     * Stays null until setBannerType is called, and while it is null emitBannerState sends
     * nothing.
     */
    private var bannerType:Int? =null

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        val componentGhs = viewHolderComponent.plus(CriteoAdModule())
        componentGhs.inject(this)
    }

    @SuppressLint("MissingPermission")
    override fun initView(view: View) {
        DataBindingUtil.bind<SingleImageBinding>(itemView.rootView)?.let { binding = it }
    }


    @SuppressLint("MissingPermission")
    override fun bind2(id: String, screenName: String?, isNeedToOverrideHeight: Boolean) {
    }

    fun bind(id: String, screenName: String?, items: List<PageChildComponent>?, isNeedToOverrideHeight:Boolean) {
        val component = items?.getOrNull(0)
        // A missing first item, or any bannerType other than 2, hides the row and reports false;
        // only index 0 of the list is ever looked at.
        if (component == null || component.bannerType != 2) {
            hideItem()
            emitBannerState(false)
            return
        }
        // With setBannerType(5) and an ad that has an image URL, subscribers get Pair(true, 5). An
        // ad without an image URL is still shown but reports false.
        component.criteo?.imageUrl?.let { imageUrl ->
            loadAdImage(imageUrl, wrapperId = id)
            emitBannerState(true)
        } ?: emitBannerState(false)
        // The listener is replaced on each bind, so a click always acts on the component from the
        // latest bind.
        binding.icon.setOnClickListener { view ->
            onAdClicked(component, view)
        }
        showItem()
        component.criteo?.let { criteoAd -> criteoAd.fireViewTracking() }
    }

    private fun emitBannerState(isVisible: Boolean) {
        bannerType?.let {
            clickSubject.onNext(Pair(isVisible, it))
        }
    }

    private fun hideItem() {
        itemView.visibility = View.GONE
        // Zeroing height and width as well as hiding the view means the collapsed row takes no
        // space in its parent; showItem puts wrap-content and match-parent sizes back.
        itemView.layoutParams =
            itemView.layoutParams.apply {
                height = 0
                width = 0
            }
    }

    private fun showItem() {
        itemView.visibility = View.VISIBLE
        itemView.layoutParams =
            itemView.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
    }

    private fun loadAdImage(imageUrl: String, wrapperId: String) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        ImageLoader.loadImageRoundedCorner(
            binding.icon.context,
            imageUrl,
            binding.icon,
            12,
            mapOf("component_id" to wrapperId, "image_url" to imageUrl)
        )
    }

    fun setTrackingParams(params: Map<String, String>?) {
        trackingParams = params
    }

    fun setBannerType(type:Int) {
        bannerType = type
    }

    private fun onAdClicked(component: PageChildComponent, view: View) {
        component.criteo?.let { criteoAd ->
            criteoAd.fireClickTracking()
            criteoAd.ctaUrl?.let { url ->
                DeepLinkNavigator.navigate(url)
            }
        }
    }

    fun clearTrackedItems() {
        viewModel.values.clear()
    }
}
