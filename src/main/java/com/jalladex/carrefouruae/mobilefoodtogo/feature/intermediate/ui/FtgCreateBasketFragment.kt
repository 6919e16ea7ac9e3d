/*
 * Shows an undimmed, transparent screen that subscribes to the cart socket through the shared view
 * model and reacts to its events. If the shared view model has no selected store, the user journey
 * is ended before anything is collected or subscribed. While the view is at least started, Loading
 * starts tracking, Loaded stops it, and Error shows the message, stops tracking and navigates
 * back.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.intermediate.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.databinding.ViewDataBinding
import app.belrenix.FtgBaseFragment
import state.Event
import app.socket.SocketViewModel
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import di2.AppComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.belrenix.showErrorMessage

class FtgCreateBasketFragment : FtgBaseFragment<ViewDataBinding>() {

    @Inject
    lateinit var socketViewModel: SocketViewModel

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override val layout: Int = R.layout.ftg_fragment_intermediate

    override fun onViewReady() {
        // Runs only when the fragment is hosted in a dialog, so the screen underneath stays fully
        // visible.
        dialog?.window?.run {
            setDimAmount(0f)
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        val activity = requireActivity()
        val validateState = viewModel.hasSelectedStore()
        if (!validateState) {
            InStoreHelper.finishUserJourney(
                activity,
                FtgCreateBasketFragment::class.java.simpleName + " called this because shared-vm don't have any selected store"
            )
            // Returning here means no collector and no socket subscription exist without a
            // selected store.
            return
        }
        val mState = viewModel.eventFlow
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and relaunched each time the view returns to
            // STARTED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mState.collect { state ->
                    when (state) {
                        Event.Loading -> startTracking()
                        Event.Loaded -> stopTracking()
                        is Event.Error -> {
                            state.error.showErrorMessage(context, state.params)
                            stopTracking()
                            activity.onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
            }
        }
        viewModel.subscribeCartSocket(socketViewModel.getSocketId().toString())
    }
}
