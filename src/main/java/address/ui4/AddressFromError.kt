/*
 * Renders error banners for the address form. Three entry points choose a message and a button
 * title from string resources and hand them to ShowError. ShowError pads a column by the content
 * padding and draws a ToastAlertUI with the alert color, the on-accent color and a warning icon.
 * Each entry point passes its listener unchanged to the banner's action.
 */
package address.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.impression.composeStringResource
import app.color.Color2
import dimens.AppDimens
import com.jalladex.carrefouruae.address.R
import com.jalladex.carrefouruae.landeria.R as StyleR
import com.cysanex.base.R as BaseR

@Composable
fun ShowAddEditAddressError(buttonListener: () -> Unit) {
    ShowError(composeStringResource(BaseR.string.generic_error_message_text), composeStringResource(BaseR.string.retry_text), buttonListener)
}

@Composable
fun ShowConflictAddressError(buttonListener: () -> Unit) {
    ShowError(composeStringResource(R.string.address_already_exists), composeStringResource(StyleR.string.ok), buttonListener)
}

@Composable
fun ShowError(msg: String, actionTitle: String, actionListener: () -> Unit) {
    Column(Modifier.padding(AppDimens.contentPadding())) {
        ToastAlertUI(
            msg, actionTitle, Color2.alert(), Color2.onAccent(),
            actionListener, R.drawable.ic_warning_octa_thick
        )
    }
}
@Composable
fun ShowPhoneVerificationError(isAdd: Boolean, buttonListener: () -> Unit) {
    // When isAdd is true the add-address wording is used, otherwise the update-address wording;
    // the button title is the same in both cases.
    val text: String = if (isAdd) composeStringResource(StyleR.string.error_add_address) else composeStringResource(StyleR.string.error_update_address)
    ShowError(text, composeStringResource(StyleR.string.closed), buttonListener)
}
