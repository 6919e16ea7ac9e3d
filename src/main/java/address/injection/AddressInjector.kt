/*
 * Declares the injector for the address screens. It extends AppComponent and has one inject method
 * for each address activity, fragment or bottom sheet, so each screen can request its
 * dependencies.
 */
package address.injection

import address.form.AddEditAddressFormFragment
import address.form.AddressPhoneNumberBottomSheet
import address.form.ChooseLocationFragment
import address.form.SelectAddressBottomSheet
import com.jalladex.carrefouruae.address.ui.AddressActivity
import com.jalladex.carrefouruae.address.ui.MyAddressesActivity
import injection.AppComponent

/**
 * Each method takes the screen instance that is to receive its dependencies.
 */
interface AddressInjector: AppComponent {

    fun injectAddressForm(addressPhoneNumberBottomSheet : AddressPhoneNumberBottomSheet)

    fun injectAddressPicker(chooseLocationFragment: ChooseLocationFragment)

    fun injectAddressActivity(addressActivity: AddressActivity)

    fun injectMyAddressesActivity(myAddressesActivity: MyAddressesActivity)

    fun injectAddressSearchView(selectAddressBottomSheet: SelectAddressBottomSheet)

    fun injectAddressSelection(addAddressActivity: AddEditAddressFormFragment)

}
