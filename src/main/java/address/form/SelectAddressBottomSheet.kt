/*
 * Shows the user's saved addresses as a horizontal list in a bottom sheet that back presses and
 * outside taps cannot dismiss. Dagger injects the view model and preferences in onCreate.
 * setupDialog then restores the analytics arguments and builds the adapter, and initiView wires
 * the adapter callback and requests the address list. Results arrive through AddressViewModel
 * LiveData, which handleAddressState turns into loader, count and list updates. Tapping an
 * address, adding one or pressing close each dismisses the sheet. Before dismissing, each may
 * notify the caller through callbacks that SelectAddressLauncher.newInstance stores in fields.
 */
package address.form

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import address.databinding.AddressListContentBinding
import injection.AddressComponent
import address.ui2.AddressListAdapter
import app.base.AppComponentHolder
import app.callback2.ItemListener
import app.country.CountryConfigManager
import app.impression.getFragmentFormattedString
import app.impression.getFragmentString
import app.ui.binding.hide
import app.ui.binding.show
import com.jalladex.carrefouruae.address.R
import com.jalladex.carrefouruae.address.ui.AddressActivity
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.address.AddressResponse
import com.cysanex.base.feature.address.AddressUtils
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.BundleBuilder
import com.cysanex.base.utils.TextUtils2
import com.cysanex.base.utils.hasValue
import com.cysanex.base.utils.isInvalidCoordinate
import com.cysanex.base.utils.toSafeString
import com.cysanex.base.viewmodel.UiResult
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import location.LocationModule
import javax.inject.Inject

class SelectAddressBottomSheet : BaseBottomSheetFragment<AddressListContentBinding>() {

    /**
     * Both injected fields are filled by initDagger in onCreate. Anything that reads them needs
     * onCreate to have run first.
     */
    @Inject
    lateinit var addressViewModel: AddressViewModel
    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    /**
     * Assigned in initiView from the progress bar binding. It is passed to showProgressBar
     * whenever loading starts.
     */
    private lateinit var loaderAnimatedView: ImageView
    /**
     * Created in setupDialog. initiView sets its callback and attaches it to the list.
     */
    private lateinit var existingAddressAdapter: AddressListAdapter

    /**
     * Both are empty until restoreArguments fills them. They are sent with every analytics call
     * and to AddressActivity. A type of cart also changes what the add button does.
     */
    private var analyticsScreenName = ""
    private var analyticsScreenType = ""
    /**
     * Set only by SelectAddressLauncher.newInstance. They are not stored in the arguments, so
     * restoreArguments does not bring them back.
     */
    private var onAddressSelected: ((Address) -> Unit)? = null
    private var onConfirm: (() -> Unit)? = null
    private var onCartAction: (() -> Unit)? = null

    override val layout: Int get() = R.layout.fragment_select_address_bottom_sheet

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun initiView() {
        binding.toolbar.titleText.setText(getFragmentString(R.string.str_select_address))
        loaderAnimatedView = binding.progressBar.mafLoaderview

        binding.toolbar.closeButton.setOnClickListener { onConfirmClick(it) }
        binding.addNewAddressButton.setOnClickListener { onAddAddressClick(it) }

        // The store id and current language come from the app-wide user settings, so the list
        // matches the active store.
        val storeId = AppComponentHolder.get().userSettings.tryToGetStoreID()
        val currentLanguage = AppComponentHolder.get().userSettings.getCurrentLanguage()
        addressViewModel.getAddress(storeId, currentLanguage, true)

        existingAddressAdapter.setCallback(object : ItemListener<Address> {
            override fun onItemTapped(item: Address, position: Int) {

                //reset all previous address data
                addressViewModel.reset()
                addressViewModel.resetValueAfterAddressAction()

                // If either coordinate fails isInvalidCoordinate(true), the address is saved in
                // preferences and handleMapAddress decides whether it needs a location. Only an
                // address with both coordinates valid is published on the selected address event.
                if (item.longitude.isInvalidCoordinate(true) ||
                    item.latitude.isInvalidCoordinate(true)
                ) {
                    baseSharedPreferences.saveSelectedAddress(item)
                    handleMapAddress()
                } else {
                    AddressController.getSelectedAddressEvent().onNext(item)
                }

                // Runs for both branches, after the address is stored or published and before the
                // sheet closes.
                onAddressSelected?.invoke(item)
                logExistingAddressSelected(item)
                dismiss()
            }

            override fun onItemsUpdated() {}
        })
        binding.existingAddressesList.setHasFixedSize(true)
        binding.existingAddressesList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.existingAddressesList.adapter = existingAddressAdapter
    }

