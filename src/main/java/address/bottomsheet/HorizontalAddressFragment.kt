/*
 * A bottom sheet shows the user's saved addresses in a horizontal list and lets them pick one for
 * delivery or add a new one. initiView reads the analytics arguments, seeds the view model's
 * address id from preferences and starts the fetch. The observer registered in onViewCreated
 * passes each LiveData state to onAddressesLoaded, which builds the adapter, or goes straight to
 * adding an address when the list is empty. Picking an address in the adapter and finishing the
 * add form both end in confirmSelection, which persists the choice; inside the cart activities the
 * sheet then waits for the cart refresh event before it dismisses. newInstance keeps one current
 * instance in the companion and dismisses any earlier one that is still added.
 */
package address.bottomsheet

import app.country.CountryConfigManager
import app.adapter.AddressListAdapter
import address.ui.AddAddressView
import app.cart.CheckoutCartViewModel
import app.address2.AddressViewModel2
import app.cart6.CheckoutAnalytics
import app.analytics3.DeliveryHelper
import app.analytics.tracker.AnalyticsTracker
import app.base.AppComponentHolder
import ui.cityarea.AddAddressFragment
import ui.cityarea.SelectCityAndAreaFragment
import navigation.FragmentNavigator
import app.logging.Logger2
import app.databinding3.ListContainerBinding
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivityV2
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.address.AddressResponse
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlinx.coroutines.launch

