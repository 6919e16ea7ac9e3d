/*
 * Shows the referral screen: a subtitle built from the first name and currency code, an onboarding
 * image and the user's referral code. It offers actions to copy the code, share a referral message
 * by SMS, WhatsApp or a chooser, open the terms, or open the promo codes screen or the
 * how-it-works sheet. Copying swaps the code label for a confirmation, shows a snackbar and starts
 * a five-second CountDownTimer. The timer and the timerRunning flag are shared between that path
 * and stopTimer, which restores the label early when the user opens other screens, shares to
 * WhatsApp or pauses.
 */
package referral.ui

import android.os.CountDownTimer
import android.view.View
import androidx.core.app.ShareCompat
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.impression.getFragmentString
import app.locale.LocaleHelper
import app.referral.ReferralMessages
import app.referral.ReferralTracker
import spans.applySpan
import spans.buildSpan
import spans.highlight
import com.jalladex.bridevik.R
import com.cysanex.base.presentation.DataBindingFragment
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.ImageLoader
import destinations.DeepLinkNavigator
import bridevik.databinding.ReferralCodeBinding

class ReferFriendFragment : DataBindingFragment<ReferralCodeBinding>() {
    companion object {
        private const val TIMER_DURATION_MS = 5000L
        private const val TIMER_INTERVAL_MS = 1000L
        /**
         * Position in the country's onboarding image list used for this screen. updateUI loads it
         * only when the list has at least two entries.
         */
        private const val ONBOARDING_IMAGE_INDEX = 1

        fun newInstance(): ReferFriendFragment {
            return ReferFriendFragment()
        }
    }

    /**
     * True while the copy-confirmation timer is counting. It is set on ticks and cleared in
     * resetCopiedState, and it guards against both a second snackbar and the timer.cancel call.
     */
    private var timerRunning = false
    /**
     * Assigned only when a copy starts the countdown. stopTimer reads it only while timerRunning
     * is true.
     */
    private lateinit var timer: CountDownTimer
    private val sharedPrefs by lazy {
        AppComponentHolder.getInstance().getPreferences()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_referral_program_refer_friend
    }

    override fun initiView() {
        // The how-it-works sheet opens by itself only while the stored flag is false. updateUI
        // sets the flag to true right after, so this happens on the first visit.
        if (!sharedPrefs.isBottomSheetShown()) {
            showBottomSheetFragment()
        }

        updateUI()

        binding.titleTextView.setOnClickListener {
            onHowItWorksClicked(it)
        }

        binding.codeLayout.setOnClickListener {
            copyReferralCode(it)
        }

        binding.termsTextView.setOnClickListener {
            openTermsAndConditions(it)
        }

        binding.messageTextView.setOnClickListener {
            shareReferralMessage(it)
        }

        binding.whatsappTextView.setOnClickListener {
            shareViaWhatsApp(it)
        }

        binding.otherOptionsButton.setOnClickListener {
            shareViaOtherApps(it)
        }

        binding.showCodesButton.setOnClickListener {
            openPromoCodes(it)
        }
        binding.closeIcon.setOnClickListener {
            popBackStack(it)
        }
    }

    private fun copyReferralCode(view: View) {
        AndroidUtils.copyToClipboard(context, "referral_code", AppComponentHolder.getInstance().getUserSession().referralCode())

        // Swaps the code label for a check icon and confirmation text. resetCopiedState undoes
        // these three changes when the timer ends or is stopped.
        binding.referralTapTextView.visibility = View.GONE
        binding.referralCodeTextView.text = getFragmentString(R.string.code_copied)
        binding.referralCodeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_checked_white, 0, 0, 0)

