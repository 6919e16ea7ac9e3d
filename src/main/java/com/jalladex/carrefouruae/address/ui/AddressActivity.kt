package com.jalladex.carrefouruae.address.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import address.databinding.ActivityAddressBinding
import address.form.AddEditAddressFormFragment
import address.form.ChooseLocationFragment
import injection.AddressComponent
import address.injection.AddressInjector
import app.base.AppComponentHolder
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.presentation.BaseComponentProvider
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import app.places.PlaceSearchViewModel
import location.LocationModule
import javax.inject.Inject

/**
 * The native address flow (the Flutter one is AddressFlutterActivity): the location picker and
 * the address form, shown in content_frame. The form opens on the view model's edit event and the
 * picker again on its modify-location event; back goes to the previous step, and from the first
 * one closes the screen unless the caller forbade it.
 */
class AddressActivity : BaseComponentProvider() {

    @Inject
    lateinit var addressViewModel: AddressViewModel

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var placeSearchViewModel: PlaceSearchViewModel

    @Inject
    lateinit var appUtils: DataSourceProvider

    private lateinit var binding: ActivityAddressBinding

    private var isUserLoggedIn = false
    private var isDeliverySlotHeader = false
    private var backPressAllowed = true

    override fun logScreenOpenEvent() {}

    override fun getComponent(): AddressInjector? {
        if (mComponent == null) {
            mComponent = AddressComponent.builder()
                .appModule(AppComponentHolder.getInstance().getAppComponent())
                .build()
                .createAddressComponent(LocationModule())
        }
        return mComponent as AddressInjector?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent()?.injectAddressActivity(this)
        binding = ActivityAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isUserLoggedIn = intent.getBooleanExtra(EXTRA_USER_LOGGED_IN, false)
        isDeliverySlotHeader = intent.getBooleanExtra(EXTRA_DELIVERY_SLOT_HEADER, false)
        backPressAllowed = intent.getBooleanExtra(EXTRA_BACK_PRESS_ALLOWED, true)

        // An address id names the saved address to edit.
        intent.getStringExtra(EXTRA_ADDRESS_ID)?.let { addressId ->
            baseSharedPreferences.cachedAddressResponse?.addresses?.find { it.id == addressId }?.let {
                addressViewModel.isNewAddressRequest = false
                addressViewModel.loadAddress(it)
            }
        }

        addressViewModel.getNavigateToEditAddressEvent().observe(this) { if (it == true) show(addressForm(), true) }
        addressViewModel.getNavigateToModifyLocationEvent().observe(this) { if (it == true) show(locationPicker(), true) }

        if (savedInstanceState == null) {
            // An address being edited opens on its form; a new one on the map when the country has it.
            val first = if (!addressViewModel.isNewAddressRequest || !addressViewModel.isAddressWithMapSupported()) {
                addressForm()
            } else {
                locationPicker()
            }
            show(first, false)
        }
    }

    private fun locationPicker(): Fragment = ChooseLocationFragment.ChooseLocationFactory.newInstance(
        isUserLoggedIn,
        addressViewModel.isNewAddressRequest,
        isDeliverySlotHeader,
        backPressAllowed,
        // a saved address's location, changed from its form, and a new address the user adds go on to
        // the address's information in AddMoreInfoBottomSheet
        !addressViewModel.isNewAddressRequest || addressViewModel.isUserAddNewAddress
    )

    private fun addressForm(): Fragment = AddEditAddressFormFragment.newInstance()

    private fun show(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(binding.contentFrame.id, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (backPressAllowed) {
            super.onBackPressed()
        }
    }

    companion object {
        private const val EXTRA_USER_LOGGED_IN = "extra_user_logged_in"
        private const val EXTRA_DELIVERY_SLOT_HEADER = "extra_delivery_slot_header"
        private const val EXTRA_SCREEN_TYPE = "extra_screen_type"
        private const val EXTRA_SCREEN_NAME = "extra_screen_name"
        private const val EXTRA_BACK_PRESS_ALLOWED = "extra_back_press_allowed"
        private const val EXTRA_ADDRESS_ID = "extra_address_id"

        @JvmStatic
        fun createIntent(
            context: Context,
            isUserLoggedIn: Boolean,
            isDeliverySlotHeader: Boolean = false,
            fromScreenType: String = "",
            fromScreenName: String = "",
            backPressAllowed: Boolean = true
        ): Intent = Intent(context, AddressActivity::class.java)
            .putExtra(EXTRA_USER_LOGGED_IN, isUserLoggedIn)
            .putExtra(EXTRA_DELIVERY_SLOT_HEADER, isDeliverySlotHeader)
            .putExtra(EXTRA_SCREEN_TYPE, fromScreenType)
            .putExtra(EXTRA_SCREEN_NAME, fromScreenName)
            .putExtra(EXTRA_BACK_PRESS_ALLOWED, backPressAllowed)

        fun newIntent(
            context: Context,
            isUserLoggedIn: Boolean,
            isDeliverySlotHeader: Boolean,
            fromScreenType: String,
            fromScreenName: String,
            backPressAllowed: Boolean
        ): Intent = createIntent(context, isUserLoggedIn, isDeliverySlotHeader, fromScreenType, fromScreenName, backPressAllowed)

        /** The flow for the saved address with that id (signed in). */
        fun getIntent(context: Context, addressId: String?, source: String, screenName: String): Intent =
            createIntent(context, true, false, source, screenName).putExtra(EXTRA_ADDRESS_ID, addressId)
    }
}
