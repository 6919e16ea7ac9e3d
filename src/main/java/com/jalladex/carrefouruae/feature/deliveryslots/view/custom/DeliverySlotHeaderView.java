/*
 * Header view that shows the delivery address for the cart and opens address selection when
 * tapped. The constructor inflates the binding into this layout and picks which views show from
 * feature toggles. Callers then fill the text through refreshHeader or setCartAddressText. A tap
 * runs the optional callback, then openAddressSelection, which opens an address screen or bottom
 * sheet and then logs an event. The hosting context must be an AppCompatActivity.
 */
package com.jalladex.carrefouruae.feature.deliveryslots.view.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;

import app.address.AddressCase;
import app.address.AddressIntents;
import app.address3.AddressFormatter;
import app.analytics.FirebaseEvents;
import app.country.CountryConfigManager;
import app.analytics3.DeliveryHelper;
import analytics.AnalyticsTracker;
import app.analytics7.AnalyticsEvent;
import app.base.AppComponentHolder;
import app.braze.BrazeEventTracker;
import app.databinding3.DeliverySlotHeaderBinding;
import app.impression.LocalizedStringsKt;

import address.bottomsheet.HorizontalAddressFragment;
import address.form.SelectAddressBottomSheet;

import com.jalladex.carrefouruae.address.ui.AddressActivity;
import com.jalladex.persistence.data.address.Address;
import com.cysanex.base.feature.address.AddressUtils;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.StringUtils;
import com.cysanex.base.viewmodel.SingleLiveEvent;

import java.util.Map;

public class DeliverySlotHeaderView extends RelativeLayout {

	HeaderClickCallback headerClickCallback;
	private Context context;
	private DeliverySlotHeaderBinding binding;
	private final int maxSlots = 4;
	/**
	 * These stay empty until setTrackingInfo is called. Both values feed the address screens, the
	 * bottom sheet and the logged event, so set them before the first tap.
	 */
	private String trackingScreen = "";
	private String trackingSource = "";
	/**
	 * Gets TRUE each time showAddressBottomSheet passes its activity check. Observers read it
	 * through getDeliverySlotOpen.
	 */
	private SingleLiveEvent<Boolean> deliverySlotOpenState = new SingleLiveEvent<>();
	private HorizontalAddressFragment pendingSlot = null;

