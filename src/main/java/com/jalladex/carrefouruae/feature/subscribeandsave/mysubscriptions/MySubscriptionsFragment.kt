/*
 * Shows the user's subscriptions in a list, with data and loading state from an injected view
 * model. `initiView` sets the screen title, attaches the adapter, registers the list and status
 * observers and then asks the view model to fetch. The list observer writes the count, the
 * currency title and the free-delivery message into the binding. The status observer shows or
 * hides the progress bar, and on an error it leaves the screen with a toast.
 */
package com.jalladex.carrefouruae.feature.subscribeandsave.mysubscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.adapter.SubscriptionListAdapter
import app.ui.support.SubscriptionNavigator
import com.jalladex.carrefouruae.R
import com.cysanex.base.model.data.Status
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import javax.inject.Inject
import app.databinding3.SubscriptionBinding3
import subscription.SubscriptionViewModel
import subscription.analytics.SubscriptionAnalytics

class MySubscriptionsFragment : BaseLoadingBindingFragment<SubscriptionBinding3>() {

    @Inject
    lateinit var subscribeNSavePdpViewModel: SubscriptionViewModel

    @Inject
    lateinit var analytics: SubscriptionAnalytics


    private fun trackScreenView() {
        analytics.trackScreenView("my_subscription")
    }

    private fun observeViewModel() {
        // Until data arrives the count is -1, which is distinct from the 0 written when the
        // response has no subscription list.
        binding.count = defaultSelection
        subscribeNSavePdpViewModel.getSubscriptionListLiveData()
            .observe(this) {
                val subscriptions = it?.subscriptions
                if (subscriptions != null) {
                    binding.count = subscriptions.size
                    // An empty list sets the count to 0 but leaves whatever the adapter already
                    // holds.
                    if (subscriptions.size > 0) { adapter.setSubscriptions(subscriptions) }
                } else {
                    binding.count = 0
                }

                (it?.currency ?: "").let {
                    binding.title = it
                }
                (it?.freeDeliveryThreshold ?: "").toString().let {
                    binding.message = it
                }
            }

        subscribeNSavePdpViewModel.getStatusLiveData().observe(this) {
            when (it) {
                Status.LOADING -> {
                    showProgressBar(
                        binding.subscriptionPlans.progressContainer,
                        binding.subscriptionPlans.progressBar
                    )
                }
                Status.ERROR -> {
                    hideProgressBar(binding.subscriptionPlans.progressBar)
                    // On error the screen is closed first, then a short generic error toast is
                    // shown.
                    requireActivity().onBackPressed()
                    Toast.makeText(
                        context,
                        getString(com.cysanex.base.R.string.something_wrong_error_message),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                else -> {
                    hideProgressBar(binding.subscriptionPlans.progressBar)
                }
            }
        }

    }

    private val defaultSelection = -1
    private val adapter = SubscriptionListAdapter()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Only the first creation tracks the screen view and inflates through the base class; a
        // later call reuses the existing binding's root.
        if (binding == null) {
            trackScreenView()
        } else {
            return binding?.root
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayout() = R.layout.fragment_my_subscriptions
    override fun initiView() {
        activity?.title = getString(R.string.more_my_subscriptions_label)
        binding.plansRecycler.adapter = adapter
        observeViewModel()
        subscribeNSavePdpViewModel.fetchSubscriptionList()
        adapter.setNavigator(SubscriptionNavigator(requireActivity().supportFragmentManager))
    }


}
