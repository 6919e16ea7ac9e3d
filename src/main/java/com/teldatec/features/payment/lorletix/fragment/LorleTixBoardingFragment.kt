/*
 * Shows a wallet onboarding pager and then decides, from a status check, whether to go on to the
 * wallets landing screen. Setup disables payment, registers the observers and then asks for card
 * details. Once details with onboarding data arrive, the pages fill the pager and a tab indicator
 * is linked to it. The loading status drives the loader and backs out with a toast on error. The
 * status result either sets a preference flag and navigates on, or offers a retry sheet that
 * reloads it.
 */
package com.teldatec.features.payment.lorletix.fragment

import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import app.lorletix.LorleTixViewModel
import app.impression.getFragmentString
import app.payment.adapters.PaymentPlanAdapter
import app.payment.databinding.ViewPagerTabsBinding
import com.cysanex.base.model.data.Status
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.UiResult
import com.google.android.material.tabs.TabLayoutMediator
import com.teldatec.features.payment.R
import com.teldatec.features.payment.lorletix.LorleTixActivity
import lorletix.navigation.LorleTixNavigator
import javax.inject.Inject

class LorleTixBoardingFragment : BaseLoadingBindingFragment<ViewPagerTabsBinding>() {

    @Inject
    lateinit var lorleTixViewModel: LorleTixViewModel

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    /**
     * Null until initiView builds it, hence the safe call when navigating.
     */
    private var pagerAdapter: LorleTixNavigator? = null

    /** The wallet screen's own view model and preferences (AppMappingComponent's), shared with its pages. */
    override fun onAttach(context: android.content.Context) {
        (requireActivity() as LorleTixActivity).let {
            // Replaces the injected instances with the host's, so the pages see the same state;
            // the cast throws if the host is not a LorleTixActivity.
            lorleTixViewModel = it.lorleTixViewModel
            baseSharedPreferences = it.baseSharedPreferences
        }
        super.onAttach(context)
    }

    override fun getLayout(): Int {
        return R.layout.lorletix_onboarding
    }

    override fun initiView() {
        pagerAdapter = LorleTixNavigator(requireActivity().supportFragmentManager)
        lorleTixViewModel.setPaymentEnabled(false)

        observeViewModel()
        // Called after observeViewModel so the observers are in place when the details arrive.
        lorleTixViewModel.loadCardDetails()
        // A missing argument counts as false, so the tabs stay hidden until the last page is
        // reached.
        val isLoadedFromLanding = arguments?.getBoolean("is_loaded_from_landing") ?: false
        binding.showTabs = isLoadedFromLanding

        if (isLoadedFromLanding) {
            binding.onTabSelected = {
                activity?.onBackPressedDispatcher?.onBackPressed()
                true
            }
        } else {
            // Here a tab action starts the status check instead of leaving the screen.
            binding.onTabSelected = backPressHandler
        }
    }

    private fun observeViewModel() {
        lorleTixViewModel.getCardDetails().observe(viewLifecycleOwner) { response ->
            response?.onBoard?.let { onBoad ->
                binding.photosViewPager.adapter = PaymentPlanAdapter(onBoad)
                // With four pages, selecting position 3 shows the tabs; they are never hidden
                // again by this callback.
                binding.photosViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Reaching the last onboarding page reveals the tabs
                        if (position == onBoad.size - 1) {
                            binding.showTabs = true
                        }
                    }
                })
                // Tabs only mark the page; making them non-clickable leaves swiping as the way to
                // move.
                TabLayoutMediator(binding.tabIndicator, binding.photosViewPager) { tab, _ ->
                    tab.view.isClickable = false
                }.attach()
            }
        }

        lorleTixViewModel.getLoadingStatus().observe(viewLifecycleOwner) { state ->
            when (state) {
                Status.LOADING -> {
                    showProgressBar(binding.progressBarBinding.mafLoaderview, binding.progressBarBinding.progressBarLayout)
                }
                Status.ERROR -> {
                    hideProgressBar(binding.progressBarBinding.progressBarLayout)
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    Toast.makeText(context, getFragmentString(com.cysanex.base.R.string.something_wrong_error_message), Toast.LENGTH_SHORT).show()
                }
                else -> { hideProgressBar(binding.progressBarBinding.progressBarLayout) }
            }
        }

        lorleTixViewModel.getMafStatusResultFlow().observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.MessageLoading -> {
                    showProgressBar(binding.progressBarBinding.mafLoaderview, binding.progressBarBinding.progressBarLayout)
                }
                is UiResult.MessageError -> {
                    hideProgressBar(binding.progressBarBinding.progressBarLayout)
                    attachBackAction()
                }
                is UiResult.MessageSuccess -> {
                    hideProgressBar(binding.progressBarBinding.progressBarLayout)
                    // A false or null result is treated like an error and offers the retry sheet.
                    if (state.data == true) {
                        baseSharedPreferences.isMCDhsAccounCreationFlow = true
                        pagerAdapter?.navigateToWalletsLanding()
                    } else {
                        attachBackAction()
                    }
                }
            }
        }
    }

    // Shows the retry error sheet, which reloads the MAF status when retried
    private fun attachBackAction() {
        val activity = requireActivity()
        // The retry sheet appears only when hosted by LorleTixActivity; otherwise nothing is
        // shown.
        if (activity is LorleTixActivity) {
            activity.showBottomSheetRetryError {
                lorleTixViewModel.loadMafStatus()
            }
        }
    }

    /**
     * Its result arrives through the status observer above; returning true reports the action as
     * handled.
     */
    private val backPressHandler: (Boolean) -> Boolean = {
        lorleTixViewModel.loadMafStatus()
        true
    }
}
