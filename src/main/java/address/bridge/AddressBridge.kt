/*
 * Bridges address handling between a Flutter channel and the native address state.
 * getListingHandlers returns callbacks keyed by channel method name. The "pass-listing-data"
 * callback switches on showNativeActionType, parses the JSON in listingData with Gson, and pushes
 * the results into BaseSharedPreferences and AddressController's event streams. applyAddress
 * stores an edited address as the selected one and then asks for a refetch. Building the bridge at
 * once registers an AddressBroadcast with this object as its callback, and context must be an
 * Activity for the paths that finish or start activities.
 */
package address.bridge

import android.app.Activity
import android.content.Context
import app.address.AddressIntents
import app.flutter.channel.FlutterApi
import com.jalladex.persistence.data.address.AddAddressResponse
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.address.AddressResponse
import com.cysanex.base.feature.address.AddressBroadcast
import com.cysanex.base.feature.address.AddressUtils
import com.cysanex.base.feature.address.viewmodel.IAddressBroadcast
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AddressBridge(
    val context: Context,
    val preferences: BaseSharedPreferences,
    private val flutterChannel: FlutterApi
) : IAddressBroadcast {
    private val blockPrefix: String = "Block#"
    private val floorPrefix: String = "Floor#"
    /**
     * Set by the "bottomSheetState" action; when true, a later "selectAddress" action finishes the
     * host Activity.
     */
    var isAddressSelected: Boolean = false
    /**
     * Recomputed through AddressUtils from preferences after every "addressListData" action.
     */
    var isAddressUnverified: Boolean = false
    /**
     * Initialized before the init block runs, so handleBroadcast is called on a fully built helper
     * that holds this bridge as its callback.
     */
    private var addressBroadcast = AddressBroadcast(this, context, preferences)

    init {
        addressBroadcast.handleBroadcast()
    }

    /**
     * Sends the stored selected address id to Flutter as a separate channel call; the id is null
     * when nothing is selected, and the channel reply is ignored.
     */
    private fun sendSelectedAddressId() {
        val selectedAddress = preferences.selectedAddress
        flutterChannel.invokeMethod(
            "sendSelectedAddressId",
            mapOf("selectedAddressId" to selectedAddress?.id)
        ) { _ -> }
    }

    /**
     * Each handler gets the call's argument map, which may be null, and returns the value sent
     * back to Flutter; getSelectedAddressId returns Unit because its data goes out through
     * sendSelectedAddressId instead.
     */
    fun getListingHandlers(): HashMap<String, (Map<String, Any>?) -> Any> {
        val handlers = HashMap<String, (Map<String, Any>?) -> Any>()

        handlers["getSelectedAddressId"] = {
            sendSelectedAddressId()
        }

        // A missing or unrecognised showNativeActionType matches no branch and does nothing.
        handlers["pass-listing-data"] = {
            when (it?.get("showNativeActionType") as? String) {
                "bottomSheetState" -> {
                    // A missing or non-string listingData defaults to "false"; toBoolean is true
                    // only for "true" in any case, so "yes" gives false.
                    isAddressSelected = (it?.get("listingData") as? String ?: "false").toBoolean()
                }
                "deleteAddress" -> {
                    // The listingData string is forwarded to delete listeners as it is, before the
                    // stored address is removed.
                    AddressController.getDeleteAddressEvent().onNext(it?.get("listingData") as? String)
                    preferences.deleteAddress()
                }
                "addAddressData" -> {
                    val newAddress: AddAddressResponse?
                    newAddress = GsonInstrumentation.fromJson(
                        Gson(),
                        it?.get("listingData") as? String,
                        AddAddressResponse::class.java
                    )
                    AddressController.getAddAddressEvent().onNext(newAddress)
                    preferences.clearAddressCache()
                    // If no address list is stored once the cache is cleared, a one-element list
                    // holding the new address is saved.
                    if (preferences.addresses == null) {
                        val addressList = listOf(newAddress)
                        val addressResponse = AddressResponse(addressList)
                        preferences.saveAddresses(addressResponse)
                    }
                }
                "selectAddress" -> {
                    val selectedAddress = GsonInstrumentation.fromJson(
                        Gson(),
                        it?.get("listingData") as? String,
                        Address::class.java
                    )
                    AddressController.getSelectedAddressEvent().onNext(selectedAddress)
                    // Only finishes when Flutter earlier reported the bottom sheet state as
                    // "true".
                    if (isAddressSelected) {
                        (context as Activity).finish()
                    }
                }
                "editAddressData" -> {
                    val editAddress = GsonInstrumentation.fromJson(
                        Gson(),
                        it?.get("listingData") as? String,
                        Address::class.java
                    )
                    preferences.clearAddressCache()
                    applyAddress(editAddress)
                }
                "addressListData" -> {
                    // The TypeToken keeps the List<Address> element type at runtime, so Gson
                    // builds Address objects rather than untyped maps.
                    val addressList: List<Address> = GsonInstrumentation.fromJson(
                        Gson(),
                        it?.get("listingData") as? String,
                        object : TypeToken<List<Address>>() {}.type
                    )
                    val addressResponse = AddressResponse(addressList)
                    preferences.updateAddresses(addressResponse)
                    // postValue hands the list to LiveData observers on the main thread, so this
                    // handler may run on any thread.
                    AddressController.getAddressesFetchedEvent().postValue(addressResponse)
                    isAddressUnverified = AddressUtils.isSelectedAddressUnverified(preferences)
                }
            }
            Unit
        }
        return handlers

    }

    /**
     * Stores an edited address as selected in two cases: its id matches the stored selection, or
     * it is flagged defaultAddress. Only the second case also emits a selected-address event.
     * Example: with stored selection id 7, an edit of id 7 is stored; an edit of id 9 with
     * defaultAddress true also becomes selected; id 9 without the flag is not stored as selected.
     */
    fun applyAddress(address: Address) {
        val selectedAddress = preferences.selectedAddress
        val addressResponse = preferences.addresses

        if (selectedAddress != null && address.id == selectedAddress.id) {
            address.isAddressSelected = true
            val changedAddressJson = GsonInstrumentation.toJson(Gson(), address)
            preferences.saveSelectedAddressJson(changedAddressJson)
            preferences.saveAddressJson(changedAddressJson)
            // Read back from preferences so the saved location comes from the JSON just stored.
            val updatedAddress = preferences.selectedAddress
            if (updatedAddress != null) {
                preferences.saveLocation(updatedAddress.latitude, updatedAddress.longitude)
            }

            AddressController.addressHasChangedPublishSubject.onNext(true)
        } else if (address.defaultAddress) {
            address.isAddressSelected = true
            val changedAddressJson = GsonInstrumentation.toJson(Gson(), address)
            preferences.saveSelectedAddressJson(changedAddressJson)
            preferences.saveAddressJson(changedAddressJson)
            val updatedAddress = preferences.selectedAddress
            if (updatedAddress != null) {
                preferences.saveLocation(updatedAddress.latitude, updatedAddress.longitude)
            }
            AddressController.getSelectedAddressEvent().onNext(address)
            AddressController.addressHasChangedPublishSubject.onNext(true)
        }


        // Update addresses list
        if (addressResponse != null && addressResponse.addresses.isNotEmpty()) {

            val index = addressResponse.addresses.indexOfFirst {
                it.id == selectedAddress.id
            }
            if (index >= 0) {
                val addressList = addressResponse.addresses.toMutableList()
                addressList[index] = selectedAddress!!
                preferences.updateAddresses(AddressResponse(addressList))
            }
        }
        // Every call ends by asking for a full address refetch, whichever branch ran.
        AddressController.fetchAllAddresses().postValue(true)
    }

    companion object AddressBridgeCompanion

    override fun setDeliveryHeader() {}

    /**
     * The host Activity gets the result under request code 3; the two empty strings fill the
     * intent's string arguments.
     */
    override fun startAddressActivity(
        isNewAddress: Boolean,
        isBilling: Boolean,
        isSelectable: Boolean
    ) {
        (context as Activity).startActivityForResult(
                AddressIntents.createAddressIntent(
                    context,
                    isNewAddress,
                    isBilling,
                    "",
                    "",
                    isSelectable,
                ),
                3
            )
    }

    override fun callActivitiesRouter() {}


}
