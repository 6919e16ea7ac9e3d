/*
 * Lists the user's saved addresses and lets them edit, delete or add addresses. onCreate injects
 * dependencies, builds the adapter with a listener, binds observers to three LiveData streams of
 * AddressViewModel and requests the list; those streams then drive the loader, the list, the
 * header count and the error layout. Edit and add open AddressActivity for a result, and a
 * RESULT_OK return refetches the list. pendingDeletePosition connects the delete dialog to the
 * later delete result, so the removed row is the one the user confirmed.
 */
package com.jalladex.carrefouruae.address.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import address.databinding.MyAddressesBinding
import injection.AddressComponent
import address.injection.AddressInjector
import address.listener.AddressChangeListener
import address.ui2.SavedAddressAdapter
import app.base.AppComponentHolder
import app.impression.getContextFormattedString
import app.impression.getContextString
import app.ui.binding.hide
import app.ui.binding.isVisible
import app.ui.binding.show
import app.picker.toIntOrZero
import com.jalladex.carrefouruae.address.R
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.address.AddressResponse
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseComponentProvider
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.UiResult
import location.LocationModule
import statusbar.StatusBarHelper
import javax.inject.Inject

class MyAddressesActivity : BaseComponentProvider() {

    @Inject
    lateinit var sharedUtils: DataSourceProvider

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    private lateinit var binding: MyAddressesBinding

    private var addressListAdapter: SavedAddressAdapter? = null

    @Inject
    lateinit var addressViewModel: AddressViewModel
    /**
     * Row awaiting deletion, or -1 when none. Set when the delete dialog opens and reset by the
     * delete result.
     */
    private var pendingDeletePosition = -1
    private var editedPosition = -1

    /**
     * The two request codes are handled the same way in onActivityResult.
     */
    private val requestAddAddress = 1
    private val requestEditAddress = 2

    override fun logScreenOpenEvent() {}

    /**
     * Built once and cached in mComponent, so later calls return the same injector.
     */
    override fun getComponent(): AddressInjector? {
        if (mComponent == null) {
            mComponent = AddressComponent.builder()
                .appModule(AppComponentHolder.getInstance().getAppComponent())
                .build()
                .createAddressComponent(LocationModule())
        }
        return mComponent as AddressInjector?
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed returns leave the current list as it is.
        if ((requestCode == requestAddAddress || requestCode == requestEditAddress) && resultCode == RESULT_OK) {
            addressViewModel.fetchAddress(baseSharedPreferences.tryToGetStoreID(), baseSharedPreferences.getCurrentLanguage())
        }
    }

    private val addressActionListener = object : AddressChangeListener {
        // Opens the edit screen for the tapped address and stores its row position.
        override fun onAddressAdded(address: Address, position: Int) {
            addressViewModel.isAddressAddedFromMore = true
            editedPosition = position
            // The view-model state is cleared before loadAddress, so the edit screen starts from
            // this address only. isNewAddressRequest = false keeps it in edit mode.
            addressViewModel.resetValueAfterAddressAction()
            addressViewModel.reset()
            addressViewModel.isNewAddressRequest = false
            addressViewModel.loadAddress(address)
            // launch edit screen with selected address
            startActivityForResult(
                AddressActivity.createIntent(
                        this@MyAddressesActivity,
                        baseSharedPreferences.isUserLoggedIn(),
                        fromScreenType = "my_addresses",
                        fromScreenName = "/myaddress"
                ), requestEditAddress
               )

        }

        override fun onAddressUpdated(address: Address, position: Int) {
            // The position is kept so onDeleteStateChanged can remove this row once the server
            // confirms.
            pendingDeletePosition = position
            showDeleteDialog(address)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = getComponent()
        // Injection must come before any use of addressViewModel or baseSharedPreferences below.
        component?.injectMyAddressesActivity(this)
        binding = MyAddressesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, BaseR.color.colorF7F8F9))
        binding.setErrorVisible(FeatureToggleHelperImp.isNewCarrefourNowJourneySupported())
        addressListAdapter = SavedAddressAdapter(this).apply {
            setCallback(addressActionListener)
        }
        // Observers are bound before getAddress, so the loader and result emissions of that
        // request reach this screen.
        bindObservers()
        binding.existingAddressesList.layoutManager = LinearLayoutManager(this)
        binding.existingAddressesList.adapter = addressListAdapter

