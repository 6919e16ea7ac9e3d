/*
 * Renders the product page's image carousel with a page indicator, wishlist and share buttons, and
 * a discount badge. bindProduct builds a new BannerPagerAdapter from the gallery, links the dots
 * to the pager, tracks page changes, fades the pager for out-of-stock products and binds the
 * product and view model into the layout. Clicks on the two images go to a PdpBannerListener;
 * setPdpBannerListener should be called before bindProduct, because the adapter receives the
 * listener only when it is created. Feature toggles decide whether the wishlist button, the
 * discount suppression and the sample-product hiding apply.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import app.databinding3.ProductImageCarouselBinding
import app.picker.toBooleanOrFalse
import app.ui.binding.hide
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.Price
import com.jalladex.carrefouruae.feature.pdp.domain.model.PromoBadgesModel
import productdetail.viewmodel.ProductDetailViewModel
import productdetails.pdp.adapter.BannerPagerAdapter
import app.gallerypaging.GalleryPageChangeListener
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.ProductPriceHelper

class PdpBannerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    View.OnClickListener {

    /**
     * Read once when the view is built, so a later toggle change has no effect on an existing
     * view.
     */
    private val wishlistEnabled = FeatureToggleHelperImp.isFeatureSupported("wishlist_v2")
    private val binding: ProductImageCarouselBinding
    private var languageCode: String = ""
    private var listener: PdpBannerListener? = null


    init {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            com.jalladex.carrefouruae.R.layout.layout_pdp_banner_section_view,
            this,
            true
        ) as ProductImageCarouselBinding
    }

    /**
     * Only ever lowers alpha to 0.30; in-stock products keep the pager's current alpha.
     */
    private fun applyOutOfStockAlpha(promoBadgesModel: PromoBadgesModel) {
        if (promoBadgesModel.isProductOutOfStock()) {
            binding.viewPager.alpha = 0.30f
        }
    }

    /**
     * Sample products hide both the wishlist and share buttons. This runs last in bindProduct, so
     * it overrides the visibility that setupWishlistView set from the wishlist toggle.
     */
    private fun updateSampleProductButtons(productContract: ProductContract) {
        if (productContract.isSampleProduct.toBooleanOrFalse()) {
            binding.firstImage.setGone()
            binding.secondImage.setGone()
        } else {
            binding.firstImage.setVisible()
            binding.secondImage.setVisible()
        }
    }


    private fun setIndicatorVisibility(productContract: ProductContract) {
        // Dots show only for two or more images; a single image or an empty gallery hides them.
        if (productContract.galleryList.size > 1) {
            binding.dotsIndicator.visibility = View.VISIBLE
        } else {
            binding.dotsIndicator.visibility = View.GONE

        }
    }

    private fun setupWishlistView(productContract: ProductContract) {
        binding.firstImage.let { imageView ->
            if (wishlistEnabled) imageView.setVisible()
            else imageView.setGone()
            // isInMyList may be null, which shows the empty heart the same way false does.
            setWishlistIcon(productContract.isInMyList)
            imageView.setOnClickListener(this)
        }
    }

    fun setWishlistIcon(inWishlist: Boolean?) {
        if (inWishlist == true) {
            binding.firstImage.setImageResource(R.drawable.ic_heart_red_rect)
        } else {
            binding.firstImage.setImageResource(R.drawable.ic_heart_rect)
        }
    }

    fun bindProduct(
        productDetail: ProductContract,
        viewModel: ProductDetailViewModel,
        languageCode: String
    ) {
        this.languageCode = languageCode
        val context = context

        if (context != null) {
            BannerPagerAdapter(
                context,
                productDetail.galleryList,
                productDetail.name,
                listener
            ).also {
                binding.viewPager.adapter = it
            }
            binding.dotsIndicator.setViewPager(binding.viewPager)
            binding.viewPager.addOnPageChangeListener(
                GalleryPageChangeListener(context, productDetail.name, "product_details")
            )
        }
        setIndicatorVisibility(productDetail)
        applyOutOfStockAlpha(PromoBadgesModel(context, productDetail))
        setupWishlistView(productDetail)
        binding.secondImage.setOnClickListener(this)
        binding.setProduct(productDetail)

        binding.setViewModel(viewModel)
        // With no price the elvis branch hides the badge. return@let leaves only the let block,
        // which yields Unit, so the elvis branch does not also run.
        productDetail.mainOffer.price?.let {
            val showDiscount = (it as Price).discount?.showDiscount
            // Discount badge switched off for this price; the sampling check still runs below
            if (FeatureToggleHelperImp.isFeatureSupported(
                    "pdp.should_consider_ps_show_discount_key.enabled"
                ) && showDiscount == false
            ) {
                binding.prinoNix.hide()
                return@let
            }
            // A null badge from createDiscountBadge hides the badge view as well.
            val badge = ProductPriceHelper.createDiscountBadge(context, it)
            if (badge != null) {
                binding.prinoNix.setVisible()
                binding.prinoNix.bindPrinoNix(badge, true, false, false)
            } else {
                binding.prinoNix.hide()
            }

        } ?: run {
            binding.prinoNix.hide()
        }

        // With this toggle off, both buttons keep the visibility set earlier in this call.
        if (FeatureToggleHelperImp.isFeatureSupported("adtech.sampling_products.enabled"))
            updateSampleProductButtons(productDetail)
    }

    override fun onClick(v: View?) {
        // Compares against the bound views' ids, so only the wishlist and share images react.
        when (v?.id) {
            binding.firstImage.id -> {
                listener?.onWishlistClicked()
            }

            binding.secondImage.id -> {
                listener?.onShareClicked()
            }
        }
    }

    fun setPdpBannerListener(listener: PdpBannerListener) {
        this.listener = listener
    }

    interface PdpBannerListener {
        fun onWishlistClicked()
        fun onShareClicked()
        fun onBannerPageSelected(position: Int)
    }

}
