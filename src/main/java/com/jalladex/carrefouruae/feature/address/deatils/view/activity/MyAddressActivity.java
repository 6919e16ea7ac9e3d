/*
 * Lists the user's saved addresses and lets the user add, edit, delete or pick one as default. All
 * requests go through the injected AddressViewModel2 with the selected store id and the session
 * user id. Three live data streams report loading, success or error for fetch, default update and
 * delete. Those states drive the progress indicator, the list, and one error layout that is reused
 * for the empty, error and no-connection views. The list is fetched on every resume, and both back
 * and up leave with RESULT_CANCELED.
 */
package com.jalladex.carrefouruae.feature.address.deatils.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.app.CarrefourApplication;
import com.jalladex.carrefouruae.app.base.BaseActivity;
import com.jalladex.carrefouruae.feature.address.add.view.activity.AddAddressActivity;
import com.jalladex.carrefouruae.feature.address.edit.view.activity.EditAddressActivity;
import com.jalladex.persistence.data.address.Address;
import com.jalladex.persistence.data.address.AddressResponse;
import com.cysanex.base.model.data.DataState;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.utils.StringUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.address2.AddressViewModel2;
import app.adapter.AddressListAdapter;
import app.analytics3.DeliveryHelper;
import app.analytics.tracker.AnalyticsTracker;
import app.base.AppComponentHolder;
import app.country.CountryConfigManager;
import app.address3.AddressFormatter;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * This Activity class creates view to display customer address.
 */

