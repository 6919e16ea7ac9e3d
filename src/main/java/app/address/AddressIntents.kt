/*
 * Builds the Intents that open the address screens, choosing between the Flutter screen and the
 * native activities by checking the same feature toggle on every call. The general address intent
 * carries login, back-press and delivery-slot flags. The my-addresses intent only tags the Flutter
 * screen with an origin code. The bottom-sheet intent always targets the Flutter screen and passes
 * the origin, the case and the address as JSON.
 */
package app.address

import android.content.Context
import android.content.Intent
import com.jalladex.carrefouruae.address.ui.AddressActivity
import com.jalladex.carrefouruae.address.ui.AddressFlutterActivity
import com.jalladex.carrefouruae.address.ui.MyAddressesActivity
import com.jalladex.persistence.data.address.Address
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object AddressIntents {

    fun createAddressIntent(
        context: Context,
        isUserLoggedIn: Boolean,
        isDeliverySlotHeader: Boolean,
        fromScreenType: String,
        fromScreenName: String,
        backPressAllowed: Boolean
    ): Intent {
        // The Flutter address screen replaces the native one when the toggle is on
        return if (FeatureToggleHelperImp
                .isFeatureSupported("flutter.address_revamp.enabled")
        ) {
            // The Flutter path sends only the three boolean flags, so the screen type and name
            // reach only the native activity.
            Intent(context, AddressFlutterActivity::class.java).apply {
                putExtra(
                    AddressFlutterActivity.getLoggedInExtraKey(),
                    isUserLoggedIn
                )
                putExtra(
                    AddressFlutterActivity.getBackPressAllowedExtraKey(),
                    backPressAllowed
                )
                putExtra(
                    AddressFlutterActivity.getDeliverySlotHeaderExtraKey(),
                    isDeliverySlotHeader
                )
            }
        } else {
            AddressActivity.newIntent(
                context,
                isUserLoggedIn,
                isDeliverySlotHeader,
                fromScreenType,
                fromScreenName,
                backPressAllowed
            )
        }
    }

    fun createMyAddressesIntent(context: Context): Intent {
        return if (FeatureToggleHelperImp
                .isFeatureSupported("flutter.address_revamp.enabled")
        ) {
            // Sends ADDRESS_FROM_MORE's value, 1, under addressAction so the shared Flutter screen
            // knows its origin. The native path needs no extras.
            Intent(context, AddressFlutterActivity::class.java).apply {
                putExtra("addressAction", AddressOrigin.ADDRESS_FROM_MORE.value)
            }
        } else {
            Intent(context, MyAddressesActivity::class.java)
        }
    }

    fun createBottomSheetIntent(
        context: Context,
        addressCase: AddressCase,
        address: Address?
    ): Intent {
        // There is no toggle check here: the bottom sheet always opens the Flutter screen, even
        // when the native address screen is in use elsewhere.
        return Intent(context, AddressFlutterActivity::class.java).apply {
            putExtra("addressAction", AddressOrigin.ADDRESS_FROM_BOTTOM_SHEET.value)
            // The case is passed as its string value, such as without_login_address, not as the
            // enum name.
            putExtra("addressCase", addressCase.value)
            // The address travels as one Gson JSON string, so the receiving screen must parse it
            // back into an address.
            putExtra(AddressFlutterActivity.getAddressExtraKey(), Gson().toJson(address) ?: "")
        }
    }
}
