/*
 * Drives the location-picking screen. onCreate reads the arguments into flags, registers the
 * multiple-permission launcher and launches it at once; initiView then passes those flags and the
 * injected view models to the ChooseLocationRoute composable. When permissions or location
 * services are missing, one reusable alert dialog is shown, and the shared
 * LocationPermissionState.permissionStatus, set before the dialog appears, picks both its positive
 * button text and which settings screen onPositiveClick opens. Coming back from those settings
 * screens with request code 1 or 2 launches the permission request again. A loyalty card dialog
 * appears whenever the loyalty LiveData reports success, and that observer is removed in
 * onDestroyView.
 */
package address.form

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.address.map.ChooseLocationRoute
import app.analytics4.CustomAlertDialog
import app.impression.getFragmentString
import app.places.PlaceSearchViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.ui.binding.hide
import address.databinding.AddressComposeBinding
import address.injection.AddressInjector
import com.jalladex.carrefouruae.address.R
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataState
import com.cysanex.base.presentation.BaseDaggerFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.BundleBuilder
import com.cysanex.base.utils.LocationUtils
import com.cysanex.base.utils.PlayServicesUtils
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.utils.TextUtils2
import com.cysanex.base.viewmodel.LocationPermissionViewModel
import fendabex.ui.FendaBexCardDialog
import javax.inject.Inject

/**
 * Hosts the choose-location screen and prompts the user for location permission
 * and location services when they are missing.
 */
