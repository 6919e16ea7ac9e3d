package com.cysanex.base.feature.address;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.base.AppComponentHolder;

import com.jalladex.persistence.data.address.Address;
import com.jalladex.persistence.data.address.AddressResponse;
import com.cysanex.base.feature.address.viewmodel.IAddressBroadcast;
import com.cysanex.base.helper.core.AddressController;
import com.cysanex.base.utils.BaseSharedPreferences;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observer;

import java.util.List;

import app.logging.Logger2;

import schedulers.SchedulerProvider;

/**
 * This class is responsible for subscribing to Address Broadcast.
 * It reacts to address changes and trigger required actions.
 */
public class AddressBroadcast {
    private LifecycleOwner lifecycleOwner;
    private BaseSharedPreferences baseSharedPreferences;
    private IAddressBroadcast addressBroadcastCallback;
    /**
     * Holds every subscription made by handleBroadcast and the selected-address observer. Nothing
     * in this class disposes it, so the owner must clear it.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public Observer<Address> selectedAddressObserver = new Observer<Address>() {
        @Override
        public void onSubscribe(Disposable d) {
            compositeDisposable.add(d);
        }

        @Override
        public void onNext(final Address address) {
            // The cached address has to be read before the save below. The save replaces it, and
            // the difference check would then compare the address with itself.
            AddressUtils addressUtilsObject = AddressUtils.INSTANCE;

            // Reference to old address present in cache.
            Address oldCachedAddress = addressUtilsObject.getCachedAddress();

            // Save selected address as current cached address.
            addressUtilsObject.saveAddressRelatedData(address, AppComponentHolder.getInstance().getStorage());

            // If old address is not same as newly selected address then broadcast address has change.
            // or : if old address is null and new address is not null then broadcast address has change.
            if (oldCachedAddress == null || address.hasDifference(oldCachedAddress)) {
                broadcastAddressChange();
            }
        }

        @Override
        public void onError(Throwable e) {
            Logger2.logError(e);
        }

        @Override
        public void onComplete() {
        }
    };

    public AddressBroadcast(IAddressBroadcast addressBroadcastReceiver, Context context, BaseSharedPreferences baseSharedPreferences) {
        // The context must implement LifecycleOwner, or the cast throws ClassCastException.
        lifecycleOwner = (LifecycleOwner) context;
        this.baseSharedPreferences = baseSharedPreferences;
        this.addressBroadcastCallback = addressBroadcastReceiver;
    }

    /**
     * Call once per instance. Each call adds another LiveData observer and another set of
     * subscriptions, so every event would be handled once per call.
     */
    public void handleBroadcast() {
        AddressController addressController = AddressController.INSTANCE;

        // Observe on Fetch address event.
        addressController.getAddressesFetchedEvent().observe(lifecycleOwner, this::onAddressesFetched);

        // Observe Delete address event.
        compositeDisposable.add(addressController.getDeleteAddressEvent().subscribe(deleteAddressId -> {
            onAddressDeleted(deleteAddressId);
        }));

        // Observe if User has no address event.
        compositeDisposable.add(addressController.ifUserHasNoAddressEvent().subscribe(addressBroadcastReceiver ->
                ifUserHasNoAddress(addressBroadcastReceiver)));

        // Observe Add Address event.
        compositeDisposable.add(addressController.getAddAddressEvent().subscribe(address -> {
            onAddressAdded(address);
        }));

        // Observe Select Address event.
        addressController.getSelectedAddressEvent().observeOn(SchedulerProvider.scheduler())
                .subscribe(selectedAddressObserver);
    }

    /**
     * This will check if user has address.
     * If user has no address and location is required, the activities router is called.
     * @param addressBroadcastReceiver true if the user has no address.
     */
    private void ifUserHasNoAddress(Boolean addressBroadcastReceiver) {
        // Only check location when decouple force location is enabled.
        AddressUtils addressUtilsObject = AddressUtils.INSTANCE;
        // A null Boolean would throw on unboxing here.
        if (addressBroadcastReceiver &&
                baseSharedPreferences.isLocationCheckEnabled() &&
                addressUtilsObject.isDecoupleForceLocation()) {

            addressBroadcastCallback.callActivitiesRouter();
        }
    }

    /**
     * This will check if selected address has null latitude & longitude.
     * If null, the address screen is opened.
     * @param address the address to check.
     * @return true if the address screen was opened.
     */
    private Boolean navigateToAddressOnNullLatLong(Address address) {
        // A literal "null" string, in any case, counts the same as a missing coordinate.
        if (address.getLatitude() == null || address.getLatitude().equalsIgnoreCase("null")
                || address.getLongitude() == null || address.getLongitude().equalsIgnoreCase("null")) {
            addressBroadcastCallback.startAddressActivity(true, false, true);
            return true;
        }
        return false;
    }

