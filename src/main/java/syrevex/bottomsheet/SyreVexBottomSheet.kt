/*
 * Shows a bottom sheet dialog whose Compose content has a current-balance header and an amount
 * input, and checks each entered amount against the balance and the amount still payable. Two
 * Compose states are shared by the input composable, the validator and the public methods, so any
 * of them can change what the sheet shows: viewState holds an input-state label and messageState
 * holds the info text. onCreateView loads the two info strings before it builds the content, and
 * the validator reads them, so validation depends on the view having been created first. The main
 * button passes the entered text to onRedeemClick, and the secondary action passes "0.0".
 */
package syrevex.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.impression.composeStringResource
import app.impression.getContextString
import app.impression.getFragmentString
import app.pricing.PriceFormatter
import app.wallet.WalletBalanceData2
import checkout.view.BottomSheetContentDataV2
import checkout.view.InputState
import checkout.view.TextBoxBottomSheetV2
import com.jalladex.carrefouruae.R
import com.jalladex.persistence.data.checkout.cart.AppliedPaymentModesData
import com.cysanex.base.R as BaseR
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import app.typography2.Typography
import screen.ScreenLifecycle

/**
 * [SyreVexBottomSheet] shows the wallet balance and lets the user enter the amount to be used.
 * The entered amount is validated against the wallet balance and the cart total.
 * It also has loading and error states.
 */
class SyreVexBottomSheet : BottomSheetDialogFragment(),ScreenLifecycle {

    /**
     * Receives the entered amount from the main button, or "0.0" from the secondary action;
     * because it is lateinit, it must be assigned before either one is tapped, or the access
     * throws.
     */
    private lateinit var onRedeemClick: (String) -> Unit
    /**
     * When this is null, the validator adds 0.0 to remainingAmount and the sheet offers no
     * secondary action.
     */
    private var appliedPaymentModes:AppliedPaymentModesData? = null
    private var paymentInfo: WalletBalanceData2? = null
    /**
     * The validator adds this to the amount already applied to get the upper limit for an entry.
     */
    private var remainingAmount: Double = 0.0
    /**
     * These two info texts are loaded in onCreateView and stay empty until it runs.
     */
    private var emptyInfoMessage = ""
    private var infoMessage = ""
    /**
     * Both values are Compose state, so writes from the validator, resetViewState or
     * showErrorMessage recompose the input.
     */
    private val messageState = mutableStateOf("")
    private val viewState = mutableStateOf(InputState.DisabledState.label)

    override fun getTheme(): Int {
        return BaseR.style.BottomSheetRoundCornerDialog
    }

    /**
     * The label takes all remaining width through its weight, which pushes the formatted balance
     * to the right edge.
     */
    @Composable
    fun HeaderView(value:String) {
        Row(
            modifier = Modifier.padding(top = 12.dp)
        ) {
            Text(
                text = composeStringResource(id = R.string.current_balance_text),
                style = Typography.dialogBody,
                color = colorResource(id = LandeRiaR.color.color4d4d4d),
                modifier = Modifier.weight(1f)
            )
            Text(
                text = value,
                color = colorResource(id = LandeRiaR.color.color4d4d4d),
                style = Typography.bodyRegular
            )

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Each time the view is created, these strings are reloaded and both states are reset, so
        // a recreated sheet starts disabled with the empty info text.
        emptyInfoMessage = getFragmentString(R.string.cpay_bs_info_empty)
        infoMessage = getFragmentString(R.string.carrefour_pay_bs_info)
        messageState.value = emptyInfoMessage
        viewState.value = InputState.DisabledState.label

        val view = ComposeView(requireContext()).apply {
            setContent {
                // This is the already applied amount as text, or an empty string when there is
                // none; an empty value hides the secondary action.
                val amount = appliedPaymentModes?.amount?.value?.toString()?:""
                Box {
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                    ) {
                        TextBoxBottomSheetV2(
                            BottomSheetContentDataV2(
                                title = composeStringResource(id = R.string.carrefour_pay),
                                inputState = viewState,
                                info = messageState,
                                inputType = KeyboardType.Number,
                                hint = composeStringResource (id = com.jalladex.carrefouruae.landeria.R.string.amount_label),
                                header = {
                                    val amountFromBackend = paymentInfo?.balance?.toDoubleOrNull()?:0.0
                                    val currency = paymentInfo?.currency?:""
                                    HeaderView(PriceFormatter.formatPriceDefault(
                                        requireContext(),
                                        amountFromBackend,
                                        currency
                                    ))
                                },
                                onButtonClick = {
                                    onRedeemClick(it)
                                },
                                onRedeemLaterClick = if (amount.isBlank()) null else {
                                    {
                                        onRedeemClick("0.0")
                                    }
                                },
                                amountValidator = amountValidator,
                                logo = com.teldatec.common.checkout.R.drawable.ic_syrevex,
                                currency = paymentInfo?.currency,
                                contentTitleAuto = context.getContextString(R.string.amount_to_be_used),
                                contentDescAuto = amount
                            )
                        )
                    }
                }
            }
        }
        return view
    }

    /**
     * Runs with the input text. Example: balance "100", remainingAmount 30 and applied amount 20
     * give a limit of 50. Entering 60 is within the balance but over 50, so the total-exceed error
     * shows. Entering 40 passes both checks.
     */
    val amountValidator: (String) -> Unit = {
        val enteredAmount = it.toDoubleOrNull()?:0.0
        if (enteredAmount <= 0) {
            viewState.value = InputState.DisabledState.label
            messageState.value = emptyInfoMessage
        } else {
            val amountFromBackend = paymentInfo?.balance?.toDoubleOrNull()?:0.0
            if (enteredAmount > amountFromBackend) {
                viewState.value = InputState.ErrorState2.label
                messageState.value = getFragmentString(R.string.cpay_balance_exceed_error)
            } else {
                // The limit is the remaining amount plus whatever was already applied.
                if (enteredAmount > remainingAmount + (appliedPaymentModes?.amount?.value ?: 0.0)) {
                    viewState.value = InputState.ErrorState2.label
                    messageState.value = getFragmentString(R.string.cpay_total_amount_exceed_error)
                } else {
                    // On success the state label is cleared. The message stays as the empty info
                    // text only if the current message is blank; any earlier error or info text is
                    // replaced by infoMessage.
                    if (messageState.value.isBlank()) {
                        viewState.value = ""
                        messageState.value = emptyInfoMessage
                    } else {
                        viewState.value = ""
                        messageState.value = infoMessage
                    }
                }
            }
        }
    }

    /**
     * Switches only the state label to loading; the message stays as it is.
     */
    fun resetViewState() {
        viewState.value = InputState.LoadingState.label
    }

    /**
     * A null message falls back to the generic error string, and the input moves to the error
     * label.
     */
    fun showErrorMessage(message: String? = null) {
        messageState.value = message?:getFragmentString(BaseR.string.something_wrong_error_message)
        viewState.value = InputState.ErrorState2.label

    }

    companion object {
        /**
         * Exposed as a static field to Java callers; it is a var, so it can be reassigned.
         */
        @JvmField
        var TAG = "CARREFOUR_PAY_BOTTOM_SHEET"
    }

}
