/*
 * Bottom sheet shown at checkout, with a looping scan animation picked by the constructor flag, a
 * three-part message and a dismiss button. All of the setup happens in initiView, which the base
 * fragment calls: it fills the title, selects the male or female animation and wires the buttons.
 * The middle message string is registered through setClickableLinks with a listener. Tapping it
 * opens TermsAndConditionsActivity, passing the GDPR link from CountryConfigManager as the url and
 * that same string as the title.
 */
package app.fendemex.sheets

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.setClickableLinks

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import com.jalladex.carrefour.instore.style.R.raw
import com.jalladex.carrefour.instore.style.R.style
import com.jalladex.carrefouruae.feature.termsandcondition.view.activity.TermsAndConditionsActivity
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.fendemex.R
import com.cysanex.base.presentation.BaseBottomSheetFragment
import app.country.CountryConfigManager
import app.impression.getContextString
import app.databinding2.EmptyStateBaseBinding

class CheckoutMessageSheet(private val isFemale: Boolean) : BaseBottomSheetFragment<EmptyStateBaseBinding>() {
    override val layout: Int
        get() = R.layout.view_bottomsheet_checkout_msg

    override fun getTheme(): Int {
        return style.SCNGBottomSheetDialogTheme
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun setupMessageText() {
        val popUpMsg1 = context?.let { getContextString(it, R.string.checkout_confirmation_popup_msg1) }
        val popUpMsg2 = context?.let { getContextString(it, R.string.checkout_confirmation_popup_msg2) }
        val popUpMsg3 = context?.let { getContextString(it, R.string.checkout_confirmation_popup_msg3) }
        binding.titleText.text = "$popUpMsg1 $popUpMsg2 $popUpMsg3"
        val popUpMsgLink = context?.let { getContextString(it, R.string.checkout_confirmation_popup_msg2) }
        // The text handed to setClickableLinks is the same msg2 resource used in the middle of the
        // title, and substring(0) keeps the whole string, so the listener is tied to that middle
        // segment.
        binding.titleText.setClickableLinks(Pair(popUpMsgLink.toString().substring(0), View.OnClickListener {
            onTermsClicked(
                it
            )
        }))
    }

    /**
     * Builds an explicit intent carrying "url" and "title" extras; requireContext throws if the
     * sheet is no longer attached, unlike the context?.let reads used for the title.
     */
    private fun onTermsClicked(view: View) {
        val intent = Intent(
            context,
            TermsAndConditionsActivity::class.java
        )

        intent.putExtra(
            "url",
            CountryConfigManager.getGdprLink(requireContext())
        )
        intent.putExtra("title", context?.let { getContextString(it, R.string.checkout_confirmation_popup_msg2) })
        startActivity(intent)
    }

    /**
     * subtitleText acts as the close control and shows the ok_got_it label, while actionText only
     * shows the cashier_payment label and gets no listener here.
     */
    override fun initiView() {
        setupMessageText()
        if (isFemale) {
            binding.animationView.setAnimation(raw.force_scan_female)
        } else {
            binding.animationView.setAnimation(raw.force_scan_male)
        }
        // INFINITE repeat keeps the animation looping for as long as the sheet is shown.
        binding.animationView.repeatCount = ValueAnimator.INFINITE
        binding.subtitleText.text = context?.let { getContextString(it, R.string.ok_got_it) }
        binding.actionText.text = context?.let { getContextString(it, R.string.cashier_payment) }
        binding.subtitleText.setOnClickListener {
            onCloseClicked(it)
        }
    }
}
