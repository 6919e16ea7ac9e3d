package app.instore.view

import app.instore.databinding.AbstractAnimatedMessageBinding
import com.jalladex.carrefour.instore.style.R
import com.cysanex.base.presentation.BaseBottomSheetFragment

/**
 * female selects which force-scan animation plays.
 */
class ForceScanDialog(private val female: Boolean) : BaseBottomSheetFragment<AbstractAnimatedMessageBinding>() {

    override fun getTheme() = R.style.SCNGBottomSheetDialogTheme
    override val layout = R.layout.view_forcescan_popup
    override fun initiView() {
        //Animation Rendering
        if (female) {
            binding.animationView.setAnimation(R.raw.force_scan_female)
        } else {
            binding.animationView.setAnimation(R.raw.force_scan_male)
        }
        // A repeat count of -1 makes the animation loop until the sheet is dismissed.
        binding.animationView.repeatCount = -1
        //Manual Click Listeners
        binding.subtitleView.setOnClickListener {
            dismiss()
        }
        binding.titleView.setOnClickListener {
            dismiss()
        }
    }

}