class HorizontalAddressFragment : BaseBottomSheetFragment<ListContainerBinding>(),
    AddressListAdapter.DefaultAddressListener, AddAddressView.AddressAddedListener {
    /**
     * Holds the list from the last successful load and stays null until then; preselectAddress
     * searches it and the adapter is built from it.
     */
    private var addresses: List<Address>? = null
    private var addressAdapter: AddressListAdapter? = null
    /**
     * The address that confirmSelection marks and persists. It is set to the first loaded item,
     * then replaced by an adapter pick or by a newly added address.
     */
    private var selectedAddress: Address? = null
    /**
     * Both analytics strings stay empty when the arguments lack them, and are passed on to the
     * adapter, the add-address form and screen tracking.
     */
    private var analyticsScreenName = ""
    private var analyticsScreenType = ""

    @Inject
    lateinit var addressViewModel: AddressViewModel2

    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var cartViewModel: CheckoutCartViewModel

    @Inject
    lateinit var cartOOSAnalytics: CheckoutAnalytics

    private fun observeViewModel() {
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        // Only true emissions dismiss the sheet, which is how a selection made in the cart flow
        // closes it.
        viewLifecycleOwner.lifecycleScope.launch {
            cartViewModel.getCartRefreshEvents().collect { value ->
                if (value) {
                    dismiss()
                }
            }
        }
        addressViewModel.getAddressesLiveData().observe(viewLifecycleOwner) { dataWrapper ->
            onAddressesLoaded(dataWrapper)
        }
    }

    private fun onAddressesLoaded(dataWrapper: DataWrapper<AddressResponse>) {
        // 0: loading, 1: addresses loaded, 2: error
        when (dataWrapper.status?.currentState) {
            DataState.State.LOADING -> {
                binding!!.loadingContainer.showLoading()
            }
            DataState.State.SUCCESS -> {
                // A null payload leaves addresses null, which the empty check below treats the
                // same as an empty list.
                val response = dataWrapper.data as AddressResponse?
                addresses = response?.addresses
                binding!!.recyclerList.setVisibility(View.VISIBLE)
                binding!!.recyclerList.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // When the fragment has no context, the list is not rebuilt, but the loading
                // indicator is still hidden after this block.
                context?.let {
                    if (addresses.isNullOrEmpty()) {
                        // With no saved addresses, the cart activities open the add-address form
                        // with a count of 0, and other hosts swap this sheet for the city and area
                        // picker.
                        finishSelection(0)
                        binding!!.recyclerList.setVisibility(View.GONE)
                        binding!!.firstTitle.setText(
                            if (context != null) getString(R.string.add_new_address_delivery_slot) else null)
                    } else {
                        binding!!.recyclerList.setVisibility(View.VISIBLE)
                        // The first item becomes the held selection. preselectAddress only sets
                        // isAddressSelected flags on list items, which the adapter then receives,
                        // and it does not change selectedAddress.
                        selectedAddress = addresses?.get(0)
                        preselectAddress()
                        addressAdapter =
                            AddressListAdapter(
                                addresses as MutableList<Address>,
                                it,
                                R.layout.user_address_layout_row_item, analyticsScreenName, analyticsScreenType
                            ).also { it.setDefaultAddressListener(this@HorizontalAddressFragment)
                            }
                        addressAdapter?.setSelectionMode(true)
                        binding!!.recyclerList.adapter = addressAdapter
                    }
                }
                binding!!.loadingContainer.hideLoading()
            }
            // On error only the loader is hidden, so any list shown before stays on screen.
            DataState.State.ERROR -> {
                binding!!.loadingContainer.hideLoading()
            }
        }
    }

    override fun getTheme(): Int {
        return com.cysanex.base.R.style.BottomSheetDialogTheme
    }

    override val layout: Int
        get() = R.layout.fragment_bottom_horizontal_sheet_address

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inject dependencies once at the start
        CarrefourApplication.getInstance().appComponent.inject(this)
    }

    /**
     * Adds the sheet with a plain commit. An IllegalStateException, for example after the host has
     * saved its state, is swallowed, and the sheet is then simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (ignore: IllegalStateException) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Deliberately saves nothing, so the sheet is always recreated from scratch.
    }

    override fun initiView() {
        binding!!.secondTitle.setOnClickListener { view: View? ->
            onAddAddressClicked(view)
        }
        // The arguments come from newInstance. Without them, the analytics fields keep their empty
        // defaults.
        val bundle = getArguments()
        if (bundle != null) {
            analyticsScreenName = bundle.getString("analyticsScreenName") ?: ""
            analyticsScreenType = bundle.getString("analyticsScreenType") ?: ""
        }
        // The action label depends on the host: inside either cart activity it offers a new
        // delivery address, and elsewhere it offers a new location.
        binding!!.secondTitle.setText(
            getString(
                if (context is CartActivity || context is CartActivityV2) R.string.add_new_address_delivery_slot else R.string.select_new_location
            )
        )
        // The stored address id is pushed into the view model before the fetch starts.
        addressViewModel.getAddressIdLiveData().setValue(sharedPreferences.getAddressId())
        addressViewModel.fetchAddresses(
            CountryConfigManager.getSelectedStoreId(),
            AppComponentHolder.getInstance().getLanguageManager().getCurrentLanguage()
        )
        // The loader shown here is cleared only when onAddressesLoaded gets SUCCESS or ERROR.
        binding!!.loadingContainer.showLoading()
        openAddressesPage()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(DialogInterface.OnShowListener { dialogInterface ->
            onDialogShown(
                dialog,
                dialogInterface
            )
        })
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Detaches the address observer before dismissal, so later emissions from the shared view
        // model do not reach a closing sheet.
        addressViewModel.getAddressesLiveData().removeObservers(viewLifecycleOwner)
        super.onDismiss(dialog)
    }

    private fun onDialogShown(dialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        // design_bottom_sheet is the Material dialog's sheet container. Forcing it to
        // STATE_EXPANDED shows the whole list without the user dragging it up.
        val bottomSheet =
            dialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behaviour = BottomSheetBehavior.from(bottomSheet)
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Adapter callback: the address list is refreshed first, then the tapped address is confirmed
     * just as an added one would be.
     */
    override fun onDefaultAddressSelected(address: Address?) {
        addressViewModel.triggerRefresh()
        selectedAddress = address
        confirmSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /**
     * A null count becomes 0. The sheet is made cancelable, and the form container is shown even
     * when the other branch has already dismissed it.
     */
    private fun finishSelection(addressesLength: Int?) {
        setCancelable(true)
        if (context is CartActivity || context is CartActivityV2) {
            openAddAddressSheet(addressesLength ?: 0)
        } else {
            dismiss()
            val fragment = SelectCityAndAreaFragment.Factory.createFragment()
            fragment.show(requireFragmentManager(), "")
        }
        binding!!.frameContainer.setVisibility(View.VISIBLE)
    }

    /**
     * Marks and persists the selection, then checks whether its delivery-area code changed. In
     * cart activities the sheet stays open here and closes only when the cart refresh event emits true;
     * elsewhere it is dismissed at once.
     */
    private fun confirmSelection() {
        selectedAddress?.setAddressSelected(true)
        DeliveryHelper.saveAddress(selectedAddress, sharedPreferences)
        DeliveryHelper.saveAddressJson(selectedAddress, sharedPreferences)
        // Passes null when the address or its delivery area is missing.
        addressViewModel.checkAddressChanged(selectedAddress?.getDeliveryArea()?.getCode())
        if (context is CartActivity || context is CartActivityV2) {
            cartOOSAnalytics.addressChange(analyticsScreenName)
            cartViewModel.setSelectedAddress(selectedAddress)
            cartViewModel.startNowFlow()
        } else {
            dismiss()
        }
    }

    /**
     * found becomes true only when a saved address exists and its id matches one in the
     * list. Otherwise the default-address fallback runs.
     */
    private fun preselectAddress() {
        val address = DeliveryHelper.loadSavedAddress()
        var found = false
        if (address != null) {
            // Matching is by id, and the saved address's own flag is copied, so the match can also
            // end up unselected. For example, if saved id 7 is in the list, item 7 takes the saved
            // flag; if saved id 9 is not in the list, the first item with defaultAddress set is
            // flagged true instead.
            val matchingAddress = addresses?.firstOrNull { it.id == address.id }
            matchingAddress?.isAddressSelected = (address.isAddressSelected)
            found = matchingAddress != null
        }
        if (!found) {
            val defaultAddress = addresses?.firstOrNull { it.defaultAddress }
            defaultAddress?.isAddressSelected = (true)
        }
    }

    private fun onAddAddressClicked(view: View?) {
        val adapter = binding!!.recyclerList.adapter
        // The item count is null when no adapter exists yet, which finishSelection turns into 0.
        // With three addresses listed, the form opens with addressesLength 3.
        val addressesLength = adapter?.itemCount
        finishSelection(addressesLength)
    }

    private fun openAddAddressSheet(addressesLength: Int) {
        val bundle = Bundle()
        bundle.putInt("addressesLength", addressesLength)
        val address: Address? = DeliveryHelper.getCachedAddress()
        // A cached address that is not yet complete prefills the form with its town and area name.
        if (address != null && !address.isAddressCompleted) {
            bundle.putString("city", address.getTown())
            bundle.putString("area", address.getDeliveryArea().getName())
        }
        val addAddressFragment: AddAddressFragment =
            AddAddressFragment.newInstance(bundle)
        addAddressFragment.setAnalyticsScreenName(analyticsScreenName)
        addAddressFragment.setListener(this)
        // The form is added to layout_add_address through the child fragment manager, so it lives
        // and goes away with this sheet.
        FragmentNavigator.addFragment(
            childFragmentManager, addAddressFragment,
            R.id.layout_add_address
        )
    }

    override fun onAddressAdded(addedAddress: Address) {
        // Hides the form and refetches the list so it includes the new address. confirmSelection
        // then persists that address without waiting for the fetch.
        binding!!.frameContainer.setVisibility(View.GONE)
        binding!!.firstTitle.setText(
            if (context != null) getString(R.string.select_your_delivery_address) else null
        )
        addressViewModel.fetchAddresses(
            CountryConfigManager.getSelectedStoreId(),
            AppComponentHolder.getInstance().getLanguageManager().getCurrentLanguage()
        )
        selectedAddress = addedAddress
        cartViewModel.setSelectedAddress(addedAddress)
        confirmSelection()
    }

    private fun openAddressesPage() {
        // The screen path is the analytics name plus "/addresses": "cart" gives "cart/addresses",
        // and an empty name gives "/addresses".
        context?.let { AnalyticsTracker.trackScreen(it, "$analyticsScreenName/addresses") }
    }

    companion object {
        /**
         * Static reference to the last sheet created. newInstance replaces it, and nothing in this
         * class clears it on dismiss.
         */
        var current: HorizontalAddressFragment? = null

        fun newInstance(
            analyticsScreenName: String?,
            analyticsScreenType: String?,
        ): HorizontalAddressFragment {
            // A previous sheet is dismissed only while it is added and not already being removed.
            // An IllegalStateException is logged, and the reference is replaced in either case.
            if (this.current != null) {
                try {
                    if (this.current?.isAdded != null && this.current!!.isAdded &&
                            this.current!!.isRemoving == false) {
                        this.current!!.dismiss()
                    }
                } catch (e: IllegalStateException) {
                    Logger2.log("Handle IllegalStateException and make addressFragment null")
                }
                this.current = null
            }
            this.current = HorizontalAddressFragment()
            val bundle = Bundle()
            bundle.putString("analyticsScreenName", analyticsScreenName)
            bundle.putString("analyticsScreenType", analyticsScreenType)
            this.current?.arguments = bundle
            return current!!
        }
    }
}