    /**
     * Dismisses before calling onConfirm. Since the sheet is not cancelable, this close button is
     * the way to leave without choosing an address.
     */
    private fun onConfirmClick(view: View?) {
        dismiss()
        onConfirm?.invoke()
    }

    private fun onAddAddressClick(view: View) {
        // When opened from the cart and the cart revamp toggle is on, adding is handed to
        // onCartAction. Otherwise the view model is reset and marked as a new-address flow, the
        // action is logged, and AddressActivity starts with request code 1.
        if (analyticsScreenType == "cart" && FeatureToggleHelperImp.isFeatureSupported(
                "cart.cart_revamp_flutter.enabled"
            )
        ) {
            onCartAction?.invoke()
        } else {
            addressViewModel.isAddressAddedFromMore = false
            addressViewModel.reset()
            addressViewModel.resetValueAfterAddressAction()
            addressViewModel.isUserAddNewAddress = true

            addressViewModel.logAddNewAddress(analyticsScreenType, analyticsScreenName)

            startActivityForResult(
                AddressActivity.createIntent(
                    view.context,
                    true,
                    fromScreenType = analyticsScreenType,
                    fromScreenName = analyticsScreenName
                ), 1
            )
        }
        // Reached on both paths, so the sheet always closes after the add button is pressed.
        dismiss()
    }

    private fun logExistingAddressSelected(address: Address) {
        // An address without a delivery area is logged with an empty area code.
        val deliveryAreaCode = if (address.deliveryArea != null) address.deliveryArea
            .code.toSafeString()
        else
            ""
        addressViewModel.logSelectExistingAddress(
            analyticsScreenType,
            analyticsScreenName,
            address.town,
            deliveryAreaCode
        )
    }

    private fun handleMapAddress() {
        // Acts only when map addresses are supported, the user is logged in, and either saved
        // coordinate is blank. If a location is already saved, nothing changes.
        if (addressViewModel.isAddressWithMapSupported() &&
            baseSharedPreferences.isUserLoggedIn() && (TextUtils2.isNullOrBlank(
                baseSharedPreferences.getSavedLatitude()
            ) ||
                    TextUtils2.isNullOrBlank(baseSharedPreferences.getSavedLongitude()))
        ) {
            val selectedAddress = baseSharedPreferences.getSelectedAddress()
            // Cleared in every branch below once the outer condition holds.
            baseSharedPreferences.setAddressSelectedFromMap(false)
            // With no selected address, the country's default coordinates become the saved
            // location.
            if (selectedAddress == null) {
                baseSharedPreferences.saveLocation(
                    CountryConfigManager.getDefaultLatitude(),
                    CountryConfigManager.getDefaultLongitude()
                )
            } else {
                if (selectedAddress.latitude.isInvalidCoordinate(true) ||
                    selectedAddress.longitude.isInvalidCoordinate(true)
                ) {
                    // Reopens the address screen only when the view model already holds an address
                    // id that differs from the selected one. A matching or absent id leaves
                    // everything unchanged.
                    if (addressViewModel.getAddressId().hasValue() &&
                        addressViewModel.getAddressId().toSafeString() != selectedAddress.id
                    ) {
                        addressViewModel.isAddressAddedFromMore = false
                        addressViewModel.reset()
                        addressViewModel.isNewAddressRequest = false
                        // Loads the selected address into the view model before AddressActivity
                        // starts, after reset cleared the old state, so the activity edits this
                        // address. The screen is reported as home.
                        addressViewModel.loadAddress(selectedAddress)
                        startActivityForResult(
                            AddressActivity.createIntent(
                                requireContext(),
                                baseSharedPreferences.isUserLoggedIn(),
                                fromScreenType = "home",
                                fromScreenName = "home"
                            ),
                            1
                        )
                    }
                } else {
                    // Valid coordinates on the selected address become the saved location
                    // directly.
                    baseSharedPreferences.saveLocation(
                        selectedAddress.latitude.toSafeString(),
                        selectedAddress.longitude.toSafeString()
                    )
                }
            }
        }
    }

    private fun bindObservers() {
        // The loader observer is owned by the fragment itself. The address observer is owned by
        // the view lifecycle and is also removed explicitly in onDestroyView.
        addressViewModel.getLoader().observe(this, Observer { loading ->
            updateLoader(loading)
        })
        addressViewModel.getAddressLiveData()
            .observe(viewLifecycleOwner) { state: UiResult<AddressResponse> ->
                handleAddressState(state)
            }
    }