        showCouponSnackbar()
    }

    private fun openTermsAndConditions(view: View) {
        CountryConfigManager.getReferralConfig()?.termsAndConditionsLink?.let {
            DeepLinkNavigator.navigate(it)
        }
    }

    private fun shareReferralMessage(view: View) {
        activity?.let {
            AndroidUtils.sendSms(it, getShareMessage())
            trackShareEvent("share_referral_link|message")
        }
    }

    private fun shareViaWhatsApp(view: View) {
        activity?.let {
            // Unlike the SMS and chooser paths, WhatsApp sharing first restores the code label and
            // cancels any running countdown.
            stopTimer()
            AndroidUtils.shareToWhatsApp(it, getShareMessage())
            trackShareEvent("share_referral_link|whatsapp")
        }
    }

    private fun shareViaOtherApps(view: View) {
        activity?.let {
            ShareCompat.IntentBuilder.from(it)
                .setType("text/plain")
                .setText(getShareMessage())
                .startChooser()
            trackShareEvent("share_referral_link|other")
        }
    }

    /**
     * Every share sends its own channel category, with fixed action and label values of "more".
     */
    private fun trackShareEvent(category: String) {
        ReferralTracker.trackReferral(
            category,
            "more",
            "more"
        )
    }

    private fun getShareMessage(): String {
        val template = getFragmentString(R.string.referral_message)
        return ReferralMessages.buildReferralMessage(
            template,
            percentageMessage = resources.getString(R.string.percentage),
            offMessage = getFragmentString(R.string.off)
        )
    }

    private fun openPromoCodes(view: View) {
        stopTimer()
        // The promo codes screen is added over the content root and put on the back stack, rather
        // than replacing this fragment. Its close button's popBackStack therefore returns here.
        activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                com.cysanex.base.R.anim.slide_in_right,
                0,
                0,
                com.cysanex.base.R.anim.slide_out_right
            )
            ?.add(android.R.id.content, PromoCodesFragment.newInstance())
            ?.addToBackStack(null)
            ?.commit()
    }

    private fun popBackStack(view: View) {
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun onHowItWorksClicked(view: View) {
        stopTimer()
        showBottomSheetFragment()
    }

    private fun stopTimer() {
        // Without the flag check, cancel could run on a timer that has never been assigned.
        // Resetting first restores the label, because onFinish will not run after cancel.
        if (timerRunning) {
            resetCopiedState()
            timer.cancel()
        }
    }

    /**
     * Leaving the screen ends the copied state, so the label is not left showing the confirmation.
     */
    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    private fun resetCopiedState() {
        // Clearing the flag first lets the next copy show a new snackbar and start a new timer.
        timerRunning = false
        binding.referralTapTextView.visibility = View.VISIBLE
        binding.referralCodeTextView.text = AppComponentHolder.getInstance().getUserSession().referralCode()
        binding.referralCodeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun updateUI() {
        sharedPrefs.setBottomSheetShown(true)
        // Arabic puts the first name before the currency code; other languages put the currency
        // code first.
        val name = if (context?.let { LocaleHelper.currentLanguage(it) } == LocaleHelper.arabicLanguage()) {
            AppComponentHolder.getInstance().getUserSession()
                .getFirstName() + " " + CountryConfigManager.getCurrencyCode2()
        } else {
            CountryConfigManager.getCurrencyCode2() + " " + AppComponentHolder.getInstance().getUserSession()
                .getFirstName()
        }
        val nameSpan = getFragmentString(R.string.get_10_off_up_to_aed_50_on_n_your_next_order)
        val nameText = nameSpan.format(name)
        binding.referralSubTitleTextView.text = nameText

        // Styles the inserted value within the title
        val title = binding.referralSubTitleTextView.text
        // Highlights the first occurrence of the inserted value. For an eight-character value
        // found at index 10, the span covers 10 to 18.
        binding.referralSubTitleTextView.text = buildSpan {
            applySpan(
                title.toString().highlight(
                    title.indexOf(name),
                    title.indexOf(name) + name.length
                ).text,
                title.indexOf(name),
                title.indexOf(name) + name.length
            )
        }

        val onboardingImages = CountryConfigManager.getReferralOnboardingImages()

        if (onboardingImages != null && onboardingImages.size >= 2) {
            onboardingImages.getOrNull(ONBOARDING_IMAGE_INDEX)?.let { referImage ->
                ImageLoader.loadImgWithGlide(binding.referralImageView.context, referImage, binding.referralImageView, null)
            }
        }

        binding.referralCodeTextView.text = AppComponentHolder.getInstance().getUserSession().referralCode()
    }

    private fun showBottomSheetFragment() {
        activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                com.cysanex.base.R.anim.slide_up,
                0,
                0,
                com.cysanex.base.R.anim.slide_down
            )
            ?.add(android.R.id.content, BrideVikFragment.newInstance())
            ?.addToBackStack(null)
            ?.commit()
    }

    private fun showCouponSnackbar() {
        // Repeated copies while the countdown runs skip both the snackbar and a new timer. The
        // snackbar lasts the same 5000 ms as the countdown.
        if (!timerRunning) {
            AlertDialogUtils.showSnackbar(
                binding.rootCoordinator,
                binding.rootCoordinator.context,
                String.format(
                    getFragmentString(R.string.bottom_coupon_msg),
                    AppComponentHolder.getInstance().getUserSession().referralCode()
                        .trim()
                ),
                "TYPE_SUCCESS",
                getFragmentString(R.string.ref_bottomSheet_dismiss),
                ActionClickListener = null,
                duration = TIMER_DURATION_MS.toInt(),
                leftIcon = R.drawable.ic_copied,
                backgroundRes = R.drawable.snackbar_background
            )
            // Counts down 5000 ms in 1000 ms steps. Each tick only keeps the flag true, and
            // onFinish restores the code label.
            timer = object : CountDownTimer(TIMER_DURATION_MS, TIMER_INTERVAL_MS) {
                override fun onTick(l: Long) {
                    timerRunning = true
                }

                override fun onFinish() {
                    resetCopiedState()
                }
            }.start()
            // After the timer finishes, the code text and icon return to their initial state.
        }
    }
}
