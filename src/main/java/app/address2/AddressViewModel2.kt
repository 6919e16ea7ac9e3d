/*
 * Manages the user's address book and delivery address for a store. Each public request method
 * passes a network call to the inherited execute, and the handler runs the result through
 * switchState into loading, success and error callbacks. Those callbacks post DataWrapper values
 * to the LiveData for that operation. A fetched AddressResponse is cached and matched against the
 * delivery address that DeliveryHelper holds, and the phone lookup and default-address selection
 * both read that cache. Successful add, delete and edit calls drop the cache, so those reads find
 * nothing until fetchAddresses succeeds again.
 */
package app.address2

import android.app.Application

import com.jalladex.persistence.data.address.AddAddressResponse
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.address.AddressResponse
import com.jalladex.persistence.data.address.DeleteAddressResponse
import com.jalladex.persistence.data.address.EditAddressResponse
import com.jalladex.persistence.data.address.PhoneNumberStatusRequest
import com.jalladex.persistence.data.address.PhoneNumberStatusResponse
import com.jalladex.persistence.data.address.useraddress.UserAddressRepository
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent
import com.cysanex.base.viewmodel.BooleanLiveData

import app.analytics3.DeliveryHelper
import app.remote.api.AddressApi2
import com.cysanex.base.feature.address.remote.CheckPhoneNumberStatusAPI
import delivery.api.DeliverySlotApi
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The phone check reads the store ID and language from sharedPreferences, and slot updates read
 * the latitude and longitude from it; the other requests take the store and language as arguments.
 */