    private fun initDagger() {
        // Builds the address component on top of the app component with a fresh LocationModule and
        // injects this fragment. The lateinit fields are unusable until this returns.
        AddressComponent.builder()
            .appModule(AppComponentHolder.get().appComponent)
            .build()
            .createAddressComponent(LocationModule())
            .injectAddressSearchView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, only the explicit dismiss calls in this class close the sheet.
        isCancelable = false
        initDagger()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view exists only after showing, so expansion is deferred to the show listener.
        dialog.setOnShowListener { dialog1 -> expandBottomSheet(dialog, dialog1) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observers are registered before the base class creates the view, so each view creation
        // binds them again.
        bindObservers()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Address observers are removed while the view lifecycle is still valid, before the base
        // teardown.
        unbindObservers()
        super.onDestroyView()
    }

    private fun unbindObservers() {
        addressViewModel.getAddressLiveData().removeObservers(viewLifecycleOwner)
    }

    private fun updateLoader(loading: Boolean) {
        if (loading) {
            showProgressBar(loaderAnimatedView, binding.progressBar.progressBarLayout)
        } else {
            hideProgressBar(binding.progressBar.progressBarLayout)
        }
    }

    private fun handleAddressState(state: UiResult<AddressResponse>) {
        // Loading shows the progress bar. Success fills the list and counts, then hides the loader
        // even if the response or its list is null. Error hides both the loader and the list
        // section. Any other state is ignored.
        if (state is UiResult.MessageLoading) {
            showProgressBar(loaderAnimatedView, binding.progressBar.progressBarLayout)
        } else if (state is UiResult.MessageSuccess) {
            val response = state.data
            if (response != null) {
                var addresses = response.addresses
                if (addresses != null) {
                    // unverified addresses are hidden when the address revamp is enabled
                    if (FeatureToggleHelperImp.isFeatureSupported("flutter.address_revamp.enabled")) {
                        // For example, with three addresses of which one is UNVERIFIED and the
                        // toggle on, both headings show 2 and the adapter receives two items.
                        addresses = addresses.filter { it.status != AddressUtils.UNVERIFIED }
                    }
                    binding.layoutAddresses.show()
                    // Both headings use the size after filtering, so they always match what the
                    // adapter shows.
                    binding.existingAddressesText.text =
                        getFragmentFormattedString(R.string.str_existing_addresses, addresses.size)
                    binding.deliveryAddressesText.text =
                        getFragmentFormattedString(R.string.str_delivery_addresses, addresses.size)
                    existingAddressAdapter.setAddresses(addresses, true)
                }
            }
            hideProgressBar(binding.progressBar.progressBarLayout)
        } else if (state is UiResult.MessageError) {
            hideProgressBar(binding.progressBar.progressBarLayout)
            binding.layoutAddresses.hide()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Arguments are restored here before the adapter is created. initiView reads the analytics
        // fields later.
        SelectAddressLauncher.restoreArguments(this)
        existingAddressAdapter = AddressListAdapter(requireContext())
    }

    private fun expandBottomSheet(
        dialog: BottomSheetDialog,
        dialogInterface: DialogInterface
    ) {
        val bottomSheet = dialog
            .findViewById<View>(MaterialR.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Sets the state only when a behavior is found for the sheet view, so the sheet opens
        // fully expanded rather than half open.
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    object SelectAddressLauncher {
        /**
         * The analytics strings go into the arguments so they survive recreation. The callbacks go
         * into plain fields.
         */
        fun newInstance(
            analyticsScreenName: String,
            analyticsScreenType: String,
            onAddressSelected: ((Address) -> Unit)? = null,
            onConfirm: (() -> Unit)? = null,
            onCartAction: (() -> Unit)? = null,
        ): SelectAddressBottomSheet {
            val selectAddressBottomSheet = SelectAddressBottomSheet()
            val bundle = BundleBuilder.create()
                .putString("extra_analytics_screen_name", analyticsScreenName)
                .putString("extra_analytics_screen_type", analyticsScreenType)
                .bundle
            selectAddressBottomSheet.arguments = bundle
            selectAddressBottomSheet.onAddressSelected = onAddressSelected
            selectAddressBottomSheet.onConfirm = onConfirm
            selectAddressBottomSheet.onCartAction = onCartAction
            return selectAddressBottomSheet
        }

        /**
         * Missing keys default to empty strings. With no arguments at all, both fields keep their
         * empty initial values.
         */
        fun restoreArguments(selectAddressBottomSheetFragment: SelectAddressBottomSheet) {
            selectAddressBottomSheetFragment.arguments?.let {
                selectAddressBottomSheetFragment.analyticsScreenName =
                    it.getString("extra_analytics_screen_name", "")
                selectAddressBottomSheetFragment.analyticsScreenType =
                    it.getString("extra_analytics_screen_type", "")
            }
        }
    }
}
