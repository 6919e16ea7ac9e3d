package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pdp.adapter.PromotionBannerAdapter
import app.ui.listener2.ItemClickListener
import com.jalladex.carrefouruae.feature.pdp.domain.model.PromotionBanner
import com.jalladex.carrefouruae.feature.pdp.domain.model.PromotionBannerResponse

/**
 * The product's promotion banners in a horizontal list (PromotionBannerAdapter); a tap hands the
 * banner to the listener. Hidden when there are none.
 */
class PromoBannerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface PromoBannerListener {
        fun onPromoBannerClick(banner: PromotionBanner?)
    }

    private val bannerList = RecyclerView(context)

    init {
        bannerList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The list spans the view: its banners fill their row's width, which a list measured
        // around its items leaves at none.
        addView(bannerList, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setup(response: PromotionBannerResponse?, listener: PromoBannerListener) {
        val banners = response?.promoBannerData?.promotionBanners
        if (banners.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        bannerList.adapter = PromotionBannerAdapter(banners, object : ItemClickListener<PromotionBanner> {
            override fun onItemClick(view: View, model: PromotionBanner?, position: Int) {
                listener.onPromoBannerClick(model)
            }
        })
    }
}
