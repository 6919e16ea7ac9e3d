/*
 * Shows the onboarding instruction steps in a Compose view and reacts to events from the
 * instruction view model. onViewReady builds that content, registers an activity-result launcher
 * and starts two collectors, one for instruction events and one for navigation events. A LetsStart
 * event marks the instructions as read and opens the landing screen. A Launch event starts an
 * activity, and an OK result from it passes the host activity's intent back to the view model. The
 * view model is reset on LetsStart and whenever the location permission is granted or denied.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.instruction.ui

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.instore2.InStoreLocationBaseFragment
import com.jalladex.carrefour.instore.style.R as StyleR
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.LocationPermissionViewModel
import common.FtgInstructionEvent
import common.FtgNavigationEvent
import app.elbelia.databinding.AbstractComposeBinding
import di2.AppComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ftg.instructions.FtgInstructionsNavigation
import onboardingui.inStoreProductOnBoarding
import app.color.Color2
import viewmodel.FtgInstructionViewModel

class FtgInstructionsFragment : InStoreLocationBaseFragment<AbstractComposeBinding>() {
    @Inject lateinit var permissionVM: LocationPermissionViewModel
    @Inject lateinit var mBaseSharedPreferences: BaseSharedPreferences

    override fun onLocationPermissionGranted() {
        instructionViewModel.reset()
        super.onLocationPermissionGranted()
    }

    override fun onLocationPermissionDenied() {
        instructionViewModel.reset()
        super.onLocationPermissionDenied()
    }

    override fun getLayout(): Int {
        return R.layout.ftg_fragment_instructions
    }

    /**
     * The base class reads the injected permission view model through this overridden property.
     */
    override val permissionViewModel: LocationPermissionViewModel
        get() = permissionVM

    override fun screenName(): String {
        return screenName2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (this.context as FtgMainActivity).window.navigationBarColor = Color.WHITE
    }

    override fun onViewReady() {
        super.onViewReady()
        setupInstructionLayout()
        // Only RESULT_OK results are handled; a cancelled launch or any other result code is
        // ignored.
        val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (Activity.RESULT_OK == result.resultCode) {
                handleActivityIntent()
            }
        }

        val events = instructionViewModel.events
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // starts it again on return, so no events are handled while the fragment is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    when (it) {
                        FtgInstructionEvent.LetsStart -> {
                            trackCustomEvent("lets_start")
                            instructionViewModel.reset()
                            // The flag is saved before navigating, and it switches the back action
                            // in setupInstructionLayout from finishing the activity to a normal
                            // back press.
                            mBaseSharedPreferences.setMftgInstructionsReadByUser(true)
                            viewModel.navigateDirection(FtgInstructionsNavigation.toLandingFragment())
                        }
                        is FtgInstructionEvent.Launch -> activityResultLauncher.launch(it.intent)
                    }
                }
            }
        }

        // Navigation events use their own coroutine, so a slow or blocked instruction collector
        // does not hold them up.
        val navigationEvents = instructionViewModel.navigationEvents
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationEvents.collect {
                    when (it) {
                        is FtgNavigationEvent.Navigate -> viewModel.navigateDirection(it.destination)
                        is FtgNavigationEvent.ShowDialog -> {
                            it.baseRatingDialog.showDialog(it.fragmentManager)
                        }
                    }
                }
            }
        }
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    /**
     * Passes the host activity's own current intent, not the result intent, so the same path
     * serves both the launcher result and the continue-to-payment callback.
     */
    private fun handleActivityIntent() {
        val activity = requireActivity()
        instructionViewModel.handleIntent(activity, activity.intent)
    }

    /**
     * The viewModels delegate creates the view model on first access using viewModelFactory and
     * keeps it for this fragment's lifetime.
     */
    private val instructionViewModel: FtgInstructionViewModel by viewModels { viewModelFactory }
    private val screenName2 = "instruction"

    private fun setupInstructionLayout() {
        // context?.let renders nothing if the fragment is detached when the composition runs.
        binding.composeView.setContent {
            context?.let { context ->
                val imageResId: Int = StyleR.drawable.ic_onboarding_elbelia

                // The steps get the isFemale flag from InStoreHelper, which evaluates the title
                // stored in shared preferences.
                inStoreProductOnBoarding(
                    imageRes = imageResId,
                    steps = instructionViewModel.buildInstructions(
                        context = context,
                        isFemale = InStoreHelper.isFemaleTitle(
                            mBaseSharedPreferences.title
                        )
                    ),
                    onContinueToPayment = { handleActivityIntent() },
                    onBackClick = {
                        // Users who already read the instructions go back; first-time users leave the flow
                        if (mBaseSharedPreferences.isMftgInstructionsReadByUser()) {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        } else {
                            activity?.finish()
                        }
                    },
                    onStepChanged = { _, _ -> },
                    shouldCenterAlign = true,
                    accentColor = Color2.colorScheme().defaultValue
                )
            }
        }
    }
}
