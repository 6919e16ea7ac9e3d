/*
 * Sends failures either to an inline InStoreErrorLayout with a retry button or to a modal alert
 * dialog. It also builds address-selection intents and bottom sheets. setErrorLayout must be
 * called first, because while no layout is set handleError shows nothing and returns false.
 * handleError picks a title from the ErrorEntity code or the network state. It then shows the
 * layout for blocking errors and a one-button dialog for the rest. A retry click logs an analytics
 * event, hides the layout's parts and then runs the caller's action.
 */
package com.jalladex.carrefour.instore.util

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.showView

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.Fragment
import address.form.SelectAddressBottomSheet
import app.analytics.C4cEvents
import app.base.AppComponentHolder
import app.impression.getContextString
import app.ui.binding.hide
import analytics.AnalyticsTracker
import com.jalladex.carrefour.instore.ui.customview.InStoreErrorLayout
import com.jalladex.carrefouruae.address.ui.AddressActivity
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.error.ErrorEntity
import network.NetworkUtils

class ErrorHandler {

    /**
     * handleError uses this both as the place to show the error and as its source of Context.
     */
    private var errorLayout: InStoreErrorLayout? = null

    fun setErrorLayout(errorLayout: InStoreErrorLayout?) {
        this.errorLayout = errorLayout
    }

    fun buildAddressIntent(
        context: Context,
        isSelectable: Boolean,
        screenName: String = "",
        screenType: String = ""
    ): Intent? {
        // Returns null when the map-based address feature is off, so callers must handle a missing
        // intent.
        if (FeatureToggleHelperImp.isAddressesWithMapSupported(context))
            return AddressActivity.createIntent(context, isSelectable, fromScreenType = screenType, fromScreenName = screenName)
        return null
    }

    /**
     * True for a code of -1 with a non-negative errorState (a null errorState counts as -1, which
     * gives false). It is also true whenever the device has no network, whatever the entity says.
     */
    private fun isInternetError(it: ErrorEntity?, context: Context) =
        (it != null && it.code == -1 && (it.errorState?.errorState ?: -1) >= 0) || !NetworkUtils.isNetworkAvailable(
            context
        )

    /**
     * Shows the address sheet only if no SelectAddressBottomSheet with this tag is already
     * attached, so repeated calls don't stack sheets. Returns false and shows nothing when
     * location is off.
     */
    fun showSelectionSheet(hostFragment: Fragment, screenName: String = "", screenType: String = "") = with(hostFragment) {
        if(AddressUtils2.isLocationEnabled(requireContext())) {
            childFragmentManager
                .findFragmentByTag("selection_sheet_tag")
                .takeIf { it is SelectAddressBottomSheet }
                ?: SelectAddressBottomSheet.SelectAddressLauncher.newInstance(screenName, screenType)
                    .show(childFragmentManager, "selection_sheet_tag")
        } else
            return@with false

        return@with true // Location is enabled
    }

    /**
     * The dialog can't be cancelled, and the negative button is added only for a non-null,
     * non-empty label. A null callback means that button just closes the dialog.
     */
    fun showAlertDialog(
        context: Context,
        title: String,
        message: String,
        positiveBtnText: String,
        negativeBtnText: String?,
        onPositiveClickAction: (() -> Unit)?,
        onNegativeClickAction: (() -> Unit)?
    ) {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false) // Prevent the dialog from being cancelable
            .setPositiveButton(positiveBtnText) { dialog, which ->
                onPositiveClick(onPositiveClickAction, dialog, which)
            }

        negativeBtnText?.takeIf { it.isNotEmpty() }?.let {
            builder.setNegativeButton(it) { dialog, which ->
                onNegativeClick(onNegativeClickAction, dialog, which)
            }
        }

