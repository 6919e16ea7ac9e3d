/*
 * Shows the confirmation screen after a return is created, filling the layout from the injected
 * ReturnRequestState. Two exits leave the screen, the submit button and system back. Both clear
 * the photos held in that shared state and call notifyReturnSuccess on PostOrderViewModel. Only
 * the button also records the keep-shopping analytics event.
 */
package com.teldatec.features.postorder.myorders.fragments

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.country.CountryConfigManager
import app.impression.getFragmentString
import app.postorder.di.PostOrderComponent2
import app.postorder.orderdetails.PostOrderViewModel
import com.cysanex.base.presentation.BaseDaggerFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.R
import javax.inject.Inject
import postorder.databinding.ReturnItemDetailsBinding
import postorder.returns.analytics.ReturnTracker
import postorder.returns.state.ReturnRequestState

class ReturnConfirmedFragment : BaseDaggerFragment<ReturnItemDetailsBinding>() {
    @Inject
    lateinit var navigationViewModel: PostOrderViewModel

    @Inject
    lateinit var dataHolder: ReturnRequestState

    @Inject
    lateinit var appUtils: BaseSharedPreferences

    @Inject
    lateinit var analytics: ReturnTracker

    override fun getLayout(): Int {
        return R.layout.fragment_return_confirmed
    }

    /**
     * The safe cast skips injection when the component is not a PostOrderComponent2, so the
     * lateinit fields stay unset and the first access to one throws.
     */
    override fun initDagger() {
        (component as PostOrderComponent2?)?.injectReturnConfirmedFragment(this)
    }

    override fun initiView() {
        // If there is no consignment, or it is not a food consignment, the three titles keep their
        // layout defaults.
        dataHolder.consignment?.apply {
            if (isFoodConsignment) {
                binding?.tvReturnIdTitle?.text = getFragmentString(R.string.return_id_label)
                binding?.tvNameTitle?.text = getFragmentString(R.string.request_summary_heading)
                binding?.tvViewReturnDetail?.text = getFragmentString(R.string.return_shipment)
            }
        }

        activity?.title = getFragmentString(R.string.return_confirmed_title)

        binding.setAddress(dataHolder)

        binding.setCurrent(dataHolder.createReturnResponse)

        // Binds only the first returned item; it is null when the response or its item list is
        // missing or empty.
        binding.setReturnItem(dataHolder.createReturnResponse?.returnItems?.firstOrNull())

        // The isAccepted binding flag comes from the country config's wallet support check, not
        // from the return response.
        binding.setIsAccepted(CountryConfigManager.isSyreVexWalletSupported())

        binding.btnSubmit.setOnClickListener {
            dataHolder.photos?.clear()
            analytics.trackKeepShopping()
            navigationViewModel.notifyReturnSuccess()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Back press clears the held photos and calls notifyReturnSuccess
        val callback = object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                dataHolder.photos?.clear()
                navigationViewModel.notifyReturnSuccess()
            }
        }
        // Passing the fragment as the lifecycle owner makes the callback active only while the
        // fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
}
