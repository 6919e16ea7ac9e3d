/*
 * Embeds the Dart "cart" route and serves the AddressSelectionFlutterApi calls that Dart makes.
 * getSelectedAddress reads the delivery-address cache. showAddressSelectionScreen stores a
 * callback, then opens AddressActivity or a bottom sheet, and the outcome flows back through
 * deliverResult. Two channel handlers let Dart toggle the host's bottom navigation and report its
 * top route into routeName, which the host's back handling reads. onCreate applies the language
 * and starts the engine before any view exists.
 */
package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import app.analytics3.DeliveryHelper
import app.base.AppComponentHolder
import app.config.BaseFlutterFragment
import app.config.BundledFragmentBuilder
import app.config.FlutterChannelHandler
import app.config.FlutterEngineLauncher
import app.picker.toBooleanOrFalse
import address.form.SelectAddressBottomSheet
import cart.address.AddressInfoMapper
import cart.address.AddressSelectionFlutterApi
import cart.address.CartDeliveryAddressInfo
import com.jalladex.carrefouruae.address.ui.AddressActivity
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import io.flutter.embedding.engine.FlutterEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CartFlutterFragment : BaseFlutterFragment("cart", "teldatec"), AddressSelectionFlutterApi {

    companion object {
        fun createFragment(): CartFlutterFragment {
            return BundledFragmentBuilder(
                CartFlutterFragment::class.java,"cart", null
            ).build() as CartFlutterFragment
        }
    }

    /**
     * Resolved on first use and also exposed as basePreferences.
     */
    private val settings: BaseSharedPreferences by lazy { AppComponentHolder.get().preferences() }
    private var addressMapper: AddressInfoMapper = AddressInfoMapper()
    private val isAddressesWithMapSupported =
        FeatureToggleHelperImp.isAddressesWithMapSupported(AppComponentHolder.get())
    /**
     * Assigned only in showAddressSelectionScreen; showAddressBottomSheet does nothing while it is
     * null.
     */
    private var cartActivity: CartActivityV2? = null
    /**
     * Neither route is reassigned here. They serve as analytics name and type for the bottom sheet
     * and as route arguments for AddressActivity.
     */
    private var initialRoute: String = "cart"
    private var defaultRoute: String = "cart"
    private val addressViewModel: AddressViewModel by lazy { AppComponentHolder.get().appComponent.addressViewModel() }

    /**
     * Written by Dart through "setCartTabTopRoute". It is read by onResume and by
     * CartActivityV2.onBackPressedDelegate.
     */
    var routeName: String = "cart"

    /**
     * Each showAddressSelectionScreen call overwrites it, and deliverResult invokes whichever one
     * is current.
     */
    private var resultCallback: ((Result<CartDeliveryAddressInfo?>) -> Unit)? = null

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val addressLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAddressActivityResult(result)
        }

    override val basePreferences: BaseSharedPreferences
        get() = settings

    override fun getSelectedAddress(l: (Result<CartDeliveryAddressInfo?>) -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Retry loop: wait if cache is empty (up to 3 seconds)
            var cachedAddress = DeliveryHelper.getCachedAddress()
            var retryCount = 0
            // Only a logged-in user with an empty cache waits, for at most six 500 ms pauses (3
            // s). If the cache fills at 1.2 s, the checks at 0.5 s and 1.0 s find nothing and the
            // one at 1.5 s finds it. A logged-out user gets the mapping of whatever the first read
            // returned, possibly null.
            while (settings.isLoggedIn() && cachedAddress == null && retryCount < 6) {
                delay(500L)
                cachedAddress = DeliveryHelper.getCachedAddress()
                retryCount++
            }

            val result = addressMapper.toDeliveryAddressInfo(cachedAddress)
            // The callback always runs on the main thread with Result.success.
            withContext(Dispatchers.Main) { l(Result.success(result)) }
        }
    }

    private fun applyLanguage() {
        val language = basePreferences.getCurrentLanguage()
        applyLanguage(language, requireContext())

        // The language is applied before the engine is started with the base class's engineId and
        // dartEntryPoint on route "cart".
        FlutterEngineLauncher.startEngine(requireContext(), engineId, dartEntryPoint, "cart")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyLanguage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A true "hideBottomNavBar" hides the host's bar; the handler passes the inverse to
        // setBottomNavVisible.
        flutterChannelHandler.methodHandlers["toggleBottomNavBar"] = object : Function1<Map<String, Any?>?, Unit> {
            override fun invoke(args: Map<String, Any?>?) {
                val hideBottomNavBar = (args?.get("hideBottomNavBar") as? Boolean).toBooleanOrFalse()
                setBottomNavVisible(!hideBottomNavBar)
            }
        }

        flutterChannelHandler.methodHandlers["setCartTabTopRoute"] = object : Function1<Map<String, Any?>?, Unit> {
            override fun invoke(args: Map<String, Any?>?) {
                val route = args?.get("routeName") as? String
                // A missing or non-String "routeName" leaves the last reported route in place.
                if (route != null) {
                    routeName = route
                }
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        val channelHandler = FlutterChannelHandler(requireContext(), basePreferences)
        // A fresh handler replaces flutterChannelHandler before the base engine setup runs.
        flutterChannelHandler = channelHandler
        super.configureFlutterEngine(flutterEngine)

        val binaryMessenger = flutterEngine.dartExecutor.binaryMessenger
        // Routes this engine's address API calls to this fragment.
        AddressSelectionFlutterApi.setUp(binaryMessenger, this)
    }

    override fun showAddressSelectionScreen(callback: (Result<CartDeliveryAddressInfo?>) -> Unit) {
        this.resultCallback = callback
        // The host is captured at request time for showAddressBottomSheet.
        cartActivity = activity as? CartActivityV2
        launchAddressFlow()
    }

    private fun launchAddressFlow() {
        // A logged-out user gets AddressActivity. A logged-in user with a completed cached address
        // gets the bottom sheet. A logged-in user with no cached address, or an incomplete one,
        // goes straight to the new-address form.
        if (!AppComponentHolder.get().preferences().isLoggedIn()) {
            showAddressActivity()
        } else {
            val hasAddress = DeliveryHelper.getCachedAddress()
            if (hasAddress != null && hasAddress.isAddressCompleted) {
                showAddressBottomSheet()
            } else {
                addNewAddressForLoggedInUser()
            }
        }
    }

    private fun showAddressActivity() {
        // This call differs from addNewAddressForLoggedInUser only in the second argument, false
        // here.
        addressLauncher.launch(
            AddressActivity.createIntent(
                requireContext(),
                false,
                true,
                defaultRoute,
                defaultRoute,
                true
            )
        )
    }

    private fun resetCartState() {
        // Sent without arguments on every resume.
        invokeChannelMethod(requireContext(), "resetCartPageState", null)
    }

    private fun showAddressBottomSheet() {
        val activity = cartActivity ?: return
        // If it returns here, no result reaches the stored callback.
        if (activity.isFinishing || activity.isDestroyed) return

        // Picking an address delivers it mapped and confirming delivers null. The cart action
        // switches to the new-address form, whose result arrives through addressLauncher.
        val bottomSheet = SelectAddressBottomSheet.SelectAddressLauncher.newInstance(
            analyticsScreenName = initialRoute,
            analyticsScreenType = defaultRoute,
            onAddressSelected = { address ->
                deliverResult(addressMapper.toDeliveryAddressInfo(address))
            },
            onConfirm = {
                deliverResult(null)
            },
            onCartAction = { addNewAddressForLoggedInUser() }
        )

        if (!bottomSheet.isAdded) {
            bottomSheet.isCancelable = true
            bottomSheet.show(activity.supportFragmentManager, "Address_BottomSheet_Fragment")
        }
    }

    private fun addNewAddressForLoggedInUser() {
        addressLauncher.launch(
            AddressActivity.createIntent(
                requireContext(),
                true,
                true,
                defaultRoute,
                defaultRoute,
                true,
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // The channel is re-initialized only when Dart last reported "cart" as its top route, but
        // the reset is sent whatever the route.
        if (routeName == "cart") {
            initializeChannel(requireContext())
        }
        resetCartState()
    }

    private fun onAddressActivityResult(result: ActivityResult) {
        // On RESULT_OK the cache is re-read instead of the intent data, and on RESULT_CANCELED
        // null is delivered. Any other result code delivers nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            // User selected an address, return the current cached address
            val selected = DeliveryHelper.getCachedAddress()
            deliverResult(addressMapper.toDeliveryAddressInfo(selected))
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            // User canceled
            deliverResult(null)
        }
    }

    private fun deliverResult(info: CartDeliveryAddressInfo?) {
        // Does nothing when no request has stored a callback.
        resultCallback?.invoke(Result.success(info))
    }

    private fun setBottomNavVisible(visible: Boolean) {
        val activity = activity
        // Hosts other than CartActivityV2 ignore the request.
        if (activity is CartActivityV2) {
            activity.setBottomNavigationVisible(visible)
        }
    }
}