        val dialog = builder.show()
        // Also stops outside taps from closing it, so only a button ends the dialog.
        dialog.setCanceledOnTouchOutside(false)
    }

    private fun onPositiveClick(onClickPositionAction: (() -> Unit)?, dialog: DialogInterface, which: Int) {
        onClickPositionAction?.invoke()
    }

    private fun onNegativeClick(onClickNegativeAction: (() -> Unit)?, dialog: DialogInterface, which: Int) {
        onClickNegativeAction?.invoke()
    }

    /**
     * One-button dialog used by handleError for errors that aren't blocking; action defaults to
     * null, so OK only closes it.
     */
    private fun showErrorDialog(
        context: Context,
        title: String,
        message: String,
        positiveBtnText: String,
        action: (() -> Unit)? = null
    ) {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveBtnText) { dialog, which ->
                onDialogConfirm(action, dialog, which)
            }
            .setCancelable(false) // Prevent the dialog from being cancelable

        val dialog = builder.show()
        dialog.setCanceledOnTouchOutside(false)
    }

    private fun onDialogConfirm(action: (() -> Unit)?, dialog: DialogInterface, which: Int) {
        action?.invoke()
    }

    /**
     * A blank title or message leaves that text view as it was, which is hidden after an earlier
     * retry. The image and the retry button are always shown.
     */
    private fun showErrorLayout(
        nonNullableErrorLayout: InStoreErrorLayout,
        title: String,
        message: String,
        imageRes: Int = R.drawable.system_error,
        retryText: Int = R.string.retry_text,
        action: (() -> Unit),
        errorType: String
    ) {
        nonNullableErrorLayout.showView()
        if (title.isNotBlank()) {
            nonNullableErrorLayout.errorMsgText.showView()
            nonNullableErrorLayout.errorMsgText.text = title
        }
        if (message.isNotBlank()) {
            nonNullableErrorLayout.errorMsgTwoText.showView()
            nonNullableErrorLayout.errorMsgTwoText.text = message
        }
        nonNullableErrorLayout.errorImage.showView()
        nonNullableErrorLayout.errorImage.setImageResource(imageRes)
        nonNullableErrorLayout.errorButton.showView()
        nonNullableErrorLayout.errorButton.setText(retryText)
        // Logs the retry with the error code as its type (empty for forced or network errors). It
        // then hides the layout and each child before running action, so the action can show the
        // error again.
        nonNullableErrorLayout.errorButton.setOnClickListener {
            AnalyticsTracker.getInstance(AppComponentHolder.application.baseContext).track(
                C4cEvents.retryingEvent("$errorType")
            )
            nonNullableErrorLayout.hide()
            nonNullableErrorLayout.errorMsgText.hide()
            nonNullableErrorLayout.errorMsgTwoText.hide()
            nonNullableErrorLayout.errorImage.hide()
            nonNullableErrorLayout.errorButton.hide()
            action()
        }
    }

    /**
     * Returns true when the inline layout was shown, and false when a dialog was shown or no
     * layout is set.
     */
    fun handleError(it: ErrorEntity? = null, forceError: Boolean = false, action: (() -> Unit)): Boolean {
        val layout = errorLayout ?: return false

        var title = layout.context.getContextString(com.jalladex.carrefour.instore.style.R.string.in_store_something_went_wrong)
        val message = layout.context.getContextString(com.jalladex.carrefour.instore.style.R.string.in_store_shop_online_while_we_fix_them)
        // Stays empty unless an entity is present; otherwise it holds the code, e.g. 503 gives
        // "503".
        var code = ""
        // forceError skips all checks and shows the layout with the default title. Codes 500,
        // 1002, 502 and 503 are blocking and get a service-error title. Code 1101 and any other
        // code go to the dialog.
        val isError = when {
            forceError -> true
            else -> when {
                it != null -> {
                    code += "${it.code}"
                    when (it.code) {
                        500, 1002 -> {
                            title = layout.context.getContextString(com.jalladex.carrefour.instore.style.R.string.in_store_we_are_experiencing_some_service_errors)
                            true
                        }

                        502 -> {
                            title = layout.context.getContextString(com.jalladex.carrefour.instore.style.R.string.in_store_we_are_experiencing_some_service_errors)
                            true
                        }

                        503 -> {
                            title = layout.context.getContextString(com.jalladex.carrefour.instore.style.R.string.in_store_we_are_experiencing_some_technical_difficulties)
                            true
                        }

                        // Not blocking: a non-blank server message replaces the generic title and
                        // becomes the dialog's body text.
                        1101 -> {
                            if (InStoreHelper.isNotNullOrBlank(it.message)) {
                                title = it.message
                            }
                            false
                        }

                        else -> false
                    }
                }

                // Reached only when the entity is null, so here only network availability decides.
                isInternetError(it, layout.context) -> {
                    title = layout.context.getContextString(com.jalladex.carrefour.instore.style.R.string.in_store_we_are_experiencing_some_internet_error)
                    true
                }

                else -> false
            }
        }

        // On the dialog path, the computed title becomes the body and a generic "error" string
        // becomes the title; message is used only by the layout.
        if (isError)
            showErrorLayout(
                layout,
                title,
                message,
                action = action,
                errorType = code
            )
        else
            showErrorDialog(
                layout.context,
                layout.context.getContextString(com.jalladex.carrefouruae.landeria.R.string.error),
                title,
                layout.context.getContextString(com.jalladex.carrefouruae.landeria.R.string.dialog_ok_text)
            )

        return isError
    }

    companion object
}
