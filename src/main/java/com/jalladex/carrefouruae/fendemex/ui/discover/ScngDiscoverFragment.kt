/*
 * Loads discover content from the injected view model and shows it as header texts above a
 * component list. setupViews builds the toolbar and the ComponentAdapter, shows progress,
 * registers observers for data and errors, and only then calls discover(). Either outcome hides
 * the progress. Data flows into bindDiscoverResponse, which fills the headers and hands the
 * component list to the adapter.
 */
package com.jalladex.carrefouruae.fendemex.ui.discover

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.DiscoverBaseBinding
import app.fendemex.base.FendeMexBaseFragment
import app.fendemex.di.FendeMexInjector
import app.velvevia.ui.ComponentAdapter
import app.velvevia.ui.FragmentProvider
import com.jalladex.carrefour.instore.style.R as InStoreStyleR
import com.jalladex.carrefouruae.fendemex.R
import scng.discover.ScngDiscoverViewModel
import scng.discover.model.DiscoverResponse
import javax.inject.Inject

class ScngDiscoverFragment : FendeMexBaseFragment<DiscoverBaseBinding>() {

    @Inject
    lateinit var scngDiscoverViewModel: ScngDiscoverViewModel

    private lateinit var discoverAdapter: ComponentAdapter

    /**
     * Gives the ComponentAdapter access to this fragment as the host of the components it builds.
     */
    private val fragmentProvider = object : FragmentProvider {

        override fun getFragment(): Fragment {
            return this@ScngDiscoverFragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_scng_discover
    }

    override fun initDagger() {
        component?.let { (it as FendeMexInjector).injectDiscover(this) }
    }

    override fun setupViews() {
        binding?.toolbarBinding?.setSubtitle(getLocalizedString(R.string.title_discover))
        trackScreenView("scan_and_go_discover")
        binding?.toolbarBinding?.backIcon?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        discoverAdapter = ComponentAdapter(fragmentProvider)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.adapter = discoverAdapter

        showProgress()

        // Both observers are tied to viewLifecycleOwner and registered before discover() runs, so
        // a result delivered straight away is not missed.
        scngDiscoverViewModel.discoveredData.observe(viewLifecycleOwner) {
            hideProgress()
            bindDiscoverResponse(it)
        }

        scngDiscoverViewModel.errors.observe(viewLifecycleOwner) {
            hideProgress()
            showToast(getLocalizedString(InStoreStyleR.string.in_store_something_went_wrong_please_try_again))
        }
        scngDiscoverViewModel.discover()
    }

    /**
     * Relies on discoverAdapter from setupViews. Calling it before then throws, because the
     * lateinit field is still unset.
     */
    fun bindDiscoverResponse(scngDiscoverResponse: DiscoverResponse) {
        binding?.tvHeaderTwo?.text = scngDiscoverResponse.topTitle
        binding?.tvDescription?.text = scngDiscoverResponse.topSubTitle
        binding?.tvHeader?.text = scngDiscoverResponse.topDesc
        discoverAdapter.setComponents(scngDiscoverResponse.componentList)
    }
}