class ChooseLocationFragment : BaseDaggerFragment<AddressComposeBinding>(),
    CustomAlertDialog.AlertButtonListener {

    /**
     * These defaults hold only when there is no arguments bundle; applyArguments overwrites every
     * flag from the bundle, where a missing key reads as false.
     */
    private var isFromDeliverySlotHeader = true
    private var isUserLoggedIn: Boolean = false
    private var isBackArrowShown: Boolean = true
    private var isNewAddressRequest = true
    private var isFromEditAddressInformation = false
    /**
     * Holds the loyalty card dialog now on screen, so a later success result can dismiss it before
     * showing a replacement.
     */
    private var fendaBexCardDialog: FendaBexCardDialog? = null

    @Inject
    lateinit var addressViewModel: AddressViewModel

    @Inject
    lateinit var addressLocationViewModel: PlaceSearchViewModel

    @Inject
    lateinit var permissionViewModel: LocationPermissionViewModel

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    /**
     * Created on first use by showLocationDialog, so every caller checks isInitialized before
     * touching it.
     */
    private lateinit var locationServiceDialog: CustomAlertDialog

    /**
     * Disposed in unbindObservers when the view is destroyed.
     */
    private val lifecycleDisposables = CompositeDisposable()

    /**
     * Builds the fragment with its boolean arguments and reads them back; each key string in
     * newInstance must match the one in applyArguments exactly, including the upper-case
     * delivery-slot key.
     */
    object ChooseLocationFactory {
        val TAG = ChooseLocationFragment::class.java.simpleName

        fun newInstance(
            isUserLoggedIn: Boolean,
            isNewAddressRequest: Boolean,
            isFromDeliverySlotHeader: Boolean,
            isBackArrowShown: Boolean = true,
            isFromEditAddressInformation: Boolean = false,
        ): ChooseLocationFragment =
            BundleBuilder.create().putBoolean("extra_user_logged_in", isUserLoggedIn)
                .putBoolean("extra_new_address_request", isNewAddressRequest)
                .putBoolean(
                    "extra_is_from_edit_address_information",
                    isFromEditAddressInformation
                )
                .putBoolean("EXTRA_IS_FROM_DELIVERY_SLOT_HEADER", isFromDeliverySlotHeader)
                .putBoolean("extra_is_back_arrow_show", isBackArrowShown)
                .applyTo(ChooseLocationFragment())

        // Does nothing when arguments are null, leaving the field defaults in place; onCreate
        // calls it before anything reads the flags.
        fun applyArguments(fragment: ChooseLocationFragment) {
            fragment.arguments?.let {
                fragment.isUserLoggedIn = it.getBoolean("extra_user_logged_in")
                fragment.isNewAddressRequest = it.getBoolean("extra_new_address_request")
                fragment.isBackArrowShown = it.getBoolean("extra_is_back_arrow_show")
                fragment.isFromDeliverySlotHeader =
                    it.getBoolean("EXTRA_IS_FROM_DELIVERY_SLOT_HEADER")
                fragment.isFromEditAddressInformation =
                    it.getBoolean("extra_is_from_edit_address_information")
            }
        }
    }

    /**
     * Set in onCreate to true when the saved latitude or longitude is null or blank, meaning no
     * stored location yet; it gates requestLoyaltyDataIfEligible.
     */
    private var requiresLoyaltyRefresh: Boolean = false

    private fun setupViews() {
        // When the Play Services check returns false, a back press is dispatched; the rest of
        // setup still runs in this same call.
        if (!PlayServicesUtils.checkPlayServices(
                requireContext(),
                null,
                getFragmentString(this, BaseR.string.google_play_service_notice)
            )
        )
            activity?.onBackPressedDispatcher?.onBackPressed()

        // Clears earlier address state only for a new-address request, so other flows keep what
        // the shared view model already holds.
        if (::addressViewModel.isInitialized && isNewAddressRequest)
            addressViewModel.reset()

        binding.toolbar.closeButton.setOnClickListener(this::onCloseClicked)
        // The observers bind to viewLifecycleOwner, so this must run after the view exists;
        // initiView is what calls setupViews.
        bindObservers()
        if (!this.isBackArrowShown) binding.toolbar.closeButton.hide()
    }

    private fun onCloseClicked(view: View) {
        hideKeyboard()
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Registered in onCreate and null before that, so every launch goes through a safe call.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun getLayout(): Int {
        return R.layout.fragment_choose_location
    }

    override fun initDagger() {
        val component = this.component
        // Injection is skipped when there is no component, which leaves the lateinit view models
        // unset.
        if (component != null) (component as AddressInjector).injectAddressPicker(this)
    }

    override fun initiView() {
        setupViews()
        // The route gets the argument flags by value when it is composed, plus callbacks that send
        // navigation, keyboard hiding, the bottom sheet and finishing back to this fragment.
        binding.composeView.setContent {
            ChooseLocationRoute(
                addressViewModel = addressViewModel,
                addressLocationViewModel = addressLocationViewModel,
                permissionViewModel = permissionViewModel,
                baseSharedPreferences = baseSharedPreferences,
                isLoggedIn = isUserLoggedIn,
                useDefaultLocation = isFromDeliverySlotHeader,
                isEditMode = isFromEditAddressInformation,
                isAddressFlow = isNewAddressRequest,
                onBackPressed = {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                },
                onCurrentLocationButtonClick = {
                    if (hasAllPermissions(requireContext(), *locationPermissions)) {
                        // The current-location callback returns true only when both permissions
                        // are held and location services are on, after it starts the loader and a
                        // location fetch; otherwise it shows the services dialog or launches the
                        // permission request and returns false.
                        if (LocationUtils.isLocationEnabled(context)) {
                            addressLocationViewModel.showLoader()
                            addressLocationViewModel.showResultsState()
                            context?.let { permissionViewModel.fetchLocation(it) }
                            true
                        } else {
                            showLocationServicesDisabledDialog()
                            false
                        }
                    } else {
                        // The result arrives in the launcher callback registered in onCreate.
                        permissionLauncher?.launch(locationPermissions)
                        false
                    }
                },
                hideKeyboard = {
                    hideKeyboard()
                },
                showAddressBottomSheetFragment = ::showAddressBottomSheetFragment,
                finish = {
                    activity?.finish()
                }
            )
        }

        // Loyalty data is considered only for logged-in users who are not in a change or
        // new-address flow, as the view model tracks them.
        if (isUserLoggedIn && !addressViewModel.isChangeClick && !addressViewModel.isNewAddressRequest) {
            requestLoyaltyDataIfEligible()
        }
    }

    /**
     * Requests loyalty data only when no coordinates were saved at onCreate, preferences show a
     * login with a non-blank user id, the back arrow is hidden, the mshare toggle is off and
     * loyalty_on_force_location is on; the result comes back through the observer in
     * bindObservers.
     */
    private fun requestLoyaltyDataIfEligible() {
        if (requiresLoyaltyRefresh &&
            baseSharedPreferences.isLoggedIn &&
            !StringUtils.isNullOrEmpty(baseSharedPreferences.userId, true)
        ) {
            if (!isBackArrowShown && !FeatureToggleHelperImp.isFeatureSupported("mshare") &&
                FeatureToggleHelperImp.isFeatureSupported("loyalty_on_force_location")
            )
                addressViewModel.getLoyaltyData()
        }
    }

    private fun showAddressBottomSheetFragment() {
        // The sheet is built on every call but shown only when none with the same tag is attached,
        // which stops duplicates from repeated taps; it is also skipped when the fragment has no
        // activity.
        val sheet = AddMoreInfoBottomSheet.AddMoreLauncher.newInstance(LocationDialogType.ADD_MORE_INFORMATION)
        if (childFragmentManager.findFragmentByTag(AddMoreInfoBottomSheet.AddMoreLauncher.TAG) == null) {
            sheet.isCancelable = true
            activity?.let {
                sheet.show(childFragmentManager, AddMoreInfoBottomSheet.AddMoreLauncher.TAG)
            }
        }
    }

    /**
     * Request codes 1 and 2 match those passed to openAppSettings and openLocationSettings in
     * onPositiveClick, so coming back from either settings screen asks for permissions again;
     * other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 1 ||
                    requestCode == 2 -> permissionLauncher?.launch(
                locationPermissions
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Deliberately does not call super, so no fragment state is saved.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChooseLocationFactory.applyArguments(this)
        // For example, a saved latitude with a blank longitude still gives true, because either
        // missing value counts.
        requiresLoyaltyRefresh = TextUtils2.isNullOrBlank(baseSharedPreferences.savedLatitude) || TextUtils2.isNullOrBlank(
            baseSharedPreferences.savedLongitude
        )

        permissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
                    val allGranted = results.all { it.value }
                    // A single denied entry, fine or coarse, makes allGranted false and shows the
                    // rationale dialog.
                    if (allGranted) {
                        if (!LocationUtils.isLocationEnabled(requireContext())) {
                            showLocationServicesDisabledDialog()
                        } else if (addressViewModel.getSelectedLatLng() != null) {
                            if (addressViewModel.getSelectedLatLng()?.latitude != 0.0 && addressViewModel.getSelectedLatLng()?.longitude != 0.0) {
                                addressLocationViewModel.showLoader()
                                addressLocationViewModel.showResultsState()
                                addressViewModel.getSelectedLatLng()?.let {
                                    addressLocationViewModel.selectLatLng(
                                        it
                                    )
                                }
                            }
                        }
                    } else {
                        showLocationPermissionRationale()
                    }
                }

        // Launched on every onCreate, so each time the fragment is created the system prompt
        // appears or the callback fires straight away.
        permissionLauncher?.launch(locationPermissions)
    }

    /**
     * True only when every given permission is granted; with no permissions at all, all returns
     * true.
     */
    private fun hasAllPermissions(
        context: Context, vararg permissions: String
    ): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(
            context, it
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Fine and coarse location are requested together, and the launcher result must grant both.
     */
    var locationPermissions: Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    private fun showLocationPermissionRationale() {
        // The status must be set before showLocationDialog, which reads it to choose the positive
        // button label.
        LocationPermissionState.permissionStatus = 1 // Permission denied
        showLocationDialog(
            getFragmentString(
                this,
                R.string.str_can_we_access_your_location
            ),
            getFragmentString(
                this,
                R.string.str_grant_access_to_location_message
            )
        )
    }

    private fun bindObservers() {
        addressViewModel.getLoyaltyLiveDataEvent().observe(
            viewLifecycleOwner
        ) {
            // Only SUCCESS is handled; other states, and null responses or statuses, are ignored.
            it?.let { response ->
                response.status?.let { status ->
                    when (status.currentState) {
                        DataState.State.SUCCESS -> {
                            // An existing card dialog is dismissed and cleared only if it is still
                            // showing; a new one is then always created and shown, with line
                            // breaks stripped from the user id used as its barcode.
                            fendaBexCardDialog?.apply {
                                if (isShowing) {
                                    dismiss()
                                    fendaBexCardDialog = null
                                }
                            }
                            fendaBexCardDialog = FendaBexCardDialog(
                                context = requireContext(),
                                points = response.data?.data?.homeMyClubPoints?.points,
                                holderName = response.data?.data?.homeMyClubPoints?.convertedPoints,
                                barcode = StringUtils.stripLineBreaks(baseSharedPreferences.userId)
                            ).also { it.show() }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun unbindObservers() {
        // Runs in onDestroyView before super, while viewLifecycleOwner is still available.
        addressViewModel.getLoyaltyLiveDataEvent().removeObservers(viewLifecycleOwner)
        lifecycleDisposables.dispose()
    }

    private fun showLocationDialog(title: String, message: String) {
        // Dismisses a visible earlier dialog, so at most one location prompt is on screen before
        // the field is replaced.
        if (::locationServiceDialog.isInitialized && locationServiceDialog.isShowing) {
            locationServiceDialog.dismiss()
        }
        locationServiceDialog = CustomAlertDialog(
            context = requireContext(),
            title = title,
            message = message,
            negativeButtonMessage = getFragmentString(this, BaseR.string.cancel),
            positiveButtonMessage = if (LocationPermissionState.permissionStatus == 1) getFragmentString(
                this,
                R.string.str_go_to_settings_button_text
            ) else getFragmentString(
                this,
                R.string.str_enable_location_services_button_text
            )
        ).apply {
            // The fragment is the listener, so button taps reach onPositiveClick and
            // onNegativeClick.
            setAlertButtonListener(this@ChooseLocationFragment)
            show()
        }
    }

    private fun showLocationServicesDisabledDialog() {
        LocationPermissionState.permissionStatus = 2 // Location Service Disabled
        showLocationDialog(
            getFragmentString(
                this,
                R.string.str_enable_your_location_services
            ), getFragmentString(
                this,
                R.string.str_location_service_disabled
            )
        )
    }

    /**
     * Cancel records in preferences and in the view model that the user declined location.
     */
    override fun onNegativeClick() {
        if (::locationServiceDialog.isInitialized) locationServiceDialog.dismiss()
        baseSharedPreferences.setLocationEnabled(false)
        addressViewModel.isUserEnableLocation = false
    }

    override fun onPositiveClick() {
        // Status 0, the initial value, does nothing; the dialog is not dismissed here, and the
        // settings screen opens over it.
        when (LocationPermissionState.permissionStatus) {
            1 -> permissionViewModel.openAppSettings(this, 1) // Open App Settings
            2 -> permissionViewModel.openLocationSettings(this, 2) // Open Location Settings
        }
    }

    override fun onDestroyView() {
        unbindObservers()
        super.onDestroyView()
    }

    companion object
}
