/*
 * Shows one service's detail from the Component passed under "SERVICE_SELECTED_COMPONENT": a
 * resized image with a placeholder, plus three text fields. The image height is derived from
 * screen sizing and the margin dimension, and the paragraph text is justified where the platform
 * supports it.
 */
package com.jalladex.carrefouruae.feature.service.view.fragment

import android.os.Build
import android.os.Parcelable
import android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding3.ImageCardPriceBinding
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.jalladex.persistence.data.service.Component
import com.cysanex.base.presentation.LoadingBindingFragment
import com.cysanex.base.utils.StringUtils
import app.deeplink.ImageLoader
import app.ui.sizing.ScreenSizing

class ServiceDetailFragment : LoadingBindingFragment<ImageCardPriceBinding>() {

    companion object

    override fun bindView(
        inflater: LayoutInflater?,
        container: ViewGroup?
    )= inflater?.inflate(R.layout.fragment_service_detail, container, false)

    override fun getLayout(): Int {
        return R.layout.fragment_service_detail
    }

    override fun initiView() {
        // Without this argument nothing is bound and the views stay as inflated.
        val component = fragmentArguments?.getParcelable<Parcelable>("SERVICE_SELECTED_COMPONENT") as Component?
        if (component == null) return
        // The value passed to scaledWidth is twice margin_large in pixels, for example 48 for a
        // 24px margin.
        binding.cardImage.layoutParams.height = ScreenSizing.scaledWidth(getMarginPadding())
        // Fields are not matched by name: subtitle fills priceText and paragraphContent fills
        // subtitleText, each with nulls passed through getNonNullString.
        binding.priceText.text = StringUtils.getNonNullString(component.subtitle)
        binding.titleText.text = StringUtils.getNonNullString(component.nameLoc)
        binding.subtitleText.text = StringUtils.getNonNullString(component.paragraphContent)
        val imageData = component.mediaData
        // A null mediaData gives a null url; the placeholder drawable is passed for the loader to
        // use.
        ImageLoader.loadImageResized(activity,
            imageData?.url,
            R.drawable.emptystate_placeholder,
            binding.cardImage)
        // justificationMode exists from API 26; older devices keep the default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.subtitleText.justificationMode = JUSTIFICATION_MODE_INTER_WORD
        }
    }
    private fun getMarginPadding(): Int {
        val activity = activity
        // toInt truncates before doubling, so a 24.6px margin gives 24 and then 48.
        return  resources.getDimension(LandeRiaR.dimen.margin_large).toInt() * 2
    }
}