        addressViewModel.getAddress(baseSharedPreferences.tryToGetStoreID(), baseSharedPreferences.getCurrentLanguage(), true)

        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.addNewAddressButton.setOnClickListener { onAddAddressClicked(it) }
        // Reset on every open; openAddAddress sets it to true only when the add screen is
        // launched.
        addressViewModel.isUserAddNewAddress = false
    }

    override fun onDestroy() {
        // Observers are removed and pending disposables disposed before the base class tears down.
        unbindObservers()
        super.onDestroy()
    }

    /**
     * The dialog's own setCancelable(false) overrides the builder's true, so back and outside taps
     * do nothing and only Yes or No closes it.
     */
    private fun showDeleteDialog(addressToDelete: Address) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getContextString(R.string.confirm_message_delete))
        builder.setCancelable(true)
        builder.setPositiveButton(getContextString(R.string.yes)) { dialog, which -> deleteAddressConfirmed(addressToDelete, dialog, which) }
        builder.setNegativeButton(getContextString(R.string.no)) { dialog, which -> dismissDialog(dialog, which) }

        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    private fun deleteAddressConfirmed(addressToDelete: Address, dialog: DialogInterface, which: Int) {
        // The outcome arrives through getDeleteAddressEvent and is handled in
        // onDeleteStateChanged, not here.
        addressViewModel.deleteAddress(baseSharedPreferences.tryToGetStoreID(), baseSharedPreferences.getCurrentLanguage(), addressToDelete.id )
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    private fun showContent() {
        binding.errorLayout.hide()
        binding.myAddressesLayout.show()
    }

    private fun isLoaderVisible() = binding.progressBar.progressBarLayout.isVisible

    private fun openAddAddress() {
        // Ignore the click while the addresses are still loading
        if (!isLoaderVisible()) {
            // The stored selection and view-model state are cleared so the add screen starts
            // empty; isUserAddNewAddress marks it as a new address.
            baseSharedPreferences.clearSelectedAddress()
            addressViewModel.reset()
            addressViewModel.resetValueAfterAddressAction()
            addressViewModel.isUserAddNewAddress = true
            startActivityForResult(
                    AddressActivity.createIntent(
                            this,
                        baseSharedPreferences.isUserLoggedIn(),
                        fromScreenType = "my_addresses",
                        fromScreenName = "/myaddress"
                    ),
                    requestAddAddress
            )
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onAddAddressClicked(view: View) {
        // Only the header button sets isAddressAddedFromMore; the empty-state button calls
        // openAddAddress without it.
        addressViewModel.isAddressAddedFromMore = true
        openAddAddress()
    }

    /**
     * All four error views are fetched with !!, so the inflated layout must contain them. Each is
     * shown first, then the branch hides or fills what it needs.
     */
    private fun showErrorState(addressErrorState: AddressErrorState) {

        binding.errorLayout.show()
        binding.myAddressesLayout.hide()

        val errorImage = findViewById<ImageView>(BaseR.id.error_image)!!
        val errorMessageText = findViewById<TextView>(BaseR.id.error_msg_text)!!
        val errorMessageTwoText = findViewById<TextView>(BaseR.id.error_msg_two_text)!!
        val errorButton = findViewById<Button>(BaseR.id.error_button)!!

        errorImage.show()
        errorMessageText.show()
        errorMessageTwoText.show()
        errorButton.show()

        when (addressErrorState) {
            AddressErrorState.ADDRESS_NOT_FOUND -> {
                errorImage.setImageResource(BaseR.drawable.emptystate_address)
                errorMessageText.text = getContextString(R.string.no_saved_addresses_message)
                errorMessageTwoText.hide()
                errorButton.text = getContextString(R.string.str_add_address)
                errorButton.setOnClickListener { onEmptyAddAddressClicked(it) }
            }
            AddressErrorState.SYSTEM_ERROR -> {
                errorImage.setImageResource(BaseR.drawable.system_error)
                errorMessageText.text = getContextString(BaseR.string.generic_error_message_text)
                errorMessageTwoText.text = getContextString(BaseR.string.generic_fixing_message_text)
                errorButton.text = getContextString(BaseR.string.retry_text)
                errorButton.setOnClickListener { onRetryClicked(it) }
            }
            // showContent undoes the layout switch above, so a failed delete keeps the list
            // visible and only shows an alert.
            AddressErrorState.DELETE_ADDRESS -> {
                showContent()
                AlertDialogUtils.showAlertDialog(this, getContextString(BaseR.string.generic_error_message_text), "#FFEE2527", getContextString(R.string.str_ok),null)
            }
        }
    }

    private fun onEmptyAddAddressClicked(view: View) {
        openAddAddress()
    }

    private fun onRetryClicked(view: View) {
        addressViewModel.fetchAddress(baseSharedPreferences.tryToGetStoreID(), baseSharedPreferences.getCurrentLanguage())
    }

    private fun bindObservers() {
        addressViewModel.getLoader().observe(this, ::onLoaderChanged)
        addressViewModel.getAddressLiveData().observe(this, ::onAddressStateChanged)
        addressViewModel.getDeleteAddressEvent().observe(this, ::onDeleteStateChanged)
    }

    private fun hideLoader() {
        hideProgressBar(binding.progressBar.progressBarLayout)
    }

    private fun showLoader() {
        showProgressBar(binding.progressBar.mafLoaderview, binding.progressBar.progressBarLayout)
    }

    private fun unbindObservers() {
        addressViewModel.getAddressLiveData().removeObservers(this)
        addressViewModel.getLoader().removeObservers(this)
        addressViewModel.getDeleteAddressEvent().removeObservers(this)
        compositeDisposable.dispose()
    }

    private fun onLoaderChanged(isLoaderVisible: Boolean) {
        if (isLoaderVisible) {
            showLoader()
        } else {
            hideLoader()
        }
    }

    /**
     * On success with a null address list only the loader is hidden. An empty list still updates
     * the header and adapter before switching to the empty state.
     */
    private fun onAddressStateChanged(state: UiResult<*>) {
        when {
            state is UiResult.MessageLoading -> showLoader()
            state is UiResult.MessageSuccess<*> -> {
                hideLoader()
                (state as UiResult.MessageSuccess<AddressResponse>).data?.apply {
                    addresses?.apply {
                        showContent()
                        // The header shows the count from the response, e.g. 3 addresses formats
                        // str_existing_addresses with 3.
                        binding.deliveryAddressesHeader.text = getContextFormattedString(R.string.str_existing_addresses, this.size)
                        addressListAdapter?.setAddresses(this, true)
                        if(isEmpty()) {
                            showErrorState(AddressErrorState.ADDRESS_NOT_FOUND)
                        }
                        else {
                            showContent()
                        }
                    }
                }

            }
            state is UiResult.MessageError -> {
                hideLoader()
                showErrorState(AddressErrorState.SYSTEM_ERROR)
            }
        }

    }

    private fun onDeleteStateChanged(state: UiResult<*>) {
        when {
            state is UiResult.MessageSuccess<*> -> {
                if (pendingDeletePosition > -1) {
                    addressListAdapter?.removeAddressAt(pendingDeletePosition)
                    pendingDeletePosition = -1
                    // The count is re-read from the adapter after removal; a null adapter gives 0
                    // through toIntOrZero.
                    binding.deliveryAddressesHeader.text = getContextFormattedString(R.string.str_existing_addresses, addressListAdapter?.itemCount.toIntOrZero())
                }
                addressListAdapter?.apply {
                    // Runs on every successful delete, even with no pending position. When the
                    // last address is gone the stored selection and its id are cleared and the
                    // empty state is shown.
                    if (itemCount == 0) {
                        baseSharedPreferences.clearSelectedAddress()
                        baseSharedPreferences.saveSelectedAddressId("")
                        showErrorState(AddressErrorState.ADDRESS_NOT_FOUND)
                    }
                }
            }
            state is UiResult.MessageError -> {
                // Reset so a later success cannot remove a row whose delete failed.
                pendingDeletePosition = -1
                showErrorState(AddressErrorState.DELETE_ADDRESS)
            }
        }

    }

    /**
     * ADDRESS_NOT_FOUND and SYSTEM_ERROR replace the list with the error layout; DELETE_ADDRESS
     * keeps the list and shows an alert.
     */
    enum class AddressErrorState {
        ADDRESS_NOT_FOUND,
        SYSTEM_ERROR,
        DELETE_ADDRESS
    }

}