@Deprecated("")
class AddressViewModel2(
    private val application: Application,
    schedulerProvider: DataSourceProvider,
    private val api: AddressApi2,
    private val deliverySlotServices: DeliverySlotApi,
    private val sharedPreferences: BaseSharedPreferences,
    private val userAddressRepository: UserAddressRepository,
    private val checkPhoneNumberStatusService: CheckPhoneNumberStatusAPI
) : DataViewModel(application, schedulerProvider) {
    private val disposables = CompositeDisposable()
    private var addressLabel: String? = null

    private val addAddressLiveData = BooleanLiveData<DataWrapper<AddAddressResponse>>()
    private val deleteAddressLiveData = BooleanLiveData<DataWrapper<DeleteAddressResponse>>()
    private val addressesLiveData = BooleanLiveData<DataWrapper<AddressResponse>>()
    private val addressChangedLiveData = SingleLiveEvent<Boolean>()
    private val addressIdLiveData = BooleanLiveData<String>()
    private val slotUpdateLiveData = BooleanLiveData<DataWrapper<Boolean>>()
    private val addressLiveData = BooleanLiveData<Address>()
    private val editAddressLiveData = BooleanLiveData<DataWrapper<EditAddressResponse>>()
    private val phoneNumberStatusLiveData =
        BooleanLiveData<DataWrapper<PhoneNumberStatusResponse>>()
    private val refreshLiveData = BooleanLiveData<Boolean>()
    private val conflictLiveData = BooleanLiveData<Boolean>()
    private var phone: String? = null
    private var firstName: String? = null
    /**
     * Holds the last fetched address list. It is null before the first fetch and after
     * clearCachedDataList, and it is an empty AddressResponse after a success that carried no
     * data.
     */
    private var cachedAddressResponse: AddressResponse? = null

    fun getAddAddressLiveData() = addAddressLiveData
    fun getConflictLiveData() = conflictLiveData
    fun getAddressesLiveData() = addressesLiveData
    fun getAddressLiveData() = addressLiveData
    fun getDeleteAddressLiveData() = deleteAddressLiveData
    fun getAddressIdLiveData() = addressIdLiveData
    fun getAddressChangedLiveData() = addressChangedLiveData
    fun getSlotUpdateLiveData() = slotUpdateLiveData
    fun getEditAddressLiveData() = editAddressLiveData
    fun getCheckPhoneNumberStatusLiveData() = phoneNumberStatusLiveData

    fun setAddressLabel(addressLabel: String?) {
        this.addressLabel = addressLabel
    }

    @Deprecated("")
    fun fetchAddresses(storeId: String, languageCode: String) {
        execute(
            false,
            api.getAddresses(storeId, languageCode)
        ) {
            handleFetchAddressesResponse(it)
        }
    }

    @Deprecated("")
    fun addAddress(storeId: String, languageCode: String, newAddress: Map<String, String>) {
        execute(
            true,
            api.addAddress(storeId, languageCode, newAddress)
        ) { handleAddAddressResponse(it) }
    }

    fun checkPhoneNumberStatus(phone: String) {
        execute(
            true,
            checkPhoneNumberStatusService.checkPhoneNumberStatus(
                sharedPreferences.getStoreID(),
                sharedPreferences.getCurrentLanguage(),
                PhoneNumberStatusRequest(phone)
            )
        ) { handleCheckPhoneNumberResponse(it) }
    }

    /**
     * Called after every successful add, delete or edit, so getPhoneNumberStatusFromAddressList
     * returns false and selectDefaultAddress does nothing until the list is fetched again.
     */
    fun clearCachedDataList() {
        cachedAddressResponse = null
    }

    @Deprecated("")
    fun deleteAddress(storeId: String, languageCode: String, addressId: String) {
        execute(
            true,
            api.deleteAddress(storeId, languageCode, addressId)
        ) { handleDeleteAddressResponse(addressId, it) }
    }

    @Deprecated("")
    fun buildAddressRequestMap(
        countryIsoCode: String,
        firstName: String,
        landmark: String,
        line1: String,
        phone: String,
        regionIsoCode: String,
        streetName: String,
        title: String,
        town: String,
        defaultAddress: Boolean,
        ssoType: String,
        apartmentNo: String?,
        zone: String,
        building: String,
        addressLabel: String,
        deliveryInstruction: String,
        zoneCode: String?
    ): HashMap<String, String> {
        // The keys are the request field names that addAddress and updateAddress send as they are.
        // The "defaultAddress" value, "true" or "false", is read back in onUpdateAddressSuccess.
        val result = hashMapOf<String, String>()
        result["billingAddress"] = "true"
        result["country.isocode"] = countryIsoCode
        result["defaultAddress"] = defaultAddress.toString()
        result["firstName"] = firstName
        result["landmark"] = landmark
        result["line1"] = line1
        // Only the phone is reformatted here; the other free-text fields are stored unchanged.
        result["phone"] = StringUtils.formatPhoneNumber(phone)
        result["region.isocode"] = regionIsoCode
        result["shippingAddress"] = "true"
        result["streetName"] = streetName
        result["titleCode"] = title
        result["town"] = town
        // apartmentNo is the only nullable argument, so it goes through
        // StringUtils.getNonNullString before it is stored in the non-null map.
        result["appartment"] = StringUtils.getNonNullString(apartmentNo)
        result["deliveryInstructions"] = StringUtils.getNonNullString(deliveryInstruction)
        result["addressLabel"] = addressLabel
        result["building"] = building
        // The zone is sent under "makani" only while the "zone_number" toggle is on; otherwise the
        // zone argument is dropped.
        if (FeatureToggleHelperImp.isFeatureSupported("zone_number")) {
            result["makani"] = zone
        }
        // An empty ssoType leaves the key out of the map entirely rather than sending it empty.
        if (ssoType.isNotEmpty()) result["ssoType"] = ssoType
        return result
    }

    /**
     * Compares the exact string against the phones of addresses marked isPhoneVerified in the
     * cached list; no formatting is applied. It returns false when nothing is cached, for example
     * just after an add, edit or delete.
     */
    fun getPhoneNumberStatusFromAddressList(phoneNumber: String): Boolean {
        val phoneVerifiedList = getPhoneVerifyAddressList() ?: return false
        return phoneNumber in (phoneVerifiedList.map { address -> address.phone })
    }

    private fun getPhoneVerifyAddressList() = cachedAddressResponse?.addresses?.filter {
        it.isPhoneVerified
    }

    fun postSelectedAddress(address: Address) {
        addressLiveData.postValue(address)
    }

    /**
     * attemptCount is the number of extra tries allowed after this call: with 2, a failing update
     * is sent up to three times in all. storeDeliveryModeName is sent as "" when null.
     */
    fun updateDeliverySlot(
        storeId: String, languageCode: String, addressId: String, areacode: String, cartId: String,
        orderPlaced: Boolean, storeDeliveryModeName: String? = "", attemptCount: Int = 0,
        sustainabilityConsent: String = "", saverMode: String? = null
    ) {
        // The cart-address response is mapped to true, so slotUpdateLiveData only reports state
        // and never carries the response body.
        execute(
            true,
            deliverySlotServices.updateCartAddress(
                storeId, languageCode, cartId,
                addressId, AndroidUtils.buildLocationParams(
                    application, areacode, sharedPreferences.getLatitude(),
                    sharedPreferences.getLongitude(), false
                ),
                orderPlaced,
                storeDeliveryModeName ?: "",
                sustainabilityConsent,
                if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) saverMode else null
            ).toObservable().map { true }
        ) {
            handleDeliverySlotResponse(
                attemptCount, storeId, languageCode,
                addressId, areacode, cartId, orderPlaced, storeDeliveryModeName, sustainabilityConsent,
                it
            )
        }
    }

    /**
     * A differing ID, including null against a stored value, posts true and resets the stored ID
     * to "". Because postValue is asynchronous, the ID read here keeps its old value until the
     * main thread applies the post.
     */
    fun checkAddressChanged(addressId: String?) {
        if (addressId != addressIdLiveData.value) {
            addressChangedLiveData.postValue(true)
            addressIdLiveData.postValue("")
        } else {
            addressChangedLiveData.postValue(false)
        }
    }

    @Deprecated("")
    fun updateAddress(
        storeId: String, languageCode: String, newAddress: Map<String, String>, addressId: String
    ) {
        execute(
            true,
            api.editAddress(storeId, languageCode, addressId, newAddress)
        ) { handleUpdateAddressResponse(newAddress, addressId, it) }
    }

    fun triggerRefresh() {
        refreshLiveData.postValue(true)
    }

    /**
     * Calls super before disposing the local CompositeDisposable.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object

    // DataState codes: 0 = loading, 1 = success, 2 = error
    private fun handleAddAddressResponse(response: DataWrapper<AddAddressResponse>) {
        switchState(
            response, ::onAddAddressLoading, ::onAddAddressSuccess, ::onAddAddressError
        )
    }

    private fun onAddAddressLoading(loading: DataWrapper<AddAddressResponse>) {
        addAddressLiveData.postValue(DataWrapper(DataState(DataState.State.LOADING), null))
    }

    private fun onAddAddressSuccess(success: DataWrapper<AddAddressResponse>) {
        // A success without a body is shown as ERROR. The cache is still cleared, because the
        // server may have stored the address.
        if (success.data != null) addAddressLiveData.postValue(
            DataWrapper(DataState(DataState.State.SUCCESS), success.data)
        )
        else addAddressLiveData.postValue(DataWrapper(DataState(DataState.State.ERROR), null))
        clearCachedDataList()
    }

    private fun onAddAddressError(error: DataWrapper<AddAddressResponse>) {
        val status = error.statusCode
        // A 409 (HTTP Conflict) is reported only on conflictLiveData, so addAddressLiveData stays
        // at LOADING for that attempt.
        if (status == 409) {
            conflictLiveData.postValue(true)
        } else addAddressLiveData.postValue(DataWrapper(DataState(DataState.State.ERROR), null))
    }


    private fun handleCheckPhoneNumberResponse(response: DataWrapper<PhoneNumberStatusResponse>) {
        switchState(
            response, ::onCheckPhoneNumberLoading,
            ::onCheckPhoneNumberSuccess, ::onCheckPhoneNumberError
        )
    }

    private fun onCheckPhoneNumberLoading(loading: DataWrapper<PhoneNumberStatusResponse>) {
        phoneNumberStatusLiveData.postValue(DataWrapper(DataState(DataState.State.LOADING), null))
    }

    private fun onCheckPhoneNumberSuccess(success: DataWrapper<PhoneNumberStatusResponse>) {
        phoneNumberStatusLiveData.postValue(DataWrapper(DataState(DataState.State.SUCCESS), success.data))
    }

    private fun onCheckPhoneNumberError(error: DataWrapper<PhoneNumberStatusResponse>) {
        phoneNumberStatusLiveData.postValue(DataWrapper(DataState(DataState.State.ERROR), null))
    }

    private fun handleDeleteAddressResponse(
        addressId: String,
        response: DataWrapper<DeleteAddressResponse>
    ) {
        switchState(
            response, ::onDeleteAddressLoading, { onDeleteAddressSuccess(addressId, it) },
            ::onDeleteAddressError
        )
    }

    private fun onDeleteAddressLoading(loading: DataWrapper<DeleteAddressResponse>) {
        deleteAddressLiveData.postValue(DataWrapper(DataState(DataState.State.LOADING), null))
    }

    private fun onDeleteAddressSuccess(
        addressId: String,
        success: DataWrapper<DeleteAddressResponse>
    ) {
        // If the deleted address is the one DeliveryHelper has cached, it is replaced with null
        // before success is posted. Observers that react to the post then no longer see the
        // deleted address as current.
        if (DeliveryHelper.getCachedAddress() != null && DeliveryHelper.getCachedAddress()?.id.equals(
                addressId
            )
        )
            DeliveryHelper.saveAddress(null, sharedPreferences)
        deleteAddressLiveData.postValue(
            DataWrapper(
                DataState(DataState.State.SUCCESS), success.data
            )
        )
        clearCachedDataList()
    }

    private fun onDeleteAddressError(error: DataWrapper<DeleteAddressResponse>) {
        deleteAddressLiveData.postValue(DataWrapper(DataState(DataState.State.ERROR), null))
    }

    private fun handleFetchAddressesResponse(response: DataWrapper<AddressResponse>) {
        switchState(
            response, ::onFetchAddressesLoading, ::onFetchAddressesSuccess, ::onFetchAddressesError
        )
    }

    private fun onFetchAddressesLoading(loading: DataWrapper<AddressResponse>) {
        addressesLiveData.postValue(DataWrapper(DataState(DataState.State.LOADING), null))
    }

    private fun onFetchAddressesSuccess(success: DataWrapper<AddressResponse>) {
        if (success.data != null) {
            // takeIf makes an empty or null list skip all delivery-address reconciliation; the
            // first entry supplies phone and firstName.
            success.data!!.addresses?.takeIf { it.isNotEmpty() }?.let {
                phone = it[0].phone
                firstName = it[0].firstName
                when {
                    // With no cached delivery address, the first listed address becomes the cached
                    // one and a change is announced.
                    DeliveryHelper.getCachedAddress() == null -> {
                        DeliveryHelper.saveAddress(it[0], sharedPreferences)
                        addressChangedLiveData.postValue(true)
                    }

                    // When the cached address is marked selected, its entry in the new list
                    // inherits the flag and replaces the cached copy. If no ID matches, nothing is
                    // saved and no change is posted.
                    DeliveryHelper.getCachedAddress()?.isAddressSelected == true -> {
                        for (add: Address in it) {
                            if (add.id != null && add.id == DeliveryHelper.getCachedAddress()?.id) {
                                add.isAddressSelected =
                                    DeliveryHelper.getCachedAddress()?.isAddressSelected == true
                                DeliveryHelper.saveAddress(add, sharedPreferences)
                                addressChangedLiveData.postValue(true)
                            }
                        }
                    }

                    else -> for (add: Address in it) {
                        if (add.id != null && add.id == DeliveryHelper.getCachedAddress()?.id) {
                            DeliveryHelper.saveAddress(add, sharedPreferences)
                        }
                        if (add.id != null && add.defaultAddress) {
                            DeliveryHelper.saveAddress(add, sharedPreferences)
                        }
                    }
                }
            }
            // A non-null but empty list clears phone, since the block above never ran to set it.
            if (success.data!!.addresses.isEmpty()) phone = null
            addressesLiveData.postValue(DataWrapper(DataState(DataState.State.SUCCESS), success.data))
            // The cache is updated only after observers receive the success post, so a lookup
            // triggered synchronously by that post would still read the previous list.
            cachedAddressResponse = success.data

        } else {
            // A success without data is posted as ERROR but still caches an empty list, so phone
            // lookups return false rather than finding no cache.
            phone = null
            cachedAddressResponse = AddressResponse(arrayListOf())
            addressesLiveData.postValue(DataWrapper(DataState(DataState.State.ERROR), null))
        }
    }

    private fun onFetchAddressesError(error: DataWrapper<AddressResponse>) {
        addressesLiveData.postValue(DataWrapper(DataState(DataState.State.ERROR), null))
        phone = null

    }
    private fun handleDeliverySlotResponse(
        attemptCount: Int, storeId: String, languageCode: String, addressId: String, areacode: String,
        cartId: String, orderPlaced: Boolean, storeDeliveryModeName: String?,
        sustainabilityConsent: String, response: DataWrapper<Boolean>
    ) {
        // Both branches carry every original request argument, so a retry can rebuild the same
        // slot update.
        switchState(
            response, ::onDeliverySlotLoading, {
                onDeliverySlotSuccess(
                    response, attemptCount, storeId, languageCode,
                    addressId, areacode, cartId, orderPlaced, storeDeliveryModeName,
                    sustainabilityConsent, it
                )
            }, {
                deliverySlotRetry(
                    attemptCount, storeId, languageCode, addressId, areacode, cartId, orderPlaced,
                    storeDeliveryModeName, sustainabilityConsent, it
                )
            }
        )
    }

    private fun onDeliverySlotLoading(loading: DataWrapper<Boolean>) {
        slotUpdateLiveData.postValue(DataWrapper(DataState(DataState.State.LOADING), null))
    }

    private fun onDeliverySlotSuccess(
        response: DataWrapper<Boolean>, attemptCount: Int, storeId: String, languageCode: String,
        addressId: String, areacode: String, cartId: String, orderPlaced: Boolean,
        storeDeliveryModeName: String?, sustainabilityConsent: String, it: DataWrapper<Boolean>
    ) {
        // The request stream maps each response to true, so non-null data means the update went
        // through. Null data spends one attempt, just as an error does, and posts ERROR with the
        // errorEntity once attempts run out.
        if (response.data != null) slotUpdateLiveData.postValue(
            DataWrapper<Boolean>(DataState(DataState.State.SUCCESS))
        ) else if (attemptCount > 0) {
            // Each retry is a new updateDeliverySlot call with one fewer attempt, and its result
            // comes back through this same handler.
            updateDeliverySlot(
                storeId, languageCode, addressId, areacode, cartId, orderPlaced, storeDeliveryModeName,
                attemptCount - 1, sustainabilityConsent
            )
        } else slotUpdateLiveData.postValue(DataWrapper(DataState(DataState.State.ERROR), response.errorEntity))
    }

    private fun deliverySlotRetry(
        retryCount: Int, storeId: String, languageCode: String, addressId: String, areacode: String,
        cartId: String, orderPlaced: Boolean, storeDeliveryModeName: String?,
        sustainabilityConsent: String, it: DataWrapper<Boolean>
    ) {
        // From the error path: with retryCount 1, one more update is sent with 0, and if that
        // fails too, this branch is skipped.
        if (retryCount > 0) {
            updateDeliverySlot(
                storeId, languageCode, addressId, areacode, cartId, orderPlaced, storeDeliveryModeName,
                retryCount - 1, sustainabilityConsent
            )
        } else {
            // ERROR is posted first so observers are told before IllegalStateException propagates
            // out of the error callback.
            slotUpdateLiveData.postValue(DataWrapper(DataState(DataState.State.ERROR), null))
            throw IllegalStateException(Unit.toString())
        }
    }

    private fun handleUpdateAddressResponse(
        request: Map<String, String>, addressId: String, response: DataWrapper<EditAddressResponse>
    ) {
        switchState(
            response, ::onUpdateAddressLoading, { onUpdateAddressSuccess(request, addressId, it) },
            ::onUpdateAddressError
        )
    }

    private fun onUpdateAddressLoading(loading: DataWrapper<EditAddressResponse>) {
        editAddressLiveData.postValue(DataWrapper(DataState(DataState.State.LOADING), null))
    }

    private fun onUpdateAddressSuccess(
        request: Map<String, String>, addressId: String, success: DataWrapper<EditAddressResponse>
    ) {
        editAddressLiveData.postValue(
            DataWrapper(
                DataState(DataState.State.SUCCESS),
                success.data
            )
        )
        // The edit map's "defaultAddress" entry decides whether the edited address also becomes
        // the cached delivery address.
        if (request["defaultAddress"] == "true") selectDefaultAddress(addressId)
        // This must run after selectDefaultAddress, which looks the address up in
        // cachedAddressResponse; clearing first would make that lookup find nothing.
        clearCachedDataList()
    }

    private fun onUpdateAddressError(error: DataWrapper<EditAddressResponse>) {
        editAddressLiveData.postValue(DataWrapper(DataState(DataState.State.ERROR), null))
    }

    /**
     * Only an address present in the cached list can be selected. If it is found, it is flagged as
     * selected and saved through both DeliveryHelper.saveAddress and saveAddressJson. An ID
     * missing from the cache, or an empty cache, changes nothing.
     */
    private fun selectDefaultAddress(addressId: String) {
        cachedAddressResponse?.addresses?.find { addressId == it.id }?.let {
            it.isAddressSelected = true
            DeliveryHelper.saveAddress(it, sharedPreferences)
            DeliveryHelper.saveAddressJson(it, sharedPreferences)
        }
    }
}
