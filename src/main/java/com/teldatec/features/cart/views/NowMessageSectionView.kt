/*
 * Shows a section with a logo and up to two lines of text. The binding is inflated into this view
 * at construction. After that, updateMessages sets the logo's visibility and icon and shows each
 * text line only when its string is non-empty.
 */
package com.teldatec.features.cart.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.cart.binding.NowMessageSectionBinding
import app.ui.binding.UiHelpers
import app.ui.binding.setImageDrawableRes
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.AndroidUtils

class NowMessageSectionView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    lateinit var binding: NowMessageSectionBinding

    init {
        initBinding()
    }

    private fun initBinding() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = NowMessageSectionBinding.inflate(inflater, this, true)
    }

    fun updateMessages(visible: Boolean, line1: String, line2: String) {
        // The icon is set even when the logo is hidden. Which icon is used depends only on the
        // feature toggle, not on the visible flag.
        binding.nowLogo.isVisible = visible
        binding.nowLogo.setImageDrawableRes(
            context,
            UiHelpers.getNowIcon(FeatureToggleHelperImp.isNewCarrefourNowJourneySupported())
        )

        // An empty string hides the line rather than showing blank space. A non-empty one goes
        // through AndroidUtils.toSpanned before display.
        if (line1.isNotEmpty()) {
            binding.nowLine1.isVisible = true
            binding.nowLine1.text = AndroidUtils.toSpanned(line1)
        } else {
            binding.nowLine1.isVisible = false
        }

        if (line2.isNotEmpty()) {
            binding.nowLine2.isVisible = true
            binding.nowLine2.text = AndroidUtils.toSpanned(line2)
        } else {
            binding.nowLine2.isVisible = false
        }
    }
}