@Instrumented
public class MyAddressActivity extends BaseActivity
        implements AddressListAdapter.AddressEditListener, AddressListAdapter.DefaultAddressListener {
    /**
     * Size of the last non-empty response, or 0 when empty; sent to the add screen as the
     * addressesLength extra.
     */
    int addressCount;
    /**
     * Filled by the app component's inject call in onCreate, which must come before the observe
     * calls that read it.
     */
    @Inject
    AddressViewModel2 addressViewModel;
    private TextView headerLabel;
    private FloatingActionButton addAddressFab;
    private RecyclerView addressRecyclerView;
    private View errorLayout;
    /**
     * Used as the analytics screen name and also passed to the list adapter.
     */
    private final String screenName = "addresses";

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar, TextView toolbarTitle) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected boolean showsBottomNavigation() {
        return false;
    }

    @Override
    public void onDefaultAddressSelected(Address address) {
        String code;
        String isoCode;
        String landmark = address.getLandMarkData() != null ? address.getLandMarkData() : "";
        if (address.getDeliveryArea() != null) {
            code = address.getDeliveryArea().getCode();
        } else {
            code = "";
        }
        if (address.getRegion() != null) {
            isoCode = StringUtils.orEmpty(address.getRegion().getIsocode());
        } else {
            isoCode = "";
        }
        HashMap<String, String> addressRequestMap = addressViewModel.buildAddressRequestMap(CountryConfigManager.getCountryCode(MyAddressActivity.this),
                StringUtils.orEmpty(address.getFirstName()),
                landmark,
                StringUtils.orEmpty(address.getLine1()),
                StringUtils.orEmpty(address.getPhone()),
                isoCode,
                StringUtils.orEmpty(address.getStreetName()),
                "mr",
                code,
                true,
                StringUtils.orEmpty(address.getSsoType()),
                StringUtils.orEmpty(address.getApartment()),
                StringUtils.orEmpty(address.getMakani()),
                StringUtils.orEmpty(address.getBuilding()),
                StringUtils.orEmpty(address.getAddressLabel()),
                StringUtils.orEmpty(address.getInstructions()),
                null);
        // Only a completed cached delivery address is marked selected and saved as JSON for the
        // user; the object saved is the cached address, not the one tapped.
        if (DeliveryHelper.getCachedAddress() != null && DeliveryHelper.getCachedAddress().isAddressCompleted()) {
            Address deliveryAddress;
            deliveryAddress = DeliveryHelper.getCachedAddress();
            deliveryAddress.setAddressSelected(true);
            getUserManager().saveAddressJson(GsonInstrumentation.toJson(new Gson(), deliveryAddress));

        }
        addressViewModel.updateAddress(CountryConfigManager.getSelectedStoreId(), AppComponentHolder.getInstance().getUserSession().getUserId(), addressRequestMap, address.getId());
    }

    @Override
    public void onEditAddress(Address address) {
        // The item order sets the indexes handleOptionSelected expects: 0 is edit and 1 is delete.
        CharSequence[] options = {getString(com.jalladex.carrefouruae.R.string.edit), getString(com.jalladex.carrefouruae.R.string.delete)};
        AlertDialog.Builder builder = new AlertDialog.Builder(MyAddressActivity.this);
        builder.setTitle(getString(com.jalladex.carrefouruae.R.string.title_dialog_select));
        builder.setItems(options, (dialog, item) -> handleOptionSelected(address, dialog, item));
        builder.show();
    }

    private void handleOptionSelected(Address address, DialogInterface dialog, int item) {
        // Any other index does nothing.
        switch (item) {
            case 0:
                // Request code 1213 marks edits; onActivityResult resets the views for it only
                // when the edit returns RESULT_OK.
                startActivityForResult(EditAddressActivity.createIntent(this, address), 1213);
                break;
            case 1:
                showDeleteConfirmation(address);
                break;
        }
    }

    /**
     * The builder's setCancelable(true) is overridden later by setCancelable(false) on the created
     * dialog. Back and outside taps therefore cannot dismiss it: Yes deletes and No cancels.
     */
    private void showDeleteConfirmation(Address address) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(MyAddressActivity.this);
        dialog.setMessage(getString(com.jalladex.carrefouruae.R.string.confirm_message_delete));
        dialog.setCancelable(true);
        dialog.setPositiveButton(getString(com.jalladex.carrefouruae.R.string.yes),
                (dialog1, which) -> confirmDelete(address, dialog1, which));

        dialog.setNegativeButton(getString(com.jalladex.carrefouruae.R.string.no),
                (dialog12, which) -> cancelDialog(dialog12, which));

        Dialog dialog2 = dialog.create();
        dialog2.setCancelable(false);
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.show();
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void confirmDelete(Address address, DialogInterface dialog, int which) {
        deleteAddress(address);
    }

    private void deleteAddress(Address address) {
        // Hides the list at once so the removed row is not shown while the request runs;
        // handleDeleteState reloads on success.
        addressRecyclerView.setVisibility(View.GONE);
        addressViewModel.deleteAddress(CountryConfigManager.getSelectedStoreId(),
                (AppComponentHolder.getInstance().getUserSession().getUserId()), address.getId());
    }

    @Override
    public void logScreenOpenEvent() {
        AnalyticsTracker.instance.trackScreen(this, screenName, false);
    }

    private void openAddAddress(View view) {
        Intent toAddress = new Intent(MyAddressActivity.this, AddAddressActivity.class);
        toAddress.putExtra("addressesLength", addressCount);
        // Request code 1212 marks add launches; onActivityResult resets the views for it whatever
        // the result code, including a cancel.
        startActivityForResult(toAddress, 1212);
    }

    /**
     * Same launch as openAddAddress, wired to the empty-state button instead of the fab.
     */
    private void openAddAddressFromEmpty(View view) {
        Intent toAddress = new Intent(MyAddressActivity.this, AddAddressActivity.class);
        toAddress.putExtra("addressesLength", addressCount);
        startActivityForResult(toAddress, 1212);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Android calls this just before onResume, which fetches again, so these branches only
        // need to reset the views before the reload.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1213) {
            if (resultCode == RESULT_OK) {
                prepareView();
            }
        } else if (requestCode == 1212) {
            prepareView();
        }
    }

    @Override
    public void onBackPressedDelegate() {
        // Always leaves with RESULT_CANCELED and an empty intent, even after addresses were
        // changed.
        setResult(RESULT_CANCELED, new Intent());
        finish();

    }

    /**
     * Enabled from the start. It is registered in onCreate with this activity as owner, so it
     * stops receiving back presses when the activity is destroyed.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackPressedDelegate();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.jalladex.carrefouruae.R.layout.activity_my_address);

        setToolbarTitle(getString(com.jalladex.carrefouruae.R.string.activity_title_address));

        // Initialise dependency injection and perform injections.
        CarrefourApplication.getInstance().getAppComponent().inject(this);

        // Observers are attached right after injection, since each one reads addressViewModel, and
        // before the first fetch in onResume.
        observeAddressesState();
        observeDefaultState();
        observeDeleteState();

        // Must run before any state handler fires, because the handlers use the view fields that
        // prepareView looks up.
        prepareView();
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from the add or edit screen
        // always reloads the list.
        fetchAddresses();
    }

    @Override
    public boolean onSupportNavigateUp() {
        View view = getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService may return null, so the keyboard is hidden only when the manager
            // exists.
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        onBackPressedDelegate();
        return true;
    }

    /**
     * Looks the views up again and hides the error layout, list and header. They stay hidden until
     * a state handler shows one of them. The fab gets the add listener again on each call.
     */
    private void prepareView() {
        addressRecyclerView = findViewById(com.jalladex.carrefouruae.R.id.my_address_recycler_view);
        addAddressFab = findViewById(com.jalladex.carrefouruae.R.id.add_address_fab);
        headerLabel = findViewById(com.jalladex.carrefouruae.R.id.my_address_header_label);
        errorLayout = findViewById(com.jalladex.carrefouruae.R.id.error_layout);

        errorLayout.setVisibility(View.GONE);
        addressRecyclerView.setVisibility(View.GONE);
        addressRecyclerView.setVisibility(View.GONE);
        headerLabel.setVisibility(View.GONE);

        addAddressFab.setOnClickListener(this::openAddAddress);
    }

    /**
     * The result comes back through getAddressesLiveData and is handled by handleAddressesState.
     */
    private void fetchAddresses() {
        addressViewModel.fetchAddresses(CountryConfigManager.getSelectedStoreId(),
                (AppComponentHolder.getInstance().getUserSession().getUserId()));
    }

    private void observeDeleteState() {
        addressViewModel.getDeleteAddressLiveData().observe(this, this::handleDeleteState);
    }

    private void observeDefaultState() {
        addressViewModel.getEditAddressLiveData().observe(this, this::handleDefaultState);
    }

    private void observeAddressesState() {
        addressViewModel.getAddressesLiveData().observe(this,
                this::handleAddressesState);
    }

    // states: 0 loading, 1 success, 2 error
    private void handleDeleteState(DataWrapper deleteDataWrapper) {
        // A state value that matches none of the three cases is ignored.
        switch (deleteDataWrapper.getStatus().getCurrentState()) {
            case DataState.State.ERROR:
                hideProgress();
                // A failed delete shows the generic error layout; the list, hidden by
                // deleteAddress, stays hidden.
                showErrorScreen();
                break;

            case DataState.State.LOADING:
                showProgress();
                break;

            case DataState.State.SUCCESS:
                hideProgress();
                reloadAddresses();
                break;
        }
    }

    private void handleDefaultState(DataWrapper defaultDataWrapper) {
        switch (defaultDataWrapper.getStatus().getCurrentState()) {
            case DataState.State.ERROR:
                hideProgress();
                // A failed default update only shows a toast, leaving the list as it was.
                showDefaultError();
                break;

            case DataState.State.LOADING:
                showProgress();
                break;

            case DataState.State.SUCCESS:
                hideProgress();
                reloadAfterDefault();
                break;
        }
    }

    private void handleAddressesState(DataWrapper addressDataWrapper) {

        switch (addressDataWrapper.getStatus().getCurrentState()) {
            case DataState.State.ERROR:
                hideProgress();
                // Every fetch error is drawn as the no-connection state, whatever its cause.
                showNoConnectionState();
                break;

            case DataState.State.LOADING:
                showProgress();
                break;

            case DataState.State.SUCCESS:
                hideProgress();
                // The fetch stream's data is cast to AddressResponse, so that stream must carry
                // that type on success.
                showAddresses((AddressResponse) addressDataWrapper.getData());
                break;
        }

    }

    @SuppressLint("RestrictedApi")
    public void showAddresses(AddressResponse addresses) {
        // A null list and an empty list both lead to the empty state with addressCount 0. For
        // example, a response with 3 addresses sets addressCount to 3 and shows the list, the
        // header and the fab.
        if (addresses.getAddresses() != null && addresses.getAddresses().size() > 0) {
            addressCount = addresses.getAddresses().size();
            addressRecyclerView.setVisibility(View.VISIBLE);
            headerLabel.setVisibility(View.VISIBLE);

            // A new layout manager and adapter are built on every successful fetch, so the rows
            // always match the latest response.
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            addressRecyclerView.setLayoutManager(linearLayoutManager);
            addressRecyclerView.setVisibility(View.VISIBLE);
            addAddressFab.show();

            AddressListAdapter addressListAdapter = new AddressListAdapter(addresses.getAddresses(), this,
                    com.jalladex.carrefouruae.R.layout.my_address_row_item, screenName, "");
            // Selection mode is off, and this activity receives both the edit callback and the
            // default-choice callback.
            addressListAdapter.setSelectionMode(false);
            addressListAdapter.setListeners(this, this);

            addressRecyclerView.setAdapter(addressListAdapter);

        } else {
            addressCount = 0;
            showEmptyState();
        }
    }

    public void showErrorScreen() {
        showErrorState();
    }

    // helper method to reload the addresses
    public void reloadAddresses() {
        addressRecyclerView.setVisibility(View.GONE);
        prepareView();
        // The fetch runs after the reset, so its loading and success states are drawn over hidden
        // views.
        fetchAddresses();
    }

    // helper method to show default error when failed to set one address as default
    public void showDefaultError() {
        AddressFormatter.INSTANCE.showToast(this, getString(com.jalladex.carrefouruae.R.string.cannot_make_address_default));
    }

    // helper method to reload the addresses after updating one address as default
    public void reloadAfterDefault() {
        prepareView();
        fetchAddresses();
    }

    /**
     * Below methods for UI views and button actions for no connection, error state and empty state
     */

    //prepare empty layout
    private void showEmptyState() {
        // The empty state reuses the error layout with the empty-address image and texts, and
        // turns the shared button into an add-address button.
        errorLayout.setVisibility(View.VISIBLE);
        addressRecyclerView.setVisibility(View.GONE);
        headerLabel.setVisibility(View.GONE);


        ImageView errorImg = findViewById(com.cysanex.base.R.id.error_image);
        errorImg.setVisibility(View.VISIBLE);
        errorImg.setImageResource(com.cysanex.base.R.drawable.emptystate_address);

        TextView msg = findViewById(com.cysanex.base.R.id.error_msg_text);
        msg.setVisibility(View.VISIBLE);
        msg.setText(getString(com.jalladex.carrefouruae.R.string.no_saved_addresses_message));

        TextView errorTxt = findViewById(com.cysanex.base.R.id.error_msg_two_text);
        errorTxt.setVisibility(View.VISIBLE);
        errorTxt.setText(getString(com.jalladex.carrefouruae.R.string.delivery_address_message));

        // The fab is hidden so the button is the only way to add; showAddresses shows the fab
        // again on the next non-empty result.
        addAddressFab.hide();
        Button button = findViewById(com.jalladex.carrefouruae.R.id.error_button);
        button.setVisibility(View.VISIBLE);
        button.setText(getString(com.jalladex.carrefouruae.R.string.add_address));
        // Each state replaces the shared button's listener, so the button always acts for the
        // state last drawn.
        button.setOnClickListener(this::openAddAddressFromEmpty);
    }

    //prepare error layout
    private void showErrorState() {
        // Unlike the empty and no-connection states, this state does not touch the fab, so it
        // keeps whatever visibility it last had.
        errorLayout.setVisibility(View.VISIBLE);
        addressRecyclerView.setVisibility(View.GONE);
        headerLabel.setVisibility(View.GONE);


        ImageView errorImg = findViewById(com.cysanex.base.R.id.error_image);
        errorImg.setVisibility(View.VISIBLE);
        errorImg.setImageResource(com.cysanex.base.R.drawable.system_error);

        TextView msg = findViewById(com.cysanex.base.R.id.error_msg_text);
        msg.setVisibility(View.VISIBLE);
        msg.setText(getString(com.jalladex.carrefouruae.landeria.R.string.address_error_message_text));

        TextView errorTxt = findViewById(com.cysanex.base.R.id.error_msg_two_text);
        errorTxt.setVisibility(View.VISIBLE);
        errorTxt.setText(getString(com.jalladex.carrefouruae.landeria.R.string.address_fixing_message_text));

        Button button = findViewById(com.jalladex.carrefouruae.R.id.error_button);
        button.setVisibility(View.VISIBLE);
        button.setText(getString(com.cysanex.base.R.string.retry_text));
        // Retry calls prepareView, which hides the error layout, and then fetches again.
        button.setOnClickListener(this::onRetryAfterError);
    }

    //prepare no internet connection
    private void showNoConnectionState() {
        // The list, header and fab are hidden before the error layout is filled with the
        // no-connection image and texts.
        addressRecyclerView.setVisibility(View.GONE);
        headerLabel.setVisibility(View.GONE);
        addAddressFab.hide();

        errorLayout.setVisibility(View.VISIBLE);
        ImageView errorImg = findViewById(com.cysanex.base.R.id.error_image);
        errorImg.setVisibility(View.VISIBLE);
        errorImg.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.emptystate_internet_connection);

        TextView msg = findViewById(com.cysanex.base.R.id.error_msg_text);
        msg.setVisibility(View.VISIBLE);
        msg.setText(getString(com.jalladex.carrefouruae.R.string.no_connection_text));
        TextView errorTxt = findViewById(com.cysanex.base.R.id.error_msg_two_text);
        errorTxt.setVisibility(View.VISIBLE);
        errorTxt.setText(getString(com.jalladex.carrefouruae.R.string.no_connection_message_text));

        Button button = findViewById(com.jalladex.carrefouruae.R.id.error_button);
        button.setVisibility(View.VISIBLE);
        button.setText(getString(com.cysanex.base.R.string.retry_text));
        // Retry resets the views and fetches again, just as onRetryAfterError does.
        button.setOnClickListener(this::onRetryNoConnection);
    }

    private void onRetryNoConnection(View view) {
        prepareView();
        fetchAddresses();
    }

    private void onRetryAfterError(View view) {
        prepareView();
        fetchAddresses();
    }
}
