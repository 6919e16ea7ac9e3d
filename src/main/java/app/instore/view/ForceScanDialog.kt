package app.instore.view

import android.os.Bundle
import app.instore.databinding.AbstractAnimatedMessageBinding
import com.jalladex.carrefour.instore.style.R
import com.cysanex.base.presentation.BaseBottomSheetFragment

/**
 * female selects which force-scan animation plays. It is kept in the arguments, so a sheet the
 * framework recreates plays the same one.
 */
class ForceScanDialog() : BaseBottomSheetFragment<AbstractAnimatedMessageBinding>() {

    constructor(female: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("female", female) }
    }

    private val female get() = arguments?.getBoolean("female") == true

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
