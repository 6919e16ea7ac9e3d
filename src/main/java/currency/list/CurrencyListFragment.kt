/*
 * Shows a list of currencies with a loading indicator and closes when the repository signals
 * dismissal. initiView sets up the header and adapter, attaches the list and dismiss observers,
 * and then requests currencies for the selected store and the user's country code. A close
 * listener passed to newInstance is stored in the companion, so it is shared across instances, and
 * it is cleared on destroy only by the instance that set it.
 */
package currency.list

import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.data.model.currency.CurrenciesListData
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.databinding.ProductListBinding
import app.deeplink.IntentRouter
import currency.CurrencyListAdapter
import di.DeliveryRepository
import javax.inject.Inject

class CurrencyListFragment : BaseLoadingBindingFragment<ProductListBinding>() {

    private var adapter: CurrencyListAdapter? = null

    private var boundListener: Listener? = null

    @Inject
    lateinit var currencyViewModel: DeliveryRepository

    override fun getLayout(): Int = R.layout.fragment_currency_list

    override fun initiView() {
        binding.headerBinding.title.setText(R.string.currency_title)
        binding.headerBinding.viewModel = currencyViewModel
        binding.headerBinding.isNewJourneyEnabled =
            FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()

        adapter = CurrencyListAdapter(currencyViewModel)
        binding.list.adapter = adapter

        // Observers are attached before loadCurrencies is called, so the states produced by the
        // load reach this fragment.
        observeCurrencyList()
        observeDismiss()

        currencyViewModel.loadCurrencies(
            CountryConfigManager.getSelectedStoreId(),
            AppComponentHolder.appComponent.getUserComponent().countryCode
        )
    }

    private fun observeCurrencyList() {
        currencyViewModel.currencyList.observe(this) {
            handleCurrencyState(it)
        }
    }

    /**
     * A null wrapper, or any state code other than the three handled, matches no branch and leaves
     * the screen unchanged.
     */
    private fun handleCurrencyState(wrapper: DataWrapper<CurrenciesListData>?) {
        // State codes: 0 in progress, 1 loaded, 2 failed
        when (wrapper?.status?.currentState) {
            0 -> {
                binding.loadingContainer.showLoading()
            }
            1 -> {
                binding.loadingContainer.hideLoading()
                adapter?.setCurrencies(wrapper?.data)
            }
            2 -> {
                binding.loadingContainer.hideLoading()
            }
        }
    }

    private fun observeDismiss() {
        currencyViewModel.dismiss.observe(this, { dismiss ->
            handleDismiss(dismiss)
        })
    }

    /**
     * The else branch runs when dismiss is null or false, and also when dismiss is true but the
     * fragment has no activity. It notifies the shared listener before calling k1 on the fragment
     * manager.
     */
    private fun handleDismiss(dismiss: Boolean?) {
        if (dismiss != null && activity != null && dismiss) {
            closeActivity()
        } else {
            listener?.onClose()
            activity?.supportFragmentManager?.k1()
        }
    }
    private fun closeActivity() {
        activity?.let {
            IntentRouter.launchDeepLink(4, it)
            it.finish()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps an older fragment's destruction from clearing a listener that a
        // later newInstance call registered.
        if (Factory.listener === boundListener) {
            Factory.listener = null
        }
        boundListener = null
    }

    interface Listener {
        fun onClose()
    }

    companion object Factory {
        private var listener: Listener? = null
        fun newInstance(listener:Listener): CurrencyListFragment {
            return CurrencyListFragment().apply {
                Factory.listener = listener
                boundListener = listener
            }
        }
    }
}