	public DeliverySlotHeaderView(final Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		final LayoutInflater inflater = LayoutInflater.from(context);
		this.binding = DeliverySlotHeaderBinding.inflate(inflater, this, true);

		binding.contentRoot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (headerClickCallback != null){
					headerClickCallback.onHeaderClick();
				}

				openAddressSelection();

			}
		});

		// There are three cases. With map addresses and the new journey, slotPriceText becomes a
		// coloured change label and the icon hides. With map addresses alone, the icon shows and
		// the text hides. Without map addresses, the text shows and the icon hides.
		if (FeatureToggleHelperImp.INSTANCE.isAddressesWithMapSupported(context)) {
			if (FeatureToggleHelperImp.INSTANCE.isNewCarrefourNowJourneySupported()) {
				binding.slotPriceText.setVisibility(VISIBLE);
				binding.slotPriceText.setText(getResources().getString(com.jalladex.carrefouruae.address.R.string.str_change));
				binding.slotPriceText.setTextColor(getResources().getColor(com.jalladex.carrefouruae.titaniumfeatures.R.color.more_login_button));
				binding.headerIcon.setVisibility(GONE);
			}else {
				binding.slotPriceText.setVisibility(GONE);
				binding.headerIcon.setVisibility(VISIBLE);
			}
		} else {
			binding.slotPriceText.setVisibility(VISIBLE);
			binding.headerIcon.setVisibility(GONE);
		}


		if(FeatureToggleHelperImp.INSTANCE.isNewCarrefourNowJourneySupported()){
			binding.timeText.setVisibility(View.VISIBLE);
			binding.slotsContainer.setBackgroundColor(ResourcesCompat.getColor(getResources(), com.jalladex.carrefouruae.R.color.colorF7F8F9, null));
			binding.contentRoot.setBackgroundColor(ResourcesCompat.getColor(getResources(), com.jalladex.carrefouruae.R.color.colorF7F8F9, null));
			binding.dateText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, com.cysanex.base.R.color.black)));
			binding.dayText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, com.cysanex.base.R.color.black)));
			binding.headerIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.cysanex.base.R.color.black)));
			binding.chevronIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), com.cysanex.base.R.drawable.ic_thin_pin, null));
		} else {
			binding.timeText.setVisibility(View.GONE);
		}

	}

	/**
	 * Returns null unless label, building and apartment are all non-empty, so the caller falls
	 * back to the full address line. For example, label Home, building 5 and an empty apartment
	 * give null.
	 */
	private String formatAddressLabel(Address address) {
		if (StringUtils.isNullOrEmpty(address.getAddressLabel()) || StringUtils.isNullOrEmpty(address.getBuilding()) || StringUtils.isNullOrEmpty(address.getApartment())) {
			return null;
		}
		return String.format(LocalizedStringsKt.getContextString(context, com.jalladex.carrefouruae.R.string.delivering_to_title), address.getAddressLabel(), address.getBuilding(), address.getApartment());
	}

	/**
	 * Uses the delivery area code of the cached address, and falls back to the country's default
	 * location when there is no address or no area.
	 */
	private String getDeliveryAreaCode() {
		Address address = DeliveryHelper.getCachedAddress();
		if (address != null && address.getDeliveryArea() != null) {
			return address.getDeliveryArea().getCode();
		}
		return CountryConfigManager.getDefaultLocation();

	}

	private void saveAddressLocation(Address address) {
		if (address == null) return;

		// The tracker gets a location update only when neither coordinate fails the isNullOrZero
		// check; otherwise nothing is sent.
		if (!StringUtils.isNullOrZero(address.getLatitude(), true)
				&& !StringUtils.isNullOrZero(address.getLongitude(), true)) {
			BrazeEventTracker.updateLocation(context, address.getLatitude(), address.getLongitude());
		}
	}

	/**
	 * Shows the select address form in bottom sheet
	 */
	public void showAddressBottomSheet() {
		// Returns before posting the open state when the activity is finishing or destroyed, so
		// observers see no TRUE in that case.
		if ((getBaseActivityContext().isFinishing() || getBaseActivityContext().isDestroyed())) {
			return;
		}
		deliverySlotOpenState.postValue(Boolean.TRUE);
		SelectAddressBottomSheet selectAddressBottomSheet = SelectAddressBottomSheet.SelectAddressLauncher.INSTANCE.newInstance(trackingScreen, trackingSource, null, null, null);
		if (!selectAddressBottomSheet.isAdded()) {
			selectAddressBottomSheet.setCancelable(true);
			selectAddressBottomSheet.show(getBaseActivityContext().getSupportFragmentManager(), "Address_BottomSheet_Fragment");
		}
	}

	public void openAddressSelection() {
		final Context context = this.context;

		boolean flutterEnabled = FeatureToggleHelperImp.INSTANCE.isFeatureSupported("flutter.address_revamp.enabled");

		// With this flag on, login state only picks the AddressCase, and the screen is started
		// without a result.
		if (flutterEnabled) {
			boolean isLoggedIn = AppComponentHolder.getInstance().getUserSession().isLoggedIn();
			if (!isLoggedIn) {
				getBaseActivityContext().startActivity(AddressIntents.INSTANCE.createBottomSheetIntent(context, AddressCase.WITHOUT_LOGIN_ADDRESS, null));
			} else {
				getBaseActivityContext().startActivity(AddressIntents.INSTANCE.createBottomSheetIntent(context, AddressCase.WITH_LOGIN_COMPLETE_ADDRESS, null));
			}
		} else {
				// Guests get AddressActivity with request code 3. Logged-in users with no cached
				// address, or an incomplete one, get it too, differing only in the second
				// argument. Only a complete cached address leads to the bottom sheet.
				boolean isLoggedIn = AppComponentHolder.getInstance().getUserSession().isLoggedIn();
				if (!isLoggedIn) {

					getBaseActivityContext().startActivityForResult(AddressActivity.Companion.createIntent(context, false, true,
									trackingSource, trackingSource, true),
							3);

				} else {

					if (DeliveryHelper.getCachedAddress() == null || !DeliveryHelper.getCachedAddress().isAddressCompleted()) {

						getBaseActivityContext().startActivityForResult(AddressActivity.Companion.createIntent(context, true, true,
										trackingSource, trackingSource, true),
								3);


					} else {



							showAddressBottomSheet();

					}
				}

			}


		// The event is built after every branch above, so each tap is logged once, whichever
		// screen opened.
		BaseSharedPreferences sessionHelper = AppComponentHolder.getInstance().getBaseSharedPreferences();

		AnalyticsEvent analyticsEvent = FirebaseEvents.addressFlowEvent(
				trackingScreen,
				"address_icon_interaction",
				"change_address_click",
				getDeliveryAreaCode(),
				CountryConfigManager.getCountryConfig().getDefaultCity(),
				sessionHelper.getCustomerId(),
				String.valueOf(sessionHelper.isLoggedIn()),
				CountryConfigManager.getSelectedCurrency(),
				trackingSource
		);


		 // Shared session params are merged in only when the event has a params map; otherwise the
		 // event is sent without them.
		 Map<String, Object> map  = analyticsEvent.params;
		 if(map != null)
		 map.putAll(app.analytics.tracker.AnalyticsTracker.INSTANCE.buildAnalyticsParams(sessionHelper, false));

		AnalyticsTracker.getInstance(context).trackEvent(analyticsEvent);
	}

	public void refreshDeliveryAddress() {
		// getDeliveryAddress also sends location or area updates to the tracker, so each refresh
		// can cause that side effect.
		binding.dateText.setText(getDeliveryAddress());
	}

	public void setTrackingInfo(String screen, String source) {
		this.trackingScreen = screen;
		this.trackingSource = source;
	}

	public void refreshHeader() {
		// With map addresses the text comes from the cached address. Without them the header shows
		// fixed add-address and no-address strings.
		if (FeatureToggleHelperImp.INSTANCE.isAddressesWithMapSupported(context)) {

			refreshAddressText();

		} else {
			binding.slotPriceText.setText(com.jalladex.carrefouruae.R.string.add_address_cart);
			binding.dateText.setText(com.jalladex.carrefouruae.R.string.no_address);
		}
	}

	public void refreshAddressText() {
			refreshDeliveryAddress();
	}

	protected AppCompatActivity getBaseActivityContext() {
		// This is a plain cast: a context that is not an AppCompatActivity throws
		// ClassCastException on the first navigation or sheet call.
		return (AppCompatActivity) context;
	}

	public String getDeliveryAddress() {

		Address address = AddressUtils.INSTANCE.getCachedAddress();
		String addressLabel;

		if (address != null) {

			addressLabel = formatAddressLabel(address);
			if (addressLabel == null) {
				addressLabel = AddressFormatter.INSTANCE.buildAddressLine(address);
			}

			saveAddressLocation(address);

		} else {
			// With no cached address, the default location is shown with each hyphen turned into a
			// comma, so A-B becomes A,B. The same value goes to the tracker as the area code.
			addressLabel = CountryConfigManager.getDefaultLocation().replace("-", ",");
			BrazeEventTracker.updateAreaCode(context, CountryConfigManager.getDefaultLocation().replace("-", ","));
		}
		return addressLabel;
	}


	public LiveData<Boolean> getDeliverySlotOpen() {
		return deliverySlotOpenState;
	}

	public void setCartAddressText(Address address) {
		// timeText is hidden on every call, even when the street-name check below changes nothing
		// else.
		binding.timeText.setVisibility(GONE);
		if(AddressFormatter.INSTANCE.isMapSupported(context)){
			refreshAddressText();
		} else {
			// Without map support the address must be non-null. When its street name is null or
			// empty, nothing but timeText changes.
			if (address.getStreetName() != null && !address.getStreetName().isEmpty()) {
				// With zone_number on, the date line joins building, street and the getMakani
				// value, each null read as empty. The day line is set only when a delivery area
				// exists.
				if(FeatureToggleHelperImp.INSTANCE.isFeatureSupported("zone_number")){
					binding.dateText.setText(String.format(LocalizedStringsKt.getContextString(context, com.jalladex.carrefouruae.R.string.delivering_to_spc_zone_checkout_header), StringUtils.orEmpty(address.getBuilding()), StringUtils.orEmpty(address.getStreetName()), StringUtils.orEmpty(address.getMakani())));
					if(address.getDeliveryArea() != null)
					{
						binding.dayText.setText(String.format(LocalizedStringsKt.getContextString(context, com.jalladex.carrefouruae.R.string.delivering_to_cart),
								StringUtils.orEmpty(address.getDeliveryArea().getName()),StringUtils.orEmpty(address.getTown())));
						binding.dayText.setVisibility(View.VISIBLE);
					}
				}else{
					// Here the date line is rebuilt from the cached address, not from the address
					// passed in.
					binding.dayText.setVisibility(View.VISIBLE);
					binding.dayText.setText(address.getStreetName());

					refreshDeliveryAddress();
				}

				binding.slotPriceText.setText(com.jalladex.carrefouruae.R.string.book_delivery_slot);
			}
		}
	}

	public void setHeaderClickCallback(HeaderClickCallback headerClickCallback) {
		this.headerClickCallback = headerClickCallback;
	}


	public interface HeaderClickCallback {
		void onHeaderClick();
	}
}
