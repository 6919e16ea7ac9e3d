/*
 * Shows a bottom sheet that describes the Now delivery option. initiView sets the subtitle from
 * string resources and the description from the loaded country config's remote localization. Only
 * when the earliest_delivery_in_minutes feature is supported does it replace the title and choose
 * the icon, based on whether the new Now journey is supported.
 */
package app.nowinfo

import android.app.Dialog
import android.os.Bundle
import app.country.CountryConfigManager
import app.databinding3.CardHeaderBinding
import app.ui.binding.UiHelpers
import app.ui.binding.setImageDrawableRes
import com.jalladex.carrefouruae.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class NowDescriptionBottomSheet : BaseBottomSheetFragment<CardHeaderBinding>() {

    override val layout = R.layout.fragment_now_desc_bottom_sheet

    override fun getTheme(): Int = com.cysanex.base.R.style.BaseBottomSheetTopRoundDialog

    override fun initiView() {
        // The now string is formatted into now_product; a null context yields an empty subtitle
        // instead of null.
        binding.subtitleText.text = context?.getString(R.string.now_product, context?.getString(com.teldatec.features.postorder.R.string.now)) ?: ""
        // The description is null when no country config or remote localization is loaded.
        binding.descriptionText.text = CountryConfigManager.getCountryConfig()?.remoteLocalization?.carrefourNowInfoDescription
        FeatureToggleHelperImp.run {
            if(isFeatureSupported("earliest_delivery_in_minutes")){

                binding.titleText.text = context?.getString(R.string.one_hour_delivery)
                binding.nowIcon.setImageDrawableRes(
                        drawableRes = UiHelpers.getNowIcon(isNewCarrefourNowJourneySupported()),
                        context = binding.root.context
                )
            }

        }
    }

    /**
     * Builds the dialog with the theme from getTheme, so the rounded-top style applies.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }
}