    /**
     * This will save added (newly) address to cache.
     * It also broadcasts that address has changed.
     * @param address the added address.
     */
    private void onAddressAdded(Address address) {
        if (address != null) {
            AddressUtils.INSTANCE.saveAddressRelatedData(address, AppComponentHolder.getInstance().getStorage());
            broadcastAddressChange();
        }
    }

    /**
     * This method handles functionality for address deleted.
     * To handle it first we set next address of user as current cached address.
     * @param addressId Id of deleted address.
     */
    private void onAddressDeleted(String addressId) {
        AddressUtils utils = AddressUtils.INSTANCE;
        Address cus = utils.getCachedAddress();
        // Acts only when the deleted address is the cached one and a stored address response
        // exists.
        if (cus != null &&
                cus.getId().equals(addressId) &&
                (baseSharedPreferences != null && baseSharedPreferences.getAddressResponse() != null)) {
            List<Address> addressList = baseSharedPreferences.getAddressResponse().getAddresses();
            Address nextCachedAddress = null;
            // The stored list may still hold the deleted address. If it is first, the first later
            // entry with another id is taken, else the first entry. With ids [A, B, C], deleting A
            // picks B. With [B, A], deleting A also picks B.
            if(!addressList.isEmpty() && addressList.get(0).getId().equals(addressId)) {
                for (int i = 1; i < addressList.size(); i++) {
                    if(!addressList.get(i).getId().equals(addressId)) {
                        nextCachedAddress = addressList.get(i);
                        break;
                    }
                }
            } else if (!addressList.isEmpty()) {
                nextCachedAddress = addressList.get(0);
            }

            // When user deletes address, set the next address as the cached address.
            utils.saveAddressRelatedData(nextCachedAddress, AppComponentHolder.getInstance().getStorage());
            if (nextCachedAddress == null) {
                AddressController.INSTANCE.fetchAllAddresses().postValue(true);
            }
            // Sent whenever the cached address was deleted, even when the cache ended up empty.
            AddressController.INSTANCE.getAddressHasChangedPublishSubject().onNext(true);
        }
    }

    private void broadcastAddressChange() {
        AddressController.INSTANCE.getAddressHasChangedPublishSubject().onNext(true);
    }

    /**
     * Handle fetched addresses.
     * @param addressResponse AddressResponse.
     * @return boolean True if the fetched addresses were handled against the cached address.
     */
    protected boolean onAddressesFetched(AddressResponse addressResponse) {
        // A null or empty response clears the cached address and still broadcasts a change, then
        // returns false.
        if (addressResponse != null && !addressResponse.getAddresses().isEmpty()) {
            AddressUtils addressUtilsObject = AddressUtils.INSTANCE;
            Address cachedAddress = addressUtilsObject.getCachedAddress();
            if (cachedAddress == null) {
                Address address = addressResponse.getAddresses().get(0);
                if (!navigateToAddressOnNullLatLong(address)) {
                    addressUtilsObject.saveAddressRelatedData(address, AppComponentHolder.getInstance().getStorage());
                    addressBroadcastCallback.setDeliveryHeader();
                    broadcastAddressChange();
                }
                // True even when the address screen was opened and nothing was saved.
                return true;
            }

            // If cached address is not complete, replace it with the first fetched address.
            if (!cachedAddress.isAddressCompleted()) {
                addressUtilsObject.saveAddressRelatedData(addressResponse.getAddresses().get(0), AppComponentHolder.getInstance().getStorage());
                broadcastAddressChange();
                return true;
            }

            // Check if current cached address do exist in fetched addresses.
            if (!addressResponse.isAddressExist(cachedAddress)) {
                addressUtilsObject.saveAddressRelatedData(addressResponse.getAddresses().get(0), AppComponentHolder.getInstance().getStorage());
                broadcastAddressChange();
                return true;
            }

            // If current cached address exist in fetched addresses then find current cached address & save it.
            for (Address address : addressResponse.getAddresses()) {
                if (address.getId() != null && address.getId().equals(cachedAddress.getId())) {
                    if (!navigateToAddressOnNullLatLong(address)) {
                        AddressUtils.INSTANCE.saveAddressRelatedData(address, AppComponentHolder.getInstance().getStorage());

                        // Check if we have differences between cached address & fetched address.
                        if (address.hasDifference(cachedAddress)) {
                            broadcastAddressChange();
                        }
                    }
                    return true;
                }
            }
        } else {
            AddressUtils.INSTANCE.saveAddressRelatedData(null, AppComponentHolder.getInstance().getStorage());
            addressBroadcastCallback.setDeliveryHeader();
            broadcastAddressChange();
        }
        return false;
    }
}
