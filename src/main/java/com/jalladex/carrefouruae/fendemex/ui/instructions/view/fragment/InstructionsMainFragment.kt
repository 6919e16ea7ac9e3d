/*
 * Shows the onboarding instructions in a Compose view and decides what happens when the user goes
 * back or continues. setupViews reads the need_to_show_alert argument, then renders the three
 * steps from buildOnboardingSteps. The payment step depends on a remote config value and the
 * stored title. Continuing goes straight on for a logged-in user; otherwise it opens a sign-in
 * screen, and an OK result runs handleAuthResult. Both paths that go on first mark in-store
 * onboarding as shown.
 */
package com.jalladex.carrefouruae.fendemex.ui.instructions.view.fragment

import android.app.Activity
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.base.AppComponentHolder
import app.color.Color2
import app.databinding2.ComposeContainerBase
import onboardingui.inStoreProductOnBoarding
import app.picker.toBooleanOrTrue
import app.fendemex.base.FendeMexBaseFragment
import app.fendemex.di.FendeMexInjector
import app.fendemex.viewmodel.FendeMexViewModel
import onboardingmodel.OnboardingStep
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.fendemex.R
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StoreReceiptIntents
import javax.inject.Inject

class InstructionsMainFragment : FendeMexBaseFragment<ComposeContainerBase>() {
    @Inject
    lateinit var navigationViewModel: FendeMexViewModel

    @Inject
    lateinit var mBaseSharedPreferences: BaseSharedPreferences

    private var needToShowAlert: Boolean = true

    override fun getLayout(): Int {
        return R.layout.fragment_instructions
    }

    override fun initDagger() {
        component?.let {
            (it as FendeMexInjector).injectInstructions(
                this
            )
        }
    }

    override fun setupViews() {
        trackScreenView("scan_and_go_instructions")
        // 0xFF000000 is opaque black in ARGB. As a literal it exceeds Int range and is a Long, so
        // toInt() gives -16777216.
        applyNavigationBarColor(0xFF000000.toInt())
        // getBoolean gives false when the bundle lacks the key. Only a null arguments bundle
        // yields null, which toBooleanOrTrue then converts.
        needToShowAlert = arguments?.getBoolean("need_to_show_alert").toBooleanOrTrue()

        binding?.composeView?.setContent {
            inStoreProductOnBoarding(
                imageRes = R.drawable.ic_onboarding_scng,
                steps = buildOnboardingSteps(),
                onContinueToPayment = ::continueToPayment,
                onBackClick = {
                    when {
                        // With the flag set, back leaves the whole flow through exitFlow;
                        // otherwise it only pops this destination.
                        needToShowAlert -> exitFlow()
                        else -> {
                            findNavController().popBackStack()
                        }
                    }
                },
                // No action is taken when the step changes
                onStepChanged = { _, _ -> },
                shouldCenterAlign = true,
                accentColor = Color2.colorScheme().defaultValue
            )
        }
    }

    private fun exitFlow() {
        // Only a FendeMexActivity host shows the session-close dialog. Any other context closes
        // the instructions through the view model.
        val activity = context
        if (activity is FendeMexActivity) {
            activity.showSessionCloseDialog()
        } else {
            navigationViewModel.closeInstructions()
        }
    }

    private fun buildOnboardingSteps(): List<OnboardingStep> {
        val onboardingType = FeatureToggleHelperImp.getStringValueFromConfig(
            "scng.onboarding_type.config"
        )

        // Each of the three known config values maps to its own localized first line. Any other
        // value leaves the payment text empty.
        val payText = when (onboardingType) {
            "POS_PAYMENT_ONLY" -> getLocalizedString(R.string.instruction_pay1_counter)
            "POS_ONLINE_PAYMENT" -> getLocalizedString(R.string.instruction_pay1_both)
            "ONLINE_PAYMENT_ONLY" -> getLocalizedString(R.string.instruction_pay1_phone)
            else -> ""
        }

        // Only POS_PAYMENT_ONLY uses the in-store payment animation. Every other type, unknown
        // ones included, picks the female or male animation from the stored title.
        val payImage = when (onboardingType) {
            "POS_PAYMENT_ONLY" -> R.raw.instore_payment

            else -> {
                val title = mBaseSharedPreferences.getTitle()
                if (InStoreHelper.isFemaleTitle(title)) {
                    R.raw.scng_on_boarding_three_female
                } else {
                    R.raw.scng_on_boarding_three_male
                }
            }

        }

        // Steps show in the order start, basket, pay. Each has a lottie raw resource and two text
        // lines.
        return listOf(
            OnboardingStep(
                R.raw.scng_on_boarding_one,
                "lottie",
                getLocalizedString(R.string.instruction_start1),
                getLocalizedString(R.string.instruction_start2),
            ),
            OnboardingStep(
                R.raw.scng_on_boarding_two,
                "lottie",
                getLocalizedString(R.string.instruction_basket1),
                getLocalizedString(R.string.instruction_basket2),
            ),
            OnboardingStep(
                payImage,
                "lottie",
                payText,
                getLocalizedString(R.string.instruction_pay2),
            )
        )
    }


    /**
     * Both launchers are created as property initializers, so they are registered before the
     * fragment starts, as the Activity Result API needs. Only RESULT_OK goes on; a cancelled
     * screen leaves the user here.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                handleAuthResult()
            }
        }

    private val guestLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                handleAuthResult()
            }
        }

    /**
     * Login is judged by a non-empty stored token. Without one, the fallback screen opens with the
     * guest-login extra, and its OK result comes back here again.
     */
    private fun handleAuthResult() {
        val isLoggedIn: Boolean = !TextUtils.isEmpty(mBaseSharedPreferences.getUserToken())

        if (isLoggedIn) {
            AppComponentHolder.getInstance().getBaseSharedPreferences()
                .setInStoreOnboardingShown(true)
            navigationViewModel.proceedAfterOnboarding()
        } else {
            val intent = StoreReceiptIntents.createFallbackIntent(
                requireActivity()
            )
            intent.putExtra(
                "key_scng_bundle_data",
                "SCNG_GUEST_LOGIN"
            )
            guestLoginLauncher.launch(intent)
        }
    }


    /**
     * This checks isUserLoggedIn rather than the token. For a guest, the auth request type is set
     * to 7 before the default sign-in screen opens.
     */
    private fun continueToPayment() {
        if (mBaseSharedPreferences.isUserLoggedIn) {
            AppComponentHolder.getInstance().getBaseSharedPreferences()
                .setInStoreOnboardingShown(true)
            navigationViewModel.proceedAfterOnboarding()
        } else {
            val intent = StoreReceiptIntents.createDefaultIntent(
                requireActivity()
            )
            mBaseSharedPreferences.setAuthRequestType(7)
            intent.also { activityLauncher.launch(it) }
        }
    }
}
