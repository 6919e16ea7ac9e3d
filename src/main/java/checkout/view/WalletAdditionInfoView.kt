/*
 * Collects an email and a phone number for a wallet payment and checks them before use. Each
 * field's text, error flag and error message live in observable state inside an EditTextPairState:
 * primary holds the email and secondary holds the phone. Typing writes that state and clears the
 * field's error, while validateWalletDetails sets the error, so the composables redraw whichever
 * message validation produced. The caller runs validation on its own, and it stops at the first
 * failing check, so only one field shows an error at a time.
 */
package checkout.view

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.q1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.StringUtils
import com.teldatec.features.payment.R
import app.country.CountryConfigManager
import dimens.AppSpacing
import app.font.FontFamilyBuilder
import form.state.EditTextData
import form.state.EditTextPairState
import strings.getComposeString
import app.impression.getContextString
import app.typography.TextStyleBuilderImpl

@Composable
private fun EmailTextFieldView(h: q1_2<EditTextData>) {
    // Reading these state values here subscribes the composable, so a later error set by
    // validation triggers recomposition.
    val value = h.value.textValue.value
    val isError = h.value.showError.value
    TextField(
        value = value,
        onValueChange = { h.value.textValue.value = it; h.value.showError.value = false },
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        readOnly = false,
        textStyle = paymentTextFieldTextStyle(),
        label = { Text(text = getComposeString(R.string.email_hint)) },
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        singleLine = true,
        colors = paymentTextFieldColors(),
    )
    // The message is read only while the flag is set, so an old message left in state stays hidden
    // after an edit.
    if (h.value.showError.value) showErrorText(h.value.errorMessage.value)
}

@Composable
private fun PhoneNumberTextFieldView(h: q1_2<EditTextData>) {
    val value = h.value.textValue.value
    val isError = h.value.showError.value
    TextField(
        value = value,
        onValueChange = { h.value.textValue.value = it; h.value.showError.value = false },
        modifier = Modifier.fillMaxWidth(),
        readOnly = false,
        textStyle = paymentTextFieldTextStyle(),
        label = { Text(text = getComposeString(R.string.mobile_hint)) },
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        singleLine = true,
        colors = paymentTextFieldColors(),
    )
    // Same rule as the email field: the error text shows only while showError is true.
    if (h.value.showError.value) showErrorText(h.value.errorMessage.value)
}

@Composable
fun WalletAdditionalInfoView(walletDetailsWrapper: q1_2<EditTextPairState>) {
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
        // The account heading is held to one line and uses the style builder with the default font
        // family's details.
        Text(text = getComposeString(accountLabelRes()), modifier = Modifier.fillMaxWidth(), maxLines = 1, style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().fontDetail()).build())
        EmailTextFieldView(walletDetailsWrapper.value.primary)
        Spacer(modifier = Modifier.height(AppSpacing.fieldSpacing()))
        PhoneNumberTextFieldView(walletDetailsWrapper.value.secondary)
    }
}

// Account label depends on the configured wallet provider.
private fun accountLabelRes(): Int {
    // The configured provider string picks the heading; any value other than the two listed,
    // including an unknown one, falls back to the generic account label.
    val payConfig = CountryConfigManager.getWalletPaymentType()
    val accountLabel = when (payConfig) {
        "easyPaisa" -> R.string.easypais_account_label
        "mpesa" -> R.string.mpesa_account_label
        else -> R.string.account_label
    }
    return accountLabel
}

fun validateWalletDetails(context: Context, walletDetailsWrapper: q1_2<EditTextPairState>): Boolean {
    // Trimming makes whitespace-only input count as empty, yet the stored text keeps its spaces
    // because only the trimmed copies are checked.
    val emailText = walletDetailsWrapper.value.primary.value.textValue.value.trim()
    val phoneNumberText = walletDetailsWrapper.value.secondary.value.textValue.value.trim()
    // Email is checked before phone. If both are blank, only the email field is flagged, and the
    // phone error appears only on a later call.
    if (emailText.isEmpty()) {
        walletDetailsWrapper.value.primary.value.showError.value = true
        walletDetailsWrapper.value.primary.value.errorMessage.value = getContextString(context, R.string.error_required_field)
        return false
    }
    if (!StringUtils.isValidEmail(emailText)) {
        walletDetailsWrapper.value.primary.value.showError.value = true
        walletDetailsWrapper.value.primary.value.errorMessage.value = getContextString(context, R.string.error_invalid_email)
        return false
    }
    if (phoneNumberText.isEmpty()) {
        walletDetailsWrapper.value.secondary.value.showError.value = true
        walletDetailsWrapper.value.secondary.value.errorMessage.value = getContextString(context, com.cysanex.base.R.string.error_required_field)
        return false
    }
    // This check also takes the context along with the number; an empty number never reaches it
    // because the blank check runs first.
    if (!PhoneNumberUtils.isValidPhoneNumber(phoneNumberText, context)) {
        walletDetailsWrapper.value.secondary.value.showError.value = true
        walletDetailsWrapper.value.secondary.value.errorMessage.value = getContextString(context, R.string.error_invalid_phone_number)
        return false
    }
    // True only when all four checks pass.
    return true
}
