/*
 * A bottom sheet shown during onboarding that offers to add a payment card now or later. Each
 * button logs a label event under the same action name and then dismisses the sheet. The
 * navigation view model is injected from the host activity's component inside initiView, and only
 * the add-card path uses it.
 */
package com.jalladex.carrefouruae.fendemex.ui.addcardoption.view

import analytics.AnalyticsTracker
import app.fendemex.base.FendeMexBaseActivity
import com.jalladex.carrefour.instore.style.R.style
import com.jalladex.carrefouruae.fendemex.R
import com.cysanex.base.presentation.BaseBottomSheetFragment
import app.databinding2.AddCardBaseBinding
import app.analytics.ScanGoEvents
import app.fendemex.viewmodel.FendeMexViewModel
import javax.inject.Inject

class AddCardOptionBottomSheet : BaseBottomSheetFragment<AddCardBaseBinding>() {
    @Inject
    lateinit var mNavigationVM: FendeMexViewModel
    private val layoutId = R.layout.fragment_add_card_option

    override val layout: Int
        get() = layoutId

    override fun getTheme(): Int {
        return style.SCNGAddCardOptionDialogTheme
    }

    /**
     * If the activity is not a FendeMexBaseActivity or has no component, injection is skipped and
     * mNavigationVM stays uninitialized, which is why the add-card click checks isInitialized.
     */
    override fun initiView() {
        (activity as? FendeMexBaseActivity)?.component?.injectAddCardOption(this)
        binding.laterButton.setOnClickListener {
            AnalyticsTracker.getInstance(requireActivity()).trackEvent(
                ScanGoEvents.labelActionEvent("ignored", "add_payment_shown_at_onboarding")
            )
            // dismissAllowingStateLoss lets the sheet close even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
        binding.addCardButton.setOnClickListener {
            // Only navigate when injection has already happened
            if (this::mNavigationVM.isInitialized) {
                AnalyticsTracker.getInstance(requireActivity()).trackEvent(
                    ScanGoEvents.labelActionEvent("selected", "add_payment_shown_at_onboarding")
                )
                mNavigationVM.notifyCardAdded()
            }
            // The sheet is dismissed whether or not the view model was notified.
            dismissAllowingStateLoss()
        }
    }
}
